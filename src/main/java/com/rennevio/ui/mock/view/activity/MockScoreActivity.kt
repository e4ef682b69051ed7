/*
 * Shows the result of one mock exam record, whose id comes from the launching intent, and lets the
 * user share it, rename the candidate, view answers and rate scoring accuracy. MockResultViewModel
 * exposes LiveData that drives the screen: score goes to bindScoreInfo, which switches the layout
 * by scoring status and category and builds the detail pager, while shareUrl, recentNames and
 * candidateName feed the share popup, the name suggestions and a reload. RxBus grade and accuracy
 * events also trigger reloads, and feedback events sync the radio buttons. The flags pendingShare
 * and isRequestingNames record why a request was made, so the single LiveData callback can route
 * its result. Every reload must clear the pager pages first, because binding only appends pages.
 */
package com.rennevio.ui.mock.view.activity

import analytics.EventTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.rennevio.R
import com.rennevio.databinding.MockScoreActivityBinding
import com.rennevio.ui.analysis.entity.AccEvent
import com.rennevio.ui.analysis.entity.EditNameEvent
import com.rennevio.ui.analysis.entity.GradeEvent
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.community.entity.FBAccurateEvent
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.ui.mock.entity.MockNameTag
import com.rennevio.ui.mock.entity.MockScoreInfo
import com.rennevio.ui.mock.view.fragment.MockScoreDetailFragment
import com.rennevio.ui.practice.adapter.ViewPagerFragmentAdapter
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.ImageManager
import com.rennevio.utils.ScreenUtil
import com.rennevio.weight.pupwindow.MockNameInputPopupWindow
import com.rennevio.weight.pupwindow.MockSharePopupWindow
import com.branelix.rxbus.RxBus
import com.branelix.util.date.DateUtils
import com.branelix.util.sp.SPUtils
import rx.Subscription
import statistics.StatisticsReporter
import app.mock.viewmodel.MockResultViewModel

/**
 * Screen state is rebuilt from each score delivered by the view model; the fields below carry
 * state between those deliveries and the user's clicks.
 */
class MockScoreActivity : BaseFragmentActivity() {

    /**
     * Both are assigned in onCreate and read null-safely afterwards.
     */
    private var binding: MockScoreActivityBinding? = null
    private var viewModel: MockResultViewModel? = null

    /**
     * Filled from the intent extra; the many recordId!! calls throw if the extra was absent.
     */
    private var recordId: Long? = null
    /**
     * Copied from each bound score; it picks the layout branch and is sent to the feedback page as
     * FB_TYPE.
     */
    private var category: String? = null
    /**
     * Holds the last non-null share URL; it can still be null when feedback opens if no URL has
     * arrived yet.
     */
    private var reportUrl: String? = null
    /**
     * Becomes true only on a "scored" result; while false, every onResume reloads the score.
     */
    private var isScored = false
    /**
     * Selects the tvScoringAction click behaviour; only 1 and 2 do anything, and 0 makes the click
     * a no-op.
     */
    private var status = 0
    private var lastClickTime = 0L
    /**
     * Set when an unscored non-VIP result is seen, and nothing in this class resets it; it then
     * keeps the name-entry blur from appearing.
     */
    private var showVipPrompt = false
    /**
     * Separates a share the user asked for from the automatic URL load done on a scored result.
     */
    private var pendingShare = false
    /**
     * Routes the recentNames result: true opens the input popup, false fills the inline tag list.
     */
    private var isRequestingNames = false

    private var sharePopup: MockSharePopupWindow? = null
    private var nameInputPopup: MockNameInputPopupWindow? = null

    private var pagerAdapter: ViewPagerFragmentAdapter? = null
    /**
     * Detail pages for the pager. bindScoreInfo only appends to it, so clearFragments must run
     * before each reload or the pages duplicate.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Reset and refilled on every non-question bind, then sent to feedback as FB_ANSWER_SCORE.
     */
    private val answerBuilder = StringBuilder()

    /**
     * Both are released in onDestroy.
     */
    private var accSubscription: Subscription? = null
    private var feedbackSubscription: Subscription? = null

    /**
     * Header views are resolved on first access, which happens after setContentView in onCreate.
     */
    private val rlLeft: RelativeLayout by lazy { findViewById(R.id.rl_left) }
    private val tvTitle: TextView by lazy { findViewById(R.id.tv_title) }
    private val ivRight: ImageView by lazy { findViewById(R.id.iv_right) }
    private val rlRight: RelativeLayout by lazy { findViewById(R.id.rl_right) }
    private val vTop: View by lazy { findViewById(R.id.v_top) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getSerializableExtra yields null when the extra is missing, which leaves recordId null.
        recordId = intent.getSerializableExtra("MOCK_EXAM_RECORD_ID") as Long?
        binding = DataBindingUtil.setContentView(this, R.layout.mock_score_activity)
        // The model is scoped to this activity; NewInstanceFactory builds it through a no-argument
        // constructor.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MockResultViewModel::class.java)
        // Needed so layout binding expressions follow LiveData with this activity's lifecycle.
        binding?.lifecycleOwner = this
        // setupViews registers the LiveData observers, so the view model must already exist here;
        // no score is requested in onCreate, and the first load comes from onResume.
        setupViews()
        observeEvents()
    }

    private fun setupViews() {
        // The user info is cached from preferences and decides below whether the analysis entry is
        // shown.
        userInfo = SPUtils.getUserInfo(activityContext)
        applyStatusBarMarginAndIcons(binding?.header?.llHeader, true)
        applyNavigationBarPadding(binding?.llViewRecord)
        tvTitle.text = getString(R.string.tv_mock_grade)
        rlLeft.setOnClickListener { appManager.finishActivity(this) }

        // The analysis entry appears only outside the English locale, for a known user whose
        // student_profile is null.
        if (!isEnglishLocale && userInfo != null && userInfo!!.student_profile == null) {
            binding?.tvScoreAnalysis?.visibility = View.VISIBLE
        } else {
            binding?.tvScoreAnalysis?.visibility = View.GONE
        }

        // Tracks the share click with a locale-specific event id, then asks for the share URL.
        rlRight.setOnClickListener {
            if (isEnglishLocale) EventTracker.trackEvent(activityContext, "1002109")
            else EventTracker.trackEvent(activityContext, "1002108")
            requestShare()
        }

        binding?.llViewRecord?.setOnClickListener {
            // Ignores taps within 1000 ms of the last accepted one. For example, a tap at 5000 is
            // accepted, one at 5600 is dropped, and one at 6100 is accepted.
            if (System.currentTimeMillis() - lastClickTime < 1000) return@setOnClickListener
            lastClickTime = System.currentTimeMillis()
            // extraBundle is replaced on every click, so no earlier extras leak into this
            // navigation.
            extraBundle = Bundle()
            extraBundle!!.putSerializable("MOCK_EXAM_RECORD_ID", recordId)
            AppNavigator.openMockAnswerRecord(activityContext, extraBundle)
        }

        // status 1: not a VIP yet, status 2: scoring failed and can be retried
        binding?.tvScoringAction?.setOnClickListener {
            when (status) {
                1 -> {
                    StatisticsReporter.report(activityContext, "vip.enter", "not_vip", "mock_test")
                    AppNavigator.openVipCenter(activityContext)
                }
                // Retries scoring after a failure; the result arrives through the score observer
                // on a later reload.
                2 -> viewModel?.requestScoring(recordId!!)
            }
        }

        binding?.tvScoreAnalysis?.setOnClickListener {
            EventTracker.trackEvent(activityContext, "1002377")
            extraBundle = Bundle()
            extraBundle!!.putSerializable(
                "WEB_INFO",
                LearnItem("https://www.score-site.example/blog/mobile/score_analysis_service_app", "blog", -1)
            )
            AppNavigator.openWebPage(activityContext, extraBundle)
        }

        binding?.llCandidateName?.setOnClickListener {
            // The flag is set before the load, so the names come back to the input popup rather
            // than the tag list.
            isRequestingNames = true
            viewModel?.loadRecentNames()
        }

        // Keeps the clear icon visible exactly while the field holds text.
        binding?.etName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) binding?.ivClear?.visibility = View.VISIBLE
                else binding?.ivClear?.visibility = View.GONE
            }
        })

        binding?.ivClear?.setOnClickListener { binding?.etName?.setText("") }

        // Empty input gets one toast and whitespace-only input gets another. Otherwise the trimmed
        // name is sent, so "  Ana " is sent as "Ana". Nothing is sent when recordId is null.
        binding?.tvConfirm?.setOnClickListener {
            val name = binding?.etName?.text?.toString()
            if (TextUtils.isEmpty(name)) {
                toastUtils?.shortToast(activityContext?.getString(R.string.tv_please_enter_your_name))
            } else if (TextUtils.isEmpty(name!!.trim())) {
                toastUtils?.shortToast(activityContext?.getString(R.string.tv_can_not_input_blank))
            } else {
                recordId?.let { id ->
                    viewModel?.updateCandidateName(id, name.trim())
                }
            }
        }

        // Two rows of radio buttons carry the same values 0–2. Feedback opens only if the button
        // is checked after the click; onFeedbackEvent later checks both rows together.
        binding?.rbAccurate0?.setOnClickListener { if (binding?.rbAccurate0?.isChecked == true) openFeedback(0) }
        binding?.rbAccurate1?.setOnClickListener { if (binding?.rbAccurate1?.isChecked == true) openFeedback(1) }
        binding?.rbAccurate2?.setOnClickListener { if (binding?.rbAccurate2?.isChecked == true) openFeedback(2) }
        binding?.rbAccurateAlt0?.setOnClickListener { if (binding?.rbAccurateAlt0?.isChecked == true) openFeedback(0) }
        binding?.rbAccurateAlt1?.setOnClickListener { if (binding?.rbAccurateAlt1?.isChecked == true) openFeedback(1) }
        binding?.rbAccurateAlt2?.setOnClickListener { if (binding?.rbAccurateAlt2?.isChecked == true) openFeedback(2) }

        // Observe LiveData
        viewModel?.score?.observe(this, Observer(::bindScoreInfo))
        viewModel?.shareUrl?.observe(this, Observer(::onShareUrl))
        viewModel?.recentNames?.observe(this, Observer(::onRecentNames))
        viewModel?.candidateName?.observe(this, Observer(::onCandidateName))
    }

    /**
     * The flag must be set before loading, or onShareUrl would store the URL without showing the
     * popup.
     */
    private fun requestShare() {
        pendingShare = true
        viewModel?.loadShareUrl(recordId!!)
    }

    /**
     * A null URL is ignored and leaves pendingShare set. Any other URL is stored, and the popup
     * opens only for a requested share. The popup is built once with the first URL and reused, so
     * later URLs do not reach it. The flag is cleared after each non-null URL.
     */
    private fun onShareUrl(url: String?) {
        if (url == null) return
        reportUrl = url
        if (pendingShare) {
            if (sharePopup == null) {
                sharePopup = MockSharePopupWindow(activityContext, url)
            }
            sharePopup?.showPopup(tvTitle)
        }
        pendingShare = false
    }

    private fun onRecentNames(names: List<String>?) {
        if (isRequestingNames) {
            showNameInputPopup(names)
        } else {
            showNameTags(names)
        }
    }

    /**
     * Null or empty names are ignored. Otherwise other screens are told through EditNameEvent, the
     * pages are cleared, and the score is reloaded so it shows the new name.
     */
    private fun onCandidateName(name: String?) {
        if (name == null || name.isEmpty()) return
        RxBus.getDefault().post(EditNameEvent(recordId, name, 0))
        clearFragments()
        viewModel?.loadScore(recordId!!)
    }

    /**
     * A null or empty list hides both the label and the scroll area. Otherwise the tag views are
     * rebuilt from scratch, each styled by its select flag.
     */
    private fun showNameTags(names: List<String>?) {
        if (names == null || names.isEmpty()) {
            binding?.tvRecentNames?.visibility = View.GONE
            binding?.svNameTags?.visibility = View.GONE
        } else {
            binding?.tvRecentNames?.visibility = View.VISIBLE
            binding?.svNameTags?.visibility = View.VISIBLE
            val tags = ArrayList<MockNameTag>()
            for (name in names) {
                tags.add(MockNameTag(name))
            }
            binding?.flNameTags?.removeAllViews()
            for (tag in tags) {
                // The item is inflated without a parent. onNameTagSelected later casts each child
                // to a LinearLayout whose first child is tv_word.
                val itemView = LayoutInflater.from(activityContext).inflate(R.layout.item_name, null, false)
                val tvWord = itemView.findViewById<TextView>(R.id.tv_word)
                tvWord.text = tag.name
                tvWord.setOnClickListener { onNameTagSelected(tag, tags, tvWord) }
                if (tag.select) {
                    tvWord.background = activityContext.resources.getDrawable(R.drawable.tv_bg_green_null_4)
                    tvWord.setTextColor(activityContext.resources.getColor(R.color.color_green_nodark))
                } else {
                    tvWord.background = activityContext.resources.getDrawable(R.drawable.tv_bg_gray_null_4)
                    tvWord.setTextColor(activityContext.resources.getColor(R.color.color_gray_11))
                }
                binding?.flNameTags?.addView(itemView)
            }
            // Posted so the height is read after the new tags have been laid out.
            binding?.flNameTags?.post { adjustPagerHeight() }
        }
    }

    /**
     * Selecting an already selected tag does nothing. Resetting styles by index relies on tags and
     * child views sharing one order, which holds because both come from the same loop after
     * removeAllViews. The chosen name then fills the field with the cursor at its end.
     */
    private fun onNameTagSelected(tag: MockNameTag, tags: List<MockNameTag>, tvWord: TextView) {
        if (tag.select) return
        for (i in tags.indices) {
            tags[i].select = false
            val layout = binding?.flNameTags?.getChildAt(i) as LinearLayout
            (layout.getChildAt(0) as TextView).background =
                activityContext.resources.getDrawable(R.drawable.tv_bg_gray_null_4)
            (layout.getChildAt(0) as TextView).setTextColor(activityContext.resources.getColor(R.color.color_gray_11))
        }
        tag.select = true
        binding?.etName?.setText(tag.name)
        binding?.etName?.setSelection(tag.name.length)
        tvWord.background = activityContext.resources.getDrawable(R.drawable.tv_bg_green_null_4)
        tvWord.setTextColor(activityContext.resources.getColor(R.color.color_green_nodark))
    }

    // Limits the name tag area to a third of the usable screen height
    private fun adjustPagerHeight() {
        val tagHeight = binding?.flNameTags?.height ?: return
        // As a worked example, a 2400 px screen with an 80 px status bar and 44 dp = 132 px gives
        // (2400 − 80 − 132) / 3 = 729 with integer division. A 900 px tag area would then be
        // capped at 729, while a shorter one is left unchanged.
        val maxHeight = (ScreenUtil.getScreenHeight(activityContext) -
                ScreenUtil.getStatusBarHeight(activityContext) -
                DensityUtils.dp2px(activityContext, 44f)) / 3
        if (tagHeight > maxHeight) {
            val params = binding?.svNameTags?.layoutParams as ConstraintLayout.LayoutParams
            params.height = maxHeight
            binding?.svNameTags?.layoutParams = params
        }
    }

    /**
     * Empties the page list and the adapter and strips the pager's views, so the next bind starts
     * with no pages.
     */
    private fun clearFragments() {
        fragments.clear()
        pagerAdapter?.clear()
        pagerAdapter?.notifyDataSetChanged()
        binding?.viewPager?.removeAllViews()
    }

    @SuppressLint("SetTextI18n")
    private fun bindScoreInfo(score: MockScoreInfo?) {
        if (score == null) return
        category = score.category

        when (score.scoring_status) {
            "unscored" -> {
                isScored = false
                binding?.llScoreInfo?.visibility = View.VISIBLE
                binding?.llScoringStatus?.visibility = View.VISIBLE
                // A VIP's record is sent for scoring at once, and its progress shows on later
                // reloads. A non-VIP gets the open-VIP prompt and status 1.
                if (score.is_vip) {
                    binding?.tvScoringStatus?.text = getString(R.string.tv_mock_scoring)
                    viewModel?.requestScoring(recordId!!)
                } else {
                    showVipPrompt = true
                    status = 1
                    binding?.tvScoringAction?.visibility = View.VISIBLE
                    binding?.tvScoringStatus?.text = getString(R.string.tv_mock_scoring_open_vip)
                    binding?.tvScoringAction?.text = getString(R.string.tv_mock_scoring_open_vip_btn)
                }
            }
            "scoring" -> {
                isScored = false
                binding?.llScoreInfo?.visibility = View.VISIBLE
                binding?.llScoringStatus?.visibility = View.VISIBLE
                binding?.tvScoringAction?.visibility = View.GONE
                binding?.tvScoringStatus?.text = getString(R.string.tv_mock_scoring)
            }
            "failed" -> {
                isScored = false
                status = 2
                binding?.llScoreInfo?.visibility = View.VISIBLE
                binding?.llScoringStatus?.visibility = View.VISIBLE
                binding?.tvScoringAction?.visibility = View.VISIBLE
                binding?.tvScoringStatus?.text = getString(R.string.tv_mock_scoring_failed)
                binding?.tvScoringAction?.text = getString(R.string.tv_mock_scoring_failed_btn)
            }
            "scored" -> {
                isScored = true
                ivRight.visibility = View.VISIBLE
                ivRight.setImageResource(R.drawable.ic_mock_share)
                binding?.llScoringStatus?.visibility = View.GONE
                // For section_mock results the overall score block is hidden.
                if (score.category != "section_mock") {
                    binding?.llScoreInfo?.visibility = View.VISIBLE
                } else {
                    binding?.llScoreInfo?.visibility = View.GONE
                }
                // This load runs with pendingShare false unless a share is waiting, so it normally
                // only stores reportUrl for the feedback page.
                viewModel?.loadShareUrl(recordId!!)
            }
        }

        // Candidate name handling applies only in the English locale and only to scored results;
        // every other case hides the blur and the name row.
        if (isEnglishLocale) {
            if (isScored) {
                if (score.candidate_name.isNullOrEmpty()) {
                    binding?.llCandidateName?.visibility = View.GONE
                    // With no name yet and no VIP prompt, recent names are loaded into the inline
                    // tags, a blur covers the target, and the keyboard opens on the name field.
                    if (!showVipPrompt) {
                        isRequestingNames = false
                        viewModel?.loadRecentNames()
                        binding?.blurView?.visibility = View.VISIBLE
                        binding?.blurView?.setupWith(binding?.blurTarget!!)?.setBlurRadius(10f)
                        binding?.etName?.requestFocus()
                        toggleKeyboard(true)
                    } else {
                        binding?.blurView?.visibility = View.GONE
                    }
                } else {
                    binding?.blurView?.visibility = View.GONE
                    binding?.llCandidateName?.visibility = View.VISIBLE
                    ImageManager.loadCirUrlHead(activityContext, score.user?.image_url, binding?.ivAvatar, R.mipmap.user_default)
                    binding?.tvCandidateName?.text = score.candidate_name
                }
            } else {
                binding?.blurView?.visibility = View.GONE
                binding?.llCandidateName?.visibility = View.GONE
            }
        } else {
            binding?.blurView?.visibility = View.GONE
            binding?.llCandidateName?.visibility = View.GONE
        }

        binding?.tvMockTitle?.text = score.mock_exam_title
        // last_submission_at is multiplied by 1000 before formatting, which treats it as seconds;
        // the date style follows the locale.
        binding?.tvSubmitTime?.text = java.lang.String.format(
            getString(R.string.tv_mock_submit_time),
            DateUtils.timeStampToDateStr(
                score.last_submission_at * 1000,
                if (isEnglishLocale) DateUtils.FORMAT_SHORT else DateUtils.FORMAT_C_ZN
            )
        )
        // Swiping is turned off, so pages change only through the tab layout.
        binding?.viewPager?.setScrollble(false)

        // question_mock shows a correct rate taken from the first entry of type_detail.types, with
        // a single detail page.
        if (category == "question_mock") {
            binding?.llMockFeedback?.visibility = View.GONE
            binding?.llSectionFeedback?.visibility = View.GONE
            binding?.llCorrectRate?.visibility = View.VISIBLE
            binding?.tvScoreLabel?.text = activityContext!!.getString(R.string.tv_correct_rate_not_null)
            // Missing scoring_details ends the bind with no pager; missing or empty types sets the
            // score text to "0" and also stops.
            val sd = score.scoring_details ?: return
            if (sd.type_detail == null || sd.type_detail.types.isNullOrEmpty()) {
                binding?.tvScore?.text = "0"
                return
            }
            binding?.tvScore?.text = sd.type_detail.types!![0].accuracy.toString()
            // The arc gets accuracy.toInt() against a maximum of 100, while the text shows the
            // untruncated value.
            binding?.arcScore?.setProgress(sd.type_detail.types!![0].accuracy.toInt())
            binding?.arcScore?.setMaxValue(100)
            val labels = ArrayList<String>()
            binding?.tvDetailTitle?.visibility = View.VISIBLE
            binding?.vDetailLine?.visibility = View.VISIBLE
            binding?.tabLayout?.visibility = View.VISIBLE
            binding?.viewPager?.visibility = View.VISIBLE
            labels.add(sd.type_detail.label)
            fragments.add(
                MockScoreDetailFragment.newInstance(
                    0, sd.type_detail, score.accuracy_status, score.category
                )
            )
            pagerAdapter = ViewPagerFragmentAdapter(supportFragmentManager, fragments, labels.toTypedArray())
            binding?.viewPager?.adapter = pagerAdapter
            binding?.tabLayout?.setViewPager(binding?.viewPager)
            binding?.tabLayout?.setCurrentTab(0)
            binding?.tabLayout?.notifyDataSetChanged()
        } else {
            // Scored mock_exam results show the mock feedback row, and any other scored category
            // shows the section row. An unscored result hides only the mock row.
            if (isScored) {
                if (category == "mock_exam") {
                    binding?.llMockFeedback?.visibility = View.VISIBLE
                } else {
                    binding?.llSectionFeedback?.visibility = View.VISIBLE
                }
            } else {
                binding?.llMockFeedback?.visibility = View.GONE
            }

            binding?.tvSkillTitle?.visibility = View.VISIBLE
            binding?.llSkillScores?.visibility = View.VISIBLE

            // Without scoring_details the bind stops before the score and pager are filled.
            val sd = score.scoring_details ?: return
            binding?.tvScore?.text = sd.overall_score.toString()
            binding?.arcScore?.setProgress(sd.overall_score)
            // The summary is cleared, then built as the overall score followed by speaking,
            // writing, reading and listening, wrapped in quotes. Each missing section score
            // defaults to 10 in the text, the bar and the summary, so a null reading shows
            // "10/90".
            answerBuilder.setLength(0)
            answerBuilder.append("\"总: " + sd.overall_score + ",")
            if (sd.breakdown != null) {
                val breakdown = sd.breakdown
                binding?.tvListening?.text = (breakdown.listening ?: 10).toString() + "/" + 90
                binding?.tvReading?.text = (breakdown.reading ?: 10).toString() + "/90"
                binding?.tvSpeaking?.text = (breakdown.speaking ?: 10).toString() + "/90"
                binding?.tvWriting?.text = (breakdown.writing ?: 10).toString() + "/90"
                binding?.pbListening?.progress = breakdown.listening ?: 10
                binding?.pbReading?.progress = breakdown.reading ?: 10
                binding?.pbSpeaking?.progress = breakdown.speaking ?: 10
                binding?.pbWriting?.progress = breakdown.writing ?: 10
                answerBuilder.append("口: " + (breakdown.speaking ?: 10) + ",")
                answerBuilder.append("写: " + (breakdown.writing ?: 10) + ",")
                answerBuilder.append("阅: " + (breakdown.reading ?: 10) + ",")
                answerBuilder.append("听: " + (breakdown.listening ?: 10) + "\"")
            }

            // When there are no divisions, or none has types, no pager is built.
            if (sd.divisions == null || sd.divisions.isEmpty()) return
            var hasTypes = false
            for (div in sd.divisions) {
                if (div.types.isNotEmpty()) hasTypes = true
            }
            if (!hasTypes) return

            val labels = ArrayList<String>()
            binding?.tvDetailTitle?.visibility = View.VISIBLE
            binding?.vDetailLine?.visibility = View.VISIBLE
            binding?.tabLayout?.visibility = View.VISIBLE
            binding?.viewPager?.visibility = View.VISIBLE
            var idx = 0
            // idx counts only divisions that have types, so page indices stay contiguous. For
            // example, divisions with, without and with types get pages 0 and 1.
            for (div in sd.divisions) {
                if (div.types.isNotEmpty()) {
                    labels.add(div.label)
                    fragments.add(
                        MockScoreDetailFragment.newInstance(idx, div, score.accuracy_status, score.category)
                    )
                    idx++
                }
            }

            pagerAdapter = ViewPagerFragmentAdapter(supportFragmentManager, fragments, labels.toTypedArray())
            binding?.viewPager?.adapter = pagerAdapter
            binding?.tabLayout?.setViewPager(binding?.viewPager)
            // Each page change resizes the pager to the selected page.
            binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    binding?.viewPager?.updateHeight(position)
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })
            // Sizes the pager for page 0 before any page change happens.
            binding?.viewPager?.updateHeight(0)
            binding?.tabLayout?.setCurrentTab(0)
            binding?.tabLayout?.notifyDataSetChanged()
        }
    }

    /**
     * An existing popup is reused. Confirm and dismiss both null it, so the next request builds a
     * new one with the current name and suggestions. A popup that is already showing is left
     * alone.
     */
    private fun showNameInputPopup(names: List<String>? = null) {
        if (nameInputPopup == null) {
            nameInputPopup = MockNameInputPopupWindow(
                activityContext,
                binding?.tvCandidateName?.text?.toString(),
                true,
                names?.toMutableList(),
                object : MockNameInputPopupWindow.OnNameInputClickListener {
                    override fun confirmName(name: String) {
                        nameInputPopup = null
                        // The name is passed on as the popup returns it, without the trimming done
                        // by the inline confirm button.
                        recordId?.let { viewModel?.updateCandidateName(it, name) }
                    }
                    override fun dismiss() { nameInputPopup = null }
                }
            )
        }
        if (nameInputPopup != null && !nameInputPopup!!.isShowing) {
            nameInputPopup?.showPopup(binding?.tvCandidateName!!)
        }
    }

    /**
     * accurate is 0, 1 or 2, matching the radio buttons. The bundle also carries the category, the
     * score summary, the record id and the last share URL.
     */
    private fun openFeedback(accurate: Int) {
        extraBundle = Bundle()
        extraBundle!!.putSerializable("FB_TYPE", category)
        extraBundle!!.putSerializable("FB_ACCURATE", accurate)
        extraBundle!!.putSerializable("FB_ANSWER_SCORE", answerBuilder.toString())
        extraBundle!!.putSerializable("FB_GRADE_ID", recordId)
        extraBundle!!.putSerializable("FB_REPORT_URL", reportUrl)
        AppNavigator.openAccuracyFeedback(activityContext, extraBundle)
    }

    private fun observeEvents() {
        // subscription is a field of the base class; only the other two are released in this
        // class's onDestroy.
        subscription = RxBus.getDefault().toObservable(GradeEvent::class.java).subscribe(::onGradeEvent)
        accSubscription = RxBus.getDefault().toObservable(AccEvent::class.java).subscribe(::onAccEvent)
        feedbackSubscription = RxBus.getDefault().toObservable(FBAccurateEvent::class.java).subscribe(::onFeedbackEvent)
    }

    /**
     * A grade change clears the pages and reloads the score from the server.
     */
    private fun onGradeEvent(event: GradeEvent?) {
        if (event != null) {
            clearFragments()
            viewModel?.loadScore(recordId!!)
        }
    }

    /**
     * Reacts like onGradeEvent: the pages are cleared, then the score is reloaded.
     */
    private fun onAccEvent(event: AccEvent?) {
        if (event != null) {
            clearFragments()
            viewModel?.loadScore(recordId!!)
        }
    }

    /**
     * Checks the matching button in both rows, and values outside 0–2 are ignored. Setting
     * isChecked in code does not run the click listeners, so no feedback page opens.
     */
    private fun onFeedbackEvent(event: FBAccurateEvent?) {
        if (event != null) {
            when (event.accurate) {
                0 -> { binding?.rbAccurate0?.isChecked = true; binding?.rbAccurateAlt0?.isChecked = true }
                1 -> { binding?.rbAccurate1?.isChecked = true; binding?.rbAccurateAlt1?.isChecked = true }
                2 -> { binding?.rbAccurate2?.isChecked = true; binding?.rbAccurateAlt2?.isChecked = true }
            }
        }
    }

    /**
     * Public entry that hands a view and its page index to the pager's setViewPosition.
     */
    fun setViewForPosition(pos: Int, view: View?) {
        binding?.viewPager?.setViewPosition(view, pos, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        accSubscription?.unsubscribe()
        feedbackSubscription?.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // This is also the first load after onCreate. It repeats on every return to the foreground
        // until a scored result arrives, and it needs the record id extra.
        if (!isScored) {
            viewModel?.loadScore(recordId!!)
        }
    }
}
