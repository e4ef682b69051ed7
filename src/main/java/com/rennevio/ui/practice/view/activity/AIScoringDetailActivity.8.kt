package com.rennevio.ui.practice.view.activity

import analytics.EventTracker
import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.ted.TedPermissionUtils
import com.branelix.weight.LoadingDialog
import com.rennevio.R
import com.rennevio.databinding.AiScoringDetailActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.course.entity.HomeworkExist
import com.rennevio.ui.course.presenter.HomeWorkViewModel2
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.ui.practice.entity.AnswerInfo
import com.rennevio.ui.practice.entity.WordAnswer
import com.rennevio.ui.practice.entity.WordInfo
import com.rennevio.ui.practice.entity.WordScore
import com.rennevio.ui.practice.presenter.AiSuggestionPresenter
import com.rennevio.ui.practice.presenter.AnswerInfoPresenter
import com.rennevio.ui.practice.presenter.PracticeWordPresenter
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.AnswerDetailPupWindow
import com.rennevio.weight.pupwindow.WordInfoPupWindow
import com.rennevio.weight.pupwindow.WordReScorePopupWindow
import com.rennevio.weight.pupwindow.WordRecordPopupWindow
import com.google.android.exoplayer2.ExoPlayer
import rx.Subscription
import views.AnswerDetailView
import views.AnswerInfoView

/**
 * 语音评测
 */
class AIScoringDetailActivity : BaseFragmentActivity(),
    AnswerDetailView, AnswerInfoView {

    private var practicePresenter: AiSuggestionPresenter? = null
    private var subscription7: Subscription? = null
    private var reScorePopupWindow: WordReScorePopupWindow? = null
    private lateinit var binding: AiScoringDetailActivityBinding
    private var questionType: String? = null
    private var answerId: Long = 0
    private lateinit var titleView: Lazy<TextView>
    private lateinit var contentView: Lazy<View>
    private lateinit var leftContainerLazy: Lazy<RelativeLayout>
    private lateinit var rightContainerLazy: Lazy<RelativeLayout>

    private var wordRecordPopup: WordRecordPopupWindow? = null

    private lateinit var player: ExoPlayer

    private var isPlaying = false
    private var isCompleted = false
    private var currentTab = 0
    private var currentMode = 0
    private var isHomeworkAdded = false
    private var isRecordingPermitted = false
    private var audioPosition = 0L
    private var fileUrl: String? = null
    private var aliyunOssUtils: AliyuOssUtils? = null
    private var awsS3Utils: AWSS3Utils? = null
    private var cachedIndex: Int? = null
    private var playbackPosition = 0
    private var isAnswerShown = false
    private var homeworkExist: HomeworkExist? = null
    private var coursePresenter: HomeWorkViewModel2? = null
    private var permissionDialog: ToastDialogV3? = null
    private var isGuest = false
    private var loadingDialog: LoadingDialog? = null
    private var answerPresenter: PracticeWordPresenter? = null
    private var answerPresenter2: AnswerInfoPresenter? = null
    private var wordInfoWindow: WordInfoPupWindow? = null
    private var courseType = 0

    private var answerWordId: Long? = null
    private var answerAudioPath: String? = null
    private var courseworkBundle: HomeworkExist? = null
    private var audioFilePath2: String? = null
    private var answerAttributes: AnswerInfo.Attributes? = null
    private var answerText: String? = null

    private lateinit var resultHandler: ActivityMessageHandler
    private var answerDetailPopup: AnswerDetailPupWindow? = null
    private lateinit var handler: PlaybackProgressHandler
    private var active = false


    /**
     * A null info leaves every field unchanged. The suggestion is shown only when
     * improve_suggestion.available is true.
     */
    override fun showAnswerInfo(info: AnswerInfo?, audioPath: String?, text: String?) {
        if (info != null) {
            // word_version is kept in courseType. showWordInfo reads it to choose which popup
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
        @JvmStatic
        private fun findRightIcon(activity: AIScoringDetailActivity): ImageView {
            return activity.findViewById(R.id.iv_right)
        }

        @JvmStatic
        private fun onBackClicked(activity: AIScoringDetailActivity, view: View) =
            activity.appManager.finishActivity(activity)

        @JvmStatic
        private fun onShareScoreClicked(activity: AIScoringDetailActivity, view: View) {
            // Sharing is skipped for "TOP_WFDS" and until showAnswerInfo has stored the answer
            // attributes.
            if ("TOP_WFDS" != activity.answerAudioPath) {
                if (activity.answerAttributes != null) {
                    val id = activity.answerAttributes!!.id
                    // For example, total_score 75 and plain_max_score 90 give "75/90".
                    val score = "${activity.answerAttributes!!.total_score}/${activity.answerAttributes!!.plain_max_score}"
                    val nickname = activity.answerAttributes!!.score_details.user_details.nickname
                    val image = activity.answerAttributes!!.score_details.user_details.image_url
                    activity.showShareDialog(id, score, nickname, image)
                }
            }
        }

        @JvmStatic
        private fun onRadioAClick(activity: AIScoringDetailActivity, v: View) {
            // radioButton3 and radioButton4 open feedback 1, and radioButton5 and radioButton6
            // open feedback 2. Each one acts only when its button is checked after the click.
            if (activity.binding.radioButton3.isChecked) {
                activity.openFeedback(1)
            }
        }

        @JvmStatic
        private fun onRadioCClick(activity: AIScoringDetailActivity, v: View) {
            if (activity.binding.radioButton5.isChecked) {
                activity.openFeedback(2)
            }
        }

        @JvmStatic
        private fun onRadioBClick(activity: AIScoringDetailActivity, v: View) {
            if (activity.binding.radioButton4.isChecked) {
                activity.openFeedback(1)
            }
        }

        @JvmStatic
        private fun onRadioDClick(activity: AIScoringDetailActivity, v: View) {
            if (activity.binding.radioButton6.isChecked) {
                activity.openFeedback(2)
            }
        }

        @JvmStatic
        private fun onPlayToggleClicked(activity: AIScoringDetailActivity, v: View) {
            val player = activity.player
            if (player.isPlaying) {
                player.pause()
                activity.binding.imageView6.setImageResource(R.drawable.ic_redio_start)
            } else {
                // A clip that has finished is rewound to 0 and its completed flag is cleared
                // before the icon switches to the stop image.
                if (activity.isCompleted) {
                    player.seekTo(0)
                    activity.isCompleted = false
                } else if (activity.isGuest) {
                    player.play()
                }
                activity.binding.imageView6.setImageResource(R.drawable.ic_redio_stop)
            }
        }

        @JvmStatic
        private fun onHelpClicked(activity: AIScoringDetailActivity, v: View) {
            // Each speaking question type logs its own event id. Other types log nothing, but the
            // help page still opens.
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
            // extraBundle is replaced on every click and carries the help page as a LearnItem
            // under "WEB_INFO".
            activity.extraBundle = Bundle().apply {
                putSerializable("WEB_INFO", LearnItem(
                    "https://www.edu-app.example/blog/mobile/homework_grading_service_app", "blog", -1))
            }
            AppNavigator.openWebPage(activity.activityContext, activity.extraBundle)
        }
    }

    override fun showWordAnswer(answer: WordAnswer?) {
        // A null answer is passed to resultHandler as message 22. A real one keeps its id,
        // requests its score, closes and clears the record popup so the next one is built fresh,
        // and hands fileUrl to the re-score popup.
        if (answer != null){
            dismissLoadingDialog()
            answerWordId = answer.answer_word_id
            answerPresenter?.loadWordScore(answer.answer_word_id)
            wordRecordPopup?.disMiss()
            wordRecordPopup = null
            reScorePopupWindow?.unScore(fileUrl)
        }else{
            resultHandler.sendEmptyMessage(22)
        }
    }

    override fun onWordRemoved() {
        toastUtils.shortToast(getString(R.string.tv_word_have_remove_book))
        reScorePopupWindow?.collected(false, -1)
    }

    override fun onWordAdded(wordId: Long, position: Int) {
        // A wordId of zero or less means no word was added, so there is no toast and the popup is
        // left unchanged.
        if (wordId > 0) {
            toastUtils.shortToast(getString(R.string.tv_word_have_add_to_book))
            reScorePopupWindow?.collected(true, wordId)
        }
    }

    override fun showWordInfo(info: WordInfo?) {
        if (info != null) {
            // Only read_alouds with word version 2 or higher uses the re-score popup. Every other
            // case goes to the word info window.
            if ("read_alouds" == questionType && courseType >= 2) {
                reScorePopupWindow?.setWordInfo(info)
            } else {
                wordInfoWindow?.setWordInfo(info)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AiScoringDetailActivityBinding.inflate(layoutInflater)
        isHomeworkAdded= intent.getBooleanExtra("SUPPORT_HOME",false)
        // answerId is -1 when the extra is missing, and loadAnswerInfo is still called with "-1".
        // The question type extra is stored in answerAudioPath, which the share handler compares
        // with "TOP_WFDS".
        answerId = intent.getLongExtra("DETAIL_ANSWER_ID", -1L)
        cachedIndex = intent.getIntExtra("DETAIL_NUM", 0)
        answerAudioPath = intent.getStringExtra("DETAIL_QUESTION_TYPE")
        answerText = intent.getStringExtra("HOME_WORK_UUID")
        answerPresenter = PracticeWordPresenter(activityContext, this)
        answerPresenter2 = AnswerInfoPresenter(activityContext, this)
        // Both view models are scoped to this activity through ViewModelProvider, so they outlive
        // configuration changes.
        coursePresenter = ViewModelProvider(this)[HomeWorkViewModel2::class.java]
        practicePresenter =  ViewModelProvider(this)[AiSuggestionPresenter::class.java]
        // The content view is set before setupViews and the observers, and the answer request is
        // sent last so its callback finds the views ready.
        setContentView(binding.root)
        setupViews()
        observeViewModels()
        Thread(ProgressRunnable()).start()
        requestRecordPermission(false)
        subscribeRxBus()
        answerPresenter2?.loadAnswerInfo(answerId.toString())

    }

    override fun showWordScore(score: WordScore?) {
        score?.let {
            // Only a finished score is shown. While the status is "waiting_ai", message 152
            // carrying the answer_word_id is posted 2 s later, and only while the re-score popup
            // is visible, so closing the popup ends the repeated checks.
            if ("waiting_ai" != it.score_status) {
                try {
                    val detailList = it.answer_word.score_details
                    // get(0) throws when no detail has type "content_word". The catch then calls
                    // scoreSuss(null), the same result as when score_details is absent.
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
                        message.obj = score.answer_word.answer_word_id
                        message.what = 152
                        resultHandler.sendMessageDelayed(message,2000)
                    }
                }
            }
        } ?: run {
            reScorePopupWindow?.scoreFailed()
        }
    }

    /**
     * Removing all callbacks and messages drops pending 152 checks and progress updates, so
     * neither handler runs against a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscription7?.unsubscribe()
        binding.flexboxLayout.removeAllViews()
        handler.removeCallbacksAndMessages(null)
        resultHandler.removeCallbacksAndMessages(null)
        active = false
        player?.let{
            it.stop()
        }
        Thread {
            releasePlayerOnUiThread(this)
        }
    }

    /**
     * With RECORD_AUDIO already granted, isAnswerShown becomes true, and isPermissionGranted
     * returns it. Otherwise the dialog is built once and reused, so its confirm listener keeps the
     * ask value from the first call.
     */
    fun requestRecordPermission(ask: Boolean) {
        playbackPosition = 0
        if (!TedPermissionUtils.lacksPermissions(activityContext, Manifest.permission.RECORD_AUDIO)) {
            isAnswerShown = true
        } else {
            if (permissionDialog == null) {
                permissionDialog = ToastDialogV3.Builder()
                    .setContext(activityContext)
                    .setBtnStatus(274)
                    .setContainsTitle(275)
                    .setTitle(getString(R.string.tv_permission_of_record_title))
                    .setMessage(getString(R.string.tv_permission_of_record_msg))
                    .setMainBtnText(getString(R.string.tv_allow))
                    .setSecondaryBtnText(getString(R.string.tv_deny))
                    .setMainClickListener { view: View -> onRecordPermissionConfirm(this@AIScoringDetailActivity, ask, view) }
                    .setSecondaryClickListener{ view: View -> onDialogDismissClick(this@AIScoringDetailActivity, view)
                    }
                    .create()
            }
            // This prevents showing the dialog on a finishing activity or showing it twice.
            if (!isFinishing && permissionDialog?.isShowing == false) {
                permissionDialog?.show()
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open answer-detail popup. Returning false without calling super
            // keeps the activity open.
            if (answerDetailPopup?.isShow() == true) {
                answerDetailPopup?.dismiss()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Playback is paused and the icon reset when the screen leaves the foreground. isPlaying stays
     * true until onResume sets it back to false.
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
     * A new LoadingDialog is built on each call. It is shown only when the context is a live
     * Activity, and a BadTokenException from a closed window is caught.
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
        return titleView.value
    }

    fun getLeftContainer(): RelativeLayout {
        return leftContainerLazy.value
    }

    fun getRightContainer(): RelativeLayout {
        return rightContainerLazy.value
    }

    fun getContentView(): View {
        return contentView.value
    }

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
     * This matches onPause: playback is paused, the icon reset, and isPlaying set to true.
     */
    fun dismissPopups() {
        if (player.isPlaying) {
            player.pause()
            binding.imageView6.setImageResource(R.drawable.ic_redio_start)
        }
        isPlaying = true
    }
}
