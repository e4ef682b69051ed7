package com.rennevio.ui.mock.entity

/**
 * @Desc: Mock 练习套题实体
 */

data class MockExam (
    val display_title: String,
    val mock_exam_specification: List<MockExamSpecification>,
    val category : String?,
)
