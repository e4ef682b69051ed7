/*
 * Pairs a Long comment id with an Int new like count.
 */
package com.rennevio.ui.community.entity

data class CommentLike(
    val comment_id:Long,
    val new_like_count:Int,

)
