/*
 * Serializable tip whose title and content may each be null.
 */
package com.rennevio.ui.practice.entity

import java.io.Serializable

data class CommentTip (
    val title:String?,
    val content:String?
): Serializable
