package com.rennevio.ui.mock.entity

/**
 * 用户模考
 */
data class MockExamTask(
	val item: Item,
	val mock_exam_task_id: Int,
	val model: String,
	val need_submission: Boolean
)
