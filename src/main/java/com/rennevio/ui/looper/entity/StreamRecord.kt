package com.rennevio.ui.looper.entity

import com.branelix.base.BasePageInfo

/**
 * 流水账单
 */
data class StreamRecord (
    val page_info: BasePageInfo,
    val records: List<Record>?
)
