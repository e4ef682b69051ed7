/*
 * Shows a full-screen popup, anchored to the bottom, with a dictionary entry for one word. It
 * plays the UK or US pronunciation with an ExoPlayer and asks a caller-supplied listener to add
 * the word to the book or remove it. The constructor inflates the layout, builds the player and
 * wires clicks through initView, then creates the PopupWindow, reads the stored accent preference
 * and sets up dismissal. Callers open it with showPopup, fill it with showWordDetail, and report a
 * finished add or delete back through collected. Whichever of dismiss and the window's own dismiss
 * listener runs first releases the player, and a flag stops a second release.
 */
package com.rennevio.weight.pupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.rennevio.R
import com.rennevio.ui.practice.entity.WordInfo
import com.branelix.base.ApeuniInfo
import com.branelix.util.sp.SPUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem

import analytics.EventTracker

/**
 * description ：查词
 */
class CheckWordPopupWindow {
    val context: Context
    private var added = false
    private var playerReleased = false
    /**
     * Built in initView, which the constructor runs, so startPlayer and releasePlayer can rely on
     * it.
     */
    private lateinit var player: SimpleExoPlayer
    private var ukPath: String? = null
    private var usPath: String? = null
    /**
     * Stays -1 until showWordDetail supplies an id, and falls back to -1 when the entry has none.
     */
    private var wordId = -1
    private var newWordId: Long = -1
    val topicType: String
    val answer: Boolean

    private var view: View? = null
    private var pupopWindow: PopupWindow? = null
    val word: String
    val listener: WordListener
    /**
     * Passed to initDismiss as both the focusable and the outside-touchable setting.
     */
    val canBack: Boolean//是否能返回
    private var apeuniInfo: ApeuniInfo? = null

    /**
     * Each finder resolves once on first access, so it must not be read before view is inflated;
     * otherwise it would cache null for good.
     */
    private val tvWord: TextView? by lazy {
        view?.findViewById(R.id.tv_word)
    }
    private val ivClose: ImageView? by lazy {
        view?.findViewById(R.id.iv_close)
    }
    private val ivAdd: ImageView? by lazy {
        view?.findViewById(R.id.iv_add)
    }
    private val tvUk: TextView? by lazy {
        view?.findViewById(R.id.tv_uk)
    }
    private val tvUs: TextView? by lazy {
        view?.findViewById(R.id.tv_us)
    }
    private val tvResult: TextView? by lazy {
        view?.findViewById(R.id.tv_result)
    }
    private val tvExample: TextView? by lazy {
        view?.findViewById(R.id.tv_example)
    }
    private val tvEge: TextView? by lazy {
        view?.findViewById(R.id.tv_ege)
    }
    private val tvNull: TextView? by lazy {
        view?.findViewById(R.id.tv_null)
    }
    private val llView: LinearLayout? by lazy {
        view?.findViewById(R.id.ll_view)
    }

    private val tvOrigin: TextView? by lazy {
        view?.findViewById(R.id.tv_origin)
    }


    constructor(context: Context, topicType: String, answer: Boolean, word: String, listener: WordListener, canBack: Boolean = true) {
        this.context = context
        this.word = word
        this.listener = listener
        this.canBack = canBack
        this.topicType = topicType
        this.answer = answer

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = layoutInflater.inflate(R.layout.check_word_popupwindow, null)

        // Runs after inflation so the lazy finders see the inflated view.
        initView()

        pupopWindow = PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        this.apeuniInfo = SPUtils.getApeInfo(context)

        initDismiss()
    }

    /**
     * 点击外部收起
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        pupopWindow?.isFocusable = canBack
        // PopupWindow needs a background drawable to react to outside touches.
        pupopWindow?.setBackgroundDrawable(BitmapDrawable())
        pupopWindow?.isOutsideTouchable = canBack
        pupopWindow?.setOnDismissListener { releasePlayer() }


        // Returning false lets the window handle the touch normally; true consumes an outside
        // touch.
        pupopWindow?.setTouchInterceptor { view, motionEvent ->
            if (canBack && motionEvent != null && motionEvent.action == MotionEvent.ACTION_OUTSIDE && !pupopWindow!!.isFocusable) {
                return@setTouchInterceptor true
            }
            return@setTouchInterceptor false
        }
    }

    private fun startPlayer(path: String?) {
        if (path == null) return

        // Stops the current clip so that tapping the other accent replaces it instead of
        // overlapping it.
        if (player.isPlaying) player.stop()


        val uri = path.replace("http:", "https:")
        val mediaItem = MediaItem.fromUri(uri)

        player.setMediaItem(mediaItem)
        player.prepare()
        // Playback is started from the listener once the player reports state 3, which is
        // Player.STATE_READY, and not straight after prepare.
        player.addListener(object : Player.EventListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
            }

            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                when (state) {
                    3 -> {
                        player.play()
                    } //准备
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
            }

            override fun onPositionDiscontinuity(reason: Int) {
                super.onPositionDiscontinuity(reason)
            }
        })
    }


    /**
     * Called by the owner after an add or delete completes; on removal the previous newWordId is
     * kept and only the flag and icon change.
     */
    fun collected(added: Boolean, newWordId: Long) {
        if (added) {
            this.newWordId = newWordId
        }
        this.added = added
        ivAdd?.setImageResource(if (added) R.drawable.ic_word_collected else R.drawable.ic_word_collect)
    }

    /**
     * releasePlayer runs here and again from the dismiss listener that pupopWindow.dismiss()
     * triggers, and the playerReleased flag turns the second call into a no-op.
     */
    fun dismiss() {
        releasePlayer()
        pupopWindow?.dismiss()
    }

    private fun releasePlayer() {
        if (playerReleased) return
        // Set before stopping, so any later call returns at once.
        playerReleased = true
        player.stop()
        player.release()
    }


    fun initView() {
        player = SimpleExoPlayer.Builder(context).build()

        tvWord?.text = word

        ivClose?.setOnClickListener {
            listener.dismiss()
            dismiss()
        }
        // The root fills the screen, so a tap on the backdrop closes the popup.
        view?.setOnClickListener {
            listener.dismiss()
            dismiss()
        }

        // The empty listener makes the content area clickable, so taps on it are consumed and
        // never reach the root's close handler.
        llView?.setOnClickListener {

        }
        tvUk?.setOnClickListener {
            startPlayer(ukPath)
        }
        tvUs?.setOnClickListener {
            startPlayer(usPath)
        }
        // Only sends the request; the icon and flag change when the owner calls collected.
        ivAdd?.setOnClickListener {
            if (added) {
                listener.delete(newWordId)
            } else {
                listener.addToBook(wordId)
            }
        }
    }

    interface WordListener {
        fun delete(newWordId: Long)
        fun addToBook(wordId: Int)
        fun dismiss()
    }

    val isShowing: Boolean
        get() = if (pupopWindow == null) {
            false
        } else {
            pupopWindow!!.isShowing
        }


    /**
     * Logs whether the lookup came from an answer or a question, with its topic type, before
     * showing the popup in the window of the given view.
     */
    fun showPopup(view: View) {
        EventTracker.onEvent(context, "word.question.search", if (answer) "answer" else "question", topicType)
        pupopWindow?.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    fun showWordDetail(info: WordInfo?) {
        // A null entry shows the empty-state text and hides the collect button, leaving the word
        // set at construction.
        if (info == null) {
            tvNull?.visibility = View.VISIBLE
            ivAdd?.visibility = View.GONE
            return
        }
        tvWord?.text = info.word
        added = info.isWord_added
        // The origin line appears only for a variant form whose origin text is non-empty.
        if (info.form == "variant" && !TextUtils.isEmpty(info.origin)) {
            tvOrigin?.visibility = View.VISIBLE
            tvOrigin?.text = String.format(context.getString(R.string.tv_check_word_origin), info.origin)
        } else {
            tvOrigin?.visibility = View.GONE
        }
        wordId = info.word_id?.toInt() ?: -1
        newWordId = info.new_word_id?.toLong() ?: -1
        ivAdd?.setImageResource(if (added) R.drawable.ic_word_collected else R.drawable.ic_word_collect)

        val prons: List<WordInfo.Prons>? = info.prons
        if (prons != null && prons.size > 0) {
            // Matching is case-insensitive, and a later entry for the same dialect overwrites the
            // earlier text and sound.
            for (pron in prons) {
                if ("UK".equals(pron.dialect, true)) {
                    tvUk?.visibility = View.VISIBLE
                    tvUk?.text = "[UK]" + if (pron.sym == null) "" else pron.sym
                    ukPath = pron.sound
                } else if ("US".equals(pron.dialect, true)) {
                    tvUs?.visibility = View.VISIBLE
                    tvUs?.text = "[US]" + if (pron.sym == null) "" else pron.sym
                    usPath = pron.sound
                }
            }
        }


        //判断是否自动播放以及哪个音频
        var startPlayerPath: String?
        startPlayerPath = if (!TextUtils.isEmpty(ukPath) && !TextUtils.isEmpty(usPath)
            && apeuniInfo != null && !TextUtils.isEmpty(apeuniInfo!!.accentAudio)) {
            // When both sounds exist and an accent is saved, the saved accent decides, e.g. "us"
            // picks usPath; an unrecognised value gives null and nothing autoplays. With only one
            // sound, that one plays, and UK is tried before US.
            if ("UK".equals(apeuniInfo!!.accentAudio, true)) {
                ukPath
            } else if ("US".equals(apeuniInfo!!.accentAudio, true)) {
                usPath
            } else {
                null
            }
        } else if (!TextUtils.isEmpty(ukPath)) {
            ukPath
        } else if (!TextUtils.isEmpty(usPath)) {
            usPath
        } else {
            null
        }
        if (!TextUtils.isEmpty(startPlayerPath)) {
            startPlayer(startPlayerPath)
        }


        //释义示例
        if (info.means != null && info.means.size > 0) {
            // Joins the meanings line by line, e.g. ["a", "b\n"] becomes "a\nb\n".
            var resultX = ""
            tvResult?.visibility = View.VISIBLE
            for (s in info.means) {
                var m = s.m
                if (!m.endsWith("\n")) {
                    m += "\n"
                }
                resultX += m
            }
            // Drops the final newline, so "a\nb\n" becomes "a\nb"; the loop added at least one
            // "\n", so the length is at least 1.
            resultX = resultX.substring(0, resultX.length - 1)
            tvResult?.text = resultX
        }
        // Examples are joined and trimmed the same way as the meanings above.
        var exampleX = ""
        if (info.egs != null && info.egs.size > 0) {
            tvEge?.visibility = View.VISIBLE
            for (s in info.egs) {
                var e = s.e
                if (!e.endsWith("\n")) {
                    e += "\n"
                }
                exampleX += e
            }
            exampleX = exampleX.substring(0, exampleX.length - 1)
            tvExample?.text = exampleX
        }
    }


}
