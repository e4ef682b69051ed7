/*
 * Bundles an id, score against max_score, overall correctness and nullable per-blank results.
 */
package com.rennevio.ui.practice.entity

data class FillAnswer(
    val all_correct: Boolean,
    val blanks: List<Blank>?,
    val id: Long,
    val max_score: Int,
    val score: Int
)
