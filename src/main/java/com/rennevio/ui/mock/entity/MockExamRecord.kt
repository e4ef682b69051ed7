package com.rennevio.ui.mock.entity

/**
 * @Desc: Mock 练习记录实体
 */
data class MockExamRecord (
    val last_submission_at: Long,
    val mock_exam_id: Int,
    val mock_exam_record_id: Long,
    val mock_exam_title: String,
    var status: String,
    var candidate_name: String?,
)
