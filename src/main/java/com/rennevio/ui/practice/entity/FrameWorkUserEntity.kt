package com.rennevio.ui.practice.entity

import com.branelix.base.BasePageInfo

/**
 * 获取用户的模板
 *
 * */

data class FrameWorkUserEntity(
    val frameworks: List<FrameWorkUser>?,
    val page_info: BasePageInfo
)
