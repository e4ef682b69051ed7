/*
 * Holds a score, its max and a comment, keyed by cid.
 */
package com.rennevio.ui.mock.entity

data class ScoreContent(
    val cid: String,
    val comment: String,
    val max: Int,
    val score: Int
)
