/*
 * Shows one question of a finished mock exam with the learner's answer, its AI score, the comments
 * on that answer and the question's colour-tagged collection state. onCreate reads three intent
 * extras and asks MockAnswerViewModel for the score detail; the observed result passes through
 * bindMockScoreDetail into showDetail, which lays out the question by model class, fills the
 * answer panel and requests comments. Audio questions share one ExoPlayer, driven by a
 * PlaybackProgressTask loop and MessageHandler. Collection changes go out through
 * LoopCollectionViewModel and come back via LiveData and RxBus, and updateCollectionState redraws
 * the icon from data.
 */
package com.rennevio.ui.mock.view.activity

import analytics.EventTracker
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import contract.AnswerSubmitCallback
import com.rennevio.R
import com.rennevio.databinding.MockScoreDetailActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.community.adapter.CommentAdapter
import com.rennevio.ui.community.entity.CommunityEntity
import com.rennevio.ui.community.entity.CommunityMainEntity
import com.rennevio.ui.looper.viewmodel.LoopCollectionViewModel
import com.rennevio.ui.mock.entity.Answer
import com.rennevio.ui.mock.entity.AnswerChoice
import com.rennevio.ui.mock.entity.Data
import com.rennevio.ui.mock.entity.Detail
import com.rennevio.ui.mock.entity.MockScoreDetail
import com.rennevio.ui.mock.entity.Turth
import com.rennevio.ui.practice.adapter.AnswerAdapter
import com.rennevio.ui.practice.adapter.ChoiceAdapter
import com.rennevio.ui.practice.entity.AnserScoreInfo
import com.rennevio.ui.practice.entity.AnswerEntity
import com.rennevio.ui.practice.entity.CollectionEvent
import com.rennevio.ui.practice.entity.CollectionInfo
import com.rennevio.ui.practice.entity.Components
import com.rennevio.ui.practice.entity.QuestionChoice
import com.rennevio.ui.practice.entity.QuestionIntentParam
import com.rennevio.ui.practice.entity.WfdAnswerInfo
import com.rennevio.ui.practice.entity.WordInfo
import com.rennevio.ui.practice.presenter.WordDetailPresenter
import com.rennevio.utils.CheckUtils
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.ImageManager
import com.rennevio.utils.listener.KeyboardUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.AnswerDetailPupWindow
import com.rennevio.weight.pupwindow.CheckWordPopupWindow
import com.rennevio.weight.pupwindow.MutableOptionPopupwindow
import com.rennevio.weight.pupwindow.PositionPupWindow
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow
import com.rennevio.weight.pupwindow.ShareUIPupwindow
import com.rennevio.weight.pupwindow.adapter.OptionItem
import com.rennevio.weight.pupwindow.entity.OptionEntity
import com.rennevio.weight.pupwindow.entity.PointEntity
import com.rennevio.weight.textfillinview.AnswerRange
import com.rennevio.weight.textfillinview.FillBlankView
import com.branelix.api.ApiConfig
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.rxbus.RxBus
import com.branelix.util.NumberUtilsV2
import com.branelix.util.date.DateUtils
import com.branelix.util.sp.SPUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import app.topic.TopicType
import app.mock.viewmodel.MockAnswerViewModel

/**
 * Implements AnswerSubmitCallback so that WordDetailPresenter, built with this activity in
 * onCreate, can report word lookups and word-book changes back through onWordInfo, onWordAdded and
 * onWordRemoved.
 */
class MockScoreDetailActivity : BaseActivity(), AnswerSubmitCallback {

    /**
     * These lazy findViewById lookups resolve on first access, which happens in initView after
     * setContentView has attached the layout; touching one earlier would find no view and fail on
     * the non-null type.
     */
    private val leftText: TextView by lazy { this.findViewById(R.id.tv_left) }
    private val titleText: TextView by lazy { this.findViewById(R.id.tv_title) }
    private val leftLayout: RelativeLayout by lazy { this.findViewById(R.id.rl_left) }
    /**
     * Model class of the shown question, set in showDetail; openWordPopup asserts it is non-null
     * and passes it to every word lookup, and openTopicDetail sends it as TOPIC_TYPE.
     */
    private var topicType: String? = null
    private val inputLayout: LinearLayout by lazy { this.findViewById(R.id.rl_input) }
    private val inputEditText: EditText by lazy { this.findViewById(R.id.et_input) }
    private val sendIcon: ImageView by lazy { this.findViewById(R.id.iv_send) }
    private val commentTitleText: TextView by lazy { this.findViewById(R.id.tv_comment_title) }
    private val collectionIcon: ImageView by lazy { this.findViewById(R.id.iv_collection) }
    private val collectionLayout: LinearLayout by lazy { this.findViewById(R.id.ll_collection) }
    private val collectionContainer: RelativeLayout by lazy { this.findViewById(R.id.rl_coll) }
    private val yellowCollectText: TextView by lazy { this.findViewById(R.id.iv_collect_yellow) }
    private val redCollectText: TextView by lazy { this.findViewById(R.id.iv_collect_red) }
    private val greenCollectText: TextView by lazy { this.findViewById(R.id.iv_collect_green) }
    private val blueCollectText: TextView by lazy { this.findViewById(R.id.iv_collect_blue) }
    private val cancelText: TextView by lazy { this.findViewById(R.id.iv_collect_cancel) }
    private val cancelAllText: TextView by lazy { this.findViewById(R.id.iv_collect_cancel_all) }
    /**
     * True only when the answer's score_status is ai_completed; it decides whether tapping the
     * answer opens the result page or the audio popup, and whether writing answers show the
     * score-detail row.
     */
    private var isAiScored = false
    /**
     * Copied from data.num in showDetail; used in share texts and navigation bundles, and
     * onShareClick asserts it is non-null.
     */
    private var questionNum: Int? = null
    /**
     * Built on first use in preparePlayer and reused for later media; releasePlayer releases it on
     * the UI thread and sets it back to null.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Kept so preparePlayer can remove the previous listener before adding a new one, which leaves
     * one listener attached to the player.
     */
    private var playerListener: Player.Listener? = null
    private val topLayout: LinearLayout by lazy { this.findViewById(R.id.ll_top) }
    private var mockExamRecordId: Long? = null
    /**
     * Measured once by onGlobalLayout and used as the input bar's bottom margin while the soft
     * keyboard is open; it stays 0 until the visible frame first shrinks.
     */
    private var keyboardHeight = 0
    private var serialNumber: Int? = null
    /**
     * Last visible frame height seen by onGlobalLayout; it starts at 0, so the first layout pass
     * only records a height.
     */
    private var screenHeight = 0
    /**
     * Exam section from the MOCK_TOPIC_TYPE extra, separate from topicType; openAnswerResult and
     * showScorePopup compare it with speaking, writing and wfds.
     */
    private var mockTopicType: String? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Becomes true the first time the player reaches STATE_READY and stays true; until then
     * onPlayButtonClick only swaps the icon and does not call play().
     */
    private var resumeOnReady = false
    @Volatile
    private var resumeRequested = false
    private var imageUrl: String? = null
    /**
     * Ranges built by showFillBlankAnswers and handed to fillBlankView together with the display
     * text.
     */
    private var answerRanges: ArrayList<AnswerRange>? = null
    private var choiceAdapter: ChoiceAdapter? = null
    private var answerItems: ArrayList<AnswerEntity>? = null
    private var answerAdapter: AnswerAdapter? = null
    private var sharePopup: ShareUIPupwindow? = null
    private var answer: Answer? = null
    /**
     * The "total/max" score string, non-null only for AI-scored answers; shareAnswerScore picks
     * the score wording whenever it is non-empty.
     */
    private var scoreText: String? = null
    private var questionIntentParam: QuestionIntentParam? = null
    private var data: Data? = null
    private var recordPopup: RecordVideoPopupwindow? = null
    private var answerDetailPopup: AnswerDetailPupWindow? = null
    private var speedPopup: PositionPupWindow? = null
    /**
     * Playback speed labels from R.array.video_speed, filled by initSpeedOptions in initView and
     * listed by the speed popup.
     */
    private var speedOptions: ArrayList<PointEntity>? = null
    private var binding: MockScoreDetailActivityBinding? = null
    private var mockPresenter: MockAnswerViewModel? = null
    private var commentList: ArrayList<CommunityEntity>? = null
    private var viewModel: LoopCollectionViewModel? = null
    private var commentAdapter: CommentAdapter? = null
    private var optionPopup: MutableOptionPopupwindow? = null
    private var optionList: ArrayList<OptionEntity>? = null
    private var deleteDialog: ToastDialogV2? = null
    /**
     * Time of the last accepted comment submit, used by the one-second guard in
     * onSubmitCommentClick.
     */
    private var lastClickTime: Long = 0
    /**
     * Target comment of the next submit: the adapter's onReply sets it, onCommentInputClick clears
     * it, and submitComment receives it, so null means a top-level comment.
     */
    private var replyToId: Long? = null
    /**
     * True between onPause and onResume; while it is set, MessageHandler will not start playback.
     */
    private var paused = false
    /**
     * Set just before the image preview opens so that the onPause that follows leaves audio
     * playing; onResume clears it.
     */
    private var imageViewerOpen = false
    /**
     * Counts prepare retries after player errors for the current media; capped at three and reset
     * by each preparePlayer call.
     */
    private var retryCount = 0
    @Volatile
    private var progressLoopActive = true

    /**
     * Created while the activity is constructed on the main thread, so its messages run there; it
     * carries playback positions and the start signal from the worker loop.
     */
    private val messageHandler: MessageHandler = MessageHandler(this)
    private var cancelAllDialog: ToastDialogV2? = null
    /**
     * Limits the auto-start to the first STATE_READY after a preparePlayer call, so later ready
     * states, such as after a seek, do not request it again.
     */
    private var playbackStartPending = true
    /**
     * Mirrors whether the icon shows a collected state; showCollectionPanel uses it to show or
     * hide the two cancel options.
     */
    private var isCollected = false
    /**
     * Colour last chosen in the panel; handleCollectionInfo copies it onto data once the collect
     * request returns.
     */
    private var collectionTag: String? = null
    private var wordPopup: CheckWordPopupWindow? = null
    private var wordPresenter: WordDetailPresenter? = null


    /**
     * Runs on its own thread and ticks every 100 ms until progressLoopActive turns false. On each
     * tick it forwards a pending start request, then hops to the UI thread to read the player;
     * while the player plays, it sends the position in milliseconds as the message code.
     * showL2Tail, showL4Tail, hiws and l_fib each start one such thread.
     */
    inner class PlaybackProgressTask : Runnable {
        override fun run() {
            while (progressLoopActive) {
                try {
                    // A pending start request becomes message -1, which MessageHandler treats as
                    // the start signal; the flag is cleared right after, so each request is sent
                    // once.
                    if (resumeRequested) {
                        messageHandler.sendEmptyMessageDelayed(-1, 0L)
                        resumeRequested = false
                    }
                    // The player is only read inside runOnUiThread, on the thread that built it,
                    // and never from this worker thread.
                    runOnUiThread {
                        if (player != null && player!!.isPlaying) {
                            messageHandler.sendEmptyMessage(player!!.currentPosition.toInt())
                        }
                    }

                    // The 100 ms pause sets how often the seek bar and time label move; any
                    // exception in the tick is printed and the loop carries on.
                    Thread.sleep(100L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Holds the activity weakly, so messages still queued after the screen is gone do nothing and
     * do not keep it alive. Code -1 starts playback; any other code is a position in milliseconds.
     */
    class MessageHandler(activity: MockScoreDetailActivity) : Handler() {
        private val activityRef: WeakReference<*> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get() as MockScoreDetailActivity?
            if (activity != null) {
                if (msg.what == -1) {
                    // start playback once the player is ready, unless the screen is paused
                    if (activity.player != null && !activity.paused) {
                        activity.player?.play()
                        activity.binding?.ivPlay?.setImageResource(R.drawable.ic_redio_stop)
                    }
                } else {
                    // For example, code 65000 moves the bar to 65000, where max is the duration in
                    // ms, and shows 65000 ms through FORMAT_MM_SS.
                    activity.binding?.sbAudio?.progress = msg.what
                    activity.binding?.tvAudioTime?.text =
                        DateUtils.timeStampToDateStr(msg.what.toLong(), DateUtils.FORMAT_MM_SS, true)
                }
            }
        }
    }

    private fun showFragment(@IdRes containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    /**
     * Makes each whitespace-separated word of text its own black, non-underlined ClickableSpan
     * that opens the word popup. Offsets advance by word length plus one, so they match the text
     * when every gap is one character: "go home" gives spans 0–2 and 3–7. Empty text leaves the
     * view untouched, and LinkMovementMethod lets the spans receive taps.
     */
    private fun setClickableText(view: TextView?, text: String) {
        if (!TextUtils.isEmpty(text)) {
            val spannableString = SpannableStringBuilder(text)
            // dropLastWhile removes empty strings at the end of the split, such as those produced
            // by trailing whitespace.
            val words = text.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var length = 0

            for (i in words.indices) {
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openWordPopup(words[i], false)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.setColor(context.getResources().getColor(R.color.color_black))
                        ds.isUnderlineText = false
                    }
                }, length, length + words[i].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                length += words[i].length + 1
            }
            if (view != null) {
                view.setMovementMethod(LinkMovementMethod.getInstance())
                view.setText(spannableString)
            }
        }
    }

    /**
     * Maps the exam section or question model class to an answer-detail type. Speaking wins over
     * any model class, and a class outside the listed ones returns without navigating. answerId
     * must parse as a Long, since it is converted before it goes into the bundle.
     */
    private fun openAnswerResult(
        answerId: String,
        modelClass: String?
    ) {
        var type = ""
        if ("speaking" == mockTopicType) {
            type = "TOP_SPEAKING"
        } else if ("writing" == mockTopicType || "ssts" == modelClass || "core_ssts" == modelClass) {
            type = "TOP_WRITING"
        } else if ("wfds" == modelClass) {
            type = "TOP_WFDS"
        } else {
            return
        }
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(answerId)) {
            bundle = Bundle()
            bundle.putSerializable("DETAIL_NUM", questionNum)
            bundle.putSerializable("DETAIL_ANSWER_ID", answerId.toLong())
            bundle.putSerializable("DETAIL_QUESTION_TYPE", type)
            AppNavigator.toAnswerDetail(context, bundle)
        }
    }

    /**
     * Plays back a recorded answer in RecordVideoPopupwindow. Every button callback is empty, so
     * none of its events reach this activity. The popup is kept in recordPopup so that onPause and
     * releaseResources can reach it, and errors during construction or display are printed and
     * ignored.
     */
    private fun showAudioPopup(url: String) {
        try {
            val popupwindow = RecordVideoPopupwindow(
                context,
                url,
                103,
                object : RecordVideoPopupwindow.BtnClickListener {
                    override fun cancel() {
                    }

                    override fun confim(type: Int, text: String?, time: Long) {
                    }

                    override fun finishRecord(finished: Boolean) {
                    }

                    override fun shoiceSpeed() {
                    }

                    override fun showDetail(components: Components) {
                    }
                },
                false
            )
            recordPopup = popupwindow
            popupwindow.showPup(binding?.tvPractice)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the reference list in a fixed order (answer text, explanation, transcript, exam
     * note), skipping empty fields, and tags each item with the code AnswerAdapter receives. A
     * non-empty list shows layoutOne with a fresh adapter whose word taps go to
     * onAnswerWordTapped. An empty list hides it, and a null bean leaves the list empty and the
     * visibility unchanged.
     */
    private fun setAnswerItems(bean: Data?) {
        answerItems = ArrayList<AnswerEntity>()
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.answer_in_text)) {
                answerItems?.add(AnswerEntity(context, 51, bean.answer_in_text))
            }
            if (!TextUtils.isEmpty(bean.explanation_in_locale)) {
                answerItems?.add(AnswerEntity(context, 52, bean.explanation_in_locale))
            }
            if (!TextUtils.isEmpty(bean.transcript)) {
                answerItems?.add(AnswerEntity(context, 54, bean.transcript))
            }
            if (!TextUtils.isEmpty(bean.exam_note)) {
                answerItems?.add(AnswerEntity(context, 53, bean.exam_note))
            }

            if (answerItems!!.size > 0) {
                binding?.layoutOne?.visibility = View.VISIBLE
                binding?.recycleViewOne?.setLayoutManager(LinearLayoutManager(context))
                binding?.recycleViewOne?.adapter =
                    AnswerAdapter(
                        context,
                        answerItems,
                        false
                    ) { text: String? -> this.onAnswerWordTapped(text) }
                        .also { answerAdapter = it }
            } else {
                binding?.layoutOne?.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the score popup, with one popup code for wfds sections and another otherwise. Confirm
     * with type 17 shares the score when question number and answer are known. The speed callback
     * opens a list whose pick goes to recordPopup, the detail callback opens
     * AnswerDetailPupWindow, and cancel empties flPopupContainer.
     */
    fun showScorePopup(scoreInfo: AnserScoreInfo) {
        try {
            val popupwindow = RecordVideoPopupwindow(
                context,
                if ("wfds" == mockTopicType) 105 else 112,
                scoreInfo,
                object : RecordVideoPopupwindow.BtnClickListener {
                    override fun confim(type: Int, text: String?, time: Long) {
                        if (type == 17 && questionNum != null && answer != null) {
                            shareAnswerScore(questionNum!!, answer!!, scoreText)
                        }
                    }

                    override fun shoiceSpeed() {
                        speedPopup = PositionPupWindow()
                        speedPopup?.showPupWindow(
                            context,
                            binding?.tvPractice,
                            false,
                            0,
                            0,
                            speedOptions
                        ) { entity: PointEntity ->
                            if (recordPopup != null) {
                                recordPopup?.choiceSpeed(entity.text)
                            }
                        }
                    }

                    override fun showDetail(components: Components) {
                        answerDetailPopup = AnswerDetailPupWindow()
                        answerDetailPopup?.showPupWindow(
                            context,
                            binding?.tvPractice,
                            components
                        )
                    }

                    override fun cancel() {
                        // The !! requires flPopupContainer to be in the layout; cancel removes
                        // every child it holds.
                        if (binding?.flPopupContainer?.childCount!! > 0) {
                            binding?.flPopupContainer?.removeAllViews()
                        }
                    }

                    override fun finishRecord(finished: Boolean) {
                    }
                })
            recordPopup = popupwindow
            popupwindow.showPup(binding?.tvPractice)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onRecordPaused() {
        recordPopup?.onpause()
    }

    /**
     * Each presenter callback forwards to the open word popup if there is one; with no popup, only
     * the toast appears. Added words are marked with their id, and removal passes -1.
     */
    override fun onWordAdded(wordId: Long, count: Int) {
        toastUtils.shortToast(getString(R.string.tv_word_have_add_to_book))
        wordPopup?.collected(true, wordId)
    }

    override fun onWordRemoved() {
        toastUtils.shortToast(getString(R.string.tv_word_have_remove_book))
        wordPopup?.collected(false, -1L)
    }

    override fun onWordInfo(info: WordInfo?) {
        wordPopup?.showWordDetail(info)
    }

    /**
     * Order matters here. The binding and both view models exist before the observers are
     * registered, and the intent extras are read before loadScoreDetail uses them. The casts to
     * non-null types require MOCK_EXAM_RECORD_ID, MOCK_SERIAL_NUMBER and MOCK_TOPIC_TYPE to be
     * present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MockScoreDetailActivityBinding.inflate(layoutInflater)
        mockPresenter = ViewModelProvider(this).get(MockAnswerViewModel::class.java)
        viewModel = ViewModelProvider(this).get(LoopCollectionViewModel::class.java)
        wordPresenter = WordDetailPresenter(context, this)
        mockExamRecordId = intent?.getSerializableExtra("MOCK_EXAM_RECORD_ID") as Long
        serialNumber = intent?.getSerializableExtra("MOCK_SERIAL_NUMBER") as Int
        mockTopicType = intent?.getSerializableExtra("MOCK_TOPIC_TYPE") as String
        setContentView(binding?.root)
        // The detail arrives asynchronously through the getScoreDetail observer below; LiveData
        // hands its latest value to an observer once it becomes active, so registering after the
        // request still receives it.
        mockPresenter?.loadScoreDetail(serialNumber!!, 1, mockExamRecordId!!, mockTopicType!!)
        mockPresenter?.getScoreDetail()?.observe(this) { detail ->
            bindMockScoreDetail(detail)
        }
        // Each comment payload rebuilds the whole comment section; a null payload is ignored.
        mockPresenter?.getComments()?.observe(this) { entity ->
            if (entity != null) {
                setCommentMode(entity)
            }
        }

        viewModel?.getCollectionInfo()?.observe(this) { info ->
            handleCollectionInfo(info)
        }

        // getCollectResult reports a clear-all; onCollectionCancelled resets the icon whatever
        // value it carries.
        viewModel?.getCollectResult()?.observe(this) { result ->
            onCollectionCancelled(result)
        }

        // initView runs after setContentView so the lazy view lookups and the binding views are
        // attached.
        initView()

        subscribeCollectionEvents()
    }

    /**
     * Connects every click handler and the keyboard listeners. Both image views open the same
     * preview, and the answer row and answer text both route to onAnswerClick.
     */
    fun initView() {
        initSpeedOptions()
        applyStatusBarPaddingDefault(topLayout)
        applyBottomPadding(binding?.llBottom)
        commentTitleText.visibility = View.GONE
        binding?.ivPlay?.setOnClickListener { onPlayButtonClick() }
        leftText.visibility = View.VISIBLE
        titleText.maxWidth = DensityUtils.dp2px(context, 160f)
        leftLayout.setOnClickListener { onBackClick() }
        binding?.ivImage?.setOnClickListener { openImageViewer() }
        binding?.ivZoomImage?.setOnClickListener { openImageViewer() }
        binding?.ivShare?.setOnClickListener { onShareClick() }
        binding?.llMyAnswer?.setOnClickListener { onAnswerClick() }
        binding?.tvAnswerText?.setOnClickListener { onAnswerClick() }
        binding?.tvPractice?.setOnClickListener { openQuestionPractice() }
        sendIcon.setOnClickListener { onSubmitCommentClick() }
        binding?.tvWriteComment?.setOnClickListener { onCommentInputClick() }
        collectionContainer.setOnClickListener { onHideCollectionClick() }
        collectionLayout.setOnClickListener { showCollectionPanel() }
        yellowCollectText.setOnClickListener { onOrangeCollectClick() }
        redCollectText.setOnClickListener { onRedCollectClick() }
        greenCollectText.setOnClickListener { onGreenCollectClick() }
        blueCollectText.setOnClickListener { onBlueCollectClick() }
        cancelText.setOnClickListener { onCancelCollectClick() }
        cancelAllText.setOnClickListener { onCancelAllCollectClick() }
        // Errors from opening practice again are printed, not thrown; the tvPractice click calls
        // the same method without this guard.
        binding?.tvPracticeAgain?.setOnClickListener {
            try {
                openQuestionPractice()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding?.tvTopicDetail?.setOnClickListener { openTopicDetail() }
        setupKeyboardListener()
    }

    /**
     * Receives the soft-keyboard height and only uses its sign. While the keyboard is open, the
     * bottom bars hide and the input bar is lifted by the keyboardHeight measured in
     * onGlobalLayout. When it closes, the input bar itself hides and the bars return. If the
     * keyboard opens before that measurement, the margin is still 0.
     */
    private fun onKeyboardChanged(height: Int) {
        val params = inputLayout.layoutParams as ConstraintLayout.LayoutParams
        if (height > 0) {
            binding?.llBottomActions?.visibility = View.GONE
            binding?.llBottom?.visibility = View.GONE
            params.bottomMargin = keyboardHeight
        } else {
            inputLayout.visibility = View.GONE
            binding?.llBottomActions?.visibility = View.VISIBLE
            binding?.llBottom?.visibility = View.VISIBLE
            params.bottomMargin = 0
        }
        inputLayout.layoutParams = params
    }

    /**
     * Two listeners cooperate here: the global-layout listener measures the keyboard height once,
     * and KeyboardUtils reports show and hide events to onKeyboardChanged.
     */
    private fun setupKeyboardListener() {
        globalLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener { this.onGlobalLayout() }
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        KeyboardUtils.registerSoftInputChangedListener(this) { height: Int ->
            this.onKeyboardChanged(
                height
            )
        }
    }

    /**
     * Clears the input box, then flattens each thread into one list with the lead first and its
     * replies right after: leads A and B, with A having replies a1 and a2, give A, a1, a2, B. Each
     * call builds a new adapter; a null or empty comment list hides the section.
     */
    private fun setCommentMode(entity: CommunityMainEntity) {
        inputEditText.setText(null as CharSequence?)
        if (entity.comments != null && entity.comments.size > 0) {
            binding?.llComments?.visibility = View.VISIBLE
            commentList = ArrayList<CommunityEntity>()
            for (mainEntity in entity.comments) {
                commentList?.add(mainEntity.lead)
                if (mainEntity.replies != null && mainEntity.replies.size > 0) {
                    for (replyEntity in mainEntity.replies) {
                        commentList?.add(replyEntity)
                    }
                }
            }
            binding?.rvComments?.layoutManager = LinearLayoutManager(context)
            commentAdapter = CommentAdapter(
                context,
                commentList,
                object : CommentAdapter.OnCommentActionListener {
                    override fun onLikeChanged(itemId: Long, likeCount: String?, attitude: Boolean) {
                        mockPresenter?.likeComment(itemId, likeCount, attitude)
                    }

                    override fun onCommentMore(position: Int, commentId: Long, isOwn: Boolean) {
                        showCommentMenu(position, commentId, isOwn)
                    }

                    // replyToId stays set until onCommentInputClick clears it, so the next send
                    // goes out as a reply to this comment.
                    override fun onReply(commentId: Long, name: String?) {
                        replyToId = commentId
                        inputLayout.visibility = View.VISIBLE
                        inputEditText.requestFocus()
                        toggleKeyboard(true)
                    }
                },
                true
            )
            binding?.rvComments?.adapter = commentAdapter
        } else {
            binding?.llComments?.visibility = View.GONE
        }
    }

    /**
     * Report is offered for every comment, delete only for the user's own. Any choice dismisses
     * the menu: report navigates with COMMENT_ID, and delete asks for confirmation with the id as
     * a string. The menu is anchored on tvPractice, which must exist.
     */
    private fun showCommentMenu(position: Int, commentId: Long, isOwn: Boolean) {
        optionList = ArrayList<OptionEntity>()
        optionList?.add(
            OptionEntity(
                context.getString(R.string.tv_report_comment),
                "REPORT"
            )
        )
        if (isOwn) {
            optionList
                ?.add(
                    OptionEntity(
                        context.getString(R.string.tv_delete_comment),
                        "DELETE"
                    )
                )
        }
        val popupwindow = MutableOptionPopupwindow(context, optionList, object : OptionItem {
            override fun itemClick(tag: String?) {
                if ("REPORT" == tag) {
                    bundle = Bundle()
                    bundle.putSerializable("COMMENT_ID", commentId)
                    AppNavigator.toReportComment(context, bundle)
                } else if ("DELETE" == tag) {
                    showDeleteCommentDialog(position, "" + commentId)
                }
                if (optionPopup != null) {
                    optionPopup?.dismiss()
                }
            }
        })
        optionPopup = popupwindow
        popupwindow.showPopupWindow(binding?.tvPractice!!)
    }

    /**
     * Loads url into the shared player, building it on first use or stopping it if it is playing,
     * and resets the seek bar, retry count and auto-start flag. A null or empty url does nothing,
     * and every "http:" in it becomes "https:". The listener auto-starts on first readiness,
     * retries failed loads, and resumes after a seek; the seek bar pauses while dragged and seeks
     * on release.
     */
    private fun preparePlayer(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            binding?.sbAudio?.progress = 0
            retryCount = 0
            playbackStartPending = true
            if (player == null) {
                player = SimpleExoPlayer.Builder(context).build()
            } else {
                if (player!!.isPlaying) {
                    player?.stop()
                }
            }
            val mediaItem = MediaItem.fromUri(url!!.replace(
                "http:",
                "https:"
            ))
            player?.setMediaItem(mediaItem)
            player?.prepare()
            // Removing the old listener first keeps a second preparePlayer call from leaving two
            // listeners reacting to the same events.
            playerListener?.let { player?.removeListener(it) }
            playerListener = object : Player.Listener {
                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                    // A retryCount of 0, 1 or 2 allows another prepare, and the fourth error is
                    // left alone, giving three retries per preparePlayer call.
                    if (retryCount < 3) {
                        player?.prepare()
                        retryCount++
                    }
                }

                override fun onPlaybackStateChanged(state: Int) {
                    super.onPlaybackStateChanged(state)
                    when (state) {
                        Player.STATE_ENDED -> {
                            binding?.ivPlay?.setImageResource(R.drawable.ic_redio_start)
                        }

                        Player.STATE_READY -> {
                            // Only the first READY after preparePlayer requests the start: the
                            // worker loop then posts -1, and MessageHandler plays unless the
                            // screen is paused.
                            if (playbackStartPending) {
                                resumeOnReady = true
                                resumeRequested = true
                                playbackStartPending = false
                            }
                            // Duration and seek-bar max are in milliseconds, matching the
                            // positions the worker loop sends; for example, a 95000 ms clip sets
                            // max to 95000.
                            binding?.tvAudioTime?.text = DateUtils.timeStampToDateStr(
                                player?.duration!!,
                                DateUtils.FORMAT_MM_SS, true
                            )
                            binding?.sbAudio?.max = player!!.duration.toInt()
                        }
                    }
                }

                override fun onPositionDiscontinuity(reason: Int) {
                    super.onPositionDiscontinuity(reason)
                    // A user seek, issued from onStopTrackingTouch below, resumes playback and
                    // shows the stop icon even if the player was paused before the drag.
                    if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                        player?.play()
                        binding?.ivPlay
                            ?.setImageResource(
                                R.drawable.ic_redio_stop
                            )
                    }
                }
            }
            player?.addListener(playerListener!!)

            binding?.sbAudio?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Fires for user drags and for the handler's programmatic progress updates alike,
                // so the time label follows the bar in both cases.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    binding?.tvAudioTime
                        ?.setText(
                            DateUtils.timeStampToDateStr(
                                progress.toLong(),
                                DateUtils.FORMAT_MM_SS, true
                            )
                        )
                }

                // Pausing while dragging stops the worker loop from moving the bar under the
                // finger, because it only reports while the player plays.
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    if (player != null) {
                        if (player?.isPlaying!!) {
                            player?.pause()
                        }
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    if (player != null) {
                        player?.seekTo(seekBar.progress.toLong())
                    }
                }
            })
        }
    }

    /**
     * Back with something in flPopupContainer only clears it and dismisses whichever of the record
     * or detail popups is showing; returning false without calling super keeps the screen open for
     * that press. Other keys, and back with an empty container, get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding?.flPopupContainer?.childCount!! > 0) {
                binding?.flPopupContainer?.removeAllViews()
                if (recordPopup != null) {
                    if (recordPopup!!.isShow()) {
                        recordPopup!!.dismiss()
                    }
                }
                if (answerDetailPopup != null) {
                    if (answerDetailPopup!!.isShow()) {
                        answerDetailPopup!!.dismiss()
                    }
                }
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Sets the exam title and shows only the first entry of details.
     */
    private fun bindMockScoreDetail(info: MockScoreDetail) {
        titleText.text = info.record_details.mock_exam_title
        showDetail(info.record_details.details.get(0))
    }

    /**
     * Builds the share link and texts for an answer and opens ShareUIPupwindow. The link embeds
     * the host, answer id, model class and a version that is 2 only when details_version is 2 and
     * 1 otherwise; for example, 3 becomes 1. The short type label defaults to RA for unlisted
     * classes, and the titles mention the score only when scoreText is non-empty.
     */
    private fun shareAnswerScore(
        questionNum: Int,
        answer: Answer,
        scoreText: String?
    ) {
        val audioTitle: String
        val shareTitle: String

        val scoreUrl = String.format(
            context.getString(R.string.tv_audio_url_new),
            ApiConfig.getShareHost(isEnglish),
            answer.id.toString(),
            answer.model_class,
            (if (answer.scores.details_version != 2
            ) 1 else answer.scores.details_version)
        )
        var questionType = "RA"
        when (answer.model_class) {
            "answer_questions" -> questionType = "ASQ"
            "summarize_group_discussions" -> questionType = "SGD"
            "respond_situations" -> questionType = "RTS(C)"
            "ptea_respond_situations" -> questionType = "RTS(A)"
            "describe_images" -> questionType = "DI"
            "ssts" -> questionType = "SST"
            "core_ssts" -> questionType = "SST(C)"
            "retell_lectures" -> questionType = "RL"
            "swts" -> questionType = "SWT"
            "core_swts" -> questionType = "SWT(C)"
            "write_emails" -> questionType = "WE(C)"
            "essays" -> questionType = "WE"
            "repeat_sentences" -> questionType = "RS"
        }
        if (!TextUtils.isEmpty(scoreText)) {
            audioTitle = String.format(context.getString(R.string.tv_audio_ra), scoreText)
            shareTitle = String.format(
                context.getString(R.string.tv_pra_share_score_msg),
                questionType,
                questionNum,
                scoreText,
                scoreUrl
            )
        } else {
            audioTitle = context.getString(R.string.tv_audio_other)
            shareTitle =
                String.format(context.getString(R.string.tv_pra_share_msg), questionType, questionNum, scoreUrl)
        }
        val shareContent = String.format(
            context.getString(R.string.tv_audio_title),
            questionType,
            "" + questionNum,
            userInfo.nickname
        )
        val popupwindow = ShareUIPupwindow()
        sharePopup = popupwindow
        popupwindow.showPupWindowV2(
            context,
            "SHARE_THEME_1",
            shareContent,
            audioTitle,
            scoreUrl,
            shareTitle,
            userInfo.image_url,
            binding?.tvPractice
        )
    }

    /**
     * Fills the screen for one question and its answer. data and questionNum are set and the
     * collection icon refreshed before the type-specific layout, so the collection handlers work
     * on this question. Each model class shows its own mix of article, audio, image, choices or
     * fill-in view; unlisted classes show only the title and reference items. The answer half runs
     * even when question is null.
     */
    @SuppressLint("SetTextI18n")
    private fun showDetail(detail: Detail) {
        if (detail.question != null) {
            data = detail.question
            questionNum = data?.num
            updateCollectionState()
            // The title is the short type name and the question name, separated by a tab.
            binding?.tvQuestionTitle?.text = "" + detail.question.pte_short_name + "\t" + detail.question.name
            setAnswerItems(detail.question)
            // On tablets the image keeps its own width instead of the width set in the layout.
            if (CheckUtils.isTablet(context)) {
                val pramas = binding?.ivImage?.layoutParams
                pramas?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding?.ivImage?.layoutParams = pramas
            }
            topicType = detail.question.model_class
            when (detail.question.model_class) {
                "wfds" -> {
                    showL2Tail(detail)
                }

                "retell_lectures", "ptea_respond_situations", "core_ssts", "repeat_sentences", "answer_questions", "ssts", "respond_situations", "summarize_group_discussions" -> showL2Tail(
                    detail
                )

                "write_emails", "core_swts", "essays", "swts" -> {
                    showL3Tail(detail)
                }

                "l_hcs", "l_mcm", "l_mcs", "l_smw" -> showL4Tail(detail)
                "r_mcm", "r_mcs" -> showSwitchEndTail(detail)
                "fib_rd" -> {
                    binding?.tvArticle?.visibility = View.VISIBLE
                    // Round-tripping choices through Gson turns whatever structure it holds into a
                    // list of AnswerChoice.
                    val resultsJson = gson.toJson(detail.question.choices)
                    val choices = gson.fromJson<List<AnswerChoice>>(
                        resultsJson,
                        object : TypeToken<List<AnswerChoice>>() {
                        }.getType()
                    )
                    if (choices != null && choices.size > 0) {
                        val builder = StringBuffer()
                        val text = detail.question.text
                        val split = text.split(" ".toRegex()).toTypedArray()
                        // Each {{id}} placeholder is replaced by the choice with that id, prefixed
                        // with ** and with inner spaces turned into *, so setMarkedClickableText
                        // sees one token; "{{3}}" with choice "in spite" becomes "**in*spite".
                        // Other tokens are copied with a trailing space.
                        for (token in split) {
                            if (token.startsWith("{{")) {
                                for (choice in choices) {
                                    val id = token
                                        .replace("{{", "")
                                        .replace("}}", "")
                                    if (id == choice.id) {
                                        builder.append(
                                            "**" + choice.choice.replace(
                                                " ",
                                                "*"
                                            ) + " "
                                        )
                                    }
                                }
                            } else {
                                builder.append("$token ")
                            }
                        }
                        val result = builder.toString()
                        setMarkedClickableText(result, binding?.tvArticle!!)
                    }
                }

                "fib_wr" -> {
                    binding?.tvArticle?.visibility = View.VISIBLE
                    val resultsJson = gson.toJson(detail.question.choices)
                    // Here choices maps each blank id to its options. Only options marked correct
                    // are written into the blank, each as its own ** token, so a blank with two
                    // correct options yields two tokens.
                    val choices = gson.fromJson<Map<String, Any>>(
                        resultsJson,
                        object : TypeToken<Map<String, Any>>() {
                        }.getType()
                    )
                    if (choices != null && choices.size > 0) {
                        val builder = StringBuffer()
                        val text = detail.question.text
                        val split = text.split(" ".toRegex()).toTypedArray()
                        for (token in split) {
                            if (token.startsWith("{{")) {
                                for (key in choices.keys) {
                                    val id = token
                                        .replace("{{", "")
                                        .replace("}}", "")
                                    if (id == key) {
                                        val items = gson.toJson(choices.get(key))
                                        val types: List<AnswerChoice> =
                                            gson.fromJson<List<AnswerChoice>>(
                                                items,
                                                object : TypeToken<List<AnswerChoice>>() {
                                                }.getType()
                                            )
                                        for (type in types) {
                                            if (type.correct) {
                                                builder.append(
                                                    "**" + type.choice.replace(
                                                        " ",
                                                        "*"
                                                    ) + " "
                                                )
                                            }
                                        }
                                    }
                                }
                            } else {
                                builder.append("$token ")
                            }
                        }
                        val result = builder.toString()
                        setMarkedClickableText(result, binding?.tvArticle!!)
                    }
                }

                "read_alouds" -> {
                    binding?.tvArticle?.visibility = View.VISIBLE
                    setClickableText(binding?.tvArticle, detail.question.text)
                }

                "describe_images" -> {
                    // Describe-image questions hide the topic-detail link and show the image with
                    // a 24 dp top margin; imageUrl is kept for the preview.
                    binding?.tvTopicDetail?.visibility = View.GONE
                    binding?.rlImage?.visibility = View.VISIBLE
                    val pramas =
                        binding?.ivImage?.layoutParams as RelativeLayout.LayoutParams
                    pramas.topMargin = DensityUtils.dp2px(context, 24f)
                    binding?.ivImage?.layoutParams = pramas
                    imageUrl = detail.question.image_url
                    ImageManager.loadImageDetail(
                        context,
                        imageUrl, binding?.ivImage,
                        R.mipmap.default_banner
                    )
                }

                "ro" -> {
                    // Lists the paragraphs as "id)", a tab, then the text, one per line, and drops
                    // the final newline: paragraphs 1 "A" and 2 "B" give two lines with no newline
                    // after B.
                    val content = StringBuffer()
                    for (para in detail.question.paras) {
                        content.append("" + para.id + ")\t" + para.para + "\n")
                    }
                    val text = content.toString()
                    val finalText = text.substring(0, text.length - 1)
                    binding?.tvArticle?.visibility = View.VISIBLE
                    setClickableText(binding?.tvArticle, finalText)
                }

                "hiws" -> {
                    binding?.llAudio?.visibility = View.VISIBLE
                    //启动变换线程
                    Thread(PlaybackProgressTask()).start()
                    preparePlayer(detail.question.audio_url)
                    binding?.fillBlankView?.visibility = View.VISIBLE
                    val resultsJson = gson.toJson(detail.question.choices)

                    val choices = gson.fromJson<Map<String, AnswerChoice>>(
                        resultsJson,
                        object : TypeToken<Map<String, AnswerChoice>>() {
                        }.getType()
                    )
                    if (choices != null && choices.size > 0) {
                        val text = detail.question.text
                        val split = text.split(" ".toRegex()).toTypedArray()
                        val builder = StringBuffer()
                        for (token in split) {
                            if (token.startsWith("{{")) {
                                for (key in choices.keys) {
                                    val id = token
                                        .replace("{{", "")
                                        .replace("}}", "")
                                    if (id == key) {
                                        // Each blank becomes "##<choice> **<truth> "; choice
                                        // "went" and truth "go" give "##went **go ".
                                        // showFillBlankAnswers later turns the ** part into the
                                        // correct label and strips the ## marker.
                                        val splitStr =
                                            choices.get(key)!!.choice + " " + "**" + choices.get(key)!!.truth + " "
                                        builder.append("##$splitStr")
                                    }
                                }
                            } else {
                                builder.append("$token ")
                            }
                        }
                        val result = builder.toString()
                        showFillBlankAnswers(result)
                    }
                }

                "l_fib" -> {
                    binding?.llAudio?.visibility = View.VISIBLE
                    //启动变换线程
                    Thread(PlaybackProgressTask()).start()
                    preparePlayer(detail.question.audio_url)
                    binding?.tvArticle?.visibility = View.VISIBLE
                    val resultsJson = gson.toJson(detail.question.choices)

                    // l_fib choices map each blank id to a Turth, and only its first truth entry
                    // is written into the text, with spaces turned into *.
                    val choices = gson.fromJson<Map<String, Turth>>(
                        resultsJson,
                        object : TypeToken<Map<String, Turth>>() {
                        }.getType()
                    )
                    if (choices != null && choices.size > 0) {
                        val builder = StringBuffer()
                        val text = detail.question.text
                        val split = text.split(" ".toRegex()).toTypedArray()
                        for (token in split) {
                            if (token.startsWith("{{")) {
                                for (key in choices.keys) {
                                    val id = token
                                        .replace("{{", "")
                                        .replace("}}", "")
                                    if (id == key) {
                                        builder.append("**" + choices.get(key)!!.truth[0].replace(" ", "*") + " ")
                                    }
                                }
                            } else {
                                builder.append("$token ")
                            }
                        }
                        val result = builder.toString()
                        setMarkedClickableText(result, binding?.tvArticle!!)
                    }
                }
            }
        }

        // Comments are loaded only when an answer exists; without an answer, only the no-answer
        // text is shown.
        if (detail.answer != null) {
            mockPresenter?.loadComments(detail.answer.id)
            binding?.llMyAnswer?.visibility = View.VISIBLE
            binding?.tvMyAnswerTitle?.visibility = View.VISIBLE
            answer = detail.answer
            binding?.tvAnswerTime
                ?.setText(
                    DateUtils.format(
                        DateUtils.parse(
                            detail.answer.created_at,
                            DateUtils.FORMAT_UNKNOW
                        ), DateUtils.FORMAT_SHORT_MM_DD_HH_MM
                    )
                )
            // Only ai_completed answers get a score. scoreText keeps "total/max" for sharing, and
            // tvScore shows the same string after the score label. Any other status clears
            // scoreText and hides both the score and the algorithm tag.
            if ("ai_completed" == detail.answer.score_status) {
                isAiScored = true
                scoreText = (NumberUtilsV2.formatDoubleVal("#.#", detail.answer.total_score)
                        + "/"
                        + NumberUtilsV2.formatDoubleVal(
                    "#",
                    detail.answer.plain_max_score
                ))
                binding
                    ?.tvScore
                    ?.setText(
                        (context.getString(R.string.tv_your_got_score)
                                + NumberUtilsV2.formatDoubleVal("#.#", detail.answer.total_score)
                                + "/"
                                + NumberUtilsV2.formatDoubleVal(
                            "#",
                            detail.answer.plain_max_score
                        ))
                    )
                if (detail.answer.algo_version_tag != null) {
                    binding?.tvAlgoTag?.visibility = View.VISIBLE
                    binding?.tvAlgoTag?.setText(detail.answer.algo_version_tag.tag_name)
                } else {
                    binding?.tvAlgoTag?.visibility = View.GONE
                }
            } else {
                isAiScored = false
                scoreText = null
                binding?.tvAlgoTag?.visibility = View.GONE
                binding?.tvScore?.visibility = View.GONE
            }

            // An audio answer shows share and duration, which is timetaken with a ″ suffix or
            // empty when null, and hides the text. A text answer shows coloured rich_text when
            // present; otherwise it shows plain text, and writing classes show the score-detail
            // row only when AI-scored.
            if (detail.answer.audio_url != null) {
                binding?.ivShare?.visibility = View.VISIBLE
                binding?.tvDuration?.visibility = View.VISIBLE
                binding?.tvAnswerText?.visibility = View.GONE
                binding?.tvDuration
                    ?.setText((if (detail.answer.timetaken == null) "" else detail.answer.timetaken.toString() + "″"))
            } else {
                binding?.ivShare?.visibility = View.GONE
                binding?.tvDuration?.visibility = View.GONE
                binding?.tvAnswerText?.visibility = View.VISIBLE
                if (detail.answer.rich_text != null) {
                    setColoredAnswer(detail.answer.rich_text, binding?.tvAnswerText!!)
                } else {
                    when (detail.answer.model_class) {
                        "core_ssts", "core_swts", "ssts", "swts", "essays", "write_emails" ->
                            binding?.llScoreDetail?.visibility =
                                if (isAiScored) View.VISIBLE else View.GONE

                        else -> {
                            binding?.llScoreDetail?.visibility = View.GONE
                        }
                    }
                    binding?.tvAnswerText?.text = detail.answer.text
                }
            }
        } else {
            binding?.tvNoAnswer?.visibility = View.VISIBLE
        }
    }

    private fun setColoredAnswer(rich_text: List<WfdAnswerInfo>, view: TextView) {
        if (!rich_text.isEmpty()) {
            val spannableString = SpannableStringBuilder()
            val count = rich_text.size
            for (i in 0 until count) {
                spannableString.append(rich_text.get(i).text + " ")
            }
            var length = 0
            for (j in rich_text.indices) {
                if ("correct" == rich_text.get(j).type) {
                    spannableString
                        .setSpan(
                            ForegroundColorSpan(
                                context
                                    .getResources()
                                    .getColor(
                                        R.color.color_green_1
                                    )
                            ),
                            length,
                            length + rich_text.get(j).text.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                } else if ("other" == rich_text.get(j).type) {
                    spannableString
                        .setSpan(
                            ForegroundColorSpan(
                                context
                                    .getResources()
                                    .getColor(R.color.color_gray_4)
                            ),
                            length,
                            length + rich_text.get(j).text.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    spannableString
                        .setSpan(
                            StrikethroughSpan(),
                            length,
                            length + rich_text.get(j).text.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                } else if ("missing" == rich_text.get(j).type) {
                    spannableString
                        .setSpan(
                            ForegroundColorSpan(
                                context
                                    .getResources()
                                    .getColor(R.color.color_red_1)
                            ),
                            length,
                            length + rich_text.get(j).text.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                }
                // Advancing past the word and the space added above keeps the offsets in step with
                // the built text.
                length += rich_text.get(j).text.length + 1
            }
            view.setMovementMethod(LinkMovementMethod.getInstance())
            view.setText(spannableString)
        }
    }

    /**
     * Lays out audio-based speaking and writing questions: clickable prompt text, audio with its
     * progress thread and player, and an image when image_url is present. question must be
     * non-null.
     */
    private fun showL2Tail(detail: Detail) {
        binding?.tvArticle?.visibility = View.VISIBLE
        binding?.llAudio?.visibility = View.VISIBLE
        setClickableText(binding?.tvArticle, detail.question!!.text)
        //启动变换线程
        Thread(PlaybackProgressTask()).start()
        preparePlayer(detail.question!!.audio_url)
        if (!TextUtils.isEmpty(detail.question!!.image_url)) {
            binding?.rlImage?.visibility = View.VISIBLE
            val pramas =
                binding?.ivImage?.layoutParams as RelativeLayout.LayoutParams
            pramas.topMargin = 0
            imageUrl = detail.question!!.image_url
            ImageManager.loadImageDetail(
                context,
                detail.question!!.image_url, binding?.ivImage,
                R.mipmap.default_banner
            )
        }
    }

    /**
     * Written-response questions show only the question field, not text, as clickable words, and
     * have no audio.
     */
    private fun showL3Tail(detail: Detail) {
        binding?.tvArticle?.visibility = View.VISIBLE
        setClickableText(binding?.tvArticle, detail.question!!.question)
    }

    /**
     * Renders text built by showDetail, where answer tokens start with ** and use * for inner
     * spaces. Marker tokens are recorded by index and stripped, keeping only the first alternative
     * of an a|b token. * becomes a space for display, every token becomes a clickable word, and
     * answer tokens are also green and underlined.
     */
    private fun setMarkedClickableText(text: String, view: TextView) {
        val spannableString = SpannableStringBuilder()
        val splitText = text.split(" ".toRegex()).toTypedArray()
        val keywords: MutableList<Int> = ArrayList<Int>()
        var newText = text

        for (i in splitText.indices) {
            if (splitText[i].contains("**")) {
                keywords.add(i)
                if (splitText[i].contains("|")) {
                    val choice = splitText[i].split(("\\|").toRegex()).toTypedArray()
                    newText = newText.replace(splitText[i], choice[0].replace("**", ""))
                } else {
                    newText = newText.replace(splitText[i], splitText[i].replace("**", ""))
                }
            }
        }
        // Replacing * with a space keeps the length unchanged, so offsets computed on newText
        // still fit the displayed text.
        spannableString.append(newText.replace("*", " "))

        // Splitting newText while * is still present keeps a multi-word answer as one token and
        // one span. For example, "**big*dog ran" gives tokens "big*dog" and "ran", with spans 0–7
        // and 8–11, and the answer span 0–7 covers "big dog".
        val finalSplitText = newText.split(" ".toRegex()).toTypedArray()
        var length = 0
        for (i in finalSplitText.indices) {
            val finalI = i
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openWordPopup(finalSplitText[finalI].replace("*", " "), false)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.setColor(context.getResources().getColor(R.color.color_black))
                        ds.isUnderlineText = false
                    }
                },
                length, length + finalSplitText[i].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            length += finalSplitText[i].length + 1
        }
        if (keywords.size > 0) {
            for (j in keywords.indices) {
                // Start is the sum of the earlier tokens' lengths plus one space each; stripping
                // markers does not change the token count, so indices recorded from splitText
                // still match finalSplitText.
                val start = finalSplitText.take(keywords.get(j)).sumOf { it.length + 1 }
                val end = start + finalSplitText[keywords.get(j)].length

                spannableString
                    .setSpan(
                        ForegroundColorSpan(
                            context
                                .getResources()
                                .getColor(R.color.color_green_nodark)
                        ),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                spannableString
                    .setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        view.setMovementMethod(LinkMovementMethod.getInstance())
        view.setText(spannableString)
    }

    /**
     * Requests the word's meaning and builds the popup at once; meaning and word-book results
     * arrive later through onWordInfo, onWordAdded and onWordRemoved into wordPopup. topicType
     * must already be set by showDetail. fillIn is passed through: the fill-in view sends true and
     * every other caller false.
     */
    private fun openWordPopup(text: String, fillIn: Boolean) {
        wordPresenter?.loadWordMean(text, topicType)
        val popupWindow = CheckWordPopupWindow(
            context, topicType!!, fillIn, text,
            object : CheckWordPopupWindow.WordListener {
                override fun dismiss() {
                }

                override fun addToBook(repeat_times: Int) {
                    wordPresenter?.loadWordDetail(repeat_times, topicType)
                }

                override fun delete(wordId: Long) {
                    wordPresenter?.markNewWordLearned(wordId)
                }
            }
        )
        wordPopup = popupWindow
        popupWindow.showPopup(binding!!.tvArticle)
    }

    /**
     * Turns the hiws text into display text and ranges for fillBlankView. Each ** in a token
     * becomes the correct-label string with ")" after the token, then every ## marker is dropped.
     * Each plain word gets a range with code 19; a word holding the label is split at its first
     * "(" into the part before, code 19, and the rest, code 21.
     */
    private fun showFillBlankAnswers(text: String) {
        var continueAnswer = text
        val splitText = continueAnswer.split(" ".toRegex()).toTypedArray()
        for (i in splitText.indices) {
            if (splitText[i].contains("**")) {
                continueAnswer = continueAnswer.replace(
                    splitText[i],
                    splitText[i].replace("**", context.getString(R.string.tv_correct)) + ")"
                )
            }
        }
        continueAnswer = continueAnswer.replace("##", "")
        val actuallySplitText = continueAnswer.split(" ".toRegex()).toTypedArray()
        answerRanges = ArrayList<AnswerRange>()
        val answerTexts: MutableList<String> = ArrayList<String>()
        var length = 0
        for (i in actuallySplitText.indices) {
            answerTexts.add("")
            if (actuallySplitText[i].contains(context.getString(R.string.tv_correct))) {
                val correct = actuallySplitText[i].split("\\(".toRegex()).toTypedArray()
                if (TextUtils.isEmpty(answerTexts.get(i))) {
                    answerRanges!!.add(AnswerRange(length, length + correct[0].length, 19))
                } else {
                    answerRanges!!.add(AnswerRange(length, length + correct[0].length, 22))
                }
                answerRanges!!.add(
                    AnswerRange(
                        length + correct[0].length,
                        length + actuallySplitText[i].length, 21
                    )
                )
            } else if (TextUtils.isEmpty(answerTexts.get(i))) {
                answerRanges!!.add(AnswerRange(length, length + actuallySplitText[i].length, 19))
            } else {
                answerRanges!!.add(AnswerRange(length, length + actuallySplitText[i].length, 18))
            }
            // Offsets advance by word length plus one, matching the single spaces the builder in
            // showDetail put between words.
            length += actuallySplitText[i].length + 1
        }
        binding?.fillBlankView?.setTextData(continueAnswer, answerRanges)
        binding?.fillBlankView
            ?.setWordListener(FillBlankView.WordListener { word: String? ->
                this.openWordPopup(
                    word!!,
                    true
                )
            })
    }

    /**
     * Does nothing without an image; otherwise it flags imageViewerOpen before navigating, so the
     * onPause caused by the preview keeps audio playing.
     */
    private fun openImageViewer() {
        if (TextUtils.isEmpty(imageUrl)) {
            return
        }
        imageViewerOpen = true
        bundle = Bundle()
        bundle.putSerializable("IMAGED_URL", imageUrl)
        AppNavigator.toImagePreview(context, bundle)
    }

    /**
     * Listening choice questions: article, question, read-only choices, and audio with its
     * progress thread.
     */
    private fun showL4Tail(detail: Detail) {
        binding?.llAudio?.visibility = View.VISIBLE
        binding?.llChoices?.visibility = View.VISIBLE
        binding?.tvQuestion?.visibility = View.VISIBLE
        setClickableText(binding?.tvArticle, detail.question!!.text)
        setClickableText(binding?.tvQuestion, detail.question!!.question)
        val resultsJson = gson.toJson(detail.question!!.choices)
        initChoices(resultsJson, detail.question!!.model_class)

        //启动变换线程
        Thread(PlaybackProgressTask()).start()
        preparePlayer(detail.question!!.audio_url)
    }

    /**
     * Reading choice questions: the same text and choices as showL4Tail plus viewReadingChoices,
     * but with no audio or progress thread.
     */
    private fun showSwitchEndTail(detail: Detail) {
        binding?.tvArticle?.visibility = View.VISIBLE
        binding?.llChoices?.visibility = View.VISIBLE
        binding?.viewReadingChoices?.visibility = View.VISIBLE
        binding?.tvQuestion?.visibility = View.VISIBLE
        setClickableText(binding?.tvArticle, detail.question!!.text)
        setClickableText(binding?.tvQuestion, detail.question!!.question)
        val resultsJson = gson.toJson(detail.question!!.choices)
        initChoices(resultsJson, detail.question!!.model_class)
    }

    private fun onAnswerWordTapped(word: String?) {
        openWordPopup(word!!, false)
    }

    /**
     * Opens the input for a new top-level comment, clearing any reply target left over from
     * onReply.
     */
    private fun onCommentInputClick() {
        inputLayout.visibility = View.VISIBLE
        inputEditText.requestFocus()
        toggleKeyboard(true)
        replyToId = null
    }

    /**
     * Builds a titled confirm dialog: the main button deletes the comment by id, and the secondary
     * one only closes it.
     */
    private fun showDeleteCommentDialog(position: Int, commentId: String) {
        val dialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(274)
            .setContainsTitle(275)
            .setTitle(getString(R.string.tv_alert))
            .setMessage(getString(R.string.tv_sure_delete))
            .setMainBtnText(context.getString(R.string.tv_delete))
            .setSecondaryBtnText(context.getString(R.string.tv_cancel))
            .setMainClickListener { v: View? ->
                onDeleteCommentConfirmed(
                    commentId,
                    v
                )
            }
            .setSecondaryClickListener { v: View? ->
                onDeleteCommentCancelled(
                    v
                )
            }
            .create()
        deleteDialog = dialog
        dialog?.show()
    }

    /**
     * Asks before clearing all collections of this question type, naming the type by
     * pte_short_name. Unlike the delete dialog, the main button only closes and the secondary, red
     * button confirms. Nothing is shown without data or while the activity is finishing.
     */
    private fun showCancelAllDialog() {
        if (data != null) {
            val builder = ToastDialogV2.Builder()
                .setContext(this)
                .setBtnStatus(274)
                .setContainsTitle(275)
                .setTitle(context.getString(R.string.tv_alert))
            val message = String.format(
                context.getString(R.string.tv_cancel_all_message),
                data!!.pte_short_name
            )
            cancelAllDialog = builder.setMessage(message)
                .setSecondaryBtnText(context.getString(R.string.tv_cancel_all_collection))
                .setMainBtnText(context.getString(R.string.tv_close_null))
                .setSecondColor(resources.getColor(R.color.color_red_1))
                .setMainClickListener { v: View? -> onCancelAllDialogClose(v) }
                .setSecondaryClickListener { v: View? -> onCancelAllConfirmed(v) }
                .create()
            if (!isFinishing) {
                cancelAllDialog!!.show()
            }
        }
    }

    /**
     * Pauses audio and shows the play icon unless the image preview is opening. paused then blocks
     * a pending auto-start, and the record popup is told to pause.
     */
    override fun onPause() {
        super.onPause()
        if (player != null) {
            if (player!!.isPlaying && !imageViewerOpen) {
                player?.pause()
                binding?.ivPlay?.setImageResource(R.drawable.ic_redio_start)
            }
        }
        paused = true
        recordPopup?.onpause()
    }

    /**
     * Clears both flags and reloads userInfo, which shareAnswerScore reads for the nickname and
     * avatar.
     */
    override fun onResume() {
        super.onResume()
        paused = false
        imageViewerOpen = false
        userInfo = SPUtils.getUserInfo(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    /**
     * Tracks the visible frame height on each layout and reads the first drop as the keyboard
     * opening. keyboardHeight is the previous height plus the navigation bar minus the current
     * height, for example 2000 + 120 − 1200 = 920 px. The listener then removes itself, so the
     * height is measured once.
     */
    private fun onGlobalLayout() {
        val visibleFrame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
        val nowScreenHeight = visibleFrame.height()
        if (screenHeight - nowScreenHeight > 0) {
            keyboardHeight = screenHeight + navigationBarHeight - nowScreenHeight
            window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            return
        }
        screenHeight = nowScreenHeight
    }

    /**
     * Each colour handler updates the icon and isCollected at once, sends the collect request with
     * the question's model class, id and colour when data is loaded, and hides the panel. The
     * result returns through handleCollectionInfo. Orange uses the default collected icon, the
     * same one updateCollectionState falls back to.
     */
    private fun onOrangeCollectClick() {
        collectionTag = "orange"
        collectionIcon.setImageResource(R.drawable.ic_collection_true)
        isCollected = true
        if (data != null) {
            viewModel?.updateCollection(true, data!!.model_class, data!!.id.toLong(), collectionTag)
        }
        collectionContainer.visibility = View.GONE
    }

    /**
     * Same flow as the orange handler, with the red tag and icon.
     */
    private fun onRedCollectClick() {
        collectionTag = "red"
        collectionIcon.setImageResource(R.drawable.ic_collection_red)
        isCollected = true
        if (data != null) {
            viewModel?.updateCollection(true, data!!.model_class, data!!.id.toLong(), collectionTag)
        }
        collectionContainer.visibility = View.GONE
    }

    private fun onGreenCollectClick() {
        collectionTag = "green"
        collectionIcon.setImageResource(R.drawable.ic_collection_green)
        isCollected = true
        if (data != null) {
            viewModel?.updateCollection(true, data!!.model_class, data!!.id.toLong(), collectionTag)
        }
        collectionContainer.visibility = View.GONE
    }

    private fun onBlueCollectClick() {
        collectionTag = "blue"
        collectionIcon.setImageResource(R.drawable.ic_collection_blue)
        isCollected = true
        if (data != null) {
            viewModel?.updateCollection(true, data!!.model_class, data!!.id.toLong(), collectionTag)
        }
        collectionContainer.visibility = View.GONE
    }

    /**
     * Clears the icon immediately; the uncollect request goes out only when data carries a
     * collection_id.
     */
    private fun onCancelCollectClick() {
        collectionIcon.setImageResource(R.drawable.ic_collection_false)
        isCollected = false
        if (data != null) {
            if (data!!.collection_id != null) {
                viewModel?.updateCollection(
                    false,
                    data!!.model_class,
                    data!!.collection_id!!
                )
            }
        }
        collectionContainer.visibility = View.GONE
    }

    /**
     * The clear-all request is sent only if the dialog is confirmed; the panel closes either way.
     */
    private fun onCancelAllCollectClick() {
        showCancelAllDialog()
        collectionContainer.visibility = View.GONE
    }

    /**
     * Builds practice parameters for this question with the fixed order tag "all" and order field
     * "updated_at". data's num and id must be non-null, and INTENT_COMPLETE is always true from
     * here.
     */
    private fun openQuestionPractice() {
        val topType = mockTopicType
        val topic = data?.model_class
        val orderTag = "all"
        val qs_range = data?.name_without_num
        val orderType = "updated_at"
        val currentIndex = data?.num!!
        val id = data?.id!!
        val seq_no = data?.title
        questionIntentParam = QuestionIntentParam(
            topType,
            topic,
            orderTag,
            qs_range,
            orderType,
            null,
            currentIndex,
            id,
            seq_no
        )
        bundle = Bundle()
        bundle.putSerializable("INTENT_PARAM", questionIntentParam)
        bundle.putSerializable("INTENT_COMPLETE", true)
        AppNavigator.toQuestionPractice(context, bundle)
    }

    private fun openTopicDetail() {
        bundle = Bundle()
        bundle.putSerializable("TOPIC_TYPE", topicType)
        bundle.putSerializable("TOPIC_NUM", questionNum)
        AppNavigator.toTopicDetail(context, bundle)
    }

    private fun initSpeedOptions() {
        speedOptions = ArrayList<PointEntity>()
        val speeds =
            context.resources.getStringArray(R.array.video_speed)
        for (speed in speeds) {
            speedOptions?.add(PointEntity(speed))
        }
    }

    /**
     * Result of a collect or uncollect request. A non-null info stores the chosen colour and new
     * collection id on data and broadcasts a collect event; null clears the tag and broadcasts an
     * uncollect event. This activity also receives these events in handleCollectionEvent, which
     * redraws the icon.
     */
    private fun handleCollectionInfo(info: CollectionInfo?) {
        if (info != null) {
            if (this.data != null) {
                RxBus.getDefault()
                    .post(CollectionEvent(true, this.data!!.id, collectionTag, info.collection_id))
                this.data!!.collection_tag = collectionTag
                this.data!!.collection_id = info.collection_id
            }
        } else {
            if (this.data != null) {
                RxBus.getDefault().post(CollectionEvent(false, this.data!!.id))
                this.data!!.collection_tag = null
            }
        }
    }

    /**
     * Keeps data in step with collection changes from any screen. A delete-all event clears the id
     * and tag whichever question it names. Other events apply only when their id matches data.id,
     * and a collect event without a colour keeps the current tag while taking the new id. Every
     * non-null event ends with a redraw.
     */
    private fun handleCollectionEvent(event: CollectionEvent?) {
        if (event != null) {
            if (event.isDeleteAll()) {
                if (this.data != null) {
                    this.data!!.collection_id = null
                    this.data!!.collection_tag = null
                }
            } else {
                if (this.data != null) {
                    if (this.data!!.id == event.getId()) {
                        if (event.isCollection()) {
                            if (!TextUtils.isEmpty(event.getType())) {
                                this.data!!.collection_tag = event.getType()
                            }
                            this.data!!.collection_id = event.getCollectionId()
                        } else {
                            this.data!!.collection_id = null
                            this.data!!.collection_tag = null
                        }
                    }
                }
            }
            updateCollectionState()
        }
    }

    /**
     * Redraws the icon from data. A known colour tag picks its icon, and an unknown tag leaves the
     * icon and isCollected as they are. No tag with a collection_id shows the default collected
     * icon, and no tag and no id, or no data, shows the uncollected icon.
     */
    private fun updateCollectionState() {
        if (this.data != null && !TextUtils.isEmpty(this.data!!.collection_tag)) {
            when (this.data!!.collection_tag) {
                "orange" -> {
                    isCollected = true
                    collectionIcon
                        .setImageResource(R.drawable.ic_collection_true)
                }

                "red" -> {
                    isCollected = true
                    collectionIcon
                        .setImageResource(R.drawable.ic_collection_red)
                }

                "green" -> {
                    isCollected = true
                    collectionIcon
                        .setImageResource(R.drawable.ic_collection_green)
                }

                "blue" -> {
                    isCollected = true
                    collectionIcon
                        .setImageResource(R.drawable.ic_collection_blue)
                }
            }
        } else if (this.data?.collection_id == null) {
            isCollected = false
            collectionIcon
                .setImageResource(R.drawable.ic_collection_false)
        } else {
            isCollected = true
            collectionIcon
                .setImageResource(R.drawable.ic_collection_true)
        }
    }

    private fun onCancelAllDialogClose(v: View?) {
        if (cancelAllDialog!!.isShowing()) {
            cancelAllDialog!!.dismiss()
        }
    }

    /**
     * Logs an analytics event, then clears collections for the question's model class; the outcome
     * arrives via getCollectResult in onCollectionCancelled. data must be loaded.
     */
    private fun onCancelAllConfirmed(v: View?) {
        EventTracker.onEvent(context, "1002078")
        if (cancelAllDialog!!.isShowing()) {
            cancelAllDialog!!.dismiss()
        }
        if (!TextUtils.isEmpty(data!!.model_class)) {
            viewModel?.clearCollections(data!!.model_class)
        }
    }

    private fun onDeleteCommentCancelled(v: View?) {
        if (deleteDialog!!.isShowing()) {
            deleteDialog?.dismiss()
        }
    }

    private fun onDeleteCommentConfirmed(commentId: String, v: View?) {
        if (deleteDialog!!.isShowing()) {
            deleteDialog?.dismiss()
        }
        // answer must be set; it always is when the comment list exists, because comments are
        // loaded only in the branch that sets answer.
        mockPresenter?.deleteComment(answer?.id!!, commentId)
    }

    private fun onSubmitCommentClick() {
        // ignore repeated taps within one second
        if (System.currentTimeMillis() - lastClickTime >= 1000L) {
            lastClickTime = System.currentTimeMillis()
            BaseSubscriber.closeCurrentLoadingDialog()
            // answer must be loaded; replyToId decides whether the text goes out as a top-level
            // comment or a reply.
            mockPresenter?.submitComment(answer?.id!!, inputEditText.text.toString(), replyToId)
        }
    }

    private fun onHideCollectionClick() {
        collectionContainer.visibility = View.GONE
    }

    /**
     * Toggles playback. Before the first ready state resumeOnReady is false, so tapping play only
     * swaps the icon, and playback begins through the auto-start path instead.
     */
    private fun onPlayButtonClick() {
        if (player != null) {
            if (player!!.isPlaying) {
                player!!.pause()
                binding?.ivPlay?.setImageResource(R.drawable.ic_redio_start)
            } else {
                if (resumeOnReady) {
                    player!!.play()
                }
                binding?.ivPlay?.setImageResource(R.drawable.ic_redio_stop)
            }
        }
    }

    /**
     * Follows the same rule as the hardware back key: with something in flPopupContainer, the
     * first tap only clears it and dismisses the record popup; otherwise appManager finishes the
     * activity.
     */
    private fun onBackClick() {
        if (binding?.flPopupContainer?.childCount!! > 0) {
            binding?.flPopupContainer?.removeAllViews()
            if (recordPopup != null) {
                if (recordPopup!!.isShow()) {
                    recordPopup!!.dismiss()
                }
            }
            return
        }
        appManager.finishActivity(this)
    }

    private fun onShareClick() {
        if (answer == null) {
            return
        }
        // Reached only with an answer loaded; questionNum must also be non-null here.
        shareAnswerScore(questionNum!!, answer!!, scoreText)
    }

    /**
     * AI-scored answers open the answer-detail page, unscored audio answers play in the audio
     * popup, and unscored text answers do nothing.
     */
    private fun onAnswerClick() {
        if (answer != null) {
            if (isAiScored) {
                openAnswerResult(answer!!.id.toString(), answer!!.model_class)
                return
            }
            if (answer!!.audio_url != null) {
                showAudioPopup(answer!!.audio_url!!)
            }
        }
    }

    /**
     * Requires loaded data. Cancel and cancel-all appear only while the question is collected.
     */
    fun showCollectionPanel() {
        if (this.data == null) {
            return
        }
        BaseSubscriber.closeCurrentLoadingDialog()
        collectionContainer.visibility = View.VISIBLE
        cancelAllText.visibility =
            if (isCollected) View.VISIBLE else View.GONE
        cancelText.visibility =
            if (!isCollected) View.GONE else View.VISIBLE
    }

    /**
     * Handles the clear-all result whatever value it carries: resets the icon, shows a toast with
     * the short topic title for the model class, and broadcasts a CollectionEvent built from true
     * alone.
     */
    private fun onCollectionCancelled(result: Boolean?) {
        collectionIcon.setImageResource(R.drawable.ic_collection_false)
        isCollected = false
        if (this.data != null) {
            val shortTopicTitle =
                TopicType.getShortTopicTitle(this.data!!.model_class)
            val toastMessage =
                String.format(
                    context.getString(R.string.tv_cancel_all_collection_msg),
                    shortTopicTitle
                )
            toastUtils.shortToast(toastMessage)
        }
        RxBus.getDefault().post(CollectionEvent(true))
    }

    /**
     * Teardown order: stop the worker loops, drop queued handler messages so none touch views
     * after destroy, stop the player, then release it on the UI thread after a thread hop.
     * Adapters and popups are cleared afterwards; an IllegalStateException while dismissing the
     * record popup is swallowed.
     */
    private fun releaseResources() {
        progressLoopActive = false
        messageHandler.removeCallbacksAndMessages(null)
        player?.stop()
        Thread { this.releasePlayerAsync() }.start()
        choiceAdapter?.clearList()
        choiceAdapter = null
        try {
            if (recordPopup != null) {
                recordPopup!!.dismiss()
                recordPopup = null
            }
        } catch (e: IllegalStateException) {
        }
        answerDetailPopup?.dismiss()
        answerDetailPopup = null
        speedPopup?.dismiss()
        speedPopup = null
    }

    /**
     * Posts releasePlayer back to the UI thread from the helper thread, so the release runs after
     * onDestroy has returned.
     */
    private fun releasePlayerAsync() {
        runOnUiThread { this.releasePlayer() }
    }

    private fun releasePlayer() {
        player?.release()
        player = null
    }

    /**
     * Parses the choices JSON, gives every correct choice background code 22, and shows them in a
     * non-selectable ChoiceAdapter whose word taps open the word popup. The parsed list and its
     * entries must be non-null.
     */
    private fun initChoices(choicesJson: String, modelClass: String?) {
        val choices = gson.fromJson<List<QuestionChoice?>>(
            choicesJson,
            object : TypeToken<List<QuestionChoice?>>() {
            }.getType()
        )

        for (choice in choices) {
            if (choice!!.isCorrect) {
                choice.setBackColor(22)
            }
        }
        binding?.recycleViewTwo?.layoutManager = LinearLayoutManager(context)
        choiceAdapter = ChoiceAdapter(context, choices, false, modelClass) { text: String? ->
            openWordPopup(text!!, false)
        }
        choiceAdapter!!.setSelectable(false)
        binding?.recycleViewTwo?.adapter = choiceAdapter
    }

    /**
     * The subscription is kept in the inherited subscription field. Every CollectionEvent goes
     * through handleCollectionEvent, including those this activity posts itself.
     */
    private fun subscribeCollectionEvents() {
        subscription = RxBus.getDefault().toObservable(
            CollectionEvent::class.java
        )
            .subscribe { event: CollectionEvent? ->
                this.handleCollectionEvent(
                    event
                )
            }
    }
}
