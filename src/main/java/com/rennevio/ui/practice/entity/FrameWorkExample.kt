package com.rennevio.ui.practice.entity

import java.io.Serializable

/**
 * framework 详情
 * */
data class FrameWorkExample(
    var topic: String?,
    var body: String?,
    var open: Boolean = false
) : Serializable
