/*
 * Holds like and unlike counts with their flags; only unlike_count may be null.
 */
package com.rennevio.ui.course.entity

data class LikeInfo(
	val like_count: Int,
	val liked: Boolean,
	val unlike_count: Int?,
	val unliked: Boolean
)
