/*
 * Holds a title string and a count that defaults to zero.
 */
package com.rennevio.ui.community.entity

data class CommentTitle(
    val title:String,
    val count:Int=0
)
