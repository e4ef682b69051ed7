package com.rennevio.ui.practice.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import analytics.EventTracker
import com.branelix.util.date.DateUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.weight.LoadingDialog
import com.rennevio.R
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.practice.entity.ScoreDetail
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.AnswerDetailPupWindow
import com.rennevio.weight.pupwindow.WordInfoPupWindow
import com.rennevio.weight.pupwindow.WordReScorePopupWindow
import contract.AnswerDetailView
import contract.AnswerInfoView
import java.lang.ref.WeakReference

class HomeWorkAnswerDetailActivity : BaseFragmentActivity(), AnswerDetailView, AnswerInfoView {
    private var loadingDialog: LoadingDialog? = null
    private var toastDialog: ToastDialogV3? = null
    private var alertDialog: ToastDialogV2? = null
    private var answerId2 = ""
    private var imageUrl: String? = null
    private var audioTipText: String? = null
    private var attributeId: Long = 0
    private var type: String? = null
    private var answerId3: Long? = null
    private var answerAudioPath: String? = null

    companion object {
        val TAG: String = HomeWorkAnswerDetailActivity::class.java.simpleName
    }

    @SuppressLint("HandlerLeak")
    class MainHandler(handlerActivity: HomeWorkAnswerDetailActivity) : Handler() {
        /**
         * A weak reference lets the activity be collected while messages are still queued; once it
         * is gone, messages are dropped by the null check below.
         */
        private val myActivity: WeakReference<Activity> = WeakReference(handlerActivity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The referenced activity must be this class; a different Activity type would throw
            // ClassCastException here.
            val activity =
                myActivity.get() as HomeWorkAnswerDetailActivity?
            if (activity != null) {
                when (msg.what) {
                    19 ->{
                        activity.wordRecordPopup?.let {
                            // For this message msg.obj must be a String.
                            it.upDateContent(18,msg.obj as String)
                        }
                    }
                    21 -> {
                        // The answer is submitted only for a positive detail answer id; otherwise
                        // the message is ignored.
                        if (activity.getDetailAnswerId() > 0) {
                            BaseSubscriber.closeCurrentLoadingDialog()
                            val presenter = activity.presenter
                            presenter?.submitAnswer(
                                activity.answerContent,
                                activity.getDetailAnswerId(),
                                activity.currentIndex,
                                activity.audioUrl
                            )
                        }
                    }
                    22 -> {
                        activity.resetRecording()
                        activity.wordRecordPopup?.let {
                            it.upDateContent(19)
                        }
                    }
                    146 -> {
                           val presenter = activity.aiPresenter
                           presenter?.loadSuggestion(activity.getDetailAnswerId())
                    }
                    150 -> {
                            activity.showLoadingDialog()
                    }
                    152 -> {
                        BaseSubscriber.closeCurrentLoadingDialog()
                        // msg.obj must be a boxed Long here; an Int would throw
                        // ClassCastException.
                        val answerDetailId = msg.obj as Long
                           val presenter = activity.presenter
                            presenter?.loadWordScore(answerDetailId)
                    }
                }
            }
        }
    }

    /**
     * 播放器进度
     */
    class PlayerProgressHandler(handlerActivity: Activity?) : Handler() {
        /**
         * Although any Activity is accepted, handleMessage casts it to this activity.
         */
        private val myActivity: WeakReference<Activity?> =
            WeakReference<Activity?>(handlerActivity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity =
                myActivity.get() as HomeWorkAnswerDetailActivity?
            if (activity != null) {
                // A playback position of exactly 153 is handled by the play branch instead of
                // updating the seek bars.
                when (msg.what) {
                    153 -> {
                        if (!activity.canPlayState) {
                            activity.player.play()
                            activity.binding.imageView7.setImageResource(R.drawable.ic_redio_stop)
                            activity.binding.imageView8.setImageResource(R.drawable.ic_redio_stop)
                        }
                    }
                    else -> {
                        // any other message carries the playback position in msg.what
                        activity.binding.seekBar1.progress = msg.what
                        activity.binding.seekBar2.progress = msg.what
                        activity.binding.textView13.setText(DateUtils.timeStampToDateStr(msg.what, DateUtils.FORMAT_MM_SS, true))
                        activity.binding.textView14.setText(DateUtils.timeStampToDateStr(msg.what, DateUtils.FORMAT_MM_SS, true))
                    }
                }
            }
        }
    }

    /**
     * 开启子线程监听录音的播放进度
     */
    inner class PollRunnable : Runnable {
        override fun run() {
            // The loop only stops when isRunning turns false; each pass sleeps 20 ms, so about 50
            // passes per second.
            while (isRunning) {
                try {
                    if (isEditable) {
                        secondaryHandler.sendEmptyMessageDelayed(153, 200)
                        showFlagL = false
                    }
                    if (hasErrorState) {
                        // Posting to the UI thread means player.currentPosition is read on the
                        // main thread.
                        runOnUiThread {
                            secondaryHandler.sendEmptyMessage(player.currentPosition.toInt())
                        }
                    }
                    Thread.sleep(20)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The JvmOverloads constructor lets Java callers leave out extra, which defaults to null.
     */
    inner class ScoreClickableSpan @JvmOverloads constructor(
        private val detail: ScoreDetail,
        private val scoreType: String?,
        private val extra: String? = null
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            // Only speaking and writing categories respond to a click; any other category does
            // nothing.
            if ("TOP_SPEAKING" == category) {
                BaseSubscriber.closeCurrentLoadingDialog()
                // For read_alouds with questionType of at least 2, the re-score popup replaces the
                // word info popup, and the early return keeps the word info popup from opening as
                // well.
                if ("read_alouds" == scoreType && questionType >= 2) {
                    presenter?.loadReScoreWord(
                        detail.target,
                        false,
                        scoreType,
                        getDetailAnswerId(),
                        detail.text_beg_pos
                    )
                    val window = WordReScorePopupWindow(
                        context,
                        detail,
                        extra,
                        ReScoreListener(this@HomeWorkAnswerDetailActivity)
                    )
                    // Playback is paused before the popup is shown.
                    pausePlayer()
                    EventTracker.onEvent(window.context, if (isEnglish) "1002392" else "1002391")
                    val view = binding.tvContent
                    window.showPopup(view)
                    reScorePopup = window
                    return
                }
                // presenter must be non-null on this path, or the call throws.
                presenter!!.loadWordInfo(detail.target)
                wordInfoPopup = WordInfoPupWindow(context, detail, extra, scoreType)
                wordInfoPopup!!.showView(binding.tvContent)
                return
            }
            if ("TOP_WRITING" == category) {
                answerDetailPopup = AnswerDetailPupWindow()
                // detail.rules must have at least one entry, or rules[0] throws.
                answerDetailPopup!!.showPupWindow(
                    context,
                    binding.tvContent,
                    detail.rules[0].rule_name,
                    detail.comment
                )
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // No underline and plain black, so scored words look like ordinary text while still
            // clickable.
            ds.isUnderlineText = false
            ds.color = context.resources.getColor(R.color.color_black)
        }
    }
}
