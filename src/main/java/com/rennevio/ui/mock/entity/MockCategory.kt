/*
 * Describes one category by key, title and description; icon may be null.
 */
package com.rennevio.ui.mock.entity

data class MockCategory(
    val category: String,
    val title: String,
    val description: String,
    val icon: String?
)
