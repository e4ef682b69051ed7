package com.rennevio.ui.practice.view.activity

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
import com.branelix.util.sp.SPUtils
import com.branelix.weight.LoadingDialog
import com.rennevio.R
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
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow
import com.rennevio.weight.pupwindow.ShareUIPupwindow
import com.rennevio.weight.pupwindow.WordInfoPupWindow
import com.rennevio.weight.pupwindow.WordReScorePopupWindow
import com.rennevio.weight.pupwindow.WordRecordPopupWindow
import com.google.android.exoplayer2.q1_2
import rx.o_2
import contract.AnswerDetailView
import contract.AnswerInfoView

class HomeWorkAnswerDetailActivity : BaseFragmentActivity(), AnswerDetailView, AnswerInfoView {
    private lateinit var binding: HomeWorkAnswerAcBinding
    val feedbackTitleView: TextView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tipView: View by lazy { findViewById<View>(R.id.ll_Tip_Status) }
    val rightLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.bottomLayout) }
    private val iconView: ImageView by lazy { findViewById<ImageView>(R.id.iv_icon) }
    val leftLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.iv_Back_Info) }
    private val fragments: ArrayList<Fragment> by lazy { ArrayList<Fragment>() }
    private var homeWorkItem: HWItem? = null
    private var isActive = true
    private var detailNum: Int? = null
    private var suggestionError: Boolean = false
    private var homeWorkViewModel: HomeWorkViewModel? = null
    private  var homeWorkPresenter: HomeWorkViewModel2? = null
    private var aiPresenter: AiSuggestionPresenter? = null
    private var answerInfoPresenter: AnswerInfoPresenter? = null
    private var canPlay: Boolean = false
    private var url: String? = null
    private var algoVersionTagName: String? = null
    private var answerId: String? = null
    private var moduleType = 0
    private var filePopup: HomeWorkFilePopupWindow? = null
    private var selectPopup: HomeWorkSelectPopupWindow? = null
    private var answerDetailPopup: AnswerDetailPupWindow? = null
    private var reScorePopup: WordReScorePopupWindow? = null
    private var fileUrl: String? = null
    private var modelClass: String? = null
    private var audioUrl: String? = null
    private var questionType: String? = null
    private var requestCode = 0
    private var aliyunUploader: AliyuOssUtils? = null
    private var curIndex = 0
    private var imageUrl: String? = null
    private var videoUrl: String? = null
    private var filePath: String? = null
    private var fileName: String? = null
    private var toastDialog: ToastDialogV3? = null
    private var awsUploader: AWSS3Utils? = null
    private val progressHandler = PageProgressHandler(this)
    private val uiHandler = UiHandler(this)
    private lateinit var player: q1_2
    private var canIssue: Boolean = true
    private var isEditable: Boolean = false
    private var isPlaying = false
    private var isRecording = false
    private var isUploading = false
    private var isLoading = false
    private var isRefreshing = false
    private var startTime = 0L
    private var adapter: HomeWorkCommentAdapter? = null
    private var recordState = 0
    private var wordRecordPopup: WordRecordPopupWindow? = null
    private var wordInfoPopup: WordInfoPupWindow? = null
    private var sharePopup: ShareUIPupwindow? = null
    private var answerExpanded = true
    private var attributeId = -1L
    private var answerId2: String? = null
    private var percentText: String = "0%"
    private var issuesSubscription: o_2? = null
    private var detailSubscription: o_2? = null
    private var isSass = false
    private var alertDialog: ToastDialogV2? = null
    private var confirmDialog: ToastDialogV2? = null
    private var loadingDialog: LoadingDialog? = null
    private  var answerId3: Long? =null
    private var presenter: PracticeWordPresenter? = null
    private var isDeleting:Boolean = false

    private var homeworkExist: HomeworkExist? = null

    private var recordVideoPopup: RecordVideoPopupwindow? = null
    private var commentText: SpannableStringBuilder? = null
    private var answerInfo: AnswerInfo.Attributes? = null
    private var questionType2 = 0
    private var isWork = false
    private var details: ArrayList<HWDetail> = ArrayList()


    // Applies an edited feedback's content and attachments to the matching comment
    private fun refreshComment(refresh: HomeFeedBackRefresh?) {
        // A null refresh changes nothing and skips the redraw; any non-null refresh redraws the
        // list even when no comment matches.
        if (refresh != null) {
            if (adapter?.list != null)
                for (i in adapter!!.list!!) {
                    // A refresh without an fbId never matches, and there is no break, so every
                    // comment sharing the id is updated.
                    if (refresh.fbId != null && refresh.fbId == i.id) {
                        // When a comment carries details, the edit goes into its first detail only
                        // and the comment's own content is left as is; otherwise it goes onto the
                        // comment itself.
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

    private fun openFeedback(score: Int) {
        // A new bundle is built on every call, so extras from an earlier feedback screen are not
        // carried over.
        extraBundle = Bundle()
        extraBundle!!.putSerializable("FB_TYPE", TopicType.getShortTopicTitle(modelClass))

        // The score is passed through unchanged; both option handlers below pass 0.
        extraBundle!!.putSerializable("FB_ACCURATE", score)
        extraBundle!!.putSerializable("FB_ANSWER_SCORE", answerId2)
        // attributeId starts at -1 and is sent as-is, so -1 goes out if no answer id has been set.
        extraBundle!!.putSerializable("FB_ANSWER_ID", attributeId)
        extraBundle!!.putSerializable("FB_ANSWER_URL", answerId)
        extraBundle!!.putSerializable("FB_ANSWER_VERSION", algoVersionTagName)
        AppNavigator.toFeedback(activityContext, extraBundle)
    }

    private fun showVipDialog() {
        // The primary button leads to the VIP page and the secondary one only dismisses the
        // dialog.
        confirmDialog = ToastDialogV2.Builder()
            .setContext(activityContext)
            .setBtnStatus(274)
            .setContainsTitle(275)
            .setTitle(getString(R.string.tv_inform_space))
            .setMessage(getString(R.string.tv_up_to_vip_to_use_this))
            .setMainBtnText(getString(R.string.tv_mock_to_be_vip))
            .setMainColor(resources.getColor(R.color.color_green_nodark))
            .setSecondaryBtnText(getString(R.string.tv_cancel_null))
            .setMainClickListener { v -> onVipDialogConfirm(v) }
            .setSecondaryClickListener { v -> onVipDialogCancel(v) }
            .create()
        // The dialog is kept in confirmDialog so both button handlers can dismiss it.
        confirmDialog?.show()
    }

    companion object {
        val TAG = "HOME_WORK_ITEM"
    }

    private fun initViews() {
        setStatusBarPadding(binding.includedPlayer.container, true)
        setLoadingView(binding.loadingLayout)
        setEmptyView(binding.emptyLayout)
        // userInfo is read here, before the listeners are attached.
        userInfo = SPUtils.getUserInfo(activityContext)

        // detailNum is nullable; Java's formatter renders a null argument as "null".
        feedbackTitleView.text =
            java.lang.String.format(getString(R.string.tv_ai_ra_score_detail), detailNum)
        // The share icon is hidden only for TOP_WFDS; a null questionType keeps it visible.
        iconView.visibility = if (questionType == "TOP_WFDS") {
            View.GONE
        } else {
            View.VISIBLE
        }
        iconView.setImageResource(R.drawable.ic_mock_share)
        leftLayout.setOnClickListener{v -> onBackClicked(v)}
        rightLayout.setOnClickListener{v -> onShareClicked(v)}

        binding.imageView7.setOnClickListener{v -> toggleAudioPlay(v)}
        binding.imageView8.setOnClickListener{v -> toggleVideoPlay(v)}
        binding.bottomBar.setOnClickListener{v -> onVoiceRetryClick(v)}
        binding.radioButton1.setOnClickListener{v -> onFirstOptionClick(v)}
        binding.radioButton2.setOnClickListener{v -> onSecondOptionClick(v)}
        binding.radioButton3.setOnClickListener{v -> onOptionOneChecked(v)}
        binding.radioButton4.setOnClickListener{v -> onOptionTwoChecked(v)}
        binding.radioButton5.setOnClickListener{v -> onOptionThreeChecked(v)}
        binding.radioButton6.setOnClickListener{v -> onOptionFourChecked(v)}

        // player is lateinit and first assigned here, so anything that touches it must run after
        // initViews.
        player = q1_2.b_2(activityContext).w()
        binding.textView6.setOnClickListener{v -> toggleAnswerPanel(v)}
        binding.imageView2.setOnClickListener{v -> showPanelA(v)}
        binding.imageView5.setOnClickListener{v -> showPanelB(v)}
        binding.imageView3.setOnClickListener{v -> hidePanelA(v)}
        binding.imageView6.setOnClickListener{v -> hidePanelB(v)}
    }

    private fun onVipDialogConfirm(view: View) {
        // The dialog is dismissed before the event is logged and the VIP page opens, so it is not
        // still showing when the user returns.
        if (confirmDialog != null && confirmDialog!!.isShowing) confirmDialog!!.dismiss()
        EventTracker.trackEvent(activityContext, "vip.enter", "not_vip", "word_read_again")
        AppNavigator.toVipPage(activityContext)
    }

    private fun onVoiceRetryClick(view: View) {
        // A tap only acts after the suggestion request has failed; otherwise the bar does nothing.
        if (suggestionError) {
            // The UI is put back into its waiting state before the reload, so the spinner shows
            // while the new request runs.
            binding.bottomBar.visibility = View.VISIBLE
            binding.scrollList1.visibility = View.GONE
            binding.gifView.visibility = View.VISIBLE
            binding.imageView1.visibility = View.GONE
            binding.gifView.setGifResource(R.drawable.home_work_voice)
            binding.textView4.text = activityContext.getString(R.string.tv_ai_suggestion_waiting)
            // The reload uses the current attributeId; aiPresenter being null means no request is
            // made.
            aiPresenter?.loadSuggestion(attributeId)
        }
    }

    private fun onVipDialogCancel(view: View) {
        if (confirmDialog != null && confirmDialog!!.isShowing) confirmDialog!!.dismiss()
    }

    private fun onFirstOptionClick(view: View) {
        // The click listener also fires when the button was already checked, so the feedback
        // screen opens only when the button is checked.
        if (binding.radioButton1.isChecked) {
            openFeedback(0)
        }
    }

    private fun onSecondOptionClick(view: View) {
        if (binding.radioButton2.isChecked) {
            openFeedback(0)
        }
    }
}
