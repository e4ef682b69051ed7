/*
 * Groups a list of Tag values under one category string.
 */
package com.rennevio.ui.mock.entity

data class MockTag(
    val category: String,
    val tags: List<Tag>,
)
