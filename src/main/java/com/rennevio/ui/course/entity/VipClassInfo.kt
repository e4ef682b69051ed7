/*
 * Display data for one item; only tags, an untyped Any list, may be null.
 */
package com.rennevio.ui.course.entity

data class VipClassInfo(
    val category: String,
    val image_url: String,
    val item_id: Int,
    val item_type: String,
    val nameid: String,
    val sub_title: String,
    val tags: List<Any>?,
    val title: String,
    val web_url: String
)
