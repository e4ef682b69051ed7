package com.rennevio.ui.practice.entity

/**
 * 播放异常时的问句对象
 * */

class MediaError(
    val error: String,
    val audioURL: String
)
