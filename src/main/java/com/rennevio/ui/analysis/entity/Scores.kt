/*
 * Pairs an integer overall score with its nested Breakdown in one immutable value.
 */
package com.rennevio.ui.analysis.entity

data class Scores(
    val breakdown: Breakdown,
    val overall_score: Int
)
