/*
 * Shows the detail of one stored exam grade, chosen by an intent extra. It loads the grade and its
 * per-section accuracy through GradeViewModel, then binds scores, skill rows and a section pager
 * from the observed LiveData. Row clicks go to edit, bind-mock, web, share or VIP screens and
 * popups. Loads run at creation and run again after an RxBus bind event, a confirmed
 * candidate-name update or a saved goal score; clearSections runs before the detail-and-accuracy
 * reloads, so the pager is rebuilt from an empty fragment list. The name flow runs
 * loadRecentNames, then the name popup, then updateCandidateName, then the candidateName observer,
 * which may open the bind-mock screen and reloads.
 */
package com.rennevio.ui.analysis.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import analysis.viewmodel.GradeViewModel
import app.mock.viewmodel.MockResultViewModel
import analytics.EventTracker
import statistics.StatisticsTracker
import com.rennevio.R
import com.rennevio.databinding.LearningGradeV3DetailAcBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.analysis.adapter.GradeSkillAdapter
import com.rennevio.ui.analysis.entity.AccuracySection
import com.rennevio.ui.analysis.entity.BindEvent
import com.rennevio.ui.analysis.entity.EditNameEvent
import com.rennevio.ui.analysis.entity.GoalAndScore
import com.rennevio.ui.analysis.entity.GoalAndScoreMainEntity
import com.rennevio.ui.analysis.entity.GradeDeleteEvent
import com.rennevio.ui.analysis.entity.GradeDetailEntity
import com.rennevio.ui.analysis.entity.GradeEvent
import com.rennevio.ui.analysis.entity.GradeSkillInfo
import com.rennevio.ui.analysis.presenter.GoalScorePresenter
import com.rennevio.ui.analysis.view.fragment.AccuracyFragment
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.course.entity.convertISO8601ToDesiredFormat
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.ui.practice.adapter.ViewPagerFragmentAdapter
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.ImageManager
import com.rennevio.weight.pupwindow.GradeSharePopupWindow
import com.rennevio.weight.pupwindow.MockNameInputPopupWindow
import com.rennevio.weight.pupwindow.OneLinePopupWindow
import com.rennevio.weight.pupwindow.ScoreSelectPupWindow
import com.rennevio.weight.pupwindow.entity.SelectScore
import com.branelix.api.ApiEndpoints
import com.branelix.rxbus.RxBus
import com.branelix.util.date.DateUtils
import view.GoalView
import rx.Subscription

/**
 * Implements GoalView so the GoalScorePresenter built in onCreate with this activity can call
 * saveSuccess and showGoalScore back on it.
 */
class LearningGradeV3DetailActivity : BaseFragmentActivity(), GoalView {
    companion object {
        /**
         * Intent extra key read into autoNameMode. Only STATE_IDLE and STATE_ACTIVE trigger the
         * name prompt; any other value, including the -1 default when the extra is absent, leaves
         * it off.
         */
        const val AUTO_NAME_KEY = "AUTO_NAME"
        const val STATE_IDLE = 0
        const val STATE_ACTIVE = 1
    }

    private lateinit var binding: LearningGradeV3DetailAcBinding
    private lateinit var gradeViewModel: GradeViewModel
    private lateinit var sectionViewModel: MockResultViewModel

    /**
     * Read from the "GRADE_ID" extra with a -1 default, so after onCreate it is never null and
     * every gradeId?.let block runs.
     */
    private var gradeId: Long? = null
    private var gradeDetail: GradeDetailEntity? = null
    /**
     * score_report of the last bound detail. Bind-mock clicks and the candidateName observer read
     * mock_exam_record_id from it, so before the first detail arrives they see null.
     */
    private var scoreReport: GradeDetailEntity.Grades? = null
    private var scoreReportUrl: String? = null
    /**
     * Set only in the English-locale branch of bindGradeDetail; candidateName is the value
     * prefilled into the name popup.
     */
    private var hasCandidateName = false
    private var candidateName: String? = null
    /**
     * True only after an accuracy status of "no_goal"; it makes the score row open the goal-score
     * picker instead of the edit screen.
     */
    private var noGoal = false
    /**
     * Consumed once: bindGradeDetail resets it to null after the first English-locale bind, so
     * later reloads do not prompt for a name again.
     */
    private var autoNameMode: Int? = null
    /**
     * Each caller sets this before calling loadRecentNames, because the recentNames observer reads
     * it later when it builds the popup.
     */
    private var shouldRefresh = false
    private var scoreSelectWindow: ScoreSelectPupWindow? = null
    private var goalAndScore: GoalAndScore? = null
    private var presenter: GoalScorePresenter? = null
    private var pagerAdapter: ViewPagerFragmentAdapter? = null
    /**
     * Shared with pagerAdapter. The accuracy observer appends to it and clearSections empties it.
     */
    private val fragments = ArrayList<Fragment>()
    private var shareWindow: GradeSharePopupWindow? = null
    private var vipWindow: OneLinePopupWindow? = null
    private var nameInputWindow: MockNameInputPopupWindow? = null
    /**
     * Kept separately from the inherited subscription that holds the delete-event listener; this
     * one is released in onDestroy.
     */
    private var bindSubscription: Subscription? = null

    /**
     * Extras are read first, then the layout, view models and presenter are created. Observers are
     * attached before the first detail and accuracy loads start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives -1, which matches neither STATE_IDLE nor STATE_ACTIVE.
        autoNameMode = intent.getIntExtra(AUTO_NAME_KEY, -1)
        gradeId = intent.getLongExtra("GRADE_ID", -1)
        binding = DataBindingUtil.setContentView(this, R.layout.learning_grade_v3_detail_ac)
        gradeViewModel = ViewModelProvider(this).get(GradeViewModel::class.java)
        sectionViewModel = ViewModelProvider(this).get(MockResultViewModel::class.java)
        presenter = GoalScorePresenter(activityContext, this)
        // Lets the data binding follow this activity's lifecycle.
        binding.lifecycleOwner = this
        initViews()
        observeData()
        gradeId?.let {
            gradeViewModel.loadGradeDetail(it)
            gradeViewModel.loadAccuracy(it)
        }
        subscribeEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        bindSubscription?.unsubscribe()
    }

    private fun subscribeEvents() {
        // A delete event for this grade closes the screen; events for other grade ids are ignored.
        subscription = RxBus.getDefault().toObservable(GradeDeleteEvent::class.java).subscribe { event ->
            if (null != event && event.gradeId == gradeId) {
                appManager?.finishActivity(this)
            }
        }
        // A successful bind reloads detail and accuracy. clearSections runs first so the rebuilt
        // pager does not keep the old section fragments.
        bindSubscription = RxBus.getDefault().toObservable(BindEvent::class.java).subscribe { it ->
            if (it != null && it.success) {
                gradeId?.let {
                    clearSections()
                    gradeViewModel.loadGradeDetail(it)
                    gradeViewModel.loadAccuracy(it)
                }
            }
        }
    }

    /**
     * Applies the inset padding, sets up the header and wires the click targets. layoutRow1,
     * imageCover, layoutRow4 and layoutRow2 all lead to grade editing with different extras.
     * textTime and textRank both open the bind-mock screen.
     */
    private fun initViews() {
        applyStatusBarPaddingAndIcons(binding.header.rightLayout, true)
        applyNavigationBarPadding(binding.layoutRow8)
        applyNavigationBarMargin(binding.pager)
        binding.header.actionText.text = activityContext.getString(R.string.tv_grade_history)
        binding.header.rightIcon.visibility = View.VISIBLE
        binding.header.rightIcon.setImageResource(R.drawable.ic_grade_share_black)
        binding.header.leftRelative.setOnClickListener { onBackClick(it) }
        binding.header.rightRelative.setOnClickListener { onShareClick(it) }
        binding.layoutRow1.setOnClickListener { onEditClick(it) }
        binding.textExtraTwo.setOnClickListener { onAnalysisServiceClick(it) }
        binding.imageCover.setOnClickListener { onPicEditClick(it) }
        binding.layoutRow4.setOnClickListener { onSkillEditClick(it) }
        binding.layoutRow2.setOnClickListener { onScoreClick(it) }
        binding.textNote.setOnClickListener { onRefreshClick(it) }
        binding.textDesc.setOnClickListener { onRetryClick(it) }
        binding.textTime.setOnClickListener { onBindNameClick(it) }
        binding.textRank.setOnClickListener { onBindMockClick(it) }
    }

    private fun onBackClick(view: View?) {
        appManager?.finishActivity(this)
    }

    /**
     * Sharing needs a loaded detail whose report is complete and has a URL. After that, a
     * signed-in user without VIP gets the VIP popup instead. A null userInfo or null gradeDetail
     * does nothing.
     */
    private fun onShareClick(view: View?) {
        if (isEnglishLocale) {
            // The tracking event id differs by locale.
            EventTracker.onEvent(activityContext, "1002250")
        } else {
            EventTracker.onEvent(activityContext, "1002249")
        }
        gradeDetail?.let { gradeDetail ->
            if (!gradeDetail.score_report!!.isNeed_complete && !TextUtils.isEmpty(gradeDetail.score_report!!.score_report_url)) {
                val userInfo = userInfo
                // Counts as non-VIP when vip_info is missing or its is_vip flag is false.
                if (userInfo != null && (userInfo.vip_info == null || userInfo.vip_info != null && !userInfo.vip_info!!.isIs_vip)) {
                    showVipWindow()
                    return
                }
                userInfo?.let { userInfo ->
                    val url = String.format(
                            "%1\$s%2\$s/practice/transcript_share?uuid=%3\$s&id=%4\$s",
                            ApiEndpoints.getWwwUrl(isEnglishLocale),
                            if (isEnglishLocale) "en" else "zh-CN",
                            userInfo.uuid,
                            gradeId
                    )
                    showShareWindow(url)
                }
            } else {
                toastUtils.shortToast(activityContext.getString(R.string.tv_plz_finish_grade_to_share))
            }
        }
    }

    /**
     * Passes the grade id and the current mock_exam_record_id, which is null when no report has
     * been bound yet.
     */
    private fun onBindMockClick(view: View?) {
        val bundle = Bundle()
        // The bundle is stored in the inherited extraBundle before its extras are put. Both refer
        // to the same object, so the later puts still reach it.
        extraBundle = bundle
        bundle.putSerializable("GRADE_ID", gradeId)
        bundle.putSerializable("BIND_MOCK_ID", scoreReport?.mock_exam_record_id)
        AppNavigator.openBindMock(activityContext, bundle)
    }

    private fun onEditClick(view: View?) {
        val bundle = Bundle()
        extraBundle = bundle
        bundle.putSerializable("PAGE_TYPE", "TYPE_EDIT")
        bundle.putSerializable("GRADE_ID", gradeId)
        AppNavigator.openGradeEdit(activityContext, bundle)
    }

    /**
     * Opens a fixed blog page in the web screen, wrapped as a LearnItem of type "blog".
     */
    private fun onAnalysisServiceClick(view: View?) {
        EventTracker.onEvent(activityContext, "1002373")
        val bundle = Bundle()
        extraBundle = bundle
        bundle.putSerializable("WEB_INFO", LearnItem("https://www.study-app.example/blog/mobile/score_analysis_service_app", "blog", -1))
        AppNavigator.openWeb(activityContext, bundle)
    }

    /**
     * Same edit screen as onEditClick, but NEED_TO_PIC and the current report image URL ask it to
     * handle the picture.
     */
    private fun onPicEditClick(view: View?) {
        val bundle = Bundle()
        extraBundle = bundle
        bundle.putSerializable("PAGE_TYPE", "TYPE_EDIT")
        bundle.putSerializable("GRADE_ID", gradeId)
        bundle.putSerializable("NEED_TO_PIC", true)
        bundle.putSerializable("PIC_URL", scoreReportUrl)
        AppNavigator.openGradeEdit(activityContext, bundle)
    }

    /**
     * Opens the edit screen directly at its STEP_SECOND step.
     */
    private fun onSkillEditClick(view: View?) {
        val bundle = Bundle()
        extraBundle = bundle
        bundle.putSerializable("PAGE_TYPE", "TYPE_EDIT")
        bundle.putSerializable("GRADE_ID", gradeId)
        bundle.putSerializable("EDIT_CURRENT_STEP", "STEP_SECOND")
        AppNavigator.openGradeEdit(activityContext, bundle)
    }

    /**
     * With no goal set, the score picker opens instead. Otherwise this matches onSkillEditClick.
     */
    private fun onScoreClick(view: View?) {
        if (noGoal) {
            showScorePicker()
            return
        }
        val bundle = Bundle()
        extraBundle = bundle
        bundle.putSerializable("PAGE_TYPE", "TYPE_EDIT")
        bundle.putSerializable("GRADE_ID", gradeId)
        bundle.putSerializable("EDIT_CURRENT_STEP", "STEP_SECOND")
        AppNavigator.openGradeEdit(activityContext, bundle)
    }

    /**
     * Here and in onRetryClick, names are requested with shouldRefresh true; the popup itself
     * appears from the recentNames observer.
     */
    private fun onRefreshClick(view: View?) {
        shouldRefresh = true
        sectionViewModel.loadRecentNames()
    }

    private fun onRetryClick(view: View?) {
        shouldRefresh = true
        sectionViewModel.loadRecentNames()
    }

    private fun onBindNameClick(view: View?) {
        val bundle = Bundle()
        extraBundle = bundle
        bundle.putSerializable("GRADE_ID", gradeId)
        bundle.putSerializable("BIND_MOCK_ID", scoreReport?.mock_exam_record_id)
        AppNavigator.openBindMock(activityContext, bundle)
    }

    private fun observeData() {
        // Null emissions are skipped. The detail is kept in the field for onShareClick's
        // completeness check.
        gradeViewModel.gradeDetail?.observe(this, Observer { gradeDetail ->
            gradeDetail?.let {
                this.gradeDetail = it
                bindGradeDetail(it)
            }
        })
        gradeViewModel.accuracy?.observe(this, Observer { accuracy ->
            accuracy?.let {
                // Each status decides between a prompt row (layoutRow2) and the tabbed section
                // pager.
                when (it.status) {
                    "need_complete" -> {
                        noGoal = false
                        binding.tabLayout.visibility = View.GONE
                        binding.pager.visibility = View.GONE
                        binding.layoutRow2.visibility = View.VISIBLE
                        binding.textMore.text = activityContext.getString(R.string.tv_grade_plz_finish_skill)
                        binding.textHint.text = activityContext.getString(R.string.tv_grade_input_skill)
                    }

                    "no_goal" -> {
                        // No goal score exists, so layoutRow2 asks for one, and tapping it opens
                        // the score picker.
                        noGoal = true
                        binding.tabLayout.visibility = View.GONE
                        binding.pager.visibility = View.GONE
                        binding.layoutRow2.visibility = View.VISIBLE
                        binding.textMore.text = activityContext.getString(R.string.tv_grade_plz_input_goal)
                        binding.textHint.text = getString(R.string.tv_grade_input_goal_score)
                    }

                    else -> {
                        binding.tabLayout.visibility = View.VISIBLE
                        binding.pager.visibility = View.VISIBLE
                        binding.layoutRow2.visibility = View.GONE
                        binding.pager.setScrollble(false)
                        val allowedTags = listOf("speaking", "writing", "reading", "listening")
                        // Maps each tag to its position: speaking→0, writing→1, reading→2,
                        // listening→3.
                        val orderMap = allowedTags.withIndex().associate { it.value to it.index }
                        val sortedSections = mutableListOf<AccuracySection>()
                        // Tags missing from orderMap get a null key, and Kotlin sorts null keys
                        // first. For example, sections [listening, speaking] become [speaking,
                        // listening]. A null sections list leaves the pager empty.
                        it.sections?.sortedBy { section -> orderMap[section.tag] }?.forEach { section ->
                            sortedSections.add(section)
                        }
                        // A tag outside the four known ones gets a null tab title.
                        val titles = arrayOfNulls<String>(sortedSections.size)
                        sortedSections.forEachIndexed { i, section ->
                            titles[i] = when (section.tag) {
                                "speaking" -> "Speaking"
                                "writing" -> "Writing"
                                "reading" -> "Reading"
                                "listening" -> "Listening"
                                else -> null
                            }
                            // The fragment's index matches its page position, and its data comes
                            // from the section's types.
                            fragments.add(AccuracyFragment.newInstance(i, section.types))
                        }
                        pagerAdapter = ViewPagerFragmentAdapter(supportFragmentManager, fragments, titles)
                        binding.pager.adapter = pagerAdapter
                        binding.tabLayout.setViewPager(binding.pager)
                        // Every page change resizes the pager to the height of the selected page.
                        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                            override fun onPageSelected(position: Int) {
                                binding.pager.updateHeight(position)
                            }

                            override fun onPageScrollStateChanged(state: Int) {}
                        })
                        // Sizes the pager for the first page and selects the first tab before
                        // refreshing the tab strip.
                        binding.pager.updateHeight(0)
                        binding.tabLayout.setCurrentTab(0)
                        binding.tabLayout.notifyDataSetChanged()
                    }
                }
            }
        })
        // The names list may be null. The popup gets the candidateName and shouldRefresh values
        // current when the names arrive.
        sectionViewModel.recentNames?.observe(this, Observer { names ->
            showNameInputWindow(candidateName, shouldRefresh, names)
        })
        // Fires after updateCandidateName. It may route to mock binding, then tells other screens
        // about the name and reloads this one.
        gradeViewModel.candidateName?.observe(this, Observer { candidateName ->
            candidateName?.let {
                // && binds tighter than ||, so the condition reads (mocks available and no mock
                // id) or (mock id < 1). An id of 0 triggers regardless of has_available_mocks; an
                // id of 5 never triggers.
                val trigger = it.has_available_mocks && scoreReport?.mock_exam_record_id == null ||
                        scoreReport?.mock_exam_record_id?.let { id -> id < 1 } == true
                if (trigger) {
                    val bundle = Bundle()
                    extraBundle = bundle
                    bundle.putSerializable("GRADE_ID", gradeId)
                    bundle.putSerializable("BIND_MOCK_ID", scoreReport?.mock_exam_record_id)
                    AppNavigator.openBindMock(activityContext, bundle)
                }
                gradeId?.let { gradeId ->
                    RxBus.getDefault().post(EditNameEvent(gradeId, it.candidate_name ?: "", 1))
                    clearSections()
                    gradeViewModel.loadGradeDetail(gradeId)
                    gradeViewModel.loadAccuracy(gradeId)
                }
            }
        })
    }

    /**
     * Empties the fragment list, clears and notifies the adapter, then removes the pager's views.
     * The next accuracy result then appends fresh fragments to an empty list.
     */
    private fun clearSections() {
        fragments.clear()
        pagerAdapter?.clear()
        pagerAdapter?.notifyDataSetChanged()
        binding.pager.removeAllViews()
    }

    @SuppressLint("SetTextI18n")
    private fun bindGradeDetail(gradeDetail: GradeDetailEntity?) {
        gradeDetail?.score_report?.let {
            scoreReport = it
            // Falls back to ic_grade_default as the placeholder image.
            ImageManager.loadImageDetail(activityContext, it.score_report_url, binding.imageCover, R.drawable.ic_grade_default)
            scoreReportUrl = scoreReport!!.score_report_url
            // exam_date_at is in seconds and is scaled to milliseconds, so 90 becomes 90000. It is
            // asserted non-null.
            binding.textDate.text = DateUtils.timeStampToDateStr(
                    scoreReport?.exam_date_at!! * 1000,
                    DateUtils.FORMAT_SHORT
            )
            binding.layoutRow8.visibility = View.VISIBLE
            val userInfo = userInfo
            // The analysis-service link shows only in the non-English locale, for a signed-in user
            // who has no student_profile.
            if (!isEnglishLocale && userInfo != null && userInfo.student_profile == null) {
                binding.textExtraTwo.visibility = View.VISIBLE
            } else {
                binding.textExtraTwo.visibility = View.GONE
            }
            // Total, listening, reading, speaking and writing scores go into textExtraThree,
            // textTag, textAction, textExtraOne and textExtraSix, in that order.
            binding.textExtraThree.text = scoreReport!!.total_score.toString()
            binding.textTag.text = scoreReport!!.listening_score.toString()
            binding.textAction.text = scoreReport!!.reading_score.toString()
            binding.textExtraOne.text = scoreReport!!.speaking_score.toString()
            binding.textExtraSix.text = scoreReport!!.writing_score.toString()
            // Only formal_exam_type "pte_core" gets the core label; any other value, including
            // null, gets the other label.
            binding.textStatus.text = if ("pte_core" == scoreReport!!.formal_exam_type) {
                activityContext.getString(R.string.tv_pte_core)
            } else {
                activityContext.getString(R.string.tv_pte_a_or_ukvi)
            }
            // An incomplete report hides the skill list and shows the layoutRow4 prompt. A
            // complete report lists eight skill scores.
            if (scoreReport!!.isNeed_complete) {
                binding.recycleView.visibility = View.GONE
                binding.layoutRow4.visibility = View.VISIBLE
            } else {
                binding.recycleView.visibility = View.VISIBLE
                binding.layoutRow4.visibility = View.GONE
                val list = mutableListOf<GradeSkillInfo>()
                // Both branches use the same eight score fields and titles; only the description
                // strings change with the exam type.
                if ("pte_core" == scoreReport!!.formal_exam_type) {
                    list.add(GradeSkillInfo(scoreReport!!.open_response, activityContext.getString(R.string.tv_grade_opsaw), activityContext.getString(R.string.tv_grade_ptec_open_response)))
                    list.add(GradeSkillInfo(scoreReport!!.reproducing, activityContext.getString(R.string.tv_grade_rsawl), activityContext.getString(R.string.tv_grade_ptec_reproducing)))
                    list.add(GradeSkillInfo(scoreReport!!.extended_w, activityContext.getString(R.string.tv_grade_ew), activityContext.getString(R.string.tv_grade_ptec_extended_w)))
                    list.add(GradeSkillInfo(scoreReport!!.short_w, activityContext.getString(R.string.tv_grade_sw), activityContext.getString(R.string.tv_grade_ptec_short_w)))
                    list.add(GradeSkillInfo(scoreReport!!.extended_s, activityContext.getString(R.string.tv_grade_es), activityContext.getString(R.string.tv_grade_ptec_extend_s)))
                    list.add(GradeSkillInfo(scoreReport!!.short_s, activityContext.getString(R.string.tv_grade_ss), activityContext.getString(R.string.tv_grade_ptec_short_s)))
                    list.add(GradeSkillInfo(scoreReport!!.multi_compre, activityContext.getString(R.string.tv_grade_msc), activityContext.getString(R.string.tv_grade_ptec_multi_compre)))
                    list.add(GradeSkillInfo(scoreReport!!.single_compre, activityContext.getString(R.string.tv_grade_ssc), activityContext.getString(R.string.tv_grade_ptec_single_compre)))
                } else {
                    list.add(GradeSkillInfo(scoreReport!!.open_response, activityContext.getString(R.string.tv_grade_opsaw), activityContext.getString(R.string.tv_grade_ptea_open_res)))
                    list.add(GradeSkillInfo(scoreReport!!.reproducing, activityContext.getString(R.string.tv_grade_rsawl), activityContext.getString(R.string.tv_grade_ptea_reproducing)))
                    list.add(GradeSkillInfo(scoreReport!!.extended_w, activityContext.getString(R.string.tv_grade_ew), getString(R.string.tv_grade_ptea_extended_w)))
                    list.add(GradeSkillInfo(scoreReport!!.short_w, activityContext.getString(R.string.tv_grade_sw), activityContext.getString(R.string.tv_grade_ptea_short_w)))
                    list.add(GradeSkillInfo(scoreReport!!.extended_s, activityContext.getString(R.string.tv_grade_es), activityContext.getString(R.string.tv_grade_ptea_extended_s)))
                    list.add(GradeSkillInfo(scoreReport!!.short_s, activityContext.getString(R.string.tv_grade_ss), activityContext.getString(R.string.tv_grade_ptea_short_s)))
                    list.add(GradeSkillInfo(scoreReport!!.multi_compre, activityContext.getString(R.string.tv_grade_msc), activityContext.getString(R.string.tv_grade_ptea_multi_compre)))
                    list.add(GradeSkillInfo(scoreReport!!.single_compre, activityContext.getString(R.string.tv_grade_ssc), activityContext.getString(R.string.tv_grade_ptea_single_compre)))
                }
                // A new layout manager and adapter are set on every bind, so the list always
                // reflects the latest report.
                binding.recycleView.layoutManager = LinearLayoutManager(activityContext)
                binding.recycleView.adapter = GradeSkillAdapter(activityContext, list)
            }
            // The cast requires layoutTop's parent to be a LinearLayout. The edited params are
            // assigned back at the end so the new margin takes effect.
            val layoutParams = binding.layoutTop.layoutParams as LinearLayout.LayoutParams
            // The name and mock-binding rows exist only in the English locale.
            if (isEnglishLocale) {
                binding.layoutMiddle.visibility = View.VISIBLE
                binding.layoutTop.setBackgroundResource(R.drawable.bg_circle_white_24_new)
                layoutParams.topMargin = DensityUtils.dp2px(activityContext, 16f)
                // A null or empty name shows the tip and the textNote prompt, and tapping textNote
                // opens the name popup.
                if (TextUtils.isEmpty(scoreReport!!.candidate_name)) {
                    hasCandidateName = false
                    candidateName = null
                    binding.textTip.visibility = View.VISIBLE
                    binding.textNote.visibility = View.VISIBLE
                    binding.flexLabels.visibility = View.GONE
                } else {
                    hasCandidateName = true
                    candidateName = scoreReport!!.candidate_name
                    binding.textTip.visibility = View.GONE
                    binding.textNote.visibility = View.GONE
                    binding.flexLabels.visibility = View.VISIBLE
                    // The stored name goes in textDesc, and tapping it also reopens the name
                    // popup.
                    binding.textDesc.text = scoreReport!!.candidate_name
                }
                // A mock counts as bound only when its id is above 0. Null or 0 shows the bind
                // prompts, including the textTime entry.
                if (scoreReport!!.mock_exam_record_id != null && scoreReport!!.mock_exam_record_id!! > 0) {
                    binding.textPrice.visibility = View.GONE
                    binding.textTime.visibility = View.GONE
                    binding.flexTags.visibility = View.VISIBLE
                    // Shows the mock title followed by its creation time in parentheses, formatted
                    // with FORMAT_SHORT.
                    binding.textRank.text = scoreReport!!.mock_exam_title + "(" + convertISO8601ToDesiredFormat(scoreReport!!.mock_exam_created_at, DateUtils.FORMAT_SHORT) + ")"
                } else {
                    binding.textPrice.visibility = View.VISIBLE
                    binding.textTime.visibility = View.VISIBLE
                    binding.flexTags.visibility = View.GONE
                }
                // The intent-chosen mode auto-opens the name popup, with shouldRefresh false for
                // STATE_IDLE and true for STATE_ACTIVE.
                if (autoNameMode != null && STATE_IDLE == autoNameMode) {
                    shouldRefresh = false
                    sectionViewModel.loadRecentNames()
                } else if (autoNameMode != null && STATE_ACTIVE == autoNameMode) {
                    shouldRefresh = true
                    sectionViewModel.loadRecentNames()
                }
                // Cleared so reloads after this bind do not reopen the popup.
                autoNameMode = null
            } else {
                binding.layoutMiddle.visibility = View.GONE
                binding.layoutTop.setBackgroundResource(R.drawable.bg_ffffff_button_circle_24)
                layoutParams.topMargin = DensityUtils.dp2px(activityContext, 0f)
            }
            binding.layoutTop.layoutParams = layoutParams
        }
    }

    /**
     * Forwards the view and position to the pager's setViewPosition with fixed true/false flags.
     */
    fun setPagerPosition(position: Int, view: View?) {
        binding.pager.setViewPosition(view, position, true, false)
    }

    /**
     * The picker is built once, starting from a SelectScore of zeros, and reused on later taps.
     */
    private fun showScorePicker() {
        if (scoreSelectWindow == null) {
            scoreSelectWindow = ScoreSelectPupWindow(activityContext, 119, SelectScore(0, 0, 0, 0, 0, 0)) { first ->
                goalAndScore = GoalAndScore()
                goalAndScore!!.setTotal_score(first.getFirstScore())
                goalAndScore!!.setSpeaking_score(first.getSecondScore())
                goalAndScore!!.setWriting_score(first.getThirdScore())
                goalAndScore!!.setReading_score(first.getFourthScore())
                goalAndScore!!.setListening_score(first.getFifthScore())
                // On success the presenter calls back into saveSuccess.
                presenter?.saveScore(goalAndScore!!, false)
            }
        }
        scoreSelectWindow?.showPupWindow(binding.textDate)
    }

    /**
     * Notifies other screens with GradeEvent and reloads only the accuracy, so a "no_goal" status
     * can turn into the pager or the completion prompt.
     */
    override fun saveSuccess() {
        gradeId?.let { gradeId ->
            RxBus.getDefault().post(GradeEvent())
            gradeViewModel.loadAccuracy(gradeId)
        }
    }

    /**
     * Required by GoalView; it does nothing on this screen.
     */
    override fun showGoalScore(goalAndScoreMainEntity: GoalAndScoreMainEntity) {}
    /**
     * Built with the URL from the first call. Later calls reuse that window and ignore their url
     * argument.
     */
    private fun showShareWindow(url: String) {
        if (shareWindow == null) {
            shareWindow = GradeSharePopupWindow(activityContext, 1, url)
        }
        shareWindow!!.showPopup(binding.textDate)
    }

    /**
     * The popup takes its arguments only when it is created. While it exists, new arguments are
     * ignored; confirm and dismiss null the field, so the next call builds a popup with current
     * values.
     */
    private fun showNameInputWindow(candidateName: String?, shouldRefresh: Boolean, nameOptions: List<String>?) {
        if (nameInputWindow == null) {
            nameInputWindow = MockNameInputPopupWindow(activityContext, candidateName, shouldRefresh, nameOptions?.toMutableList(), object : MockNameInputPopupWindow.OnNameInputClickListener {
                // The chosen name goes to updateCandidateName, and its result comes back through
                // the candidateName observer.
                override fun confirmName(name: String) {
                    nameInputWindow = null
                    gradeId?.let { gradeId ->
                        gradeViewModel.updateCandidateName(gradeId, name)
                    }
                }

                override fun dismiss() {
                    nameInputWindow = null
                }
            })
        }
        // Avoids showing the same popup twice while it is already visible.
        if (nameInputWindow != null && !nameInputWindow!!.isShowing) {
            nameInputWindow!!.showPopup(binding.textTip)
        }
    }

    /**
     * Built once and reused. Its main button logs a VIP-entry statistic and opens the VIP screen.
     */
    private fun showVipWindow() {
        if (vipWindow == null) {
            vipWindow = OneLinePopupWindow(
                    activityContext,
                    activityContext.getString(R.string.tv_inform_null),
                    activityContext.getString(R.string.tv_grade_share_vip_msg),
                    activityContext.getString(R.string.tv_open_vip_follow),
                    object : OneLinePopupWindow.OnButtonClickListener {
                        override fun mainBtnClick() {
                            StatisticsTracker.logEvent(
                                    activityContext,
                                    "vip.enter",
                                    "not_vip",
                                    "ai_score_report_analysis"
                            )
                            AppNavigator.openVip(activityContext)
                        }
                    }
            )
        }
        // Anchored to textDate, like the share and score popups.
        vipWindow!!.showPopup(binding.textDate)
    }
}
