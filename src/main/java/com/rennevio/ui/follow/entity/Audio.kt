/*
 * Immutable record pairing an audio URL with a label, a tag and an optional tutorial id.
 */
package com.rennevio.ui.follow.entity

data class Audio(
    val mini_tutorial_id: Int?,
    val audio_url: String,
    val label: String,
    val tag: String
)
