package com.rennevio.ui.practice.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import analytics.EventTracker
import com.rennevio.R
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.practice.entity.ScoreDetail
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.AnswerDetailPupWindow
import com.rennevio.weight.pupwindow.WordInfoPupWindow
import com.rennevio.weight.pupwindow.WordReScorePopupWindow
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.util.date.DateUtils
import contract.AnswerDetailView
import contract.AnswerInfoView
import java.lang.ref.WeakReference

class AIScoringDetailActivity : BaseFragmentActivity(), AnswerDetailView, AnswerInfoView {

    companion object {
        private const val MSG_AI_REPEAT = 19
        private const val MSG_LOAD_SCORE = 21
        private const val MSG_REFRESH_WORD_RECORD = 22
        private const val MSG_LOAD_SUGGESTION = 146
        private const val MSG_SHOW_LOADING_DIALOG = 150
        private const val MSG_LOAD_WORD_SCORE = 152
        private const val NO_PLAYING = 153
    }

    private var recordId: String? = null
    private var isAnswerShown = false
    private var courseType = 0
    private var toastDialog: ToastDialogV2? = null
    private var readCount = 0
    private var questionType: String? = null

    inner class ScoreDetailSpan @JvmOverloads constructor(
        private val scoreDetail: ScoreDetail,
        private val paramType: String?,
        private val comment: String? = null
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            if ("TOP_SPEAKING" == questionType) {
                BaseSubscriber.closeCurrentLoadingDialog()
                // Read-aloud words with enough attempts open the re-score popup instead of the word info
                if ("read_alouds" == paramType && readCount >= 2) {
                    presenter?.loadWordReScore(scoreDetail.target, false, paramType, answerId, scoreDetail.text_beg_pos)
                    val window = WordReScorePopupWindow(context, scoreDetail, comment, object : WordListener() {
                        override fun onNexItemClick(paramSentence: String?, paramScoreDetail: ScoreDetail?) {
                            dismissPopups()
                        }

                        override fun onDataLoaded() {
                            BaseSubscriber.closeCurrentLoadingDialog()
                        }
                    })
                    // Closes any open popup before the new one is shown, so at most one is visible
                    // and reScorePopup tracks it.
                    dismissPopups()
                    // The tracked event id depends on whether the answer audio is ready.
                    EventTracker.track(window.context, if (isAudioReady) "1002392" else "1002391")
                    window.showPopup(binding.tvAsk)
                    reScorePopup = window
                    return
                }
                presenter!!.getWordInfo(scoreDetail.target)
                wordInfoPopup = WordInfoPupWindow(context, scoreDetail, comment, paramType)
                wordInfoPopup!!.showView(binding.tvAsk)
                return
            }
            if ("TOP_WRITING" == questionType) {
                answerDetailPopup = AnswerDetailPupWindow()
                // Requires at least one rule, since only the first rule's name is shown.
                answerDetailPopup!!.showPupWindow(context, binding.tvAsk, scoreDetail.rules[0].rule_name, scoreDetail.comment)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // Drops the link underline and colour so clickable words look like the surrounding
            // black text.
            ds.isUnderlineText = false
            ds.color = context.resources.getColor(R.color.color_black)
        }
    }

    @SuppressLint("HandlerLeak")
    class ActivityMessageHandler(activity: AIScoringDetailActivity) : Handler() {
        /**
         * Held weakly so queued messages do not keep a finished activity alive. Messages that
         * arrive after it is collected are dropped.
         */
        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get() ?: return
            when (msg.what) {
                // obj must be a String here; for MSG_LOAD_WORD_SCORE it must be a Long, or the
                // cast throws.
                MSG_AI_REPEAT -> activity.wordRecordPopup?.upDateContent(18, msg.obj as String)
                MSG_LOAD_SUGGESTION -> activity.practicePresenter?.loadSuggestion(activity.answerId)
                MSG_SHOW_LOADING_DIALOG -> activity.showLoadingDialog()
                MSG_LOAD_WORD_SCORE -> {
                    BaseSubscriber.closeCurrentLoadingDialog()
                    val wordScoreId = msg.obj as Long
                    activity.presenter?.loadWordScore(wordScoreId)
                }
                MSG_LOAD_SCORE -> {
                    // A score is only requested once an answer id exists; until then the message
                    // is ignored.
                    if (activity.answerId > 0L) {
                        BaseSubscriber.closeCurrentLoadingDialog()
                        activity.presenter?.loadScore(activity.recordId, activity.answerId, activity.courseType, activity.answerContent)
                    }
                }
                MSG_REFRESH_WORD_RECORD -> {
                    activity.refreshWordRecord()
                    activity.wordRecordPopup?.upDateContent(19)
                }
            }
        }
    }

    inner class ProgressRunnable : Runnable {
        override fun run() {
            // Polls every 20 ms on a worker thread until recording stops. Exceptions are caught
            // inside the loop so one failure does not end the polling.
            while (isRecordingState) {
                try {
                    if (isPausedState) {
                        handler.sendEmptyMessageDelayed(NO_PLAYING, 200)
                        playing = false
                    }
                    if (prepared) {
                        runOnUiThread { postCurrentPosition() }
                    }
                    Thread.sleep(20)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun postCurrentPosition() {
            // Sends the position itself as msg.what with no payload. It is read on the UI thread
            // because run() hops there before calling this.
            handler.sendEmptyMessage(player.currentPosition.toInt())
        }
    }

    /**
     * 播放进度更新
     * */
    class PlaybackProgressHandler(activity: Activity?) : Handler() {
        private val activityRef: WeakReference<Any?> = WeakReference(activity)

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // msg.what is either NO_PLAYING or a playback position in milliseconds, which drives
            // the seek bar and the mm:ss label.
            val activity = activityRef.get() as AIScoringDetailActivity?
            if (activity != null) {
                if (msg.what == NO_PLAYING) {
                    if (!activity.playing) {
                        activity.player.play()
                        activity.binding.imageView6.setImageResource(R.drawable.ic_redio_stop)
                    }
                } else {
                    activity.binding.seekBar.progress = msg.what
                    activity.binding.textItem21.text = DateUtils.timeStampToDateStr(msg.what, DateUtils.FORMAT_MM_SS, true)
                }
            }
        }
    }
}
