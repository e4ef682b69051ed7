package com.rennevio.ui.practice.view.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.HomeWorkAnswerAcBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.course.adapter.HomeWorkCommentAdapter
import com.rennevio.ui.course.entity.HWComment
import com.rennevio.ui.course.entity.HWDetail
import com.rennevio.ui.course.entity.HWItem
import com.rennevio.ui.course.entity.HomeWorkAttachMent
import com.rennevio.ui.practice.view.fragment.WordReadAnswerFragment
import com.rennevio.utils.DensityUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.HomeWorkSelectPopupWindow
import com.rennevio.weight.pupwindow.WordReScorePopupWindow
import contract.AnswerDetailView
import contract.AnswerInfoView

class HomeWorkAnswerDetailActivity : BaseFragmentActivity(), AnswerDetailView, AnswerInfoView {
    private lateinit var binding: HomeWorkAnswerAcBinding

    /**
     * 作业
     */
    private var homeWorkItem: HWItem? = null
    private val fragments: ArrayList<Fragment> by lazy { ArrayList<Fragment>() }
    private var reScorePopup: WordReScorePopupWindow? = null
    private var alertDialog: ToastDialogV2? = null
    private var selectPopup: HomeWorkSelectPopupWindow? = null

    private var isSass = false

    private var isSharing = false

    private var lastUpdateTime = 0L

    private var recordUrl: String? = null

    private var audioUrl: String? = null

    /**
     * Holds only details with a non-empty mark. It is filled by refreshAnswers and is not cleared
     * there.
     */
    private var details: ArrayList<HWDetail> = ArrayList()

    private fun refreshAnswers(isNewFragment: Boolean) {
        homeWorkItem?.let { item ->
            when (item.assessment_status) {
                "not_met" -> {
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

            // Row order is the evaluation first, then each issue's question followed by its
            // answer.
            val datas = ArrayList<HWComment>()
            if (item.evaluation != null) {
                item.evaluation.hwType = "evaluation"
                datas.add(item.evaluation)
            }
            if (item.issues.isNullOrEmpty().not()) {
                item.issues.forEach {
                    if (it.issue_question != null) {
                        // A question row carries its issue's id and questionable flag, which the
                        // answer row does not get.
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
            // With no evaluation and no issues, the bottom panel is hidden and no adapter or
            // highlights are set up.
            if (datas.isEmpty()) {
                binding.bottomLayout.visibility = View.GONE
                return
            }
            // Collects the marked details from every comment, in the same order as datas, so the
            // initial highlight covers all of them.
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
            // A null canIssues counts as false, both here and in the adapter.
            canIssue = item.canIssues == true
            adapter = HomeWorkCommentAdapter(
                activityContext,
                datas,
                item.canIssues == true,
                item.canEdit == true,
                object : HomeWorkCommentAdapter.CommentListener {
                    override fun onFileClick(file: HomeWorkAttachMent, hwDetail: HWDetail?) {
                        // Attachments of type "other" are opened as text and return early, so no
                        // mark is highlighted and the selection is left unchanged.
                        if ("other" == file.file_type) {
                            applyText(file.file_url)
                            return
                        }
                        playRecordVideo(file.file_url)
                        hwDetail?.let { aItem ->
                            val items = ArrayList<HWDetail>()
                            // Highlights every collected mark that shares the detail's id, not
                            // just the clicked instance.
                            details.forEach { it ->
                                if (it.id == aItem.id) {
                                    items.add(it)
                                }
                            }
                            // isNewFragment decides where marks are drawn: in each
                            // WordReadAnswerFragment, or through applyColorUnderlines.
                            if (isNewFragment) {
                                fragments.forEach { fragment ->
                                    if (fragment is WordReadAnswerFragment) {
                                        fragment.highlightMarks(items)
                                    }
                                }
                            } else {
                                applyColorUnderlines(items)
                            }
                            // Exactly one detail, the one with the clicked id, ends up selected
                            // across all comments; the full refresh below is needed because the
                            // flags change on many rows.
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

                    override fun onEditIssue(position: Int, qTop: Boolean, view: View) {
                        // The popup is shifted up by 47dp; the extra 8dp offset is applied only
                        // when qTop is false.
                        showHomeWorkSelectPopup(
                            view,
                            DensityUtils.dp2px(activityContext, -47f),
                            if (qTop) null else DensityUtils.dp2px(activityContext, -8f),
                            activityContext.getString(R.string.tv_delete),
                            position
                        )
                    }

                    override fun onMarkClick(hwDetail: HWDetail) {
                        val items = ArrayList<HWDetail>()
                        // A second click on the already selected mark clears the selection: every
                        // collected mark is highlighted again and no row stays selected.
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
                            // Looks for an audio attachment of the clicked mark whose URL matches
                            // the one playing now; if none matches, the open player is dismissed.
                            hwDetail.attachments?.forEach {
                                if (it.file_type == "audio") {
                                    if (it.file_url == playingAudioUrl) {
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

                    override fun onAddClick() {
                        // A fresh bundle is built on every click, so keys from an earlier click
                        // never carry over.
                        feedBackBundle = Bundle()
                        feedBackBundle.putSerializable("HOME_WORK_TYPE", 4)
                        feedBackBundle.putSerializable(
                            "HOME_WORK_ITEM_ID",
                            homeWorkItem!!.id.toLong()
                        )
                        // When sharing, the homework uuid is added and the uuid-based feedback
                        // screen is opened instead.
                        if (isSharing) {
                            feedBackBundle.putSerializable("HOME_WORK_UUID", homeWorkUuid)
                            AppNavigator.openHomeWorkFeedbackByUuid(activityContext, feedBackBundle)
                        } else {
                            AppNavigator.openHomeWorkFeedback(activityContext, feedBackBundle)
                        }
                    }
                },
                isSass
            )
            binding.recyclerView.adapter = adapter
            // Shows all collected marks at first; clicks narrow this to a single mark.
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
     * 是否可以申诉
     */
    private var canIssue = false
    private var adapter: HomeWorkCommentAdapter? = null
    private var toastDialog: ToastDialogV3? = null

    companion object {
        val TAG: String = HomeWorkAnswerDetailActivity::class.java.simpleName
    }
}
