package com.rennevio.ui.mock.entity

import com.branelix.base.BasePageInfo

/**
 * 模考分数详细
 */
data class MockScoreDetail(
	val page_info: BasePageInfo,
	val record_details: RecordDetails
)
