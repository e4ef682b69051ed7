package com.rennevio.ui.practice.entity

/**
 * 课程
 * */
data class PraCourse(
    val web_url: String?,
    val video_link: String?,
    val paid_class_id: Int
)
