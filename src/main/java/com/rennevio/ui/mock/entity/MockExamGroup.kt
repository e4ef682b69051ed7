/*
 * Mock exam group entity holding its tasks, duration and force config.
 */
package com.rennevio.ui.mock.entity

data class MockExamGroup (
    val duration: Int,
    val force_config: ForceConfig,
    val mock_exam_group_id: Int,
    val mock_exam_group_title: String,
    val mock_exam_tasks: List<MockExamTask>
)
