package com.rennevio.ui.follow.entity

/**
 * Fu 那种的评论
 */
data class FollowComment(
    val commentable_id: String,
    val commentable_type: String,
    val created_at: String,
    val id: String,
    val text: String,
    val user: FuInfo,
    var like_count: Int,
    var liked_by_user: Boolean = false
)
