/*
 * Plays a looping audio asset as practice background noise. The ExoPlayer is built lazily on the
 * first play with a positive volume, and later calls reuse it. A volume of zero or below pauses
 * playback instead of playing silently. release frees the player and clears the field, so the next
 * play builds a fresh one.
 */
package com.rennevio.weight.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.AssetDataSource
import com.google.android.exoplayer2.upstream.DataSource

class PracticeNoisePlayer(context: Context) {

    private val appContext = context.applicationContext
    private var player: ExoPlayer? = null

    val isPlaying: Boolean
        get() = player?.isPlaying == true

    fun play(volume: Float) {
        if (volume <= 0f) {
            pause()
            return
        }
        // Caching the new player means repeated play calls only change the volume and resume.
        val currentPlayer = player ?: createPlayer().also { player = it }
        currentPlayer.volume = volume
        currentPlayer.play()
    }

    fun pause() {
        player?.pause()
    }

    fun release() {
        player?.release()
        player = null
    }

    private fun createPlayer(): ExoPlayer {
        val dataSourceFactory = DataSource.Factory { AssetDataSource(appContext) }
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(NOISE_ASSET_URI)))
        return ExoPlayer.Builder(appContext).build().apply {
            // REPEAT_MODE_ONE loops the single asset without end until it is paused or released.
            repeatMode = Player.REPEAT_MODE_ONE
            setMediaSource(mediaSource)
            prepare()
        }
    }

    companion object {
        private const val NOISE_ASSET_URI = "assets:///practice_noise.wav"
    }
}
