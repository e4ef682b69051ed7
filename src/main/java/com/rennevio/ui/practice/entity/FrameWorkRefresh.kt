package com.rennevio.ui.practice.entity

import java.io.Serializable

/**
 * 刷新用户的模版列表
 * */
data class FrameWorkRefresh(
    val frameWorkUser: FrameWorkUser
) : Serializable
