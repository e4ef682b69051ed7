/*
 * Pairs a score with its max and a comment string.
 */
package com.rennevio.ui.mock.entity

data class Overall(
    val comment: String,
    val max: Int,
    val score: Int
)
