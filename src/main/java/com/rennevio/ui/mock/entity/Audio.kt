/*
 * Pairs an audio URL with a display label and a tag.
 */
package com.rennevio.ui.mock.entity

data class Audio(
    val audio_url: String,
    val label: String,
    val tag: String
)
