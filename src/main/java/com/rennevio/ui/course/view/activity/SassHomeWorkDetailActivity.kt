/*
 * Shows the detail screen for one homework bundle and drives the actions a student can take on it.
 * onCreate reads the bundle uuid and an optional HomeWorkParam from the intent. It wires the views
 * and registers every HomeWorkViewModel observer before calling loadBundle, so the first load
 * result is caught. bindBundle turns each loaded SassBundle into status text, the homework content
 * with its collapsible attachment list, one HomeWorkFragment4 per tab, and a bottom bar whose text
 * and action depend on the bundle state and on whether a HomeWorkParam is present. Click handlers,
 * dialogs and popups call back into the view model; its results either post HomeWorkEvent on
 * RxBus, show dialogs or finish the screen. RxBus HomeWorkDetailRefresh events clear the tabs and
 * reload the bundle.
 */
package com.rennevio.ui.course.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.rennevio.R
import com.rennevio.databinding.SassHomeWorkDetailAcBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.course.adapter.HomeWorkAttachAdapter2
import com.rennevio.ui.course.entity.HWAnswer
import com.rennevio.ui.course.entity.HWItem
import com.rennevio.ui.course.entity.HomeWorkAttachMent
import com.rennevio.ui.course.entity.HomeWorkDetailRefresh
import com.rennevio.ui.course.entity.HomeWorkEvent
import com.rennevio.ui.course.entity.HomeWorkParam
import com.rennevio.ui.course.entity.ReWorkItem
import com.rennevio.ui.course.entity.SassBundle
import com.rennevio.ui.course.entity.getIcon
import com.rennevio.ui.course.entity.getStatusContent
import com.rennevio.ui.course.entity.getTextColor
import com.rennevio.ui.course.presenter.HomeWorkViewModel
import com.rennevio.ui.course.view.fragment.HomeWorkFragment4
import com.rennevio.ui.practice.adapter.ViewPagerFragmentAdapter
import com.rennevio.ui.practice.entity.Components
import com.rennevio.ui.practice.entity.QuestionIntentParam
import com.rennevio.ui.practice.view.activity.HomeWorkAnswerDetailActivity
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.TextViewUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.HomeWorkFilePopupWindow
import com.rennevio.weight.pupwindow.HomeWorkSelectPopupWindow
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow
import com.rennevio.weight.pupwindow.entity.PointEntity
import com.branelix.rxbus.RxBus
import com.branelix.util.date.DateUtils
import com.google.android.material.appbar.AppBarLayout

import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * Keeps the whole screen state in mutable fields. bindBundle resets most of them on each load, and
 * click handlers and observers read them later.
 */
class SassHomeWorkDetailActivity : BaseActivity() {

    /**
     * Set in onCreate before any other method runs; methods here reach it through ?. or !!, so
     * every view access assumes onCreate has completed.
     */
    private var binding: SassHomeWorkDetailAcBinding? = null
    private var viewModel: HomeWorkViewModel? = null

    private var pagerAdapter: ViewPagerFragmentAdapter? = null
    /**
     * Built by bindBundle in tab-title order, so index i is both the tab index and the ViewPager
     * page. resetTabs empties it before a reload, because bindBundle only appends.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Filled by loadVideoSpeeds with one PointEntity per string in R.array.video_speed.
     */
    private var speedItems: ArrayList<PointEntity>? = null

    private var recordVideoPopup: RecordVideoPopupwindow? = null
    private var selectPopupWindow: HomeWorkSelectPopupWindow? = null
    private var filePopupWindow: HomeWorkFilePopupWindow? = null

    /**
     * currentAnswer and detailNum are written by showAnswerDetail each time an answer is opened.
     */
    private var currentAnswer: HWAnswer? = null
    /**
     * Follows the selected tab or page. The deletePosition and removePosition observers remove
     * items through it.
     */
    private var currentFragment: HomeWorkFragment4? = null
    private var deleteDialog: ToastDialogV2? = null
    private var alertDialog: ToastDialogV2? = null
    private var confirmDialog: ToastDialogV2? = null
    private var reworkDialog: ToastDialogV2? = null
    /**
     * Kept so updateContentCollapse can restore the full text after it has appended "..." in
     * collapsed mode.
     */
    private var contentText: String? = null

    /**
     * Only setIssueMode changes this. When true, onSubmitClicked calls submitBundle before any
     * other check.
     */
    private var isIssueMode = false
    /**
     * Set by bindBundle for the pending_review, pending_rework_review and pending_issue_reply
     * states, where the bottom button calls revokeBundle.
     */
    private var isPendingReview = false
    /**
     * Read by the refresh subscription: a refresh=false event reloads only while the bundle is
     * empty.
     */
    private var isEmptyBundle = false
    private var isContentCollapsed = true
    /**
     * Gates onSubmitClicked entirely. It is false for under_review and for an empty bundle opened
     * without a HomeWorkParam.
     */
    private var canSubmit = true
    /**
     * When true, onAddHomeWorkClicked shows a toast instead of opening the select screen.
     * bindBundle clears it on each load, and setHasOtherHomework sets it.
     */
    private var haveAddHomeWork = false
    /**
     * Set by a refresh-with-submit event and consumed by the next bindBundle, which then calls
     * prepareSubmit once.
     */
    private var isRef = false
    /**
     * Cleared by bindBundle and set through setHasHomeworkContent. Without it, a normal submit
     * only shows the empty-content toast.
     */
    private var hasHomeworkContent = false

    /**
     * The add and submit buttons share this timestamp, so the 1000 ms debounce covers both. A tap
     * on either blocks the other for a second.
     */
    private var lastClickTime: Long = 0L
    /**
     * Measured after layout in bindBundle. Together with attachmentCount, it decides whether the
     * expand/collapse toggle appears.
     */
    private var contentLineCount = 0
    private var attachmentCount = 0
    /**
     * Count of remaining items kept by other code through the public setter. The deletePosition
     * observer reloads when it is 1 and decrements it otherwise.
     */
    internal var pendingFragmentCount = 0
    private var detailNum: Int? = null

    /**
     * Present only when the screen is opened to add work into this bundle. It switches the bottom
     * bar into add/back mode and makes submit call submitWork.
     */
    private var homeWorkParam: HomeWorkParam? = null
    internal var homeWorkUuid: String? = null

    fun setHasOtherHomework(value: Boolean) {
        haveAddHomeWork = value
    }

    fun setHasHomeworkContent(value: Boolean) {
        hasHomeworkContent = value
    }

    fun setPendingFragmentCount(count: Int) {
        pendingFragmentCount = count
    }

    fun setHomeWorkUuid(uuid: String?) {
        homeWorkUuid = uuid
    }

    /**
     * Setting false stops the next onPause from pausing the video popup. onResume sets it back to
     * true, so the effect lasts for only one pause.
     */
    fun setRecordPauseEnabled(value: Boolean) {
        isRecordPauseEnabled = value
    }

    fun isHasOtherHomework(): Boolean = haveAddHomeWork

    fun isHasHomeworkContent(): Boolean = hasHomeworkContent

    fun getPendingFragmentCount(): Int = pendingFragmentCount

    fun getHomeWorkUuid(): String? = homeWorkUuid

    fun isRecordPauseEnabled(): Boolean = isRecordPauseEnabled

    /**
     * Declared after the accessors above, but it is a plain property initialized to true at
     * construction, before any of them can run.
     */
    private var isRecordPauseEnabled = true

    /**
     * The intent is read first because bindViews builds the title from homeWorkUuid, and observers
     * are registered before loadBundle so the result is not missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast to HomeWorkParam? yields null when the extra is absent, which leaves the
        // screen in its normal, non-add mode.
        homeWorkParam = intent?.getSerializableExtra("HOME_WORK_PARAMS") as HomeWorkParam?
        homeWorkUuid = intent?.getStringExtra("HOME_WORK_UUID")
        binding = SassHomeWorkDetailAcBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(HomeWorkViewModel::class.java)
        setContentView(binding!!.root)
        bindViews()
        observeViewModel()
        loadVideoSpeeds()
        subscribeRefresh()
        // Without a uuid nothing is loaded, and the screen keeps its layout defaults.
        homeWorkUuid?.let { viewModel?.loadBundle(it) }
    }

    @SuppressLint("SetTextI18n")
    private fun bindViews() {
        applyTopInsetListener(binding?.includedBar?.leftLayout, true)
        applyBottomPadding(binding?.linearLayout)
        // The toolbar and label36 both show the title string followed by homeWorkUuid.
        binding?.includedBar?.actionText?.text =
            getString(R.string.tv_home_work_d_title) + homeWorkUuid
        binding?.label36?.text = getString(R.string.tv_home_work_d_title) + homeWorkUuid
        binding?.includedBar?.leftRelative?.setOnClickListener { appManager.finishActivity(this) }
        binding?.textSecond?.setOnClickListener { onAddHomeWorkClicked() }
        binding?.textFirst?.setOnClickListener { onSubmitClicked() }
        binding?.includedBar?.rightRelative?.setOnClickListener { onDeleteAllClicked(it) }
        // The divider is made visible while the select popup is open; tapping it closes the popup
        // and hides the divider again.
        binding?.divider?.setOnClickListener { onSelectPopupCloseClicked() }
        binding?.label29?.setOnClickListener { onToggleContentClicked() }
    }

    private fun observeViewModel() {
        // On a successful add, the comment and select-homework screens are closed along with this
        // one, so the user leaves the whole add flow at once.
        viewModel?.homeWorkAdd?.observe(this) { homeWork ->
            if (homeWork != null) {
                toastUtils?.shortToast(context.getString(R.string.tv_sass_add_home_work_success))
                appManager?.finishActivity(SassHomeWorkCommentActivity::class.java)
                appManager?.finishActivity(SassSelectHomeWorkActivity::class.java)
                appManager?.finishActivity(this)
            }
        }
        // A null bundle closes the screen instead of binding empty data.
        viewModel?.sassBundle?.observe(this) { bundle ->
            if (bundle == null) {
                appManager?.finishActivity(this)
                return@observe
            }
            bindBundle(bundle)
        }
        // Only a non-empty list changes the rework section; an empty or null result leaves it as
        // it was.
        viewModel?.reworkItems?.observe(this) { items ->
            if (!items.isNullOrEmpty()) {
                showReworkItems(items)
            }
        }
        // A true result only asks for confirmation. The dialog's main button is what actually
        // calls submitBundle.
        viewModel?.allowSubmitResult?.observe(this) { value ->
            if (value == true) {
                showAllowSubmitDialog()
            }
        }
        // changeResult, updateResult and finishResult all post HomeWorkEvent(true) on RxBus for
        // other subscribers. Only finishResult also closes this screen.
        viewModel?.changeResult?.observe(this) { value ->
            if (value == true) {
                RxBus.getDefault().post(HomeWorkEvent(true))
            }
        }
        viewModel?.updateResult?.observe(this) { value ->
            if (value == true) {
                RxBus.getDefault().post(HomeWorkEvent(true))
            }
        }
        // Two known base errors map to fixed dialogs. Any other non-empty message is shown as is,
        // centered when shorter than 10 characters and start-aligned otherwise. For example, a
        // 9-character message stays centered, while a 10-character one is left-aligned.
        viewModel?.homeWorkError?.observe(this) { error ->
            if (error == null) return@observe
            var gravity = Gravity.CENTER
            if ("base" == error.attribute && "rework_item_not_submitted" == error.error) {
                showAlertDialog(context.getString(R.string.tv_sass_submit_notice_1), gravity)
            } else if ("base" == error.attribute && "partial_rework_items_submitted" == error.error) {
                // partial_rework_items_submitted lets the user choose between adding more and
                // submitting anyway; see showReworkNoticeDialog.
                showReworkNoticeDialog()
            } else if (!TextUtils.isEmpty(error.message)) {
                // Long messages read better left-aligned
                if (error.message.length >= 10) {
                    gravity = Gravity.START
                }
                showAlertDialog(error.message, gravity)
            }
        }
        viewModel?.finishResult?.observe(this) { value ->
            if (value == true) {
                RxBus.getDefault().post(HomeWorkEvent(true))
                appManager.finishActivity(this)
            }
        }
        // With pendingFragmentCount 3, a delete at pos 2 lowers the count to 2 and removes item 2
        // from the current fragment. With a count of 1, the tabs are rebuilt from a fresh load
        // instead of removing locally.
        viewModel?.deletePosition?.observe(this) { pos ->
            if (pos == null) return@observe
            // The last remaining item was removed: reload the whole bundle
            if (pendingFragmentCount == 1) {
                if (homeWorkUuid != null) {
                    // resetTabs must run before loadBundle, because bindBundle appends new
                    // fragments to the list.
                    resetTabs()
                    viewModel?.loadBundle(homeWorkUuid!!)
                }
            } else {
                pendingFragmentCount--
                currentFragment?.removeHomeWorkItem(pos, true)
            }
        }
        // Removes the item from the current fragment without touching pendingFragmentCount.
        viewModel?.removePosition?.observe(this) { pos ->
            if (pos == null) return@observe
            currentFragment?.removeHomeWorkItem(pos, false)
        }
    }

    /**
     * Ignores taps less than 1000 ms after the last add or submit tap. In add mode (homeWorkParam
     * set) this button reads as back and just closes the screen.
     */
    private fun onAddHomeWorkClicked() {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < 1000) return
        lastClickTime = now
        if (homeWorkParam == null) {
            if (haveAddHomeWork) {
                toastUtils.shortToast(context.getString(R.string.tv_home_work_other_only_one))
                return
            }
            // A fresh Bundle carries type 3 and this bundle's uuid to the select-homework screen.
            savedBundle = Bundle()
            savedBundle.putSerializable("HOME_WORK_TYPE", 3)
            savedBundle.putSerializable("HOME_WORK_UUID", homeWorkUuid)
            AppNavigator.openSelectHomeWork(context, savedBundle)
        } else {
            appManager?.finishActivity(this)
        }
    }

    /**
     * Debounced like the add button, and a no-op while canSubmit is false.
     */
    private fun onSubmitClicked() {
        if (!canSubmit || System.currentTimeMillis() - lastClickTime < 1000) return
        lastClickTime = System.currentTimeMillis()
        if (homeWorkParam != null) {
            // The param is stamped with this bundle's uuid before submitWork, so the work is added
            // to this bundle.
            homeWorkParam?.bundle_uuid = homeWorkUuid
            viewModel?.submitWork(homeWorkParam!!)
        } else if (homeWorkUuid != null) {
            // The checks run in this order. Issue mode wins over pending review, which wins over
            // the empty-content check. Only an ordinary bundle with content reaches prepareSubmit.
            if (isIssueMode) {
                viewModel?.submitBundle(homeWorkUuid!!)
            } else if (isPendingReview) {
                viewModel?.revokeBundle(homeWorkUuid!!)
            } else if (!hasHomeworkContent) {
                toastUtils.shortToast(context.getString(R.string.tv_home_work_null_msg))
            } else {
                viewModel?.prepareSubmit(homeWorkUuid!!)
            }
        }
    }

    /**
     * The popup offset is -138 dp in English and -55 dp otherwise, converted to pixels. Only the
     * uuid is passed, so a confirmed delete calls deleteBundle.
     */
    private fun onDeleteAllClicked(view: View) {
        showSelectPopup(
            view,
            DensityUtils.dp2px(context, if (isEnglish) -138.0f else -55.0f),
            DensityUtils.dp2px(context, -8.0f),
            context.getString(R.string.tv_home_work_delete_all),
            homeWorkUuid,
        )
    }

    private fun onSelectPopupCloseClicked() {
        binding?.divider?.visibility = View.GONE
        selectPopupWindow?.dismiss()
    }

    private fun onToggleContentClicked() {
        // The flag is flipped first, because updateContentCollapse and updateToggleLabel both read
        // it.
        isContentCollapsed = !isContentCollapsed
        updateContentCollapse()
    }

    private fun showReworkItems(items: List<ReWorkItem>) {
        binding?.constraintFourth?.visibility = View.VISIBLE
        // The grid is cleared before inflating, so repeated loads replace the items instead of
        // adding to them.
        binding?.gridLayout?.removeAllViews()
        for (item in items) {
            val view = LayoutInflater.from(context).inflate(R.layout.tv_home_work_rework, null)
            val typeLabel = view.findViewById<TextView>(R.id.tv_ques)
            // For example, short_name "RA", num 5 and a demonstration shadowing answer give "RA #5
            // " followed by the read-example string. A non-shadowing item gives just "RA #5 ".
            val title =
                item.question.short_name + " #" + item.question.num + " " + (if ("ShadowingAnswer" == item.answer_type) {
                    if ("demonstration" == item.answer?.answer_type) context.getString(R.string.tv_read_example) else context.getString(
                        R.string.tv_shdawing
                    )
                } else "")
            typeLabel.text = title
            typeLabel.setOnClickListener {
                val model = item.question.model
                // Shadowing items write model, num and uuid into the existing savedBundle without
                // replacing it. A demonstration answer then opens the demo screen; any other
                // answer opens the plain shadowing screen.
                if ("ShadowingAnswer" == item.answer_type) {
                    savedBundle.putSerializable("INTENT_MODEL", item.question.model)
                    savedBundle.putSerializable("INTENT_NUM", item.question.num)
                    savedBundle.putSerializable("HOME_WORK_UUID", homeWorkUuid)
                    if ("demonstration" == item.answer?.answer_type) {
                        AppNavigator.openShadowingDemo(context, savedBundle)
                    } else {
                        AppNavigator.openShadowing(context, savedBundle)
                    }
                    return@setOnClickListener
                }
                // Maps the question model to a category string. For example, "wfds" gives
                // "type_listen" and "essays" gives "type_write"; any model not listed gives null.
                val questionType = when (model) {
                    "read_alouds", "repeat_sentences", "retell_lectures", "respond_situations", "describe_images", "answer_questions",
                    "ptea_respond_situations",
                    "summarize_group_discussions",
                    -> "type_voice"
                    "l_hcs", "l_smw", "l_mcm", "l_mcs", "l_fib", "wfds", "hiws", "ssts", "core_ssts" -> "type_listen"
                    "ro", "fib_wr", "fib_rd", "r_mcs", "r_mcm" -> "type_read"
                    "write_emails", "core_swts", "essays", "swts" -> "type_write"
                    else -> null
                }
                val intentParam = QuestionIntentParam(questionType, item.question.model, "all", item.question.title, "updated_at", null, item.question.num, item.question.id, item.question.title)
                // A fresh Bundle is used here, so only the uuid, the intent param and the complete
                // flag reach the question detail screen.
                savedBundle = Bundle()
                savedBundle.putSerializable("HOME_WORK_UUID", homeWorkUuid)
                savedBundle.putSerializable("INTENT_PARAM", intentParam)
                savedBundle.putSerializable("INTENT_COMPLETE", true)
                AppNavigator.openQuestionDetail(context, savedBundle)
            }
            binding?.gridLayout?.addView(view)
        }
    }

    /**
     * Runs on every bundle load. It first clears the per-bundle counters and flags, then binds the
     * fields, picks the bottom bar and tabs, and finally handles a pending submit.
     */
    @SuppressLint("SetTextI18n")
    private fun bindBundle(bundle: SassBundle) {
        val viewBinding = binding
        if (viewBinding != null) {
            pendingFragmentCount = 0
            haveAddHomeWork = false
            hasHomeworkContent = false
            // The bundle timestamps are in seconds and are multiplied by 1000 for DateUtils. A
            // null timestamp shows "-".
            viewBinding.label25.text = bundle.first_submitted_at?.let {
                DateUtils.timeStampToDateStr(it * 1000, DateUtils.FORMAT_C_ZN)
            } ?: "-"
            viewBinding.label27.text = bundle.last_submitted_at?.let {
                DateUtils.timeStampToDateStr(it * 1000, DateUtils.FORMAT_C_ZN)
            } ?: "-"
            viewBinding.label23.text = bundle.last_reviewed_at?.let {
                DateUtils.timeStampToDateStr(it * 1000, DateUtils.FORMAT_C_ZN)
            } ?: "-"
            viewBinding.label32.text = bundle.last_reviewer_nickname ?: "-"
            viewBinding.label31.text = getStatusContent(context, bundle.state)
            viewBinding.label31.setTextColor(context.getColor(getTextColor(bundle.state)))
            viewBinding.label31.setCompoundDrawablesWithIntrinsicBounds(getIcon(bundle.state), 0, 0, 0)
            val submittedCount = bundle.submitted_count
            // A null count and a count of 0 both display "-".
            if (submittedCount != null && submittedCount > 0) {
                viewBinding.label19.text = submittedCount.toString()
            } else {
                viewBinding.label19.text = "-"
            }
            // Hidden by default. Only pending_submission with no homework shows the edit icon
            // again below.
            viewBinding.includedBar.rightIcon.visibility = View.GONE
            viewBinding.label15.text = bundle.classroom?.name ?: "-"

            val homework = bundle.homework
            // Homework details replace the label30 placeholder; without homework, the placeholder
            // shows and the detail block hides.
            if (homework != null) {
                viewBinding.label30.visibility = View.GONE
                viewBinding.constraintSixth.visibility = View.VISIBLE
                viewBinding.label34.text = homework.title
                viewBinding.label13.text = homework.classroom?.name ?: "-"
                viewBinding.label21.text = DateUtils.timeStampToDateStr(
                    homework.deadline * 1000,
                    DateUtils.FORMAT_LONG_YYYY_MM__DD_HH_MM
                )
                viewBinding.label11.text = homework.assigner.name
                val attachments = homework.attachments
                if (!attachments.isNullOrEmpty()) {
                    viewBinding.recycleView.visibility = View.VISIBLE
                    viewBinding.recycleView.layoutManager = LinearLayoutManager(context)
                    viewBinding.recycleView.adapter = HomeWorkAttachAdapter2(
                        context,
                        attachments,
                        object : HomeWorkAttachAdapter2.AttachListener {
                            override fun onAttachClick(file: HomeWorkAttachMent) {
                                // Attachments of type "other" open in the file popup; every other
                                // type opens in the video popup.
                                if ("other" == file.file_type) {
                                    showFilePopup(file.file_url)
                                    return
                                }
                                showVideoPopup(file.file_url)
                            }
                        })
                } else {
                    viewBinding.recycleView.visibility = View.GONE
                }
                // Zero when there are no attachments, which keeps the toggle off as long as the
                // text is short.
                attachmentCount = attachments?.size ?: 0
                contentText = homework.content
                viewBinding.label17.text = contentText
                // Line count is only known once the text has been laid out
                viewBinding.label17.post {
                    // Runs after the TextView is laid out, so the line count reflects its real
                    // width. The collapse state is then applied with that count.
                    contentLineCount = TextViewUtils.getLineCount(contentText, viewBinding.label17)
                    updateContentCollapse()
                }
            } else {
                viewBinding.constraintSixth.visibility = View.GONE
                viewBinding.label30.visibility = View.VISIBLE
            }

            // Baseline before the state switch: bar hidden, second button hidden, not pending
            // review, submit allowed. Each state then turns on only what it needs.
            viewBinding.linearLayout.visibility = View.GONE
            viewBinding.textSecond.visibility = View.GONE
            isPendingReview = false
            canSubmit = true
            val tabTitles: Array<String>
            val currentTab: Int
            // Each state picks the bottom button text and style, the tab array and the initial
            // tab. isPendingReview makes the button call revokeBundle, and canSubmit=false leaves
            // the button inert. States not listed show no bottom bar.
            when (bundle.state) {
                "rework_required" -> {
                    viewBinding.linearLayout.visibility = View.VISIBLE
                    viewBinding.textFirst.text = context.getString(R.string.tv_home_work_submit)
                    viewBinding.textFirst.setBackgroundResource(R.drawable.bg_green_circle_120)
                    // Only this state asks for rework items; the result reaches showReworkItems
                    // through the reworkItems observer.
                    homeWorkUuid?.let { viewModel?.loadReworkItems(it) }
                    tabTitles = context.resources.getStringArray(R.array.home_work)
                    currentTab = 0
                }
                "pending_submission" -> {
                    viewBinding.linearLayout.visibility = View.VISIBLE
                    viewBinding.textSecond.visibility = View.VISIBLE
                    viewBinding.textFirst.text = context.getString(R.string.tv_home_work_submit)
                    viewBinding.textFirst.setBackgroundResource(R.drawable.bg_green_circle_120)
                    if (bundle.homework == null) {
                        viewBinding.includedBar.rightIcon.visibility = View.VISIBLE
                        viewBinding.includedBar.rightIcon.setImageResource(R.drawable.ic_home_work_eidt)
                    }
                    tabTitles = context.resources.getStringArray(R.array.home_work_single)
                    currentTab = 0
                }
                "under_review" -> {
                    viewBinding.linearLayout.visibility = View.VISIBLE
                    viewBinding.textFirst.text = context.getString(R.string.tv_home_work_cancel)
                    canSubmit = false
                    viewBinding.textFirst.setBackgroundResource(R.drawable.btn_bg_gray_circle_100)
                    tabTitles = context.resources.getStringArray(R.array.home_work_single)
                    currentTab = 0
                }
                "cancelled" -> {
                    // A cancelled bundle gets no bottom bar and opens on tab index 1.
                    tabTitles = context.resources.getStringArray(R.array.home_work)
                    currentTab = 1
                }
                "pending_rework_review", "pending_issue_reply" -> {
                    viewBinding.linearLayout.visibility = View.VISIBLE
                    viewBinding.textFirst.text = context.getString(R.string.tv_home_work_cancel)
                    isPendingReview = true
                    viewBinding.textFirst.setBackgroundResource(R.drawable.tv_bg_red_circle_50)
                    tabTitles = context.resources.getStringArray(R.array.home_work)
                    currentTab = 1
                }
                "pending_review" -> {
                    viewBinding.linearLayout.visibility = View.VISIBLE
                    viewBinding.textFirst.text = context.getString(R.string.tv_home_work_cancel)
                    isPendingReview = true
                    viewBinding.textFirst.setBackgroundResource(R.drawable.tv_bg_red_circle_50)
                    tabTitles = context.resources.getStringArray(R.array.home_work_single)
                    currentTab = 0
                }
                else -> {
                    tabTitles = context.resources.getStringArray(R.array.home_work)
                    currentTab = 0
                }
            }

            // Add mode overrides whatever the state chose. The first button adds into this bundle,
            // the second becomes back, and submit is always allowed.
            if (homeWorkParam != null) {
                canSubmit = true
                viewBinding.includedBar.rightIcon.visibility = View.GONE
                viewBinding.linearLayout.visibility = View.VISIBLE
                viewBinding.textSecond.visibility = View.VISIBLE
                viewBinding.textFirst.text = context.getString(R.string.tv_add_home_work_in_this)
                viewBinding.textFirst.setBackgroundResource(R.drawable.bg_green_circle_120)
                viewBinding.textSecond.text = context.getString(R.string.tv_sass_back)
                viewBinding.textSecond.setTextColor(context.getColor(R.color.color_gray_11_nodark))
                viewBinding.textSecond.setBackgroundResource(R.drawable.bg_cccc_circle_100_null)
            }

            if (bundle.empty_bundle) {
                isEmptyBundle = true
                // An empty bundle can still receive work in add mode. Otherwise the submit button
                // is disabled and greyed.
                canSubmit = homeWorkParam != null
                showEmptyBundle()
                if (homeWorkParam == null) {
                    viewBinding.textFirst.setBackgroundResource(R.drawable.btn_bg_gray_circle_100)
                }
            } else {
                isEmptyBundle = false
                viewBinding.tabLayout.visibility = View.VISIBLE
                viewBinding.viewPager.visibility = View.VISIBLE
                viewBinding.constraintThird.visibility = View.GONE
                // Only titles equal to the teacher or student strings create a fragment; the
                // teacher one is built with true as its third argument. fragments[currentTab]
                // below needs at least currentTab + 1 matching titles.
                for (tabTitle in tabTitles) {
                    if (tabTitle == getString(R.string.tv_home_work_teacher)) {
                        fragments.add(HomeWorkFragment4.newInstance(homeWorkUuid!!, bundle.state, true))
                    } else if (tabTitle == getString(R.string.tv_home_work_student)) {
                        fragments.add(HomeWorkFragment4.newInstance(homeWorkUuid!!, bundle.state))
                    }
                }
                currentFragment = fragments[currentTab] as HomeWorkFragment4
                // Both the tab bar and the pager update currentFragment, so tapping a tab or
                // swiping keeps it in step with the page shown.
                viewBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabReselect(position: Int) {}

                    override fun onTabSelect(position: Int) {
                        currentFragment = fragments[position] as HomeWorkFragment4
                    }
                })
                viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(position: Int) {
                        currentFragment = fragments[position] as HomeWorkFragment4
                    }
                })
                viewBinding.constraintFirst.minimumHeight = DensityUtils.dp2px(context, 48.0f)
                // Keeping every page offscreen-alive means currentFragment stays a live fragment
                // when it is switched.
                viewBinding.viewPager.offscreenPageLimit = tabTitles.size
                val adapter = ViewPagerFragmentAdapter(supportFragmentManager, fragments, tabTitles)
                pagerAdapter = adapter
                viewBinding.viewPager.adapter = adapter
                viewBinding.tabLayout.setViewPager(viewBinding.viewPager)
                // Selects tab 0 or 1 as chosen by the state, after the tab layout has been bound
                // to the pager.
                viewBinding.tabLayout.setCurrentTab(currentTab)
                viewBinding.tabLayout.notifyDataSetChanged()
            }
        }
        // A refresh requested together with a submit: submit once the bundle is loaded
        if (isRef) {
            val uuid = homeWorkUuid
            if (uuid != null) {
                // isRef is cleared before prepareSubmit, so later loads do not submit again.
                isRef = false
                viewModel?.prepareSubmit(uuid)
            }
        }
        fixAppBarDrag()
    }

    /**
     * When true, shows the bar with the submit-issues text and routes the submit button to
     * submitBundle. False hides the whole bottom bar but does not restore the state-based button
     * text.
     */
    fun setIssueMode(issueMode: Boolean) {
        if (issueMode) {
            isIssueMode = true
            binding?.linearLayout?.visibility = View.VISIBLE
            binding?.textFirst?.text = context.getString(R.string.tv_submit_issues)
            binding?.textFirst?.setBackgroundResource(R.drawable.bg_green_circle_120)
        } else {
            isIssueMode = false
            binding?.linearLayout?.visibility = View.GONE
        }
    }

    private fun showFilePopup(url: String) {
        val homeWorkFilePopup = HomeWorkFilePopupWindow(context, url)
        filePopupWindow = homeWorkFilePopup
        // The file popup is anchored on the attachment list.
        homeWorkFilePopup.showPopup(binding!!.recycleView)
    }

    fun showVideoPopup(url: String) {
        // Any earlier video popup is dismissed first, so at most one is referenced at a time.
        // Exceptions while building or showing the popup are printed, and the screen goes on.
        recordVideoPopup?.dismiss()
        recordVideoPopup = null
        try {
            val popupWindow = RecordVideoPopupwindow(context, url, RecordVideoPopupwindow.PUP_TYPE_REDIO, object : RecordVideoPopupwindow.BtnClickListener {
                override fun shoiceSpeed() {}

                override fun confim(type: Int, path: String?, time: Long) {}

                override fun finishRecord(finishType: Boolean) {}

                override fun cancel() {}

                override fun showDetail(components: Components) {}
            }, false)
            recordVideoPopup = popupWindow
            popupWindow.showPup(binding?.label31)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Remembers the answer and num, then opens either the homework answer detail or the generic
     * answer detail.
     */
    fun showAnswerDetail(hwItem: HWItem, num: Int?, homeWork: Boolean = false) {
        val answer = hwItem.answer
        currentAnswer = answer
        detailNum = num
        // If answer is null, model_class is null and the else branch gives TOP_SPEAKING. Both
        // branches give a non-empty topic.
        val topic = answer?.model_class.let {
            when (it) {
                "essays", "swts", "write_emails", "core_swts", "ssts", "core_ssts" -> "TOP_WRITING"
                else -> "TOP_SPEAKING"
            }
        }
        // Since the topic is never empty, this returns only when the answer or its id is null. For
        // example, an answer without an id opens nothing.
        if (TextUtils.isEmpty(topic) || TextUtils.isEmpty(answer?.id?.toString())) return
        savedBundle = Bundle()
        savedBundle.putSerializable("DETAIL_NUM", num)
        savedBundle.putSerializable("DETAIL_ANSWER_ID", answer?.id)
        savedBundle.putSerializable("DETAIL_QUESTION_TYPE", topic)
        // Only speaking answers opened with homework=true go to the homework screen, carrying the
        // uuid and the whole HWItem. Writing answers always use the generic screen.
        if (homeWork && "TOP_SPEAKING" == topic) {
            savedBundle.putSerializable("HOME_WORK_IS_SASS", true)
            savedBundle.putSerializable("HOME_WORK_UUID", homeWorkUuid)
            savedBundle.putSerializable(HomeWorkAnswerDetailActivity.hwItemKey, hwItem)
            AppNavigator.openHomeWorkAnswerDetail(context, savedBundle)
        } else {
            AppNavigator.openAnswerDetail(context, savedBundle)
        }
    }

    /**
     * bundleUuid takes precedence over num. Within the num path isProgress wins over isReport, and
     * otherwise the item is deleted by position. The num path requires homeWorkUuid to be
     * non-null.
     */
    private fun showDeleteDialog(bundleUuid: String? = null, num: Int? = null, isReport: Boolean = false, isProgress: Boolean = false) {
        // A new dialog is built on each call. Its confirm button dismisses it and then calls
        // exactly one view model delete, following the precedence in the KDoc.
        deleteDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(context.getString(R.string.tv_alert))
            .setMessage(context.getString(R.string.tv_home_work_sure_delete))
            .setMainBtnText(context.getString(R.string.tv_sure_null))
            .setSecondaryBtnText(context.getString(R.string.tv_cancel_null))
            .setMainClickListener {
                if (deleteDialog!!.isShowing) {
                    deleteDialog!!.dismiss()
                }
                if (bundleUuid != null) {
                    viewModel?.deleteBundle(bundleUuid)
                } else if (num != null) {
                    if (isProgress) {
                        viewModel?.deleteItem(homeWorkUuid!!, num)
                    } else if (isReport) {
                        viewModel?.deleteIssue(homeWorkUuid!!, num)
                    } else {
                        viewModel?.deleteFeedback(homeWorkUuid!!, num)
                    }
                }
            }
            .setSecondaryClickListener {
                if (deleteDialog?.isShowing!!) {
                    deleteDialog?.dismiss()
                }
            }.create()
        // Shown only if it is not already on screen.
        if (deleteDialog != null && !deleteDialog!!.isShowing) {
            deleteDialog?.show()
        }
    }

    /**
     * Single-button notice built with the given gravity. It is skipped while the activity is
     * finishing, to avoid showing a dialog on a closing window.
     */
    private fun showAlertDialog(message: String, gravity: Int) {
        alertDialog = ToastDialogV2.Builder()
            .setContext(this)
            .setBtnStatus(ToastDialogV2.TOAST_SINGLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_alert))
            .setMessage(message)
            .setGravity(gravity)
            .setMainBtnText(getString(R.string.tv_close_null))
            .setMainColor(context.resources.getColor(R.color.color_gray_11_nodark))
            .setContentLineSpace(1.2f)
            .setMainClickListener {
                if (alertDialog != null && alertDialog!!.isShowing) {
                    alertDialog?.dismiss()
                }
            }
            .create()
        if (!isFinishing) {
            alertDialog?.show()
        }
    }

    /**
     * The uuid, queId, isReport and isProgress arguments are passed unchanged to showDeleteDialog
     * when the user picks delete, with queId becoming num.
     */
    fun showSelectPopup(view: View, yoff: Int, pianyiY: Int? = null, content: String, uuid: String? = null, queId: Int? = null, isReport: Boolean = false, isProgress: Boolean = false) {
        binding?.divider?.visibility = View.VISIBLE
        val popupWindow = HomeWorkSelectPopupWindow(context, view, yoff, pianyiY, content, object : HomeWorkSelectPopupWindow.DeleteListener {
            override fun delete() {
                binding?.divider?.visibility = View.GONE
                selectPopupWindow?.dismiss()
                showDeleteDialog(uuid, queId, isReport, isProgress)
            }
        })
        popupWindow.show()
        // Stored after show, so the back key and the divider tap can dismiss this instance.
        selectPopupWindow = popupWindow
    }

    /**
     * Confirms a submission: the main button submits this bundle, and the secondary button only
     * dismisses.
     */
    private fun showAllowSubmitDialog() {
        confirmDialog = ToastDialogV2.Builder()
            .setContext(this)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_alert))
            .setMessage(getString(R.string.tv_homework_allow_sub))
            .setGravity(Gravity.START)
            .setMainBtnText(getString(R.string.tv_commit))
            .setSecondaryBtnText(getString(R.string.tv_cancel_null))
            .setContentLineSpace(1.5f)
            .setMainClickListener {
                if (confirmDialog != null && confirmDialog!!.isShowing) {
                    confirmDialog?.dismiss()
                }
                homeWorkUuid?.let { viewModel?.submitBundle(it) }
            }
            .setSecondaryClickListener {
                if (confirmDialog != null && confirmDialog!!.isShowing) {
                    confirmDialog?.dismiss()
                }
            }.create()

        if (!isFinishing) {
            confirmDialog?.show()
        }
    }

    /**
     * With 3 lines or fewer and 3 attachments or fewer, everything is shown and the toggle is
     * disabled. Otherwise collapsed mode limits the text to 3 lines and hides the attachment list.
     * For example, 5 lines collapse to 3 with an ellipsis.
     */
    private fun updateContentCollapse() {
        if (binding == null) return
        if (contentLineCount <= 3 && attachmentCount <= 3) {
            binding!!.label17.maxLines = Int.MAX_VALUE
            // INVISIBLE rather than GONE keeps the toggle's space in the layout.
            binding!!.label29.visibility = View.INVISIBLE
            binding!!.label29.text = ""
            binding!!.label29.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding!!.label29.isEnabled = false
            return
        }
        if (isContentCollapsed) {
            // When the text fits in 3 lines but the toggle shows because of more than 3
            // attachments, ellipsize adds nothing, so "..." is appended. For example, 2 lines with
            // 4 attachments show the text plus "...".
            binding!!.label17.text = if (contentLineCount > 3) contentText else contentText + "..."
            binding!!.label17.maxLines = 3
            binding!!.label17.ellipsize = TextUtils.TruncateAt.END
            binding!!.recycleView.visibility = View.GONE
        } else {
            binding!!.label17.text = contentText
            binding!!.label17.maxLines = Int.MAX_VALUE
            binding!!.recycleView.visibility = View.VISIBLE
        }
        binding!!.label29.visibility = View.VISIBLE
        binding!!.label29.isEnabled = true
        updateToggleLabel()
    }

    /**
     * Shows the open text with a down arrow while collapsed, and the hide text with an up arrow
     * while expanded.
     */
    private fun updateToggleLabel() {
        if (binding == null) return
        if (isContentCollapsed) {
            binding!!.label29.text = context.getString(R.string.tv_sass_open)
            binding!!.label29.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_frame_work_down, 0)
        } else {
            binding!!.label29.text = context.getString(R.string.tv_sass_hide)
            binding!!.label29.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_frame_work_up, 0)
        }
    }

    /**
     * Swaps the tabs and pager for the add-homework illustrations in the current language. The
     * header's minimum height drops from 48 dp to 0.
     */
    private fun showEmptyBundle() {
        val viewBinding = binding ?: return
        viewBinding.imageFirst.setImageResource(if (isEnglish) R.mipmap.bg_add_homework_en_1 else R.mipmap.bg_add_homework_cn_1)
        viewBinding.imageSecond.setImageResource(if (isEnglish) R.mipmap.bg_add_homework_en_4 else R.mipmap.bg_add_homework_cn_4)
        viewBinding.tabLayout.visibility = View.GONE
        viewBinding.viewPager.visibility = View.GONE
        viewBinding.constraintThird.visibility = View.VISIBLE
        viewBinding.constraintFirst.minimumHeight = 0
    }

    override fun onDestroy() {
        // A video popup still showing is dismissed before the activity is destroyed.
        if (recordVideoPopup != null && recordVideoPopup!!.isShow()) {
            recordVideoPopup?.dismiss()
            recordVideoPopup = null
        }
        super.onDestroy()
    }

    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        // Back first closes the select popup, then the video popup. In those cases super.onKeyDown
        // is not called, so the press only closes the popup.
        if (i == KeyEvent.KEYCODE_BACK) {
            if (selectPopupWindow != null && selectPopupWindow!!.isShowing()) {
                selectPopupWindow!!.dismiss()
                binding?.divider?.visibility = View.GONE
                selectPopupWindow = null
                return false
            }
            if (recordVideoPopup != null && recordVideoPopup!!.isShow()) {
                recordVideoPopup!!.dismiss()
                recordVideoPopup = null
                return false
            }
        }
        return super.onKeyDown(i, keyEvent)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the video popup unless setRecordPauseEnabled(false) was called since the last
        // resume.
        if (isRecordPauseEnabled) {
            recordVideoPopup?.onpause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-arms pausing, so a disabled pause applies to a single onPause only.
        isRecordPauseEnabled = true
    }

    /**
     * Main button "continue adding" just closes; secondary button "continue submitting" submits
     * the bundle anyway.
     */
    private fun showReworkNoticeDialog() {
        reworkDialog = ToastDialogV2.Builder()
            .setContext(this)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_alert))
            .setMessage(context.getString(R.string.tv_sass_submit_notice_rework))
            .setGravity(Gravity.CENTER)
            .setMainBtnText(context.getString(R.string.tv_sass_continue_add))
            .setSecondaryBtnText(context.getString(R.string.tv_sass_continue_submit))
            .setContentLineSpace(1.5f)
            .setMainClickListener {
                if (reworkDialog != null && reworkDialog!!.isShowing) {
                    reworkDialog?.dismiss()
                }
            }
            .setSecondaryClickListener {
                if (reworkDialog != null && reworkDialog!!.isShowing) {
                    reworkDialog?.dismiss()
                }
                homeWorkUuid?.let { viewModel?.submitBundle(it) }
            }.create()

        if (!isFinishing) {
            reworkDialog?.show()
        }
    }

    private fun fixAppBarDrag() {
        // Expects the app bar's layout params to carry an AppBarLayout.Behavior; the !! throws if
        // none is set.
        val behavior = (binding?.appBarLayout?.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?
        behavior!!.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return true
            }
        })
    }

    /**
     * A refresh=false event reloads only an empty bundle. refresh=true reloads whenever a uuid
     * exists, and with submit set, it marks isRef so the next bindBundle calls prepareSubmit.
     */
    private fun subscribeRefresh() {
        subscription = RxBus.getDefault().toObservable(HomeWorkDetailRefresh::class.java).subscribe {
            if (!it.refresh) {
                if (isEmptyBundle && homeWorkUuid != null) {
                    resetTabs()
                    viewModel?.loadBundle(homeWorkUuid!!)
                }
            } else {
                if (homeWorkUuid != null) {
                    resetTabs()
                    viewModel?.loadBundle(homeWorkUuid!!)
                    if (it.submit) {
                        isRef = true
                    }
                }
            }
        }
    }

    /**
     * Clears the fragment list, the adapter and the pager's child views, so the next bindBundle
     * starts from no tabs.
     */
    private fun resetTabs() {
        fragments.clear()
        pagerAdapter?.clear()
        pagerAdapter?.notifyDataSetChanged()
        binding?.viewPager?.removeAllViews()
    }

    /**
     * Rebuilds the list each call from the video_speed string array.
     */
    private fun loadVideoSpeeds() {
        speedItems = ArrayList()
        for (speed in context.resources.getStringArray(R.array.video_speed)) {
            speedItems?.add(PointEntity(speed))
        }
    }
}
