/*
 * Wraps one lazily built ExoPlayer that plays bundled assets, local files or network URLs and
 * passes its events to one optional listener. Each play call builds the player on first use, swaps
 * in a progressive media source, prepares it and sets whether playback starts by itself. Player
 * callbacks map states, errors and seeks onto the listener, and playback starting or stopping also
 * starts or stops a coroutine that reports position every half second. Release clears both player
 * and listener, so a later play call builds a fresh player that reports to nobody until
 * setListener runs again.
 */
package com.rennevio.weight.player

import android.content.Context
import android.net.Uri

import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.AssetDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioPlayer(val context: Context) {

    /**
     * Null until the first play call and again after release; every control method does nothing
     * while it is null.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Kept so the running progress loop can be cancelled before another starts or when playback
     * stops.
     */
    private var progressJob: Job? = null
    private var listener: AudioPlayerListener? = null

    /**
     * Every method has an empty default, so a caller overrides only the events it needs.
     */
    interface AudioPlayerListener {
        fun onReady(isPlaying: Boolean) {}
        fun onPlayStateChanged(isPlaying: Boolean) {}
        fun onProgressChanged(currentPosition: Long, duration: Long) {}
        fun onPositionChange() {}
        fun onPositionDiscontinuity(reason: Int) {}
        fun onError(message: String) {}
        fun onIdle() {}
        fun onBuffering() {}
        fun onCompleted() {}
    }

    fun setListener(listener: AudioPlayerListener) {
        this.listener = listener
    }

    /**
     * Builds the player and attaches its event listener just once, so repeated play calls reuse
     * the instance without stacking listeners.
     */
    private fun initPlayer() {
        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(context).build().apply {
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        when (playbackState) {
                            Player.STATE_READY -> {
                                // isPlaying is read from the player here, so READY reports false
                                // when playWhenReady is off.
                                listener?.onReady(isPlaying)
                            }
                            Player.STATE_ENDED -> {
                                listener?.onCompleted()
                            }
                            Player.STATE_IDLE -> {
                                listener?.onIdle()
                            }
                            Player.STATE_BUFFERING -> {
                                listener?.onBuffering()
                            }
                        }
                    }

                    // Ties the progress loop to actual playback, so no updates arrive while
                    // paused, buffering or ended.
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        if (isPlaying) {
                            startProgressUpdate()
                        } else {
                            stopProgressUpdate()
                        }
                        listener?.onPlayStateChanged(isPlaying)
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        // Falls back to a fixed message when the exception carries none.
                        listener?.onError(error.message ?: "播放错误")
                    }

                    override fun onPositionDiscontinuity(
                        oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int
                    ) {
                        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                        listener?.onPositionDiscontinuity(reason)
                        // Only seek-caused jumps trigger onPositionChange; other reasons reach the
                        // listener solely through onPositionDiscontinuity.
                        if (Player.DISCONTINUITY_REASON_SEEK == reason) {
                            listener?.onPositionChange()
                        }
                    }
                })
            }
        }
    }

    private fun startProgressUpdate() {
        // Cancelling first keeps at most one loop alive if playback is reported as started twice.
        progressJob?.cancel()
        // Each loop waits 500 ms before its first report and repeats until cancelled.
        progressJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                delay(500)
                listener?.onProgressChanged(currentPosition, duration)
            }
        }
    }

    private fun stopProgressUpdate() {
        progressJob?.cancel()
    }

    /**
     * Does nothing before the first play call, since no player exists yet.
     */
    fun prepare() {
        exoPlayer?.prepare()
    }

    @OptIn(UnstableApi::class)
    fun playAsset(assetName: String, autoPlay: Boolean = false) {
        initPlayer()

        val mediaItem = MediaItem.fromUri(Uri.parse("asset:///$assetName"))
        val factory = DataSource.Factory {
            AssetDataSource(context)
        }

        val mediaSource = ProgressiveMediaSource.Factory(factory)
            .createMediaSource(mediaItem)

        exoPlayer?.apply {
            setMediaSource(mediaSource)
            prepare()
            playWhenReady = autoPlay
        }
    }

    @OptIn(UnstableApi::class)
    fun playFile(filePath: String, autoPlay: Boolean = false) {
        initPlayer()

        val mediaItem = MediaItem.fromUri(Uri.parse("file://$filePath"))
        val defaultDataSourceFactory = DefaultDataSource.Factory(context)
        val mediaSource = ProgressiveMediaSource.Factory(defaultDataSourceFactory)
            .createMediaSource(mediaItem)

        exoPlayer?.apply {
            setMediaSource(mediaSource)
            prepare()
            playWhenReady = autoPlay
        }
    }

    @OptIn(UnstableApi::class)
    fun playUrl(url: String, autoPlay: Boolean = false) {
        initPlayer()

        val mediaItem = MediaItem.fromUri(url.replace("http:", "https:"))
        val defaultDataSourceFactory = DefaultDataSource.Factory(context)
        val mediaSource = ProgressiveMediaSource.Factory(defaultDataSourceFactory)
            .createMediaSource(mediaItem)

        exoPlayer?.apply {
            setMediaSource(mediaSource)
            prepare()
            playWhenReady = autoPlay
        }
    }

    fun pause() {
        exoPlayer?.pause()
        exoPlayer?.playWhenReady = false
    }

    fun resume() {
        exoPlayer?.playWhenReady = true
    }

    fun play() {
        exoPlayer?.play()
    }

    /**
     * After stop the player must be prepared again before it can play.
     */
    fun stop() {
        exoPlayer?.stop()
        stopProgressUpdate()
    }

    /**
     * The loop is cancelled before the player is released so it never reads a released player.
     */
    fun release() {
        stopProgressUpdate()
        exoPlayer?.release()
        exoPlayer = null
        listener = null
    }

    fun seekTo(position: Long) {
        exoPlayer?.seekTo(position)
    }

    /**
     * These getters fall back to 0 or false when no player exists.
     */
    val currentPosition: Long
        get() = exoPlayer?.currentPosition ?: 0L

    val duration: Long
        get() = exoPlayer?.duration ?: 0L

    val isPlaying: Boolean
        get() = exoPlayer?.isPlaying ?: false

    fun setVolume(volume: Float) {
        exoPlayer?.volume = volume
    }

    fun setPlaybackSpeed(speed: Float) {
        exoPlayer?.setPlaybackSpeed(speed)
    }
}
