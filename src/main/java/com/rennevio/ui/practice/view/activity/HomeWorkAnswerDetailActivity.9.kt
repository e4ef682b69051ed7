package com.rennevio.ui.practice.view.activity

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.ActivityHomeWorkAnswerDetailBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.community.entity.FBAccurateEvent
import com.rennevio.ui.course.adapter.HomeWorkCommentAdapter
import com.rennevio.ui.course.entity.HWDetail
import com.rennevio.ui.course.entity.HomeFeedBackRefresh
import com.rennevio.ui.course.entity.HomeIssuesRefresh
import com.rennevio.ui.course.entity.HomeworkExist
import com.rennevio.ui.course.presenter.HomeWorkFeedbackPresenter
import com.rennevio.ui.course.presenter.HomeWorkPresenter
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.ui.practice.adapter.RecommendLessonAdapter
import com.rennevio.ui.practice.entity.AnswerInfo
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.AnswerDetailPupWindow
import com.rennevio.weight.pupwindow.HomeWorkFilePopupWindow
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow
import com.rennevio.weight.pupwindow.ShareUIPupwindow
import com.branelix.base.ApeuniInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.sp.SPUtils
import rx.Subscription
import views.AnswerDetailView
import views.AnswerInfoView

class HomeWorkAnswerDetailActivity : BaseFragmentActivity(), AnswerDetailView, AnswerInfoView {

    private var sharePopup: ShareUIPupwindow? = null
    private var answerId2: String = ""
    private var fileUrl: String? = null
    private var isPlaying: Boolean = false
    private var answerExpanded: Boolean = false
    private var answerDetailPopup: AnswerDetailPupWindow? = null
    private var recordUrl: String? = null
    private var answerAudioPath: String? = null
    private var homeWorkPresenter: HomeWorkPresenter? = null
    private var modelClass: String? = null
    private var confirmDialog: ToastDialogV2? = null
    private var alertDialog: ToastDialogV2? = null
    private var filePopup: HomeWorkFilePopupWindow? = null
    private var recordVideoPopup: RecordVideoPopupwindow? = null
    private var isSass = false
    private var answerAudioUrl: String?=null
    private var audioUrl: String?=null
    private var homeworkExist: HomeworkExist?=null
    private var issuesId: String?=null


    private lateinit var binding: ActivityHomeWorkAnswerDetailBinding
    private var adapter: HomeWorkCommentAdapter?=null
    private var feedbackPresenter: HomeWorkFeedbackPresenter?=null
    private var commentText: SpannableStringBuilder?=null
    private var isActive: Boolean=false
    private lateinit var details: ArrayList<HWDetail>
    private var detailNum:Int?=null

    private var issuesSubscription: Subscription?=null
    private var detailSubscription: Subscription?=null

    companion object {
        private val logTag: String = HomeWorkAnswerDetailActivity::class.java.simpleName
    }

    /**
     * The dialog is dismissed before deciding anything, so a null id only closes it. In Sass mode
     * the delete needs an issuesId as well, and without one nothing is deleted.
     */
    private fun onConfirmDialogMainClick(id: Int?) {
        if (confirmDialog!!.isShowing) {
            confirmDialog!!.dismiss()
        }
        if (id != null) {
            if (isSass) {
                if (issuesId != null) {
                    feedbackPresenter?.deleteAnswer(issuesId!!, id)
                }
            } else {
                homeWorkPresenter?.deleteAnswer(id)
            }
        }
    }

    private fun onConfirmDialogCancelClick() {
        if (confirmDialog!!.isShowing) {
            confirmDialog!!.dismiss()
        }
    }

    private fun openAlgoVersionBlog(attributes: AnswerInfo.Attributes) {
        // The blog opens only when both the url and blog_id are present. blog_id is passed on as
        // an Int.
        if (!TextUtils.isEmpty(attributes.algo_version_tag.url) && attributes.algo_version_tag.blog_id != null) {
            val bundle = Bundle()
            bundle.putSerializable(
                "WEB_INFO",
                LearnItem(attributes.algo_version_tag.url, "blog", attributes.algo_version_tag.blog_id.toInt())
            )
            AppNavigator.openWebPage(context, bundle)
        }
    }

    private fun setupRecommendList() {
        // Runs only when context is this activity itself.
        if (context is HomeWorkAnswerDetailActivity) {
            val ape_info = SPUtils.getApeInfo(context)
            val recommend = ArrayList<ApeuniInfo.Recommend>()
            // Only lessons whose question_type equals modelClass are kept. When modelClass is
            // empty, or there are no saved lessons, the list stays empty and the section is
            // hidden.
            if (ape_info != null && ape_info.recommended_lessons != null && !ape_info.recommended_lessons
                    .isEmpty()
            ) {
                for (recommend1 in ape_info.recommended_lessons) {
                    if (!TextUtils.isEmpty(this@HomeWorkAnswerDetailActivity.modelClass) &&
                        this@HomeWorkAnswerDetailActivity.modelClass == recommend1.question_type
                    ) {
                        recommend.add(recommend1)
                    }
                }
            }
            // The visibility is set in both branches, so calling this again after modelClass
            // changes shows or hides the section correctly.
            if (!recommend.isEmpty()) {
                binding.layoutRecommend.llRecommend.visibility = View.VISIBLE
                binding.layoutRecommend.rvRecommend.layoutManager = LinearLayoutManager(context)
                val adapter = RecommendLessonAdapter(context, recommend, true)
                binding.layoutRecommend.rvRecommend.adapter = adapter
            } else {
                binding.layoutRecommend.llRecommend.visibility = View.GONE
            }
        }
    }

    private fun subscribeRxEvents() {
        subscription = RxBus.getDefault().toObservable(FBAccurateEvent::class.java).subscribe { o: FBAccurateEvent? ->
            //答对与答错的反馈
            if (o != null) {
                // Each accuracy value checks a pair of radio buttons together: 0 checks 1 and 2, 1
                // checks 3 and 4, 2 checks 5 and 6. Any other value leaves the current checks as
                // they are.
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
        // A refresh with issues appends that issue's question and sets the issue state to (false,
        // true). A refresh with only issuesId removes every entry carrying that id and sets (true,
        // false). The list is redrawn in full either way, even if neither branch ran.
        issuesSubscription = RxBus.getDefault().toObservable(HomeIssuesRefresh::class.java)
            .subscribe { homeIssuesRefresh: HomeIssuesRefresh? ->
                if (homeIssuesRefresh != null) {
                    if (homeIssuesRefresh.issues != null) {
                        // Tag the question with the issue's id before adding it, so a later
                        // removal event can match it by issuesId.
                        homeIssuesRefresh.issues.issue_question?.let{it.issuesId = homeIssuesRefresh.issues.id}
                        homeIssuesRefresh.issues.issue_question?.let { it.hwType = "issue_question" }
                        homeIssuesRefresh.issues.issue_question?.let { it.questionable=homeIssuesRefresh.issues.questionable}

                        adapter?.setIssueState(false, true)
                        // Appended at the end, so a new issue always shows after the existing
                        // entries.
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
     * The text passed as title is shown as the message body. The dialog title is always the fixed
     * alert string.
     */
    private fun showAlertDialog(title:String,gravity:Int){
        alertDialog = ToastDialogV2.Builder()
            .setContext(this)
            .setBtnStatus(273)
            .setContainsTitle(275)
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
        // Showing a dialog while the activity is finishing could fail because its window is going
        // away, so it is skipped.
        if (!isFinishing && alertDialog != null) {
            alertDialog!!.show()
        }
    }
    private fun showFilePopup(fileUrl: String) {
        // Each call builds a new popup and overwrites the old reference. It is anchored to the
        // content text view.
        filePopup = HomeWorkFilePopupWindow(context, fileUrl)
        filePopup!!.showPopup(binding.tvContent)
    }
}
