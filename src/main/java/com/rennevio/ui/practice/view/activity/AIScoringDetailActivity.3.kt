package com.rennevio.ui.practice.view.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import app.topic.TopicType
import com.rennevio.R
import com.rennevio.databinding.AiScoringDetailActivityBinding
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.course.presenter.HomeWorkViewModel2
import com.rennevio.ui.practice.entity.AnswerInfo
import com.rennevio.ui.practice.presenter.AiSuggestionPresenter
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.ShareUIPupwindow
import com.branelix.api.ApiEndpoints
import com.branelix.base.ApeuniInfo
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.date.DateUtils
import com.branelix.util.sp.SPUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import views.AnswerDetailView
import views.AnswerInfoView

/**
 * 口语AI 详情
 */
class AIScoringDetailActivity : BaseFragmentActivity(), AnswerDetailView, AnswerInfoView {
    private lateinit var binding: AiScoringDetailActivityBinding
    private lateinit var player: SimpleExoPlayer
    private var toastDialog2: ToastDialogV2? = null
    private var coursePresenter: HomeWorkViewModel2? = null
    private var practicePresenter: AiSuggestionPresenter? = null
    private var answerAttributes: AnswerInfo.Attributes? = null
    private var recordId: Long = 0
    private var currentTab: Int = 0
    private var isFirstLoad: Boolean = false
    private var answerAudioPath: String? = null
    private var questionType: String? = null
    private var answerContent: String? = null
    private var cachedIndex: Int? = 7
    private var courseType: Int = 0
    private var adviceText: String? = null

    private var sharePopup: ShareUIPupwindow? = null //分享的弹出框

    private val playIconLazy: ImageView by lazy {
        binding.imageView6
    }

    private val fragments: ArrayList<Fragment> by lazy {
        ArrayList<Fragment>()
    }

    private val leftLayout: RelativeLayout by lazy {
        findViewById(R.id.rl_left)
    }
    private val rightLayout: RelativeLayout by lazy {
        findViewById(R.id.rl_right)
    }

    // Fetches the object from every configured OSS prefetch endpoint
    private fun prefetchOssObject(objectKey: String) {
        val info = userInfo
        // Prefers the in-memory user info and falls back to the stored app info; when neither has
        // a prefetch list nothing is fetched.
        val prefetchList: List<ApeuniInfo.Prefetch>? = if (info == null) {
            if (SPUtils.getApeInfo(activityContext) == null) null else SPUtils.getApeInfo(activityContext).prefetch
        } else {
            info.prefetch
        }
        if (prefetchList != null && prefetchList.size > 0) {
            for (prefetch in prefetchList) {
                // One request per configured endpoint and bucket for the same object key.
                AliyuOssUtils(activityContext, prefetch.endpoint, prefetch.bucket).getObject(objectKey)
            }
        }
    }

    private fun showShareDialog(
        index: Long,
        score: String?,
        content: String?,
        url: String?
    ) {
        // Without a context no strings can be read, so no share popup is shown.
        if (activityContext == null) return
        val format =
            activityContext.getString(R.string.tv_audio_url_new)
        // Argument order must match the placeholders in tv_audio_url_new: site URL, index,
        // question type, details version. A null version is formatted as the text "null".
        answerContent = String.format(
            format,
            ApiEndpoints.getWwwUrl(isEnglishLocale),
            index.toString(),
            questionType,
            answerAttributes?.score_details?.details_version
        )
        val shortTopicTitle = TopicType.getShortTopicTitle(questionType)
        val shareTopic: String //分享类型
        // An empty or null score switches to the scoreless topic and message strings.
        if (!TextUtils.isEmpty(score)) {
            shareTopic = String.format(
                activityContext.getString(R.string.tv_audio_ra),
                score
            )
        } else {
            shareTopic = activityContext.getString(R.string.tv_audio_other)
        }
        val shareMessage: String //分享内容
        if (!TextUtils.isEmpty(score)) {
            // cachedIndex is passed as an Int here but as a String in the title below, so the two
            // format strings must use matching placeholders.
            shareMessage = String.format(
                activityContext.getString(R.string.tv_pra_share_score_msg),
                shortTopicTitle,
                cachedIndex,
                score,
                answerContent
            )
        } else {
            shareMessage = String.format(
                activityContext.getString(R.string.tv_pra_share_msg),
                shortTopicTitle,
                cachedIndex,
                answerContent
            )
        }


        val shareTitle = String.format(
            activityContext.getString(R.string.tv_audio_title),
            shortTopicTitle,
            cachedIndex.toString(),
            content
        )

        sharePopup = ShareUIPupwindow()
        sharePopup?.showPupWindowV2(
            activityContext, "SHARE_THEME_1", shareTitle, shareTopic,
            answerContent, shareMessage, url, titleView
        )
    }

    private fun showAlertDialog(content: String, gravity: Int) {
        toastDialog2 = ToastDialogV2.Builder()
            .setContext(this) // 设置 Context。
            .setBtnStatus(273)
            .setContainsTitle(275)
            .setTitle(getString(R.string.tv_alert)) // 设置 标题内容。
            .setMessage(content) //設置內容
            .setGravity(gravity)
            .setMainBtnText(getString(R.string.tv_close_null)) // 设置主按钮文本内容。
            .setMainColor(activityContext.resources.getColor(R.color.color_green_nodark))
            .setContentLineSpace(1.2f)
            .setMainClickListener(View.OnClickListener {
                // Dismiss only a dialog that is still showing, so a repeated tap does nothing.
                if (toastDialog2 != null && toastDialog2!!.isShowing) {
                    toastDialog2?.dismiss()
                }
            })
            .create()

        //防止activity销毁时弹出提示框
        if (!isFinishing) {
            toastDialog2?.show()
        }
    }

    //逻辑分数渲染
    private fun renderScoreDetails(answer: AnswerInfo.Attributes?) {
        // A null answer leaves the whole score view untouched.
        if (answer == null) return
        if (courseType >= 2) {
            binding.imageView5.setImageResource(if (isEnglishLocale) R.drawable.ic_score_ra_en else R.drawable.ic_score_ra_zh)
        } else {
            binding.imageView5.setImageResource(if (isEnglishLocale) R.drawable.ic_score_speaking_en else R.drawable.ic_score_speaking_zh) //固定分数条
        }
        // This runs after the courseType choice on purpose, so a repeat-sentence answer always
        // gets its own score bar whatever the course type.
        if ("repeat_sentences" == answer.model_class) { //重复句题型，修改分数条
            binding.imageView5.setImageResource(if (isEnglishLocale) R.drawable.ic_score_rs_en else R.drawable.ic_score_rs_cn) //固定分数条
        }
        val scoreDetails = answer.score_details?.details
        // With no details the text view keeps whatever it showed before.
        if (scoreDetails != null && scoreDetails.size > 0) {
            val ss = SpannableStringBuilder() //可变字符串
            for (i in scoreDetails.indices) {
                // The trailing space is what the startIndex arithmetic in both loops relies on; a
                // null target becomes the text "null" here but throws at the !! in the loops
                // below.
                ss.append(scoreDetails[i].target + " ")
            }
            var startIndex = 0
            //跟读题型特殊处理
            if ("read_alouds" == answer.model_class) {
                for (i in scoreDetails.indices) {
                    // A "/" target is only coloured black and gets no ScoreDetailSpan, unlike
                    // every scored word.
                    if ("/" == scoreDetails[i].target) {
                        ss.setSpan(
                            ForegroundColorSpan(activityContext.resources.getColor(R.color.color_black)),
                            startIndex,
                            startIndex + scoreDetails[i].target!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else if ("good" == scoreDetails[i].score_level || (TextUtils.isEmpty(scoreDetails[i].score_level) && scoreDetails[i].score >= 75.0)) {
                        ss.setSpan(
                            ScoreDetailSpan(
                                scoreDetails[i],
                                questionType,
                                answer.audio_url
                            ), startIndex, startIndex + scoreDetails[i].target!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        ss.setSpan(
                            ForegroundColorSpan(activityContext.resources.getColor(R.color.color_green_1)),
                            startIndex,
                            startIndex + scoreDetails[i].target!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else if ("average" == scoreDetails[i].score_level || (TextUtils.isEmpty(
                            scoreDetails[i].score_level
                        ) && scoreDetails[i].score >= 45.0)
                    ) {
                        ss.setSpan(
                            ScoreDetailSpan(
                                scoreDetails[i],
                                questionType,
                                answer.audio_url
                            ), startIndex, startIndex + scoreDetails[i].target!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        ss.setSpan(
                            ForegroundColorSpan(activityContext.resources.getColor(R.color.color_yellow_9)),
                            startIndex,
                            startIndex + scoreDetails[i].target!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        ss.setSpan(
                            ScoreDetailSpan(
                                scoreDetails[i],
                                questionType,
                                answer.audio_url
                            ), startIndex, startIndex + scoreDetails[i].target!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        ss.setSpan(
                            ForegroundColorSpan(activityContext.resources.getColor(R.color.color_red_1)),
                            startIndex,
                            startIndex + scoreDetails[i].target!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    startIndex += scoreDetails[i].target!!.length + 1
                }
            } else {
                for (i in scoreDetails.indices) {
                    if ("/" == scoreDetails[i].target) {
                        ss.setSpan(
                            ForegroundColorSpan(activityContext.resources.getColor(R.color.color_black)),
                            startIndex,
                            startIndex + scoreDetails[i].target!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else if (scoreDetails[i].score >= 75.0) {
                        ss.setSpan(
                            ScoreDetailSpan(
                                scoreDetails[i],
                                questionType,
                                answer.audio_url
                            ), startIndex, startIndex + scoreDetails[i].target!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        ss.setSpan(
                            ForegroundColorSpan(activityContext.resources.getColor(R.color.color_green_1)),
                            startIndex,
                            startIndex + scoreDetails[i].target!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else if (scoreDetails[i].score >= 45.0) {
                        ss.setSpan(
                            ScoreDetailSpan(
                                scoreDetails[i],
                                questionType,
                                answer.audio_url
                            ), startIndex, startIndex + scoreDetails[i].target!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        ss.setSpan(
                            ForegroundColorSpan(activityContext.resources.getColor(R.color.color_yellow_9)),
                            startIndex,
                            startIndex + scoreDetails[i].target!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        ss.setSpan(
                            ScoreDetailSpan(
                                scoreDetails[i],
                                questionType,
                                answer.audio_url
                            ), startIndex, startIndex + scoreDetails[i].target!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        ss.setSpan(
                            ForegroundColorSpan(activityContext.resources.getColor(R.color.color_red_1)),
                            startIndex,
                            startIndex + scoreDetails[i].target!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    //重复句的时候，变色并且添加中划线
                    if ("repeat_sentences" == answer.model_class && "omission" == scoreDetails[i].type) { //删除一个单词然后加上删除线
                        ss.setSpan(
                            StrikethroughSpan(),
                            startIndex,
                            startIndex + scoreDetails[i].target!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Same offset step as the read-aloud loop: target length plus the one space
                    // added after it. Any change to the separator must change both loops.
                    startIndex += scoreDetails[i].target!!.length + 1
                }
            }
            // LinkMovementMethod is what lets click-handling spans in the text receive taps.
            binding.textItem14.setMovementMethod(LinkMovementMethod.getInstance())
            binding.textItem14.setText(ss)
        }
    }

    private fun setupAudioPlayer(audioUrl: String) {
        //配置SeekBar
        binding.seekBar.setProgress(0)
        // currentIndex counts player retries and is reset for each new audio source.
        currentIndex = 0
        // Every "http:" in the URL is rewritten, not only the scheme, so playback always requests
        // HTTPS.
        val mediaItem = MediaItem.fromUri(audioUrl.replace("http:", "https:"))
        player.setMediaItem(mediaItem)
        player.prepare()
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                this@AIScoringDetailActivity.isPlaying = isPlaying
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Logged at error level so every state change shows in logcat.
                Log.e(className, "onPlaybackStateChanged: " + playbackState)
                when (playbackState) {
                    Player.STATE_READY -> {
                        //准备好，设置SeekBar最大值
                        needToSeek = true
                        // isFirstLoad and needToSeek are set on every READY, including after each
                        // seek.
                        isFirstLoad = true
                        // The seek bar works in milliseconds: max is the duration in ms, and its
                        // progress is passed straight to seekTo and to the mm:ss label.
                        binding.seekBar.max = player.duration.toInt()
                        binding.imageView6.setImageResource(R.drawable.ic_redio_stop)
                        binding.textItem21.text = DateUtils.timeStampToDateStr(
                            player.duration,
                            DateUtils.FORMAT_MM_SS, true
                        )
                    }

                    Player.STATE_ENDED -> {
                        //播放结束
                        isPlayCompleted = true
                        binding.imageView6.setImageResource(R.drawable.ic_redio_start)
                    }
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                // An error re-prepares the player at most 3 times per source; after that errors
                // are ignored and the player stays failed.
                if (currentIndex < 3) {
                    //出现错误时重试
                    player.prepare()
                    currentIndex = currentIndex + 1
                }
            }

            override fun onPositionDiscontinuity(reason: Int) {
                super.onPositionDiscontinuity(reason)
                Log.e(className, "onPositionDiscontinuity: reason=" + reason)
                // Dragging the seek bar pauses the player, so playback is resumed here once the
                // seek lands; other discontinuity reasons leave the play state alone.
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    player.play()
                    binding.imageView6.setImageResource(R.drawable.ic_redio_stop)
                }
            }
        })

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.textItem21.text =
                    DateUtils.timeStampToDateStr(progress, DateUtils.FORMAT_MM_SS, true)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Paused during the drag so the position does not run ahead of the thumb;
                // onStopTrackingTouch seeks to the released position.
                player.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player.seekTo(seekBar.progress.toLong())
            }
        })
    }

    private var needToSeek: Boolean = false
    var required: Boolean = false
    private var isPlayCompleted: Boolean = true
    private var isPlaying: Boolean = false
    var audioFilePath: String? = null
    var audioPosition: Long = 0
    private var currentIndex = 0
}
