package com.rennevio.ui.practice.view.activity

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.rennevio.R
import com.rennevio.databinding.HomeWorkAnswerAcBinding
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.course.adapter.HomeWorkCommentAdapter
import com.rennevio.ui.course.entity.HWItem
import com.rennevio.ui.course.entity.HomeworkExist
import com.rennevio.ui.course.presenter.HomeWorkDetailViewModel
import com.rennevio.ui.course.presenter.HomeWorkViewModel
import com.rennevio.ui.practice.entity.AnswerInfo
import com.rennevio.ui.practice.entity.ScoreDetail
import com.rennevio.ui.practice.entity.ScoreDetailEntity
import com.rennevio.ui.practice.entity.WordAnswer
import com.rennevio.ui.practice.entity.WordInfo
import com.rennevio.ui.practice.entity.WordScore
import com.rennevio.ui.practice.presenter.AiSuggestionPresenter
import com.rennevio.ui.practice.presenter.AnswerInfoPresenter
import com.rennevio.ui.practice.presenter.PracticeWordPresenter
import com.rennevio.utils.ImageManager
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.AnswerDetailPupWindow
import com.rennevio.weight.pupwindow.HomeWorkSelectPopupWindow
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow
import com.rennevio.weight.pupwindow.WordInfoPupWindow
import com.rennevio.weight.pupwindow.WordReScorePopupWindow
import com.rennevio.weight.pupwindow.WordRecordPopupWindow
import com.branelix.util.ted.TedPermissionUtils
import com.branelix.weight.LoadingDialog
import com.google.android.exoplayer2.q1_2
import java.io.Serializable
import rx.o_2
import z2.AnswerDetailView
import z2.AnswerInfoView

class HomeWorkAnswerDetailActivity : BaseFragmentActivity(), AnswerDetailView, AnswerInfoView {
    // 核心状态字段
    private lateinit var binding: HomeWorkAnswerAcBinding
    private var adapter: HomeWorkCommentAdapter? = null
    private var attributes: AnswerInfo.Attributes? = null

    // 录音状态字段
    private var isRecording: Boolean = false
    private var recordVideoPopup: RecordVideoPopupwindow? = null
    private var videoUrl: String? = null
    private var requestCode = 0
    private var toastDialog: ToastDialogV3? = null

    private var wordRecordPopup: WordRecordPopupWindow? = null
    private var reScorePopup: WordReScorePopupWindow? = null
    private var wordInfoPopup: WordInfoPupWindow? = null
    private var answerDetailPopup: AnswerDetailPupWindow? = null
    private var selectPopup: HomeWorkSelectPopupWindow? = null
    private var loadingDialog: LoadingDialog? = null
    private var wordType: String? = null

    // 播放器相关字段
    private lateinit var player: q1_2
    private var canPlay: Boolean = false
    private var answerAudioUrl: String? = null

    private var homeWorkItem: HWItem? = null

    private var answerId: String? = null
    private var answerWordId: Long? = null
    private var attributeId: Long = 0
    private var detailNum: Int? = null
    private var questionType: String? = null
    private var wordVersion = 0

    // Presenters
    private var presenter: PracticeWordPresenter? = null
    private var recordPresenter: AnswerInfoPresenter? = null
    private var homeWorkPresenter: HomeWorkDetailViewModel? = null
    private var aiPresenter: AiSuggestionPresenter? = null

    // UI & Resources
    private val progressHandler: PlayerProgressHandler
    private val handler: MainHandler
    private val tipViewLazy: Lazy<View>
    private val feedbackTitleView: Lazy<TextView>
    private val lazyDelegate: Lazy<RelativeLayout>
    private val bottomLayoutLazy: Lazy<RelativeLayout>
    private var homeworkExist: HomeworkExist? = null
    private var isHomeworkMode: Boolean = false
    private var isSass = false
    private var isActive: Boolean = true

    // RxJava订阅
    private var issuesSubscription: o_2? = null
    private var detailSubscription: o_2? = null

    private var feedbackPresenter: HomeWorkViewModel? = null

    // ================== 生命周期方法 ==================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeWorkAnswerAcBinding.inflateView(layoutInflater)

        isHomeworkMode = intent.getBooleanExtra("SUPPORT_HOME", false)
        // -1 when the extra is missing. It is sent as the string "-1" to loadAnswerInfo below.
        attributeId = intent.getLongExtra("DETAIL_ANSWER_ID", -1L)
        detailNum = intent.getIntExtra("DETAIL_NUM", 0)
        questionType = intent.getStringExtra("DETAIL_QUESTION_TYPE")
        val serializableExtra: Serializable? = intent.getSerializableExtra(KEY_HOME_WORK_ITEM)
        // A missing extra or one of another type leaves homeWorkItem null.
        homeWorkItem = serializableExtra as? HWItem
        answerAudioUrl = intent?.getStringExtra("HOME_WORK_UUID")
        isSass = intent?.getBooleanExtra("HOME_WORK_IS_SASS", false) ?: false

        presenter = PracticeWordPresenter(activityContext, this)
        recordPresenter = AnswerInfoPresenter(activityContext, this)
        feedbackPresenter = ViewModelProvider(this).get(HomeWorkViewModel::class.java)
        aiPresenter = ViewModelProvider(this).get(AiSuggestionPresenter::class.java)
        homeWorkPresenter = ViewModelProvider(this).get(HomeWorkDetailViewModel::class.java)
        // The presenters and ViewModels exist before the layout is set. initViews and the
        // observers run only after setContentView.
        setContentView(binding.root)

        initViews()
        observeViewModels()

        Thread(PollRunnable()).start()
        checkRecordPermission(false)
        subscribeRxEvents()
        // The answer is loaded last, after the views, observers and subscriptions are ready to
        // receive it.
        recordPresenter?.loadAnswerInfo(attributeId.toString())
    }

    override fun showAnswerInfo(answerInfo: AnswerInfo?, question: String?, type: String?) {
        answerInfo?.let { info ->
            wordVersion = info.attributes.score_details.word_version
            this.homeworkExist = info.homework
            val attributes = info.attributes
            this.attributes = attributes

            attributes?.let { currentAttributes ->
                if ("describe_images" == currentAttributes.model_class) {
                    binding.card7.visibility = View.VISIBLE
                    ImageManager.loadImageDetail(
                        activityContext, info.question.image_url,
                        binding.imageView5, R.mipmap.default_banner
                    )
                    ImageManager.loadImageDetail(
                        activityContext, info.question.image_url,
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

    override fun onWordAnswer(model: WordAnswer?) {
        if (model != null) {
            // The recording popup is dropped after the score is requested, so the next recording
            // creates a fresh one.
            dismissDialog()
            // 保存answerWordId
            answerWordId = model.answer_word_id
            // 使用presenter加载评分数据
            presenter?.loadWordScore(model.answer_word_id)
            wordRecordPopup?.disMiss()
            wordRecordPopup = null
            this.reScorePopup?.unScore(answerId)
        } else {
            // A null answer is reported through the handler as message 22 rather than handled
            // here.
            handler.sendEmptyMessage(22)
        }
    }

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

    override fun onWordInfo(wordInfo: WordInfo?) {
        wordInfo?.let { info ->
            if ("read_alouds" == wordType && wordVersion >= 2) {
                reScorePopup?.setWordInfo(info)
            } else {
                wordInfoPopup?.setWordInfo(info)
            }
        }
    }

    override fun onAddToBook(id: Long, status: Int) {
        // Only a positive id counts as added. Anything else is ignored without a toast.
        if (id > 0) {
            toastUtils.shortToast(getString(R.string.tv_word_have_add_to_book))
            reScorePopup?.collected(true, id)
        }
    }

    override fun onRemoveFromBook() {
        toastUtils.shortToast(getString(R.string.tv_word_have_remove_book))
        // -1 marks that the word no longer has a book entry.
        reScorePopup?.collected(false, -1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The video popup is only dismissed here if it is still showing.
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
        Thread { releasePlayerOnUiThread(this) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the detail popup open, Back only closes it. Returning false without calling
            // super keeps the activity open.
            answerDetailPopup?.takeIf { it.isShow() }?.let {
                answerDetailPopup?.dismiss()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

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

    fun isPermissionDenied(): Boolean = isRecording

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
    fun getScoreTextView(): TextView = feedbackTitleView.value

    fun getHomeWorkUuid(): String? = answerAudioUrl
    fun setHomeWorkUuid(uuid: String?) {
        this.answerAudioUrl = uuid
    }

    fun getWordType(): String? = wordType
    fun setWordType(type: String?) {
        this.wordType = type
    }

    /**
     * A new dialog is created on every call. It is shown only while the context is a non-finishing
     * Activity, and a stale window token is caught.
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

    fun pausePlayer() {
        // The play icons are reset only if audio was actually playing, but canPlay is always set.
        if (player.isPlaying) {
            player.pause()
            binding.imageView7.setImageResource(R.drawable.ic_redio_start)
            binding.imageView8.setImageResource(R.drawable.ic_redio_start)
        }
        canPlay = true
    }

    fun showHomeWorkSelectPopup(
        view: View, position: Int,
        contentType: Int?, content: String, contentId: Int?
    ) {
        // view1 stays visible while the select popup is open. The delete callback hides it again.
        binding.view1.visibility = View.VISIBLE
        selectPopup = HomeWorkSelectPopupWindow(activityContext, view, position, contentType, content,
            object : HomeWorkSelectPopupWindow.DeleteListener {
                override fun delete() {
                    binding.view1.visibility = View.GONE
                    selectPopup?.dismiss()
                    updatePageNumber(contentId)
                }
            }).apply {
                show()
            }
    }

    fun playRecordVideo(url: String) {
        // Any earlier video popup is closed first, so only one exists at a time.
        recordVideoPopup?.dismiss()
        recordVideoPopup = null

        try {
            this.videoUrl = url
            recordVideoPopup = RecordVideoPopupwindow(activityContext, url, 103,
                RecordVideoCallback(), false)

            recordVideoPopup?.showPup(binding.textView5)
            // The answer audio is paused so it does not play over the video.
            pausePlayer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkRecordPermission(enablePractice: Boolean) {
        requestCode = 0
        val result = TedPermissionUtils.lacksPermissions(activityContext, Manifest.permission.RECORD_AUDIO)

        // lacksPermissions is true while RECORD_AUDIO is missing. When it is already granted, the
        // flag is set and no dialog is built.
        if (!result) {
            isRecording = true
            return
        }

        // The dialog is built only once. Later calls reuse it, so its allow listener keeps the
        // enablePractice value from the first call.
        if (toastDialog == null) {
            toastDialog = ToastDialogV3.Builder()
                .setContext(activityContext)
                .setBtnStatus(274)
                .setContainsTitle(275)
                .setTitle(getString(R.string.tv_permission_of_record_title))
                .setMessage(getString(R.string.tv_permission_of_record_msg))
                .setMainBtnText(getString(R.string.tv_allow))
                .setSecondaryBtnText(getString(R.string.tv_deny))
                .setMainClickListener { view -> onRecordPermissionClick(this, enablePractice, view) }
                .setSecondaryClickListener { view -> onDialogCancelClick(this, view) }
                .create()
        }

        // Show only while the activity is alive, and never stack a second copy of a dialog already
        // on screen.
        if (!isFinishing && toastDialog?.isShowing == false) {
            toastDialog?.show()
        }
    }
}
