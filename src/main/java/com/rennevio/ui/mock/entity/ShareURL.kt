/*
 * Wraps a single non-null url string in a data class value.
 */
package com.rennevio.ui.mock.entity

data class ShareURL (
    val url: String
)
