/*
 * Shows the AI score report for one practice answer, plays its audio and lets the user re-record
 * single words. onCreate reads the intent extras, builds the presenters, wires the views and
 * creates the ExoPlayer in setupViews, then calls loadAnswerInfo. onAnswerInfoLoaded stores the
 * homework state and passes the attributes to bindAttributes, which fills in the scores, word
 * spans, lists or tabs, homework buttons and the player. A re-recording runs through startRecord,
 * DelayedUpdateThread, uploadAudio, an S3 or OSS upload, MSG_LOAD_SCORE, submitAnswer,
 * onWordAnswer and onWordScore. Worker threads and upload callbacks reach the UI only through the
 * main-thread handlers, which onDestroy clears.
 */
package com.rennevio.ui.practice.view.activity

import analytics.EventTracker
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.topic.TopicType
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.branelix.api.ApiEndpoints
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.ApeuniInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.NumberUtilsV2
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.alyoss.AliyunProcessListener
import com.branelix.util.date.DateUtils
import com.branelix.util.sp.SPUtils
import com.branelix.util.ted.PermissionListener
import com.branelix.util.ted.TedPermissionUtils
import com.branelix.weight.LoadingDialog
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.flexbox.FlexboxLayout
import com.rennevio.R
import com.rennevio.databinding.AiScoringDetailActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.application.ApeApplication
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.community.entity.FBAccurateEvent
import com.rennevio.ui.course.entity.HomeWorkAddEvent
import com.rennevio.ui.course.entity.HomeWorkParam
import com.rennevio.ui.course.entity.HomeworkExist
import com.rennevio.ui.course.presenter.HomeWorkViewModel2
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.ui.practice.adapter.ComponentAdapter
import com.rennevio.ui.practice.adapter.DimensionAdapter
import com.rennevio.ui.practice.adapter.RecommendAdapter
import com.rennevio.ui.practice.adapter.SuggestionAdapter
import com.rennevio.ui.practice.entity.AISuggestion
import com.rennevio.ui.practice.entity.AnserScoreInfo
import com.rennevio.ui.practice.entity.AnswerInfo
import com.rennevio.ui.practice.entity.Components
import com.rennevio.ui.practice.entity.ScoreDetail
import com.rennevio.ui.practice.entity.ScoreSuggest
import com.rennevio.ui.practice.entity.WordAnswer
import com.rennevio.ui.practice.entity.WordInfo
import com.rennevio.ui.practice.entity.WordScore
import com.rennevio.ui.practice.presenter.AiSuggestionPresenter
import com.rennevio.ui.practice.presenter.AnswerInfoPresenter
import com.rennevio.ui.practice.presenter.PracticeWordPresenter
import com.rennevio.ui.practice.view.fragment.AiScoreDetailFragment
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.TextViewUtils
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.utils.record.FileUtils
import com.rennevio.weight.ColorStrikeThroughTextView
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.AnswerDetailPupWindow
import com.rennevio.weight.pupwindow.ShareUIPupwindow
import com.rennevio.weight.pupwindow.WordInfoPupWindow
import com.rennevio.weight.pupwindow.WordReScorePopupWindow
import com.rennevio.weight.pupwindow.WordRecordPopupWindow
import contract.AnswerDetailView
import contract.AnswerInfoView
import java.lang.ref.WeakReference

import rx.Subscription
import stats.EventLogger
import stats.StatsReporter

class AIScoringDetailActivity : BaseFragmentActivity(), AnswerInfoView, AnswerDetailView {

    /**
     * Title-bar views are looked up by id on first use, so none of them may be read before
     * setContentView runs in onCreate.
     */
    private val statusBarView: View by lazy { findViewById<View>(R.id.view_status_bar) }
    private val titleText: TextView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val leftLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_left) }
    private val rightLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_right) }
    private val rightImage: ImageView by lazy { findViewById<ImageView>(R.id.iv_right) }
    private val dataList: ArrayList<Any> by lazy { ArrayList<Any>() }

    /**
     * Handles suggestion polling, word-score polling and the record popup's retry and failure
     * messages, and holds the activity only weakly. resultHandle further down is a second instance
     * of the same class, used by the upload paths. onDestroy clears both.
     */
    private val resultHandler = ActivityMessageHandler(this)
    /**
     * Receives playback positions from ProgressRunnable and the NO_PLAYING message, and moves the
     * seek bar and time label on the main thread.
     */
    private val handler = PlaybackProgressHandler(this)
    private var toastDialog: ToastDialogV2? = null
    private var homeWorkDialog: ToastDialogV2? = null
    private lateinit var binding: AiScoringDetailActivityBinding
    /**
     * References to the currently open popups. Click handlers replace them with new instances.
     * Callbacks use them through safe calls, so a popup whose reference was cleared is simply
     * skipped.
     */
    private var wordInfoWindow: WordInfoPupWindow? = null
    private var answerDetailPopup: AnswerDetailPupWindow? = null
    private var reScorePopupWindow: WordReScorePopupWindow? = null
    private var wordRecordPopup: WordRecordPopupWindow? = null
    /**
     * ViewModels obtained from ViewModelProvider in onCreate. Their LiveData is observed in
     * observeViewModels.
     */
    private var coursePresenter: HomeWorkViewModel2? = null
    private var practicePresenter: AiSuggestionPresenter? = null
    private var homeworkExist: HomeworkExist? = null
    /**
     * Id of the answer shown, or -1 when the DETAIL_ANSWER_ID extra is missing. bindAttributes
     * overwrites it with the loaded answer's id. MSG_LOAD_SCORE submits a re-recorded word only
     * while it is above 0.
     */
    private var answerId: Long = -1L
    /**
     * Set by onWordAnswer after a re-recording is submitted. The re-score popup's reTry loads the
     * word score with it, so it is null until the first submission has come back.
     */
    private var answerWordId: Long? = null
    /**
     * Total score as text, set in bindAttributes and sent to the feedback page as FB_ANSWER_SCORE.
     */
    private var answerScore: String? = null
    private var answerContent: String? = null
    /**
     * Holds the DETAIL_QUESTION_TYPE extra. bindAttributes, setupViews and the span, share and
     * teacher handlers compare it with "TOP_SPEAKING", "TOP_WRITING" and "TOP_WFDS" to choose
     * layouts and actions.
     */
    private var answerAudioPath: String? = null
    private var answerText: String? = null
    /**
     * Name of the scoring algorithm tag, set in bindAttributes and sent to the feedback page as
     * FB_ANSWER_VERSION. It stays null when the answer has no tag.
     */
    private var adviceText: String? = null
    /**
     * Path of the last recorded file. reUpLoad uploads it again when the first upload did not
     * succeed.
     */
    private var audioFilePath: String? = null
    private var recordFileName: String? = null
    private var uploadUrl: String? = null
    private var pageTitle: String? = null
    /**
     * Upload progress text shown in the record popup. It is reset to "0%" for each recording and
     * updated by the progress callbacks of both upload paths.
     */
    private var progressText: String = "0%"
    private var answerPresenter: PracticeWordPresenter? = null
    /**
     * Attributes of the loaded answer, null until onAnswerInfoLoaded runs. While it is null,
     * sharing and the add and create homework actions do nothing.
     */
    private var answerAttributes: AnswerInfo.Attributes? = null
    private var answerInfoPresenter: AnswerInfoPresenter? = null
    private var sharePopup: ShareUIPupwindow? = null
    /**
     * S3 upload helper, created on the first S3 upload and reused afterwards together with its
     * listener.
     */
    private var awsS3Utils: AWSS3Utils? = null
    private var aliyuOssUtils: AliyuOssUtils? = null
    /**
     * Homework record used by the V2 homework flow and by the second homework-button case in
     * bindAttributes. Null means none exists yet, so the buttons carry the add label. A
     * HomeWorkAddEvent replaces it.
     */
    private var courseworkBundle: HomeworkExist? = null
    private var loadingDialog: LoadingDialog? = null
    private var questionType: String? = null
    private var permissionDialog: ToastDialogV3? = null
    private var subscription: Subscription? = null

    // for player
    private var playbackPosition: Int = 0
    /**
     * Created at the end of setupViews. onCreate calls setupViews before loadAnswerInfo, so the
     * player already exists when bindAttributes sets the media item. Touching it any earlier
     * throws.
     */
    private lateinit var player: SimpleExoPlayer
    private var audioUrl: String? = null

    /**
     * Set true when RECORD_AUDIO is already held or is granted. startRecord opens the record popup
     * only while this is true and otherwise asks for the permission.
     */
    private var isAnswerShown = false
    private var isHomeworkRequired = false
    private var isGuest = false
    private var isHomeworkAdded = false
    private var isPaused = false
    private var isRecordingPermitted = false
    private var isCancelled = false
    /**
     * Set when playback reaches STATE_ENDED, so the next tap on the play button seeks to 0 before
     * playing; that tap then clears it.
     */
    private var isCompleted = false
    /**
     * Written by the player listener, onPause, onResume and dismissPopups. The ProgressRunnable
     * thread reads it to decide whether to post positions, and PlaybackProgressHandler reads it to
     * decide whether NO_PLAYING starts playback.
     */
    private var isPlaying = false
    private var isUploading = false
    private var homeWorkType: Int? = null
    /**
     * Holds the score details' word_version after loading. A value of 2 or more selects the
     * read-aloud score-bar image and sends read-aloud word taps to the re-score popup.
     */
    private var courseType: Int = 0
    private var recordStatus: Int = 0
    private var uploadType: Int = 0
    private var uploadProgress: Int = 0
    private var recordTime: Long = 0L
    /**
     * True after showSuggestion renders a failed suggestion; each showSuggestion call first clears
     * it.
     */
    private var isSuggestionFailed = false
    private var isFirstLoad = true
    private var alertDialog: ToastDialogV2? = null
    private var recordId: Long = 0
    private var currentTab: Int = 0
    /**
     * Question number shown in the title, the share text and the upload object key. onCreate
     * replaces the initial value with the DETAIL_NUM extra, which defaults to 0. The upload code
     * substitutes 0 when it is null.
     */
    private var cachedIndex: Int? = 7

    private val playIconLazy: ImageView by lazy {
        binding.imageView6
    }

    /**
     * Tab fragments added by bindAttributes in the same order as the tab titles, so title i names
     * fragment i.
     */
    private val fragments: ArrayList<Fragment> by lazy {
        ArrayList<Fragment>()
    }

    private var needToSeek: Boolean = false
    var required: Boolean = false
    private var isPlayCompleted: Boolean = true
    /**
     * Holds the recording duration that finishRecord passed through DelayedUpdateThread. reUpLoad
     * reuses it as the timestamp argument to uploadAudio.
     */
    var audioPosition: Long = 0
    /**
     * Number of re-prepare attempts after player errors. setupAudioPlayer resets it, and
     * onPlayerError stops retrying once it reaches 3.
     */
    private var currentIndex = 0

    /**
     * Object key of the current recording's upload. startRecord clears it and the first upload
     * attempt builds it. Retries of the same recording reuse it, so the currentMode and timestamp
     * arguments matter only while it is empty.
     */
    private var lastBundleId: String? = null
    /**
     * Index and word content (docAudioPath) from the re-score popup's reRead. MSG_LOAD_SCORE
     * submits them together with the uploaded URL.
     */
    private var pieceIndex: Int = 0
    private var docAudioPath: String? = null
    private var rescorePopup: WordReScorePopupWindow? = null
    private var currentMode: Int = 0
    /**
     * Keeps the ProgressRunnable loop running. It is set true in onCreate before the thread starts
     * and false in onDestroy, which ends the loop within one 20 ms sleep.
     */
    private var active = false
    private var pendingText: String? = null
    private var extraText: String? = null
    private var isLoaded = false
    private var currentPosition = 0
    private var selectedIndex = 0
    private var startTime: Long = 0

    private var audioFilePath2: String? = null

    /**
     * OSS upload helper, built in uploadWithAliyun on the first OSS upload with the endpoint and
     * bucket known then.
     */
    private var aliyunOssUtils: AliyuOssUtils? = null

    /**
     * Second message handler, used by uploadAudio and both upload paths for the progress,
     * loading-dialog, score and failure messages.
     */
    private val resultHandle = ActivityMessageHandler(this)
    /**
     * URL of the uploaded recording. The OSS path builds it before uploading and the S3 path takes
     * it from the success callback. MSG_LOAD_SCORE submits it, and onWordAnswer passes it to the
     * re-score popup.
     */
    private var fileUrl: String? = null

    private var homeWorkAddSubscription: Subscription? = null

    @get:JvmName("titleViewLazy") private val titleView: TextView by lazy { findViewById<TextView>(R.id.tv_title) }

    private val topView: View by lazy { findViewById<View>(R.id.v_top) }
    private var isRecordingStarted: Boolean = false
    private var isCategoryLoaded: Boolean = false
    private var isPendingUpload: Boolean = false
    private var isCanceled: Boolean = false
    private var fillingPlaybackPosition: Int = 0
    private var isScoreLoaded: Boolean = false
    private var isHomeworkV2: Boolean = false
    private var readCount = 0
    /**
     * Counts the permission denials reported to PermissionCallback.
     */
    private var stateCode = 0
    /**
     * Set to 1024 by DelayedUpdateThread. reUpLoad passes it as the first argument to uploadAudio,
     * where it is used only if the object key is still empty.
     */
    private var fileSizeUnit = 0
    /**
     * Set true when an upload succeeds, so reUpLoad re-sends MSG_LOAD_SCORE instead of uploading
     * again. startRecord clears it for each new recording.
     */
    private var recordPending = false

    /**
     * Result listener for TedPermissionUtils.checkRecoder. A grant only sets the permission flag
     * and starts no recording. A denial increments stateCode and, when showWarning is true, shows
     * a toast asking the user to check permissions.
     */
    internal inner class PermissionCallback(showWarning: Boolean) :PermissionListener {
        private val showWarning: Boolean

        init {
            this.showWarning = showWarning
        }

        override fun onPermissionGranted() {
            isAnswerShown = true
        }

        override fun onPermissionDenied(deniedPermissions: ArrayList<String?>?) {
            stateCode++
            if (showWarning) {
                if (stateCode > 0) {
                    toastUtils.shortToast(getString(R.string.tv_please_check_your_permissions))
                }
            }
        }
    }


    /**
     * Callbacks from WordReScorePopupWindow. reRead lets only VIP users re-record: it stores the
     * word content and index for the later submitAnswer and opens the record popup. Signed-out and
     * non-VIP users get the VIP dialog instead.
     */
    internal inner class WordListenerImpl :WordReScorePopupWindow.WordListener {
        override fun cancel() {
            reScorePopupWindow = null
        }

        override fun reRead(content: String, idx: Int) {
            // Reads the stored user info again instead of using the value loaded in setupViews,
            // and stores it back into userInfo.
            userInfo = SPUtils.getUserInfo(context)
            if (userInfo != null) {
                val vipInfo = userInfo.vip_info
                if (vipInfo != null && true == vipInfo.isIs_vip) {
                    docAudioPath = content
                    pieceIndex = idx
                    startRecord()
                    return
                }
            }
            showVipDialog()
        }

        /**
         * Reloads the score for answerWordId, which stays null until onWordAnswer has stored an
         * id.
         */
        override fun reTry() {

            answerPresenter?.loadWordScore(answerWordId)

        }

        /**
         * addToBook and delete dereference answerPresenter with !!; onCreate sets it before any
         * popup can open.
         */
        override fun addToBook(wordId: Int) {
            answerPresenter!!.loadWordDetail(wordId, "read_alouds")
        }

        override fun delete(newWordId: Long) {
            answerPresenter!!.markNewWordLearned(newWordId)

        }
    }

    /**
     * Runs after a recording finishes, off the main thread. It stores the path and duration for
     * reUpLoad and passes the size value times 1024 * 1024 to uploadAudio as an int, so 0.5
     * becomes 524288. An exception, such as a null path failing the !! check, is printed and no
     * upload starts.
     */
    internal inner class DelayedUpdateThread(
        private val size: Double,
        private val path: String?,
        private val recordId: Long
    ) : Thread() {
        override fun run() {
            try {
                // Scales the size by 1024 * 1024 before posting the update
                val unit = 1024.0
                fileSizeUnit = 1024
                audioFilePath = path
                val checkedPath = path!!
                // The duration is kept as audioPosition and also goes to uploadAudio as its
                // timestamp argument, which ends up in the object key.
                audioPosition = recordId
                uploadAudio((size * unit * unit).toInt(), checkedPath, recordId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            super.run()
        }
    }

    /**
     * Renders the AI suggestion state into two parallel sets of views, which are always given the
     * same values. A null suggestion hides both sets and a null status asks the presenter to load
     * it. Pending shows the waiting animation and polls again after 2 s. Completed shows the list,
     * or hides the panels when the list is empty, and failed shows the failure image. An unknown
     * status changes only the header icons.
     */
    private fun showSuggestion(suggestion: AISuggestion?) {
        this.isSuggestionFailed = false
        if (suggestion != null) {
            // The header icon differs between English and other locales and is set before the
            // status is looked at.
            if (this.isEnglishLocale) {
                this.binding.textItem8.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_ai_advice_en, 0
                )
                this.binding.textItem7.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_ai_advice_en, 0
                )
            } else {
                this.binding.textItem8.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_ai_advice, 0
                )
                this.binding.textItem7.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_ai_advice, 0
                )
            }
            // Each load result comes back through the suggestion LiveData observed in
            // observeViewModels, which calls this method again. A pending status therefore keeps
            // polling until the status changes or onDestroy clears the handler.
            if (suggestion.status != null) {
                when (suggestion.status) {
                    "pending" -> {
                        this.binding.textItem8.visibility = View.VISIBLE
                        this.binding.textItem7.visibility = View.VISIBLE
                        this.binding.cardView4.visibility = View.VISIBLE
                        this.binding.cardView3.visibility = View.VISIBLE
                        this.binding.linearLayout4.visibility = View.VISIBLE
                        this.binding.linearLayout3.visibility = View.VISIBLE
                        this.binding.recycleList2.visibility = View.GONE
                        this.binding.recycleList1.visibility = View.GONE
                        this.binding.gifView2.visibility = View.VISIBLE
                        this.binding.gifView1.visibility = View.VISIBLE
                        this.binding.imageView4.visibility = View.GONE
                        this.binding.imageView3.visibility = View.GONE
                        this.binding.gifView2.setGifResource(R.drawable.home_work_voice)
                        this.binding.gifView1.setGifResource(R.drawable.home_work_voice)
                        this.binding.textItem10.setText(this.activityContext.getString(R.string.tv_ai_suggestion_waiting))
                        this.binding.textItem9.setText(this.activityContext.getString(R.string.tv_ai_suggestion_waiting))
                        // poll again until the suggestion is ready
                        this.resultHandler.sendEmptyMessageDelayed(MSG_LOAD_SUGGESTION, 2000L)
                    }
                    "completed" -> {
                        this.binding.textItem8.visibility=View.VISIBLE
                        this.binding.textItem7.visibility=View.VISIBLE
                        this.binding.cardView4.visibility=View.VISIBLE
                        this.binding.cardView3.visibility=View.VISIBLE
                        this.binding.linearLayout4.visibility=View.GONE
                        this.binding.linearLayout3.visibility=View.GONE
                        // Each of the two lists gets its own adapter over the same suggestion
                        // list.
                        if (suggestion.suggestions != null && !suggestion.suggestions!!.isEmpty()) {
                            this.binding.recycleList2.visibility=View.VISIBLE
                            this.binding.recycleList1.visibility=View.VISIBLE
                            this.binding.recycleList2.layoutManager=LinearLayoutManager(this.activityContext)
                            this.binding.recycleList2.adapter=SuggestionAdapter(
                                this.activityContext,
                                suggestion.suggestions!!
                            )
                            this.binding.recycleList1.layoutManager=LinearLayoutManager(this.activityContext)
                            this.binding.recycleList1.adapter=SuggestionAdapter(
                                this.activityContext,
                                suggestion.suggestions!!
                            )
                        } else {
                            this.binding.textItem8.visibility=View.GONE
                            this.binding.textItem7.visibility=View.GONE
                            this.binding.cardView4.visibility=View.GONE
                            this.binding.cardView3.visibility=View.GONE
                        }
                    }
                    "failed" -> {
                        this.isSuggestionFailed = true
                        this.binding.textItem8.visibility=View.VISIBLE
                        this.binding.textItem7.visibility=View.VISIBLE
                        this.binding.cardView4.visibility=View.VISIBLE
                        this.binding.cardView3.visibility=View.VISIBLE
                        this.binding.linearLayout4.visibility=View.VISIBLE
                        this.binding.linearLayout3.visibility=View.VISIBLE
                        this.binding.recycleList2.visibility=View.GONE
                        this.binding.recycleList1.visibility=View.GONE
                        this.binding.gifView2.visibility=View.GONE
                        this.binding.gifView1.visibility=View.GONE
                        this.binding.imageView4.visibility=View.VISIBLE
                        this.binding.imageView3.visibility=View.VISIBLE
                        this.binding.textItem10.text=this.activityContext.getString(R.string.tv_ai_suggestion_failed)
                        this.binding.textItem9.text=this.activityContext.getString(R.string.tv_ai_suggestion_failed)
                    }
                }
            } else {
                this.practicePresenter?.loadSuggestion(this.answerId)
            }
        } else {
            this.binding.textItem8.visibility=View.GONE
            this.binding.textItem7.visibility=View.GONE
            this.binding.cardView4.visibility=View.GONE
            this.binding.cardView3.visibility=View.GONE
        }
    }

    /**
     * Connects the ViewModel LiveData to the screen. Adding homework takes two steps:
     * loadQuestionAnswer from a homework button leads to addable, whose observer calls sendAnswer
     * with the same arguments. homeWorkAdd then stores the new record and opens its detail page.
     */
    private fun observeViewModels() {
        this.coursePresenter?.homeWorkError?.observe(this) { error ->
            if (error != null && !TextUtils.isEmpty(error.message)) {
                // Messages of up to 10 characters are centered and longer ones are start-aligned,
                // so a 6-character message is centered and a 40-character one is not.
                val gravity = if (error.message.length <= 10) Gravity.CENTER else Gravity.START
                this.showAlertDialog(error.message, gravity)
            }
        }
        this.coursePresenter?.addable?.observe(this) { addable ->
            if (addable != null && this.answerAttributes != null) {
                this.coursePresenter?.sendAnswer(
                    "normal", this.answerAttributes!!.model_class,
                    this.answerAttributes!!.model_id, this.answerId
                )
            }
        }
        this.coursePresenter?.homeWorkAdd?.observe(this) { add ->
            if (add != null) {
                // Storing the record and switching both buttons to the view label makes later taps
                // open the existing homework instead of adding it again.
                this.homeworkExist = HomeworkExist(add.item.bundle_uuid)
                this.binding.textItem5.text = this.getString(R.string.tv_home_work_view)
                this.binding.textItem6.text = this.getString(R.string.tv_home_work_view)
                this.bundle = Bundle()
                this.bundle.putSerializable("HOME_WORK_ITEM_ID", add.item.id)
                this.bundle.putSerializable("HOME_WORK_TYPE", 2)
                AppNavigator.toHomeWorkDetail(this.activityContext, this.bundle)
            }
        }
        this.practicePresenter?.suggestion?.observe(this) { suggestion ->
            this.showSuggestion(suggestion)
        }
    }

    /**
     * Clearing permissionDialog matters because requestRecordPermission builds the dialog only
     * when it is null, and its confirm listener captures the ask value of the call that built it.
     * The next request therefore rebuilds it with its own value. The runtime request then reports
     * to a PermissionCallback.
     */
    private fun onPermissionDialogConfirm(startRecording: Boolean) {
        if (this.permissionDialog!!.isShowing) {
            this.permissionDialog?.dismiss()
        }
        this.permissionDialog = null
        TedPermissionUtils.checkRecoder(this.activityContext, PermissionCallback(startRecording))
    }

    /**
     * Handler for the deny button: it closes the dialog and clears it so the next request builds a
     * fresh one. The permission flag is left unchanged.
     */
    private fun dismissPermissionDialog() {
        if (this.permissionDialog!!.isShowing) {
            this.permissionDialog?.dismiss()
        }
        this.permissionDialog = null
    }

    /**
     * An IllegalArgumentException from dismiss is printed and not rethrown. The dialog reference
     * is kept, and the next showLoadingDialog replaces it.
     */
    private fun dismissLoadingDialog() {
        if (this.loadingDialog != null) {
            try {
                this.loadingDialog?.dismiss()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Releases the player on the main thread, where it was built. onDestroy reaches this from a
     * short-lived worker thread, so the release is posted and runs after onDestroy has returned.
     */
    private fun releasePlayerOnUiThread() {
        this.runOnUiThread {
            this.player.release()
        }
    }

    // Fetches the object from every configured OSS prefetch endpoint
    private fun prefetchOssObject(objectKey: String) {
        val info = userInfo
        // Prefetch endpoints come from the in-memory user info when signed in, otherwise from the
        // stored app info; either source may be missing.
        val prefetchList: List<ApeuniInfo.Prefetch>? = if (info == null) {
            if (SPUtils.getApeInfo(activityContext) == null) null else SPUtils.getApeInfo(activityContext).prefetch
        } else {
            info.prefetch
        }
        // Each entry gets its own OSS helper built for that endpoint and bucket. A null or empty
        // list fetches nothing.
        if (prefetchList != null && prefetchList.size > 0) {
            for (prefetch in prefetchList) {
                AliyuOssUtils(activityContext, prefetch.endpoint, prefetch.bucket).getObject(objectKey)
            }
        }
    }

    /**
     * Builds and shows the share popup for an answer. The share link in answerContent is rebuilt
     * from the site URL, answer id, question type and details version. The topic and message use
     * the score templates when score is non-empty and the generic ones otherwise. The title
     * combines the short topic title, the question number and content. onShareScoreClicked passes
     * the nickname as content and the avatar URL as url.
     */
    private fun showShareDialog(
        index: Long,
        score: String?,
        content: String?,
        url: String?
    ) {
        if (activityContext == null) return
        val format =
            activityContext.getString(R.string.tv_audio_url_new)
        answerContent = String.format(
            format,
            ApiEndpoints.getWwwUrl(isEnglishLocale),
            index.toString(),
            questionType,
            answerAttributes?.score_details?.details_version
        )
        val shortTopicTitle = TopicType.getShortTopicTitle(questionType)
        val shareTopic: String //分享类型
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

        // A new popup is created on every share and anchored at the title view.
        sharePopup = ShareUIPupwindow()
        sharePopup?.showPupWindowV2(
            activityContext, "SHARE_THEME_1", shareTitle, shareTopic,
            answerContent, shareMessage, url, titleView
        )
    }

    /**
     * Single-button alert with a title and the given message and gravity; the button only
     * dismisses it. It is used for homework errors reported by the ViewModel.
     */
    private fun showAlertDialog(content: String, gravity: Int) {
        alertDialog = ToastDialogV2.Builder()
            .setContext(this) // 设置 Context。
            .setBtnStatus(ToastDialogV2.TOAST_SINGLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_alert)) // 设置 标题内容。
            .setMessage(content) //設置內容
            .setGravity(gravity)
            .setMainBtnText(getString(R.string.tv_close_null)) // 设置主按钮文本内容。
            .setMainColor(activityContext.resources.getColor(R.color.color_green_nodark))
            .setContentLineSpace(1.2f)
            .setMainClickListener(View.OnClickListener {
                if (alertDialog != null && alertDialog!!.isShowing) {
                    alertDialog?.dismiss()
                }
            })
            .create()

        //防止activity销毁时弹出提示框
        if (!isFinishing) {
            alertDialog?.show()
        }
    }

    //逻辑分数渲染
    private fun renderScoreDetails(answer: AnswerInfo.Attributes?) {
        // Colors each scored word of a speaking answer and makes it tappable. Targets are joined
        // with one trailing space each, so targets "I", "/", "ran" give "I / ran " with spans
        // starting at 0, 2 and 4. A "/" target is painted black and gets no click span. Every
        // other word gets a ScoreDetailSpan and a separate ForegroundColorSpan for its level
        // color.
        if (answer == null) return
        // The score-bar image follows word_version, where 2 or more selects the read-aloud image,
        // and repeat_sentences then overrides either choice.
        if (courseType >= 2) {
            binding.imageView5.setImageResource(if (isEnglishLocale) R.drawable.ic_score_ra_en else R.drawable.ic_score_ra_zh)
        } else {
            binding.imageView5.setImageResource(if (isEnglishLocale) R.drawable.ic_score_speaking_en else R.drawable.ic_score_speaking_zh) //固定分数条
        }
        if ("repeat_sentences" == answer.model_class) { //重复句题型，修改分数条
            binding.imageView5.setImageResource(if (isEnglishLocale) R.drawable.ic_score_rs_en else R.drawable.ic_score_rs_cn) //固定分数条
        }
        val scoreDetails = answer.score_details?.details
        if (scoreDetails != null && scoreDetails.size > 0) {
            val ss = SpannableStringBuilder() //可变字符串
            for (i in scoreDetails.indices) {
                ss.append(scoreDetails[i].target + " ")
            }
            var startIndex = 0
            //跟读题型特殊处理
            if ("read_alouds" == answer.model_class) {
                for (i in scoreDetails.indices) {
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
                // Other question types use the score alone: 75 or more is green, 45 up to 75 is
                // yellow and below 45 is red, so 74.9 is yellow and 44.9 is red.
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
                    // The step of length plus one matches the space appended to each target in the
                    // first loop; changing the separator needs the same change here.
                    startIndex += scoreDetails[i].target!!.length + 1
                }
            }
            // LinkMovementMethod is needed for taps on ScoreDetailSpan to reach its onClick.
            binding.textItem14.setMovementMethod(LinkMovementMethod.getInstance())
            binding.textItem14.setText(ss)
        }
    }

    private fun setupAudioPlayer(audioUrl: String) {
        //配置SeekBar
        binding.seekBar.setProgress(0)
        currentIndex = 0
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
                Log.e(className, "onPlaybackStateChanged: " + playbackState)
                when (playbackState) {
                    // At STATE_READY the seek-bar maximum becomes the duration in milliseconds
                    // (95000 for a 95-second clip), the label shows it with FORMAT_MM_SS, and the
                    // button shows the stop icon.
                    Player.STATE_READY -> {
                        //准备好，设置SeekBar最大值
                        needToSeek = true
                        isFirstLoad = true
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
                        isCompleted = true
                        binding.imageView6.setImageResource(R.drawable.ic_redio_start)
                    }
                }
            }

            // An error re-prepares the same media item. currentIndex values 0, 1 and 2 allow three
            // retries, and later errors get no retry.
            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                if (currentIndex < 3) {
                    //出现错误时重试
                    player.prepare()
                    currentIndex = currentIndex + 1
                }
            }

            // A seek made from the seek bar ends up here, so playback resumes after the user
            // releases the thumb, even though touching it paused the player.
            override fun onPositionDiscontinuity(reason: Int) {
                super.onPositionDiscontinuity(reason)
                Log.e(className, "onPositionDiscontinuity: reason=" + reason)
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    player.play()
                    binding.imageView6.setImageResource(R.drawable.ic_redio_stop)
                }
            }
        })

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Updates the time label both for user drags and for the progress that
            // PlaybackProgressHandler sets.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.textItem21.text =
                    DateUtils.timeStampToDateStr(progress.toLong(), DateUtils.FORMAT_MM_SS, true)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                player.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player.seekTo(seekBar.progress.toLong())
            }
        })
    }

    /**
     * Renders the TOP_WFDS answer from its rich_text pieces. Correct is green, other is gray with
     * a strikethrough, missing is red, and any other type stays uncolored. The score-bar image is
     * set even when rich_text is null or empty, in which case textItem14 keeps its previous text.
     */
    private fun setRichTextAnswer(info: AnserScoreInfo?) {
        if (info != null) {
            binding.imageView5.setImageResource(
                if (isEnglishLocale) R.drawable.ic_score_wfd_en
                else R.drawable.ic_score_wfd_zh
            )
            info.rich_text?.let { richText ->
                if (richText.size > 0) {
                    val stringBuilder = SpannableStringBuilder()
                    for (i in richText.indices) {
                        stringBuilder.append(richText[i].text + " ")
                    }
                    var start = 0
                    for (i in richText.indices) {
                        when {
                            "correct" == richText[i].type -> {
                                stringBuilder.setSpan(
                                    ForegroundColorSpan(
                                        activityContext.resources.getColor(R.color.color_green_1)
                                    ),
                                    start,
                                    start + richText[i].text.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }

                            "other" == richText[i].type -> {
                                stringBuilder.setSpan(
                                    ForegroundColorSpan(
                                        activityContext.resources.getColor(R.color.color_gray_4)
                                    ),
                                    start,
                                    start + richText[i].text.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                stringBuilder.setSpan(
                                    StrikethroughSpan(),
                                    start,
                                    start + richText[i].text.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }

                            "missing" == richText[i].type -> {
                                stringBuilder.setSpan(
                                    ForegroundColorSpan(
                                        activityContext.resources.getColor(R.color.color_red_1)
                                    ),
                                    start,
                                    start + richText[i].text.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        // Words are joined with one space, so the next word starts one past this one
                        start += richText[i].text.length + 1
                    }
                    binding.textItem14.movementMethod = LinkMovementMethod.getInstance()
                    binding.textItem14.text = stringBuilder
                }
            }
        }
    }

    /**
     * Opens the record popup for a word re-recording, or asks for microphone permission first.
     * Playback is paused, then the per-recording state is reset: a null lastBundleId forces a new
     * object key, progress starts again at 0%, and recordPending false makes a retry upload rather
     * than resubmit.
     */
    private fun startRecord() {
        dismissPopups()
        if (isAnswerShown) {
            lastBundleId = null
            progressText = "0%"
            isCancelled = false
            recordPending = false
            isRecordingPermitted = false
            // finishRecord measures the file, using 0.0 if measuring throws, and hands the upload
            // to DelayedUpdateThread. reUpLoad first shows the last progress text again, then
            // resubmits if the upload already succeeded or uploads the stored file again.
            wordRecordPopup = WordRecordPopupWindow(activityContext, object : WordRecordPopupWindow.RecordListener {
                override fun finishRecord(filePath: String?, duration: Long) {
                    isRecordingPermitted = false
                    var fileSize = 0.0
                    try {
                        fileSize = FileUtils.getFileOrFilesSize(filePath, 3)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    DelayedUpdateThread(fileSize, filePath, duration).start()
                }

                override fun cancel() {
                    wordRecordPopup = null
                }

                override fun reUpLoad() {
                    wordRecordPopup?.upDateContent(18, progressText)
                    if (recordPending) {
                        resultHandler.sendEmptyMessage(MSG_LOAD_SCORE)
                    } else if (audioFilePath != null) {
                        uploadAudio(fileSizeUnit, audioFilePath!!, audioPosition)
                    }
                }
            })
            wordRecordPopup?.showPopup(binding.textItem11)
        } else {
            // When this call builds the dialog, confirming it requests the permission with
            // warnings on, so a denial also shows a toast.
            requestRecordPermission(true)
        }
    }

    /**
     * Renders a writing answer in one of two ways. When score_details.suggestions is non-empty, it
     * hides textItem14 and adds one chip per suggestion to the flexbox. Otherwise it shows the
     * answer text with grammar and spelling spans placed by each detail's beg_pos.
     */
    private fun setScoreDetails(info: AnserScoreInfo?) {
        if (info != null) {
            if (info.score_details?.suggestions != null && info.score_details?.suggestions?.size ?: 0 > 0) {
                binding.textItem14.visibility = View.GONE
                binding.flexboxLayout.visibility = View.VISIBLE
                binding.imageView5.setImageResource(
                    if (isEnglishLocale) R.drawable.ic_score_write_en
                    else R.drawable.ic_score_write_cn_new
                )
                for (suggest in info.score_details.suggestions) {
                    val item =
                        LayoutInflater.from(activityContext).inflate(R.layout.item_suggestion, null, false)
                    val tvChange = item.findViewById<TextView>(R.id.tv_change)
                    val tvChangeCn = item.findViewById<TextView>(R.id.tv_change_cn)
                    val tvWord = item.findViewById<ColorStrikeThroughTextView>(R.id.tv_word)
                    val clWord = item.findViewById<ConstraintLayout>(R.id.cl_word)
                    // Delete is a blue strikethrough, or for only_blank a red blank-space label.
                    // Replace shows the target over a red strikethrough and need_conjunction a red
                    // label. Insert shows the target in purple, or for only_blank a red blank
                    // label. Unchanged is plain text, and unlisted types keep the layout's
                    // defaults.
                    when (suggest.type) {
                        "delete" -> {
                            if (suggest.only_blank == true) {
                                // Non-English locales put the label into tvChangeCn and blank
                                // tvChange; English does the reverse. need_conjunction and insert
                                // below follow the same rule.
                                if (!isEnglishLocale) {
                                    tvChange.text = " "
                                    tvChangeCn.text = activityContext.getString(R.string.tv_score_much_blank)
                                } else {
                                    tvChange.text = activityContext.getString(R.string.tv_score_much_blank)
                                    tvChangeCn.text = " "
                                }
                                tvChange.setTextColor(activityContext.getColor(R.color.color_red_1))
                                tvChangeCn.setTextColor(activityContext.getColor(R.color.color_red_1))
                                tvWord.text = Html.fromHtml(String.format(activityContext.getString(R.string.tv_score_red), suggest.text?.replace(" ", "\t")))
                                clWord.setBackgroundResource(R.color.color_ff6666_20)
                            } else {
                                tvWord.text = Html.fromHtml(String.format(activityContext.getString(R.string.tv_score_blue), suggest.text))
                                tvWord.setDrawStrikeThrough(true)
                                tvWord.setStrikeThroughColor(activityContext.getColor(R.color.color_486EDF))
                                tvWord.setStrikeThroughWidth(DensityUtils.dp2px(activityContext, 1.5f).toFloat())
                                clWord.setBackgroundResource(R.color.color_486EDF_20)
                            }
                        }

                        "replace" -> {
                            tvChange.text = suggest.target
                            tvChange.setTextColor(activityContext.getColor(R.color.color_red_1))
                            tvWord.text = Html.fromHtml(String.format(activityContext.getString(R.string.tv_score_red), suggest.text))
                            tvWord.setDrawStrikeThrough(true)
                            tvWord.setStrikeThroughColor(activityContext.getColor(R.color.color_red_1))
                            tvWord.setStrikeThroughWidth(DensityUtils.dp2px(activityContext, 1.5f).toFloat())
                            clWord.setBackgroundResource(R.color.color_ff6666_20)
                        }

                        "need_conjunction" -> {
                            tvChange.text = activityContext.getString(R.string.tv_score_need_conjun)
                            tvChangeCn.text = activityContext.getString(R.string.tv_score_need_conjun)
                            if (!isEnglishLocale) {
                                tvChange.text = " "
                                tvChangeCn.text = activityContext.getString(R.string.tv_score_need_conjun)
                            } else {
                                tvChange.text = activityContext.getString(R.string.tv_score_need_conjun)
                                tvChangeCn.text = " "
                            }
                            tvChange.setTextColor(activityContext.getColor(R.color.color_red_1))
                            tvChangeCn.setTextColor(activityContext.getColor(R.color.color_red_1))
                            tvWord.text = Html.fromHtml(String.format(activityContext.getString(R.string.tv_score_red), suggest.text))
                            clWord.setBackgroundResource(R.color.color_ff6666_20)
                        }

                        "insert" -> {
                            if (suggest.only_blank == true) {
                                if (!isEnglishLocale) {
                                    tvChange.text = " "
                                    tvChangeCn.text = activityContext.getString(R.string.tv_score_need_blank)
                                } else {
                                    tvChange.text = activityContext.getString(R.string.tv_score_need_blank)
                                    tvChangeCn.text = " "
                                }
                                tvChange.setTextColor(activityContext.getColor(R.color.color_red_1))
                                tvChangeCn.setTextColor(activityContext.getColor(R.color.color_red_1))
                                tvWord.text = Html.fromHtml(String.format(activityContext.getString(R.string.tv_score_red), suggest.text))
                                clWord.setBackgroundResource(R.color.color_ff6666_20)
                            } else {
                                tvChange.text = suggest.target
                                tvChange.setTextColor(activityContext.getColor(R.color.color_9E69DA))
                                tvWord.text = Html.fromHtml(String.format(activityContext.getString(R.string.tv_score_purple), suggest.text))
                                clWord.setBackgroundResource(R.color.color_9E69DA_20)
                            }
                        }

                        "unchanged" -> {
                            tvWord.text = suggest.text
                        }
                    }
                    // Only suggestions that carry a tip open the tip popup on tap.
                    if (suggest.tip != null) {
                        item.setOnClickListener { showSuggestionTip(suggest) }
                    }
                    // The chip is added before its layout params are read. It was inflated without
                    // a parent, so it has none until addView gives it FlexboxLayout.LayoutParams,
                    // which the cast below relies on.
                    binding.flexboxLayout.addView(item)
                    // A line break item is shown empty and starts a new flex line
                    if ("\n" == suggest.text) {
                        tvWord.text = ""
                        val lp: FlexboxLayout.LayoutParams = item.layoutParams as FlexboxLayout.LayoutParams
                        lp.setWrapBefore(true)
                        item.layoutParams = lp
                    }
                }
            } else {
                binding.textItem14.visibility = View.VISIBLE
                binding.flexboxLayout.visibility = View.GONE
                binding.imageView5.setImageResource(
                    if (isEnglishLocale) R.drawable.ic_score_write_en
                    else R.drawable.ic_score_write_zh
                )
                // Each detail is placed into the answer text by beg_pos, so beg_pos 10 and target
                // "teh" span 10 to 13. Only a detail's first rule decides the color: grammar and
                // spelling are red, their _suggestion forms are yellow, and other rule types are
                // left unmarked.
                val text = info.text
                val spannable = SpannableStringBuilder(text)
                val details = info.score_details?.details
                if (details != null && details.size > 0) {
                    for (i in details.indices) {
                        val rules = details[i].rules
                        if (rules != null && rules.size > 0) {
                            if (rules[0].rule_type == "grammar" || rules[0].rule_type == "spelling") {
                                val wordRule = ScoreDetailSpan(details[i], questionType)
                                spannable.setSpan(
                                    wordRule,
                                    details[i].beg_pos,
                                    details[i].beg_pos + details[i].target.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                val red = activityContext.resources.getColor(R.color.color_red_1)
                                spannable.setSpan(
                                    ForegroundColorSpan(red),
                                    details[i].beg_pos,
                                    details[i].beg_pos + details[i].target.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            } else if (rules[0].rule_type == "grammar_suggestion" || rules[0].rule_type == "spelling_suggestion") {
                                val wordRule = ScoreDetailSpan(details[i], questionType)
                                spannable.setSpan(
                                    wordRule,
                                    details[i].beg_pos,
                                    details[i].beg_pos + details[i].target.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                val yellow = activityContext.resources.getColor(R.color.color_yellow_9)
                                spannable.setSpan(
                                    ForegroundColorSpan(yellow),
                                    details[i].beg_pos,
                                    details[i].beg_pos + details[i].target.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }
                binding.textItem14.movementMethod = LinkMovementMethod.getInstance()
                binding.textItem14.text = spannable
            }
        }
    }

    /**
     * Opens the feedback page with the accuracy choice 0, 1 or 2 from the radio buttons, plus
     * topic, score, answer id, share link and algorithm tag. subscribeRxBus checks the matching
     * radio pair when an FBAccurateEvent with the same index arrives.
     */
    private fun ideaFeedBack(type: Int) {
        extraBundle = Bundle()
        extraBundle.putSerializable("FB_TYPE", TopicType.getShortTopicTitle(questionType))
        extraBundle.putSerializable("FB_ACCURATE", type)
        extraBundle.putSerializable("FB_ANSWER_SCORE", answerScore)
        extraBundle.putSerializable("FB_ANSWER_ID", answerId)
        extraBundle.putSerializable("FB_ANSWER_URL", answerContent)
        extraBundle.putSerializable("FB_ANSWER_VERSION", adviceText)
        AppNavigator.openFeedback(activityContext, extraBundle)
    }

    /**
     * Logs a tip-open event whose id depends on the locale, tagged with the short question title,
     * then shows the tip's title and content in a new detail popup anchored at textItem11.
     */
    private fun showSuggestionTip(suggest: ScoreSuggest) {
        val params: HashMap<String, String> = HashMap<String, String>()
        params.put("question_type", TopicType.getShortTopicTitle(questionType))
        EventTracker.onEvent(
            activityContext,
            if (isEnglishLocale) "1002454" else "1002453",
            params
        )
        answerDetailPopup = AnswerDetailPupWindow()
        answerDetailPopup?.showPupWindow(activityContext, binding.textItem11, suggest.tip?.title, suggest.tip?.content)
    }


    /**
     * Fills the whole report from the loaded attributes. It also sets answerId, audioUrl and
     * questionType, which span clicks, sharing, feedback and the upload code read afterwards.
     * Read-aloud answers with details_version 2 get the tabbed layout; all others get the scroll
     * view, chosen by the TOP_* type. The homework and teacher buttons depend on the account and
     * the SUPPORT_HOME extra.
     */
    @SuppressLint("SetTextI18n")
    private fun bindAttributes(attributes: AnswerInfo.Attributes) {
        val userInfo = userInfo
        // The two rows stay hidden for "wfds" answers, for signed-out users and for answers whose
        // owner uuid differs from the viewer's.
        if ("wfds" == attributes.model_class || userInfo == null || userInfo.uuid == null
            || userInfo.uuid != attributes.score_details.user_details.uuid
        ) {
            binding.linearLayout1.visibility = View.GONE
            binding.linearLayout2.visibility = View.GONE
        } else {
            binding.linearLayout1.visibility = View.VISIBLE
            binding.linearLayout2.visibility = View.VISIBLE
        }
        answerId = attributes.id
        audioUrl = attributes.audio_url
        questionType = attributes.model_class
        // relativeLayout is shown whenever there is an audio URL. An exception during player setup
        // is printed, so the rest of the report still binds.
        if (audioUrl != null) {
            try {
                binding.relativeLayout.visibility = View.VISIBLE
                setupAudioPlayer(audioUrl!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Share link for the feedback page. showShareDialog rebuilds it the same way.
        answerContent = String.format(
            activityContext.getString(R.string.tv_audio_url_new),
            ApiEndpoints.getWwwUrl(isEnglishLocale), answerId.toString() + "", questionType,
            attributes.score_details?.details_version
        )
        // With an algorithm tag, all three tag labels show its name and open its blog page.
        // Without one, they are hidden and the titles fall back to the short question title.
        if (attributes.algo_version_tag != null) {
            binding.textItem15.text = String.format(
                getString(R.string.tv_ai_ra_score_title),
                attributes.algo_version_tag.tag_name
            )
            binding.textItem16.text = String.format(
                getString(R.string.tv_ai_ra_score_title),
                attributes.algo_version_tag.tag_name
            )
            adviceText = attributes.algo_version_tag.tag_name
            binding.textItem18.text = attributes.algo_version_tag.tag_name
            binding.textItem19.text = attributes.algo_version_tag.tag_name
            binding.textItem17.text = attributes.algo_version_tag.tag_name
            binding.textItem18.setOnClickListener { onFirstAlgoVersionClick(attributes) }
            binding.textItem19.setOnClickListener { onSecondAlgoVersionClick(attributes) }
            binding.textItem17.setOnClickListener { onThirdAlgoVersionClick(attributes) }
        } else {
            binding.textItem15.text = TopicType.getShortTopicTitle(attributes.model_class)
            binding.textItem18.visibility = View.INVISIBLE
            binding.textItem17.visibility = View.INVISIBLE
            binding.textItem16.text = TopicType.getShortTopicTitle(attributes.model_class) + " " +
                    activityContext.getString(R.string.tv_answer_d_score)
            binding.textItem19.visibility = View.INVISIBLE
        }
        // Both score headers use the same HTML template, with a variant for dark mode.
        // TOP_SPEAKING formats the total with pattern "#" and other types with "#.##"; the maximum
        // always uses "#".
        binding.textItem24.text = Html.fromHtml(
            String.format(
                activityContext.getString(
                    if (isDarkMode()) R.string.tv_ai_ra_total_score_black
                    else R.string.tv_ai_ra_total_score
                ),
                NumberUtilsV2.formatDoubleVal(
                    if ("TOP_SPEAKING" == answerAudioPath) "#" else "#.##",
                    attributes.total_score
                ),
                NumberUtilsV2.formatDoubleVal("#", attributes.plain_max_score)
            )
        )
        binding.textItem26.text = Html.fromHtml(
            String.format(
                activityContext.getString(
                    if (isDarkMode()) R.string.tv_ai_ra_total_score_black
                    else R.string.tv_ai_ra_total_score
                ),
                NumberUtilsV2.formatDoubleVal(
                    if ("TOP_SPEAKING" == answerAudioPath) "#" else "#.##",
                    attributes.total_score
                ),
                NumberUtilsV2.formatDoubleVal("#", attributes.plain_max_score)
            )
        )
        binding.textItem25.text = String.format(
            activityContext.getString(R.string.tv_total_ra),
            NumberUtilsV2.formatDoubleVal("#", attributes.total_score) + "/" +
                    NumberUtilsV2.formatDoubleVal("#", attributes.plain_max_score)
        )
        // answerScore keeps the unformatted total for the feedback page. The progress circles use
        // toInt, which drops any fraction, so 71.9 shows as 71.
        answerScore = attributes.total_score.toString()

        binding.progressCircle1.progress = attributes.total_score.toInt()
        binding.progressCircle1.maxProgress = attributes.plain_max_score.toInt()

        binding.progressCircle2.progress = attributes.total_score.toInt()
        binding.progressCircle2.maxProgress = attributes.plain_max_score.toInt()

        // Both component lists show the same data. A component without blog_url opens a detail
        // popup, and one with blog_url opens that page.
        if (attributes.scores != null && attributes.scores.componentsList != null
            && attributes.scores.componentsList.isNotEmpty()
        ) {
            binding.recycleList3.layoutManager = LinearLayoutManager(activityContext)
            binding.recycleList3.adapter = ComponentAdapter(
                activityContext, attributes.scores.componentsList, object :
                    ComponentAdapter.OnComponentClickListener {
                    override fun show(components: Components) {
                        if (TextUtils.isEmpty(components.blog_url)) {
                            answerDetailPopup = AnswerDetailPupWindow()
                            if (answerDetailPopup != null)
                                answerDetailPopup!!.showPupWindow(
                                    activityContext,
                                    binding.textItem11, components
                                )
                        } else {
                            val bundle = Bundle()
                            bundle.putString("web_url", components.blog_url)
                            AppNavigator.openWebPage(activityContext, bundle)
                        }
                    }
                })
            binding.recycleList4.layoutManager = LinearLayoutManager(activityContext)
            binding.recycleList4.adapter = ComponentAdapter(
                activityContext, attributes.scores.componentsList, object :
                    ComponentAdapter.OnComponentClickListener {
                    override fun show(components: Components) {
                        if (TextUtils.isEmpty(components.blog_url)) {
                            answerDetailPopup = AnswerDetailPupWindow()
                            if (answerDetailPopup != null)
                                answerDetailPopup!!.showPupWindow(
                                    activityContext,
                                    binding.textItem11, components
                                )
                        } else {
                            val bundle = Bundle()
                            bundle.putString("web_url", components.blog_url)
                            AppNavigator.openWebPage(activityContext, bundle)
                        }
                    }
                })
        }
        // This layout uses the coordinator and view pager: dimensions fill recycleList2 and each
        // annotation becomes a tab.
        if ("read_alouds" == attributes.model_class && attributes.score_details.details_version == 2) {
            binding.coordinatorLayout.visibility = View.VISIBLE
            binding.scrollerView.visibility = View.GONE
            binding.viewPager.visibility = View.VISIBLE
            if (attributes.score_details != null && attributes.score_details.dimensions != null && attributes.score_details.dimensions.size > 0) {
                binding.recycleList2.layoutManager = LinearLayoutManager(activityContext)
                binding.recycleList2.adapter =
                    DimensionAdapter(activityContext, attributes.score_details.dimensions)
            }
            if (attributes.score_details != null && attributes.score_details.annotations != null && attributes.score_details.annotations.size > 0
            ) {
                val urls = ArrayList<String?>()
                // An annotation keyed "details" without details of its own borrows the top-level
                // details, so it survives the emptiness check unless those are empty too. Titles
                // and fragments are added in the same order.
                attributes.score_details.annotations.forEach { annotation ->
                    if ("details" == annotation.key && annotation.details == null) {
                        annotation.details = attributes.score_details.details
                    }
                    // Annotations with neither details nor contents get no tab
                    if (annotation.details.isNullOrEmpty() && annotation.contents.isNullOrEmpty()) {
                        return@forEach
                    }
                    urls.add(annotation.label)
                    fragments.add(
                        AiScoreDetailFragment.newInstance(
                            audioUrl!!, annotation,
                            attributes.score_details.colors,
                            attributes.score_details.word_version
                        )
                    )
                }
                // Copies the labels into the array that slidingTabLayout takes.
                val mTitles = arrayOfNulls<String>(urls.size)
                var index = 0
                for (value in urls) {
                    mTitles[index] = value
                    index++
                }
                binding.slidingTabLayout.setViewPager(binding.viewPager, mTitles, this, fragments)
            }
        } else {
            // The scroll layout: TOP_SPEAKING shows audio_text when present and otherwise the
            // colored word spans. TOP_WRITING and TOP_WFDS hide relativeLayout and use their own
            // renderers. Any other type leaves textItem14 as it was. Recommended lessons follow in
            // every case.
            binding.coordinatorLayout.visibility = View.GONE
            binding.scrollerView.visibility = View.VISIBLE
            binding.viewPager.visibility = View.GONE
            if ("TOP_SPEAKING" == answerAudioPath) {
                if (attributes.score_details == null || TextUtils.isEmpty(attributes.score_details.audio_text)) {
                    renderScoreDetails(attributes)
                } else {
                    binding.textItem14.text = attributes.score_details.audio_text
                }
            } else if ("TOP_WRITING" == answerAudioPath) {
                binding.relativeLayout.visibility = View.GONE
                binding.textItem20.text = activityContext.getString(R.string.tv_answer_content_t)
                setScoreDetails(AnserScoreInfo.answerToScore(attributes))
            } else if ("TOP_WFDS" == answerAudioPath) {
                binding.relativeLayout.visibility = View.GONE
                binding.textItem20.text = activityContext.getString(R.string.tv_answer_content_t)
                setRichTextAnswer(AnserScoreInfo.answerToScore(attributes))
            }
            showRecommendedLessons()
        }
        // First case: the sass info marks the student has_binding true and the viewer owns the
        // answer. The service cards and the help entry are hidden. TOP_WFDS shows only the
        // ask-teacher button; the other types show homework buttons labelled by homeworkExist and
        // set isHomeworkRequired to true.
        val sassInfo = ApeApplication.sassInfo
        if (sassInfo != null && sassInfo.identity_options != null
            && (sassInfo.identity_options.student != null && sassInfo.identity_options.student.has_binding == true)
            && userInfo.uuid == attributes.score_details.user_details.uuid
        ) {
            binding.cardView5.visibility = View.GONE
            binding.cardView6.visibility = View.GONE
            binding.textItem11.visibility = View.GONE
            if ("TOP_WFDS" == answerAudioPath) {
                binding.linearLayout5.visibility = View.VISIBLE
                binding.textItem6.text = activityContext.getString(R.string.tv_ask_teacher)
            } else {
                if ("TOP_WRITING" == answerAudioPath) {
                    binding.linearLayout5.visibility = View.VISIBLE
                    binding.relativeLayout.visibility = View.GONE
                    binding.textItem12.visibility = View.GONE
                    binding.textItem5.visibility = View.GONE
                } else if ("TOP_SPEAKING" == answerAudioPath) {
                    binding.textItem12.visibility = View.VISIBLE
                    binding.textItem5.visibility = View.VISIBLE
                }
                if (homeworkExist == null) {
                    binding.textItem5.text = activityContext.getString(R.string.tv_home_work_add)
                    binding.textItem6.text = activityContext.getString(R.string.tv_home_work_add)
                } else {
                    binding.textItem5.text = getString(R.string.tv_home_work_view)
                    binding.textItem6.text = getString(R.string.tv_home_work_view)
                }
                isHomeworkRequired = true
            }
        } else if ("TOP_WFDS" != answerAudioPath &&
            isHomeworkAdded && !isEnglishLocale && userInfo != null && userInfo.student_profile != null
            && userInfo.isHomework_available && userInfo.uuid == attributes.score_details.user_details.uuid
        ) {
            // Second case applies only when all of these hold: a non-WFDS answer, the SUPPORT_HOME
            // extra, a non-English locale, and a signed-in student with homework available viewing
            // their own answer. Here the labels follow courseworkBundle rather than homeworkExist,
            // and isHomeworkRequired is false.
            if ("TOP_WRITING" == answerAudioPath) {
                binding.linearLayout5.visibility = View.VISIBLE
                binding.relativeLayout.visibility = View.GONE
                binding.textItem12.visibility = View.GONE
                binding.textItem5.visibility = View.GONE
            } else if ("TOP_SPEAKING" == answerAudioPath) {
                binding.textItem12.visibility = View.VISIBLE
                binding.textItem5.visibility = View.VISIBLE
            }
            if (courseworkBundle == null) {
                binding.textItem5.text = activityContext.getString(R.string.tv_home_work_add)
                binding.textItem6.text = activityContext.getString(R.string.tv_home_work_add)
            } else {
                binding.textItem5.text = getString(R.string.tv_home_work_view)
                binding.textItem6.text = getString(R.string.tv_home_work_view)
            }
            isHomeworkRequired = false
        } else {
            // In every other case the homework buttons are hidden; TOP_WFDS still gets the
            // ask-teacher button.
            binding.linearLayout5.visibility = View.GONE
            binding.textItem12.visibility = View.GONE
            binding.textItem5.visibility = View.GONE
            if ("TOP_WFDS" == answerAudioPath) {
                binding.linearLayout5.visibility = View.VISIBLE
                binding.textItem6.text = activityContext.getString(R.string.tv_ask_teacher)
            }
        }
        // textItem5 always gets the gradient; textItem6 is solid green for TOP_WFDS and uses the
        // gradient otherwise.
        TextViewUtils.setTextColorGradient(binding.textItem5, R.color.color_E1A4, R.color.color_C67F)
        if ("TOP_WFDS" == answerAudioPath) {
            binding.textItem6.setTextColor(activityContext.getColor(R.color.color_green_nodark))
        } else {
            TextViewUtils.setTextColorGradient(
                binding.textItem6,
                R.color.color_E1A4, R.color.color_C67F
            )
        }
    }


    /**
     * Two-button VIP prompt shown by reRead. The main button dismisses the dialog, reports a
     * vip.enter stat tagged not_vip and word_read_again, and opens the VIP page. The secondary
     * button only dismisses.
     */
    private fun showVipDialog() {
        toastDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_inform_space))
            .setMessage(getString(R.string.tv_up_to_vip_to_use_this))
            .setMainBtnText(getString(R.string.tv_mock_to_be_vip))
            .setMainColor(
                resources.getColor(
                    R.color.color_green_nodark
                )
            )
            .setSecondaryBtnText(getString(R.string.tv_cancel_null))
            .setMainClickListener { dialogV2 ->
                if (toastDialog != null && toastDialog!!.isShowing) {
                    toastDialog!!.dismiss()
                }
                StatsReporter.report(
                    context, "vip.enter",
                    "not_vip", "word_read_again"
                )
                AppNavigator.openVipPage(context)
            }
            .setSecondaryClickListener {
                if (toastDialog != null && toastDialog!!.isShowing) {
                    toastDialog!!.dismiss()
                }
            }
            .create()

        if (toastDialog != null) {
            toastDialog!!.show()
        }
    }

    // Opens the blog page linked to the scoring algorithm version, if one is set
    private fun onFirstAlgoVersionClick(attributes: AnswerInfo.Attributes) {
        // Opens the page only when both url and blog_id are set; blog_id is converted with toInt
        // for LearnItem.
        if (!TextUtils.isEmpty(attributes.algo_version_tag.url) && attributes.algo_version_tag.blog_id != null) {
            val bundle = Bundle()
            val url = attributes.algo_version_tag.url
            val blogId = attributes.algo_version_tag.blog_id.toInt()
            bundle.putSerializable("WEB_INFO", LearnItem(url, "blog", blogId))
            AppNavigator.openWebPage(context, bundle)
        }
    }

    /**
     * Same behaviour as onFirstAlgoVersionClick, bound to textItem19.
     */
    private fun onSecondAlgoVersionClick(attributes: AnswerInfo.Attributes) {
        if (!TextUtils.isEmpty(attributes.algo_version_tag.url) && attributes.algo_version_tag.blog_id != null) {
            val bundle = Bundle()
            val url = attributes.algo_version_tag.url
            val blogId = attributes.algo_version_tag.blog_id.toInt()
            bundle.putSerializable("WEB_INFO", LearnItem(url, "blog", blogId))
            AppNavigator.openWebPage(context, bundle)
        }
    }

    /**
     * Same behaviour again, bound to textItem17.
     */
    private fun onThirdAlgoVersionClick(attributes: AnswerInfo.Attributes) {
        if (!TextUtils.isEmpty(attributes.algo_version_tag.url) && attributes.algo_version_tag.blog_id != null) {
            val bundle = Bundle()
            val url = attributes.algo_version_tag.url
            val blogId = attributes.algo_version_tag.blog_id.toInt()
            bundle.putSerializable("WEB_INFO", LearnItem(url, "blog", blogId))
            AppNavigator.openWebPage(context, bundle)
        }
    }

    /**
     * Shows the stored recommended lessons whose question_type equals questionType. With no stored
     * info, no question type or no match, the panel is hidden. It relies on questionType, which
     * bindAttributes sets before calling it.
     */
    private fun showRecommendedLessons() {
        if (context is AIScoringDetailActivity) {
            val info = SPUtils.getApeInfo(
                context
            )
            val recommends =
                ArrayList<ApeuniInfo.Recommend>()
            if (info != null && info.recommended_lessons != null && !info.recommended_lessons.isEmpty()) {
                for (recommend in info.recommended_lessons) {
                    if (!TextUtils.isEmpty(questionType) && questionType == recommend.question_type) {
                        recommends.add(recommend)
                    }
                }
            }
            if (!recommends.isEmpty()) {
                binding.includedPanel.rootLayout.visibility = View.VISIBLE
                binding.includedPanel.recycleView.layoutManager = LinearLayoutManager(context)
                binding.includedPanel.recycleView.adapter =
                    RecommendAdapter(context, recommends, true)
            } else {
                binding.includedPanel.rootLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Uploads a recording through the S3 helper. The object key uses the user's uuid, or the
     * literal "uuid" when signed out. A NullPointerException while building the key ends the
     * attempt.
     */
    private fun uploadWithAws(currentMode: Int, filePath: String, timestamp: Long) {
        val userInfo = userInfo
        val uuid = if (userInfo != null) userInfo.uuid else "uuid"

        // Only the first attempt for a recording reports the start, pushes the current progress
        // text to the popup and builds the key. Here currentMode is the scaled size from
        // DelayedUpdateThread and timestamp is the recording duration.
        if (TextUtils.isEmpty(lastBundleId)) {
            EventTracker.track(context, "6001")
            val msg = Message()
            msg.what = MSG_UPLOAD_PROGRESS
            msg.obj = progressText
            resultHandle.sendMessage(msg)

            try {
                lastBundleId = ApiEndpoints.buildAudioPath(
                    uuid,
                    "read_alouds",
                    cachedIndex ?: 0, currentMode,
                    timestamp
                )
            } catch (e: NullPointerException) {
                return
            }
        }

        // The helper and its listener are created once and reused for later recordings. On success
        // the returned URL is stored, the upload is marked done and MSG_LOAD_SCORE is posted.
        if (awsS3Utils == null) {
            awsS3Utils =
                AWSS3Utils(context, object : AwsUpLoadListener {
                    override fun initFailed() {
                    }

                    override fun success(path: String) {
                        fileUrl = path
                        recordPending = true
                        EventTracker.track(
                            context,
                            "6002"
                        )
                        resultHandle.sendEmptyMessage(
                            MSG_LOAD_SCORE
                        )
                    }

                    // Progress reported after a cancel is dropped. The ratio comes from
                    // NumberUtilsV2.div with scale 2, and an exact 1.0 is replaced by 0.99, so a
                    // finished transfer still shows below complete.
                    override fun progress(current: Long, total: Long) {
                        if (isCancelled) {
                            return
                        }
                        val msg = Message()
                        msg.what =
                            MSG_UPLOAD_PROGRESS
                        val uploadedBytes = current.toDouble()
                        val totalBytes = total.toDouble()
                        progressText = NumberUtilsV2.showPersent(
                            if (NumberUtilsV2.div(uploadedBytes, totalBytes, 2) == 1.0) 0.99 else NumberUtilsV2.div(
                                uploadedBytes, totalBytes,
                                2
                            )
                        )
                        msg.obj = progressText
                        resultHandle.sendMessage(msg)
                    }

                    // A failure posts MSG_UPLOAD_FAILED, which dismisses the loading dialog and
                    // updates the record popup.
                    override fun failed(e: Exception?) {
                        EventTracker.track(
                            context,
                            "6003"
                        )
                        resultHandle.sendEmptyMessage(
                            MSG_UPLOAD_FAILED
                        )
                    }
                })
        }

        awsS3Utils?.upDate(filePath, lastBundleId!!)
    }

    /**
     * Subscribes to two RxBus events. FBAccurateEvent checks the radio pair for accuracy 0, 1 or
     * 2, the same indices ideaFeedBack sends. HomeWorkAddEvent stores the new homework record and
     * switches both homework buttons to the view label. onDestroy unsubscribes both.
     */
    private fun subscribeRxBus() {
        subscription =
            RxBus.getDefault().toObservable(
                FBAccurateEvent::class.java
            )
                .subscribe { event ->
                    if (event != null) {
                        when (event.accurate) {
                            0 -> {
                                binding.radioButton1.isChecked = true
                                binding.radioButton2.isChecked = true
                            }

                            1 -> {
                                binding.radioButton3.isChecked = true
                                binding.radioButton4.isChecked = true
                            }

                            2 -> {
                                binding.radioButton5.isChecked = true
                                binding.radioButton6.isChecked = true
                            }
                        }
                    }
                }

        homeWorkAddSubscription =
            RxBus.getDefault().toObservable(
                HomeWorkAddEvent::class.java
            )
                .subscribe { event ->
                    if (event != null) {
                        courseworkBundle = event.exist
                        binding.textItem5.text = getString(R.string.tv_home_work_view)
                        binding.textItem6.text = getString(R.string.tv_home_work_view)
                    }
                }
    }

    /**
     * Uploads a recording through the OSS helper. Endpoint, bucket and region come from the user
     * info when signed in, otherwise from the stored app info.
     */
    private fun uploadWithAliyun(currentMode: Int, filePath: String, timestamp: Long) {
        val strRegion: String?
        var strEndpoint: String?
        var strBucketName: String?

        val userInfo = userInfo
        if (userInfo == null) {
            val info = SPUtils.getApeInfo(
                context
            )
            strEndpoint = info?.endpoint
            strBucketName = info?.bucket
            strRegion = info?.region
        } else {
            strEndpoint = userInfo.endpoint
            strBucketName = userInfo.bucket
            strRegion = userInfo.region
        }

        // The helper is built once with the endpoint and bucket known at that moment; later
        // recordings reuse it.
        if (aliyunOssUtils == null) {
            aliyunOssUtils =
                AliyuOssUtils(context, strEndpoint, strBucketName, 1)
        }

        // Only the first attempt for a recording builds the key and the public URL. A
        // NullPointerException while building either ends the attempt.
        if (TextUtils.isEmpty(lastBundleId)) {
            EventTracker.track(context, "6001")
            val msg = Message()
            msg.what = MSG_UPLOAD_PROGRESS
            msg.obj = progressText
            resultHandle.sendMessage(msg)

            try {
                lastBundleId =
                    ApiEndpoints.buildAudioPath(
                        userInfo!!.uuid,
                        "read_alouds",
                        cachedIndex ?: 0, currentMode, timestamp
                    )
                val aliyunOssDomain: String =
                    if (TextUtils.isEmpty(strRegion)) "" else "${aliyunOssUtils?.bucketName}."
                val aliyunOssEndpoint: String =
                    "$aliyunOssDomain${aliyunOssUtils?.endPoint ?: null}"
                fileUrl = "https://$aliyunOssEndpoint/$lastBundleId"
            } catch (e: NullPointerException) {
                return
            }
        }

        // Signed-out users upload with the default part size. Success marks the upload done,
        // prefetches the new object and posts MSG_LOAD_SCORE. getProcess reports progress with the
        // same 0.99 cap as the S3 path.
        aliyunOssUtils?.upLoadFile(
            lastBundleId, filePath,
            userInfo?.part_size ?: 103424L,
            object : AliyunProcessListener {
                override fun success() {
                    recordPending = true
                    prefetchOssObject(lastBundleId!!)
                    EventTracker.track(context, "6002")
                    resultHandle.sendEmptyMessage(MSG_LOAD_SCORE)
                }

                override fun failed(r: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    EventTracker.track(context, "6003")
                    resultHandle.sendEmptyMessage(MSG_UPLOAD_FAILED)
                }

                override fun getProcess(current: Long, total: Long) {
                    if (isCancelled) {
                        return
                    }
                    val msg = Message()
                    msg.what = MSG_UPLOAD_PROGRESS
                    val uploadedBytes = current.toDouble()
                    val totalBytes = total.toDouble()
                    progressText = NumberUtilsV2.showPersent(
                        if (NumberUtilsV2.div(uploadedBytes, totalBytes, 2) == 1.0) 0.99 else NumberUtilsV2.div(
                            uploadedBytes, totalBytes,
                            2
                        )
                    )
                    msg.obj = progressText
                    resultHandle.sendMessage(msg)
                }

                override fun failed() {}
            })
    }

    /**
     * Entry point for every upload, and callable from DelayedUpdateThread: the loading dialog is
     * requested through the handler so it is shown on the main thread. Stored app info of type
     * "s3" selects S3; anything else, including no stored info, selects OSS.
     */
    private fun uploadAudio(currentMode: Int, filePath: String, timestamp: Long) {
        resultHandle.sendEmptyMessage(MSG_SHOW_LOADING_DIALOG)
        val apeInfo = SPUtils.getApeInfo(context)
        if (apeInfo != null && !TextUtils.isEmpty(apeInfo.type) && "s3" == apeInfo.type) {
            uploadWithAws(currentMode, filePath, timestamp)
        } else {
            uploadWithAliyun(currentMode, filePath, timestamp)
        }
    }

    /**
     * Wires the title bar, service cards, homework, suggestion and feedback buttons, then creates
     * the player. It runs before any answer data exists, so the click handlers read fields such as
     * questionType and answerAttributes only when tapped.
     */
    private fun setupViews() {
        applyStatusBarMarginAndIcons(binding.includedTabs.root, true)
        applyNavigationBarPadding(binding.constraintLayout1)

        // userInfo is reloaded from storage here; bindAttributes and the upload paths read this
        // value.
        userInfo = SPUtils.getUserInfo(context)
        titleText.text = String.format(getString(R.string.tv_ai_ra_score_detail), cachedIndex)

        // No sharing is offered for TOP_WFDS, so the share icon is hidden there.
        rightImage.visibility = if ("TOP_WFDS" == answerAudioPath) View.GONE else View.VISIBLE
        rightImage.setImageResource(R.drawable.ic_mock_share)

        leftLayout.setOnClickListener { appManager.finishActivity(this) }

        // The service entries are only offered to signed-in users without a student profile
        val info = userInfo
        if (!isEnglishLocale && info != null && info.student_profile == null) {
            if ("TOP_SPEAKING" == answerAudioPath) {
                binding.cardView5.visibility = View.VISIBLE
                binding.cardView6.visibility = View.VISIBLE
            } else {
                binding.cardView5.visibility = View.GONE
                binding.cardView6.visibility = View.GONE
            }
            binding.textItem11.visibility = View.VISIBLE
        } else {
            binding.cardView5.visibility = View.GONE
            binding.cardView6.visibility = View.GONE
            binding.textItem11.visibility = View.GONE
        }

        rightLayout.setOnClickListener { onShareScoreClicked(this, it) }

        binding.imageView6.setOnClickListener { onPlayToggleClicked(this, it) }
        binding.textItem11.setOnClickListener { onHelpClicked(this, it) }
        // Both service cards log an event and open the same blog page.
        binding.cardView5.setOnClickListener {
            EventLogger.logEvent(context, "1002301")
            bundle = Bundle()
            bundle.putSerializable(
                "WEB_INFO",
                LearnItem("https://www.study-site.example/blog/mobile/speaking_improvement_service_app", "blog", -1)
            )
            AppNavigator.openWebPage(context, bundle)
        }
        binding.cardView6.setOnClickListener {
            // Each question type reports its own event id
            when (questionType) {
                "retell_lectures" -> EventLogger.logEvent(context, "1002313")
                "ptea_respond_situations" -> EventLogger.logEvent(context, "1002405")
                "read_alouds" -> EventLogger.logEvent(context, "1002301")
                "describe_images" -> EventLogger.logEvent(context, "1002309")
                "repeat_sentences" -> EventLogger.logEvent(context, "1002305")
                "answer_questions" -> EventLogger.logEvent(context, "1002317")
                "respond_situations" -> EventLogger.logEvent(context, "1002331")
                "summarize_group_discussions" -> EventLogger.logEvent(context, "1002401")
            }
            bundle = Bundle()
            bundle.putSerializable(
                "WEB_INFO",
                LearnItem("https://www.study-site.example/blog/mobile/speaking_improvement_service_app", "blog", -1)
            )
            AppNavigator.openWebPage(context, bundle)
        }
        // textItem12 and textItem13 both close the screen.
        binding.textItem12.setOnClickListener { appManager?.finishActivity(this) }
        binding.textItem13.setOnClickListener { appManager.finishActivity(this) }
        // The homework buttons follow one of two flows chosen by isHomeworkV2. V2 opens the
        // existing coursework, or the create page with a HomeWorkParam. The other flow opens the
        // existing homework, or asks the ViewModel whether the answer can be added.
        binding.textItem5.setOnClickListener {
            if (isHomeworkV2) {
                if (courseworkBundle != null) {
                    bundle = Bundle()
                    bundle.putSerializable("HOME_WORK_UUID", courseworkBundle?.uuid)
                    AppNavigator.openHomeworkDetailV2(context, bundle)
                    return@setOnClickListener
                }
                if (answerAttributes != null) {
                    val modelClass = answerAttributes!!.model_class
                    val modelId = answerAttributes!!.model_id
                    val param = HomeWorkParam("normal", modelClass, modelId, answerId)
                    bundle = Bundle()
                    bundle.putSerializable("HOME_WORK_TYPE", 2)
                    bundle.putSerializable("HOME_WORK_PARAMS", param)
                    AppNavigator.openHomeworkCreate(context, bundle)
                    return@setOnClickListener
                }
            } else {
                if (homeworkExist != null) {
                    bundle = Bundle()
                    bundle.putSerializable("HOME_WORK_UUID", homeworkExist?.uuid)
                    AppNavigator.openHomeworkDetail(context, bundle)
                    return@setOnClickListener
                }
                // Asks whether this answer can be added as homework (the same arguments as
                // HomeWorkParam above); the addable observer then adds it.
                if (answerAttributes != null) {
                    coursePresenter?.loadQuestionAnswer(
                        "normal",
                        answerAttributes!!.model_class,
                        answerAttributes!!.model_id,
                        answerId
                    )
                }
            }
        }
        // Same flow as textItem5, except that TOP_WFDS taps log an event and open the
        // contact-teacher page.
        binding.textItem6.setOnClickListener {
            if ("TOP_WFDS" == answerAudioPath) {
                EventTracker.trackEvent(context, "practice.contact_teacher.click", null, questionType)
                AppNavigator.openContactTeacher(context)
                return@setOnClickListener
            }
            if (isHomeworkV2) {
                if (courseworkBundle != null) {
                    bundle = Bundle()
                    bundle.putSerializable("HOME_WORK_UUID", courseworkBundle?.uuid)
                    AppNavigator.openHomeworkDetailV2(context, bundle)
                    return@setOnClickListener
                }
                if (answerAttributes != null) {
                    val modelClass = answerAttributes!!.model_class
                    val modelId = answerAttributes!!.model_id
                    val param = HomeWorkParam("normal", modelClass, modelId, answerId)
                    bundle = Bundle()
                    bundle.putSerializable("HOME_WORK_TYPE", 2)
                    bundle.putSerializable("HOME_WORK_PARAMS", param)
                    AppNavigator.openHomeworkCreate(context, bundle)
                    return@setOnClickListener
                }
            } else {
                if (homeworkExist != null) {
                    bundle = Bundle()
                    bundle.putSerializable("HOME_WORK_UUID", homeworkExist?.uuid)
                    AppNavigator.openHomeworkDetail(context, bundle)
                    return@setOnClickListener
                }
                if (answerAttributes != null) {
                    coursePresenter?.loadQuestionAnswer(
                        "normal",
                        answerAttributes!!.model_class,
                        answerAttributes!!.model_id,
                        answerId
                    )
                }
            }
        }
        binding.linearLayout4.setOnClickListener {
            // Both suggestion panels switch back to the waiting state while a new suggestion is requested
            if (isScoreLoaded) {
                binding.linearLayout4.visibility = View.VISIBLE
                binding.linearLayout3.visibility = View.VISIBLE
                binding.recycleList2.visibility = View.GONE
                binding.recycleList1.visibility = View.GONE
                binding.gifView2.visibility = View.VISIBLE
                binding.gifView1.visibility = View.VISIBLE
                binding.imageView4.visibility = View.GONE
                binding.imageView3.visibility = View.GONE
                binding.gifView2.setGifResource(R.drawable.home_work_voice)
                binding.gifView1.setGifResource(R.drawable.home_work_voice)
                binding.textItem10.text = context.getString(R.string.tv_ai_suggestion_waiting)
                binding.textItem9.text = context.getString(R.string.tv_ai_suggestion_waiting)
                practicePresenter?.requestSuggestion(answerId)
            }
        }
        binding.linearLayout3.setOnClickListener {
            if (isScoreLoaded) {
                binding.linearLayout4.visibility = View.VISIBLE
                binding.linearLayout3.visibility = View.VISIBLE
                binding.recycleList2.visibility = View.GONE
                binding.recycleList1.visibility = View.GONE
                binding.gifView2.visibility = View.VISIBLE
                binding.gifView1.visibility = View.VISIBLE
                binding.imageView4.visibility = View.GONE
                binding.imageView3.visibility = View.GONE
                binding.gifView2.setGifResource(R.drawable.home_work_voice)
                binding.gifView1.setGifResource(R.drawable.home_work_voice)
                binding.textItem10.text = context.getString(R.string.tv_ai_suggestion_waiting)
                binding.textItem9.text = context.getString(R.string.tv_ai_suggestion_waiting)
                practicePresenter?.requestSuggestion(answerId)
            }
        }
        // Buttons 1 and 2 open feedback 0 only when the click has left them checked.
        binding.radioButton1.setOnClickListener {
            if (binding.radioButton1.isChecked) {
                ideaFeedBack(0)
            }
        }
        binding.radioButton2.setOnClickListener {
            if (binding.radioButton2.isChecked) {
                ideaFeedBack(0)
            }
        }
        // Unlike the two buttons above, this one opens feedback 1 on every click, checked or not.
        binding.radioButton3.setOnClickListener { ideaFeedBack(1) }
        // Buttons 3 and 4 map to feedback index 1, buttons 5 and 6 to index 2.
        binding.radioButton4.setOnClickListener { ideaFeedBack(1) }
        binding.radioButton5.setOnClickListener { ideaFeedBack(2) }
        binding.radioButton6.setOnClickListener { ideaFeedBack(2) }

        // Built last; setupAudioPlayer and the play, pause and seek handlers rely on it.
        player = SimpleExoPlayer.Builder(context).build()
    }


    /**
     * Called with the loaded answer; null info changes nothing. homeworkExist and courseworkBundle
     * are stored before bindAttributes, which reads them to pick the add or view label. The
     * suggestion is rendered only when the attributes mark it available.
     */
    override fun onAnswerInfoLoaded(info: AnswerInfo?, audioPath: String?, text: String?) {
        if (info != null) {
            // word_version is kept in courseType. onWordInfo reads it to choose which popup
            // receives word info.
            courseType = info.attributes.score_details.word_version
            homeworkExist = info.homework
            courseworkBundle = info.coursework_bundle
            answerAttributes = info.attributes
            answerAttributes?.let { bindAttributes(it) }
            if (info?.attributes?.improve_suggestion?.available == true) {
                showSuggestion(info.attributes.improve_suggestion)
            }
        }
    }

    companion object {
        /**
         * Message codes for ActivityMessageHandler. NO_PLAYING goes to PlaybackProgressHandler,
         * which treats every other what value as a playback position.
         */
        private const val MSG_UPLOAD_PROGRESS = 19
        private const val MSG_LOAD_SCORE = 21
        private const val MSG_UPLOAD_FAILED = 22
        private const val MSG_LOAD_SUGGESTION = 146
        private const val MSG_SHOW_LOADING_DIALOG = 150
        private const val MSG_LOAD_WORD_SCORE = 152
        private const val NO_PLAYING = 153

        @JvmStatic
        private fun findRightIcon(activity: AIScoringDetailActivity): ImageView {
            return activity.findViewById(R.id.iv_right)
        }

        @JvmStatic
        private fun onBackClicked(activity: AIScoringDetailActivity, view: View) =
            activity.appManager.finishActivity(activity)

        @JvmStatic
        private fun onShareScoreClicked(activity: AIScoringDetailActivity, view: View) {
            // Sharing is skipped for "TOP_WFDS" and until onAnswerInfoLoaded has stored the answer
            // attributes.
            if ("TOP_WFDS" != activity.answerAudioPath) {
                if (activity.answerAttributes != null) {
                    val id = activity.answerAttributes!!.id
                    val score = "${activity.answerAttributes!!.total_score}/${activity.answerAttributes!!.plain_max_score}"
                    val nickname = activity.answerAttributes!!.score_details.user_details.nickname
                    val image = activity.answerAttributes!!.score_details.user_details.image_url
                    activity.showShareDialog(id, score, nickname, image)
                }
            }
        }

        @JvmStatic
        private fun onRadioAClick(activity: AIScoringDetailActivity, v: View) {
            if (activity.binding.radioButton3.isChecked) {
                activity.ideaFeedBack(1)
            }
        }

        @JvmStatic
        private fun onRadioCClick(activity: AIScoringDetailActivity, v: View) {
            if (activity.binding.radioButton5.isChecked) {
                activity.ideaFeedBack(2)
            }
        }

        @JvmStatic
        private fun onRadioBClick(activity: AIScoringDetailActivity, v: View) {
            if (activity.binding.radioButton4.isChecked) {
                activity.ideaFeedBack(1)
            }
        }

        @JvmStatic
        private fun onRadioDClick(activity: AIScoringDetailActivity, v: View) {
            if (activity.binding.radioButton6.isChecked) {
                activity.ideaFeedBack(2)
            }
        }

        /**
         * Pauses a playing player. Otherwise it plays, seeking to 0 first when the last playback
         * ended, and swaps the button icon to match.
         */
        @JvmStatic
        private fun onPlayToggleClicked(activity: AIScoringDetailActivity, v: View) {
            val player = activity.player
            if (player.isPlaying) {
                player.pause()
                activity.binding.imageView6.setImageResource(R.drawable.ic_redio_start)
            } else {
                if (activity.isCompleted) {
                    player.seekTo(0)
                    activity.isCompleted = false
                }
                player.play()
                activity.binding.imageView6.setImageResource(R.drawable.ic_redio_stop)
            }
        }

        /**
         * Logs a help event whose id depends on the question type (other types log nothing), then
         * opens a blog page through extraBundle.
         */
        @JvmStatic
        private fun onHelpClicked(activity: AIScoringDetailActivity, v: View) {
            when (activity.questionType) {
                "ptea_respond_situations" -> {
                    EventTracker.track(activity.activityContext, "1002407")
                }
                "summarize_group_discussions" -> {
                    EventTracker.track(activity.activityContext, "1002403")
                }
                "answer_questions" -> {
                    EventTracker.track(activity.activityContext, "1002319")
                }
                "read_alouds" -> {
                    EventTracker.track(activity.activityContext, "1002303")
                }
                "repeat_sentences" -> {
                    EventTracker.track(activity.activityContext, "1002307")
                }
                "describe_images" -> {
                    EventTracker.track(activity.activityContext, "1002311")
                }
                "respond_situations" -> {
                    EventTracker.track(activity.activityContext, "1002329")
                }
                "retell_lectures" -> {
                    EventTracker.track(activity.activityContext, "1002315")
                }
            }
            activity.extraBundle = Bundle().apply {
                putSerializable("WEB_INFO", LearnItem(
                    "https://www.edu-app.example/blog/mobile/homework_grading_service_app", "blog", -1))
            }
            AppNavigator.openWebPage(activity.activityContext, activity.extraBundle)
        }
    }

    /**
     * Result of submitAnswer. A non-null answer closes the loading dialog and the record popup,
     * stores the word answer id, starts loading its score and gives the re-score popup the
     * uploaded URL. A null answer posts MSG_UPLOAD_FAILED.
     */
    override fun onWordAnswer(answer: WordAnswer?) {
        if (answer != null){
            dismissLoadingDialog()
            answerWordId = answer.answer_word_id
            answerPresenter?.loadWordScore(answer.answer_word_id)
            wordRecordPopup?.disMiss()
            wordRecordPopup = null
            reScorePopupWindow?.unScore(fileUrl)
        }else{
            resultHandler.sendEmptyMessage(MSG_UPLOAD_FAILED)
        }
    }

    /**
     * The re-score popup is marked not collected, with id -1.
     */
    override fun onWordRemoved() {
        toastUtils.shortToast(getString(R.string.tv_word_have_remove_book))
        reScorePopupWindow?.collected(false, -1)
    }

    /**
     * Only positive ids count as added; the re-score popup is then marked collected with that id.
     */
    override fun onWordAdded(wordId: Long, position: Int) {
        if (wordId > 0) {
            toastUtils.shortToast(getString(R.string.tv_word_have_add_to_book))
            reScorePopupWindow?.collected(true, wordId)
        }
    }

    override fun onWordInfo(info: WordInfo?) {
        if (info != null) {
            if ("read_alouds" == questionType && courseType >= 2) {
                reScorePopupWindow?.setWordInfo(info)
            } else {
                wordInfoWindow?.setWordInfo(info)
            }
        }
    }


    /**
     * Order matters here. Extras are read before setupViews uses the question number and type.
     * setContentView comes before setupViews because the title views are found lazily by id. The
     * answer load starts last, after the player exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AiScoringDetailActivityBinding.inflateView(layoutInflater)
        isHomeworkAdded= intent.getBooleanExtra("SUPPORT_HOME",false)
        answerId = intent.getLongExtra("DETAIL_ANSWER_ID", -1L)
        cachedIndex = intent.getIntExtra("DETAIL_NUM", 0)
        answerAudioPath = intent.getStringExtra("DETAIL_QUESTION_TYPE")
        answerText = intent.getStringExtra("HOME_WORK_UUID")
        answerPresenter = PracticeWordPresenter(activityContext, this)
        answerInfoPresenter = AnswerInfoPresenter(activityContext, this)
        // ViewModelProvider returns this activity's existing instances across configuration
        // changes.
        coursePresenter = ViewModelProvider(this)[HomeWorkViewModel2::class.java]
        practicePresenter =  ViewModelProvider(this)[AiSuggestionPresenter::class.java]
        setContentView(binding.root)
        setupViews()
        observeViewModels()
        active = true
        // active is set before the progress thread starts, so its loop does not exit at once. The
        // permission check that follows passes false, so a denial shows no toast.
        Thread(ProgressRunnable()).start()
        requestRecordPermission(false)
        subscribeRxBus()
        answerInfoPresenter?.loadAnswerInfo(answerId.toString())

    }

    /**
     * Result of loadWordScore. Once scoring is done, the popup gets the first detail of type
     * content_word, or null when there are no details or none matches (the failed get is caught).
     * While the status is waiting_ai it polls again after 2 s, but only while the re-score popup
     * is showing. A null score marks the popup failed.
     */
    override fun onWordScore(score: WordScore?) {
        score?.let {
            if ("waiting_ai" != it.score_status) {
                try {
                    val detailList = it.answer_word.score_details
                    val detail = detailList?.details?.filter {
                        "content_word".equals(it.type)
                    }?.get(0)
                    reScorePopupWindow?.scoreSuss(if (null == detailList) {
                        null
                    } else {
                        detail
                    })
                } catch (e: Exception) {
                    reScorePopupWindow?.scoreSuss(null)
                    e.printStackTrace()
                }
            } else {
                reScorePopupWindow?.let {
                    if (it.isShow()) {
                        val message = Message()
                        // The poll message carries the word answer id as its obj, which
                        // MSG_LOAD_WORD_SCORE casts back to Long.
                        message.obj = score.answer_word.answer_word_id
                        message.what = MSG_LOAD_WORD_SCORE
                        resultHandler.sendMessageDelayed(message,2000)
                    }
                }
            }
        } ?: run {
            reScorePopupWindow?.scoreFailed()
        }
    }

    /**
     * Unsubscribes both RxBus subscriptions and removes all pending messages from the three
     * handlers, which ends suggestion and word-score polling. It then stops the progress loop and
     * the player, and has the player released later on the main thread.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
        homeWorkAddSubscription?.unsubscribe()
        binding.flexboxLayout.removeAllViews()
        handler.removeCallbacksAndMessages(null)
        resultHandler.removeCallbacksAndMessages(null)
        resultHandle.removeCallbacksAndMessages(null)
        active = false
        player?.let{
            it.stop()
        }
        Thread {
            releasePlayerOnUiThread()
        }.start()
    }

    /**
     * Sets the permission flag when RECORD_AUDIO is already held. Otherwise it shows the
     * permission dialog, which is built once and reused until one of its buttons clears it. ask
     * decides whether a denial after confirming shows a toast.
     */
    fun requestRecordPermission(ask: Boolean) {
        playbackPosition = 0
        if (!TedPermissionUtils.lacksPermissions(activityContext, Manifest.permission.RECORD_AUDIO)) {
            isAnswerShown = true
        } else {
            if (permissionDialog == null) {
                permissionDialog = ToastDialogV3.Builder()
                    .setContext(activityContext)
                    .setBtnStatus(ToastDialogV3.TOAST_MULTIPLE_BTN)
                    .setContainsTitle(ToastDialogV3.TOAST_CONTAIN_TITLE)
                    .setTitle(getString(R.string.tv_permission_of_record_title))
                    .setMessage(getString(R.string.tv_permission_of_record_msg))
                    .setMainBtnText(getString(R.string.tv_allow))
                    .setSecondaryBtnText(getString(R.string.tv_deny))
                    .setMainClickListener { onPermissionDialogConfirm(ask) }
                    .setSecondaryClickListener{ dismissPermissionDialog() }
                    .create()
            }
            // The dialog is not shown while the activity is finishing or while it is already on
            // screen.
            if (!isFinishing && permissionDialog?.isShowing == false) {
                permissionDialog?.show()
            }
        }
    }


    /**
     * Back first closes an open answer-detail popup and returns without calling super, so that
     * press does not finish the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (answerDetailPopup?.isShow() == true) {
                answerDetailPopup?.dismiss()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Pauses playback when the screen is left. isPlaying is set true here and false in onResume;
     * the player listener overwrites it on its next playing change.
     */
    override fun onPause() {
        super.onPause()
        if (player.isPlaying) {
            player.pause()
            binding.imageView6.setImageResource(R.drawable.ic_redio_start)
        }
        isPlaying = true
    }

    override fun onResume() {
        super.onResume()
        isPlaying = false
    }

    /**
     * Builds a new loading dialog on every call, replacing the previous reference, and shows it
     * only while the activity is not finishing. A BadTokenException is printed.
     */
    fun showLoadingDialog() {
        loadingDialog = LoadingDialog.LoadingDialogBuilder().setContext(activityContext).create()
        try {
            if (activityContext is Activity) {
                val activity = activityContext as Activity
                if (!activity.isFinishing && loadingDialog != null) {
                    loadingDialog!!.show()
                }
            }
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    fun getAnswerId(): Long {
        return answerId
    }

    fun getDetailNum(): Int? {
        return cachedIndex
    }

    fun getTitleView(): TextView {
        return titleView
    }

    fun getLeftContainer(): RelativeLayout {
        return leftLayout
    }

    fun getRightContainer(): RelativeLayout {
        return rightLayout
    }

    fun getContentView(): View {
        return binding.root
    }

    /**
     * Returns the microphone-permission flag kept in isAnswerShown.
     */
    fun isPermissionGranted(): Boolean {
        return isAnswerShown
    }

    fun setAnswerId(id: Long) {
        answerId = id
    }

    fun setDetailNum(num: Int?) {
        cachedIndex = num
    }

    fun setPermissionGranted(granted: Boolean) {
        isAnswerShown = granted
    }

    fun setSelectedQuestionType(questionType: String?) {
        this.questionType = questionType
    }

    fun getSelectedQuestionType(): String? {
        return questionType
    }

    /**
     * Pauses playback and resets the play icon before a word popup or recording opens. Like
     * onPause, it leaves isPlaying set to true.
     */
    fun dismissPopups() {
        if (player.isPlaying) {
            player.pause()
            binding.imageView6.setImageResource(R.drawable.ic_redio_start)
        }
        isPlaying = true
    }

    /**
     * Click target for a scored word. TOP_SPEAKING answers open either the re-score popup or a
     * word info popup after starting the word lookup. TOP_WRITING answers show the first rule's
     * name and the comment. Other types do nothing.
     */
    inner class ScoreDetailSpan @JvmOverloads constructor(
        private val scoreDetail: ScoreDetail,
        private val questionType: String?,
        private val audioUrl: String? = null
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            if ("TOP_SPEAKING" == answerAudioPath) {
                BaseSubscriber.closeCurrentLoadingDialog()
                // Read-aloud words of word version 2 or higher open the re-score popup instead of the word info
                if ("read_alouds" == questionType && courseType >= 2) {
                    answerPresenter?.loadWordInfo(scoreDetail.target, false, questionType, answerId, scoreDetail.text_beg_pos)
                    val window = WordReScorePopupWindow(context, scoreDetail, audioUrl, WordListenerImpl())
                    dismissPopups()
                    EventTracker.track(window.context, if (isLoaded) "1002392" else "1002391")
                    window.showPopup(binding.textItem11)
                    reScorePopupWindow = window
                    return
                }
                // Other speaking words start a word lookup and show a WordInfoPupWindow built from
                // the score detail; onWordInfo fills it when the info arrives.
                answerPresenter!!.loadWord(scoreDetail.target)
                wordInfoWindow = WordInfoPupWindow(context, scoreDetail, audioUrl, questionType)
                wordInfoWindow!!.showView(binding.textItem11)
                return
            }
            if ("TOP_WRITING" == answerAudioPath) {
                answerDetailPopup = AnswerDetailPupWindow()
                answerDetailPopup!!.showPupWindow(context, binding.textItem11, scoreDetail.rules[0].rule_name, scoreDetail.comment)
            }
        }

        /**
         * Removes the link underline and sets black as the base color for every scored word.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = context.resources.getColor(R.color.color_black)
        }
    }

    /**
     * Main-thread handler: the no-argument Handler constructor binds to the creating thread's
     * Looper, and both instances are created as activity fields. The activity is held through a
     * WeakReference, and messages arriving after it is gone are dropped.
     */
    @SuppressLint("HandlerLeak")
    class ActivityMessageHandler(activity: AIScoringDetailActivity) : Handler() {
        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get() ?: return
            when (msg.what) {
                // The progress text arrives as the message's obj.
                MSG_UPLOAD_PROGRESS -> activity.wordRecordPopup?.upDateContent(18, msg.obj as String)
                MSG_LOAD_SUGGESTION -> activity.practicePresenter?.loadSuggestion(activity.answerId)
                MSG_SHOW_LOADING_DIALOG -> activity.showLoadingDialog()
                // Word-score poll: the loading dialog is closed before the score is reloaded with
                // the id carried in obj.
                MSG_LOAD_WORD_SCORE -> {
                    BaseSubscriber.closeCurrentLoadingDialog()
                    val wordScoreId = msg.obj as Long
                    activity.answerPresenter?.loadWordScore(wordScoreId)
                }
                // A re-recording is submitted only for a real answer id, together with the word
                // content, the piece index and the uploaded URL.
                MSG_LOAD_SCORE -> {
                    if (activity.answerId > 0L) {
                        BaseSubscriber.closeCurrentLoadingDialog()
                        activity.answerPresenter?.submitAnswer(activity.docAudioPath, activity.answerId, activity.pieceIndex, activity.fileUrl)
                    }
                }
                // Upload failure: the loading dialog closes and the record popup is updated.
                MSG_UPLOAD_FAILED -> {
                    activity.dismissLoadingDialog()
                    activity.wordRecordPopup?.upDateContent(19)
                }
            }
        }
    }

    /**
     * Background loop that ticks every 20 ms while active is true. When isPlaying is true it moves
     * to the main thread to read the player position and posts it to PlaybackProgressHandler.
     */
    inner class ProgressRunnable : Runnable {
        override fun run() {
            while (active) {
                try {
                    if (isPaused) {
                        handler.sendEmptyMessageDelayed(NO_PLAYING, 200)
                        isPlaying = false
                    }
                    if (isPlaying) {
                        runOnUiThread { postCurrentPosition() }
                    }
                    Thread.sleep(20)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * The position in milliseconds is sent as the message's what value, so 65432 ms arrives as
         * what 65432 and becomes the seek-bar progress.
         */
        private fun postCurrentPosition() {
            handler.sendEmptyMessage(player.currentPosition.toInt())
        }
    }

    /**
     * 播放进度更新
     * */
    class PlaybackProgressHandler(activity: Activity?) : Handler() {
        /**
         * Held weakly so that queued position messages do not keep a finished activity alive.
         */
        private val activityRef: WeakReference<Any?> = WeakReference(activity)

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get() as AIScoringDetailActivity?
            if (activity != null) {
                // NO_PLAYING starts playback when isPlaying is false. Any other what value is a
                // position in milliseconds for the seek bar and the time label.
                if (msg.what == NO_PLAYING) {
                    if (!activity.isPlaying) {
                        activity.player.play()
                        activity.binding.imageView6.setImageResource(R.drawable.ic_redio_stop)
                    }
                } else {
                    activity.binding.seekBar.progress = msg.what
                    activity.binding.textItem21.text = DateUtils.timeStampToDateStr(msg.what.toLong(), DateUtils.FORMAT_MM_SS, true)
                }
            }
        }
    }
}
