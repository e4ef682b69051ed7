/*
 * Carries an audio player's playback position and its playing and finished flags as one
 * serializable value.
 */
package com.rennevio.ui.word.entity

import java.io.Serializable

data class AudioStatusEvent(
    val currentPosition: Long,
    val isPlaying: Boolean,
    val isFinished: Boolean
): Serializable
