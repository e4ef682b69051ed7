/*
 * Wraps a non-null list of Data entries, which may be empty.
 */
package com.rennevio.ui.mock.entity

data class Item(
    val data: List<Data>
)
