package com.rennevio.ui.mock.entity

/**
 * @Desc: Mock 列表记录接口返回实体
 */
data class MockEntity (
    val mock_exam_id: Int,
    val mock_exam_title: String,
    val permission: String,
    var latest_record_id: Long?,
    var latest_record_status: String?,
)
