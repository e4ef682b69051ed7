/*
 * Holds user details: an image URL, a nickname and a uuid that may be null.
 */
package com.rennevio.ui.follow.entity

data class FuInfo(
    val image_url: String,
    val nickname: String,
    val uuid: String?
)
