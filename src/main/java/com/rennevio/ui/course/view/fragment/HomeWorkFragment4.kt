/*
 * Shows the submissions of one homework, chosen by uuid, in either a teacher view, which loads
 * questions, or a student view, which loads submissions, both through HomeWorkViewModel. Arguments
 * written by newInstance are read in onCreate, onCreateView builds the binding and view model, and
 * onViewCreated starts the load, observes the result and subscribes to two RxBus events. Each
 * non-empty emission rebuilds the list adapter and pushes flags and counts to the host, which the
 * code casts from context and so must be a SassHomeWorkDetailActivity. Feedback events and
 * removeHomeWorkItem edit the adapter's list in place and redraw without reloading.
 */
package com.rennevio.ui.course.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.SassHomeWorkDetailFragmentBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.course.adapter.HomeWorkAdapter
import com.rennevio.ui.course.adapter.HomeWorkSubmissionAdapter
import com.rennevio.ui.course.entity.HWItem
import com.rennevio.ui.course.entity.HomeFeedBackRefresh
import com.rennevio.ui.course.entity.HomeListRefresh
import com.rennevio.ui.course.entity.HomeWorkAttachMent
import com.rennevio.ui.course.entity.ReWorkQuestion
import com.rennevio.ui.course.presenter.HomeWorkViewModel
import com.rennevio.ui.course.view.activity.SassHomeWorkDetailActivity
import com.rennevio.ui.practice.entity.QuestionIntentParam
import com.rennevio.utils.DensityUtils
import com.rennevio.weight.pupwindow.HomeWorkFilePopupWindow
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.rxbus.RxBus
import rx.Subscription

class HomeWorkFragment4 : BaseFragment() {

    private var binding: SassHomeWorkDetailFragmentBinding? = null
    private var viewModel: HomeWorkViewModel? = null
    private var homeWorkUuid: String? = null
    /**
     * Stays null until the first non-empty emission and is replaced by a new adapter on every
     * later one, so feedback edits and removals act on the list of the latest emission.
     */
    private var adapter: HomeWorkSubmissionAdapter? = null
    /**
     * Chooses between loadQuestions and loadSubmissions, and limits the host's content, issue-mode
     * and pending-count updates to the student view.
     */
    private var isTeacher = false
    /**
     * Compared with "review_completed" to decide issue mode, and passed with a non-null assertion
     * to the adapter, so a missing status throws at the first non-empty emission.
     */
    private var homeWorkStatus: String? = null
    private var filePopup: HomeWorkFilePopupWindow? = null
    /**
     * Kept in a field so that onDestroy and a repeated subscribeRefreshEvents can release the
     * earlier subscription.
     */
    private var feedbackSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the defaults stay, so homeWorkUuid is null and onViewCreated starts no
        // load; the keys match those written by newInstance.
        arguments?.let { bundle ->
            homeWorkUuid = bundle.getString("HOME_WORK_UUID")
            homeWorkStatus = bundle.getString("HOME_WORK_STATUS")
            isTeacher = bundle.getBoolean("HOME_WORK_TEACHER", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SassHomeWorkDetailFragmentBinding.inflate(layoutInflater)
        // Scoped to the fragment rather than its view, so the same view model and its submissions
        // data are reused when the view is recreated.
        viewModel = ViewModelProvider(this).get(HomeWorkViewModel::class.java)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the bus from calling onFeedbackRefresh on a destroyed fragment.
        feedbackSubscription?.unsubscribe()
        feedbackSubscription = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The first load goes the same way as a refresh, questions for a teacher and submissions
        // for a student; a null uuid skips it.
        homeWorkUuid?.let {
            if (isTeacher) {
                viewModel?.loadQuestions(it)
            } else {
                viewModel?.loadSubmissions(it)
            }
        }
        // The observer is attached after the load starts, so it receives whatever value the load
        // produces.
        observeSubmissions()
        subscribeRefreshEvents()
    }

    /**
     * Each subscription is released before it is replaced, so calling this again after the view is
     * recreated does not stack duplicate handlers.
     */
    private fun subscribeRefreshEvents() {
        subscription?.unsubscribe()
        subscription =
            RxBus
                .getDefault()
                .toObservable(HomeListRefresh::class.java)
                .subscribe {
                    onHomeListRefresh(it)
                }
        feedbackSubscription?.unsubscribe()
        feedbackSubscription =
            RxBus
                .getDefault()
                .toObservable(HomeFeedBackRefresh::class.java)
                .subscribe {
                    onFeedbackRefresh(it)
                }
    }

    /**
     * Events whose refresh flag is false are ignored; otherwise the loading dialog is closed and
     * the same load as in onViewCreated runs, and its emission rebuilds the adapter.
     */
    private fun onHomeListRefresh(it: HomeListRefresh) {
        if (it.refresh) {
            BaseSubscriber.closeCurrentLoadingDialog()
            homeWorkUuid?.let { uuid ->
                if (isTeacher) {
                    viewModel?.loadQuestions(uuid)
                } else {
                    viewModel?.loadSubmissions(uuid)
                }
            }
        }
    }

    /**
     * Student view only. With itemId set, the answer whose id equals itemId as an Int gets the
     * event's whole comment. Otherwise fbId is tried against the answer's comment id, then its
     * homework id, then each issue question id, and the first kind that matches is updated. Where
     * details is non-empty only the first detail's content and attachments change, else those of
     * the object itself.
     */
    private fun onFeedbackRefresh(it: HomeFeedBackRefresh?) {
        if (it != null && !isTeacher) {
            adapter?.list?.forEach { item ->
                item?.items?.forEach { answer ->
                    if (it.itemId != null) {
                        if (answer.id == it.itemId?.toInt()) {
                            answer.comment = it.fbComent
                        }
                    } else if (it.fbId != null) {
                        if (it.fbId == answer.comment?.id) {
                            if (!answer?.comment?.details.isNullOrEmpty()) {
                                answer?.comment?.details?.get(0)?.content = it.content
                                answer?.comment?.details?.get(0)?.attachments = it.attachMents
                            } else {
                                answer.comment?.content = it.content
                                answer.comment?.attachments = it.attachMents
                            }
                        } else if (it.fbId == answer?.homework?.id) {
                            if (!answer?.homework?.details.isNullOrEmpty()) {
                                answer?.homework?.details?.get(0)?.content = it.content
                                answer?.homework?.details?.get(0)?.attachments = it.attachMents
                            } else {
                                answer.homework?.content = it.content
                                answer.homework?.attachments = it.attachMents
                            }
                        } else {
                            if (!answer?.issues.isNullOrEmpty()) {
                                answer?.issues?.forEach { issue ->
                                    if (it.fbId == issue?.issue_question?.id) {
                                        if (!issue?.issue_question?.details.isNullOrEmpty()) {
                                            issue?.issue_question?.details?.get(0)?.content =
                                                it.content
                                            issue?.issue_question?.details?.get(0)?.attachments =
                                                it.attachMents
                                        } else {
                                            issue?.issue_question?.content = it.content
                                            issue?.issue_question?.attachments = it.attachMents
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The edits above change objects inside the adapter's list without telling it which
            // rows changed, so every row is redrawn.
            adapter?.notifyDataSetChanged()
        }
    }

    private fun observeSubmissions() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view and never touches
        // a stale binding.
        viewModel?.submissions?.observe(viewLifecycleOwner) { submissions ->
            if (!submissions.isNullOrEmpty()) {
                binding?.scrollView?.visibility = View.GONE
                binding?.recyclerView?.visibility = View.VISIBLE
                if (!isTeacher) {
                    // The host's content flag follows the first submission only: unsubmitted (null
                    // or empty submitted_at) with items gives true, unsubmitted without items or
                    // already submitted gives false.
                    if (TextUtils.isEmpty(submissions.get(0).submitted_at)) {
                        (context as SassHomeWorkDetailActivity).setHasHomeworkContent(!submissions[0].items.isEmpty())
                    } else {
                        (context as SassHomeWorkDetailActivity).setHasHomeworkContent(false)
                    }
                }
                // Issue mode is set only in the student view of a review_completed homework: true
                // when the first submission whose submitted_at is null has at least one item; an
                // empty-string submitted_at does not count as null here, unlike the check above.
                if (!isTeacher && homeWorkStatus == "review_completed") {
                    if (submissions.firstOrNull { it.submitted_at == null }
                            ?.items?.isNotEmpty() == true) {
                        (context as SassHomeWorkDetailActivity).setIssueMode(true)
                    } else {
                        (context as SassHomeWorkDetailActivity).setIssueMode(false)
                    }
                }
                // The student's fragment recounts pendingFragmentCount on every emission. Two
                // submissions with 3 and 4 items set it to 7, including on repeated emissions.
                if (!isTeacher && context is SassHomeWorkDetailActivity) {
                    (context as SassHomeWorkDetailActivity).pendingFragmentCount = 0
                }
                for (submission in submissions) {
                    if (!isTeacher && context is SassHomeWorkDetailActivity) {
                        var count = (context as SassHomeWorkDetailActivity).pendingFragmentCount
                        (context as SassHomeWorkDetailActivity).pendingFragmentCount =
                            count + submission.items.size
                    }
                    // Each item is stamped with its submission's student so that a row carries its
                    // owner without a lookup back to the submission.
                    for (item in submission.items) {
                        item.member = submission.student
                    }
                }
                binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                // A new layout manager and adapter are built for every non-empty emission; the
                // listener below routes each row action to this fragment or to the host activity.
                adapter = HomeWorkSubmissionAdapter(
                    context,
                    submissions,
                    isTeacher,
                    homeWorkStatus!!,
                    object : HomeWorkAdapter.HomeWorkListener {
                        override fun onAttachmentClick(attachment: HomeWorkAttachMent) {
                            // Only file_type "other" opens the file popup anchored to the list;
                            // every other type, null included, goes to the host's video popup.
                            if ("other" == attachment.file_type) {
                                showFilePopup(attachment.file_url)
                            } else {
                                (context as SassHomeWorkDetailActivity).showVideoPopup(attachment.file_url)
                            }

                        }

                        override fun answerDetail(
                            item: HWItem,
                            index: Int?,
                            isTeacher: Boolean,
                        ) {
                            (context as SassHomeWorkDetailActivity).showAnswerDetail(
                                item,
                                index,
                                isTeacher
                            )
                        }

                        override fun toPrac(
                            model: String?,
                            question: ReWorkQuestion,
                            repeat: Boolean,
                        ) {
                            // Shadowing answers pass only model and num, and repeat picks the
                            // repeat screen over the normal one.
                            if ("ShadowingAnswer" == model) {
                                val bundle = Bundle()
                                bundle.putSerializable("INTENT_MODEL", question.model)
                                bundle.putSerializable("INTENT_NUM", question.num)
                                if (repeat) {
                                    AppNavigator.toShadowingRepeat(context, bundle)
                                } else {
                                    AppNavigator.toShadowing(context, bundle)
                                }
                            } else {
                                // Practice type for the question model
                                var type = when (question.model) {
                                    "retell_lectures", "ptea_respond_situations", "read_alouds", "describe_images", "repeat_sentences", "answer_questions", "respond_situations", "summarize_group_discussions" -> "type_voice"
                                    "write_emails", "core_swts", "essays", "swts" -> "type_write"
                                    "fib_rd", "fib_wr", "ro", "r_mcm", "r_mcs" -> "type_read"
                                    "core_ssts", "hiws", "ssts", "wfds", "l_fib", "l_hcs", "l_mcm", "l_mcs", "l_smw" -> "type_listen"
                                    else -> null
                                }
                                // Arguments are positional: the title fills two positions, and the
                                // fixed "all", "updated_at" and a null fill others, in the
                                // constructor's order.
                                val intentParams = QuestionIntentParam(
                                    type,
                                    question.model,
                                    "all",
                                    question.title,
                                    "updated_at",
                                    null,
                                    question.num,
                                    question.id,
                                    question.title
                                )
                                bundle = Bundle()
                                bundle.putSerializable("INTENT_PARAM", intentParams)
                                // INTENT_COMPLETE is always true on this path, next to the
                                // practice parameters.
                                bundle.putSerializable("INTENT_COMPLETE", true)
                                AppNavigator.toQuestionPractice(context, bundle)
                            }
                        }

                        // Forwards to the host's select popup: the x offset is -58dp or -47dp
                        // depending on isEnglish, the y offset is -8dp unless needAdjustX, in
                        // which case it is null, and needAdjustX and isGroup also go on as
                        // isProgress and isReport.
                        override fun deleteHomeWork(
                            id: Int,

                            needAdjustX: Boolean,
                            anchor: View,
                            isGroup: Boolean,
                        ) {
                            (context as SassHomeWorkDetailActivity).showSelectPopup(
                                anchor,
                                DensityUtils.dp2px(context, if (isEnglish) -58f else -47f),
                                if (needAdjustX) null else DensityUtils.dp2px(context, -8f),
                                context.getString(R.string.tv_delete),
                                queId = id,
                                isProgress = needAdjustX,
                                isReport = isGroup
                            )
                        }
                    },
                    true
                )
                binding?.recyclerView?.adapter = adapter
            } else {
                binding?.scrollView?.visibility = View.VISIBLE
                binding?.recyclerView?.visibility = View.GONE
            }
        }
    }

    /**
     * Each call builds a new popup and drops the reference to the last one; the non-null assertion
     * on binding needs the view to exist.
     */
    private fun showFilePopup(url: String) {
        filePopup = HomeWorkFilePopupWindow(context, url)
        filePopup!!.showPopup(binding!!.recyclerView)
    }

    /**
     * Despite its name, index is compared with ids. With isInsens the item whose id matches is
     * removed from its submission; otherwise the comment whose id matches is cleared while the
     * item stays. The break ends the scan of one submission at its first match, but every
     * submission is scanned, so equal ids in two submissions are both handled.
     */
    fun removeHomeWorkItem(index: Int, isInsens: Boolean) {
        (context as SassHomeWorkDetailActivity).setHasOtherHomework(false)
        adapter?.list?.forEach { data ->
            data?.items?.let { items ->
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (isInsens) {
                        if (index == item.id) {
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException that removing from the list during
                            // the loop would raise.
                            iterator.remove()
                            break
                        }
                    } else {
                        if (item.comment?.id != null && index == item.comment?.id) {
                            item.comment = null
                            break
                        }
                    }
                }
            }
        }
        adapter?.notifyDataSetChanged()
        // The host's content flag is recomputed by the observer's first-submission rule, and an
        // empty or missing list gives false.
        if (!isTeacher) {
            if (!adapter?.list.isNullOrEmpty()) {
                if (TextUtils.isEmpty(adapter?.list?.get(0)?.submitted_at)) {
                    (context as SassHomeWorkDetailActivity).setHasHomeworkContent(!adapter?.list?.get(0)?.items.isNullOrEmpty())
                } else {
                    (context as SassHomeWorkDetailActivity).setHasHomeworkContent(false)
                }
            } else {
                (context as SassHomeWorkDetailActivity).setHasHomeworkContent(false)
            }
        }
    }

    companion object {
        /**
         * isTeacherView defaults to false, so callers that leave it out get the student view.
         */
        fun newInstance(
            uuid: String,
            status: String,
            isTeacherView: Boolean = false,
        ): HomeWorkFragment4 {
            val fragment = HomeWorkFragment4()
            val bundle = Bundle()
            bundle.putSerializable("HOME_WORK_UUID", uuid)
            bundle.putSerializable("HOME_WORK_STATUS", status)
            bundle.putSerializable("HOME_WORK_TEACHER", isTeacherView)
            fragment.arguments = bundle
            return fragment
        }
    }
}
