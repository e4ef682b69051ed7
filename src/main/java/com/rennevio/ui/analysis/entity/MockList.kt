/*
 * Data class for one mock exam record; equals and copy are generated.
 */
package com.rennevio.ui.analysis.entity

/**
 * Only candidate_name is a var, so it alone can change after construction.
 */
data class MockList(
    val accuracy: Int,
    val accuracy_diff: Int?,
    val date: String,
    val title: String,
    val mock_exam_record_id: Long?,
    val score_report_id: Long?,
    val report_version: String?,
    val formal_exam_type: String?,
    val exam_type: String?,
    var candidate_name: String?
)
