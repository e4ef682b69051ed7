/*
 * Shows one homework's submissions in a list, for either a student or a teacher. onCreate reads
 * the uuid, status and role from the arguments. onViewCreated asks HomeWorkViewModel2 to load
 * either bundle submissions (teacher) or homework submissions (student), then observes its
 * submissions LiveData; each non-empty list rebuilds HomeWorkSubmissionAdapter. RxBus events keep
 * the screen current: HomeListRefresh reloads the same list, and HomeFeedBackRefresh patches
 * comments and issue questions in place in the adapter's list. Adapter callbacks and removeItem
 * cast the host context to HomeWorkDetailActivity, so the fragment expects that activity as its
 * host.
 */
package com.rennevio.ui.course.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.HomeWorkDetailFgBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.course.adapter.HomeWorkAdapter.HomeWorkListener
import com.rennevio.ui.course.adapter.HomeWorkSubmissionAdapter
import com.rennevio.ui.course.entity.HWItem
import com.rennevio.ui.course.entity.HWSubmission
import com.rennevio.ui.course.entity.HomeFeedBackRefresh
import com.rennevio.ui.course.entity.HomeListRefresh
import com.rennevio.ui.course.entity.HomeWorkAttachMent
import com.rennevio.ui.course.entity.ReWorkQuestion
import com.rennevio.ui.course.presenter.HomeWorkViewModel2
import com.rennevio.ui.course.view.activity.HomeWorkDetailActivity
import com.rennevio.ui.course.view.activity.SassHomeWorkDetailActivity
import com.rennevio.ui.practice.entity.QuestionIntentParam
import com.rennevio.utils.DensityUtils
import com.rennevio.weight.pupwindow.HomeWorkFilePopupWindow
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.rxbus.RxBus
import rx.Subscription

/**
 * These hold the same strings as HomeWorkExtras.TEACHER_EXTRA_KEY and
 * HomeWorkExtras.STATUS_EXTRA_KEY.
 */
const val HOME_WORK_TEACHER = "HOME_WORK_TEACHER"
const val HOME_WORK_STATUS = "HOME_WORK_STATUS"

class HomeWorkFragment3() : BaseFragment() {
    /**
     * Stays null when there are no arguments or the uuid key is absent, and then nothing is
     * loaded, either in onViewCreated or on a refresh event.
     */
    private var homeWorkUuid: String? = null
    /**
     * Picks the loader and, when true, skips the activity's answer and issue callbacks and all
     * feedback patching.
     */
    private var isTeacher: Boolean = false
    /**
     * Compared with "review_completed", and passed to the adapter with !!, so it must be set
     * before the first non-empty list arrives.
     */
    private var homeWorkStatus: String? = null
    /**
     * Replaced by a new instance on every non-empty emission; removeItem and handleFeedBackRefresh
     * edit its list directly and then redraw.
     */
    private var adapter: HomeWorkSubmissionAdapter? = null
    private var binding: HomeWorkDetailFgBinding? = null
    private var viewModel: HomeWorkViewModel2? = null
    private var filePopup: HomeWorkFilePopupWindow? = null
    /**
     * Kept in its own field so that onDestroy can cancel it.
     */
    private var feedBackSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            homeWorkUuid = it.getString(HomeWorkExtras.UUID_EXTRA_KEY)
            homeWorkStatus = it.getString(HomeWorkExtras.STATUS_EXTRA_KEY)
            // Defaults to false when the key is absent, which gives the student behaviour.
            isTeacher = it.getBoolean(HomeWorkExtras.TEACHER_EXTRA_KEY, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Uses the fragment's own layoutInflater rather than the inflater parameter, and passes no
        // container, so the root is not attached here.
        binding = HomeWorkDetailFgBinding.inflate(layoutInflater)
        // Scoped to this fragment, so the view model is not shared with the activity or with
        // sibling fragments.
        viewModel = ViewModelProvider(this).get(HomeWorkViewModel2::class.java)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the feedback listener so that it stops editing the adapter once the fragment is
        // gone.
        feedBackSubscription?.unsubscribe()
        feedBackSubscription = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The initial load; the same role-based choice is repeated in handleListRefresh.
        homeWorkUuid?.let {
            if (isTeacher) {
                viewModel?.loadBundleSubmissions(it)
            } else {
                viewModel?.loadHomeWorkSubmissions(it)
            }
        }

        // 观察数据加载
        loadSubmissions()

        // 监听刷新事件
        observeRefreshEvents()
    }

    private fun observeRefreshEvents() {
        // Unsubscribing before subscribing again keeps at most one listener of each event type
        // when the view is recreated.
        subscription?.unsubscribe()
        subscription = RxBus.getDefault()
            .toObservable(HomeListRefresh::class.java)
            .subscribe { event -> handleListRefresh(event) }

        feedBackSubscription?.unsubscribe()
        feedBackSubscription = RxBus.getDefault()
            .toObservable(HomeFeedBackRefresh::class.java)
            .subscribe { event -> handleFeedBackRefresh(event) }
    }

    private fun handleListRefresh(event: HomeListRefresh) {
        // Only events with refresh set to true reload; any open loading dialog is closed first.
        if (event.refresh) {
            BaseSubscriber.closeCurrentLoadingDialog()
            homeWorkUuid?.let { uuid ->
                if (isTeacher) {
                    viewModel?.loadBundleSubmissions(uuid)
                } else {
                    viewModel?.loadHomeWorkSubmissions(uuid)
                }
            }
        }
    }

    /**
     * For students, an event is matched in one of two ways. If itemId is set, the item whose id
     * equals itemId parsed as an Int receives fbComent as its new comment. Otherwise, if fbId is
     * set, a matching comment id gets its content and attachments updated; failing that, the
     * item's issues are searched for an issue_question with that id. Example: itemId "12" replaces
     * the comment on the item with id 12.
     */
    private fun handleFeedBackRefresh(event: HomeFeedBackRefresh?) {
        if (event != null && !isTeacher) {
            adapter?.list?.forEach { submission ->
                submission?.items?.forEach { item ->
                    if (event.itemId != null) {
                        if (item.id == event.itemId!!.toInt()) {
                            item.comment = event.fbComent
                        }
                    } else if (event.fbId != null) {
                        if (event.fbId == item.comment?.id) {
                            item.comment?.content = event.content
                            item.comment?.attachments = event.attachMents
                        } else if (!item.issues.isNullOrEmpty()) {
                            item.issues?.forEach {
                                if (event.fbId == it.issue_question?.id) {
                                    it.issue_question?.content = event.content
                                    it.issue_question?.attachments = event.attachMents
                                }
                            }
                        }
                    }
                }
            }
            // The whole list is redrawn because the code does not track which rows changed.
            adapter?.notifyDataSetChanged()
        }
    }

    private fun loadSubmissions() {
        // The fragment's view is the lifecycle owner, so this observer lasts as long as the view.
        val data = viewModel?.submissions
        data?.observe(
            viewLifecycleOwner,
            Observer { list -> handleSubmissions(list) })
    }

    /**
     * A null or empty list leaves the previous adapter and the activity state untouched.
     */
    private fun handleSubmissions(list: List<HWSubmission>?) {
        if (!list.isNullOrEmpty()) {
            if (!isTeacher) {
                (context as HomeWorkDetailActivity).setHasAnswer(!list[0].items.isEmpty())
                // On a SassHomeWorkDetailActivity host, item counts from every submission are
                // added to pendingFragmentCount on each emission. Example: submissions with 3 and
                // 2 items add 5 every time the list arrives.
                list.forEach { submission ->
                    if (context is SassHomeWorkDetailActivity) {
                        (context as SassHomeWorkDetailActivity).pendingFragmentCount += submission.items.size
                    }
                }
            }

            if (!isTeacher) {
                // isSubmittingIssues is true only when the first submission with a null
                // submitted_at has items; if there is no unsubmitted submission, it is false.
                if ("review_completed" == homeWorkStatus) {
                    val isSubmittingIssues = list.firstOrNull { it.submitted_at == null }?.let { submission ->
                        !submission.items.isNullOrEmpty()
                    } ?: false

                    (context as HomeWorkDetailActivity).setSubmittingIssues(isSubmittingIssues)
                }
            }

            // A new layout manager and adapter are set on each emission, so earlier scroll and
            // adapter state is dropped.
            binding?.recycleView?.layoutManager = LinearLayoutManager(context)
            adapter = HomeWorkSubmissionAdapter(
                context,
                list,
                isTeacher,
                homeWorkStatus!!,
                object : HomeWorkListener {
                    override fun onAttachmentClick(file: HomeWorkAttachMent) {
                        // A file_type of "other" opens a popup anchored to the list; any other
                        // type is played as voice through the activity.
                        if ("other" == file.file_type) {
                            showFilePopup(file.file_url)
                        } else {
                            (context as HomeWorkDetailActivity).playVoiceUrl(file.file_url)
                        }
                    }

                    override fun answerDetail(answer: HWItem, status: Int?, showResult: Boolean) {
                        (context as HomeWorkDetailActivity).openAnswerDetail(answer, status, showResult)
                    }

                    override fun toPrac(
                        taskTag: String?,
                        question: ReWorkQuestion,
                        showAnswer: Boolean,
                    ) {
                        // Shadowing tasks open shadowing practice with the question's model and
                        // num; showAnswer selects the result screen.
                        if ("ShadowingAnswer" == taskTag) {
                            val bundle = Bundle()
                            bundle.putSerializable(
                                "INTENT_MODEL",
                                question.model,
                            )
                            bundle.putSerializable(
                                "INTENT_NUM",
                                question.num,
                            )
                            if (showAnswer) {
                                AppNavigator.openShadowingPracticeFromResult(context, bundle)
                            } else {
                                AppNavigator.openShadowingPractice(context, bundle)
                            }
                        } else {
                            // Maps the question model to a practice category, so for example
                            // "wfds" becomes "type_listen". A model that is not listed leaves type
                            // null, and null is passed on.
                            var type: String? = null
                            when (question.model) {
                                "retell_lectures", "ptea_respond_situations", "read_alouds", "describe_images", "repeat_sentences", "answer_questions", "respond_situations", "summarize_group_discussions" -> {
                                    type = "type_voice"
                                }

                                "write_emails", "core_swts", "essays", "swts" -> {
                                    type = "type_write"
                                }

                                "fib_rd", "fib_wr", "ro", "r_mcm", "r_mcs" -> {
                                    type = "type_read"
                                }

                                "core_ssts", "hiws", "ssts", "wfds", "l_fib", "l_hcs", "l_mcm", "l_mcs", "l_smw" -> {
                                    type = "type_listen"
                                }
                            }
                            // Built from the question's model, title, num and id, with "all",
                            // "updated_at" and null as fixed values; the title fills two
                            // positions.
                            val questionParam = QuestionIntentParam(
                                type,
                                question.model,
                                "all",
                                question.title,
                                "updated_at",
                                null,
                                question.num,
                                question.id,
                                question.title,
                            )
                            bundle = Bundle()
                            bundle.putSerializable("INTENT_PARAM", questionParam)
                            // This path always sets INTENT_COMPLETE to true.
                            bundle.putSerializable("INTENT_COMPLETE", true)
                            AppNavigator.openQuestionPractice(
                                context,
                                bundle,
                            )
                        }
                    }

                    // The isTeacher parameter shadows the field. The offsets are -47dp, plus -8dp
                    // for non-item rows (null for items), converted to px. deleteType is true only
                    // for a non-item delete made by a student.
                    override fun deleteHomeWork(
                        id: Int,
                        isItem: Boolean,
                        view: View,
                        isTeacher: Boolean,
                    ) {
                        (context as HomeWorkDetailActivity).showDeletePopup(
                            view,
                            DensityUtils.dp2px(context, -47f),
                            if (isItem) null else DensityUtils.dp2px(context, -8f),
                            context.getString(R.string.tv_delete),
                            deleteListType = id,
                            readType = isTeacher,
                            deleteType = !isItem && !isTeacher,
                        )
                    }
                })
            binding?.recycleView?.adapter = adapter
        }
    }

    // 显示文件弹出窗口
    private fun showFilePopup(fileUrl: String) {
        // Each click creates a new popup and overwrites the reference to the previous one.
        filePopup = HomeWorkFilePopupWindow(context, fileUrl)
        filePopup?.showPopup(binding!!.recycleView)
    }

    /**
     * 删除指定的作业项。
     *
     * 该方法根据传入的UUID和类型删除HomeWork项目。先将[HomeWorkDetailActivity]的“已提交其他”标志设置为false。
     * 然后，它会遍历列表中的每个项目，查找与给定UUID匹配的项目。
     * 找到后，根据类型删除相应的“Item”或评论。如果删除了“Item”，则会迭代并删除。
     * 否则，将删除评论，并将其设置为null
     *
     * @param uuid 要删除的项目的UUID。
     * @param isItem 表示要删除的是项还是注释。
     */
    fun removeItem(uuid: Int, isItem: Boolean) {
        (context as HomeWorkDetailActivity).otherSubmitted = false
        // Within one submission the loop stops at the first match, but it goes on to the other
        // submissions, so at most one entry per submission is affected. Removing through the
        // iterator avoids a concurrent-modification error during the loop.
        adapter?.list?.forEach { submission ->
            val iterator = submission?.items?.iterator()
            while (iterator?.hasNext() == true) {
                val myBean = iterator.next()

                if (isItem) {
                    if (uuid == myBean.id) {
                        iterator.remove()
                        break
                    }
                } else {
                    // For comments, only the comment is cleared; the item stays in the list.
                    if (uuid == myBean.comment?.id) {
                        myBean.comment = null
                        break
                    }
                }
            }
        }

        adapter?.notifyDataSetChanged()

        // After a removal, the student's answer state is recomputed from the first submission's
        // items; with no submissions it becomes false.
        if (!isTeacher) {
            val list = adapter?.list
            if (!list.isNullOrEmpty()) {
                val first = list.first()
                (context as HomeWorkDetailActivity).setHasAnswer(!first.items.isEmpty())
            } else {
                (context as HomeWorkDetailActivity).setHasAnswer(false)
            }
        }
    }

    companion object {
        /**
         * Values are stored with putSerializable and read back in onCreate with getString and
         * getBoolean; a String and a Boolean stored this way come back through those getters.
         */
        fun newInstance(
            uuid: String,
            status: String,
            isTeacher: Boolean = false,
        ): HomeWorkFragment3 {
            val args = Bundle().apply {
                putSerializable(HomeWorkExtras.UUID_EXTRA_KEY, uuid)
                putSerializable(HomeWorkExtras.STATUS_EXTRA_KEY, status)
                putSerializable(HomeWorkExtras.TEACHER_EXTRA_KEY, isTeacher)
            }
            val fragment = HomeWorkFragment3()
            fragment.arguments = args
            return fragment
        }
    }
}
