/*
 * Holds a submission id with a nullable answer and question, both may be absent.
 */
package com.rennevio.ui.mock.entity

data class Detail(
    val answer: Answer?,
    val mock_exam_submission_id: Long,
    val question: Data?
)
