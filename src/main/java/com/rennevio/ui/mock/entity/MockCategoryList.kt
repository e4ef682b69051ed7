/*
 * Wraps the category list; null and empty lists are distinct states.
 */
package com.rennevio.ui.mock.entity

data class MockCategoryList(
    val categories: List<MockCategory>?
)
