package com.rennevio.ui.practice.view.activity

import android.os.Bundle
import android.view.View
import analytics.EventTracker
import com.rennevio.R
import com.rennevio.databinding.AiScoringDetailActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.course.entity.HomeWorkParam
import com.rennevio.ui.course.entity.HomeworkExist
import com.rennevio.ui.course.presenter.HomeWorkViewModel2
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.ui.practice.entity.AnswerInfo
import com.rennevio.ui.practice.presenter.AiSuggestionPresenter
import com.rennevio.ui.practice.presenter.AnswerInfoPresenter
import com.rennevio.ui.practice.presenter.PracticeWordPresenter
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.AnswerDetailPupWindow
import com.rennevio.weight.pupwindow.WordInfoPupWindow
import com.branelix.util.sp.SPUtils
import com.google.android.exoplayer2.q1_2
import kotlin.t_2
import rx.o_2
import stats.EventLogger
import z2.AnswerDetailView
import z2.AnswerInfoView

class AIScoringDetailActivity : BaseFragmentActivity(), AnswerInfoView, AnswerDetailView {

    private var awsS3Utils: AWSS3Utils? = null
    private var answerAttributes: AnswerInfo.Attributes? = null
    private var fileUrl: String? = null
    private var cachedIndex: Int? = null
    private var audioFilePath: String? = null
    private var isPlaying: Boolean = false
    private var isRecordingStarted: Boolean = false
    private var isCategoryLoaded: Boolean = false
    private var isPendingUpload: Boolean = false
    private lateinit var player: q1_2
    private var isPaused: Boolean = false
    private var currentMode: Int = 0
    private var questionType: String? = null
    private var answerDetailPopup: AnswerDetailPupWindow? = null
    private var answerPresenter: PracticeWordPresenter? = null
    private var wordInfoWindow: WordInfoPupWindow? = null
    private var permissionDialog: ToastDialogV3? = null
    private var currentIndex: Int = 0
    private var homeworkExist: HomeworkExist? = null
    private var courseworkBundle: HomeworkExist? = null
    private var toastDialog2: ToastDialogV2? = null
    private var isCanceled: Boolean = false
    private var answerPresenter2: AnswerInfoPresenter? = null
    private var answerAudioPath: String? = null
    private var fillingPlaybackPosition: Int = 0
    private var isScoreLoaded: Boolean = false
    private var answerContent: String? = null
    private lateinit var binding: AiScoringDetailActivityBinding
    private var answerText: String? = null
    private var coursePresenter: HomeWorkViewModel2? = null
    private var isHomeworkV2: Boolean = false
    private var practicePresenter: AiSuggestionPresenter? = null
    private var courseId: String? = null
    private var subscription: o_2? = null
    private var adviceText: String? = null
    private var courseType: Int = 0
    private val lazyDelegate: t_2
    private var active: Boolean = false
    private val handler: PlaybackProgressHandler
    private var answerId: Long = 0
    private lateinit var progressText: String

    /**
     * Expects binding to be inflated already, since it is lateinit and read on the first line.
     * Wires every click handler and creates the player last.
     */
    private fun setupViews() {
        applyStatusBarMarginAndIcons(binding.includeTitle.titleBar, true)
        applyNavigationBarPadding(binding.constraintLayout1)

        userInfo = SPUtils.getUserInfo(context)
        titleText.text = String.format(getString(R.string.tv_ai_ra_score_detail), cachedIndex)

        // The right-hand icon is hidden only for the "TOP_WFDS" value of answerAudioPath, but its
        // container's share click is still bound below.
        playIcon.visibility = if ("TOP_WFDS" == answerAudioPath) View.GONE else View.VISIBLE
        playIcon.setImageResource(R.drawable.ic_mock_share)

        leftContainer.setOnClickListener { appManager.finishActivity(this) }

        // The service entries are only offered to signed-in users without a student profile
        val info = userInfo
        // The entries are also withheld in the English locale. Within the eligible case the two
        // cards show only for "TOP_SPEAKING", while textItem11 shows for every value.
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

        rightContainer.setOnClickListener { onShareClick() }

        binding.imageView6.setOnClickListener { onPlayPauseToggleClick() }
        binding.textItem11.setOnClickListener { onHelpIconClick() }
        // This card always reports "1002301", whatever the question type.
        binding.cardView5.setOnClickListener {
            EventLogger.logEvent(context, "1002301")
            // bundle is a shared field that is replaced on each click, so a previous click's
            // extras never carry over.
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
            // The page is the same one cardView5 opens.
            bundle = Bundle()
            bundle.putSerializable(
                "WEB_INFO",
                LearnItem("https://www.study-site.example/blog/mobile/speaking_improvement_service_app", "blog", -1)
            )
            AppNavigator.openWebPage(context, bundle)
        }
        binding.textItem12.setOnClickListener { appManager?.finishActivity(this) }
        binding.textItem13.setOnClickListener { appManager.finishActivity(this) }
        // The order is fixed. An existing homework record wins over creating or checking one. In
        // the non-V2 branch, a click with no record only starts checkHomeworkExist, so nothing
        // opens from this click itself. With answerAttributes also null, the click does nothing.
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
                    // The "normal" type and HOME_WORK_TYPE 2 must stay identical to the textItem6
                    // handler, which repeats this branch.
                    val param = HomeWorkParam("normal", modelClass, modelId, answerId, courseId = courseId)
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
                // The arguments match HomeWorkParam above except courseId, which is not passed on
                // this path.
                if (answerAttributes != null) {
                    coursePresenter?.checkHomeworkExist(
                        "normal",
                        answerAttributes!!.model_class,
                        answerAttributes!!.model_id,
                        answerId
                    )
                }
            }
        }
        // Behaves the same as textItem5, except that "TOP_WFDS" goes to the contact-teacher screen
        // first and skips all homework handling. Changes to the homework branches need to be made
        // in both handlers.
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
                    val param = HomeWorkParam("normal", modelClass, modelId, answerId, courseId = courseId)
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
                    coursePresenter?.checkHomeworkExist(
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
        // Mirrors the linearLayout4 handler exactly. Before isScoreLoaded is set, clicks on either
        // panel are ignored, so no suggestion is requested without a score.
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
        // radioButton1 and radioButton2 open feedback 0 only if the click left them checked.
        // Clicking an already-checked button in a RadioGroup keeps it checked, so it reopens.
        binding.radioButton1.setOnClickListener {
            if (binding.radioButton1.isChecked) {
                openFeedback(0)
            }
        }
        binding.radioButton2.setOnClickListener {
            if (binding.radioButton2.isChecked) {
                openFeedback(0)
            }
        }
        // Unlike the two buttons above, this one opens feedback 0 on every click, checked or not.
        binding.radioButton3.setOnClickListener { openFeedback(0) }
        // Buttons 4 to 6 map to feedback indexes 1 to 3.
        binding.radioButton4.setOnClickListener { openFeedback(1) }
        binding.radioButton5.setOnClickListener { openFeedback(2) }
        binding.radioButton6.setOnClickListener { openFeedback(3) }

        // Click callbacks run on the main thread only after this method returns, so the lateinit
        // player is set before any handler can reach it.
        player = q1_2.b_2(context).w()
    }
}
