/*
 * Holds one model's accuracy data: practice count, optional own and target accuracy, mock records
 * and message.
 */
package com.rennevio.ui.analysis.entity

data class AccDetail(
    val goto_mock: GotoMock,
    val message: String?,
    val mock_exam_records: MockExamRecords?,
    val model: String,
    val my_accuracy: Int?,
    val practices_count: Int,
    val short_name: String,
    val msg_key: String?,
    val target_accuracy: Int?
)
