/*
 * Holds one followed item's data, with like_count and liked_by_user mutable so that like toggles
 * can update them in place.
 */
package com.rennevio.ui.follow.entity

data class Attributes(
    val audio_url: String,
    val created_at: String,
    val name: String,
    val demo_speed_times: String,
    val demo_type: String,
    val id: String,
    var like_count: Int,
    val locale: String,
    var liked_by_user: Boolean = false,
    val timetaken: Int?,
    val sentence_index: Int?,
    val user: FuInfo?,
    val comments: List<FollowComment>?
)
