/*
 * Runs a timed practice loop over a list of speaking and dictation questions passed in the intent:
 * each question gets a preparation countdown, its prompt audio, a beep, then a recording or a
 * typed answer. Countdowns are java.util.Timer tasks that post numbered messages to
 * ActivityHandler, so the view and state changes they drive happen on the main thread.
 * PlaybackProgressRunnable polls the player position into PlaybackHandler. A finished recording is
 * uploaded on a worker thread to S3 or Aliyun OSS, and the upload callbacks post back to the same
 * handler, which submits the score through LoopAnswerViewModel. When the view model reports an
 * answer id, the activity clears its timers, stores the id and calls loadNextQuestion, which opens
 * the result screen after the last question.
 */
package com.rennevio.ui.looper.view.activity

import analytics.EventTracker
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.rennevio.R
import com.rennevio.databinding.LoopTestActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.application.ApeApplication
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.looper.entity.LoopSaveInfo
import com.rennevio.ui.looper.entity.StreamQuesInfo
import com.rennevio.ui.looper.entity.StreamUrl
import com.rennevio.ui.looper.viewmodel.LoopAnswerViewModel
import com.rennevio.ui.practice.entity.Components
import com.rennevio.ui.practice.entity.HiwEntity
import com.rennevio.ui.practice.entity.ProcessLogsInfo
import com.rennevio.ui.practice.entity.QuestionIntentParam
import com.rennevio.ui.practice.presenter.ProcessLogPresenter
import com.rennevio.utils.CheckUtils
import com.rennevio.utils.DensityUtil
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.ImageManager
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.utils.listener.KeyboardUtils
import com.rennevio.utils.record.FileUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.ButtonPopupwindow
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow
import com.rennevio.weight.pupwindow.entity.PointEntity
import com.rennevio.weight.textfillinview.AnswerRange
import com.branelix.api.ApiEndpoints
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.ApeuniInfo
import com.branelix.util.NumberUtilsV2
import com.branelix.util.Utils
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.alyoss.AliyunProcessListener
import com.branelix.util.date.DateUtils
import com.branelix.util.sp.SPUtils
import com.branelix.util.ted.PermissionListener
import com.branelix.util.ted.TedPermissionUtils
import com.branelix.weight.LoadingDialog
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.AssetDataSource
import com.google.gson.Gson
import colors.ColorPalette
import app.topic.TopicType
import java.lang.ref.WeakReference
import java.util.Random
import java.util.Timer
import java.util.TimerTask

/**
 * Keeps all per-question state in mutable fields shared by the main thread, Timer threads and
 * upload threads; the background work reaches the views through the two handlers or runOnUiThread.
 */
class LoopTestActivity : BaseActivity() {
    var binding: LoopTestActivityBinding? = null
    var viewModel: LoopAnswerViewModel? = null
    var imageUrl: String? = null

    private val leftText: TextView by lazy { findViewById<TextView>(R.id.tv_left) }
    private val titleText: TextView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val leftLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_left) }
    private val inputLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.rl_input) }
    private val answerEdit: EditText by lazy { findViewById<EditText>(R.id.et_answer) }
    private val fillBlankButton: TextView by lazy { findViewById<TextView>(R.id.btn_fill_blank) }
    private val topLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_top) }
    private val presenter: ProcessLogPresenter by lazy { ProcessLogPresenter(context) }

    /**
     * Both handlers are created while the activity is constructed, so they run on the main looper.
     * PlaybackHandler receives the polled player position and the start-play signal, and handler
     * receives every countdown, upload and dialog message.
     */
    private val playbackHandler = PlaybackHandler(this)
    private val handler = ActivityHandler(this)

    private var recordPopup: RecordVideoPopupwindow? = null
    /**
     * Set once the prompt audio first reaches STATE_READY; after that onPlayToggle may call play()
     * on a track that has not ended.
     */
    private var autoPlay = false
    /**
     * Armed by the first STATE_READY of each prompt. Together with pendingPlay it lets the polling
     * thread start playback only when the audio is loaded and the countdown has ended, whichever
     * comes last.
     */
    private var playPending = false
    /**
     * Loop flag of PlaybackProgressRunnable; releaseResources sets it to false, which ends the
     * thread after its current 20 ms sleep.
     */
    private var threadRunning = true
    private var progressThread: Thread? = null
    private var questions: ArrayList<StreamQuesInfo>? = null
    private var fillInViewOne: QuestionIntentParam? = null
    private var finishDialog: ToastDialogV2? = null
    private var failDialog: ToastDialogV2? = null
    private var permissionDialog: ToastDialogV2? = null
    private var permissionGranted = false
    /**
     * Reset by checkRecordPermission and raised by PermissionResultListener on each denial.
     */
    private var recordState = 0
    private var isRecordFinished = false

    private var mLastPrompt: String? = null

    private var mUploadStatus = 1024

    private var mRecordTime: Long = 0
    private var loadingDialog: LoadingDialog? = null
    private var alyossUtils: AliyuOssUtils? = null
    private var awsUtils: AWSS3Utils? = null
    /**
     * Object key of the current recording. It is built once per recording and reused by retries,
     * and startRecording clears it so the next recording gets a fresh key.
     */
    private var uploadKey: String? = null
    /**
     * Last upload percentage, shown by the popup and put into the submit-fail message; reset to
     * "0%" for each new recording or typed submit.
     */
    private var progressText = "0%"
    private var recordPath: String? = null
    private var uploadUrl: String? = null
    private var countdownTimer: Timer? = null
    private var progressTimer: Timer? = null
    /**
     * Milliseconds counted by the message-18 ticks since the current upload began; each upload
     * start resets it to 0.
     */
    private var elapsedMs = 0
    /**
     * True while the record popup is recording; upload progress callbacks ignore updates while it
     * is set.
     */
    private var recording = false
    /**
     * True once the current recording has uploaded; confim and retrySubmit then submit the stored
     * uploadUrl instead of uploading again.
     */
    private var uploadSuccess = false
    private var fileSize = 0
    private var recordLength = 0L
    /**
     * Milliseconds shown by the active countdown. It counts down in the preparation phases and up
     * in the elapsed-time phase, and a value below 0 ends a countdown.
     */
    private var timerNum = 0
    /**
     * Set when the preparation countdown ends for an audio type; see playPending.
     */
    private var pendingPlay = false
    // 播放完题目音频后开始倒数
    private var firstPlay = true
    private var answerText: String? = null
    private var answerIndex = 0
    private var player: SimpleExoPlayer? = null
    private var playerRetryCount = 0
    private var playerListener: Player.EventListener? = null
    /**
     * Stays true until the current prompt's first STATE_READY, so later ready events after seeks
     * or re-prepares do not arm playback again.
     */
    private var readData = true
    /**
     * Mirrors the player's isPlaying; the polling thread reports positions only while this is
     * true.
     */
    private var trackingProgress = false
    /**
     * Set by each preparation tick and cleared by each post-audio tick; startCountdownTimer reads
     * it.
     */
    private var inPreparation = true
    private var processLogs: ProcessLogsInfo? = null
    private var uploadRetryCount = 0
    private var hiwList: MutableList<HiwEntity>? = null
    private var answerRanges: MutableList<AnswerRange>? = null
    private var topicType = "repeat_sentences"
    /**
     * Index into questions of the current question; it advances only when an answer id arrives.
     */
    private var questionIndex = 0
    private var topicNum = 0
    private var questionId: Int? = null
    private var position = 0
    private var topicTag: String? = null
    private var style: String? = null
    private var orderBy: String? = null
    private var filter: String? = null
    private var recordDuration = 0L
    private var audioUrl: String? = null
    private var current: StreamQuesInfo? = null
    /**
     * Answer ids collected in question order and passed to the result screen as LOOP_ANSWERS.
     */
    private var answerList: ArrayList<String> = ArrayList()
    private var loopSelectNum = false
    private var streamUrls: List<StreamUrl>? = null
    private var pointEntities: ArrayList<PointEntity>? = null
    private var buttonPopup: ButtonPopupwindow? = null
    private var accentName: String? = null
    /**
     * Set when the prompt audio ends, so the next play tap rewinds to 0 instead of resuming at the
     * end.
     */
    private var seek = false
    private var loopSaveInfo: LoopSaveInfo? = null
    private var beepPlayer: SimpleExoPlayer? = null
    /**
     * Set once the beep asset has loaded; after that each beep only seeks to 0 and relies on the
     * seek listener to play.
     */
    private var beepReady = false
    /**
     * "pte_core" only when the stored user config says so, otherwise "pte_a"; onRecordButtonClick
     * uses it to choose between recording at once and beeping first.
     */
    private var examType = "pte_a"

    /**
     * Carries the numbered messages from timers, upload threads and dialogs onto the main thread.
     * The WeakReference lets a closed activity be collected while messages are still queued; such
     * messages then return without effect.
     */
    class ActivityHandler(activity: LoopTestActivity) : Handler() {
        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get() ?: return
            when (msg.what) {
                // Message 32 opens the keyboard for dictation, and message 17 shows the upload
                // loading dialog.
                32 -> activity.toggleKeyboard(true)
                17 -> activity.showRecordingDialog()
                // 上传计时，超过 10 秒显示提示
                18 -> {
                    // Ticks arrive every second from the upload's progressTimer, starting at
                    // elapsedMs 0. The 11th tick sees 10000, shows the slow-upload hint and stops
                    // the timer.
                    if (activity.elapsedMs == 10000 || activity.elapsedMs > 10000) {
                        activity.binding?.textFifth?.visibility = View.VISIBLE
                        activity.progressTimer?.cancel()
                    }
                    activity.elapsedMs += 1000
                }
                // Message 19 pushes the current progress string into the record popup.
                19 -> activity.recordPopup?.upDataType(21, msg.obj as String)
                // Message 20 follows a ConvertThread failure: it closes the dialogs and sends the
                // upload log.
                20 -> {
                    activity.dismissLoadingDialog()
                    BaseSubscriber.closeCurrentLoadingDialog()
                    activity.presenter.logSubmitAnswer(activity.processLogs)
                }
                // Message 21 follows a successful upload and submits the score with the uploaded
                // URL.
                21 -> {
                    BaseSubscriber.closeCurrentLoadingDialog()
                    activity.binding?.textNinth?.text = activity.getString(R.string.tv_you_have_finished)
                    submitIfPresent(activity)
                }
                // Message 22 follows a failed upload. It stops the slow-upload timer, marks the
                // popup failed at the last progress value and offers the retry dialog.
                22 -> {
                    activity.binding?.textFifth?.visibility = View.GONE
                    if (activity.progressTimer != null) {
                        activity.progressTimer!!.cancel()
                        activity.progressTimer = null
                    }
                    activity.recordPopup?.upDataType(22, activity.progressText)
                    activity.showSubmitFailDialog()
                    activity.dismissLoadingDialog()
                    BaseSubscriber.closeCurrentLoadingDialog()
                    activity.presenter.logSubmitAnswer(activity.processLogs)
                }
                // Message 23 is the preparation tick from resetQuestionViews; once timerNum drops
                // below 0 the countdown stops and the question's next step starts. For example,
                // repeat_sentences starts at 3000: ticks show 3, 2, 1 and 0 s, the fourth tick
                // leaves -1000 and onTypeStarted runs.
                23 -> {
                    activity.updateCountdownText(activity.topicType)
                    if (activity.timerNum < 0) {
                        activity.countdownTimer?.cancel()
                        activity.onTypeStarted(activity.topicType)
                    }
                }
                // Message 24 is the post-audio tick from startCountdownTimer; when timerNum drops
                // below 0 the beep and recording start. Types whose timerNum only counts up never
                // reach that branch.
                24 -> {
                    activity.onCountdownStart(activity.topicType)
                    if (activity.timerNum < 0) {
                        activity.countdownTimer?.cancel()
                        activity.onPromptStart(activity.topicType)
                    }
                }
            }
        }

        /**
         * Submits only when both an uploaded URL and a question id exist; otherwise the message
         * only shows the finished text.
         */
        private fun submitIfPresent(activity: LoopTestActivity) {
            if (activity.uploadUrl != null && activity.questionId != null) {
                activity.viewModel?.submitScore(activity.topicType, activity.questionId.toString(), null, activity.recordDuration.toString(), 0, activity.uploadUrl)
            }
        }
    }

    /**
     * Applies playback updates on the main thread. A what of -1 starts the player and shows the
     * stop icon; any other what is a position in milliseconds, so 12500 sets the seek bar to 12500
     * and the time text to 12.5 s in mm:ss form.
     */
    class PlaybackHandler(activity: LoopTestActivity) : Handler() {
        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get() ?: return
            // -1 表示开始播放，其余为当前播放位置
            if (msg.what == -1) {
                if (activity.player != null) {
                    activity.player?.play()
                    activity.binding?.imageSecond?.setImageResource(R.drawable.ic_redio_stop)
                }
            } else {
                activity.binding?.seekBar?.progress = msg.what
                activity.binding?.textEighth?.text = DateUtils.timeStampToDateStr(msg.what.toLong(), DateUtils.FORMAT_MM_SS, true)
            }
        }
    }

    /**
     * Polls every 20 ms until threadRunning turns false. Starting playback here, and not in the
     * countdown, lets it wait until both flags are set. The position is read inside runOnUiThread
     * because the player is used from the main thread, and it is sent only while the player is
     * playing.
     */
    inner class PlaybackProgressRunnable : Runnable {
        override fun run() {
            while (threadRunning) {
                try {
                    if (playPending && pendingPlay) {
                        playbackHandler.sendEmptyMessageDelayed(-1, 0L)
                        playPending = false
                        pendingPlay = false
                    }
                    runOnUiThread {
                        if (player != null && trackingProgress) {
                            playbackHandler.sendEmptyMessage(player!!.currentPosition.toInt())
                        }
                    }
                    // 暂停线程
                    Thread.sleep(20L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Dismissing after the window has gone throws IllegalArgumentException, which is ignored so
     * that a late upload message does not crash a closing screen.
     */
    private fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            try {
                loadingDialog!!.dismiss()
            } catch (e: IllegalArgumentException) {
                // 窗口已不存在时忽略
            }
        }
    }

    /**
     * Builds a fresh dialog on each failure, and its message includes progressText so the user
     * sees how far the upload got. The main button shows the loading dialog and retries through
     * retrySubmit; the secondary button only closes the dialog.
     */
    private fun showSubmitFailDialog() {
        failDialog = ToastDialogV2.Builder()
            .setContext(this)
            .setBtnStatus(274)
            .setContainsTitle(275)
            .setTitle(getString(R.string.tv_submit_fail))
            .setMessage(String.format(getString(R.string.tv_submit_fail_message), progressText))
            .setSecondaryBtnText(getString(R.string.tv_close_null))
            .setMainBtnText(getString(R.string.tv_submit_contuine))
            .setMainClickListener {
                if (failDialog!!.isShowing) {
                    failDialog?.dismiss()
                }
                handler.sendEmptyMessage(17)
                retrySubmit()
            }
            .setSecondaryClickListener {
                if (failDialog!!.isShowing) {
                    failDialog?.dismiss()
                }
            }
            .create()
        if (!isFinishing) {
            failDialog?.show()
        }
    }

    /**
     * Retries according to state. Before a successful upload, recording types upload recordPath
     * again on a new thread, reusing uploadKey, and other types resubmit the typed answer. After a
     * successful upload, recording types submit the stored uploadUrl without uploading again. A
     * null recordPath or questionId makes the retry do nothing.
     */
    private fun retrySubmit() {
        if (!uploadSuccess) {
            when (topicType) {
                "retell_lectures", "ptea_respond_situations", "read_alouds", "describe_images", "repeat_sentences", "answer_questions", "respond_situations", "summarize_group_discussions" -> {
                    // 重新上传录音
                    object : Thread() {
                        override fun run() {
                            val path = recordPath ?: return
                            uploadRecording(fileSize, path, recordLength)
                        }
                    }.start()
                }
                else -> questionId?.let { id ->
                    viewModel?.submitScore(topicType, id.toString(), answerText, recordDuration.toString())
                }
            }
            return
        }
        when (topicType) {
            "retell_lectures", "ptea_respond_situations", "read_alouds", "describe_images", "repeat_sentences", "answer_questions", "respond_situations", "summarize_group_discussions" -> {
                if (uploadUrl != null) {
                    questionId?.let { id ->
                        viewModel?.submitScore(topicType, id.toString(), null, recordDuration.toString(), 0, uploadUrl)
                    }
                }
            }
            else -> questionId?.let { id ->
                viewModel?.submitScore(topicType, id.toString(), answerText, recordDuration.toString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the polling thread, timers and players together with the activity.
        releaseResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.loop_test_activity)
        viewModel = ViewModelProvider(this).get(LoopAnswerViewModel::class.java)
        binding?.setLifecycleOwner(this)
        // The intent supplies the question list, the QuestionIntentParam and LOOP_SELECT_NUM;
        // without a param, topicType stays "repeat_sentences".
        questions = intent.getSerializableExtra("AUDIO_NUMS") as ArrayList<StreamQuesInfo>?
        fillInViewOne = intent.getSerializableExtra("INTENT_PARAM") as QuestionIntentParam?
        loopSelectNum = intent.getBooleanExtra("LOOP_SELECT_NUM", false)
        // topicNum starts as the param's topic number, and loadNextQuestion replaces it with each
        // question's num.
        if (fillInViewOne != null) {
            topicType = fillInViewOne!!.topicType
            position = fillInViewOne!!.topicNum
            topicTag = fillInViewOne!!.tag
            style = fillInViewOne!!.searchText
            orderBy = fillInViewOne!!.orderBy
            filter = fillInViewOne!!.filter
            topicNum = position
        }
        when (topicType) {
            "wfds" -> EventTracker.track(context, if (isEnglish) "1002426" else "1002425")
            "repeat_sentences" -> EventTracker.track(context, "1002222")
            "read_alouds" -> EventTracker.track(context, "1002413")
        }
        // Each answer id from the view model ends the current question: the popup, timers, loading
        // dialog and playback are torn down, non-wfds answers are sent for scoring, and the id is
        // stored before moving on. A null id means the submit failed, so the retry dialog opens
        // and the popup shows 99%.
        viewModel?.getAnswerId()?.observe(this) { answerId ->
            if (answerId != null) {
                try {
                    recordPopup?.dismiss()
                    recordPopup = null
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                binding?.fillBlankView?.release()
                binding?.textFifth?.visibility = View.GONE
                progressTimer?.cancel()
                progressTimer = null
                countdownTimer?.cancel()
                countdownTimer = null
                dismissLoadingDialog()
                if (player != null && player!!.isPlaying) {
                    player!!.stop()
                }
                if ("wfds" != topicType) {
                    BaseSubscriber.closeCurrentLoadingDialog()
                    viewModel?.scoreAnswer(answerId.toString(), null)
                }
                answerList.add(answerId.toString())
                questionIndex++
                loadNextQuestion()
            } else {
                showSubmitFailDialog()
                dismissLoadingDialog()
                recordPopup?.upDataType(22, "99%")
            }
        }
        // The saved accent choice for this topic type is read before the first question loads,
        // because selectAccent reads loopSaveInfo.
        val savedJson = SPUtils.getDatas(context, "other_file", Context.MODE_PRIVATE, "stream_$topicType")
        if (!TextUtils.isEmpty(savedJson)) {
            loopSaveInfo = Gson().fromJson(savedJson, LoopSaveInfo::class.java)
        }
        // With needRecord false this only asks for microphone permission; recording waits for a
        // user tap.
        checkRecordPermission(false)
        bindListeners()
        registerKeyboardListener()
        // examType is set below, after the first question starts; only onRecordButtonClick reads
        // it.
        loadNextQuestion()
        // 初始化 userInfo / 题型
        val info = SPUtils.getUserInfo(context)
        userInfo = info
        examType = if (info != null && info.config != null && "pte_core" == info.config.exam_type) "pte_core" else "pte_a"
    }

    /**
     * Wires the views once; the content of each question is set in resetQuestionViews.
     */
    private fun bindListeners() {
        applyStatusBarPaddingDefault(topLayout)
        applyBottomInset(binding?.viewFirst)

        binding?.imageFirst?.setOnClickListener { view -> onRecordButtonClick(view) }

        // 设置标题
        titleText.text = String.format(context.getString(R.string.tv_stream_title_new), TopicType.getShortTopicTitle(topicType))
        // Caps the title width at 480 dp on tablets and 160 dp elsewhere.
        titleText.maxWidth = DensityUtils.dp2px(context, (if (CheckUtils.isTablet(context)) 480f else 160f))
        leftText.visibility = View.VISIBLE

        // The back arrow goes through onKeyDown, so it shows the same exit dialog as the system
        // back key.
        leftLayout.setOnClickListener { onKeyDown(KeyEvent.KEYCODE_BACK, null) }

        binding?.imageThird?.setOnClickListener { view -> onImageClick(view) }

        binding?.imageFourth?.setOnClickListener { view -> onImageClickAlt(view) }

        //开始音频
        binding?.imageSecond?.setOnClickListener { view -> onPlayToggle(view) }

        // Recounts the words in the dictation box on every edit; empty text shows 0.
        binding?.inputText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding?.textSecond?.text = String.format(getString(R.string.tv_answer_count_num), 0)
                } else {
                    // Words are counted by splitting on whitespace. "a  b c" gives 3, and " a"
                    // gives 1.
                    val codes = s.toString().trim().split("\\s+".toRegex()).filter { it.isNotEmpty() }.toTypedArray()
                    binding?.textSecond?.text = String.format(getString(R.string.tv_answer_count_num), codes.size)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        fillBlankButton.setOnClickListener { view -> onSubmitAnswer(view) }

        binding?.textTenth?.setOnClickListener { view -> onAnswerHintClick(view) }
    }

    /**
     * The main button, labelled cancel, only closes the dialog. The secondary button, labelled
     * sure, clears ApeApplication.typeIds, sets currentIndex to -1 and finishes this screen and
     * LoopPracticeActivity.
     */
    private fun showFinishDialog() {
        finishDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(274)
            .setContainsTitle(275)
            .setTitle(getString(R.string.tv_inform_space))
            .setMessage(getString(R.string.tv_loop_finish_pra))
            .setMainBtnText(getString(R.string.tv_cancel_null))
            .setMainColor(resources.getColor(R.color.color_green_nodark))
            .setSecondaryBtnText(getString(R.string.tv_sure_null))
            .setMainClickListener {
                if (finishDialog != null && finishDialog!!.isShowing) {
                    finishDialog?.dismiss()
                }
            }
            .setSecondaryClickListener {
                if (finishDialog != null && finishDialog!!.isShowing) {
                    finishDialog?.dismiss()
                }
                ApeApplication.typeIds.clear()
                ApeApplication.currentIndex = -1
                appManager.finishActivity(this@LoopTestActivity)
                appManager.finishActivity(LoopPracticeActivity::class.java)
            }.create()
        finishDialog?.show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back shows the exit dialog instead of reaching super, so closing happens through the
        // dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showFinishDialog()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * If RECORD_AUDIO is already held, this marks permission as granted and returns. Otherwise it
     * shows a dialog that is built once and kept until a button nulls it. Allow requests the
     * permission and, when needRecord is true, starts recording on grant, so the record tap that
     * led here is not lost.
     */
    private fun checkRecordPermission(needRecord: Boolean) {
        recordState = 0
        if (!TedPermissionUtils.lacksPermissions(context, Manifest.permission.RECORD_AUDIO)) {
            permissionGranted = true
            return
        }
        if (null == permissionDialog) {
            permissionDialog = ToastDialogV2.Builder()
                .setContext(this)
                .setBtnStatus(274)
                .setContainsTitle(275)
                .setTitle(getString(R.string.tv_permission_of_record_title))
                .setMessage(getString(R.string.tv_permission_of_record_msg))
                .setMainBtnText(getString(R.string.tv_allow))
                .setSecondaryBtnText(getString(R.string.tv_deny))
                .setMainClickListener {
                    if (permissionDialog!!.isShowing) {
                        permissionDialog?.dismiss()
                    }
                    permissionDialog = null
                    // 申请录音权限，授权后按需开始录音
                    TedPermissionUtils.checkRecoder(context, object : PermissionListener {
                        override fun onPermissionGranted() {
                            permissionGranted = true
                            if (needRecord) {
                                startRecording()
                            }
                        }

                        override fun onPermissionDenied(deniedPermissions: ArrayList<String>?) {
                        }
                    })
                }
                .setSecondaryClickListener {
                    if (permissionDialog!!.isShowing) {
                        permissionDialog?.dismiss()
                    }
                    permissionDialog = null
                }
                .create()
        }
        if (!isFinishing) {
            if (!permissionDialog!!.isShowing) {
                permissionDialog?.show()
            }
        }
    }

    /**
     * Returns at once while a record popup is showing, so a beep that ends while the popup is open
     * does not open a second one. It resets the upload key, log and progress so that a new
     * recording never reuses the previous key.
     */
    private fun startRecording() {
        if (recordPopup != null && recordPopup!!.isShow()) return
        uploadKey = null
        processLogs = null
        progressText = "0%"
        // The prompt length in seconds goes to the popup: 40 for reading, image and response
        // types, 15 for repeat_sentences, 120 for group discussions and 10 for answer_questions.
        val promptSeconds = when (topicType) {
            "retell_lectures", "ptea_respond_situations", "read_alouds", "describe_images", "respond_situations" -> 40
            "repeat_sentences" -> 15
            "summarize_group_discussions" -> 2 * 60
            "answer_questions" -> 10
            else -> 0
        }
        if (!permissionGranted) {
            // 申请录音权限并延迟触发录音
            checkRecordPermission(true)
            return
        }
        recording = true
        uploadSuccess = false
        val filePath = FileUtils.getAppRecordDir(context).toString()
        recordPopup = RecordVideoPopupwindow(context, filePath, 102, promptSeconds, false,
            object : RecordVideoPopupwindow.BtnClickListener {
                override fun showDetail(mDetailBean: Components?) {}

                // Cancelling stops any running upload on either service and the upload timers,
                // then shows the canceled text.
                override fun cancel() {
                    firstPlay = false
                    recording = false
                    if (alyossUtils != null) {
                        alyossUtils!!.cancle()
                        alyossUtils = null
                    }
                    awsUtils?.cancel()
                    binding?.textFifth?.visibility = View.GONE
                    progressTimer?.cancel()
                    countdownTimer?.cancel()
                    binding?.textNinth?.text = getString(R.string.tv_you_have_canceled)
                }

                // After a successful recording the beep plays again; its end calls startRecording,
                // which returns if the popup is still showing.
                override fun finishRecord(isSuc: Boolean) {
                    if (isSuc) playBeepAndRecord()
                }

                override fun confim(playTime: Int, path: String, duration: Long) {
                    firstPlay = false
                    recording = false
                    // If the upload already succeeded, the score is submitted directly without
                    // checking the file again.
                    if (uploadSuccess) {
                        // 如果已上传成功 直接提交
                        if (uploadUrl != null && questionId != null) {
                            viewModel?.submitScore(topicType, questionId.toString(), null, recordDuration.toString(), 0, uploadUrl)
                        }
                    } else {
                        var recordSize: Double
                        try {
                            recordSize = FileUtils.getFileOrFilesSize(path, 3)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            recordSize = 0.0
                        }

                        // Rejects recordings that are too short or empty: under 400 ms for
                        // answer_questions, under 1000 ms for the other types, or a size of 0,
                        // which is also used when the size cannot be read. For example, a 700 ms
                        // recording passes for answer_questions but is rejected for read_alouds.
                        if ((topicType == "answer_questions" && duration < 400L
                                || topicType != "answer_questions" && duration < 1000L) || recordSize == 0.0
                        ) {
                            toastUtils.shortToast(getString(R.string.tv_time_is_too_short))
                            binding?.textNinth?.text = getString(R.string.tv_you_have_canceled)
                            try {
                                recordPopup?.dismiss()
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            }
                        } else if (duration <= 200000L && !(recordSize > 20.0)) {
                            handler.sendEmptyMessage(17)
                            object : Thread() {
                                override fun run() {
                                    try {
                                        recordPath = path
                                        recordLength = duration
                                        fileSize = recordSize.toInt()
                                        uploadRecording(fileSize, path, duration)
                                    } catch (e: Exception) {
                                        recordError(e)
                                    }
                                }
                            }.start()
                        } else {
                            toastUtils.shortToast(getString(R.string.tv_please_repeat))
                            binding?.textNinth?.text = getString(R.string.tv_you_have_canceled)
                            try {
                                recordPopup?.dismiss()
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                override fun shoiceSpeed() {}
            }, false)
        if (!recordPopup!!.isShow()) {
            recordPopup?.showPup(binding?.imageFirst)
        }
    }

    /**
     * Plays the beep asset and starts recording when the beep ends. The first call loads the asset
     * and adds the listener. Later calls, once beepReady is set, seek to 0, and the seek
     * discontinuity plays the beep again.
     */
    private fun playBeepAndRecord() {
        if (beepPlayer == null) {
            beepPlayer = SimpleExoPlayer.Builder(context).build()
        }
        if (beepReady) {
            beepPlayer?.seekTo(0L)
            return
        }
        val dataSourceFactory = DataSource.Factory { AssetDataSource(applicationContext) }
        val mediaItem = MediaItem.Builder().setUri(Uri.parse("assets:///record_bee.WAV")).build()
        val source = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        beepPlayer?.setMediaSource(source)
        beepPlayer?.prepare()
        beepPlayer?.setPlayWhenReady(true)
        beepPlayer?.addListener(object : Player.EventListener {
            // 当播放状态改变时调用此方法
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_READY) {
                    beepReady = true
                } else if (playbackState == Player.STATE_ENDED) {
                    startRecording()
                }
            }

            override fun onPositionDiscontinuity(reason: Int) {
                super.onPositionDiscontinuity(reason)
                if (Player.DISCONTINUITY_REASON_SEEK == reason) {
                    beepPlayer?.play()
                }
            }
        })
    }

    /**
     * Runs when the preparation countdown ends. Reading and image types go straight to the beep
     * and recording unless a popup is open. Audio types set pendingPlay, so the polling thread
     * starts the prompt once it has loaded.
     */
    private fun onTypeStarted(type: String) {
        when (type) {
            "read_alouds", "describe_images" -> {
                if (recordPopup != null && recordPopup!!.isShow()) return
                playBeepAndRecord()
            }

            "retell_lectures", "ptea_respond_situations", "core_ssts", "repeat_sentences", "answer_questions", "hiws", "ssts", "wfds", "l_fib", "l_hcs", "l_mcm", "l_mcs", "l_smw", "respond_situations", "summarize_group_discussions" -> {
                pendingPlay = true
            }
        }
    }

    private fun updateCountdownText(type: String) {
        // inPreparation marks that the last tick came from the preparation countdown.
        // startCountdownTimer cancels the running timer only in that case.
        inPreparation = true
        // Shows timerNum and then lowers it by 1000; a negative value is shown as 0.
        if (timerNum < 0) timerNum = 0
        when (type) {
            "retell_lectures", "ptea_respond_situations", "summarize_group_discussions", "wfds", "describe_images", "read_alouds", "repeat_sentences", "answer_questions", "respond_situations" -> binding?.textNinth?.text = String.format(getString(R.string.tv_please_prepare), DateUtils.timeStampToDateStr(
                timerNum.toLong(), DateUtils.FORMAT_MM_SS, true))
            else -> return
        }
        timerNum -= 1000
    }

    /**
     * Sets the preparation length in milliseconds by type, for example 35000 for read_alouds and
     * 2000 for wfds. Other types get 0 and show the elapsed-time text instead.
     */
    private fun startCountdown(type: String) {
        timerNum = when (type) {
            "repeat_sentences" -> 3000
            "ptea_respond_situations" -> 10000
            "retell_lectures" -> 3000
            "summarize_group_discussions" -> 3000
            "respond_situations" -> 10000
            "answer_questions" -> 3000
            "describe_images" -> 25000
            "read_alouds" -> 35000
            "wfds" -> 2000
            else -> 0
        }
        if (timerNum > 0) {
            binding?.textNinth?.text = String.format(getString(R.string.tv_please_prepare), DateUtils.timeStampToDateStr(
                timerNum.toLong(), DateUtils.FORMAT_MM_SS, true))
        } else {
            binding?.textNinth?.text = String.format(getString(R.string.tv_have_used_time), DateUtils.timeStampToDateStr(
                timerNum.toLong(), DateUtils.FORMAT_MM_SS, true))
        }
    }

    /**
     * Starts the phase after the prompt audio ends and is reached only from its first STATE_ENDED.
     * The preparation timer is cancelled only if the last tick came from it. repeat_sentences gets
     * one tick after 500 ms that ends at once, and answer_questions beeps immediately.
     * respond_situations counts down 20 s of preparation, and retell_lectures,
     * ptea_respond_situations and summarize_group_discussions count down 10 s. All other types
     * count elapsed time up from 0 through onCountdownStart.
     */
    private fun startCountdownTimer(type: String) {
        if (inPreparation) {
            countdownTimer?.cancel()
        }
        when (type) {
            "repeat_sentences" -> {
                timerNum = 0
                countdownTimer = Timer()
                countdownTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        handler.sendEmptyMessage(24)
                    }
                }, 500L)
                binding?.textNinth?.text = String.format(getString(R.string.tv_please_prepare), DateUtils.timeStampToDateStr(
                    timerNum.toLong(), DateUtils.FORMAT_MM_SS, true))
            }
            "answer_questions" -> {
                if (recordPopup != null && recordPopup!!.isShow()) return
                playBeepAndRecord()
            }
            "respond_situations" -> {
                timerNum = 20000
                countdownTimer = Timer()
                countdownTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        handler.sendEmptyMessage(24)
                    }
                }, 500L, 1000L)
                binding?.textNinth?.text = String.format(getString(R.string.tv_please_prepare), DateUtils.timeStampToDateStr(
                    timerNum.toLong(), DateUtils.FORMAT_MM_SS, true))
            }
            "retell_lectures", "ptea_respond_situations", "summarize_group_discussions" -> {
                timerNum = 10000
                countdownTimer = Timer()
                countdownTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        handler.sendEmptyMessage(24)
                    }
                }, 500L, 1000L)
                binding?.textNinth?.text = String.format(getString(R.string.tv_please_prepare), DateUtils.timeStampToDateStr(
                    timerNum.toLong(), DateUtils.FORMAT_MM_SS, true))
            }
            else -> {
                timerNum = 0
                countdownTimer = Timer()
                countdownTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        handler.sendEmptyMessage(24)
                    }
                }, 500L, 1000L)
                binding?.textNinth?.text = String.format(getString(R.string.tv_have_used_time), DateUtils.timeStampToDateStr(
                    timerNum.toLong(), DateUtils.FORMAT_MM_SS, true))
            }
        }
    }

    /**
     * 音频上传到 Aws S3
     */
    private fun uploadToAws(size: Int, path: String, duration: Long) {
        val uuid = if (userInfo != null) userInfo!!.uuid else "uuid"
        // The key is built only when none exists, so a retry of the same recording uploads to the
        // same key. A NullPointerException while building the key ends the upload with no message.
        if (TextUtils.isEmpty(uploadKey)) {
            EventTracker.track(context, "6001")
            val message = Message()
            message.what = 19
            message.obj = progressText
            handler.sendMessage(message)
            try {
                uploadKey = ApiEndpoints.buildAudioPath(uuid, topicType, topicNum, size, duration)
            } catch (e: NullPointerException) {
                return
            }
        }
        recordDuration = duration
        elapsedMs = 0
        // From here progressTimer sends message 18 every second, which lets the slow-upload hint
        // appear after 10 s.
        progressTimer = Timer()
        progressTimer!!.schedule(object : TimerTask() {
            override fun run() {
                handler.sendEmptyMessage(18)
            }
        }, 0L, 1000L)
        val uploadStartTime = System.currentTimeMillis()
        // awsUtils and its listener are created on the first upload and reused. On success the
        // listener stores the URL that the service returns, whereas the Aliyun path builds its own
        // URL.
        if (awsUtils == null) {
            awsUtils = AWSS3Utils(context, object : AwsUpLoadListener {
                override fun success(path: String) {
                    this@LoopTestActivity.uploadUrl = path
                    uploadSuccess = true
                    saveUploadLog(size, (System.currentTimeMillis() - uploadStartTime).toInt(), true, null)
                    EventTracker.track(context, "6002")
                    handler.sendEmptyMessage(21)
                }

                override fun progress(currentSize: Long, totalSize: Long) {
                    if (recording) {
                        return
                    }
                    val message = Message()
                    message.what = 19
                    // Progress is rounded to 2 decimals, and 1.0 is shown as 0.99 until the
                    // success message arrives. For example, 1023 of 1024 bytes rounds to 1.0 and
                    // shows as 0.99 in showPersent's format.
                    val percent = NumberUtilsV2.div(currentSize.toDouble(), totalSize.toDouble(), 2)
                    progressText = NumberUtilsV2.showPersent(if (percent == 1.0) 0.99 else percent)
                    message.obj = progressText
                    handler.sendMessage(message)
                }

                override fun failed(cause: Exception?) {
                    // A failure counts one more retry for the log and posts message 22.
                    uploadRetryCount++
                    EventTracker.track(context, "6003")
                    handler.sendEmptyMessage(22)
                }

                override fun initFailed() {
                }
            })
        }
        awsUtils?.upDate(path, uploadKey!!)
    }

    private fun uploadToAliyun(size: Int, path: String, duration: Long) {
        // Takes the endpoint, bucket and region from the logged-in user, else from stored ApeInfo,
        // else null. The OSS client is created once, with the first endpoint and bucket it sees.
        val endPoint: String?
        val bucketName: String?
        val region: String?
        if (userInfo == null) {
            val apeInfo = SPUtils.getApeInfo(context)
            if (apeInfo != null) {
                endPoint = apeInfo.endpoint
                bucketName = apeInfo.bucket
                region = apeInfo.region
            } else {
                region = null
                endPoint = null
                bucketName = null
            }
        } else {
            endPoint = userInfo!!.endpoint
            bucketName = userInfo!!.bucket
            region = userInfo!!.region
        }
        if (alyossUtils == null) {
            alyossUtils = AliyuOssUtils(context, endPoint, bucketName, 1)
        }
        if (TextUtils.isEmpty(uploadKey)) {
            EventTracker.track(context, "6001")
            val message = Message()
            message.what = 19
            message.obj = progressText
            handler.sendMessage(message)
            try {
                uploadKey = ApiEndpoints.buildAudioPath(userInfo!!.uuid, topicType, topicNum, size, duration)
                val host = if (TextUtils.isEmpty(region)) "" else "${alyossUtils?.bucketName}."
                uploadUrl = "https://" + host + alyossUtils?.getEndPoint() + "/" + uploadKey
            } catch (e: NullPointerException) {
                handler.sendEmptyMessage(22)
                return
            }
        }
        recordDuration = duration
        elapsedMs = 0
        progressTimer = Timer()
        progressTimer!!.schedule(object : TimerTask() {
            override fun run() {
                handler.sendEmptyMessage(18)
            }
        }, 0L, 1000L)
        val uploadStartTime = System.currentTimeMillis()
        alyossUtils?.upLoadFile(uploadKey, path, (if (userInfo == null) 103424L else userInfo!!.part_size.toLong()), object : AliyunProcessListener {
            // On success the file is fetched once from each prefetch node, the log is filled and
            // message 21 submits the score.
            override fun success() {
                uploadSuccess = true
                prefetchAudio(uploadKey!!)
                saveUploadLog(size, (System.currentTimeMillis() - uploadStartTime).toInt(), true, null)
                EventTracker.track(context, "6002")
                handler.sendEmptyMessage(21)
            }

            // A failure counts a retry and logs the service error code, message and request id.
            override fun failed(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                uploadRetryCount++
                saveUploadLog(size, (System.currentTimeMillis() - uploadStartTime).toInt(), false, serviceException)
                EventTracker.track(context, "6003")
                handler.sendEmptyMessage(22)
            }

            override fun getProcess(currentSize: Long, totalSize: Long) {
                if (recording) {
                    return
                }
                val message = Message()
                message.what = 19
                val percent = NumberUtilsV2.div(currentSize.toDouble(), totalSize.toDouble(), 2)
                progressText = NumberUtilsV2.showPersent(if (percent == 1.0) 0.99 else percent)
                message.obj = progressText
                handler.sendMessage(message)
            }

            override fun failed() {
            }
        })
    }

    /**
     * 上传成功后在各预取节点拉取一次文件
     */
    private fun prefetchAudio(key: String) {
        // Reads the prefetch nodes from the user, else from ApeInfo; a missing or empty list does
        // nothing. Each node gets its own client that requests the key once.
        val list: List<ApeuniInfo.Prefetch>? = if (userInfo == null) {
            if (SPUtils.getApeInfo(context) == null) null else SPUtils.getApeInfo(context).prefetch
        } else {
            userInfo!!.prefetch
        }
        if (list != null && list.size > 0) {
            for (prefetch in list) {
                AliyuOssUtils(context, prefetch.endpoint, prefetch.bucket).getObject(key)
            }
        }
    }

    /**
     * Fills processLogs, which messages 20 and 22 send through the presenter. It returns without
     * logging when no OSS client exists or no user is loaded, which covers S3 uploads that never
     * created alyossUtils. The error fields stay null on success.
     */
    private fun saveUploadLog(size: Int, time: Int, success: Boolean, exception: ServiceException?) {
        if (alyossUtils == null || userInfo == null) {
            return
        }
        if (processLogs == null) {
            processLogs = ProcessLogsInfo()
        }
        processLogs?.setSize(size)
        processLogs?.setTime(time)
        processLogs?.setRetry(uploadRetryCount)
        processLogs?.setSuccess(success)
        processLogs?.setEndpoint(if (alyossUtils == null) "" else alyossUtils!!.getEndPoint())
        processLogs?.setFilename(uploadKey)
        processLogs?.setCountry(userInfo!!.country)
        processLogs?.setNickname(userInfo!!.nickname)
        processLogs?.setErrCode(exception?.errorCode)
        processLogs?.setErrMsg(exception?.rawMessage)
        processLogs?.setRequestId(exception?.requestId)
    }

    /**
     * Creates the log if needed, then stores the exception text as the error message and its stack
     * trace as JSON in the error-code field.
     */
    private fun recordError(e: Exception) {
        if (processLogs == null) {
            processLogs = ProcessLogsInfo()
        }
        processLogs?.setErrMsg(e.toString())
        processLogs?.setErrCode(Gson().toJson(e.stackTrace))
    }

    /**
     * 音频上传操作（根据配置选择 aws s3 或 aliyun oss）
     */
    private fun uploadRecording(size: Int, path: String, duration: Long) {
        val apeInfo = SPUtils.getApeInfo(context)
        // Uses S3 only when the stored ApeInfo has type "s3"; any other or missing config goes to
        // Aliyun OSS.
        if (apeInfo != null && !TextUtils.isEmpty(apeInfo.type) && "s3" == apeInfo.type) {
            uploadToAws(size, path, duration)
        } else {
            uploadToAliyun(size, path, duration)
        }
    }

    /**
     * Prepares the screen for current: it hides every optional block, clears the inputs, sets
     * questionId from current and rearms firstPlay. It then shows the blocks for topicType and
     * starts the prompt audio where there is one. It always ends by starting the preparation
     * countdown, which sends message 23 every second after 500 ms.
     */
    private fun resetQuestionViews() {
        binding?.scrollerView?.scrollTo(0, 0)
        binding?.relativeSecond?.visibility = View.GONE
        binding?.textFirst?.visibility = View.GONE
        binding?.gridLayout?.visibility = View.GONE
        binding?.fillBlankView?.visibility = View.GONE
        binding?.relativeFirst?.visibility = View.GONE
        binding?.linearSecond?.visibility = View.GONE
        binding?.linearFirst?.visibility = View.GONE
        binding?.relativeFirst?.visibility = View.GONE
        binding?.viewFourth?.visibility = View.GONE
        binding?.textSixth?.visibility = View.GONE
        binding?.textSeventh?.visibility = View.GONE
        binding?.recycleFirst?.visibility = View.GONE
        binding?.recycleSecond?.visibility = View.GONE
        binding?.textTenth?.visibility = View.GONE
        binding?.textThird?.text = ColorPalette.topicHint(topicType)
        binding?.scrollerView?.setBackgroundResource(R.color.color_gray_20_000)
        binding?.linearSecond?.setPadding(DensityUtil.dp2px(16f), DensityUtil.dp2px(8f), DensityUtil.dp2px(16f), 0)
        binding?.gridLayout?.removeAllViews()
        binding?.inputText?.setText("")
        val layoutParams = binding?.viewThird?.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = DensityUtils.dp2px(context, 200f)
        binding?.viewThird?.setLayoutParams(layoutParams)
        answerText = null
        questionId = current?.id
        // The polling thread starts before the audio loads so it can react to playPending.
        startProgressThread(topicType)
        firstPlay = true
        if (CheckUtils.isTablet(context)) {
            val tabletLayoutParams = binding?.imageFourth?.layoutParams
            if (tabletLayoutParams != null) {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so on tablets the image keeps its own
                // width.
                tabletLayoutParams.width = -2
            }
            binding?.imageFourth?.setLayoutParams(tabletLayoutParams)
        }

        binding?.imageSecond?.setImageResource(R.drawable.ic_redio_start)
        when (topicType) {
            "retell_lectures", "ptea_respond_situations", "respond_situations", "summarize_group_discussions" -> {
                // The two response types also show the situation text. Any of these four types
                // with an image_url also shows the image with no top margin.
                if (topicType == "ptea_respond_situations" || topicType == "respond_situations") {
                    binding?.textFirst?.visibility = View.VISIBLE
                    binding?.textFirst?.text = current?.text
                }
                binding?.imageFirst?.setImageResource(R.drawable.ic_record_speack)
                binding?.relativeSecond?.visibility = View.VISIBLE
                playAudioUrl(audioUrl)
                if (!TextUtils.isEmpty(current?.image_url)) {
                    binding?.relativeFirst?.visibility = View.VISIBLE
                    val imageParams = binding?.imageFourth?.layoutParams as RelativeLayout.LayoutParams
                    imageParams.topMargin = 0
                    binding?.imageFourth?.setLayoutParams(imageParams)
                    imageUrl = current?.image_url
                    ImageManager.loadImageDetail(context, current?.image_url, binding?.imageFourth, R.mipmap.default_banner)
                }
            }
            "describe_images" -> {
                binding?.imageFirst?.setImageResource(R.drawable.ic_record_speack)
                binding?.relativeFirst?.visibility = View.VISIBLE
                val imageParams = binding?.imageFourth?.layoutParams as RelativeLayout.LayoutParams
                imageParams.topMargin = DensityUtils.dp2px(context, 24f)
                binding?.imageFourth?.setLayoutParams(imageParams)
                imageUrl = current?.image_url
                ImageManager.loadImageDetail(context, current?.image_url, binding?.imageFourth, R.mipmap.default_banner)
            }
            "read_alouds" -> {
                binding?.textFirst?.text = current?.text
                binding?.imageFirst?.setImageResource(R.drawable.ic_record_speack)
                binding?.relativeSecond?.visibility = View.GONE
                binding?.textFirst?.visibility = View.VISIBLE
            }
            "repeat_sentences" -> {
                binding?.imageFirst?.setImageResource(R.drawable.ic_record_speack)
                binding?.relativeSecond?.visibility = View.VISIBLE
                binding?.textTenth?.visibility = View.VISIBLE
                binding?.textTenth?.text = accentName
                playAudioUrl(audioUrl)
            }
            "answer_questions" -> {
                binding?.imageFirst?.setImageResource(R.drawable.ic_record_speack)
                binding?.relativeSecond?.visibility = View.VISIBLE
                playAudioUrl(audioUrl)
            }
            "wfds" -> {
                binding?.imageFirst?.setImageResource(R.drawable.ic_topic_done)
                binding?.relativeSecond?.visibility = View.VISIBLE
                binding?.linearFirst?.visibility = View.VISIBLE
                binding?.textTenth?.visibility = View.GONE
                playAudioUrl(audioUrl)
                // wfds opens the keyboard after 100 ms through message 32 and focuses the answer
                // box.
                handler.sendEmptyMessageDelayed(32, 100L)
                binding?.inputText?.requestFocus()
            }
        }
        startCountdown(topicType)
        // For later questions, the answer-id observer has already cancelled the previous
        // countdownTimer before loadNextQuestion reaches here.
        countdownTimer = Timer()
        countdownTimer!!.schedule(object : TimerTask() {
            override fun run() {
                handler.sendEmptyMessage(23)
            }
        }, 500L, 1000L)
    }

    /**
     * Only the types that play prompt audio get the polling thread, and the isAlive check keeps it
     * to a single thread across questions.
     */
    private fun startProgressThread(type: String) {
        when (type) {
            "retell_lectures", "ptea_respond_situations", "repeat_sentences", "answer_questions", "wfds", "respond_situations", "summarize_group_discussions" -> {
            }
            else -> return
        }
        if (progressThread?.isAlive == true) return
        progressThread = Thread(PlaybackProgressRunnable())
        progressThread?.start()
    }

    private fun registerKeyboardListener() {
        // While the soft keyboard is open the record button is hidden; when the keyboard closes
        // the button returns and the fill-blank input row hides.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height > 0) {
                binding?.imageFirst?.visibility = View.GONE
            } else {
                binding?.imageFirst?.visibility = View.VISIBLE
                inputLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Handles each post-audio tick. Preparation types show the remaining time and count down.
     * repeat_sentences drops below 0 on its single tick. Every other type shows elapsed time and
     * counts up by 1000 per tick, so that counter never ends the timer.
     */
    private fun onCountdownStart(type: String) {
        inPreparation = false
        if (timerNum < 0) timerNum = 0
        when (type) {
            "retell_lectures", "ptea_respond_situations", "summarize_group_discussions", "respond_situations" -> {
                binding?.textNinth?.text = String.format(getString(R.string.tv_please_prepare), DateUtils.timeStampToDateStr(
                    timerNum.toLong(), DateUtils.FORMAT_MM_SS, true))
                timerNum -= 1000
            }
            "repeat_sentences" -> timerNum -= 1000
            else -> {
                binding?.textNinth?.text = String.format(getString(R.string.tv_have_used_time), DateUtils.timeStampToDateStr(
                    timerNum.toLong(), DateUtils.FORMAT_MM_SS, true))
                timerNum += 1000
            }
        }
    }

    /**
     * Starts the beep and recording once the post-audio preparation runs out; repeat_sentences
     * skips this while a popup is open.
     */
    private fun onPromptStart(type: String) {
        when (type) {
            "repeat_sentences" -> {
                if (recordPopup != null && recordPopup!!.isShow()) return
                playBeepAndRecord()
            }
            "retell_lectures", "ptea_respond_situations", "summarize_group_discussions", "respond_situations" -> playBeepAndRecord()
        }
    }

    /**
     * Loads url into the shared player with playWhenReady false, so sound starts only through the
     * polling thread, a seek or the play button. http: is rewritten to https:. Each call resets
     * the retries and readData and swaps the old listener for a new one, so events are handled
     * once.
     */
    private fun playAudioUrl(url: String?) {
        if (TextUtils.isEmpty(url)) return
        binding?.seekBar?.setProgress(0)
        playerRetryCount = 0
        readData = true
        if (player == null) {
            player = SimpleExoPlayer.Builder(context).build()
        } else {
            if (player!!.isPlaying) {
                player?.stop()
            }
        }
        val mediaItem = MediaItem.fromUri(url!!.replace("http:", "https:"))
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.setPlayWhenReady(false)
        playerListener?.let { player?.removeListener(it) }
        playerListener = object : Player.EventListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                trackingProgress = isPlaying
            }

            // 当播放状态改变时调用此方法
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // The first ready state arms autoplay, and every ready state updates the duration
                // text and the seek bar maximum.
                if (playbackState == Player.STATE_READY) {
                    if (readData) {
                        autoPlay = true
                        playPending = true
                        readData = false
                    }
                    binding?.textEighth?.text = DateUtils.timeStampToDateStr(player!!.duration, DateUtils.FORMAT_MM_SS, true)
                    binding?.seekBar?.setMax(player!!.duration.toInt())
                } else if (playbackState == Player.STATE_ENDED) {
                    // Only the first end of a question's audio starts the post-audio countdown;
                    // later replays only reset the button and mark the track for rewinding.
                    if (firstPlay) {
                        firstPlay = false
                        //完成了再开始倒数
                        startCountdownTimer(topicType)
                    }
                    seek = true
                    binding?.imageSecond?.setImageResource(R.drawable.ic_redio_start)
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                // Prepares again after an error, up to 3 times per loaded url; the count resets on
                // the next playAudioUrl call.
                if (playerRetryCount < 3) {
                    player?.prepare()
                    playerRetryCount++
                }
            }

            override fun onPositionDiscontinuity(reason: Int) {
                super.onPositionDiscontinuity(reason)
                // Playback resumes after a seek, which is how the rewind in onPlayToggle plays
                // again.
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    player?.play()
                    binding?.imageSecond?.setImageResource(R.drawable.ic_redio_stop)
                }
            }
        }
        player?.addListener(playerListener!!)
        // Dragging pauses playback and releasing seeks, and the seek discontinuity then resumes
        // playback.
        binding?.seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding?.textEighth?.text = DateUtils.timeStampToDateStr(progress.toLong(), DateUtils.FORMAT_MM_SS, true)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (player != null && player!!.isPlaying) {
                    player?.pause()
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (player != null) {
                    player?.seekTo(seekBar.progress.toLong())
                }
            }
        })
    }

    private fun onImageClick(view: View) {
        // Does nothing without an image; otherwise it opens the image viewer with imageUrl under
        // IMAGED_URL.
        if (TextUtils.isEmpty(imageUrl)) {
            return
        }
        val bundle = Bundle()
        bundle.putSerializable("IMAGED_URL", imageUrl)
        savedBundle = bundle
        AppNavigator.openImageDetail(context, bundle)
    }

    private fun onImageClickAlt(view: View) {
        // Same viewer action as onImageClick, bound to the other image view.
        if (TextUtils.isEmpty(imageUrl)) {
            return
        }
        val bundle = Bundle()
        bundle.putSerializable("IMAGED_URL", imageUrl)
        savedBundle = bundle
        AppNavigator.openImageDetail(context, bundle)
    }

    /**
     * Pauses when playing. Otherwise it rewinds an ended track, after which the seek listener
     * plays it, or resumes once the audio has been ready. The stop icon is shown in every
     * non-playing case, even if nothing started.
     */
    private fun onPlayToggle(view: View) {
        if (player != null) {
            if (player!!.isPlaying) {
                player!!.pause()
                binding?.imageSecond?.setImageResource(R.drawable.ic_redio_start)
            } else {
                if (seek) {
                    player?.seekTo(0L)
                    seek = false
                } else if (autoPlay) {
                    player!!.play()
                }
                binding?.imageSecond?.setImageResource(R.drawable.ic_redio_stop)
            }
        }
    }

    /**
     * For recording types, pte_a users go straight to startRecording and others hear the beep
     * first; every other type submits the typed answer.
     */
    private fun onRecordButtonClick(view: View) {
        when (topicType) {
            "retell_lectures", "ptea_respond_situations", "read_alouds", "describe_images", "repeat_sentences", "answer_questions", "respond_situations", "summarize_group_discussions" -> {
                if ("pte_a" == examType) {
                    startRecording()
                } else {
                    if (recordPopup != null && recordPopup!!.isShow()) {
                        return
                    }
                    playBeepAndRecord()
                }
            }
            else -> submitTypedAnswer()
        }
    }

    /**
     * Only wfds sends the typed text; other non-recording types submit a null answer.
     * recordDuration stays 0 unless an upload set it.
     */
    private fun submitTypedAnswer() {
        progressText = "0%"
        answerText = if (topicType == "wfds") {
            binding?.inputText?.text.toString()
        } else {
            null
        }
        questionId?.let { id ->
            viewModel?.submitScore(topicType, id.toString(), answerText, recordDuration.toString())
        }
    }

    /**
     * Blank or whitespace-only input shows a toast. Otherwise the text goes into the fill-blank
     * view at answerIndex, and the input row and keyboard close.
     */
    private fun onSubmitAnswer(view: View) {
        val content = answerEdit.text.toString()
        if (TextUtils.isEmpty(content.trim { it <= ' ' })) {
            toastUtils.shortToast(getString(R.string.tv_please_input_the_answer))
            return
        }
        binding?.fillBlankView?.setInputAnswer(content, answerIndex)
        answerEdit.setText("")
        inputLayout.visibility = View.GONE
        toggleKeyboard(false)
    }

    private fun onAnswerHintClick(view: View) {
        showAccentPopup(binding?.textTenth!!)
    }

    /**
     * Lists each accent of the current question plus a "random" entry; without stream URLs no
     * popup opens. The popup object is reused.
     */
    private fun showAccentPopup(view: View) {
        if (streamUrls != null && !streamUrls!!.isEmpty()) {
            if (pointEntities == null) {
                pointEntities = ArrayList()
            } else {
                pointEntities?.clear()
            }
            for (bean in streamUrls!!) {
                pointEntities?.add(PointEntity(bean.accent_name, bean.url))
            }
            pointEntities?.add(PointEntity(context.getString(R.string.tv_radom), "random"))
            if (buttonPopup == null) {
                buttonPopup = ButtonPopupwindow()
            }
            buttonPopup?.showPupWindow(context, view, (view.width - DensityUtils.dp2px(context, 16f)), 0, pointEntities,
                context.resources.getColor(R.color.color_gray_11), 12, true) { entity -> onAccentSelected(entity) }
        }
    }

    /**
     * Reloads the saved settings before changing them, so other saved fields are kept, then stores
     * the accent under stream_<topicType>. The choice applies from the next question, since
     * selectAccent runs in loadNextQuestion, but the label updates at once.
     */
    private fun onAccentSelected(entity: PointEntity) {
        val savedJson = SPUtils.getDatas(context, "other_file", Context.MODE_PRIVATE, "stream_$topicType")
        if (!TextUtils.isEmpty(savedJson)) {
            loopSaveInfo = Gson().fromJson(savedJson, LoopSaveInfo::class.java)
        }
        if (loopSaveInfo == null) {
            loopSaveInfo = LoopSaveInfo()
        }
        if ("random" == entity.type) {
            loopSaveInfo?.setAccent_name("random")
        } else {
            loopSaveInfo?.setAccent_name(entity.text)
        }
        val dataMap = HashMap<String, String>()
        dataMap["stream_$topicType"] = Gson().toJson(loopSaveInfo)
        SPUtils.saveDatas(Utils.context, "other_file", Context.MODE_PRIVATE, dataMap)
        binding?.textTenth?.text = entity.text
    }

    /**
     * Builds a new loading dialog on each call and replaces loadingDialog; a BadTokenException
     * from a closing window is caught.
     */
    fun showRecordingDialog() {
        loadingDialog = LoadingDialog.LoadingDialogBuilder()
            .setContext(this)
            .create()
        try {
            if (!isFinishing) {
                loadingDialog?.show()
            }
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the polling loop, drops queued handler messages and stops the player. It then releases
     * both players on the UI thread through a posted runnable, which runs after the current
     * main-thread work.
     */
    private fun releaseResources() {
        threadRunning = false
        handler.removeCallbacksAndMessages(null)
        playbackHandler.removeCallbacksAndMessages(null)
        player?.stop()
        Thread {
            runOnUiThread {
                player?.release()
                player = null
                beepPlayer?.release()
                beepPlayer = null
            }
        }.start()
        try {
            recordPopup?.dismiss()
            recordPopup = null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        processLogs = null
        answerRanges?.clear()
        answerRanges = null
        hiwList?.clear()
        hiwList = null
        countdownTimer?.cancel()
        countdownTimer = null
        progressTimer?.cancel()
        progressTimer = null
    }

    @SuppressLint("SetTextI18n")
    private fun loadNextQuestion() {
        if (questions != null) {
            if (questionIndex > questions!!.size - 1) {
                val bundle = Bundle()
                bundle.putSerializable("LOOP_ANSWERS", answerList)
                if (!loopSelectNum) {
                    // Without LOOP_SELECT_NUM, the param's topic number becomes the last
                    // question's num.
                    fillInViewOne?.setTopicNum(topicNum)
                }
                bundle.putSerializable("INTENT_PARAM", fillInViewOne)
                savedBundle = bundle
                AppNavigator.openLoopResult(context, bundle)
                appManager.finishActivity(this)
                appManager.finishActivity(LoopPracticeActivity::class.java)
                return
            }
            if (!questions!!.isEmpty()) {
                current = questions!![questionIndex]
                leftText.text = "${questionIndex + 1}/${questions!!.size}"
                val currentStreamQuestion = current
                if (currentStreamQuestion != null) {
                    topicNum = currentStreamQuestion.num
                    val urls = currentStreamQuestion.audio_urls
                    streamUrls = urls
                    if (urls != null && !urls.isEmpty()) {
                        selectAccent()
                    }
                    resetQuestionViews()
                }
            }
        }
    }

    /**
     * Chooses audioUrl and accentName from streamUrls using the saved accent. "random" picks at
     * random, with the special case below. A named accent takes the first URL with exactly that
     * name. No saved choice, or no match, falls back to the first URL, so streamUrls must not be
     * empty.
     */
    private fun selectAccent() {
        audioUrl = null
        if (loopSaveInfo != null && loopSaveInfo!!.getAccent_name() != null) {
            if ("random" == loopSaveInfo!!.getAccent_name()) {
                val size = streamUrls!!.size
                if (size - 1 > 0) {
                    val lest: ArrayList<StreamUrl> = ArrayList()
                    lest.addAll(streamUrls!!)

                    // With "random" and more than one URL, the first accent whose name contains
                    // "(IN)" or "(in)" is kept only when a draw from 1 to 100 is 3 or less.
                    // Otherwise a remaining URL is picked by the draw modulo the remaining count:
                    // with 3 URLs and one such accent, a draw of 57 picks the remaining URL at 57
                    // % 2 = 1. Without such an accent, any URL is picked uniformly.
                    var matched = false
                    for (bean in streamUrls!!) {
                        if (bean.accent_name.contains("(IN)") || bean.accent_name.contains("(in)")) {
                            audioUrl = bean.url
                            lest.remove(bean)
                            val nextInt = Random().nextInt(100) + 1
                            if (nextInt > 3) {
                                audioUrl = lest[nextInt % lest.size].url
                            }
                            matched = true
                            break
                        }
                    }
                    if (!matched) {
                        val random = Random().nextInt(size)
                        audioUrl = streamUrls!![random].url
                    }
                } else {
                    try {
                        audioUrl = streamUrls!![0].url
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                }
                // With "random", accentName shows the random label and not the name of the accent
                // that was picked.
                accentName = context.getString(R.string.tv_radom)
            } else {
                audioUrl = streamUrls?.firstOrNull { loopSaveInfo!!.getAccent_name() == it.accent_name }?.url
                accentName = streamUrls?.firstOrNull { loopSaveInfo!!.getAccent_name() == it.accent_name }?.accent_name
            }
        }
        if (TextUtils.isEmpty(audioUrl)) {
            audioUrl = streamUrls!![0].url
            accentName = streamUrls!![0].accent_name
        }
    }

    /**
     * Uploads off the main thread after storing its arguments in mLastPrompt, mRecordTime and
     * mUploadStatus. size is multiplied by 1024 * 1024, so 1.5 becomes 1572864. Any failure is
     * logged and posts message 20.
     */
    internal class ConvertThread(
        private val activity: LoopTestActivity,
        private val size: Double,
        private val name: String?,
        private val recordTime: Long,
    ) : Thread() {
        override fun run() {
            try {
                with(activity) {
                    mUploadStatus = 1024
                    mLastPrompt = name
                    val prompt = name!!
                    mRecordTime = recordTime
                    uploadRecording((size * 1024 * 1024).toInt(), prompt, recordTime)
                }
            } catch (e: Exception) {
                activity.recordError(e)
                activity.handler.sendEmptyMessage(20)
            }
            super.run()
        }
    }


    /**
     * Counts each denial in recordState and, when useToastWhenDenied is set, shows a permission
     * toast; a grant sets isRecordFinished.
     */
    internal class PermissionResultListener(
        private val activity: LoopTestActivity,
        private val useToastWhenDenied: Boolean
    ) : PermissionListener {
        override fun onPermissionDenied(list: ArrayList<String>?) {
            activity.recordState = activity.recordState + 1
            if (useToastWhenDenied && activity.recordState > 0) {
                activity.toastUtils.shortToast(activity.getString(R.string.tv_please_check_your_permissions))
            }
        }

        override fun onPermissionGranted() {
            activity.isRecordFinished = true
        }
    }

    /**
     * Calls uploadRecording again with the values ConvertThread stored, and does nothing if none
     * were stored.
     */
    class StartPlaybackThread(private val activity: LoopTestActivity) : Thread() {
        override fun run() {
            if (activity.mLastPrompt != null) {
                with(activity) {
                    uploadRecording(mUploadStatus, mLastPrompt!!, mRecordTime)
                }
            }
            super.run()
        }
    }
}
