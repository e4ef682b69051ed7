/*
 * Mock exam part entity listing its groups under one part title.
 */
package com.rennevio.ui.mock.entity

data class MockExamSpecification (
    val mock_exam_groups: List <MockExamGroup>,
    val mock_exam_part_id: Int,
    val mock_exam_part_title: String
)
