package com.rennevio.ui.mock.entity

/**
 * 模考分数
 */
data class MockScoreInfo(
	val category: String,
	val is_vip: Boolean,
	val last_submission_at: Long,
	val mock_exam_title: String,
	val scoring_details: ScoringDetails?,
	val scoring_status: String,
	val accuracy_status: String,
	val candidate_name:String?,
	val candidate_name_submitted:String?,
	val user: MockUser?
)
