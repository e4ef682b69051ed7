package com.rennevio.ui.mock.entity

/**
 * 模考记录id
 */
data class MockRecordId(
	val mock_exam_record_id: Long
)
