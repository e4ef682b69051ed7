/*
 * Record of one mock exam entry with vals only; only candidate_name is nullable.
 */
package com.rennevio.ui.analysis.entity

data class AvailableMock(
    val candidate_name: String?,
    val id: Long,
    val is_bound: Boolean,
    val last_submission_at: String,
    val mock_exam_id: Long,
    val mock_exam_title: String,
    val scores: Scores
)
