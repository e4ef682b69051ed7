/*
 * Shows one scored practice answer. onCreate reads the answer id and question type,
 * AnswerInfoPresenter loads the answer, and showAnswerAttributes renders it as speaking, writing,
 * fill-in or read-aloud pager content while the single ExoPlayer plays its audio. Homework
 * comments from the HWItem extra are listed by refreshAnswers, and their marks are drawn over the
 * transcript kept in commentText. Re-reading a word records audio, uploads it to Aliyun OSS or S3
 * and submits it, with each step chained by numbered MainHandler messages. PollRunnable feeds
 * playback positions to PlayerProgressHandler until onDestroy clears isActive, and initViews must
 * build the player before anything uses it.
 */
package com.rennevio.ui.practice.view.activity

import com.rennevio.R
import com.rennevio.ui.practice.entity.Components
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow
import com.rennevio.weight.pupwindow.WordReScorePopupWindow
import com.branelix.util.sp.SPUtils
import com.branelix.util.ted.PermissionListener
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import analytics.EventTracker
import app.topic.TopicType
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.weight.LoadingDialog
import com.rennevio.databinding.HomeWorkAnswerAcBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.course.adapter.HomeWorkCommentAdapter
import com.rennevio.ui.course.entity.HWDetail
import com.rennevio.ui.course.entity.HWItem
import com.rennevio.ui.course.entity.HomeFeedBackRefresh
import com.rennevio.ui.course.entity.HomeworkExist
import com.rennevio.ui.course.presenter.HomeWorkViewModel
import com.rennevio.ui.course.presenter.HomeWorkViewModel2
import com.rennevio.ui.practice.entity.AnswerInfo
import com.rennevio.ui.practice.presenter.AiSuggestionPresenter
import com.rennevio.ui.practice.presenter.AnswerInfoPresenter
import com.rennevio.ui.practice.presenter.PracticeWordPresenter
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.AnswerDetailPupWindow
import com.rennevio.weight.pupwindow.HomeWorkFilePopupWindow
import com.rennevio.weight.pupwindow.HomeWorkSelectPopupWindow
import com.rennevio.weight.pupwindow.ShareUIPupwindow
import com.rennevio.weight.pupwindow.WordInfoPupWindow
import com.rennevio.weight.pupwindow.WordRecordPopupWindow
import com.google.android.exoplayer2.SimpleExoPlayer
import rx.Subscription
import contract.AnswerDetailView
import contract.AnswerInfoView
import android.os.Message
import android.text.TextUtils
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.branelix.api.ApiEndpoints
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.branelix.util.NumberUtilsV2
import com.branelix.util.alyoss.AliyunProcessListener
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.ui.practice.adapter.SuggestionAdapter
import com.rennevio.ui.practice.entity.AISuggestion
import com.branelix.base.ApeuniInfo
import com.branelix.util.ted.TedPermissionUtils
import com.rennevio.ui.course.entity.HWComment
import com.rennevio.ui.course.entity.HomeWorkAttachMent
import com.rennevio.ui.practice.view.fragment.WordReadAnswerFragment
import com.rennevio.utils.DensityUtils
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import com.rennevio.ui.practice.entity.AnserScoreInfo
import com.rennevio.weight.textfillinview.PerfectColorUnderlineSpan
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.text.Html
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.rennevio.ui.practice.entity.ScoreDetail
import com.rennevio.weight.ColorStrikeThroughTextView
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import java.util.HashMap
import com.rennevio.ui.practice.adapter.ComponentAdapter
import java.util.ArrayList
import com.rennevio.ui.community.entity.FBAccurateEvent
import com.rennevio.ui.course.entity.HomeIssuesRefresh
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.ui.practice.adapter.RecommendAdapter
import com.branelix.rxbus.RxBus
import android.util.Log
import android.view.View.VISIBLE
import android.widget.SeekBar
import com.rennevio.utils.record.FileUtils
import com.branelix.util.date.DateUtils
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import org.greenrobot.eventbus.EventBus
import android.Manifest
import android.view.KeyEvent
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.rennevio.ui.practice.entity.ScoreDetailEntity
import com.rennevio.ui.practice.entity.WordAnswer
import com.rennevio.ui.practice.entity.WordInfo
import com.rennevio.ui.practice.entity.WordScore
import com.rennevio.utils.ImageManager
import java.io.Serializable
import com.branelix.api.rxjava.BaseSubscriber
import java.lang.ref.WeakReference

/**
 * The presenters built in onCreate receive this activity as their view. The AnswerInfoView and
 * AnswerDetailView overrides further down are therefore where loaded answers, word scores and
 * word-book results arrive.
 */
class HomeWorkAnswerDetailActivity : BaseFragmentActivity(), AnswerDetailView, AnswerInfoView {
    // 核心状态字段
    private lateinit var binding: HomeWorkAnswerAcBinding
    /**
     * Title view, found lazily, so it is only usable after setContentView. getScoreTextView
     * returns this same view, which is why onAnswerInfoSuccess writing the score into it also
     * changes what the share popup receives.
     */
    val feedbackTitleView: TextView by lazy { findViewById<TextView>(R.id.tv_title) }
    /**
     * The JVM getter is renamed because a delegated property gets a generated getter whose name
     * would clash with the public getTipView() declared later. The same applies to leftLayout and
     * getLeftLayout().
     */
    @get:JvmName("tipViewView")
    private val tipView: View by lazy { findViewById<View>(R.id.ll_Tip_Status) }
    /**
     * Tapping this layout opens the share dialog through onShareClicked.
     */
    private val rightLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.bottomLayout) }
    private val iconView: ImageView by lazy { findViewById<ImageView>(R.id.iv_icon) }
    @get:JvmName("leftLayoutView")
    private val leftLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.iv_Back_Info) }
    /**
     * Filled only by showAnswerAttributes for version-2 read-aloud answers, with one
     * WordReadAnswerFragment per non-empty annotation. refreshAnswers walks it to push highlighted
     * marks into those fragments when asked for the fragment path.
     */
    private val fragments: ArrayList<Fragment> by lazy { ArrayList<Fragment>() }
    /**
     * 作业
     */
    private var homeWorkItem: HWItem? = null
    /**
     * Loop condition of PollRunnable. onDestroy sets it false, and the thread leaves the loop
     * after its current 20 ms sleep.
     */
    private var isActive = true
    /**
     * Question number from the DETAIL_NUM extra, 0 when absent, and replaced by
     * ex_info.feedback_cnt_max when that is present. It appears in the title and the share texts,
     * and as 0 when null in every generated upload key.
     */
    private var detailNum: Int? = null
    private var suggestionError: Boolean = false
    private var homeWorkViewModel: HomeWorkViewModel? = null
    private  var homeWorkPresenter: HomeWorkViewModel2? = null
    private var aiPresenter: AiSuggestionPresenter? = null
    private var answerInfoPresenter: AnswerInfoPresenter? = null
    /**
     * True after onPause or pausePlayer and false again in onResume. PlayerProgressHandler only
     * restarts playback on message 153 while it is false, so a paused or backgrounded screen is
     * not restarted.
     */
    private var canPlay: Boolean = false
    private var url: String? = null
    /**
     * Tag name of the scoring algorithm version, taken in showAnswerAttributes and sent to the
     * feedback screen as FB_ANSWER_VERSION. It stays null when the answer has no algo_version_tag.
     */
    private var algoVersionTagName: String? = null
    /**
     * Passed to the feedback screen as FB_ANSWER_URL, and to the re-score popup's unScore after a
     * word answer is accepted.
     */
    private var answerId: String? = null
    private var moduleType = 0
    private var filePopup: HomeWorkFilePopupWindow? = null
    private var selectPopup: HomeWorkSelectPopupWindow? = null
    private var answerDetailPopup: AnswerDetailPupWindow? = null
    private var reScorePopup: WordReScorePopupWindow? = null
    /**
     * Public URL of the uploaded recording that message 21 submits. The S3 uploader supplies it on
     * success, while the Aliyun path composes it before uploading, and only when a new key is
     * generated.
     */
    private var fileUrl: String? = null
    /**
     * Model class of the loaded answer, set in showAnswerAttributes. It decides read-aloud versus
     * other colouring, the topic title in shares and feedback, and which recommended lessons are
     * listed.
     */
    private var modelClass: String? = null
    /**
     * Answer audio URL from the attributes. When it is non-null, showAnswerAttributes plays it,
     * and every read-aloud fragment is created with it.
     */
    private var audioUrl: String? = null
    /**
     * One of TOP_SPEAKING, TOP_WRITING or TOP_WFDS from the intent, later replaced by
     * ex_info.question_type. The rendering, sharing and span click branches compare against these
     * literal strings.
     */
    private var questionType: String? = null
    /**
     * Denial counter: checkRecordPermission resets it to 0, and PermissionRequestListener adds one
     * per denial.
     */
    private var requestCode = 0
    /**
     * Created on the first Aliyun upload with that call's endpoint and bucket, then reused. Later
     * uploads therefore keep the first endpoint even if the stored configuration changes.
     */
    private var aliyunUploader: AliyuOssUtils? = null
    private var curIndex = 0
    private var imageUrl: String? = null
    private var videoUrl: String? = null
    private var filePath: String? = null
    private var fileName: String? = null
    /**
     * Holds one of two dialogs. The first is the record-permission dialog, which
     * checkRecordPermission builds only while this is null and which both of its buttons null
     * again. The second is the latest clear/reset confirmation built in getDataFromApi.
     */
    private var toastDialog: ToastDialogV3? = null
    /**
     * Created once on the first S3 upload. Its listener closes over this activity and reports
     * progress, success and failure as handler messages.
     */
    private var awsUploader: AWSS3Utils? = null
    // UI & Resources
    private val progressHandler = PlayerProgressHandler(this)
    private val uiHandler = MainHandler(this)
    // 播放器相关字段
    private lateinit var player: SimpleExoPlayer
    /**
     * Kept so playAudio can remove the previous track's listener before adding a new one. Without
     * that, each replay would stack another listener, and every state change would run once per
     * call.
     */
    private var playerListener: Player.Listener? = null
    /**
     * 是否可以申诉
     */
    private var canIssue: Boolean = true
    /**
     * While true, every PollRunnable pass queues message 153 for 200 ms later.
     */
    private var isEditable: Boolean = false
    private var isPlaying = false
    // 录音状态字段
    private var isRecording = false
    private var isUploading = false
    private var isLoading = false
    private var isRefreshing = false
    private var startTime = 0L
    /**
     * Comment list adapter built by refreshAnswers. It stays null when the homework has no
     * evaluation or issue. The RxBus issue events and refreshComment edit its list in place.
     */
    private var adapter: HomeWorkCommentAdapter? = null
    private var recordState = 0
    /**
     * Popup of the word re-record flow. Messages 19 and 22 write progress and failure into it, and
     * both onWordAnswer and its own cancel callback clear it.
     */
    private var wordRecordPopup: WordRecordPopupWindow? = null
    /**
     * Receives word details in onWordInfo, unless the answer is a version-2 read-aloud, which goes
     * to the re-score popup instead.
     */
    private var wordInfoPopup: WordInfoPupWindow? = null
    private var sharePopup: ShareUIPupwindow? = null
    /**
     * True while the comment list is shown; the list starts visible.
     */
    private var answerExpanded = true
    /**
     * Answer id: the DETAIL_ANSWER_ID extra (-1 when absent), then attributes.id once loaded. It
     * keys the AI suggestion requests and feedback, and message 21 submits a recording only while
     * it is above 0.
     */
    private var attributeId = -1L
    /**
     * Plain string slot shared by two writers. onAnswerInfoSuccess stores ex_info.answer_id in it,
     * and the upload progress callbacks overwrite it with the formatted percentage they post as
     * message 19. Feedback, the answer reload and the clear buttons read whatever was stored last.
     */
    private var answerId2: String? = null
    private var percentText: String = "0%"
    // RxJava订阅
    private var issuesSubscription: Subscription? = null
    private var detailSubscription: Subscription? = null
    /**
     * From the HOME_WORK_IS_SASS extra. It chooses between uuid-based issue deletion on
     * feedbackPresenter and id-based deletion on homeWorkPresenter, and it is passed to the
     * comment adapter.
     */
    private var isSass = false
    private var alertDialog: ToastDialogV2? = null
    /**
     * Shared by the VIP dialog and the delete dialog, so each button handler dismisses whichever
     * of them was created last.
     */
    private var confirmDialog: ToastDialogV2? = null
    /**
     * Recreated by every showLoadingDialog call; dismissDialog closes the latest one.
     */
    private var loadingDialog: LoadingDialog? = null
    private  var answerId3: Long? =null
    // Presenters
    private var presenter: PracticeWordPresenter? = null
    /**
     * While true, upload progress callbacks post nothing. The clear-answer confirmation sets it,
     * and startWordRecord clears it for the next recording.
     */
    private var isDeleting:Boolean = false

    private var homeworkExist: HomeworkExist? = null

    /**
     * Holds either the recorder opened after the permission dialog or the attachment player from
     * playRecordVideo, and only one exists at a time. Audio toggles and onPause pause it, and
     * onMarkClick closes it when another mark is chosen.
     */
    private var recordVideoPopup: RecordVideoPopupwindow? = null
    /**
     * Coloured transcript built by applyAnswerScores. applyColorUnderlines draws on a fresh copy
     * of it, so the underlines of a previous selection do not accumulate.
     */
    private var commentText: SpannableStringBuilder? = null
    private var answerInfo: AnswerInfo.Attributes? = null
    /**
     * Compared with 2. At 2 or more, the read-aloud score image is used, and read-aloud word taps
     * open the re-score popup.
     */
    private var questionType2 = 0
    private var isWork = false
    /**
     * Homework details that carry a non-empty mark, gathered by refreshAnswers from every comment.
     * These are the marks highlighted when nothing is selected.
     */
    private var details: ArrayList<HWDetail> = ArrayList()
    /**
     * Dispatches the numbered steps of the upload, submit and polling chains; MainHandler shows
     * what each number does.
     */
    private val handler = MainHandler(this)
    /**
     * Loaded answer attributes. While this is null, the share button does nothing and the addable
     * observer sends nothing.
     */
    var attributes: AnswerInfo.Attributes? = null

    /**
     * Word position chosen in the re-score popup. It is submitted with the recording and used as
     * the upload task id on reupload.
     */
    private var currentIndex = 0
    /**
     * Object key of the current recording. While it is empty, the next upload builds a new key;
     * once set, every retry writes to the same key. startWordRecord clears it for each new
     * recording.
     */
    private var lastRecordPath: String? = null
    private var uploadSuccess = false
    private var wordReScorePopup: WordReScorePopupWindow? = null
    private var pageIndex = 0
    /**
     * Duration of the last finished recording, stored by DownloadThread.
     */
    private var recordDuration = 0L
    private var timestamp = 0L
    private var localPath: String? = null

    private var checkEnabled = false

    /**
     * Set when playback reaches its end. The toggle buttons then seek to 0 instead of calling
     * play, and clear it.
     */
    private var playEnded = false

    /**
     * Set once the player reports STATE_READY. Before that, the toggle buttons only change their
     * icon.
     */
    private var playPrepared = false

    private var answerIndex = 0

    private var playerReady = false

    private var audioDuration = 0

    private var playProgress = 0

    /**
     * Voice URL from ex_info, stored by onAnswerInfoSuccess.
     */
    private var recordUrl: String? = null

    /**
     * True only while the last AI suggestion reply was failed. Otherwise the retry tap on the
     * bottom bar does nothing.
     */
    private var suggestionFailed = false

    private var contentText: String? = null

    /**
     * Same instance as homeWorkPresenter, assigned in onCreate; the observers in initObservers
     * listen to it.
     */
    private var viewModel: HomeWorkViewModel2? = null

    private val rightImage by lazy { findViewById<ImageView>(R.id.iv_right) }

    /**
     * Copied from isSass in onCreate. When true, onAddClick opens the uuid-based feedback screen.
     */
    private var isSharing = false

    private var lastUpdateTime = 0L
    private val iconLazy: Lazy<ImageView> = lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.btn_icon) }
    /**
     * ex_info.is_editable from the loaded answer.
     */
    private var editable = false
    /**
     * Share link text built from tv_audio_url_new with the site URL, answer id, model class and
     * details version. showShareDialog rebuilds it, and getDataFromApi shows it when non-empty.
     */
    private var audioTipText: String? = null
    private var shareUIPupwindow: ShareUIPupwindow? = null
    private var position: Int? = null
    private var isFirst = false
    private var isRefresh = false
    private var recordStartTime = 0L
    private var recordPath: String? = null
    private var wordRecordPopupWindow: WordRecordPopupWindow? = null
    private var answerDetailPupWindow: AnswerDetailPupWindow? = null
    private var isChanged = false
    private var isHomeworkMode = false
    private var mScore: String? = null
    private var hwItem: HWItem? = null
    private var recordVideoPopupwindow: RecordVideoPopupwindow? = null
    private var shareContent: String = ""
    /**
     * Local audio path that the imageView8 handler in getDataFromApi may upload.
     */
    private var answerAudioPath: String? = null
    /**
     * Holds the HOME_WORK_UUID extra, read and written by getHomeWorkUuid and setHomeWorkUuid. The
     * imageView7 handler in getDataFromApi also plays it as audio once playback has ended.
     */
    private var answerAudioUrl: String?=null
    /**
     * HomeWorkViewModel used for uuid-based issue deletion in Sass mode.
     */
    private var feedbackPresenter: HomeWorkViewModel?=null
    private val lazyFragments: Lazy<HomeworkNotesFragment?> = lazy { null }
    /**
     * True after the answer-audio control in getDataFromApi starts or pauses playback, and cleared
     * by startWordRecord. It decides which popup the icon click controls, and whether reUpLoad
     * resubmits instead of uploading again.
     */
    private var isR1=false;
    /**
     * Word chosen in the re-score popup. Message 21 submits it, and reUpLoad shows it again.
     */
    private var lastInputWord:String?=null
    /**
     * Path that reUpLoad uploads when it is not null.
     */
    private var userAnswerText:String?=null
    // 录音上传进度文字
    private var uploadProgress:String="0%"
    /**
     * Retry count for player errors. playAudio resets it to 0, and onPlayerError re-prepares while
     * it is below 3.
     */
    private var pageStatus:Int=0
    private var noticeDialog:ToastDialogV2?=null;
    private var mHandler2: Handler? = null
    /**
     * Decides in onWordInfo whether word details go to the re-score popup; it is set only through
     * setWordType.
     */
    private var wordType: String? = null
    /**
     * Id returned by onWordAnswer; the re-score popup's retry reloads the score with it.
     */
    private var answerWordId: Long? = null
    /**
     * score_details.word_version of the loaded answer. A value of 2 or more routes read-aloud word
     * details to the re-score popup.
     */
    private var wordVersion = 0
    /**
     * Loads the answer by id; built in onCreate with this activity as its view.
     */
    private var recordPresenter: AnswerInfoPresenter? = null
    /**
     * Lazy wrappers over the lazily found views; the public getters below read through them.
     */
    private val tipViewLazy: Lazy<View> = lazy { tipView }
    private val lazyDelegate: Lazy<RelativeLayout> = lazy { leftLayout }
    private val bottomLayoutLazy: Lazy<RelativeLayout> = lazy { rightLayout }
    private var type: String? = null
    // Playback flags of the answer players (set by the player listener, read by the play buttons)
    private var showFlagL = false
    /**
     * showFlagM: set when playback ends. The imageView7 handler in getDataFromApi then replays
     * answerAudioUrl through playAudio and clears it.
     */
    private var showFlagM = false
    /**
     * showFlagN: set on STATE_READY, and while true PollRunnable posts the current position about
     * every 20 ms. The getDataFromApi handlers overwrite it with showFlagM or showFlagU on each
     * tap.
     */
    private var showFlagN = false
    /**
     * showFlagU: mirrors the player's isPlaying through onIsPlayingChanged.
     */
    private var showFlagU = false
    /**
     * showFlagV1: cleared when a word recording finishes.
     */
    private var showFlagV1 = false



    // Applies an edited feedback's content and attachments to the matching comment
    private fun refreshComment(refresh: HomeFeedBackRefresh?) {
        // A null refresh changes nothing. Otherwise every comment whose id equals fbId is updated,
        // a null fbId matches none, and the list is redrawn even when nothing matched.
        if (refresh != null) {
            if (adapter?.list != null)
                for (i in adapter!!.list!!) {
                    if (refresh.fbId != null && refresh.fbId == i.id) {
                        // A comment with details shows its text through the first detail, so the
                        // edit lands there; a comment without details takes it directly.
                        if (!i.details.isNullOrEmpty()) {
                            i.details[0].content = refresh.content
                            i.details[0].attachments = refresh.attachMents
                        } else {
                            i.content = refresh.content
                            i.attachments = refresh.attachMents
                        }
                    }
                }
            adapter?.notifyDataSetChanged()
        }
    }


    /**
     * Opens the feedback screen with the chosen accuracy, 0, 1 or 2, from the paired radio
     * buttons; for example, checking radioButton3 calls this with 1. extraBundle is the base
     * class's field and is replaced on each call. FB_ANSWER_SCORE carries answerId2 and
     * FB_ANSWER_URL carries answerId, whatever they currently hold.
     */
    private fun openFeedback(score: Int) {
        extraBundle = Bundle()
        extraBundle!!.putSerializable("FB_TYPE", TopicType.getShortTopicTitle(modelClass))

        extraBundle!!.putSerializable("FB_ACCURATE", score)
        extraBundle!!.putSerializable("FB_ANSWER_SCORE", answerId2)
        extraBundle!!.putSerializable("FB_ANSWER_ID", attributeId)
        extraBundle!!.putSerializable("FB_ANSWER_URL", answerId)
        extraBundle!!.putSerializable("FB_ANSWER_VERSION", algoVersionTagName)
        AppNavigator.toFeedback(activityContext, extraBundle)
    }


    /**
     * Shown by reRead when the user is not a VIP. It is kept in confirmDialog, which the delete
     * dialog also uses.
     */
    private fun showVipDialog() {
        confirmDialog = ToastDialogV2.Builder()
            .setContext(activityContext)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_inform_space))
            .setMessage(getString(R.string.tv_up_to_vip_to_use_this))
            .setMainBtnText(getString(R.string.tv_mock_to_be_vip))
            .setMainColor(resources.getColor(R.color.color_green_nodark))
            .setSecondaryBtnText(getString(R.string.tv_cancel_null))
            .setMainClickListener { v -> onVipDialogConfirm(v) }
            .setSecondaryClickListener { v -> onVipDialogCancel(v) }
            .create()
        confirmDialog?.show()
    }


    /**
     * Runs from onCreate after setContentView, which the lazy findViewById views need. It also
     * runs before initObservers and the first load, because it builds the player everything else
     * uses. The listeners it sets on imageView7 and imageView8 are replaced if getDataFromApi runs
     * later.
     */
    private fun initViews() {
        applyStatusBarPaddingAndIcons(binding.includedPlayer.root, true)
        // userInfo is the base class's field. It is refreshed from shared preferences here and
        // read later for uploads, owner checks and VIP checks.
        userInfo = SPUtils.getUserInfo(activityContext)

        // The title embeds detailNum, which is 0 when the intent had no DETAIL_NUM.
        // onAnswerInfoSuccess later writes the score into this same view.
        feedbackTitleView.text =
            java.lang.String.format(getString(R.string.tv_ai_ra_score_detail), detailNum)
        // Fill-in answers cannot be shared, so the share icon is hidden for them; onShareClicked
        // ignores them too.
        iconView.visibility = if (questionType == "TOP_WFDS") {
            View.GONE
        } else {
            View.VISIBLE
        }
        iconView.setImageResource(R.drawable.ic_mock_share)
        leftLayout.setOnClickListener{v -> onBackClicked(v)}
        rightLayout.setOnClickListener{v -> onShareClicked(v)}

        binding.imageView7.setOnClickListener{v -> toggleQuestionAudio()}
        binding.imageView8.setOnClickListener{v -> toggleAnswerAudio()}
        binding.bottomBar.setOnClickListener{v -> onVoiceRetryClick(v)}
        // Radio buttons come in pairs, one per panel: 1 and 2 report accuracy 0, 3 and 4 report 1,
        // and 5 and 6 report 2.
        binding.radioButton1.setOnClickListener{v -> onFirstOptionClick(v)}
        binding.radioButton2.setOnClickListener{v -> onSecondOptionClick(v)}
        binding.radioButton3.setOnClickListener{v -> onOptionOneChecked(v)}
        binding.radioButton4.setOnClickListener{v -> onOptionTwoChecked(v)}
        binding.radioButton5.setOnClickListener{v -> onOptionThreeChecked(v)}
        binding.radioButton6.setOnClickListener{v -> onOptionFourChecked(v)}

        // The only player, and lateinit, so any call that reaches it before this line throws
        // UninitializedPropertyAccessException. Both audio cards, the seek bars and PollRunnable
        // share it, and onDestroy releases it.
        player = SimpleExoPlayer.Builder(activityContext).build()
        binding.textView6.setOnClickListener{v -> toggleAnswerPanel(v)}
        // Image views 2 and 5 swap card7 for topLayout, and views 3 and 6 swap back. card7 itself
        // is shown only for describe_images answers.
        binding.imageView2.setOnClickListener{v -> showPanelA(v)}
        binding.imageView5.setOnClickListener{v -> showPanelB(v)}
        binding.imageView3.setOnClickListener{v -> hidePanelA(v)}
        binding.imageView6.setOnClickListener{v -> hidePanelB(v)}
    }


    private fun onVipDialogConfirm(view: View) {
        if (confirmDialog != null && confirmDialog!!.isShowing) confirmDialog!!.dismiss()
        // The tap is tracked as an event before leaving for the VIP page.
        EventTracker.trackEvent(activityContext, "vip.enter", "not_vip", "word_read_again")
        AppNavigator.toVipPage(activityContext)
    }


    private fun onVoiceRetryClick(view: View) {
        // Acts only after a failed reply: it restores the waiting look and asks again. The reply
        // comes back through the suggestion observer into showAiSuggestion.
        if (suggestionFailed) {
            binding.bottomBar.visibility = View.VISIBLE
            binding.scrollList1.visibility = View.GONE
            binding.gifView.visibility = View.VISIBLE
            binding.imageView1.visibility = View.GONE
            binding.gifView.setGifResource(R.drawable.home_work_voice)
            binding.textView4.text = activityContext.getString(R.string.tv_ai_suggestion_waiting)
            aiPresenter?.loadSuggestion(attributeId)
        }
    }


    private fun onVipDialogCancel(view: View) {
        if (confirmDialog != null && confirmDialog!!.isShowing) confirmDialog!!.dismiss()
    }


    private fun onFirstOptionClick(view: View) {
        // Reacts only when the tap leaves the button checked.
        if (binding.radioButton1.isChecked) {
            openFeedback(0)
        }
    }


    private fun onSecondOptionClick(view: View) {
        if (binding.radioButton2.isChecked) {
            openFeedback(0)
        }
    }


    /**
     * 亚马逊
     */
    private fun uploadWithAws(taskId: Int, filePath: String, duration: Long) {
        // Upload path for S3 storage. On a fresh recording it shows the starting progress and
        // builds the object key, then hands the file and key to the uploader. The listener reports
        // progress as message 19, success as 21 with the returned path in fileUrl, and failure as
        // 22.
        val info = userInfo
        // Without a logged-in user, the key is built with the literal user name uuid.
        val userName = if (info != null) info.uuid else "uuid"

        // An empty key means a new recording. A key is made only then, so a retry after failure
        // writes to the same object.
        if (TextUtils.isEmpty(lastRecordPath)) {
            EventTracker.track(context, "6001")

            // Posts answerId2 as it stands, so the popup shows the starting progress text.
            handler.sendMessage(Message().apply {
                this.what = 19
                obj = answerId2
            })

            // A NullPointerException while building the key ends the method before any upload
            // starts, without posting a message.
            try {
                lastRecordPath = ApiEndpoints.buildRecordPath(
                    userName,
                    "read_alouds",
                    detailNum ?: 0,
                    taskId, duration
                )
            } catch (e: NullPointerException) {
                return
            }
        }

        if (awsUploader == null) {
            awsUploader = AWSS3Utils(
                context,
                object : AwsUpLoadListener {
                    override fun initFailed() {
                    }

                    // Progress is the quotient from div(current, max, 2), posted as a percentage.
                    // A quotient of exactly 1.0 is replaced by 0.99, so 1024 of 1024 bytes reads
                    // 0.99 until success arrives, while 512 of 1024 gives 0.5. The formatted value
                    // is also left in answerId2.
                    override fun progress(current: Long, max: Long) {
                        if (this@HomeWorkAnswerDetailActivity.isDeleting) return
                        handler.sendMessage(Message().apply {
                            this.what = 19
                            answerId2 = NumberUtilsV2.showPersent(
                                if (NumberUtilsV2.div(
                                        current.toDouble(),
                                        max.toDouble(),
                                        2
                                    ) == 1.0
                                ) 0.99 else NumberUtilsV2.div(
                                    current.toDouble(),
                                    max.toDouble(), 2
                                )
                            )
                            obj = answerId2
                        })
                    }

                    // The uploader's returned path becomes fileUrl, and message 21 then submits
                    // the word with it.
                    override fun success(path: String) {
                        //上传成功的处理
                        fileUrl = path
                        uploadSuccess = true
                        EventTracker.track(context, "6002")
                        handler.sendEmptyMessage(21)
                    }

                    // Message 22 resets the upload state and shows the failure in the popup.
                    override fun failed(e: Exception?) {
                        //上传失败的处理
                        EventTracker.track(context, "6003")
                        handler.sendEmptyMessage(22)
                    }
                }
            )
        }

        // lastRecordPath is non-empty here: it was either already set or just built, since a
        // failure to build it returned.
        awsUploader?.let {
            it.upDate(filePath, lastRecordPath!!)
        }

    }



    /**
     * 阿里
     */
    private fun uploadWithAliyun(taskId: Int, filePath: String, duration: Long) {
        // 阿里云
        var endPoint: String? = null
        // Endpoint, bucket and region come from the logged-in user, or from the stored storage
        // info when nobody is logged in. They stay null if neither exists.
        var bucketName: String? = null
        var region: String? = null
        var info = userInfo
        if (info == null) {
            val apeInfo = SPUtils.getApeInfo(context)
            if (apeInfo != null) {
                endPoint = apeInfo.endpoint
                bucketName = apeInfo.bucket
                region = apeInfo.region
            }
        } else {
            endPoint = info.endpoint
            bucketName = info.bucket
            region = info.region
        }

        // The uploader is built once, so these values matter only on the first Aliyun upload.
        if (aliyunUploader == null) {
            aliyunUploader = AliyuOssUtils(context, endPoint, bucketName, 1)
        }

        // The key and URL are made only for a new recording; a retry reuses both.
        if (TextUtils.isEmpty(lastRecordPath)) {
            EventTracker.track(context, "6001")
            handler.sendMessage(Message().apply {
                this.what = 19
                obj = answerId2
            })

            try {
                val userName = userInfo.uuid
                lastRecordPath = ApiEndpoints.buildRecordPath(
                    userName,
                    "read_alouds",
                    detailNum ?: 0,
                    taskId, duration
                )
                fileUrl = if (TextUtils.isEmpty(region)) {
                    "https://" + aliyunUploader?.endPoint + "/" + lastRecordPath
                } else {
                    "https://" + aliyunUploader?.bucketName + "." + aliyunUploader?.endPoint + "/" + lastRecordPath
                }
            } catch (e: NullPointerException) {
                return
            }

        }
        // The part size comes from the user info, with 103424 used when it is missing.
        aliyunUploader?.let {
            it.upLoadFile(
                lastRecordPath, filePath,
                userInfo?.part_size ?: 103424L,
                object : AliyunProcessListener {
                    override fun getProcess(current: Long, max: Long) {
                        if (this@HomeWorkAnswerDetailActivity.isDeleting) return
                        handler.sendMessage(Message().apply {
                            this.what = 19
                            answerId2 = NumberUtilsV2.showPersent(
                                if (NumberUtilsV2.div(
                                        current.toDouble(),
                                        max.toDouble(),
                                        2
                                    ) == 1.0
                                ) 0.99 else NumberUtilsV2.div(
                                    current.toDouble(),
                                    max.toDouble(), 2
                                )
                            )
                            obj = answerId2
                        })
                    }

                    // After success, the object is requested from every prefetch bucket before
                    // message 21 submits the word.
                    override fun success() {
                        //上传成功的处理
                        uploadSuccess = true
                        prefetchObject(lastRecordPath!!)
                        EventTracker.track(context, "6002")
                        handler.sendEmptyMessage(21)
                    }

                    // Only this failure variant reports failure; the no-argument failed callback
                    // below does nothing.
                    override fun failed(
                        request: PutObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        //上传失败的处理
                        EventTracker.track(context, "6003")
                        handler.sendEmptyMessage(22)
                    }

                    override fun failed() {
                    }
                })
        }


    }



    /**
     * Common entry for every upload. Message 150 shows the loading dialog first, then the stored
     * storage type picks the backend. taskId goes into the object key. Callers pass the recording
     * position, the size derived in DownloadThread, currentIndex on reupload, or 1.
     */
    private fun uploadFile(taskId: Int, filePath: String, duration: Long) {
        handler.sendEmptyMessage(150)

        val apeInfo = SPUtils.getApeInfo(context)
        // Only the type s3 selects AWS. Missing info, an empty type or any other value uses
        // Aliyun.
        if (apeInfo == null || TextUtils.isEmpty(apeInfo.type) || !("s3" == apeInfo.type)) {
            // 阿里云
            uploadWithAliyun(taskId, filePath, duration)
        } else {
            // AWS
            uploadWithAws(taskId, filePath, duration)
        }
    }



    /**
     * Accuracy 1 pair; only a checked button opens feedback.
     */
    private fun onOptionOneChecked(radioGroup: View) {
        if (binding.radioButton3.isChecked) {
            openFeedback(1)
        }
    }


    private fun onOptionTwoChecked(option: View) {
        if (binding.radioButton4.isChecked) {
            openFeedback(1)
        }
    }


    /**
     * Accuracy 2 pair; only a checked button opens feedback.
     */
    private fun onOptionThreeChecked(option: View) {
        if (binding.radioButton5.isChecked) {
            openFeedback(2)
        }
    }


    private fun onOptionFourChecked(option: View) {
        if (binding.radioButton6.isChecked) {
            openFeedback(2)
        }
    }


    private fun findRootView(): View {
        // Looks up v_top on each call.
        return findViewById(R.id.v_top)
    }



    /**
     * 点击切换（展开/折叠）对应的视图根据当前状态决定显示或隐藏RecyclerView，
     * 并单独处理按钮文本和图标的更新。
     */
    private fun toggleAnswerPanel(toggleButton: View) {
        // 根据当前状态决定显示或隐藏RecyclerView
        if (answerExpanded) {
            // answerExpanded true means the list is showing, so this tap hides it.
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
        }

        // 切换展开/折叠标记
        answerExpanded = !answerExpanded

        // 更新按钮文本和图标
        val imageRes = if (answerExpanded) R.drawable.ic_hw_close else R.drawable.ic_hw_open
        // After the flip, the expanded state shows the close icon and text and the collapsed state
        // shows the open pair, so the label names the next action.
        binding.textView6.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, imageRes, 0)
        binding.textView6.text =
            context.getString(if (answerExpanded) R.string.tv_hw_answer_close else R.string.tv_hw_answer_open)
    }


    private fun showPanelA(view: View) {
        binding.card7.visibility = View.GONE
        binding.topLayout.visibility = View.VISIBLE
    }


    private fun showPanelB(view: View) {
        binding.card7.visibility = View.GONE
        binding.topLayout.visibility = View.VISIBLE
    }


    private fun hidePanelA(view: View) {
        binding.card7.visibility = View.VISIBLE
        binding.topLayout.visibility = View.GONE
    }


    private fun hidePanelB(view: View) {
        binding.card7.visibility = View.VISIBLE
        binding.topLayout.visibility = View.GONE
    }


    /**
     * 处理返回按钮点击事件
     */
    private fun onBackClicked(backView: View?) {
        // Closes through the base class's activity manager rather than finish().
        appManager.finishActivity(this@HomeWorkAnswerDetailActivity)
    }


    /**
     * 点击分享
     */
    private fun onShareClicked(shareView: View?) {
        // Fill-in answers are not shared, and nothing happens before attributes are loaded. The
        // score text is total_score and plain_max_score joined by a slash, in their toString
        // forms.
        if ("TOP_WFDS" != questionType) {
            attributes?.let {
                val id = it.id
                val totalScore = it.total_score.toString() + "/" + it.plain_max_score
                val nickName = it.score_details.user_details.nickname
                val imageUrl = it.score_details.user_details.image_url
                showShareDialog(id, totalScore, nickName, imageUrl)
            }
        }
    }


    /**
     * Toggles the single player from the question card. After the end it seeks to 0 rather than
     * playing, and the seek discontinuity listener in playAudio then calls play(). Before the
     * player is ready neither branch plays, but the icon still switches. The attachment popup is
     * paused so two sounds do not overlap.
     */
    private fun toggleQuestionAudio() {
        if (player.isPlaying) {
            player.pause()
            binding.imageView7.setImageResource(R.drawable.ic_redio_start)
        } else {
            if (playEnded) {
                // restart from the beginning after playback has finished
                player.seekTo(0L)
                playEnded = false
            } else if (playPrepared) {
                player.play()
            }
            binding.imageView7.setImageResource(R.drawable.ic_redio_stop)
        }
        recordVideoPopup?.onpause()
    }


    /**
     * Same toggle for the answer card, on the same player, so either button pauses or resumes the
     * one track.
     */
    private fun toggleAnswerAudio() {
        if (player.isPlaying) {
            player.pause()
            binding.imageView8.setImageResource(R.drawable.ic_redio_start)
            return
        }
        if (playEnded) {
            // restart from the beginning after playback has finished
            player.seekTo(0L)
            playEnded = false
        } else if (playPrepared) {
            player.play()
        }
        binding.imageView8.setImageResource(R.drawable.ic_redio_stop)
        recordVideoPopup?.onpause()
    }


    /**
     * Renders one AI suggestion reply by status. Pending shows the waiting animation and polls
     * again through message 146 after two seconds. Completed lists the suggestions, or hides the
     * card when there are none, and failed shows the retry state. suggestionFailed is reset first,
     * so only a failed reply enables the retry. A null reply hides the whole card, and an unknown
     * status only sets the icon.
     */
    private fun showAiSuggestion(data: AISuggestion?) {
        suggestionFailed = false

        if (data != null) {
            // The card header icon follows the display language.
            binding.textView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isEnglishLocale) R.drawable.ic_ai_advice_en else R.drawable.ic_ai_advice, 0)

            when (data.status) {
                "pending" -> {
                    binding.textView3.visibility = View.VISIBLE
                    binding.card3.visibility = View.VISIBLE
                    binding.bottomBar.visibility = View.VISIBLE
                    binding.scrollList1.visibility = View.GONE

                    binding.gifView.visibility = View.VISIBLE
                    binding.imageView1.visibility = View.GONE
                    binding.gifView.setGifResource(R.drawable.home_work_voice)
                    binding.textView4.text = activityContext.getString(R.string.tv_ai_suggestion_waiting)

                    // poll again until the suggestion is ready
                    handler.sendEmptyMessageDelayed(146, 2000)
                }

                "completed" -> {
                    binding.textView3.visibility = View.VISIBLE
                    binding.card3.visibility = View.VISIBLE
                    binding.bottomBar.visibility = View.GONE

                    // A completed reply with no suggestions hides the header and card instead of
                    // showing an empty list.
                    if (data.suggestions != null && !data.suggestions.isEmpty()) {
                        binding.scrollList1.visibility = View.VISIBLE

                        binding.scrollList1.layoutManager = LinearLayoutManager(activityContext)
                        binding.scrollList1.adapter = SuggestionAdapter(activityContext, data.suggestions)
                    } else {
                        binding.textView3.visibility = View.GONE
                        binding.card3.visibility = View.GONE
                    }
                }

                "failed" -> {
                    // Enables onVoiceRetryClick.
                    suggestionFailed = true
                    binding.textView3.visibility = View.VISIBLE
                    binding.card3.visibility = View.VISIBLE
                    binding.bottomBar.visibility = View.VISIBLE
                    binding.scrollList1.visibility = View.GONE

                    binding.gifView.visibility = View.GONE
                    binding.imageView1.visibility = View.VISIBLE
                    binding.textView4.text = activityContext.getString(R.string.tv_ai_suggestion_failed)
                }

                // A null status means no suggestion has been requested yet, so one is asked for by
                // attributeId. The reply comes back through suggestion into this method
                // again.
                null -> {
                    aiPresenter?.loadSuggestion(attributeId)
                }
            }

        } else {
            binding.textView3.visibility = View.GONE
            binding.card3.visibility = View.GONE
        }

    }


    /**
     * Allow button of the permission dialog. The dialog is dismissed and dropped, so the next
     * checkRecordPermission builds a new one. After the system grant, the recorder popup is
     * created once and shown, and its confirmation uploads the recording with its position, path
     * and duration.
     */
    private fun onRecordDialogConfirm(recordVideo: Boolean) {
        if (toastDialog!!.isShowing) {
            toastDialog?.dismiss()
        }
        toastDialog = null
        TedPermissionUtils.checkRecoder(activityContext, object : PermissionListener {
            override fun onPermissionGranted() {
                if (recordVideoPopup == null) {
                    recordVideoPopup = RecordVideoPopupwindow(this@HomeWorkAnswerDetailActivity,
                        FileUtils.getAppRecordDir(activityContext).toString(), 102, object : RecordVideoCallback() {
                            override fun confim(position: Int, recordFilePath: String?, recortDuration: Long) {
                                uploadFile(position, recordFilePath!!, recortDuration)
                            }
                        }, recordVideo)
                }
                recordVideoPopup?.showPup(binding.root)
            }
        })
    }


    /**
     * Observers are tied to this activity's lifecycle and read the presenters through ?., so
     * nothing is attached unless onCreate has built the presenters first.
     */
    private fun initObservers() {
        viewModel?.homeWorkError?.observe(this) { error ->
            if (error != null && !TextUtils.isEmpty(error.message)) {
                // short messages are centred, longer ones start-aligned
                val gravity = if (error.message.length <= 10) Gravity.CENTER else Gravity.START
                // For example, a 10-character message is centred and an 11-character one is
                // start-aligned.
                showAlertDialog(error.message, gravity)
            }
        }
        // When the ViewModel reports the answer can be added and attributes are loaded, the answer
        // is sent as normal with its model class and ids. The resulting homework item then opens
        // in the homework detail screen as type 2.
        viewModel?.addable?.observe(this) { addable ->
            if (addable != null && attributes != null) {
                viewModel?.sendAnswer("normal", attributes!!.model_class, attributes!!.model_id, attributeId)
            }
        }
        viewModel?.homeWorkAdd?.observe(this) { add ->
            if (add != null) {
                // Keeps only the new item's bundle uuid.
                homeworkExist = HomeworkExist(add.item.bundle_uuid)
                extraBundle = Bundle()
                extraBundle.putSerializable("HOME_WORK_ITEM_ID", add.item.id)
                extraBundle.putSerializable("HOME_WORK_TYPE", 2)
                AppNavigator.toHomeWorkDetail(activityContext, extraBundle)
            }
        }
        // Every suggestion reply, including the polled and retried ones, is rendered here.
        aiPresenter?.suggestion?.observe(this) { suggestion ->
            showAiSuggestion(suggestion)
        }
    }


    /**
     * Deny button; dropping the dialog makes the next permission check build a fresh one.
     */
    private fun onToastDialogCancel() {
        if (toastDialog!!.isShowing) {
            toastDialog?.dismiss()
        }
        toastDialog = null
    }


    /**
     * Closes only the loading dialog. An IllegalArgumentException from a dialog whose window is
     * already detached is printed and ignored.
     */
    private fun dismissDialog() {
        if (loadingDialog != null) {
            try {
                loadingDialog!!.dismiss()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }


    private fun createList(): ArrayList<Any> = ArrayList()


    // download the object from every configured OSS prefetch bucket
    private fun prefetchObject(key: String) {
        // Prefetch targets come from the logged-in user, or from the stored storage info when
        // there is none. A null or empty list does nothing, and each entry gets its own uploader
        // asked for the key.
        val user = userInfo
        val list: List<ApeuniInfo.Prefetch>? = if (user == null) {
            if (SPUtils.getApeInfo(activityContext) == null) {
                null
            } else {
                SPUtils.getApeInfo(activityContext).prefetch
            }
        } else {
            user.prefetch
        }
        if (list != null && list.size > 0) {
            for (prefetch in list) {
                AliyuOssUtils(activityContext, prefetch.endpoint, prefetch.bucket).getObject(key)
            }
        }
    }


    /**
     * Shows the homework verdict and the comment list for the HWItem extra, and does nothing
     * without one. The evaluation comes first, then each issue's question followed by its answer.
     * Every detail with marks is collected. Once the adapter is set, all collected marks are
     * highlighted: in the read-aloud fragments when isNewFragment is true, otherwise as underlines
     * on the transcript.
     */
    private fun refreshAnswers(isNewFragment: Boolean) {
        homeWorkItem?.let { item ->
            when (item.assessment_status) {
                "not_met" -> {
                    // not_met and need_rework get a red badge, met gets a green one, and any other
                    // status hides it.
                    binding.textView11.visibility = View.VISIBLE
                    binding.textView11.text = activityContext.getString(R.string.tv_home_work_not_met)
                    binding.textView11.setBackgroundResource(R.drawable.tv_bg_red_8)
                }
                "met" -> {
                    binding.textView11.visibility = View.VISIBLE
                    binding.textView11.text = activityContext.getString(R.string.tv_home_work_passed)
                    binding.textView11.setBackgroundResource(R.drawable.tv_bg_green_8)
                }
                "need_rework" -> {
                    binding.textView11.visibility = View.VISIBLE
                    binding.textView11.text = activityContext.getString(R.string.tv_home_work_need_rework)
                    binding.textView11.setBackgroundResource(R.drawable.tv_bg_red_8)
                }
                else -> {
                    binding.textView11.visibility = View.GONE
                }
            }

            // hwType tags tell the adapter which kind of row each comment is.
            val datas = ArrayList<HWComment>()
            if (item.evaluation != null) {
                item.evaluation.hwType = "evaluation"
                datas.add(item.evaluation)
            }
            if (item.issues.isNullOrEmpty().not()) {
                item.issues?.forEach {
                    // The issue's questionable flag and id are copied onto its question row. The
                    // id is what deletion and the RxBus removal match on.
                    if (it.issue_question != null) {
                        it.issue_question.hwType = "issue_question"
                        it.issue_question.questionable = it.questionable
                        it.issue_question.issuesId = it.id
                        datas.add(it.issue_question)
                    }
                    if (it.issue_answer != null) {
                        it.issue_answer.hwType = "issue_answer"
                        datas.add(it.issue_answer)
                    }
                }
            }
            // Without any comment, the section is hidden and no adapter or highlighting is set up.
            if (datas.isEmpty()) {
                binding.bottomLayout.visibility = View.GONE
                return
            }
            // details is appended to, with one entry per detail that has a non-empty mark.
            datas.forEach { data ->
                if (data.details.isNullOrEmpty().not()) {
                    data.details.forEach { d ->
                        if (d.mark.isNullOrEmpty().not()) {
                            details.add(d)
                        }
                    }
                }

            }
            binding.bottomLayout.visibility = View.VISIBLE
            binding.recyclerView.layoutManager = LinearLayoutManager(activityContext)
            // A null canIssues or canEdit counts as false.
            canIssue = item.canIssues == true
            adapter = HomeWorkCommentAdapter(
                activityContext,
                datas,
                item.canIssues == true,
                item.canEdit == true,
                object : HomeWorkCommentAdapter.CommentListener {
                    // Files of type other open in the file popup and stop there. Any other file
                    // plays in the attachment popup. When it belongs to a detail, only that
                    // detail's marks are highlighted and only it is marked selected in the list.
                    override fun onFileClick(file: HomeWorkAttachMent, hwDetail: HWDetail?) {
                        if ("other" == file.file_type) {
                            showFilePopup(file.file_url)
                            return
                        }
                        playRecordVideo(file.file_url)
                        hwDetail?.let { aItem ->
                            val items = ArrayList<HWDetail>()
                            details.forEach { it ->
                                if (it.id == aItem.id) {
                                    items.add(it)
                                }
                            }
                            if (isNewFragment) {
                                fragments.forEach { fragment ->
                                    if (fragment is WordReadAnswerFragment) {
                                        fragment.highlightMarks(items)
                                    }
                                }
                            } else {
                                applyColorUnderlines(items)
                            }
                            datas.forEach { d ->
                                if (d.details.isNullOrEmpty().not()) {
                                    d.details.forEach { s ->
                                        if (s.id == aItem.id) {
                                            s.selected = true
                                        } else {
                                            s.selected = false
                                        }
                                    }
                                }
                            }
                            adapter?.notifyDataSetChanged()
                        }
                    }

                    // Opens the delete popup shifted 47 dp left, and 8 dp up unless the row is at
                    // the top. The adapter's position argument travels as contentId to
                    // showDeleteDialog and is what deleteIssue receives.
                    override fun onEditIssue(position: Int, qTop: Boolean, view: View) {
                        showHomeWorkSelectPopup(
                            view,
                            DensityUtils.dp2px(activityContext, -47f),
                            if (qTop) null else DensityUtils.dp2px(activityContext, -8f),
                            activityContext.getString(R.string.tv_delete),
                            position
                        )
                    }

                    // Tapping a mark toggles its selection. Tapping the selected one shows all
                    // collected marks and clears every selection. Tapping another shows only its
                    // own marks and selects it alone. It also closes the attachment popup, unless
                    // that popup plays one of its audio attachments. For example, with marks A and
                    // B and A selected, tapping B underlines B only and selects B.
                    override fun onMarkClick(hwDetail: HWDetail) {
                        val items = ArrayList<HWDetail>()
                        if (hwDetail.selected) {
                            items.addAll(details)
                        } else {
                            details.forEach { it ->
                                if (it.id == hwDetail.id) {
                                    items.add(it)
                                }
                            }
                            // The audio being played belongs to another mark: close the player
                            var isId: HomeWorkAttachMent? = null
                            // return@forEach only skips to the next attachment; isId keeps the
                            // match.
                            hwDetail.attachments?.forEach {
                                if (it.file_type == "audio") {
                                    if (it.file_url == videoUrl) {
                                        isId = it
                                        return@forEach
                                    }
                                }
                            }
                            if (isId == null) {
                                this@HomeWorkAnswerDetailActivity.recordVideoPopup?.dismiss()
                                this@HomeWorkAnswerDetailActivity.recordVideoPopup = null
                            }
                        }
                        if (isNewFragment) {
                            fragments.forEach { fragment ->
                                if (fragment is WordReadAnswerFragment) {
                                    fragment.highlightMarks(items)
                                }
                            }
                        } else {
                            applyColorUnderlines(items)
                        }

                        datas.forEach { d ->
                            if (d.details.isNullOrEmpty().not()) {
                                d.details.forEach { s ->
                                    if (hwDetail.selected) {
                                        s.selected = false
                                    } else {
                                        if (s.id == hwDetail.id) {
                                            s.selected = true
                                        } else {
                                            s.selected = false
                                        }
                                    }
                                }
                            }
                        }
                        adapter?.notifyDataSetChanged()
                    }

                    // homeWorkItem is non-null here because the adapter is only built inside its
                    // let block.
                    override fun onAddClick() {
                        extraBundle = Bundle()
                        extraBundle.putSerializable("HOME_WORK_TYPE", 4)
                        extraBundle.putSerializable(
                            "HOME_WORK_ITEM_ID",
                            homeWorkItem!!.id.toLong()
                        )
                        // In sharing mode, the screen is opened by homework uuid instead of by
                        // item id alone.
                        if (isSharing) {
                            extraBundle.putSerializable("HOME_WORK_UUID", getHomeWorkUuid())
                            AppNavigator.openHomeWorkFeedbackByUuid(activityContext, extraBundle)
                        } else {
                            AppNavigator.openHomeWorkFeedback(activityContext, extraBundle)
                        }
                    }
                },
                isSass
            )
            binding.recyclerView.adapter = adapter
            // The first highlight shows every collected mark.
            if (isNewFragment) {
                fragments.forEach {
                    if (it is WordReadAnswerFragment) {
                        it.highlightMarks(details)
                    }
                }
            } else {
                applyColorUnderlines(details)
            }
        }
    }


    /**
     * ExoPlayer must be used on the thread that owns it, here the main thread. onDestroy calls
     * this from a worker thread, so the release hops back.
     */
    private fun releasePlayerOnUiThread() {
        runOnUiThread { releasePlayer() }
    }


    private fun releasePlayer() {
        player.release()
    }


    /**
     * Builds the coloured transcript for speaking answers into commentText. Each detail target is
     * written followed by a space, and pos tracks where the current target starts. A / target is
     * black. Read-aloud words are coloured by score_level, falling back to the score when the
     * level is empty; other models use the score alone. The thresholds are 75 or more for green,
     * 45 or more for yellow, and red below that. Each coloured word also gets a LinkSpan carrying
     * the answer audio URL. refreshAnswers runs at the end even without details.
     */
    private fun applyAnswerScores(attributes: AnswerInfo.Attributes?) {
        if (attributes == null) {
            return
        }
        // questionType2 of 2 or more selects the read-aloud score image; repeat-sentence answers
        // then override either choice.
        if (questionType2 >= 2) {
            binding.imageView4.setImageResource(if (isEnglishLocale) R.drawable.ic_score_ra_en else R.drawable.ic_score_ra_zh)
        } else {
            binding.imageView4.setImageResource(if (isEnglishLocale) R.drawable.ic_score_speaking_en else R.drawable.ic_score_speaking_zh)
        }
        if ("repeat_sentences" == attributes!!.model_class) {
            binding.imageView4.setImageResource(if (isEnglishLocale) R.drawable.ic_score_rs_en else R.drawable.ic_score_rs_cn)
        }
        // Without details, the transcript is left as it was and commentText keeps its previous
        // value.
        if (attributes!!.score_details != null && attributes!!.score_details!!.details != null && !attributes!!.score_details!!.details!!.isEmpty()) {
            commentText = SpannableStringBuilder()

            for (i in 0 until attributes!!.score_details!!.details!!.size) {
                commentText?.append(attributes!!.score_details!!.details!!.get(i).target + " ")
            }
            // For example, targets I, /, go give I / go with a trailing space, and the spans cover
            // 0-1, 2-3 and 4-6, because pos advances by each length plus one for the space.
            var pos = 0
            if ("read_alouds" == attributes!!.model_class) {
                for (i in 0 until attributes!!.score_details!!.details!!.size) {
                    if ("/" == attributes!!.score_details!!.details!!.get(i).target) {//单词间空格
                        var resourceID = this.application.resources.getColor(R.color.color_black)
                        val colorSpan = ForegroundColorSpan(resourceID)
                        commentText?.setSpan(
                            colorSpan,
                            pos,
                            pos + attributes!!.score_details!!.details!!.get(i).target.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        // Level good, or an empty level with a score of 75 or more. For example,
                        // an empty level with score 80 is green, with 50 yellow, and with 30 red.
                        if ( "good" == attributes!!.score_details!!.details!!.get(i).score_level
                                || TextUtils.isEmpty(attributes!!.score_details!!.details!!.get(i).score_level) && attributes!!.score_details!!.details!!.get(i).score >= 75.0) {
                            val detail = attributes!!.score_details!!.details!!.get(i)
                            // Because the audio URL is passed as the link, tapping a word opens
                            // that URL when it is non-null, instead of the explanation.
                            val linkSpan = LinkSpan(detail, modelClass, attributes?.audio_url)
                            commentText?.setSpan(
                                linkSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            var resourceID = this.application.resources.getColor(R.color.color_green_1)
                            val colorSpan = ForegroundColorSpan(resourceID)
                            commentText?.setSpan(
                                colorSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                        } else if ("average" == attributes!!.score_details!!.details!!.get(i).score_level
                            || TextUtils.isEmpty(attributes!!.score_details!!.details!!.get(i).score_level) && attributes!!.score_details!!.details!!.get(i).score >= 45.0
                        ) {
                            val detail = attributes!!.score_details!!.details!!.get(i)
                            val linkSpan = LinkSpan(detail, modelClass, attributes?.audio_url)
                            commentText?.setSpan(
                                linkSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            var resourceID = this.application.resources.getColor(R.color.color_yellow_9)
                            val colorSpan = ForegroundColorSpan(resourceID)
                            commentText?.setSpan(
                                colorSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            val detail = attributes!!.score_details!!.details!!.get(i)
                            val linkSpan = LinkSpan(detail, modelClass, attributes?.audio_url)
                            commentText?.setSpan(
                                linkSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            var resourceID = this.application.resources.getColor(R.color.color_red_1)
                            val colorSpan = ForegroundColorSpan(resourceID)
                            commentText?.setSpan(
                                colorSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    pos += attributes!!.score_details!!.details!!.get(i).target.length + 1
                }
            } else {
                // Non-read-aloud models ignore score_level and use only the score thresholds.
                for (i in 0 until attributes!!.score_details!!.details!!.size) {
                    if ("/" == attributes!!.score_details!!.details!!.get(i).target) {//单词间空格
                        var resourceID = this.application.resources.getColor(R.color.color_black)
                        val colorSpan = ForegroundColorSpan(resourceID)
                        commentText?.setSpan(
                            colorSpan,
                            pos,
                            pos + attributes!!.score_details!!.details!!.get(i).target.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        if (attributes!!.score_details!!.details!!.get(i).score >= 75.0) {
                            val detail = attributes!!.score_details!!.details!!.get(i)
                            val linkSpan = LinkSpan(detail, modelClass, attributes?.audio_url)
                            commentText?.setSpan(
                                linkSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            var resourceID = this.application.resources.getColor(R.color.color_green_1)
                            val colorSpan = ForegroundColorSpan(resourceID)
                            commentText?.setSpan(
                                colorSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                        } else if (attributes!!.score_details!!.details!!.get(i).score >= 45.0) {
                            val detail = attributes!!.score_details!!.details!!.get(i)
                            val linkSpan = LinkSpan(detail, modelClass, attributes?.audio_url)
                            commentText?.setSpan(
                                linkSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            var resourceID = this.application.resources.getColor(R.color.color_yellow_9)
                            val colorSpan = ForegroundColorSpan(resourceID)
                            commentText?.setSpan(
                                colorSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            val detail = attributes!!.score_details!!.details!!.get(i)
                            val linkSpan = LinkSpan(detail, modelClass, attributes?.audio_url)
                            commentText?.setSpan(
                                linkSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            var resourceID = this.application.resources.getColor(R.color.color_red_1)
                            val colorSpan = ForegroundColorSpan(resourceID)
                            commentText?.setSpan(
                                colorSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // Repeat-sentence words of type omission are struck through on top of their
                    // colour.
                    if ("repeat_sentences" == attributes!!.model_class && "omission" == attributes!!.score_details!!.details!!.get(
                            i
                        ).type) {
                        val strikethroughSpan = StrikethroughSpan()
                        commentText?.setSpan(
                            strikethroughSpan,
                            pos,
                            pos + attributes!!.score_details!!.details!!.get(i).target.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    pos += attributes!!.score_details!!.details!!.get(i).target.length + 1
                }
            }
            // LinkMovementMethod is needed for the LinkSpans to receive taps.
            binding.textView5.movementMethod = LinkMovementMethod.getInstance()
            binding.textView5.text = commentText
        }
        // Draws the homework marks on the text just built.
        refreshAnswers(false)
    }


    /**
     * Renders a fill-in answer by joining the rich_text pieces with spaces. Correct pieces are
     * green, other pieces grey and struck through, missing pieces red, and other types are left
     * unstyled. For example, pieces a (correct) and bc (missing) give a bc with a trailing space,
     * green over 0-1 and red over 2-4. Null or empty rich_text leaves the text unchanged.
     */
    private fun applyWordFillAnswer(info: AnserScoreInfo?) {
        if (info == null) {
            return
        }
        binding.imageView4.setImageResource(if (isEnglishLocale) R.drawable.ic_score_wfd_en else R.drawable.ic_score_wfd_zh)
        if (info!!.rich_text != null && info!!.rich_text!!.size > 0) {
            val builder = SpannableStringBuilder()

            for (i in 0 until info!!.rich_text!!.size) {
                builder.append(info!!.rich_text!!.get(i).text + " ")
            }
            var pos = 0
            for (i in 0 until info!!.rich_text!!.size) {
                if ("correct" == info!!.rich_text!!.get(i).type) {
                    val colorSpan =
                        ForegroundColorSpan(this.application.resources.getColor(R.color.color_green_1))
                    builder.setSpan(
                        colorSpan,
                        pos,
                        pos + info!!.rich_text!!.get(i).text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if ("other" == info!!.rich_text!!.get(i).type) {
                    val colorSpan =
                        ForegroundColorSpan(this.application.resources.getColor(R.color.color_gray_4))
                    builder.setSpan(
                        colorSpan,
                        pos,
                        pos + info!!.rich_text!!.get(i).text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val strikethroughSpan = StrikethroughSpan()
                    builder.setSpan(
                        strikethroughSpan,
                        pos,
                        pos + info!!.rich_text!!.get(i).text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if ("missing" == info!!.rich_text!!.get(i).type) {
                    val colorSpan =
                        ForegroundColorSpan(this.application.resources.getColor(R.color.color_red_1))
                    builder.setSpan(
                        colorSpan,
                        pos,
                        pos + info!!.rich_text!!.get(i).text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                pos += info!!.rich_text!!.get(i).text.length + 1
            }
            binding.textView5.movementMethod = LinkMovementMethod.getInstance()
            binding.textView5.text = builder
        }
    }


    /**
     * Underlines each marked range with runs that keep the underlying colour. A mark index such as
     * 4-9 covers characters 4 to 8. Each character's first ForegroundColorSpan colour, or black
     * without one, splits the range into single-colour runs; for example, 4-5 green and 6-8 red
     * give runs 4-6 and 6-9, each with a red line. Indexes without a dash are skipped, and a
     * non-numeric part throws NumberFormatException. An empty list shows commentText plain.
     */
    private fun applyColorUnderlines(details: ArrayList<HWDetail>) {
        if (details.isNotEmpty()) {
            val sb = SpannableStringBuilder(this.commentText)
            details.forEach { detail ->
                detail.mark?.forEach { mark ->
                    val index = mark.index
                    if (!index.isNullOrEmpty() && index.contains("-")) {
                        val parts = index.split("-")
                        val start = parts[0].toInt()
                        val end = parts[1].toInt()
                        val segmentRanges = ArrayList<Triple<Int, Int, Int>>()
                        var currentStart = start
                        var currentColor: Int? = null
                        for (position in start until end) {
                            val spans = sb.getSpans(
                                position,
                                position + 1,
                                ForegroundColorSpan::class.java
                            )
                            val color = if (!spans.isNullOrEmpty()) spans[0].foregroundColor
                                else application.getColor(R.color.color_black)
                            if (currentColor == null) {
                                currentColor = color
                            } else if (color != currentColor) {
                                segmentRanges.add(Triple(currentStart, position, currentColor!!))
                                currentStart = position
                                currentColor = color
                            }
                        }
                        // Closes the last run at end.
                        currentColor?.let { segmentRanges.add(Triple(currentStart, end, it)) }

                        segmentRanges.forEach { (startSeg, endSeg, colorBase) ->
                            val lineColor = application.getColor(R.color.color_red_1)
                            sb.setSpan(
                                PerfectColorUnderlineSpan(
                                    colorBase,
                                    lineColor,
                                    4,
                                    16
                                ),
                                startSeg,
                                endSeg,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
            binding.textView5.text = sb
        } else {
            binding.textView5.text = this.commentText
        }


    }



    /**
     * Builds and shows the share popup. integer is the score text; when it is empty, the generic
     * share text and the content without a score are used. The title combines the topic's short
     * name, detailNum and the nickname, and the popup gets the title view from getScoreTextView.
     */
    private fun showShareDialog(answerId: Long, integer: String?, discri: String?, shareImg: String?) {
        context ?: return
        var shareText: String
        // Rebuilt here from the answer id being shared.
        audioTipText = String.format(
            context.getString(R.string.tv_audio_url_new),
            ApiEndpoints.getWwwUrl(isEnglishLocale),
            answerId.toString(),
            modelClass,
            attributes?.score_details?.details_version
        )
        val model = TopicType.getShortTopicTitle(modelClass)
        if (TextUtils.isEmpty(integer)) {
            shareText = context.getString(R.string.tv_audio_other)
        } else {
            shareText = String.format(context.getString(R.string.tv_audio_ra), integer)
        }

        val content = if (!TextUtils.isEmpty(integer)) {
            String.format(
                context.getString(R.string.tv_pra_share_score_msg),
                model,
                detailNum,
                integer,
                audioTipText
            )
        } else {
            String.format(context.getString(R.string.tv_pra_share_msg), model, detailNum, audioTipText)
        }
        val title =
            String.format(context.getString(R.string.tv_audio_title), model, detailNum.toString(), discri)
        sharePopup = ShareUIPupwindow()

        sharePopup?.showPupWindowV2(
            context,
            "SHARE_THEME_1", title, shareText, audioTipText, content, shareImg, getScoreTextView()
        )
    }



    /**
     * Renders a written answer. Without suggestions, it shows the answer text with spans from
     * details whose first rule is grammar or spelling (red) or a suggestion variant of those
     * (yellow). Each span covers beg_pos to beg_pos plus the target length. With suggestions, it
     * hides the text and adds one tag view per suggestion to the flexbox instead.
     */
    @SuppressLint("ResourceType")
    private fun showScoreDetails(bean: AnserScoreInfo?) {
        if (bean == null) {
            return
        }

        // compareTo(0) <= 0 means the list is empty.
        if (bean.score_details?.suggestions == null || bean.score_details.suggestions.size.compareTo(
                0
            ) <= 0
        ) {
            binding.textView5.visibility = View.VISIBLE
            binding.tagLayout.visibility = View.GONE
            binding.imageView4.setImageResource(if (isEnglishLocale) R.drawable.ic_score_write_en else R.drawable.ic_score_write_zh)
            val answerText = bean.text
            val builder = SpannableStringBuilder(answerText)
            if (bean.score_details != null) {
                if (bean.score_details.details != null && bean.score_details.details.size > 0) {
                    for (i in bean.score_details.details.indices) {
                        if (bean.score_details.details[i].rules != null && bean.score_details.details[i].rules.size > 0) {
                            // Only the first rule of a detail decides its colour.
                            if (bean.score_details.details[i].rules[0].rule_type == "grammar" || bean.score_details.details[i].rules[0].rule_type == "spelling") {
                                val span = {
                                    LinkSpan(
                                        bean.score_details.details[i],
                                        modelClass

                                    )
                                }
                                builder.setSpan(
                                    span(),
                                    bean.score_details.details[i].beg_pos,
                                    bean.score_details.details[i].beg_pos + bean.score_details.details[i].target.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                builder.setSpan(
                                    ForegroundColorSpan(context.resources.getColor(R.color.color_red_1)),
                                    bean.score_details.details[i].beg_pos,
                                    bean.score_details.details[i].beg_pos + bean.score_details.details[i].target.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            } else if (bean.score_details.details[i].rules[0].rule_type == "grammar_suggestion" || bean.score_details.details[i].rules[0].rule_type == "spelling_suggestion") {
                                builder.setSpan(
                                    LinkSpan(
                                        bean.score_details.details[i],
                                        modelClass
                                    ),
                                    bean.score_details.details[i].beg_pos,
                                    bean.score_details.details[i].beg_pos + bean.score_details.details[i].target.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                builder.setSpan(
                                    ForegroundColorSpan(
                                        context.resources.getColor(R.color.color_yellow_9)
                                    ),
                                    bean.score_details.details[i].beg_pos,
                                    bean.score_details.details[i].beg_pos + bean.score_details.details[i].target.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }
            }
            binding.textView5.movementMethod = LinkMovementMethod.getInstance()
            binding.textView5.setText(builder)
        } else {
            binding.textView5.visibility = View.GONE
            binding.tagLayout.visibility = View.VISIBLE
            binding.imageView4.setImageResource(if (isEnglishLocale) R.drawable.ic_score_write_en else R.drawable.ic_score_write_cn_new)
            // Each suggestion becomes one tag. replace shows the new word above the struck-through
            // original in red. delete either notes surplus blanks or strikes the word through in
            // blue, and insert either notes a needed blank or shows the word in purple.
            // need_conjunction notes a missing conjunction, and unchanged shows plain text. The
            // locale decides which of the two note lines carries the note.
            for (suggest in bean.score_details.suggestions) {
                val itemSug = LayoutInflater.from(context).inflate(R.layout.item_suggestion, null, false)
                val first = itemSug.findViewById<TextView>(R.id.tv_change)
                val second = itemSug.findViewById<TextView>(R.id.tv_change_cn)
                val tv = itemSug.findViewById<ColorStrikeThroughTextView>(R.id.tv_word)
                val wordLayout = itemSug.findViewById<ConstraintLayout>(R.id.cl_word)
                when (suggest.type) {
                    "replace" -> {
                        first.text = suggest.target
                        first.setTextColor(context.getColor(R.color.color_red_1))
                        tv.text = Html.fromHtml(String.format(context.getString(R.string.tv_score_red), suggest.text))
                        tv.setDrawStrikeThrough(true)
                        tv.setStrikeThroughColor(context.getColor(R.color.color_red_1))
                        tv.setStrikeThroughWidth(DensityUtils.dp2px(context, 1.5f).toFloat())
                        wordLayout.setBackgroundResource(R.color.color_ff6666_20)
                    }
                    "delete" -> {
                        if (suggest.only_blank == true) {
                            if (!isEnglishLocale) {
                                first.text = " "
                                second.text = context.getString(R.string.tv_score_much_blank)
                            } else {
                                first.text = context.getString(R.string.tv_score_much_blank)
                                second.text = " "
                            }
                            first.setTextColor(context.getColor(R.color.color_red_1))
                            second.setTextColor(context.getColor(R.color.color_red_1))
                            tv.text = Html.fromHtml(
                                String.format(
                                    context.getString(R.string.tv_score_red),
                                    suggest.text?.replace(" ", "\t")
                                )
                            )
                            wordLayout.setBackgroundResource(R.color.color_ff6666_20)
                        } else {
                            tv.text =
                                Html.fromHtml(String.format(context.getString(R.string.tv_score_blue), suggest.text))
                            tv.setDrawStrikeThrough(true)
                            tv.setStrikeThroughColor(context.getColor(R.color.color_486EDF))
                            tv.setStrikeThroughWidth(DensityUtils.dp2px(context, 1.5f).toFloat())
                            wordLayout.setBackgroundResource(R.color.color_486EDF_20)
                        }
                    }
                    "insert" -> {
                        if (suggest.only_blank == true) {
                            if (!isEnglishLocale) {
                                first.text = " "
                                second.text = context.getString(R.string.tv_score_need_blank)
                            } else {
                                first.text = context.getString(R.string.tv_score_need_blank)
                                second.text = " "
                            }
                            first.setTextColor(context.getColor(R.color.color_red_1))
                            second.setTextColor(context.getColor(R.color.color_red_1))

                            tv.text =
                                Html.fromHtml(String.format(context.getString(R.string.tv_score_red), suggest.text))
                            wordLayout.setBackgroundResource(R.color.color_ff6666_20)
                        } else {
                            first.text = suggest.target
                            first.setTextColor(context.getColor(R.color.color_9E69DA))

                            tv.text =
                                Html.fromHtml(String.format(context.getString(R.string.tv_score_purple), suggest.text))
                            wordLayout.setBackgroundResource(R.color.color_9E69DA_20)
                        }
                    }
                    "need_conjunction" -> {
                        // The locale branch below overwrites both texts, leaving the note on the
                        // second line for Chinese and on the first for English.
                        first.text = context.getString(R.string.tv_score_need_conjun)
                        second.text = context.getString(R.string.tv_score_need_conjun)
                        if (!isEnglishLocale) {
                            first.text = " "
                            second.text = context.getString(R.string.tv_score_need_conjun)
                        } else {
                            first.text = context.getString(R.string.tv_score_need_conjun)
                            second.text = " "
                        }
                        first.setTextColor(context.getColor(R.color.color_red_1))
                        second.setTextColor(context.getColor(R.color.color_red_1))
                        tv.text = Html.fromHtml(String.format(context.getString(R.string.tv_score_red), suggest.text))
                        wordLayout.setBackgroundResource(R.color.color_ff6666_20)
                    }
                    "unchanged" -> {
                        tv.text = suggest.text
                    }
                }
                // Only suggestions with a tip become clickable. The click is tracked with the
                // topic's short name and opens the tip popup.
                suggest.tip?.let {
                    itemSug.setOnClickListener {
                        val jsonObject = HashMap<String, String>()
                        val modelName = TopicType.getShortTopicTitle(modelClass)
                        jsonObject["question_type"] = modelName
                        EventTracker.trackEvent(
                            context,
                            if (isEnglishLocale) "1002454" else "1002453",
                            jsonObject
                        )
                        answerDetailPopup = AnswerDetailPupWindow()
                        answerDetailPopup?.showPupWindow(
                            context, binding.textView5, suggest.tip.title, suggest.tip.content
                        )
                    }
                }
                binding.tagLayout.addView(itemSug)

                // 判断是否换行
                if ("\n" == suggest.text) {
                    tv.text = ""
                    // The cast works only because addView into the flexbox gave the item
                    // FlexboxLayout params, so it must follow addView. A newline suggestion
                    // becomes an empty tag that starts a new line.
                    val lp = (itemSug.layoutParams) as (FlexboxLayout.LayoutParams)
                    lp.isWrapBefore = true
                    itemSug.layoutParams = lp
                }
            }
        }
    }

    fun havePermission() {
    }





    /**
     * id is the issue to delete: confirm goes to onConfirmDialogMainClick, and cancel only
     * dismisses. confirmDialog is shared with the VIP dialog.
     */
    private fun showDeleteDialog(answerId: Int? = null) {
        confirmDialog = ToastDialogV2.Builder().setContext(context).setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE).setTitle(context.getString(R.string.tv_alert))
            .setMessage(context.getString(R.string.tv_home_work_sure_delete))
            .setMainBtnText(context.getString(R.string.tv_sure_null))
            .setSecondaryBtnText(context.getString(R.string.tv_cancel_null)).setMainClickListener {
                onConfirmDialogMainClick(answerId)
            }.setSecondaryClickListener {
                onConfirmDialogCancelClick()
            }.create()
        confirmDialog?.run {
            if (!isShowing) {
                confirmDialog?.show()
            }
        }
    }

    /**
     * Alternative handler for a loaded answer: it fills fields from ex_info and renders the answer
     * as a written one. A null bean is ignored.
     */
    fun onAnswerInfoSuccess(bean: AnswerInfo?) {
        bean ?: return
        binding.loadingView.visibility = View.GONE
        bean.ex_info?.let { exInfo ->
            getScoreTextView().text = exInfo.score?.toString() ?: ""
            recordUrl = exInfo.voice
            editable = exInfo.is_editable
            if (exInfo.feedback_cnt_max!=null){
                // detailNum changes only when feedback_cnt_max is present.
                detailNum = exInfo.feedback_cnt_max
            }
            questionType = exInfo.question_type
            answerId2 = exInfo.answer_id.toString()
        }
        homeworkExist = bean.homework
        /*title*/
        if (modelClass == "self_intro") {
            // self_intro answers hide the image and the first info line in favour of the second.
            binding.imageView9.visibility = View.GONE
            binding.tvInfo.visibility = View.GONE
            binding.tvInfo2.visibility = View.VISIBLE
        }
        attributes = bean.attributes
        showScoreDetails(AnserScoreInfo.answerToScore(attributes))
    }


    /**
     * Replaces the loading view with the empty state, showing the literal word Null.
     */
    private fun showNoDataInfo() {
        binding.loadingView.visibility = View.GONE
        binding.layoutAnims.visibility = View.VISIBLE
        binding.tvWord.text = "Null"
        binding.tvItem.text = ""
    }


    /**
     * Main rendering of a loaded answer: owner-only panels, audio, version titles, scores and
     * score components. It then shows either the read-aloud pager, for version-2 read-aloud
     * details, or the text view filled by the question type's renderer.
     */
    @SuppressLint("SetTextI18n")
    private fun showAnswerAttributes(attributes: AnswerInfo.Attributes) {
        // 仅答案所有者可见
        if (attributes.model_class == "wfds" || userInfo == null || userInfo!!.uuid == null || userInfo!!.uuid != attributes.score_details.user_details.uuid) {
            // Panels stay hidden for fill-in answers, for guests, and for anyone whose uuid
            // differs from the answer owner's.
            binding.leftPanel.visibility = View.GONE
            binding.rightPanel.visibility = View.GONE
        } else {
            binding.leftPanel.visibility = View.VISIBLE
            binding.rightPanel.visibility = View.VISIBLE
        }
        attributeId = attributes.id
        audioUrl = attributes.audio_url

        modelClass = attributes.model_class

        // Audio cards appear only for answers with audio. Any exception from starting playback is
        // printed, and the rest still renders.
        if (audioUrl != null) {
            try {
                binding.card4.visibility = View.VISIBLE
                binding.card5.visibility = View.VISIBLE

                playAudio(audioUrl!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        audioTipText = String.format(
            activityContext.getString(R.string.tv_audio_url_new),
            ApiEndpoints.getWwwUrl(isEnglishLocale),
            attributeId.toString(),
            modelClass,
            attributes.score_details?.details_version
        )

        // With a version tag, both titles show its name and both tag labels open its blog. Without
        // one, they show the topic title and the labels become invisible.
        if (attributes.algo_version_tag != null) {
            binding.textView7.text = getString(R.string.tv_ai_ra_score_title)
                .format(attributes.algo_version_tag.tag_name)
            binding.textView8.text = getString(R.string.tv_ai_ra_score_title)
                .format(attributes.algo_version_tag.tag_name)
            algoVersionTagName = attributes.algo_version_tag.tag_name
            binding.textView9.text = attributes.algo_version_tag.tag_name
            binding.textView10.text = attributes.algo_version_tag.tag_name
            binding.textView9.setOnClickListener { v -> openAlgoVersionBlog(attributes) }
            binding.textView10.setOnClickListener { v -> openAlgoVersionBlog(attributes) }
        } else {
            binding.textView7.text = TopicType.getShortTopicTitle(attributes.model_class)
            binding.textView9.visibility = View.INVISIBLE
            binding.textView8.text = TopicType.getShortTopicTitle(attributes.model_class) + " " + activityContext.getString(
                R.string.tv_answer_d_score
            )
            binding.textView10.visibility = View.INVISIBLE
        }

        // Speaking scores use the whole-number pattern #, others use #.##, and the max score is
        // printed with #. The dark-mode string variant is chosen separately.
        binding.textView17.text = Html.fromHtml(
            activityContext.getString(if (isDarkMode()) R.string.tv_ai_ra_total_score_black else R.string.tv_ai_ra_total_score)
                .format(
                    NumberUtilsV2.formatDoubleVal(
                        if ("TOP_SPEAKING" == questionType) "#" else "#.##",
                        attributes.total_score
                    ),
                    NumberUtilsV2.formatDoubleVal(
                        "#",
                        attributes.plain_max_score
                    )
                )
        )
        binding.textView18.text = Html.fromHtml(
            activityContext.getString(if (isDarkMode()) R.string.tv_ai_ra_total_score_black else R.string.tv_ai_ra_total_score)
                .format(
                    NumberUtilsV2.formatDoubleVal(
                        if ("TOP_SPEAKING" == questionType) "#" else "#.##",
                        attributes.total_score
                    ),
                    NumberUtilsV2.formatDoubleVal(
                        "#",
                        attributes.plain_max_score
                    )
                )
        )
        mScore = attributes.total_score.toString()
        // The bars take whole numbers, and toInt truncates, so 65.9 of 90.0 shows as 65 of 90.
        binding.progressBar.setProgress(attributes.total_score.toInt())
        binding.progressBar.setMaxProgress(attributes.plain_max_score.toInt())
        binding.secondProgressBar.setProgress(attributes.total_score.toInt())
        binding.secondProgressBar.setMaxProgress(attributes.plain_max_score.toInt())

        // score 评分组件
        if (attributes.scores != null) {
            // Both lists show the same components and behave alike: a component without a blog URL
            // opens the detail popup, and one with a URL opens the web page.
            if (attributes.scores.componentsList != null && attributes.scores.componentsList.isNotEmpty()) {
                binding.scrollList2.layoutManager = LinearLayoutManager(activityContext)
                binding.scrollList2.adapter = ComponentAdapter(
                    activityContext, attributes.scores.componentsList,
                    object : ComponentAdapter.OnComponentClickListener {
                        override fun show(components: Components) {
                            if (TextUtils.isEmpty(components.blog_url)) {
                                this@HomeWorkAnswerDetailActivity.answerDetailPupWindow = AnswerDetailPupWindow()
                                val window = this@HomeWorkAnswerDetailActivity.answerDetailPupWindow

                                window?.showPupWindow(
                                    activityContext,
                                    this@HomeWorkAnswerDetailActivity.binding.textView5,
                                    components
                                )
                            } else {
                                val bundle = Bundle()
                                bundle.putString("web_url", components.blog_url)
                                AppNavigator.openWebPage(activityContext, bundle)
                            }
                        }
                    })
                binding.scrollList3.layoutManager = LinearLayoutManager(activityContext)
                binding.scrollList3.adapter = ComponentAdapter(
                    activityContext,
                    attributes.scores.componentsList, object : ComponentAdapter.OnComponentClickListener {
                        override fun show(components: Components) {
                            if (TextUtils.isEmpty(components.blog_url)) {
                                this@HomeWorkAnswerDetailActivity.answerDetailPupWindow = AnswerDetailPupWindow()
                                val window = this@HomeWorkAnswerDetailActivity.answerDetailPupWindow

                                window?.showPupWindow(
                                    activityContext,
                                    this@HomeWorkAnswerDetailActivity.binding.textView5,
                                    components
                                )
                            } else {
                                val bundle = Bundle()
                                bundle.putString("web_url", components.blog_url)
                                AppNavigator.openWebPage(activityContext, bundle)
                            }
                        }
                    })
            }
        }

        // Version-2 read-aloud answers use the tabbed pager; every other answer uses the scroll
        // view.
        if ("read_alouds" == attributes.model_class && attributes.score_details.details_version == 2) {
            binding.coordinatorLayout.visibility = View.VISIBLE

            binding.scrollerView.visibility = View.GONE
            binding.viewPager.visibility = View.VISIBLE
            var index = 0
            if (attributes.score_details != null && attributes.score_details.annotations != null && attributes.score_details.annotations.size > 0) {
                val mTitleDataList = ArrayList<String>()
                for (i in attributes.score_details.annotations.indices) {
                    // A details annotation without its own details borrows the answer's score
                    // details.
                    if ("details" == attributes.score_details.annotations[i].key) {
                        if (attributes.score_details.annotations[i].details == null) {
                            attributes.score_details.annotations[i].details =
                                attributes.score_details.details
                        }

                    }
                    // Only annotations with details or contents get a tab and a fragment, so
                    // titles and fragments stay in step.
                    if ((attributes.score_details.annotations[i].details != null &&
                                !attributes.score_details.annotations[i].details!!.isEmpty())
                        ||
                        (attributes.score_details.annotations[i].contents != null &&
                                !attributes.score_details.annotations[i].contents!!.isEmpty())
                    ) {
                        mTitleDataList.add(attributes.score_details.annotations[i].label)
                        // A version-2 read-aloud answer must have audio, since each fragment is
                        // created with audioUrl!!.
                        fragments.add(
                            WordReadAnswerFragment.newInstance(
                                audioUrl!!,
                                attributes.score_details.annotations[i],
                                attributes.score_details.colors,
                                attributes.score_details?.word_version,
                                ArrayList(attributes.score_details.dimensions ?: emptyList()),
                                attributes.improve_suggestion
                            )
                        )
                    }
                }
                // mTitles is filled in list order, with index counting the tabs.
                val mTitles = arrayOfNulls<String>(mTitleDataList.size)
                for (title in mTitleDataList) {
                    mTitles[index++] = title
                }
                binding.tabLayout.setViewPager(binding.viewPager, mTitles, this, fragments)
            }
        } else {
            binding.coordinatorLayout.visibility = View.GONE
            binding.scrollerView.visibility = View.VISIBLE
            binding.viewPager.visibility = View.GONE
            // Speaking answers with audio_text show that text as is; without it, the coloured
            // transcript is built.
            if ("TOP_SPEAKING" == questionType) {
                if (attributes.score_details == null || TextUtils.isEmpty(attributes.score_details.audio_text)) {
                    applyAnswerScores(attributes)
                } else {
                    binding.textView5.text = attributes.score_details.audio_text
                }
            } else if ("TOP_WRITING" == questionType) {
                binding.card4.visibility = View.GONE
                binding.card5.visibility = View.GONE
                binding.textView12.text = activityContext.getString(R.string.tv_answer_content_t)
                showScoreDetails(AnserScoreInfo.answerToScore(attributes))
            } else if ("TOP_WFDS" == questionType) {
                binding.card4.visibility = View.GONE
                binding.card5.visibility = View.GONE
                binding.textView12.text = activityContext.getString(R.string.tv_answer_content_t)
                applyWordFillAnswer(AnserScoreInfo.answerToScore(attributes))
            }
            // Recommended lessons are set up only on the scroll-view path.
            setupRecommendList()
        }

        // Written answers hide the audio cards when the screen is in homework mode with the
        // Chinese locale and the viewer is the answer's owner and a student with homework
        // available.
        if ("TOP_WFDS" != questionType) {
            if (isHomeworkMode && !isEnglishLocale && userInfo != null && userInfo!!.student_profile != null && userInfo!!.isHomework_available) {
                if (userInfo!!.uuid == attributes.score_details.user_details.uuid) {
                    if ("TOP_WRITING" == questionType) {
                        binding.card4.visibility = View.GONE
                        binding.card5.visibility = View.GONE
                    } else if ("TOP_SPEAKING" == questionType) {

                    }
                }
            }
        }
    }


    /**
     * The dialog is dismissed before deciding anything, so a null id only closes it. The id is the
     * issue's; in Sass mode the delete needs the homework's uuid as well, and without one nothing
     * is deleted.
     */
    private fun onConfirmDialogMainClick(id: Int?) {
        if (confirmDialog!!.isShowing) {
            confirmDialog!!.dismiss()
        }
        if (id != null) {
            if (isSass) {
                if (getHomeWorkUuid() != null) {
                    // getHomeWorkUuid returns answerAudioUrl, set from the HOME_WORK_UUID extra.
                    feedbackPresenter?.deleteIssue(getHomeWorkUuid()!!, id)
                }
            } else {
                homeWorkPresenter?.deleteIssue(id)
            }
        }
    }


    private fun onConfirmDialogCancelClick() {
        if (confirmDialog!!.isShowing) {
            confirmDialog!!.dismiss()
        }
    }


    /**
     * Opens only when the tag has both a URL and a blog id; the blog id is narrowed to Int for
     * LearnItem.
     */
    private fun openAlgoVersionBlog(attributes: AnswerInfo.Attributes) {
        if (!TextUtils.isEmpty(attributes.algo_version_tag.url) && attributes.algo_version_tag.blog_id != null) {
            val bundle = Bundle()
            bundle.putSerializable(
                "WEB_INFO",
                LearnItem(attributes.algo_version_tag.url, "blog", attributes.algo_version_tag.blog_id.toInt())
            )
            AppNavigator.openWebPage(context, bundle)
        }
    }


    /**
     * Runs only when context is this activity. Lessons whose question_type equals modelClass are
     * listed, and the panel is hidden when none match or modelClass is empty.
     */
    private fun setupRecommendList() {
        if (context is HomeWorkAnswerDetailActivity) {
            val ape_info = SPUtils.getApeInfo(context)
            val recommend = ArrayList<ApeuniInfo.Recommend>()
            if (ape_info != null && ape_info.recommended_lessons != null && !ape_info.recommended_lessons
                    .isEmpty()
            ) {
                for (lesson in ape_info.recommended_lessons) {
                    if (!TextUtils.isEmpty(this@HomeWorkAnswerDetailActivity.modelClass) &&
                        this@HomeWorkAnswerDetailActivity.modelClass == lesson.question_type
                    ) {
                        recommend.add(lesson)
                    }
                }
            }
            if (!recommend.isEmpty()) {
                binding.customPanel.rootLayout.visibility = View.VISIBLE
                binding.customPanel.recycleView.layoutManager = LinearLayoutManager(context)
                val adapter = RecommendAdapter(context, recommend, true)
                binding.customPanel.recycleView.adapter = adapter
            } else {
                binding.customPanel.rootLayout.visibility = View.GONE
            }
        }
    }


    private fun subscribeRxEvents() {
        // subscription is the base class's field. A result from the feedback screen checks both
        // buttons of its pair: 0 for 1 and 2, 1 for 3 and 4, 2 for 5 and 6. Setting isChecked in
        // code does not fire their click listeners, so feedback is not reopened.
        subscription = RxBus.getDefault().toObservable(FBAccurateEvent::class.java).subscribe { o: FBAccurateEvent? ->
            //答对与答错的反馈
            if (o != null) {
                when (o.accurate) {
                    1 -> {
                        binding.radioButton3.isChecked = true
                        binding.radioButton4.isChecked = true
                    }

                    2 -> {
                        binding.radioButton5.isChecked = true
                        binding.radioButton6.isChecked = true
                    }

                    0 -> {
                        binding.radioButton1.isChecked = true
                        binding.radioButton2.isChecked = true
                    }
                }
            }
        }
        // A new issue is tagged like the rows refreshAnswers builds, then appended. An event with
        // only an issuesId removes the rows with that id. The adapter is redrawn either way, and
        // nothing happens while it is null.
        issuesSubscription = RxBus.getDefault().toObservable(HomeIssuesRefresh::class.java)
            .subscribe { homeIssuesRefresh: HomeIssuesRefresh? ->
                if (homeIssuesRefresh != null) {
                    if (homeIssuesRefresh.issues != null) {
                        homeIssuesRefresh.issues.issue_question?.let{it.issuesId = homeIssuesRefresh.issues.id}
                        homeIssuesRefresh.issues.issue_question?.let { it.hwType = "issue_question" }
                        homeIssuesRefresh.issues.issue_question?.let { it.questionable=homeIssuesRefresh.issues.questionable}

                        adapter?.setIssueState(false, true)
                        adapter?.list?.add(homeIssuesRefresh.issues.issue_question)
                    } else if(homeIssuesRefresh.issuesId!=null) {
                        adapter?.list?.removeIf { homeWorkDetail -> homeWorkDetail?.issuesId==homeIssuesRefresh.issuesId }
                        adapter?.setIssueState(true,false)
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
        detailSubscription= RxBus.getDefault().toObservable(HomeFeedBackRefresh::class.java).subscribe { homeIssuesRefresh: HomeFeedBackRefresh ->

            }
    }


    /**
     * Single-button alert with the given message and alignment; it is not shown once the activity
     * is finishing.
     */
    private fun showAlertDialog(title:String,gravity:Int){
        alertDialog = ToastDialogV2.Builder()
            .setContext(this)
            .setBtnStatus(ToastDialogV2.TOAST_SINGLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_alert))
            .setMessage(title)
            .setGravity(gravity)
            .setMainBtnText(getString(R.string.tv_close_null))
            .setMainColor(context.resources.getColor(R.color.color_green_nodark))
            .setContentLineSpace(1.2f)
            .setMainClickListener(View.OnClickListener { v: View? ->
                if (alertDialog != null && alertDialog!!.isShowing) {
                    alertDialog?.dismiss()
                }
            })
            .create()
        if (!isFinishing && alertDialog != null) {
            alertDialog!!.show()
        }
    }

    /**
     * A new file popup is created per tap, anchored at the transcript.
     */
    private fun showFilePopup(fileUrl: String) {
        filePopup = HomeWorkFilePopupWindow(context, fileUrl)
        filePopup!!.showPopup(binding.textView5)
    }

    /**
     * Sets up the correction image, the reset buttons, and the alternative audio and clear
     * controls. Everything after the reset-button rule needs answerId2. When it is null, the
     * method stops before loading the answer or installing any listener.
     */
    private fun getDataFromApi() {
        if (imageUrl==null){
            Glide.with(this).load(R.drawable.bg_correct2x).into(binding.correctImg)
        }else{
            Glide.with(this).load(imageUrl).into(binding.correctImg)
        }
        // Reset buttons are hidden for cloze and for multiple_choice answers.
        if (questionType!=null&&questionType=="cloze"||questionType=="multiple_choice"){
            binding.resetBut1.visibility=View.GONE
            binding.resetBut2.visibility=View.GONE
            binding.resetBut3.visibility=View.GONE
        }
        if (answerId2==null)
            return
        recordPresenter?.loadAnswerInfo(answerId2)
        // Replaces the listener from initViews. Once showFlagM reports the end, the tap reloads
        // answerAudioUrl through playAudio; otherwise it toggles the player.
        binding.imageView7.setOnClickListener {
            showFlagN = showFlagM
            if (answerAudioUrl!=null){
                if (showFlagM){
                    if (answerAudioUrl!=null)
                        playAudio(answerAudioUrl!!)
                    binding.imageView7.setImageResource(R.drawable.ic_redio_start)
                    showFlagM = false
                }else{
                    if (player.isPlaying){
                        player.pause()
                        binding.imageView7.setImageResource(R.drawable.ic_redio_stop)
                    }else{
                        player.play()
                        binding.imageView7.setImageResource(R.drawable.ic_redio_start)
                    }
                }

            }
        }
        // Replaces the listener from initViews. When showFlagU is set (it mirrors isPlaying), the
        // tap uploads answerAudioPath with task id 1 and duration 0. Otherwise it sets isR1 and
        // toggles the player.
        binding.imageView8.setOnClickListener {
            showFlagN = showFlagU
            if (answerAudioPath!=null){
                if (showFlagU){
                    if (answerAudioPath!=null)
                        uploadFile(1,answerAudioPath.toString(),0)
                    binding.imageView8.setImageResource(R.drawable.ic_redio_start)
                    showFlagU = false
                }else{
                    isR1=true
                    if (player!=null&&player.isPlaying){
                        player.pause()
                        binding.imageView8.setImageResource(R.drawable.ic_redio_stop)
                    }else{
                        player.play()
                        binding.imageView8.setImageResource(R.drawable.ic_redio_start)
                    }
                }

            }
        }
        handler.sendEmptyMessage(17)

        EventBus.getDefault().register(this)
        // After confirmation, the feedback whose id is answerId2 (as an Int) is deleted.
        // isDeleting is then set, so upload progress stops posting.
        binding.clearMyAnswer.setOnClickListener {
            var param = ToastDialogV3.Param(
                getString(R.string.double_check_to_clear_answer),
                getString(R.string.cancel),
                getString(R.string.confirm),
                object : ToastDialogV3.DialogClickListener {
                    override fun OnCancel() {
                        dismissDialog()
                    }
                    override fun OnConfirm() {
                        dismissDialog()
                        homeWorkPresenter?.deleteFeedback(answerId2!!.toInt())
                        isDeleting=true
                    }
                })
            toastDialog = ToastDialogV3(this@HomeWorkAnswerDetailActivity, param).apply {
                show()
            }
        }
        binding.clearTeacherAnswer.setOnClickListener {
            var param = ToastDialogV3.Param(
                getString(R.string.double_check_to_clear_answer),
                getString(R.string.cancel),
                getString(R.string.confirm),
                object : ToastDialogV3.DialogClickListener {
                    override fun OnCancel() {
                        dismissDialog()
                    }
                    override fun OnConfirm() {
                        homeWorkPresenter?.deleteFeedback(answerId2!!.toInt())
                        dismissDialog()
                    }
                })
            toastDialog = ToastDialogV3(this@HomeWorkAnswerDetailActivity, param).apply {
                show()
            }
        }
        // All three reset buttons ask for confirmation, then reload the answer by answerId2.
        binding.resetBut1.setOnClickListener {
            var param = ToastDialogV3.Param(
                getString(R.string.double_check_to_clear_answer),
                getString(R.string.cancel),
                getString(R.string.confirm),
                object : ToastDialogV3.DialogClickListener {
                    override fun OnCancel() {
                        dismissDialog()
                    }
                    override fun OnConfirm() {
                        recordPresenter?.loadAnswerInfo(answerId2)
                        dismissDialog()
                    }
                })
            toastDialog = ToastDialogV3(this@HomeWorkAnswerDetailActivity, param).apply {
                show()
            }
        }
        binding.resetBut2.setOnClickListener {
            var param = ToastDialogV3.Param(
                getString(R.string.double_check_to_clear_answer),
                getString(R.string.cancel),
                getString(R.string.confirm),
                object : ToastDialogV3.DialogClickListener {
                    override fun OnCancel() {
                        dismissDialog()
                    }
                    override fun OnConfirm() {
                        recordPresenter?.loadAnswerInfo(answerId2)
                        dismissDialog()
                    }
                })
            toastDialog = ToastDialogV3(this@HomeWorkAnswerDetailActivity, param).apply {
                show()
            }
        }
        binding.resetBut3.setOnClickListener {
            var param = ToastDialogV3.Param(
                getString(R.string.double_check_to_clear_answer),
                getString(R.string.cancel),
                getString(R.string.confirm),
                object : ToastDialogV3.DialogClickListener {
                    override fun OnCancel() {
                        dismissDialog()
                    }
                    override fun OnConfirm() {
                        recordPresenter?.loadAnswerInfo(answerId2)
                        dismissDialog()
                    }
                })
            toastDialog = ToastDialogV3(this@HomeWorkAnswerDetailActivity, param).apply {
                show()
            }
        }
        binding.includedPlayer.leftIcon.setOnClickListener {
            finish()
        }
        if (audioTipText!=null&&!audioTipText.equals("")){
            binding.textView3.visibility=VISIBLE
            binding.textView3.text=audioTipText
        }

        // isRecording selects pause or replay, and isR1 decides whether the attachment popup or
        // the word recorder is driven. The main player follows in both cases.
        iconView.setOnClickListener {
            if (isRecording){
                if (isR1){
                    Log.e("testr","recordVideoPopupwindow1");
                    recordVideoPopupwindow?.onpause();
                    mHandler2?.sendEmptyMessage(1)
                }else{
                    Log.e("testr","wordRecordPopup1");
                    wordRecordPopup?.onpause();
                }
                player.pause()
            }else{
                if (isR1){
                    Log.e("testr","recordVideoPopupwindow2");
                    recordVideoPopupwindow?.onreplay()
                    mHandler2?.sendEmptyMessage(1)
                }else{
                    Log.e("testr","wordRecordPopup2");
                    wordRecordPopup?.onreplay()
                }
                player.play()

            }
        }
    }



    /**
     * Loads a URL into the single player and wires its listener and both seek bars. prepare() is
     * asynchronous, and player events are delivered through the main looper, so the listener added
     * right after still receives STATE_READY. On READY, the bars take the duration in ms as their
     * max. On a seek discontinuity playback resumes, which is how both the toggles' seekTo(0) and
     * a released seek bar restart the track.
     */
    private fun playAudio(audioUrl: String) {
        binding.seekBar1.progress=0
        binding.seekBar2.progress=0
        pageStatus=0
        val mediaItem = MediaItem.fromUri(
            audioUrl.replace("http:","https:")
        )
        player.setMediaItem(mediaItem)
        player.prepare()
        playerListener?.let { player.removeListener(it) }
        playerListener = object :Player.Listener{
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                showFlagU=isPlaying
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                Log.e(HomeWorkAnswerDetailActivity.TAG,"onPlaybackStateChanged: ${playbackState}")
                when(playbackState){
                    Player.STATE_READY -> {
                        playPrepared=true
                        showFlagL=true
                        showFlagN=true

                        binding.seekBar1.max = player!!.duration.toInt()
                        binding.seekBar2.max = player!!.duration.toInt()
                        binding.imageView7.setImageResource(R.drawable.ic_redio_stop)
                        binding.imageView8.setImageResource(R.drawable.ic_redio_stop)
                        binding.textView13.text= DateUtils.timeStampToDateStr(player!!.duration,DateUtils.FORMAT_MM_SS,true)
                        binding.textView14.text= DateUtils.timeStampToDateStr(player!!.duration,DateUtils.FORMAT_MM_SS,true)
                        binding.textView15.text= DateUtils.timeStampToDateStr(player!!.duration,DateUtils.FORMAT_MM_SS,true)
                        binding.textView16.text= DateUtils.timeStampToDateStr(player!!.duration,DateUtils.FORMAT_MM_SS,true)

                    }

                    Player.STATE_ENDED->{
                        playEnded=true
                        showFlagM=true
                        binding.imageView7.setImageResource(R.drawable.ic_redio_start)
                        binding.imageView8.setImageResource(R.drawable.ic_redio_start)
                    }
                }

            }

            // Re-prepares the same item after an error while pageStatus is 0, 1 or 2, so a track
            // gets at most three retries per playAudio call.
            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                // 播放出错时最多重试三次
                if (pageStatus<3){
                    player.prepare()
                    pageStatus=pageStatus+1
                }
            }

            override fun onPositionDiscontinuity(reason: Int) {
                super.onPositionDiscontinuity(reason)
                Log.e(HomeWorkAnswerDetailActivity.TAG,"onPositionDiscontinuity: reason=${reason}")
                when(reason){
                    Player.DISCONTINUITY_REASON_SEEK ->{
                        player.play()
                        binding.imageView7.setImageResource(R.drawable.ic_redio_stop)
                        binding.imageView8.setImageResource(R.drawable.ic_redio_stop)
                        recordVideoPopupwindow?.onpause()

                    }
                }
            }
        }
        player.addListener(playerListener!!)
        // 拖动进度条时更新时间显示，松手后跳转到对应播放位置
        binding.seekBar1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // onProgressChanged also fires for the positions PlayerProgressHandler sets, so the
            // time labels follow playback as well as dragging.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.textView13.text= DateUtils.timeStampToDateStr(progress.toLong(),DateUtils.FORMAT_MM_SS,true)
                binding.textView14.text= DateUtils.timeStampToDateStr(progress.toLong(),DateUtils.FORMAT_MM_SS,true)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                player!!.pause()
            }

            // Seeking on release triggers the discontinuity listener, which resumes playback.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player!!.seekTo(seekBar.progress.toLong())

            }
        })
        binding.seekBar2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.textView13.text= DateUtils.timeStampToDateStr(progress.toLong(),DateUtils.FORMAT_MM_SS,true)
                binding.textView14.text= DateUtils.timeStampToDateStr(progress.toLong(),DateUtils.FORMAT_MM_SS,true)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                player!!.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player!!.seekTo(seekBar.progress.toLong())

            }
        })
    }


    /**
     * Starts a word re-recording after pausing playback. With record permission, it resets the
     * key, progress and flags so the new recording uploads to a new key, then opens the recorder
     * popup. Without permission, the permission dialog is shown with practice enabled.
     */
    private fun startWordRecord() {
        pausePlayer();
        if (isRecording){
            lastRecordPath=null
            uploadProgress="0%"
            isDeleting=false
            isR1=false
            wordRecordPopup=WordRecordPopupWindow(context,object :WordRecordPopupWindow.RecordListener {
                override fun cancel() {
                    wordRecordPopup=null
                }

                // The file size is measured (0.0 if that throws), and the upload runs on a
                // DownloadThread, off the main thread.
                override fun finishRecord(wavPath: String?, recordAudioTime: Long) {
                    showFlagV1=false
                    var wavSize: Double = 0.0
                    try {
                        wavSize = FileUtils.getFileOrFilesSize(wavPath, 3);

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    var down=DownloadThread(this@HomeWorkAnswerDetailActivity,wavSize,wavPath,recordAudioTime);
                    down.start();

                }

                // Shows the word again. It then either resubmits through message 21 when isR1 is
                // set, or uploads userAnswerText as the file, with currentIndex as task id and the
                // current time as duration.
                override fun reUpLoad() {
                    wordRecordPopup?.upDateContent(18,lastInputWord);
                    if (isR1){
                        handler.sendEmptyMessage(21)
                    }else{
                        if (userAnswerText!=null){
                            val selectedIndex = currentIndex
                            val userAnswerText = userAnswerText!!
                            uploadFile(selectedIndex, userAnswerText, System.currentTimeMillis())
                        }
                    }
                }

            })
            wordRecordPopup?.showPopup(binding.textView5);
        }else{
            checkRecordPermission(true)
        }


    }


    // ================== 生命周期方法 ==================

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: the binding is inflated and set as content before initViews, and the
        // presenters exist before initObservers. The player from initViews exists before
        // PollRunnable starts and before the load. The record permission is checked without
        // practice, then answer info is loaded by attributeId, which is -1 when the extra is
        // missing.
        super.onCreate(savedInstanceState)
        binding = HomeWorkAnswerAcBinding.inflateView(layoutInflater)

        isHomeworkMode = intent.getBooleanExtra("SUPPORT_HOME", false)
        attributeId = intent.getLongExtra("DETAIL_ANSWER_ID", -1L)
        detailNum = intent.getIntExtra("DETAIL_NUM", 0)
        questionType = intent.getStringExtra("DETAIL_QUESTION_TYPE")
        // The HWItem is stored under HOME_WORK_ITEM. A missing extra or a different object leaves
        // homeWorkItem null and the comment section empty.
        val serializableExtra: Serializable? = intent.getSerializableExtra(hwItemKey)
        homeWorkItem = serializableExtra as? HWItem
        answerAudioUrl = intent?.getStringExtra("HOME_WORK_UUID")
        isSass = intent?.getBooleanExtra("HOME_WORK_IS_SASS", false) ?: false
        isSharing = isSass // a teacher-run homework's answer takes its questions on the uuid-based screen

        presenter = PracticeWordPresenter(activityContext, this)
        recordPresenter = AnswerInfoPresenter(activityContext, this)
        // These ViewModels are scoped to this activity; homeWorkPresenter and viewModel are the
        // same instance.
        feedbackPresenter = ViewModelProvider(this).get(HomeWorkViewModel::class.java)
        aiPresenter = ViewModelProvider(this).get(AiSuggestionPresenter::class.java)
        homeWorkPresenter = ViewModelProvider(this).get(HomeWorkViewModel2::class.java)
        viewModel = homeWorkPresenter
        setContentView(binding.root)

        initViews()
        initObservers()

        // Runs until onDestroy sets isActive to false.
        Thread(PollRunnable()).start()
        checkRecordPermission(false)
        subscribeRxEvents()
        recordPresenter?.loadAnswerInfo(attributeId.toString())
    }


    /**
     * Reply to the answer load: describe_images answers show card7 with the question image, and
     * others hide it. The attributes are rendered through showAnswerAttributes. The improve
     * suggestion is rendered only when it is marked available.
     */
    override fun onAnswerInfoLoaded(answerInfo: AnswerInfo?, question: String?, type: String?) {
        answerInfo?.let { info ->
            wordVersion = info.attributes.score_details.word_version
            this.homeworkExist = info.homework
            val attributes = info.attributes
            this.attributes = attributes

            attributes?.let { currentAttributes ->
                if ("describe_images" == currentAttributes.model_class) {
                    binding.card7.visibility = View.VISIBLE
                    ImageManager.loadImageDetail(
                        activityContext, question,
                        binding.imageView5, R.mipmap.default_banner
                    )
                    ImageManager.loadImageDetail(
                        activityContext, question,
                        binding.imageView6, R.mipmap.default_banner
                    )
                } else {
                    binding.card7.visibility = View.GONE
                }
                showAnswerAttributes(currentAttributes)
            }

            // 显示AI建议
            info.attributes.improve_suggestion?.let { suggestion ->
                if (suggestion.available == true) {
                    showAiSuggestion(suggestion)
                }
            }
        }
    }


    /**
     * Reply to a submitted word. On success, the loading dialog closes, the returned id is kept
     * for retries, scoring starts, the recorder closes and the re-score popup is reset. A null
     * reply is handled like a failed upload, through message 22.
     */
    override fun onWordAnswer(model: WordAnswer?) {
        if (model != null) {
            dismissDialog()
            // 保存answerWordId
            answerWordId = model.answer_word_id
            // 使用presenter加载评分数据
            presenter?.loadWordScore(model.answer_word_id)
            wordRecordPopup?.disMiss()
            wordRecordPopup = null
            this.reScorePopup?.unScore(answerId)
        } else {
            handler.sendEmptyMessage(22)
        }
    }


    /**
     * While the score is waiting_ai and the re-score popup is showing, message 152 asks again two
     * seconds later with the same answer word id, so closing the popup ends the polling. Otherwise
     * the first content_word detail is shown; for example, details [function_word, content_word A,
     * content_word B] show A. With no content_word, get(0) throws and the catch shows an empty
     * score. A null reply shows the failure state.
     */
    override fun onWordScore(wordScore: WordScore?) {
        if (wordScore != null) {
            val score = wordScore
            if ("waiting_ai" == score.score_status) {
                // 分数正在生成
                reScorePopup?.takeIf { it.isShow() }?.let {
                    val message = Message()
                    message.obj = score.answer_word.answer_word_id
                    message.what = 152
                    handler.sendMessageDelayed(message, 2000)
                }
                return
            }
            try {
                val scoreDetails: ScoreDetailEntity? = score.answer_word.score_details
                // 取第一个 content_word 类型的评分明细
                val answerScore: ScoreDetail? = scoreDetails?.details
                    ?.filter { "content_word" == it.type }
                    ?.get(0)
                reScorePopup?.scoreSuss(answerScore)
            } catch (e: Exception) {
                reScorePopup?.scoreSuss(null)
                e.printStackTrace()
            }
        } else {
            this.reScorePopup?.scoreFailed()
        }
    }


    /**
     * Version-2 read-aloud words go to the re-score popup and everything else to the word info
     * popup; a null reply is ignored.
     */
    override fun onWordInfo(wordInfo: WordInfo?) {
        wordInfo?.let { info ->
            if ("read_alouds" == wordType && wordVersion >= 2) {
                reScorePopup?.setWordInfo(info)
            } else {
                wordInfoPopup?.setWordInfo(info)
            }
        }
    }


    /**
     * Only a positive id counts as added; the status is not read.
     */
    override fun onWordAdded(id: Long, status: Int) {
        if (id > 0) {
            toastUtils.shortToast(getString(R.string.tv_word_have_add_to_book))
            reScorePopup?.collected(true, id)
        }
    }


    override fun onWordRemoved() {
        toastUtils.shortToast(getString(R.string.tv_word_have_remove_book))
        reScorePopup?.collected(false, -1)
    }


    /**
     * Teardown order: the attachment popup closes, the RxBus subscriptions end, and pending
     * handler messages are dropped so no poll or score step reaches a destroyed screen. isActive
     * then stops PollRunnable. The player is stopped here and released through a worker thread
     * that posts back to the main thread.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.recordVideoPopup?.takeIf { it.isShow() }?.let {
            recordVideoPopup?.dismiss()
            recordVideoPopup = null
        }

        // 取消RxJava订阅
        issuesSubscription?.unsubscribe()
        detailSubscription?.unsubscribe()

        binding.contentLayout.removeAllViews()
        progressHandler.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)
        isActive = false
        player.stop()
        Thread { releasePlayerOnUiThread() }.start()
    }


    /**
     * While the detail popup is showing, back only closes it, because the key is not passed on to
     * super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            answerDetailPopup?.takeIf { it.isShow() }?.let {
                answerDetailPopup?.dismiss()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * canPlay true stops message 153 from restarting playback while paused; pausePlayer sets it as
     * well.
     */
    override fun onPause() {
        super.onPause()
        pausePlayer()
        canPlay = true
        recordVideoPopup?.onpause()
    }


    override fun onResume() {
        super.onResume()
        canPlay = false
    }


    /**
     * Returns isRecording, which checkRecordPermission sets when RECORD_AUDIO is already held and
     * PermissionRequestListener sets on grant. startWordRecord opens the recorder only while it is
     * true, and the icon click uses it to choose between pausing and replaying.
     */
    fun isPermissionDenied(): Boolean = isRecording


    /**
     * PermissionRequestListener passes true on grant.
     */
    fun setPermissionDenied(denied: Boolean) {
        isRecording = denied
    }


    fun getDetailAnswerId(): Long = attributeId

    fun setDetailAnswerId(id: Long) {
        attributeId = id
    }


    fun getDetailNum(): Int? = detailNum

    fun setDetailNum(num: Int?) {
        detailNum = num
    }


    fun getLeftLayout(): RelativeLayout = lazyDelegate.value

    fun getBottomLayout(): RelativeLayout = bottomLayoutLazy.value

    fun getTipView(): View = tipViewLazy.value

    /**
     * Returns the title view, which the share popup and onAnswerInfoSuccess use.
     */
    fun getScoreTextView(): TextView = feedbackTitleView


    /**
     * The uuid is stored in answerAudioUrl.
     */
    fun getHomeWorkUuid(): String? = answerAudioUrl

    fun setHomeWorkUuid(uuid: String?) {
        this.answerAudioUrl = uuid
    }


    fun getWordType(): String? = wordType

    fun setWordType(type: String?) {
        this.wordType = type
    }


    /**
     * Each call creates a new dialog, so only the latest one can be dismissed through
     * dismissDialog. It is not shown on a finishing activity, and a BadTokenException from a
     * window that is gone is printed and ignored.
     */
    fun showLoadingDialog() {
        loadingDialog = LoadingDialog.LoadingDialogBuilder().setContext(activityContext).create()
        try {
            val context = activityContext
            if (context is Activity && !context.isFinishing) {
                loadingDialog?.show()
            }
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }


    /**
     * Icons change only when something was playing, but canPlay is always set, so message 153
     * cannot restart playback afterwards.
     */
    fun pausePlayer() {
        if (player.isPlaying) {
            player.pause()
            binding.imageView7.setImageResource(R.drawable.ic_redio_start)
            binding.imageView8.setImageResource(R.drawable.ic_redio_start)
        }
        canPlay = true
    }


    /**
     * After a failed upload (message 22) the next try starts again from 0%. The object key is kept,
     * so the retry writes to the same key.
     */
    fun resetRecording() {
        uploadSuccess = false
        uploadProgress = "0%"
    }


    /**
     * view1 stays visible while the popup is open and is hidden when delete is chosen. position
     * and contentType are passed to the popup as given; onEditIssue passes its x and y offsets
     * there.
     */
    fun showHomeWorkSelectPopup(
        view: View, position: Int,
        contentType: Int?, content: String, contentId: Int?
    ) {
        binding.view1.visibility = View.VISIBLE
        selectPopup = HomeWorkSelectPopupWindow(activityContext, view, position, contentType, content,
            object : HomeWorkSelectPopupWindow.DeleteListener {
                override fun delete() {
                    binding.view1.visibility = View.GONE
                    selectPopup?.dismiss()
                    showDeleteDialog(contentId)
                }
            }).apply {
                show()
            }
    }


    /**
     * Only one attachment popup exists, so the old one is dismissed first. videoUrl is kept so
     * onMarkClick can tell whether the popup plays one of a mark's files. The main player is
     * paused so two tracks do not overlap.
     */
    fun playRecordVideo(url: String) {
        recordVideoPopup?.dismiss()
        recordVideoPopup = null

        try {
            this.videoUrl = url
            recordVideoPopup = RecordVideoPopupwindow(activityContext, url, 103,
                RecordVideoCallback(), false)

            recordVideoPopup?.showPup(binding.textView5)
            pausePlayer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Called from onCreate with false and from startWordRecord with true. If RECORD_AUDIO is
     * already held, it only sets isRecording. Otherwise it builds the explanation dialog once and
     * reuses it until a button drops it. The dialog is shown unless the activity is finishing or
     * it is already showing.
     */
    fun checkRecordPermission(enablePractice: Boolean) {
        requestCode = 0
        val result = TedPermissionUtils.lacksPermissions(activityContext, Manifest.permission.RECORD_AUDIO)

        if (!result) {
            isRecording = true
            return
        }

        if (toastDialog == null) {
            toastDialog = ToastDialogV3.Builder()
                .setContext(activityContext)
                .setBtnStatus(ToastDialogV3.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV3.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_permission_of_record_title))
                .setMessage(getString(R.string.tv_permission_of_record_msg))
                .setMainBtnText(getString(R.string.tv_allow))
                .setSecondaryBtnText(getString(R.string.tv_deny))
                .setMainClickListener { view -> onRecordDialogConfirm(enablePractice) }
                .setSecondaryClickListener { view -> onToastDialogCancel() }
                .create()
        }

        if (!isFinishing && toastDialog?.isShowing == false) {
            toastDialog?.show()
        }
    }

    /** 重新评分的按钮点击监听 */
    class WordReScoreListener(private val activity: HomeWorkAnswerDetailActivity) :
            WordReScorePopupWindow.WordListener {
        /**
         * Dropping the popup reference also ends the waiting_ai polling in onWordScore, which only
         * continues while the popup is showing.
         */
        override fun cancel() {
            activity.reScorePopup = null
        }

        override fun addToBook(wordId: Int) {
            activity.presenter!!
                    .loadWordDetail(wordId, "read_alouds")
        }

        /**
         * Reloads the score for the last submitted word.
         */
        override fun reTry() {
            activity.presenter?.loadWordScore(activity.answerWordId)
        }

        override fun delete(newWordId: Long) {
            activity.presenter!!.markNewWordLearned(newWordId)
        }

        /**
         * The user info is reloaded so a fresh VIP state decides: VIPs record the word at its
         * position, and others see the VIP dialog.
         */
        override fun reRead(word: String, position: Int) {
            activity.userInfo = SPUtils.getUserInfo(activity.activityContext)

            if (activity.userInfo != null && activity.userInfo !!.vip_info != null && activity.userInfo !!.vip_info.isIs_vip!!) {
                activity.lastInputWord = word
                activity.currentIndex = position
                activity.startWordRecord()
            } else {
                activity.showVipDialog()
            }

        }
    }


    /** 权限回调监听 */
    class PermissionRequestListener(private val activity: HomeWorkAnswerDetailActivity, private val isShowToast: Boolean) :
            PermissionListener {
        /**
         * A grant sets isRecording through setPermissionDenied(true).
         */
        override fun onPermissionGranted() {
            activity.setPermissionDenied(true)
        }

        /**
         * The counter starts at 0 after each check, so when isShowToast is set the toast appears
         * after every denial.
         */
        override fun onPermissionDenied(deniedPermissions: ArrayList<String>?) {
            activity.requestCode = activity.requestCode + 1
            if (isShowToast) {
                if (activity.requestCode > 0)
                    activity.toastUtils.shortToast(activity.getString(R.string.tv_please_check_your_permissions))
            }
        }
    }


    /** 录音按钮监听 */
    open class RecordVideoCallback : RecordVideoPopupwindow.BtnClickListener {
        /**
         * No-op base for the popup callbacks. onRecordDialogConfirm overrides only confim, and
         * playRecordVideo uses it unchanged.
         */
        override fun cancel() {

        }

        override fun finishRecord(needComit: Boolean) {

        }

        override fun shoiceSpeed() {
        }

        override fun showDetail(componentsScreened: Components) {

        }

        override fun confim(position: Int, recordFilePath: String?, recortDuration: Long) {

        }
    }


    class DownloadThread(
            private val activity: HomeWorkAnswerDetailActivity,
            private val videoSize: Double,
            private val path: String?,
            private val duration: Long
    ) :
            Thread() {
        /**
         * Runs on its own thread. It records the path, duration and a state value, then starts the
         * upload with the measured size times 1024 times 1024 as task id; for example, 0.5 becomes
         * 524288. A null path throws at path!! and is printed, so nothing is uploaded.
         */
        override fun run() {
            try {
                activity.recordState = 1024
                activity.recordPath = path
                val filePath = path!!
                activity.recordDuration = duration
                activity.uploadFile((videoSize * 1024 * 1024).toInt(), filePath, duration)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            super.run()
        }
    }





    /**
     * Clickable word span: with a link it opens that URL in a web view, and without one it opens
     * the tip's explanation.
     */
    inner class LinkSpan(var detail: ScoreDetail?, val modelName: String?, val link: String? = null) : ClickableSpan() {
        @SuppressLint("ResourceAsColor")
        override fun updateDrawState(ds: TextPaint) {
            // Draws in the paint's link colour, without underline.
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            // Opening is posted to a main-thread Handler, and any exception is ignored.
            link?.let {
                Handler().post {
                    try {
                        RouterManager.startWebViewActivity(widget.context as Activity?, link, "")
                    } catch (e: Exception) {
                    }
                }
            } ?: let {
                // An empty target stops the click; otherwise the target is copied into the tip's
                // answer before the tip is sent.
                detail?.target?.let {
                    if (TextUtils.isEmpty(it)) {
                        return
                    } else {
                        detail?.tip?.answer = it
                    }
                }
                var answer_data_str = ""
                detail?.tip?.let {
                    val jsonObject = HashMap<String, String>()
                    val model_name = TopicType.getShortTopicTitle(modelName)
                    jsonObject["question_type"] = model_name
                    // explanation_type is a for tip type 1 and b for anything else; the event id
                    // depends on the locale.
                    val value = if (it.type == 1)
                        "a"
                    else
                        "b"
                    jsonObject["explanation_type"] = value
                    EventTracker.trackEvent(
                        widget.context,
                        if (isEnglishLocale) "1002456" else "100160",
                        jsonObject
                    )
                    // The tip is passed to the explanation screen as JSON.
                    answer_data_str = Gson().toJson(it)
                    if (!TextUtils.isEmpty(answer_data_str)) {
                        try {
                            RouterManager.startAnswerExplanationDetailActivity(
                                widget.context as Activity?,
                                answer_data_str,
                                modelName
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }


    /**
     * Holds the activity weakly so queued messages do not keep a destroyed screen alive, and
     * onDestroy also removes them. Message 19 writes progress text into the recorder, 21 submits
     * the uploaded word, and 22 resets after failure. Message 146 polls the AI suggestion, 150
     * shows loading, and 152 polls the word score.
     */
    @SuppressLint("HandlerLeak")
    class MainHandler(handlerActivity: HomeWorkAnswerDetailActivity) : Handler() {
        private val myActivity: WeakReference<Activity> = WeakReference(handlerActivity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity =
                myActivity.get() as HomeWorkAnswerDetailActivity?
            if (activity != null) {
                when (msg.what) {
                    19 ->{
                        activity.wordRecordPopup?.let {
                            // msg.obj must be a String here: either the progress text or
                            // answerId2.
                            it.upDateContent(18,msg.obj as String)
                        }
                    }
                    21 -> {
                        // Submission needs a positive answer id; the reply arrives in
                        // onWordAnswer.
                        if (activity.getDetailAnswerId() > 0) {
                            BaseSubscriber.closeCurrentLoadingDialog()
                            val presenter = activity.presenter
                            presenter?.submitAnswer(
                                activity.lastInputWord,
                                activity.getDetailAnswerId(),
                                activity.currentIndex,
                                activity.fileUrl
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
                        // msg.obj must be the Long answer word id posted by onWordScore.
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
         * Holds the activity weakly, for the same reason as MainHandler.
         */
        private val myActivity: WeakReference<Activity?> =
            WeakReference<Activity?>(handlerActivity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity =
                myActivity.get() as HomeWorkAnswerDetailActivity?
            if (activity != null) {
                when (msg.what) {
                    // Message 153 resumes playback unless canPlay marks the screen as paused.
                    153 -> {
                        if (!activity.canPlay) {
                            activity.player.play()
                            activity.binding.imageView7.setImageResource(R.drawable.ic_redio_stop)
                            activity.binding.imageView8.setImageResource(R.drawable.ic_redio_stop)
                        }
                    }
                    else -> {
                        // any other message carries the playback position in msg.what
                        activity.binding.seekBar1.progress = msg.what
                        // For example, a position of 65000 ms moves both bars to 65000 out of
                        // their duration max.
                        activity.binding.seekBar2.progress = msg.what
                        activity.binding.textView13.setText(DateUtils.timeStampToDateStr(msg.what.toLong(), DateUtils.FORMAT_MM_SS, true))
                        activity.binding.textView14.setText(DateUtils.timeStampToDateStr(msg.what.toLong(), DateUtils.FORMAT_MM_SS, true))
                    }
                }
            }
        }
    }


    /**
     * 开启子线程监听录音的播放进度
     */
    inner class PollRunnable : Runnable {
        /**
         * Loops about every 20 ms until isActive is false. The position is read inside
         * runOnUiThread because the player belongs to the main thread. Exceptions, including an
         * interrupted sleep, are printed, and the loop continues.
         */
        override fun run() {
            while (isActive) {
                try {
                    if (isEditable) {
                        progressHandler.sendEmptyMessageDelayed(153, 200)
                        showFlagL = false
                    }
                    if (showFlagN) {
                        runOnUiThread {
                            progressHandler.sendEmptyMessage(player.currentPosition.toInt())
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
     * Word span for speaking and writing answers; clicks on other question types do nothing.
     */
    inner class ScoreClickableSpan @JvmOverloads constructor(
        private val detail: ScoreDetail,
        private val scoreType: String?,
        private val extra: String? = null
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            if ("TOP_SPEAKING" == questionType) {
                BaseSubscriber.closeCurrentLoadingDialog()
                // Version-2 read-aloud words load word info for the re-score popup. The popup is
                // stored in reScorePopup so onWordInfo, onWordScore and the word-book replies can
                // reach it.
                if ("read_alouds" == scoreType && questionType2 >= 2) {
                    presenter?.loadWordInfo(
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
                        WordReScoreListener(this@HomeWorkAnswerDetailActivity)
                    )
                    pausePlayer()
                    EventTracker.onEvent(window.context, if (isEnglish) "1002392" else "1002391")
                    val view = binding.textView5
                    window.showPopup(view)
                    reScorePopup = window
                    return
                }
                // Other speaking words load the word and show the word info popup.
                presenter!!.loadWord(detail.target)
                wordInfoPopup = WordInfoPupWindow(context, detail, extra, scoreType)
                wordInfoPopup!!.showView(binding.textView5)
                return
            }
            // Writing details show the first rule's name together with the detail's comment.
            if ("TOP_WRITING" == questionType) {
                answerDetailPopup = AnswerDetailPupWindow()
                answerDetailPopup!!.showPupWindow(
                    context,
                    binding.textView5,
                    detail.rules[0].rule_name,
                    detail.comment
                )
            }
        }

        /**
         * Drawn black, without underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = context.resources.getColor(R.color.color_black)
        }
    }

    companion object {
        /**
         * TAG doubles as the intent key of the HWItem extra.
         */
        val TAG = "HOME_WORK_ITEM"
        val hwItemKey = TAG
        val tag: String = HomeWorkAnswerDetailActivity::class.java.simpleName
        private val logTag: String = HomeWorkAnswerDetailActivity::class.java.simpleName
    }
}
