package com.rennevio.ui.mock.entity

import com.branelix.base.BasePageInfo

/**
 * 用户模考历史记录
 */
data class MockRecord(
	val mock_exam_record_list: List<MockExamRecord>,
	val page_info: BasePageInfo
)
