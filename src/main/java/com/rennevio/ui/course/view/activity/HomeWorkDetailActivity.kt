/*
 * Loads one homework bundle, named by the HOME_WORK_UUID extra, through HomeWorkViewModel2 and
 * renders it. bindHomeWork fills the dates, reviewer, state badge and voiceprint clips, then uses
 * the state string to choose the bottom button's action and the tab set, building one
 * HomeWorkFragment3 per tab. The bottom button calls submit, cancel or check on the presenter,
 * depending on flags that bindHomeWork and setSubmittingIssues set. LiveData observers answer
 * results by posting HomeWorkEvent on RxBus, finishing the screen, reloading, or removing rows in
 * currentFragment, while an RxBus HomeWorkDetailRefresh subscription clears the fragments and
 * reloads. Public setters and popup methods let the child fragments share state and open the
 * answer, score, share and playback popups.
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
import androidx.annotation.IdRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.rennevio.R
import com.rennevio.databinding.HomeWorkDetailAcBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.course.entity.HWAnswer
import com.rennevio.ui.course.entity.HWItem
import com.rennevio.ui.course.entity.HomeWorkDetailRefresh
import com.rennevio.ui.course.entity.HomeWorkError
import com.rennevio.ui.course.entity.HomeWorkEvent
import com.rennevio.ui.course.entity.HomeworkBundle
import com.rennevio.ui.course.entity.ReWorkItem
import com.rennevio.ui.course.entity.convertISO8601ToDesiredFormat
import com.rennevio.ui.course.entity.getIcon
import com.rennevio.ui.course.entity.getStatusContent
import com.rennevio.ui.course.entity.getTextColor
import com.rennevio.ui.course.presenter.HomeWorkViewModel2
import com.rennevio.ui.course.view.fragment.HomeWorkFragment3
import com.rennevio.ui.practice.adapter.ViewPagerFragmentAdapter
import com.rennevio.ui.practice.entity.AnserScoreInfo
import com.rennevio.ui.practice.entity.Components
import com.rennevio.ui.practice.entity.QuestionIntentParam
import com.rennevio.ui.practice.view.activity.HomeWorkAnswerDetailActivity
import com.rennevio.utils.DensityUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.AnswerDetailPupWindow
import com.rennevio.weight.pupwindow.HomeWorkSelectPopupWindow
import com.rennevio.weight.pupwindow.PositionPupWindow
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow
import com.rennevio.weight.pupwindow.ShareUIPupwindow
import com.rennevio.weight.pupwindow.entity.PointEntity
import app.mock.viewmodel.MockAnswerViewModel
import com.branelix.api.ApiEndpoints
import com.branelix.rxbus.RxBus
import com.branelix.util.NumberUtilsV2
import com.google.android.material.appbar.AppBarLayout

class HomeWorkDetailActivity : BaseActivity() {

    /**
     * Set to true by bindHomeWork only for the pending_issue_reply, pending_rework_review and
     * pending_review states, and reset to false at the start of each bind. While it is true, the
     * bottom button calls cancelHomeWork instead of checkHomeWork.
     */
    private var pendingCancel = false
    /**
     * Stored by openAnswerDetail together with currentAnswer. The score popup's share callback
     * reads both values, and it shares only when both are non-null.
     */
    private var detailNum: Int? = null
    private var currentAnswer: HWAnswer? = null
    /**
     * Holds the latest delete-choice popup. dividerBottom acts as its backdrop, so every path that
     * dismisses it also hides the divider.
     */
    private var selectPopup: HomeWorkSelectPopupWindow? = null
    private var deleteDialog: ToastDialogV2? = null
    private var scorePopup: RecordVideoPopupwindow? = null
    private var videoPopup: RecordVideoPopupwindow? = null
    private var answerDetailPopup: AnswerDetailPupWindow? = null
    private var speedPopup: PositionPupWindow? = null
    /**
     * Filled once in onCreate from R.array.video_speed. It is handed to the speed chooser that the
     * score popup opens.
     */
    private var speedList: ArrayList<PointEntity>? = null
    private var sharePopup: ShareUIPupwindow? = null
    private var pagerAdapter: ViewPagerFragmentAdapter? = null
    /**
     * Set by a refresh event that carries submit. The next bindHomeWork consumes it and runs
     * checkHomeWork once after the UI is rebuilt.
     */
    private var submitAfterRefresh = false
    /**
     * Reset to false on every bind, and set by fragments through setOtherSubmitted. While it is
     * true, the edit action shows a toast instead of opening the edit screen.
     */
    internal var otherSubmitted = false
    /**
     * Set through setHasAnswer. The check branch of the bottom button refuses to run and shows a
     * toast while it is false.
     */
    private var hasAnswer = false
    private var fromList = false
    private var currentFragment: HomeWorkFragment3? = null
    /**
     * Set to false for under_review and for an empty bundle. When it is false, the bottom button
     * ignores clicks entirely.
     */
    private var submittable = true
    /**
     * One timestamp serves the 1000 ms debounce of both textSubtitle and textTitle. A click on one
     * of them therefore also blocks the other for a second.
     */
    private var lastClickTime: Long = 0
    /**
     * onPause pauses the clip popup only while this is true. onResume sets it back to true, so
     * setting it to false affects a single pause.
     */
    private var allowPauseVoice = true
    /**
     * Set by setSubmittingIssues. bindHomeWork never resets it, and on the bottom button it takes
     * precedence over pendingCancel.
     */
    private var submittingIssues = false
    /**
     * Remembered so that a refresh event with refresh=false still reloads a bundle that was empty.
     */
    private var emptyBundle = false
    /**
     * Row count reported by the fragments. Deleting a question while it is 1 reloads the whole
     * bundle instead of removing a row. For example, starting at 3, two deletions remove rows and
     * leave 1, and the third deletion reloads.
     */
    private var remainingCount = 0
    private var binding: HomeWorkDetailAcBinding? = null
    private var presenter: HomeWorkViewModel2? = null
    private var viewModel: MockAnswerViewModel? = null
    private var homeWorkUuid: String? = null
    private var firstVoiceUrl: String? = null
    private var currentVoiceUrl: String? = null
    private var messageDialog: ToastDialogV2? = null
    private var submitDialog: ToastDialogV2? = null
    /**
     * This list is shared with pagerAdapter. bindHomeWork only appends to it, so every reload path
     * calls clearFragments first.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Adds one PointEntity per entry of the speed string array, keeping the array's order.
     */
    private fun initSpeedList() {
        speedList = ArrayList()
        val videoSpeedArray = this.context!!.resources.getStringArray(R.array.video_speed)
        videoSpeedArray.forEach { item ->
            speedList?.add(PointEntity(item))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        applyTopInsetListener(binding?.includedToolbar?.leftLayout, true)
        applyBottomPadding(binding?.layoutBottom)
        // The toolbar title and textLabel23 both show the title string followed directly by the
        // UUID. With Kotlin string concatenation, a null UUID would appear as "null".
        binding?.includedToolbar?.actionText?.text =
            getString(R.string.tv_home_work_d_title) + homeWorkUuid
        binding?.textLabel23?.text =
            getString(R.string.tv_home_work_d_title) + homeWorkUuid
        binding?.includedToolbar?.leftRelative?.setOnClickListener { appManager.finishActivity(this) }
        // When the screen was opened from the list (HOME_FROM_LIST), finishing returns there.
        // Otherwise the code navigates to the list screen.
        binding?.textLabel19?.setOnClickListener {
            if (this.fromList) {
                appManager.finishActivity(this)
            } else {
                AppNavigator.toHomeWorkList(context)
            }
        }
        binding?.textSubtitle?.setOnClickListener {
            if (System.currentTimeMillis() - this.lastClickTime >= 1000) {
                this.lastClickTime = System.currentTimeMillis()
                if (otherSubmitted) {
                    toastUtils.shortToast(context!!.getString(R.string.tv_home_work_other_only_one))
                    return@setOnClickListener
                }
                // savedBundle is a field that this method rewrites before each navigation. The
                // edit screen receives HOME_WORK_TYPE 3 and the UUID.
                this.savedBundle = Bundle()
                savedBundle!!.putSerializable("HOME_WORK_TYPE", 3)
                savedBundle!!.putSerializable(
                    "HOME_WORK_UUID",
                    homeWorkUuid
                )
                AppNavigator.toHomeWorkEdit(context, savedBundle)
            }
        }
        binding?.textTitle?.setOnClickListener {
            // The action is chosen in this order: submittingIssues submits, then pendingCancel
            // cancels, and otherwise a check runs only if hasAnswer is true. For example, under
            // pending_review with no issues, a click cancels. Nothing happens while the UUID is
            // null.
            if (this.submittable && System.currentTimeMillis() - this.lastClickTime >= 1000) {
                this.lastClickTime = System.currentTimeMillis()
                if (homeWorkUuid != null) {
                    if (submittingIssues) {
                        presenter?.submitHomeWork(this.homeWorkUuid!!)
                    } else if (pendingCancel) {
                        presenter?.cancelHomeWork(this.homeWorkUuid!!)
                    } else {
                        if (!hasAnswer) {
                            toastUtils.shortToast(context!!.getString(R.string.tv_home_work_null_msg))
                            return@setOnClickListener
                        }
                        presenter?.checkHomeWork(homeWorkUuid!!)
                    }
                }
            }
        }
        // The offsets of -55dp and -8dp move the popup left and up from the toolbar's right area.
        // Passing the UUID as dataId makes the confirmed deletion remove the whole homework.
        binding?.includedToolbar?.rightRelative?.setOnClickListener {
            val xOff = DensityUtils.dp2px(this.context, (-55).toFloat())
            val yOff = DensityUtils.dp2px(this.context, (-8).toFloat())
            val content = this.context!!.getString(R.string.tv_home_work_delete_all)
            showDeletePopup(it, xOff, yOff, content, homeWorkUuid, null, false, false)
        }
        // Tapping the backdrop closes the select popup along with itself.
        binding?.dividerBottom?.setOnClickListener {
            binding?.dividerBottom?.visibility = View.GONE
            selectPopup?.dismiss()
        }
    }

    /**
     * All observers are bound to this activity's lifecycle. Each one ignores null values and, for
     * the boolean results, anything other than true.
     */
    private fun observeViewModel() {
        presenter?.homeWorkBundle?.observe(this) { item ->
            if (item != null) {
                bindHomeWork(item)
            }
        }
        // An empty or null list leaves layoutTeacher and the grid as they were.
        presenter?.reworkItems?.observe(this) { items ->
            if (!items.isNullOrEmpty()) {
                showReworkItems(items)
            }
        }
        // A true allowSubmit from the check opens the confirmation dialog, whose main button does
        // the actual submit.
        presenter?.allowSubmit?.observe(this) { value ->
            if (value == true) {
                showSubmitDialog()
            }
        }
        // Modify and cancel results only broadcast HomeWorkEvent(true) on RxBus. This screen does
        // not reload itself here.
        presenter?.modifySuccess?.observe(this) { modified ->
            if (modified == true) {
                RxBus.getDefault().post(HomeWorkEvent(true))
            }
        }
        presenter?.cancelSuccess?.observe(this) { canceled ->
            if (canceled == true) {
                RxBus.getDefault().post(HomeWorkEvent(true))
            }
        }
        presenter?.homeWorkError?.observe(this) { error ->
            if (error != null) {
                handleError(error)
            }
        }
        // A successful submit broadcasts the event and closes this screen.
        presenter?.submitSuccess?.observe(this) { submitted ->
            if (submitted == true) {
                RxBus.getDefault().post(HomeWorkEvent(true))
                appManager.finishActivity(this)
            }
        }
        // The emitted value is used as the row position for removeItem. With remainingCount at 1,
        // the code reloads without decrementing, and bindHomeWork then resets the count to 0 until
        // the fragments report again.
        presenter?.deleteQuestionResult?.observe(this) { count ->
            if (count != null) {
                if (remainingCount == 1) {
                    if (homeWorkUuid != null) {
                        clearFragments()
                        presenter?.loadHomeWorkBundle(homeWorkUuid!!)
                    }
                } else {
                    remainingCount--
                    currentFragment?.removeItem(count, true)
                }
            }
        }
        // Removing an answer row leaves remainingCount unchanged.
        presenter?.deleteAnswerResult?.observe(this) { position ->
            if (position != null) {
                currentFragment?.removeItem(position, false)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindHomeWork(homeWorkModel: HomeworkBundle) {
        remainingCount = 0
        otherSubmitted = false
        // Each date shows "-" when the field is null or empty, and also when
        // convertISO8601ToDesiredFormat returns null.
        binding?.textLabel14?.text =
            if (!homeWorkModel.first_submitted_at.isNullOrEmpty())
                convertISO8601ToDesiredFormat(homeWorkModel.first_submitted_at!!) ?: "-"
            else "-"
        binding?.textLabel17?.text =
            if (!homeWorkModel.last_submitted_at.isNullOrEmpty())
                convertISO8601ToDesiredFormat(homeWorkModel.last_submitted_at!!) ?: "-"
            else "-"
        binding?.textLabel12?.text =
            if (!homeWorkModel.last_reviewed_at.isNullOrEmpty())
                convertISO8601ToDesiredFormat(homeWorkModel.last_reviewed_at!!) ?: "-"
            else "-"
        binding?.textLabel21?.text = homeWorkModel.last_reviewer_nickname?:"-"
        // The single state string drives the badge's text, colour and icon through three helpers.
        binding?.textLabel20?.text = getStatusContent(context!!, homeWorkModel.state)
        binding?.textLabel20?.setTextColor(context!!.getColor(getTextColor(homeWorkModel.state)))
        binding?.textLabel20?.setCompoundDrawablesWithIntrinsicBounds(getIcon(homeWorkModel.state), 0, 0, 0)
        // A null or zero submitted_count shows "-", and 3 shows "3".
        if ((homeWorkModel.submitted_count ?: 0) > 0) {
            binding?.textLabel9?.text = homeWorkModel.submitted_count.toString()
        } else {
            binding?.textLabel9?.text = "-"
        }
        binding?.layoutScore?.visibility = View.GONE
        // There are three cases. With no enrollments, the first-voice label ends in "-" and the
        // current clip is hidden. With a user clip, its duration label plays it. The current clip
        // is handled separately from the user clip.
        if (homeWorkModel.voiceprint_enrollments != null) {
            if (homeWorkModel.voiceprint_enrollments!!.user?.voiceprint_url != null) {
                firstVoiceUrl = homeWorkModel.voiceprint_enrollments!!.user!!.voiceprint_url
                binding?.textLabel16?.text =
                    context!!.getString(R.string.tv_home_work_first_voice)
                // timetaken passes through toInt before display, and a null value shows 0″.
                binding?.textLabel24?.text =
                    (homeWorkModel.voiceprint_enrollments!!.user!!.timetaken?.toInt()?.toString()
                        ?: "0") + "″"
                binding?.layoutScore?.visibility = View.VISIBLE
                binding?.textLabel16?.visibility = View.VISIBLE
                binding?.textLabel24?.visibility = View.VISIBLE
                // The listener reads the URL from the captured homeWorkModel, not from
                // firstVoiceUrl.
                binding?.textLabel24?.setOnClickListener { clickHandler ->
                    playVoiceUrl(homeWorkModel.voiceprint_enrollments!!.user!!.voiceprint_url!!)
                }
            } else {
                binding?.layoutScore?.visibility = View.VISIBLE
                binding?.textLabel16?.text =
                    context!!.getString(R.string.tv_home_work_first_voice) + "-"
                binding?.textLabel16?.visibility = View.VISIBLE
                binding?.textLabel24?.visibility = View.GONE
            }
            if (homeWorkModel.voiceprint_enrollments!!.current?.voiceprint_url != null) {
                currentVoiceUrl = homeWorkModel.voiceprint_enrollments!!.current!!.voiceprint_url!!
                binding?.textLabel25?.text =
                    (homeWorkModel.voiceprint_enrollments!!.current!!.timetaken?.toInt()?.toString()
                        ?: "0") + "″"
                binding?.layoutScore?.visibility = View.VISIBLE
                binding?.layoutTime?.visibility = View.VISIBLE
                binding?.textLabel25?.visibility = View.VISIBLE
                binding?.textLabel25?.setOnClickListener { clickHandler ->
                    playVoiceUrl(homeWorkModel.voiceprint_enrollments!!.current!!.voiceprint_url!!)
                }
            } else {
                binding?.layoutTime?.visibility = View.GONE
                binding?.textLabel25?.visibility = View.GONE
            }
        } else {
            binding?.layoutScore?.visibility = View.VISIBLE
            binding?.textLabel16?.text =
                context!!.getString(R.string.tv_home_work_first_voice) + "-"
            binding?.textLabel16?.visibility = View.VISIBLE
            binding?.textLabel24?.visibility = View.GONE
            binding?.layoutTime?.visibility = View.GONE
            binding?.textLabel25?.visibility = View.GONE
        }
        // Clears the previous state's controls and flags before the switch, so re-binding after a
        // state change starts from a hidden bottom bar and a submittable button.
        binding?.includedToolbar?.rightIcon?.visibility = View.GONE
        binding?.layoutBottom?.visibility = View.GONE
        binding?.textSubtitle?.visibility = View.GONE
        pendingCancel = false
        submittable = true

        // Only pending_issue_reply and pending_rework_review select index 1, the second title of
        // the two-title array. All other states start on index 0.
        var selectedTabIndex = 0
        val tabTitles =
            when (homeWorkModel.state) {
                "pending_issue_reply" -> {
                    binding?.layoutBottom?.visibility = View.VISIBLE
                    binding?.textTitle?.text = context!!.getString(R.string.tv_home_work_cancel)
                    pendingCancel = true
                    binding?.textTitle?.setBackgroundResource(R.drawable.tv_bg_red_circle_50)
                    selectedTabIndex = 1
                    context!!.resources.getStringArray(R.array.home_work)
                }
                "pending_submission" -> {
                    binding?.layoutBottom?.visibility = View.VISIBLE
                    binding?.textSubtitle?.visibility = View.VISIBLE
                    binding?.textTitle?.text = context!!.getString(R.string.tv_home_work_submit)
                    binding?.textTitle?.setBackgroundResource(R.drawable.bg_green_circle_120)
                    binding?.includedToolbar?.rightIcon?.visibility = View.VISIBLE
                    binding?.includedToolbar?.rightIcon?.setImageResource(R.drawable.ic_home_work_eidt)
                    context!!.resources.getStringArray(R.array.home_work_single)
                }
                "rework_required" -> {
                    binding?.layoutBottom?.visibility = View.VISIBLE
                    binding?.textTitle?.text = context!!.getString(R.string.tv_home_work_submit)
                    binding?.textTitle?.setBackgroundResource(R.drawable.bg_green_circle_120)
                    if (homeWorkUuid != null) {
                        // The rework list arrives later through the reworkItems observer, which
                        // calls showReworkItems.
                        presenter?.loadReworkItems(homeWorkUuid!!)
                    }
                    context!!.resources.getStringArray(R.array.home_work)
                }
                "pending_rework_review" -> {
                    binding?.layoutBottom?.visibility = View.VISIBLE
                    binding?.textTitle?.text = context!!.getString(R.string.tv_home_work_cancel)
                    pendingCancel = true
                    binding?.textTitle?.setBackgroundResource(R.drawable.tv_bg_red_circle_50)
                    selectedTabIndex = 1
                    context!!.resources.getStringArray(R.array.home_work)
                }
                "pending_review" -> {
                    binding?.layoutBottom?.visibility = View.VISIBLE
                    binding?.textTitle?.text = context!!.getString(R.string.tv_home_work_cancel)
                    pendingCancel = true
                    binding?.textTitle?.setBackgroundResource(R.drawable.tv_bg_red_circle_50)
                    context!!.resources.getStringArray(R.array.home_work_single)
                }
                "under_review" -> {
                    binding?.layoutBottom?.visibility = View.VISIBLE
                    binding?.textTitle?.text = context!!.getString(R.string.tv_home_work_cancel)
                    submittable = false
                    binding?.textTitle?.setBackgroundResource(R.drawable.btn_bg_gray_circle_100)
                    context!!.resources.getStringArray(R.array.home_work_single)
                }
                "review_completed" -> {
                    context!!.resources.getStringArray(R.array.home_work)
                }
                else -> context!!.resources.getStringArray(R.array.home_work)
            }

        // An empty bundle shows the cover images instead of tabs. It grays the button, clears
        // submittable, and builds no fragments.
        if (homeWorkModel.empty_bundle) {
            emptyBundle = true
            submittable = false
            showEmptyState()
            binding?.textTitle?.setBackgroundResource(R.drawable.btn_bg_gray_circle_100)
        } else {
            emptyBundle = false
            binding?.tabLayout?.visibility = View.VISIBLE
            binding?.viewPager?.visibility = View.VISIBLE
            binding?.scrollContent?.visibility = View.GONE
            // A fragment is created only for titles equal to the localized teacher or student
            // strings, so the array entries must match those resources. The teacher fragment
            // passes true as the third argument.
            tabTitles.forEach {
                if (it == getString(R.string.tv_home_work_teacher)) {
                    fragments.add(
                        HomeWorkFragment3.newInstance(
                            homeWorkUuid!!,
                            homeWorkModel.state,
                            true
                        ) as Fragment
                    )
                } else if (it == getString(R.string.tv_home_work_student)) {
                    fragments.add(
                        HomeWorkFragment3.newInstance(
                            homeWorkUuid!!,
                            homeWorkModel.state
                        ) as Fragment
                    )
                }
            }
            // This requires at least selectedTabIndex + 1 matching fragments. Otherwise the index
            // or the cast throws.
            currentFragment = fragments[selectedTabIndex] as HomeWorkFragment3

            // The tab listener and the pager listener both keep currentFragment in step, because
            // delete results are applied to whichever fragment it points at.
            binding?.tabLayout?.setOnTabSelectListener(object : com.flyco.tablayout.listener.OnTabSelectListener {
                override fun onTabReselect(position: Int) {}

                override fun onTabSelect(position: Int) {
                    currentFragment = fragments[position] as HomeWorkFragment3
                }
            })
            binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    currentFragment = fragments[position] as HomeWorkFragment3
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            binding?.layoutTop?.minimumHeight = DensityUtils.dp2px(context, 48F)
            // Setting the limit to the number of tabs keeps every fragment alive while the user
            // switches between them.
            binding?.viewPager?.offscreenPageLimit = tabTitles.size
            pagerAdapter = ViewPagerFragmentAdapter(
                supportFragmentManager,
                fragments,
                tabTitles
            )
            binding?.viewPager?.adapter = pagerAdapter
            // The tab strip is bound only after the pager has its adapter. The selected tab is
            // then set and the strip redrawn.
            binding?.tabLayout?.setViewPager(binding!!.viewPager)
            binding?.tabLayout?.currentTab = selectedTabIndex
            binding?.tabLayout?.notifyDataSetChanged()
        }
        // Runs after the new UI exists. With a null UUID, the flag stays set for a later bind.
        if (submitAfterRefresh) {
            if (homeWorkUuid != null) {
                submitAfterRefresh = false
                presenter?.checkHomeWork(homeWorkUuid!!)
            }
        }
        adjustAppBarBehavior()
    }

    /**
     * Clears the grid first, so repeated rework loads replace the labels instead of appending to
     * them.
     */
    private fun showReworkItems(reworkItems: List<ReWorkItem>) {
        binding?.layoutTeacher?.visibility = View.VISIBLE
        binding?.gridLayout?.removeAllViews()
        reworkItems.forEach { item ->
            var content = ""
            val view = LayoutInflater.from(context).inflate(R.layout.tv_home_work_rework, null)
            val textView = view.findViewById<TextView>(R.id.tv_ques)
            // Shadowing answers get a read-example or shadowing suffix, depending on whether
            // answer_type is demonstration. Other answers get an empty suffix, so short_name RA
            // with num 12 reads "RA #12 " with a trailing space.
            content = if (item.answer_type == "ShadowingAnswer") {
                context!!.getString(if(item.answer?.answer_type == "demonstration") R.string.tv_read_example else R.string.tv_shdawing)
            } else {
                ""
            }
            textView.text = "${item.question.short_name} #${item.question.num} ${content}"
            textView.setOnClickListener {
                // Shadowing rework opens the read-example or shadowing screen with the question's
                // model and num.
                if (item.answer_type == "ShadowingAnswer") {
                    val param = Bundle()
                    param.putSerializable("INTENT_MODEL", item.question.model)
                    param.putSerializable("INTENT_NUM", item.question.num)
                    if (item.answer?.answer_type == "demonstration")
                    AppNavigator.toReadExample(context, param)
                    else AppNavigator.toShadowing(context, param)
                } else {
                    // Maps the question model to a screen type. For example, "wfds" maps to
                    // type_listen and "essays" to type_write. An unlisted model gives null but
                    // still navigates.
                    val intentType = when (item.question.model) {
                        "core_swts", "swts" -> "type_write"
                        "fib_rd", "fib_wr", "ro", "r_mcm", "r_mcs" -> "type_read"
                        "answer_questions", "describe_images", "ptea_respond_situations",
                        "read_alouds", "repeat_sentences", "respond_situations",
                        "retell_lectures", "summarize_group_discussions" -> "type_voice"
                        "core_ssts", "hiws", "l_fib", "l_hcs", "l_mcm", "l_mcs", "l_smw",
                        "ssts", "wfds" -> "type_listen"
                        "essays", "write_emails" -> "type_write"
                        else -> null
                    }
                    // The arguments are positional: "all" and "updated_at" are fixed values, and
                    // the question title fills two slots.
                    val questionParams = QuestionIntentParam(
                        intentType,
                        item.question.model, "all", item.question.title,
                        "updated_at", null, item.question.num,
                        item.question.id, item.question.title
                    )
                    savedBundle = Bundle()
                    savedBundle!!.putSerializable("INTENT_PARAM", questionParams)
                    savedBundle!!.putSerializable("INTENT_COMPLETE", true)
                    AppNavigator.toQuestionDetail(context, savedBundle)
                }
            }
            binding?.gridLayout?.addView(view)
        }
    }

    /**
     * Empties the shared list and the adapter before notifying it, then drops the pager's child
     * views, so the next bindHomeWork starts with no fragments.
     */
    private fun clearFragments() {
        fragments.clear()
        pagerAdapter?.clear()
        pagerAdapter?.notifyDataSetChanged()
        binding?.viewPager?.removeAllViews()
    }

    /**
     * Free-text messages of 10 or more characters
     * are start-aligned, so a 9-character message stays centred.
     */
    private fun handleError(error: HomeWorkError) {
        // Only the four base-attribute codes are special. Two of them set a fixed message, and the
        // two voiceprint codes open the recording screen, the current one with the UUID. Those
        // navigation branches show no dialog, and a null or empty message shows nothing.
        if (error != null) {
            var content: String? = null
            var gravity = Gravity.CENTER
            if ("base" == error.attribute && "rework_item_not_submitted" == error.error) {
                content =
                    context!!.getString(R.string.tv_homework_check_rework_error)
            } else if ("base" == error.attribute && "shadowing_answer_required" == error.error) {
                content =
                    context!!.getString(R.string.tv_homework_check_shardowing_error)
            } else if ("base" == error.attribute && "user_voiceprint_unrecorded" == error.error) {
                AppNavigator.toVoiceprintRecord(context, null)
            } else if ("base" == error.attribute && "current_voiceprint_unrecorded" == error.error) {
                savedBundle = Bundle()
                savedBundle!!.putSerializable("HOME_WORK_UUID", homeWorkUuid)
                AppNavigator.toVoiceprintRecord(context, savedBundle)
            } else if (!TextUtils.isEmpty(error.message)) {
                if (error.message!!.length >= 10) {
                    gravity = Gravity.START
                }
                showMessageDialog(error.message!!, gravity)
            }
            if (content != null) {
                showMessageDialog(content, gravity)
            }
        }
    }

    private fun showShareDialog(drillNum: Int, answer: HWAnswer) {
        // The last argument is 2 only when scores exists with details_version 2, and 1 otherwise.
        // The other arguments are the web host for the current language, the answer id and the
        // model_class.
        val audioUrl = String.format(
            context!!.getString(R.string.tv_audio_url_new),
            ApiEndpoints.getWwwUrl(isEnglish), answer.id.toString(),
            answer.model_class,
            if (answer.scores != null && answer.scores!!.details_version == 2) 2 else 1
        )
        // The score is formatted with the pattern "#.#" and the maximum with "#", then joined with
        // "/".
        val content = NumberUtilsV2.formatDoubleVal(
            "#.#",
            answer.total_score
        ) + "/" + NumberUtilsV2.formatDoubleVal(
            "#",
            answer.plain_max_score
        )
        // Maps model_class to a short type code for the share text. Unlisted classes fall back to
        // "RA".
        val type = when (answer.model_class) {
            "essays" -> "WE"
            "swts" -> "SWT"
            "write_emails" -> "WE(C)"
            "core_swts" -> "SWT(C)"
            "ssts" -> "SST"
            "core_ssts" -> "SST(C)"
            "read_alouds" -> "RA"
            "repeat_sentences" -> "RS"
            "describe_images" -> "DI"
            "retell_lectures" -> "RL"
            "answer_questions" -> "ASQ"
            "summarize_group_discussions" -> "SGD"
            "respond_situations" -> "RTS(C)"
            "ptea_respond_situations" -> "RTS(A)"
            else -> "RA"
        }
        val shareMsg =
            if (!TextUtils.isEmpty(content)) String.format(
                context!!.getString(R.string.tv_audio_ra),
                content
            ) else context!!.getString(R.string.tv_audio_other)
        // The share text combines the type code, the drill number, the score and the audio link.
        val msg =
            if (!TextUtils.isEmpty(content)) String.format(
                context!!.getString(R.string.tv_pra_share_score_msg),
                type,
                drillNum,
                content,
                audioUrl
            ) else String.format(
                context!!.getString(R.string.tv_pra_share_msg),
                type, drillNum, audioUrl
            )
        // The title combines the type code, the drill number as a string and the user's nickname.
        val title = String.format(
            context!!.getString(R.string.tv_audio_title),
            type, "" + drillNum,
            userInfo.nickname
        )
        // Each call creates a new share popup anchored on textLabel19.
        sharePopup = ShareUIPupwindow()
        sharePopup!!.showPupWindowV2(
            context, "SHARE_THEME_1", title, shareMsg,
            audioUrl, msg, userInfo.image_url, binding?.textLabel19
        )
    }

    private fun showSubmitDialog() {
        // The main button dismisses the dialog and submits the homework, and the secondary button
        // only dismisses it. The dialog is not shown while the activity is finishing.
        submitDialog = ToastDialogV2.Builder()
            .setContext(this)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_alert))
            .setMessage(getString(R.string.tv_homework_allow_sub))
            .setGravity(Gravity.START)
            .setMainBtnText(getString(R.string.tv_commit))
            .setSecondaryBtnText(
                getString(R.string.tv_cancel_null)
            )
            .setContentLineSpace(1.5f)
            .setMainClickListener { view: View? ->
                if (submitDialog != null && submitDialog!!.isShowing) {
                    submitDialog?.dismiss()
                }
                if (homeWorkUuid != null) {
                    presenter?.submitHomeWork(homeWorkUuid!!)
                }
            }
            .setSecondaryClickListener { view: View? ->
                if (submitDialog != null && submitDialog!!.isShowing) {
                    submitDialog?.dismiss()
                }
            }
            .create()
        if (!this.isFinishing) {
            submitDialog?.show()
        }
    }

    /**
     * A dataId deletes the whole homework and takes precedence. Otherwise, with a list position,
     * deleteType deletes a feedback, readType deletes an issue, and neither deletes an item.
     */
    private fun showDeleteDialog(
        dataId: String? = null,
        deleteListType: Int? = null,
        readType: Boolean = false,
        deleteType: Boolean = false
    ) {
        // Rebuilt on every call. The main button dismisses it first and then issues exactly one
        // delete, chosen by the rules above.
        deleteDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(context!!.getString(R.string.tv_alert))
            .setMessage(
                context!!.getString(R.string.tv_home_work_sure_delete)
            )
            .setMainBtnText(context!!.getString(R.string.tv_sure_null))
            .setSecondaryBtnText(
                context!!.getString(R.string.tv_cancel_null)
            )
            .setMainClickListener { view: View? ->
                if (deleteDialog!!.isShowing) {
                    deleteDialog!!.dismiss()
                }
                if (dataId != null) {
                    presenter?.deleteHomeWork(dataId)
                } else if (deleteListType != null) {
                    if (deleteType) {
                        presenter?.deleteFeedback(deleteListType)
                    } else if (readType) {
                        presenter?.deleteIssue(deleteListType)
                    } else {
                        presenter?.deleteItem(deleteListType)
                    }
                }
            }
            .setSecondaryClickListener { view: View? ->
                if (deleteDialog!!.isShowing) {
                    deleteDialog!!.dismiss()
                }
            }
            .create()
        // Shows the dialog only when it is not already showing.
        if (deleteDialog != null) {
            if (!deleteDialog!!.isShowing) {
                deleteDialog?.show()
            }
        }
    }

    /**
     * Public so that fragments can ask for a row deletion with a list position. The delete
     * callback hides the backdrop, closes this popup and opens the confirmation with the same
     * arguments.
     */
    fun showDeletePopup(
        view: View, xOff: Int, yOff: Int? = null,
        content: String, dataId: String? = null, deleteListType: Int? = null,
        readType: Boolean = false, deleteType: Boolean = false
    ) {
        // The divider serves as the popup's backdrop, and tapping it dismisses the popup.
        binding?.dividerBottom?.visibility = View.VISIBLE
        val popup =
            HomeWorkSelectPopupWindow(
                context,
                view, xOff, yOff, content,
                object : HomeWorkSelectPopupWindow.DeleteListener {
                    override fun delete() {
                        binding?.dividerBottom?.visibility = View.GONE
                        selectPopup?.dismiss()
                        showDeleteDialog(
                            dataId, deleteListType, readType,
                            deleteType
                        )
                    }
                })
        popup.show()
        selectPopup = popup
    }

    private fun showMessageDialog(label: String, gravity: Int) {
        // Single-button alert whose close button only dismisses it. The gravity comes from the
        // caller, and the dialog is not shown while the activity is finishing.
        messageDialog = ToastDialogV2.Builder()
            .setContext(this)
            .setBtnStatus(ToastDialogV2.TOAST_SINGLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_alert))
            .setMessage(label)
            .setGravity(gravity)
            .setMainBtnText(getString(R.string.tv_close_null))
            .setMainColor(context!!.resources.getColor(R.color.color_gray_11_nodark))
            .setContentLineSpace(1.2f)
            .setMainClickListener { view: View ->
                if (messageDialog != null && messageDialog!!.isShowing) {
                    messageDialog?.dismiss()
                }
            }
            .create()
        if (!this.isFinishing) {
            messageDialog?.show()
        }
    }

    /**
     * The accessors below let the child fragments read and write the activity's shared flags and
     * the row count.
     */
    fun isOtherSubmitted(): Boolean {
        return otherSubmitted
    }

    fun setOtherSubmitted(otherSubmitted: Boolean) {
        this.otherSubmitted = otherSubmitted
    }

    fun isHasAnswer(): Boolean {
        return hasAnswer
    }

    fun setHasAnswer(hasAnswer: Boolean) {
        this.hasAnswer = hasAnswer
    }

    fun setRemainingCount(remainingCount: Int) {
        this.remainingCount = remainingCount
    }

    /**
     * Dismisses any current clip popup first, so only one clip plays at a time. An exception while
     * creating or showing the new popup is printed and swallowed.
     */
    fun playVoiceUrl(url: String) {
        if (videoPopup != null) {
            videoPopup!!.dismiss()
        }
        videoPopup = null
        try {
            videoPopup = RecordVideoPopupwindow(
                context,
                url,
                RecordVideoPopupwindow.PUP_TYPE_REDIO,
                EmptyBtnClickListener(),
                false
            )
            videoPopup!!.showPup(binding?.textLabel19)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getRemainingCount(): Int {
        return remainingCount
    }

    /**
     * Uses commit, so it must run before the activity saves its state.
     */
    private fun replaceFragment(@IdRes viewId: Int, fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(viewId, fragment)
            .commit()
    }

    /**
     * The cover and share images follow isEnglish. The header's minimum height drops to 0, whereas
     * the tab path sets 48dp.
     */
    private fun showEmptyState() {
        binding?.let {
            it.imageCover.setImageResource(if (isEnglish) R.mipmap.bg_add_homework_en_1 else R.mipmap.bg_add_homework_cn_1)
            it.imageShare.setImageResource(if (isEnglish) R.mipmap.bg_add_homework_en_4 else R.mipmap.bg_add_homework_cn_4)
            it.tabLayout.visibility = View.GONE
            it.viewPager.visibility = View.GONE
            it.scrollContent.visibility = View.VISIBLE
            it.layoutTop.minimumHeight = 0
        }
    }

    /**
     * Requires the app bar's layout params to be CoordinatorLayout params carrying an
     * AppBarLayout.Behavior, or the cast or the `!!` throws. canDrag returning true lets the app
     * bar be dragged at all times.
     */
    private fun adjustAppBarBehavior() {
        val appBar = binding?.appBar
        val layoutParams = appBar?.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior as AppBarLayout.Behavior?
        behavior!!.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return true
            }
        })
    }

    /**
     * Stored in the subscription field. A refresh event clears and reloads, and marks
     * submitAfterRefresh when it carries submit. A non-refresh event reloads only when the bundle
     * was empty.
     */
    private fun subscribeRefresh() {
        subscription =
            RxBus.getDefault().toObservable(HomeWorkDetailRefresh::class.java)
                .subscribe { refresh ->
                    if (refresh.refresh) {
                        if (homeWorkUuid != null) {
                            clearFragments()
                            presenter?.loadHomeWorkBundle(homeWorkUuid!!)
                            if (refresh.submit) {
                                submitAfterRefresh = true
                            }
                        }
                    } else if (emptyBundle) {
                        if (homeWorkUuid != null) {
                            clearFragments()
                            presenter?.loadHomeWorkBundle(homeWorkUuid!!)
                        }
                    }
                }
    }

    /**
     * Sets the content and wires listeners, observers and the RxBus subscription before the first
     * load, so the first bundle emission reaches bindHomeWork. Without the UUID extra, nothing
     * loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeWorkDetailAcBinding.inflate(layoutInflater)
        presenter = ViewModelProvider(this).get(HomeWorkViewModel2::class.java)
        viewModel = ViewModelProvider(this).get(MockAnswerViewModel::class.java)
        val intent = intent
        homeWorkUuid = intent?.getStringExtra("HOME_WORK_UUID")
        fromList = getIntent()?.getBooleanExtra("HOME_FROM_LIST", false) ?: false
        setContentView(binding!!.root)
        initViews()
        observeViewModel()
        initSpeedList()
        subscribeRefresh()
        if (homeWorkUuid != null) {
            presenter?.loadHomeWorkBundle(homeWorkUuid!!)
        }
    }

    /**
     * The back key closes the topmost overlay first: the select popup, then a showing clip popup,
     * then the layoutRank children together with the score and detail popups. In those cases it
     * returns without calling super, so the screen stays open.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (selectPopup != null && selectPopup!!.isShowing()) {
                selectPopup?.dismiss()
                binding?.dividerBottom?.visibility = View.GONE
                selectPopup = null
                return false
            } else if (videoPopup != null && videoPopup!!.isShow) {
                videoPopup!!.dismiss()
                videoPopup = null
                return false
            }
            // Requires layoutRank in the binding, or the `!!` throws.
            val childCount = binding?.layoutRank?.childCount!!
            return if (childCount > 0) {
                binding?.layoutRank?.removeAllViews()
                if (scorePopup != null && scorePopup!!.isShow) {
                    scorePopup!!.dismiss()
                    scorePopup = null
                }
                if (answerDetailPopup != null && answerDetailPopup!!.isShow) {
                    answerDetailPopup!!.dismiss()
                    answerDetailPopup = null
                }
                false
            } else {
                super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The score popup is always paused. The clip popup is paused only while allowPauseVoice is
     * true.
     */
    override fun onPause() {
        super.onPause()
        scorePopup?.onpause()
        if (allowPauseVoice) {
            if (videoPopup != null) {
                videoPopup!!.onpause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        allowPauseVoice = true
    }

    /**
     * Dismisses the clip and score popups only if they are showing, before calling super.
     */
    override fun onDestroy() {
        if (videoPopup != null) {
            if (videoPopup!!.isShow) {
                videoPopup?.dismiss()
                videoPopup = null
            }
        }
        if (scorePopup != null) {
            if (scorePopup!!.isShow) {
                scorePopup?.dismiss()
                scorePopup = null
            }
        }
        super.onDestroy()
    }

    /**
     * Six writing classes map to TOP_WRITING and everything else to TOP_SPEAKING. For example,
     * "ssts" is writing and "read_alouds" is speaking. Only speaking answers with
     * preAnswerDetailUI open HomeWorkAnswerDetailActivity with the HWItem, and all others open the
     * generic answer detail.
     */
    fun openAnswerDetail(hwItem: HWItem, num: Int?, preAnswerDetailUI: Boolean = false) {
        currentAnswer = hwItem.answer
        detailNum = num
        val topic = if (currentAnswer?.model_class in listOf("essays", "swts", "write_emails", "core_swts", "ssts", "core_ssts"))
            "TOP_WRITING" else "TOP_SPEAKING"
        if (!TextUtils.isEmpty(topic) && !TextUtils.isEmpty(
                "" + currentAnswer?.id
            )
        ) {
            this.savedBundle = Bundle()
            savedBundle!!.putSerializable("DETAIL_NUM", num)
            savedBundle!!.putSerializable("DETAIL_ANSWER_ID", currentAnswer?.id)
            savedBundle!!.putSerializable("DETAIL_QUESTION_TYPE", topic)
            if (preAnswerDetailUI && "TOP_SPEAKING" == topic) {
                savedBundle!!.putSerializable(HomeWorkAnswerDetailActivity.hwItemKey, hwItem)
                AppNavigator.toHomeWorkAnswerDetail(context, savedBundle)
            } else AppNavigator.toAnswerDetail(context, savedBundle)
        }
    }

    /**
     * Pauses the clip popup, then opens the score popup. Its callbacks handle sharing, closing the
     * rank overlay, the speed chooser and ability details, and any exception is printed and
     * swallowed.
     */
    fun showScorePopup(scoreInfo: AnserScoreInfo)  {
        try {
            videoPopup?.onpause()
            scorePopup = RecordVideoPopupwindow(
                context,
                RecordVideoPopupwindow.PUP_TYPE_AISHOW,
                scoreInfo,
                object : RecordVideoPopupwindow.BtnClickListener {
                    override fun confim(configType: Int, msg: String?, time: Long) {
                        // Only a configType of 17 shares. Sharing also needs detailNum and
                        // currentAnswer, which only openAnswerDetail sets.
                        if (configType != RecordVideoPopupwindow.CONFIG_SHARE) return
                        if (detailNum != null && currentAnswer != null) {
                            showShareDialog(detailNum!!, currentAnswer!!)
                        }
                    }

                    // Closing the score popup also clears any overlay views left in layoutRank.
                    override fun cancel() {
                        if (binding!!.layoutRank.childCount > 0) {
                            binding!!.layoutRank.removeAllViews()
                        }
                    }

                    // Lists speedList and forwards the chosen entry's text to the score popup.
                    override fun shoiceSpeed() {
                        speedPopup = PositionPupWindow()
                        if (speedPopup != null) {
                            speedPopup!!.showPupWindow(
                                context,
                                binding?.textLabel19,
                                false,
                                0,
                                0,
                                speedList
                            ) { entity ->
                                if (scorePopup != null) {
                                    scorePopup?.choiceSpeed(entity!!.text)
                                }
                            }
                        }
                    }

                    // Opens the ability breakdown for the given components, anchored on
                    // textLabel19.
                    override fun showDetail(abilities: Components) {
                        answerDetailPopup = AnswerDetailPupWindow()
                        if (answerDetailPopup != null) {
                            answerDetailPopup!!.showPupWindow(
                                context,
                                binding?.textLabel19,
                                abilities
                            )
                        }
                    }

                    override fun finishRecord(isSuccess: Boolean) {}
                })
            scorePopup!!.showPup(binding?.textLabel19)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passing true shows the bottom bar with the submit-issues label and makes the next button
     * click submit. Passing false hides the bottom bar whatever the current state, and later binds
     * do not reset this flag.
     */
    fun setSubmittingIssues(submittingIssues: Boolean) {
        if (submittingIssues) {
            this.submittingIssues = true
            binding?.layoutBottom?.visibility = View.VISIBLE
            binding?.textTitle?.text = context!!.getString(R.string.tv_submit_issues)
            binding?.textTitle?.setBackgroundResource(R.drawable.bg_green_circle_120)
        } else {
            this.submittingIssues = false
            binding?.layoutBottom?.visibility = View.GONE
        }
    }

    fun isAllowPauseVoice(): Boolean {
        return allowPauseVoice
    }

    fun setAllowPauseVoice(allowPauseVoice: Boolean) {
        this.allowPauseVoice = allowPauseVoice
    }

    /**
     * Pauses both players without dismissing them.
     */
    fun pausePlayers() {
        scorePopup?.onpause()
        videoPopup?.onpause()
    }

    /**
     * Callbacks that do nothing, for the playback-only popup opened by playVoiceUrl.
     */
    internal class EmptyBtnClickListener : RecordVideoPopupwindow.BtnClickListener {
        override fun shoiceSpeed() {}

        override fun showDetail(abilities: Components) {}

        override fun confim(type: Int, path: String?, time: Long) {}

        override fun cancel() {}

        override fun finishRecord(isSuccess: Boolean) {}
    }
}
