/*
 * Shows one course to its user. It reads the course id and launch options from the intent and asks
 * CourseDetailViewModel to fetch the course. Each non-null CourseDetail that the observer receives
 * fills the header and sets the access, expiry and upgrade flags, then posts message 1 to the
 * handler. The handler then calls setupTabs, which may show a notice popup, open a recording or
 * offer an upgrade dialog, and builds the intro and video-list pages in the ViewPager. RxBus
 * events do the rest: a "status_buy" event sends the user to the VIP page or back to the intro
 * page, and a refresh event rebuilds everything.
 */
package com.rennevio.ui.course.view.activity

import analytics.EventTracker
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.rennevio.R
import com.rennevio.databinding.MyCourseHomeBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.course.entity.ClassEvent
import com.rennevio.ui.course.entity.CourseEvent
import com.rennevio.ui.course.entity.CourseRefresh
import com.rennevio.ui.course.presenter.CourseDetailViewModel
import com.rennevio.ui.course.view.fragment.CourseDetailFragment
import com.rennevio.ui.course.view.fragment.MyCourseVideoFragment
import com.rennevio.ui.home.entity.CourseDetail
import com.rennevio.ui.practice.adapter.ViewPagerFragmentAdapter
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.ImageManager
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.CourseInformPopupWindow
import com.branelix.rxbus.RxBus
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson
import java.lang.ref.WeakReference

class MyCourseHomeActivity : BaseFragmentActivity() {

    /**
     * Holds this activity only through a weak reference, and onDestroy drops any pending messages,
     * so a queued setupTabs call cannot outlive the screen.
     */
    private val handler = MessageHandler(this)

    private var binding: MyCourseHomeBinding? = null
    private var presenter: CourseDetailViewModel? = null


    private val titleView: TextView by lazy {
        findViewById(R.id.tv_title)
    }
    private val leftLayout: RelativeLayout by lazy {
        findViewById(R.id.rl_left)
    }
    private val topView: View by lazy {
        findViewById(R.id.v_top)
    }

    /**
     * 跳转目录来自哪
     */
    private var courseFromIntent = false

    /**
     * Copied from each bound CourseDetail and passed on to the video player as
     * INTENT_VIDEO_CATEGORY.
     */
    var category: String? = null

    private var tabAdapter: ViewPagerFragmentAdapter? = null

    /**
     * Index of the page selected when the tabs are built; it comes from the CURRENT_TAB extra and
     * defaults to 0.
     */
    var currentTab: Int = 0
    private var fragments: ArrayList<Fragment>? = null
    /**
     * Kept in step with the visible page by the page-change listener, so showIntroduction can
     * check which fragment is showing.
     */
    private var currentFragment: Fragment? = null

    private var informPopup: CourseInformPopupWindow? = null
    /**
     * Set to -1 when the extra is absent; it is then passed with !! to every fetch and to the
     * video-list fragment.
     */
    private var courseId: Int? = null

    /**
     * 是否需要升级体系课
     */
    private var needUpgrade = false

    private var recommendClass = false
    private var upgradeDialog: ToastDialogV2? = null

    private var courseExpired = false

    /**
     * A value of -1 means no recording was requested; setupTabs opens the player only for ids
     * above 0.
     */
    private var recordingId = -1
    private var recordingTitle: String? = null

    private var courseDetail: CourseDetail? = null

    /**
     * Set to true only for a vip_class course whose user_status is "doing", or for another course
     * with at least one remaining day.
     */
    private var hasCourseAccess = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        courseId = intent.getIntExtra("COURSE_ID", -1)
        courseFromIntent = intent.getBooleanExtra("COURSE_FROM", false)
        recommendClass = intent.getBooleanExtra("RECOMMEND_CLASS", false)
        recordingId = intent.getIntExtra("RECORDING_ID", -1)
        recordingTitle = intent.getStringExtra("RECORDING_TITLE")
        currentTab = intent.getIntExtra("CURRENT_TAB", 0)

        presenter = ViewModelProvider(this).get(CourseDetailViewModel::class.java)

        binding = MyCourseHomeBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        initListeners()

        // The detail arrives through the observer below. Null values are skipped, so the last
        // bound detail and its tabs stay in place.
        presenter?.fetchCourseDetail(courseId!!)

        presenter?.getCourseDetail()?.observe(this) {
            if (it == null) return@observe

            courseDetail = it
            bindCourseDetail(it)
        }

        subscribeCourseEvents()
        subscribeCourseRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    private fun subscribeCourseEvents() {
        subscription = RxBus.getDefault().toObservable(CourseEvent::class.java).subscribe { onCourseEvent(it) }
    }

    private fun onCourseEvent(event: CourseEvent?) {
        // Only "status_buy" events act here; a null event or any other status is ignored.
        if (event != null && "status_buy" == event.status) {
            // needUpgrade means a vip_class course the user is not taking. The event id is logged
            // as JSON before the VIP page opens; otherwise the screen returns to the intro page.
            if (needUpgrade) {
                EventTracker.trackEventWithData(
                    activityContext,
                    "vip.enter",
                    "not_vip",
                    "vip_class",
                    com.google.gson.Gson().toJson(ClassEvent(event.id))
                )
                AppNavigator.openVipPage(activityContext)
            } else {
                showIntroduction()
            }
        }
    }

    private fun subscribeCourseRefresh() {
        subscription = RxBus.getDefault().toObservable(CourseRefresh::class.java).subscribe { onCourseRefresh(it) }
    }

    private fun onCourseRefresh(refresh: CourseRefresh?) {
        if (refresh != null) {
            // Any non-null refresh event causes a full reload, whatever its contents.
            reloadCourse()
        }
    }

    private fun initListeners() {
        applySystemUiLightMode(this, true)

        leftLayout.setOnClickListener { onBackClick(it) }
        binding?.textView2?.setOnClickListener { onUpgradeClick(it) }

        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                currentFragment = fragments!![position]
            }
        })
    }

    private fun onBackClick(view: View) {
        appManager.finishActivity(this)
    }

    private fun onUpgradeClick(view: View) {
        if (needUpgrade) {
            EventTracker.trackEvent(
                activityContext,
                "vip.enter",
                "not_vip",
                "vip_class"
            )
            AppNavigator.openVipPage(activityContext)
        }
    }

    /**
     * Empties the page list and the adapter before fetching again. The new detail then goes
     * through bindCourseDetail and setupTabs, which builds a fresh fragment list.
     */
    fun reloadCourse() {
        fragments?.clear()
        fragments = null
        tabAdapter?.clear()
        tabAdapter?.notifyDataSetChanged()
        binding?.viewPager?.removeAllViews()
        presenter?.fetchCourseDetail(courseId!!)
    }

    private fun bindCourseDetail(courseDetail: CourseDetail) {

        titleView.text = courseDetail.name
        binding?.textView1?.text = courseDetail.name

        // Reset on every bind so a course that has become accessible stops offering the upgrade.
        needUpgrade = false
        category = courseDetail.category
        if ("vip_class" == courseDetail.category) {
            if ("doing" == courseDetail.user_status) {
                hasCourseAccess = true
                userInfo = SPUtils.getUserInfo(activityContext)
                binding?.textView2?.setTextColor(resources.getColor(R.color.color_gray_11))
                // The remaining days appear only when the stored user info carries them. Otherwise
                // textView2 turns gray but keeps its earlier text.
                if (userInfo != null && userInfo.vip_info != null && userInfo.vip_info.remaining_days != null) {
                    var expireTime =
                        activityContext.getString(R.string.tv_you_vip_have_days)
                    // Fills the day count into the string resource and renders the result as HTML,
                    // so the markup in the resource takes effect.
                    expireTime = String.format(expireTime, userInfo.vip_info.remaining_days)
                    binding?.textView2?.text = Html.fromHtml(expireTime)
                }
            } else {
                hasCourseAccess = false
                needUpgrade = true
                binding?.textView2?.setTextColor(resources.getColor(R.color.color_green_nodark))
                binding?.textView2?.text = getString(R.string.tv_upgrade_vip_to_course)
            }
        } else {
            // A null remain_days reads as not bought and any value below 1 as expired, both in
            // red. For example, 0 shows the timed-out text, while 5 gives access and shows the
            // days text with 5 filled in.
            when {
                courseDetail.remain_days == null -> {
                    hasCourseAccess = false
                    courseExpired = true
                    binding?.textView2?.text =
                        activityContext.getString(R.string.tv_you_have_not_buy_course)
                    binding?.textView2?.setTextColor(resources.getColor(R.color.color_red_1))
                }
                courseDetail.remain_days < 1 -> {
                    hasCourseAccess = false
                    courseExpired = true
                    binding?.textView2?.text =
                        activityContext.getString(R.string.tv_you_course_have_time_out)
                    binding?.textView2?.setTextColor(resources.getColor(R.color.color_red_1))
                }
                else -> {
                    hasCourseAccess = true
                    courseExpired = false
                    var expireTime =
                        activityContext.getString(R.string.tv_you_course_have_days)
                    expireTime = String.format(expireTime, courseDetail.remain_days)
                    binding?.textView2?.text = Html.fromHtml(expireTime)
                    binding?.textView2?.setTextColor(resources.getColor(R.color.color_gray_11))
                }
            }
        }

        ImageManager.loadRoundUrl(
            activityContext,
            courseDetail.image_url,
            binding?.ivIcon,
            DensityUtils.dp2px(activityContext, 6f),
            R.mipmap.default_banner
        )

        // Runs setupTabs through the handler rather than directly, so it happens on a later pass
        // of the looper after the header is bound.
        handler.sendEmptyMessage(1)
    }

    private fun setupTabs() {
        // The notice popup is anchored to the tab layout and shown only once, because the flag is
        // cleared after the first showing.
        if (courseFromIntent) {
            if (informPopup == null) {
                informPopup = CourseInformPopupWindow(activityContext, false)
            }
            informPopup?.showPopup(binding?.tabLayout!!)
            courseFromIntent = false
        }

        // For a recommended class, a user with access and a recording id above 0 goes straight to
        // the player. Otherwise, if the course needs an upgrade and the stored user is not a VIP,
        // the upgrade dialog is offered instead.
        if (recommendClass) {
            if (hasCourseAccess && recordingId > 0) {
                val bundle = Bundle()
                bundle.putSerializable("INTENT_VIDEO_ID", recordingId)
                bundle.putSerializable("INTENT_VIDEO_TITLE", recordingTitle)
                bundle.putSerializable("INTENT_VIDEO_CATEGORY", category)
                AppNavigator.openVideoPlayer(activityContext, bundle)
            } else {
                userInfo = SPUtils.getUserInfo(activityContext)
                if (needUpgrade && userInfo != null) {
                    // True when the user has no vip_info at all, or has vip_info whose is_vip flag
                    // is false.
                    if (userInfo.vip_info == null || userInfo.vip_info != null && !userInfo.vip_info.isIs_vip) {
                        showUpgradeDialog(recordingId)
                    }
                }
            }
        }

        fragments = ArrayList()
        val titles = activityContext.resources.getStringArray(R.array.my_course)
        // Each title is matched against the tab string resources. A title that matches neither
        // adds no fragment, so the list can be shorter than titles.
        for (title in titles) {
            when (title) {
                getString(R.string.tv_tab_intro) -> {
                    fragments?.add(CourseDetailFragment.newInstance(courseDetail!!))
                }
                getString(R.string.tv_tab_list) -> {
                    fragments?.add(MyCourseVideoFragment.newInstance(courseId!!))
                }
            }
        }
        // currentTab has to be a valid index into the list just built.
        currentFragment = fragments!![currentTab]
        // A limit of 2 keeps the neighbouring pages alive, so switching tabs does not rebuild
        // them.
        binding?.viewPager?.offscreenPageLimit = 2
        tabAdapter = ViewPagerFragmentAdapter(supportFragmentManager, fragments, titles)
        binding?.viewPager?.adapter = tabAdapter
        binding?.tabLayout?.setViewPager(binding?.viewPager)
        binding?.tabLayout?.setCurrentTab(currentTab)
    }

    private fun showUpgradeDialog(videoId: Int) {
        // The dialog is built once and reused until one of its buttons clears it. The videoId in
        // its listener is the one passed when it was built.
        if (upgradeDialog == null) {
            upgradeDialog = ToastDialogV2.Builder()
                .setContext(activityContext)
                .setBtnStatus(274)
                .setContainsTitle(275)
                .setTitle(getString(R.string.tv_inform_space))
                .setMessage(getString(R.string.tv_upgrade_vip_to_course_msg))
                .setMainBtnText(getString(R.string.tv_mock_to_be_vip))
                .setMainColor(resources.getColor(R.color.color_green_nodark))
                .setSecondaryBtnText(getString(R.string.tv_cancel_null))
                .setMainClickListener { onUpgradeConfirm(videoId, it) }
                .setSecondaryClickListener { onUpgradeCancel(it) }
                .create()
        }
        // Skips show() while the dialog is already visible, so repeated calls do not stack it.
        if (upgradeDialog != null && !upgradeDialog!!.isShowing) {
            upgradeDialog?.show()
        }
    }

    private fun onUpgradeConfirm(videoId: Int, view: View) {
        if (upgradeDialog != null && upgradeDialog!!.isShowing) {
            upgradeDialog?.dismiss()
        }
        val classEvent = ClassEvent(videoId)
        // The JSON payload is sent only for a real video id. For example, -1 gives null data.
        EventTracker.trackEventWithData(
            activityContext,
            "vip.enter",
            "not_vip",
            "vip_class",
            if (videoId > 0) Gson().toJson(classEvent) else null
        )
        AppNavigator.openVipPage(activityContext)
        // Clearing the field makes the next showUpgradeDialog build a new dialog with the current
        // videoId.
        upgradeDialog = null
    }

    private fun onUpgradeCancel(view: View) {
        if (upgradeDialog != null && upgradeDialog!!.isShowing) {
            upgradeDialog?.dismiss()
        }
        upgradeDialog = null
    }

    /**
     * 切换介绍
     */
    fun showIntroduction() {
        // Jumps to page 0 and asks the intro fragment to show the course list or the buy option,
        // but only when currentFragment is that fragment.
        binding?.viewPager?.currentItem = 0
        if (currentFragment is CourseDetailFragment) {
            val fragment = currentFragment as CourseDetailFragment
            fragment.showCourseListOrBuy()
        }
    }

    /**
     * Reports needUpgrade. setNotVip overwrites it, which changes onCourseEvent, onUpgradeClick
     * and setupTabs until the next bindCourseDetail resets it.
     */
    fun isNotVip(): Boolean {
        return needUpgrade
    }

    fun setNotVip(let: Boolean) {
        needUpgrade = let
    }

    /**
     * Holds the activity weakly so a queued message does not keep it in memory. Message 1 calls
     * setupTabs if the activity is still reachable, and other codes are ignored.
     */
    class MessageHandler(context: Context?) : Handler() {
        private val activityRef: WeakReference<*>
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity =
                activityRef.get() as MyCourseHomeActivity?
            when (msg.what) {
                1 -> {
                    if (activity != null) {
                        activity.setupTabs()
                    }
                }
            }
        }

        init {
            activityRef = WeakReference(context)
        }
    }
}
