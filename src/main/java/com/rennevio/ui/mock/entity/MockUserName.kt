/*
 * Wraps a nullable list of recent names, so null differs from empty.
 */
package com.rennevio.ui.mock.entity

data class MockUserName(
    val recent_names : List<String>?
)
