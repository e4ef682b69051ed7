package com.rennevio.ui.mock.entity

/**
 * 模考记录详情
 */
data class MockRecordDetail(
	val elapsed_time: Any,
	val is_timesup: Boolean,
	val latest_task_id: Int,
	val mock_exam_id: Int,
	val scoring_status: String,
	val status: String
)
