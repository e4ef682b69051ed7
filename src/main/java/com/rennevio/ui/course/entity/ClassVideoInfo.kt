/*
 * Class video entry: id, title, description, category and user status, plus nullable like info and
 * test URL.
 */
package com.rennevio.ui.course.entity

data class ClassVideoInfo(
    val category: String,
    val description: String,
    val id: Int,
    val like_info: LikeInfo?,
    val test_url: String?,
    val title: String,
    val user_status: String
)
