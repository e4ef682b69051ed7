/*
 * Shows a full-screen popup that scores one word. It colours each syllable by its score, plays the
 * matching slice of the user's recording, plays UK and US reference pronunciations, and runs a
 * second reading whose result arrives later. Construction builds the view and starts playback at
 * once. After that, setWordInfo wires the reference clips, unScore shows the pending second
 * reading, and scoreSuss or scoreFailed report its outcome, while WordListener carries taps back
 * to the host. The four ExoPlayer instances share one retry counter and the onPause and playType
 * flags, which decide which player may start once it is ready.
 */
package com.rennevio.weight.pupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import analytics.EventTracker
import analytics.EventStats
import com.rennevio.R
import com.rennevio.databinding.WordRescorePopupBinding
import com.rennevio.ui.practice.entity.ScoreDetail
import com.rennevio.ui.practice.entity.WordInfo
import com.rennevio.utils.cache.createCacheDataSourceFactory
import com.rennevio.utils.language.AppLanguageUtils
import com.branelix.util.NumberUtilsV2
import com.branelix.util.Utils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * @Description: 二次评测
 */
class WordReScorePopupWindow constructor(
    val context: Context,
    val detail: ScoreDetail,
    val url: String?,
    val listener: WordListener
) {

    private val popupWindow: PopupWindow
    private var binding: WordRescorePopupBinding? = null
    /**
     * Plays the user's own recording. It is the only player cut short at endPoint, by the timer
     * and MyHandler.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Ticks every 5 ms while the user's clip plays, so the end point can be checked. It is
     * replaced on each startSound call and cleared by MyHandler or dismiss.
     */
    private var timer: Timer? = null
    /**
     * Built here among the field initializers, so it already exists when the init block at the end
     * of the class runs initView and starts playback.
     */
    private val handler = MyHandler(this)
    /**
     * Position in milliseconds past which MyHandler stops the user's clip; startSound sets it to
     * end_pos times ten.
     */
    private var endPoint = 0
    private var rePlayer: SimpleExoPlayer? = null
    /**
     * While true, a player that becomes ready or is seeked does not start on its own. Only
     * setPause changes it, so onpause holds until the host calls setPause(false).
     */
    private var onPause = false
    /**
     * Counts consecutive failed second readings; scoreFailed resets it to zero on the second
     * failure and scoreSuss resets it on success.
     */
    private var failedTimes = 0
    /**
     * Chooses what the button layout does: 0 asks the host to read again, 1 asks it to retry
     * scoring, and 2 (set by unScore while scoring runs) does nothing.
     */
    private var btnStatus = 0
    /**
     * Sent to addToBook when the word is not collected yet; -1 when setWordInfo gets no word_id.
     */
    private var wordId: Int = -1
    /**
     * Sent to delete when the word is already collected; collected() only overwrites it when the
     * status is true.
     */
    private var newWordId: Long = -1
    private var playType: Int = 1   // 1：你的发音，2：英音，3：美音，4：二评
    /**
     * Word-book state that picks which listener call the close image makes. It changes only
     * through setWordInfo or collected, not through the tap itself.
     */
    private var added = false
    private var usPlayer: SimpleExoPlayer? = null
    private var ukPlayer: SimpleExoPlayer? = null
    /**
     * Time of the last accepted button tap, used to drop taps that come less than 1000 ms later.
     */
    private var clickTime = 0L
    /**
     * Kept so the second-reading tap handlers can replay the clip after unScore returns.
     */
    private var reReadUrl: String? = null
    /**
     * One counter shared by all four players. Each start method resets it to 0, so a clip gets at
     * most three re-prepares after errors, counted across whichever players fail.
     */
    private var retry = 0
    /**
     * These flags let later taps replay by seeking to 0 instead of rebuilding the media source.
     * setWordInfo resets the UK and US flags and unScore resets the second-reading flag.
     */
    private var usPrepared = false
    private var ukPrepared = false
    private var rePrepared = false
    private var myPrepared = false
    private var questionType: String? = null

    fun initView() {
        // Compares the app locale with Locale.CHINESE; it only changes which analytics event
        // fires, since both branches below call reRead the same way.
        val notChinese = Locale.CHINESE.toString() != AppLanguageUtils.getLocale(Utils.context)
        // Does not toggle the icon itself. It asks the host to add or delete, and the host is
        // expected to answer through collected().
        binding?.closeImage?.setOnClickListener {
            if (added) {
                listener.delete(newWordId)
            } else {
                listener.addToBook(wordId)
            }
        }
        // Tapping the score text or the title text closes the popup, which also releases every
        // player through dismiss.
        binding?.scoreText?.setOnClickListener {
            dismiss()
        }
        binding?.buttonsLayout?.setOnClickListener {
            if (System.currentTimeMillis() - clickTime >= 1000) {//1s延迟避免暴力点击
                clickTime = System.currentTimeMillis()
                // With btnStatus 2 none of these branches match, so the tap is ignored while the
                // second reading is being scored.
                if (btnStatus == 0 && notChinese) {
                    EventStats.onEvent(context, "1002394")
                    listener.reRead(detail.target, detail.text_beg_pos)
                } else if (btnStatus == 0) {
                    EventStats.onEvent(context, "1002393")
                    listener.reRead(detail.target, detail.text_beg_pos)
                } else if (btnStatus == 1) {
                    listener.reTry()
                }
            }
        }
        binding?.titleText?.setOnClickListener {
            dismiss()
        }
        // Shows the target word, and shows origin_comment when it is present, otherwise comment.
        binding?.timeText?.text = detail.target
        binding?.wordText?.text = detail.origin_comment ?: detail.comment
        //发音评测得的内容
        setContent(detail.syllables)
    }

    @SuppressLint("SetTextI18n")
    private fun setContent(list: List<ScoreDetail.Syllable>?) {
        if (list == null || list.isEmpty()) return
        binding?.contentLayout?.visibility = View.VISIBLE
        val doubleScore: Double = detail.origin_score
        // Rounds up before formatting with pattern "#": an origin_score of 72.3 becomes 73.0 and
        // shows as "73" followed by the score label.
        val maxScore: Double = Math.ceil(doubleScore)
        binding?.scoreLabel?.text =
            NumberUtilsV2.formatDoubleVal("#", maxScore) + " " + context.getString(R.string.tv_score_t)
        // A non-null score_level wins: "good" is green, "average" is yellow, and any other value
        // is red. Only when the level is null does the numeric score decide, so 80 is green, 50 is
        // yellow and 30 is red.
        binding?.scoreLabel?.setTextColor(
            if (detail.score_level != null) {
                when (detail.score_level) {
                    "good" -> context.getColor(R.color.color_green_1)
                    "average" -> context.getColor(R.color.color_yellow_1)

                    else -> context.getColor(R.color.color_red_1)
                }
            } else {
                if (detail.score >= 75) {
                    context.getColor(R.color.color_green_1)
                } else if (detail.score >= 45) {
                    context.getColor(R.color.color_yellow_1)
                } else {
                    context.getColor(R.color.color_red_1)
                }
            }
        )

        // Builds "/" plus all syllable texts plus "/". For syllables "he" and "llo" the text is
        // "/hello/", with spans [1,3) and [3,6).
        val sb = SpannableStringBuilder()
        sb.append("/")
        for (i in list.indices) {
            sb.append(list[i].content)
        }
        var start = 1 //"/"的长度为1
        for (i in list.indices) {
            // A syllable falls back to its numeric score when its level is null or empty, using
            // the same 75 and 45 thresholds as the whole-word colour.
            if ("good" == list[i].score_level || TextUtils.isEmpty(list[i].score_level) && list[i].score >= 75) {
                sb.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.color_green_1)),
                    start,
                    start + list[i].content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if ("average" == list[i].score_level || TextUtils.isEmpty(list[i].score_level) && list[i].score >= 45) {
                sb.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.color_yellow_1)),
                    start,
                    start + list[i].content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                sb.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.color_red_1)),
                    start,
                    start + list[i].content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Advances by exactly the syllable's length, so each span starts where the previous
            // one ended. The closing "/" is appended after the loop at the final offset and gets
            // no colour.
            start += list[i].content.length
        }
        sb.append("/")
        binding?.resultText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.resultText?.text = sb
        // Either tap switches playType back to the user's clip and restarts it from the word's
        // start. The call after these listeners plays it once as soon as the popup is built.
        binding?.resultText?.setOnClickListener {
            playType = 1
            EventTracker.trackEvent(context, "answer.detail.word_pron.play", "Yours")
            // Positions are multiplied by ten to get the milliseconds that seekTo and endPoint
            // use: beg_pos 120 and end_pos 180 play from 1200 ms and stop once past 1800 ms.
            startSound(url, detail.beg_pos * 10, detail.end_pos * 10)
        }
        binding?.contentLayout?.setOnClickListener {
            playType = 1
            EventTracker.trackEvent(context, "answer.detail.word_pron.play", "Yours")
            startSound(url, detail.beg_pos * 10, detail.end_pos * 10)
        }

        //默认单词发音部分播放
        startSound(url, detail.beg_pos * 10, detail.end_pos * 10)
    }

    /**
     * Plays the part of soundUrl between begPos and endPos, in milliseconds, on the reused user
     * player. It pauses the other three players first, and a null URL does nothing at all.
     */
    private fun startSound(soundUrl: String?, begPos: Int, endPos: Int) {
        if (soundUrl != null) {
            usPlayer?.pause()
            ukPlayer?.pause()
            rePlayer?.pause()
            retry = 0
            // Recorded before the player is created so that the listener below is attached only
            // once. A reused player keeps its first listener, and adding another would fire every
            // callback twice.
            val newPlayer = player == null
            if (player == null) {
                player = SimpleExoPlayer.Builder(context).build()
            } else if (player!!.isPlaying) {
                player!!.stop()
            }
            val dataSourceFactory = createCacheDataSourceFactory(
                context!!,

                )
            // Replaces every "http:" in the URL with "https:", so an http address is loaded over
            // https through the cached data source.
            val uri: Uri = Uri.parse(soundUrl.replace("http:", "https:"))
            val mediaSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(
                dataSourceFactory
            )
                .createMediaSource(MediaItem.fromUri(uri))
            player?.setMediaSource(mediaSource)
            player?.prepare()

            //只播放音频的begPos到endPos部分
            if (begPos < endPos) {
                // The seek only happens when the range is not empty. With begPos equal to endPos,
                // say both 0, playback starts at the beginning, and because endPoint is then 0 no
                // timer is started and the whole clip plays.
                player?.seekTo(begPos.toLong())
            }
            endPoint = endPos
            if (newPlayer) player?.addListener(
                object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_READY) {
                            myPrepared = true
                            // Starts only if the user's clip is still the chosen source and the
                            // host has not paused the popup. A UK, US or second-reading tap that
                            // lands during preparation keeps this clip silent.
                            if (!onPause && playType == 1) {
                                player?.play()
                            }
                        }
                    }

                    override fun onPlayerError(error: ExoPlaybackException) {
                        // Re-prepares the same media source after an error, up to the shared limit
                        // of three.
                        if (retry < 3) {
                            player?.prepare()
                            retry++
                        }
                    }

                }
            )
            // Cancels the previous timer before making a new one, so at most one end-point check
            // runs. The 5 ms ticks are posted to the handler and are not checked on the timer
            // thread.
            if (endPoint > 0) {
                timer?.cancel()
                timer = Timer()
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        handler.sendEmptyMessage(25)
                    }
                }, 0, 5)
            }
        }
    }


    /**
     * Same load-and-play pattern as startSound for the second-reading clip on rePlayer, but with
     * no range and no end point, so the whole clip plays when playType is 4.
     */
    private fun startSoundRe(soundUrl: String?) {
        if (soundUrl != null) {
            ukPlayer?.pause()
            player?.pause()
            usPlayer?.pause()
            retry = 0
            val newPlayer = rePlayer == null
            if (rePlayer == null) {
                rePlayer = SimpleExoPlayer.Builder(context).build()
            } else if (rePlayer!!.isPlaying) {
                rePlayer!!.stop()
            }
            val dataSourceFactory = createCacheDataSourceFactory(
                context!!,

                )
            val uri: Uri = Uri.parse(soundUrl.replace("http:", "https:"))
            val mediaSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(
                dataSourceFactory
            )
                .createMediaSource(MediaItem.fromUri(uri))
            rePlayer?.setMediaSource(mediaSource)
            rePlayer?.prepare()
            if (newPlayer) rePlayer?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    if (playbackState == Player.STATE_READY) {
                        rePrepared = true
                        if (!onPause && playType == 4) {
                            rePlayer?.play()
                        }
                    }
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                    if (retry < 3) {
                        rePlayer?.prepare()
                        retry++
                    }
                }

                // Later taps call seekTo(0) on an already prepared player. This callback turns
                // that seek into playback, provided the second reading is still the chosen source
                // and the popup is not paused.
                override fun onPositionDiscontinuity(reason: Int) {
                    super.onPositionDiscontinuity(reason)
                    if (reason == Player.DISCONTINUITY_REASON_SEEK && !onPause && playType == 4) {
                        rePlayer?.play()
                    }
                }
            })

        }
    }


    /**
     * Loads the UK reference clip on ukPlayer; it starts when ready or seeked only if playType is
     * 2.
     */
    private fun startSoundUK(soundUrl: String?) {
        if (soundUrl != null) {
            player?.pause()
            usPlayer?.pause()
            rePlayer?.pause()
            retry = 0
            val newPlayer = ukPlayer == null
            if (ukPlayer == null) {
                ukPlayer = SimpleExoPlayer.Builder(context).build()
            } else if (ukPlayer!!.isPlaying) {
                ukPlayer!!.stop()
            }
            val dataSourceFactory = createCacheDataSourceFactory(
                context!!,

                )
            val uri: Uri = Uri.parse(soundUrl.replace("http:", "https:"))
            val mediaSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(
                dataSourceFactory
            )
                .createMediaSource(MediaItem.fromUri(uri))
            ukPlayer?.setMediaSource(mediaSource)
            ukPlayer?.prepare()
            if (newPlayer) ukPlayer?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    if (playbackState == Player.STATE_READY) {
                        ukPrepared = true
                        if (!onPause && playType == 2) {
                            ukPlayer?.play()
                        }
                    }
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                    if (retry < 3) {
                        ukPlayer?.prepare()
                        retry++
                    }
                }

                override fun onPositionDiscontinuity(reason: Int) {
                    super.onPositionDiscontinuity(reason)
                    if (reason == Player.DISCONTINUITY_REASON_SEEK && !onPause && playType == 2) {
                        ukPlayer?.play()
                    }
                }
            })

        }
    }

    /**
     * Loads the US reference clip on usPlayer; it starts when ready or seeked only if playType is
     * 3.
     */
    private fun startSoundUS(soundUrl: String?) {
        if (soundUrl != null) {
            ukPlayer?.pause()
            player?.pause()
            rePlayer?.pause()
            retry = 0
            val newPlayer = usPlayer == null
            if (usPlayer == null) {
                usPlayer = SimpleExoPlayer.Builder(context).build()
            } else if (usPlayer!!.isPlaying) {
                usPlayer!!.stop()
            }
            val dataSourceFactory = createCacheDataSourceFactory(
                context!!,

                )
            val uri: Uri = Uri.parse(soundUrl.replace("http:", "https:"))
            val mediaSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(
                dataSourceFactory
            )
                .createMediaSource(MediaItem.fromUri(uri))
            usPlayer?.setMediaSource(mediaSource)
            usPlayer?.prepare()
            if (newPlayer) usPlayer?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    if (playbackState == Player.STATE_READY) {
                        usPrepared = true
                        if (!onPause && playType == 3) {
                            usPlayer?.play()
                        }
                    }
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                    if (retry < 3) {
                        usPlayer?.prepare()
                        retry++
                    }
                }

                override fun onPositionDiscontinuity(reason: Int) {
                    super.onPositionDiscontinuity(reason)
                    if (reason == Player.DISCONTINUITY_REASON_SEEK && !onPause && playType == 3) {
                        usPlayer?.play()
                    }
                }
            })

        }
    }


    /**
     * Called by the host after an add or delete request. A true status stores the new id that a
     * later delete will use, and a false status keeps the old id but makes the next tap call
     * addToBook.
     */
    fun collected(status: Boolean, newId: Long) {
        if (status) newWordId = newId
        added = status
        binding?.closeImage?.setImageResource(if (status) R.drawable.ic_word_collected_new else R.drawable.ic_word_uncollected_new)
    }

    /**
     * Stops and releases all four players and the timer before closing the window, and sets each
     * reference to null. A later start call therefore builds a fresh player and attaches its
     * listener again.
     */
    @Throws(IllegalStateException::class)
    fun dismiss() {
        player?.stop()
        player?.release()
        player = null
        usPlayer?.stop()
        usPlayer?.release()
        usPlayer = null
        ukPlayer?.stop()
        ukPlayer?.release()
        ukPlayer = null
        rePlayer?.stop()
        rePlayer?.release()
        rePlayer = null
        timer?.cancel()
        timer = null
        popupWindow.dismiss()
    }

    fun isShow(): Boolean {
        return popupWindow.isShowing
    }

    /**
     * Pauses every player and sets onPause, so a clip that becomes ready afterwards also stays
     * silent until setPause(false) is called.
     */
    fun onpause() {
        setPause(true)
        player?.pause()
        usPlayer?.pause()
        ukPlayer?.pause()
        rePlayer?.pause()
    }

    /**
     * The first failure in a row offers a retry (btnStatus 1). The second one switches back to
     * reading again (btnStatus 0) and resets the count: fail, fail gives retry, then re-read.
     */
    fun scoreFailed() {
        binding?.gifView?.visibility = View.GONE
        failedTimes++
        if (failedTimes > 1) {
            failedTimes = 0
            btnStatus = 0
            binding?.meaningText?.text = context.getString(R.string.tv_re_read)
        } else {
            btnStatus = 1
            binding?.meaningText?.text = context.getString(R.string.tv_word_score_failed)
        }
    }

    @SuppressLint("SetTextI18n")
    fun scoreSuss(detail: ScoreDetail?) {
        binding?.gifView?.visibility = View.GONE
        failedTimes = 0
        btnStatus = 0

        binding?.meaningText?.text = context.getString(R.string.tv_re_read)

        // Placeholder of 0 in red. It stays on screen when detail is null or has no syllables,
        // because the method returns before overwriting it.
        binding?.tipText?.text =
            NumberUtilsV2.formatDoubleVal("#", 0.0) + " " + context.getString(R.string.tv_score_t)
        binding?.tipText?.setTextColor(context.getColor(R.color.color_red_1))
        if (detail == null) return
        binding?.wordText?.text = detail.origin_comment ?: detail.comment
        val list = detail.syllables
        if (list == null || list.isEmpty()) return
        binding?.tipText?.text =
            NumberUtilsV2.formatDoubleVal(
                "#",
                Math.ceil(detail.origin_score)
            ) + " " + context.getString(R.string.tv_score_t)
        binding?.tipText?.setTextColor(
            if (detail.score_level != null) {
                when (detail.score_level) {
                    "good" -> context.getColor(R.color.color_green_1)
                    "average" -> context.getColor(R.color.color_yellow_1)
                    else -> context.getColor(R.color.color_red_1)
                }
            } else {
                if (detail.score >= 75) {
                    context.getColor(R.color.color_green_1)
                } else if (detail.score >= 45) {
                    context.getColor(R.color.color_yellow_1)
                } else {
                    context.getColor(R.color.color_red_1)
                }
            }
        )
        // The same "/"-wrapped, per-syllable span layout as setContent, with offsets starting at 1
        // after the leading slash.
        val sb = SpannableStringBuilder()
        sb.append("/")
        for (i in list.indices) {
            sb.append(list[i].content)
        }
        var start = 1 //"/"的长度为1
        for (i in list.indices) {
            if ("good" == list[i].score_level || TextUtils.isEmpty(list[i].score_level) && list[i].score >= 75) {
                sb.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.color_green_1)),
                    start,
                    start + list[i].content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if ("average" == list[i].score_level || TextUtils.isEmpty(list[i].score_level) && list[i].score >= 45) {
                sb.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.color_yellow_1)),
                    start,
                    start + list[i].content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                sb.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.color_red_1)),
                    start,
                    start + list[i].content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            start += list[i].content.length
        }
        sb.append("/")
        binding?.phoneticText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.phoneticText?.text = sb

    }

    fun setPause(pause: Boolean) {
        onPause = pause
    }

    /**
     * Takes the collection state and ids from info and wires one tap target per dialect. A null
     * info leaves everything as it was.
     */
    fun setWordInfo(info: WordInfo?) {
        if (info == null) {
            return
        }
        // Cleared so that a tap after new word info rebuilds the UK or US source instead of
        // replaying an old clip by seeking.
        usPrepared = false
        ukPrepared = false
        added = info.isWord_added
        // A null word_id becomes -1, and likewise a null new_word_id becomes -1.
        wordId = info.word_id?.toInt() ?: -1
        newWordId = info.new_word_id?.toLong() ?: -1
        if (info.isWord_added) {
            binding?.closeImage?.setImageResource(R.drawable.ic_word_collected_new)
        } else {
            binding?.closeImage?.setImageResource(R.drawable.ic_word_uncollected_new)
        }
        // Only "UK" and "US" entries are used. If a dialect appears twice, the later entry
        // overwrites the label and the tap handler.
        if (info.prons != null && info.prons.size > 0) {
            for (pron in info.prons) {
                if ("UK" == pron.dialect) {
                    binding?.okText?.visibility = View.VISIBLE
                    binding?.okText?.text = context.getString(R.string.tv_re_uk) + "/" + pron.sym + "/"
                    binding?.divider?.setOnClickListener {
                        playType = 2
                        EventTracker.trackEvent(
                            context,
                            "answer.detail.word_pron.play",
                            "UK"
                        )
                        // Once prepared, the clip is replayed by seeking to 0, and the seek
                        // callback in startSoundUK starts it. The other players are paused by hand
                        // here because startSoundUK, which normally pauses them, is skipped.
                        if (ukPrepared) {
                            player?.pause()
                            usPlayer?.pause()
                            rePlayer?.pause()
                            ukPlayer?.seekTo(0)
                        } else
                            startSoundUK(pron.sound)

                    }
                } else if ("US" == pron.dialect) {
                    binding?.cancelText?.visibility = View.VISIBLE
                    binding?.cancelText?.text = context.getString(R.string.tv_re_us) + "/" + pron.sym + "/"
                    binding?.dividerTop?.setOnClickListener {
                        playType = 3
                        EventTracker.trackEvent(
                            context,
                            "answer.detail.word_pron.play",
                            "US"
                        )
                        // Same replay-by-seek path as the UK branch, handled by the seek callback
                        // in startSoundUS.
                        if (usPrepared) {
                            player?.pause()
                            ukPlayer?.pause()
                            rePlayer?.pause()
                            usPlayer?.seekTo(0)
                        } else
                            startSoundUS(pron.sound)
                    }
                }
            }
        }
    }

    /**
     * Anchors the popup to the bottom of the window that holds v; with MATCH_PARENT size it covers
     * the screen.
     */
    fun showPopup(v: View) {
        //底部对齐
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0)
    }

    /**
     * 二评展示
     */

    fun unScore(rereadUrl: String?) {
        // Set even when rereadUrl is null, so the button layout ignores taps until scoreSuss or
        // scoreFailed sets btnStatus again.
        btnStatus = 2
        Log.e("TAG", "unScore: ${rereadUrl}")
        if (rereadUrl != null) {
            rePrepared = false
            reReadUrl = rereadUrl
            binding?.popupRoot?.visibility = View.VISIBLE
            binding?.phoneticText?.text = ""
            binding?.tipText?.text = ""
            binding?.meaningText?.text = context.getString(R.string.tv_reread_scoring)
            binding?.gifView?.visibility = View.VISIBLE
            binding?.gifView?.setGifResource(R.drawable.gif_scoring)
            // Both the phonetic text and the block around it play the second reading. The first
            // tap builds the source, and later taps seek to 0 once rePrepared is true.
            binding?.phoneticText?.setOnClickListener {
                playType = 4
                if (rePrepared) {
                    player?.pause()
                    usPlayer?.pause()
                    ukPlayer?.pause()
                    rePlayer?.seekTo(0)
                } else
                    startSoundRe(reReadUrl)

            }
            binding?.popupRoot?.setOnClickListener {
                playType = 4
                if (rePrepared) {
                    player?.pause()
                    usPlayer?.pause()
                    ukPlayer?.pause()
                    rePlayer?.seekTo(0)
                } else
                    startSoundRe(reReadUrl)
            }

        }

    }


    /**
     * Callbacks from the popup to its host; the host answers reRead and reTry with unScore,
     * scoreSuss or scoreFailed, and answers addToBook and delete with collected.
     */
    interface WordListener {
        fun reRead(word: String, begPos: Int)
        fun reTry()
        fun addToBook(wordId: Int)
        fun delete(newWordId: Long)
        fun cancel()
    }

    /**
     * Receives the timer's ticks on the thread that created it, which is the thread that built the
     * popup and its players. It holds the popup only weakly, so pending messages do not keep it
     * from being collected.
     */
    internal class MyHandler(popWindow: WordReScorePopupWindow?) : Handler() {
        private val reference: WeakReference<WordReScorePopupWindow?> =
            WeakReference<WordReScorePopupWindow?>(popWindow)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 25) {
                // Returns when the popup has been collected or dismiss has already released the
                // user's player.
                if (reference.get() == null || reference.get()!!.player == null) return
                val player: SimpleExoPlayer = reference.get()!!.player!!
                if (player != null && player.isPlaying) {
                    // Stops the clip once it passes endPoint and ends the ticks. Because the check
                    // runs every 5 ms, playback may go a few milliseconds past the end.
                    if (player.currentPosition > reference.get()!!.endPoint) {
                        player.stop()
                        if (reference.get()!!.timer != null) {
                            reference.get()!!.timer!!.cancel()
                            reference.get()!!.timer = null
                        }
                    }
                }
            }
        }

    }

    /**
     * Runs after all property initializers, because it comes after them in the class body. The
     * binding must be inflated before initView, which reads its views and starts playback.
     */
    init {
        binding = WordRescorePopupBinding.inflate(LayoutInflater.from(context))

        // 实例化弹出窗口，并指定弹出窗口的宽度和高度
        popupWindow =
            PopupWindow(binding!!.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Lets the full-screen window draw past the screen edges.
        popupWindow.isClippingEnabled = false
        // 设置弹出窗口可以点击
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = false
        // Any dismissal, including from the system or the back key, goes through dismiss() so the
        // players and timer are released.
        popupWindow.setOnDismissListener { dismiss() }
        // Touches are never consumed here while the window is focusable; in that case every event
        // returns false and goes on to the content.
        popupWindow.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    // 如果点击弹窗外部区域，且弹窗不可获取焦点，则拦截该事件
                    if (!popupWindow.isFocusable) {
                        return true
                    }
                }
                return false
            }
        })
        initView()

    }
}
