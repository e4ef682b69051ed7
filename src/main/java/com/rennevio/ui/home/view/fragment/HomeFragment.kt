/*
 * Drives the home screen: it inflates a view binding, wires click handlers that log analytics
 * events and open other screens through AppNavigator, and fills the widgets from presenter
 * callbacks. Three presenters and an activity-scoped SassViewModel fetch the data. Results come
 * back through the HomeView, PracticeView and RefreshView callbacks, which write to the binding
 * and to user and app info cached in SPUtils. RxBus events for email verification, login or
 * logout, setup and exam changes trigger new loads or toggle views, and some callbacks post those
 * same events. Fields such as userInfo, goalStatus, examType, bannerLoaded and forceUpdate are
 * shared between calls, so what a click or callback does depends on which loads have already
 * finished.
 */
package com.rennevio.ui.home.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.rennevio.R
import com.rennevio.databinding.HomeFragmentNewBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.application.ApeApplication
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.course.presenter.SassViewModel
import com.rennevio.ui.home.adapter.ActivityAdapter
import com.rennevio.ui.home.adapter.HomeMenuAdapter
import com.rennevio.ui.home.adapter.HomeMenuAdapter2
import com.rennevio.ui.analysis.adapter.HomeTypeAdapter
import com.rennevio.ui.home.entity.ActivityBean
import com.rennevio.ui.home.entity.ActivityItem
import com.rennevio.ui.home.entity.AppInfo
import com.rennevio.ui.home.entity.EmailVertifyEvent
import com.rennevio.ui.home.entity.ExamEvent
import com.rennevio.ui.home.entity.HomeBanners
import com.rennevio.ui.home.entity.HomeMenu
import com.rennevio.ui.home.entity.MockAccuracy
import com.rennevio.ui.home.entity.StudyData
import com.rennevio.ui.home.presenter.HomePresenter
import com.rennevio.ui.home.presenter.MachineInfoPresenter
import com.rennevio.ui.home.presenter.ProfileUpdatePresenter
import com.rennevio.ui.home.view.activity.HomeActivity
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.ui.login.entity.SetupEvent
import com.rennevio.ui.login.entity.UserInfoEvent
import com.rennevio.ui.practice.entity.MachineInfo
import com.rennevio.utils.AppMarketUtils
import com.rennevio.utils.CheckUtils
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.ImageManager
import com.rennevio.utils.ScreenUtil
import com.rennevio.utils.WebUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.dialog.LanguageChoiceDialog
import com.rennevio.weight.pupwindow.AdPopupwindow
import com.rennevio.weight.pupwindow.ChoiceTestTypePopupWindow
import com.rennevio.weight.pupwindow.SelectLanguagePupwindow
import com.rennevio.weight.pupwindow.VoucherPopupWindow
import com.branelix.api.converter.LoggingInterceptor
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.ApeuniInfo
import com.branelix.base.UserInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.branelix.util.date.DateUtils
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson
import com.youth.banner.listener.OnBannerListener

import analytics.EventTracker
import analytics.EventReporter

import app.view.HomeView
import app.view.PracticeView
import app.view.RefreshView

import okhttp3.OkHttpClient
import okhttp3.Request

import rx.Subscription

import java.util.concurrent.TimeUnit

/**
 * Serves as the view for HomePresenter, MachineInfoPresenter and ProfileUpdatePresenter, which are
 * all constructed with this fragment. It also receives the RefreshView callback after the exam
 * type changes.
 */
class HomeFragment : BaseFragment(), HomeView, PracticeView,
    RefreshView {

    // --- UI widgets ----------------------------------------------------------
    private var adPopup: AdPopupwindow? = null
    /**
     * Built again on every language-row click. The new instance replaces any earlier one.
     */
    private var languagePopup: SelectLanguagePupwindow? = null
    /**
     * Created in onAppInfoLoaded only when voucher_info has products. It stays null otherwise, and
     * showVoucherPopup then does nothing.
     */
    private var voucherPopup: VoucherPopupWindow? = null

    // --- State flags ---------------------------------------------------------
    private var bannerLoaded = false
    /**
     * Set in onAppInfoLoaded from the language-switch rules. The logout handler and
     * onUserInfoLoaded read it, so they leave the language row hidden whenever the app config
     * hides it.
     */
    private var hideLanguageSwitch = false

    // --- Data fields ---------------------------------------------------------
    private var goalStatus: String? = null
    /**
     * Pixel height shared by the banner, two practice cards and imageViewM1 on phones. It is
     * recomputed from the screen width in adjustLayoutSizes.
     */
    private var itemHeight = 0
    private var activityAdapter: ActivityAdapter? = null
    /**
     * Created lazily in showExamTypePopup and reset to null once a type is chosen, so the next
     * open builds a fresh popup.
     */
    private var testTypePopup: ChoiceTestTypePopupWindow? = null
    private var examTypePresenter: ProfileUpdatePresenter? = null
    /**
     * Holds the last exam type picked in the popup. onRefresh writes it into the cached user
     * config.
     */
    private var examType: String? = null
    /**
     * Rebuilt by setupToolMenu. The unread-count observer walks its list to update the TYPE_SASS
     * entry.
     */
    private var toolAdapter: HomeMenuAdapter2? = null //功能列表
    /**
     * Latest value from the view model's msgCount. setupToolMenu reads it so that a rebuilt menu
     * keeps the current badge.
     */
    private var unreadCount = 0 // 未接收消息数量
    /**
     * Wall-clock time of the last onResume that ran in full. onResume uses it to skip resumes that
     * come within one second.
     */
    private var lastResumeTime = 0L
    private var binding: HomeFragmentNewBinding? = null
    /**
     * Fixed guide entries shown in the five-column grid. They are built once in initViews.
     */
    private var guideMenus: MutableList<HomeMenu>? = null
    private var toolMenus: MutableList<HomeMenu>? = null
    private var homePresenter: HomePresenter? = null
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity
     * shares this instance and its msgCount.
     */
    private var viewModel: SassViewModel? = null
    private var languageDialog: LanguageChoiceDialog? = null
    private var guidePresenter: MachineInfoPresenter? = null
    private var toastDialog: ToastDialogV2? = null
    /**
     * Starts true so the first full onResume loads app info. After that it stays true only while
     * the server reports a "hard" version status.
     */
    private var forceUpdate = true
    /**
     * Last non-null machine info. It is passed as MACHIN_INFO when the machine screen is opened,
     * and is null until the first load succeeds.
     */
    private var machineInfo: MachineInfo? = null

    // --- RxBus subscriptions -------------------------------------------------
    private var userInfoSubscription: Subscription? = null
    /**
     * Like the other two subscription fields, this is cancelled both at the start of
     * subscribeEvents and in onDestroy.
     */
    private var setupSubscription: Subscription? = null
    private var examSubscription: Subscription? = null

    // --- Lifecycle -----------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Creates the presenters and view model here, before onViewCreated, because onViewCreated
        // immediately starts loads through them.
        binding = HomeFragmentNewBinding.inflate(inflater, container, false)
        homePresenter = HomePresenter(context, this)
        guidePresenter = MachineInfoPresenter(context, this)
        examTypePresenter = ProfileUpdatePresenter(context, this)
        // Scoped to requireActivity(), so the view model outlives this fragment's view and is
        // shared with sibling fragments.
        viewModel = ViewModelProvider(requireActivity()).get(SassViewModel::class.java)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first. It builds toolAdapter, which the msgCount observer below
        // updates, and it loads userInfo through setupToolMenu.
        initViews()
        subscribeEvents()
        // Closes any loading dialog still open before the first three requests are sent.
        BaseSubscriber.closeCurrentLoadingDialog()
        // The "shadowing_guide_config" key selects which banner config is requested. A matching
        // result is cached in onBannersUpdated.
        homePresenter?.loadBanners("shadowing_guide_config")
        homePresenter?.loadActivityNav()
        guidePresenter?.loadMachineInfo()
        // 消息通知
        viewModel?.msgCount?.observe(getViewLifecycleOwner()) {
            // The value is force-unwrapped, so the observer expects msgCount never to emit null.
            unreadCount = it!!
            toolAdapter?.list?.let { list ->
                for ((i, item) in list.withIndex()) {
                    // Only the teacher entry carries a badge. It is present only when
                    // setupToolMenu added it, so for student users the loop usually updates
                    // nothing.
                    if ("TYPE_SASS" == item.type) {
                        item.unreadCount = unreadCount
                        // The "unread" payload lets the adapter rebind only the badge instead of
                        // the whole cell.
                        toolAdapter?.notifyItemChanged(i, "unread")
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips the whole resume, layout update included, when under one second has passed since
        // the last full one. Example: a full resume at 5000 ms, then another at 5600 ms, gives a
        // gap of 600, so the method returns and lastResumeTime stays at 5000. A resume at 6100 ms
        // then runs.
        if (System.currentTimeMillis() - lastResumeTime < 1000) return
        lastResumeTime = System.currentTimeMillis()
        // Re-fetches app info on every full resume only while a forced update is pending, so a
        // hard-update dialog keeps coming back.
        if (forceUpdate) homePresenter?.loadAppInfo()
        // The three loads run only when the hosting HomeActivity reports this fragment as its
        // current one. Hidden tabs therefore do not refresh.
        if (homePresenter != null && context is HomeActivity && (context as HomeActivity).currentFragment is HomeFragment) {
            BaseSubscriber.closeCurrentLoadingDialog()
            homePresenter?.loadMockAccuracy()
            BaseSubscriber.closeCurrentLoadingDialog()
            homePresenter?.loadStudyData()
            BaseSubscriber.closeCurrentLoadingDialog()
            homePresenter?.loadUserInfo()
        }
        // The cast assumes linearLayoutH sits directly in a ConstraintLayout. A different parent
        // type would throw here.
        val params = binding?.linearLayoutH?.layoutParams as ConstraintLayout.LayoutParams
        // A non-empty exam_type hides the exam-type card and shifts the row down 26 dp. Without
        // one, the card is shown and the margin is 0. onRefresh applies the same hidden state
        // right after a type is chosen.
        if (userInfo?.config?.exam_type != null && !TextUtils.isEmpty(userInfo?.config?.exam_type)) {
            binding?.cardViewU?.visibility = View.GONE
            params.topMargin = DensityUtils.dp2px(context, 26f)
        } else {
            binding?.cardViewU?.visibility = View.VISIBLE
            params.topMargin = DensityUtils.dp2px(context, 0f)
        }
        binding?.linearLayoutH?.layoutParams = params
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the three bus subscriptions this class declares, so events are not delivered to
        // a destroyed fragment.
        userInfoSubscription?.unsubscribe()
        setupSubscription?.unsubscribe()
        examSubscription?.unsubscribe()
    }

    // --- Event subscriptions -------------------------------------------------

    private fun subscribeEvents() {
        // Cancels the earlier subscriptions first. When the view is created again, each event then
        // reaches only one handler.
        subscription?.unsubscribe()
        userInfoSubscription?.unsubscribe()
        setupSubscription?.unsubscribe()
        examSubscription?.unsubscribe()
        subscription = RxBus.getDefault().toObservable(EmailVertifyEvent::class.java)
            .subscribe { event ->
                event?.let {
                    // onUserInfoLoaded posts 153 when verification_status is "unverified" and 136
                    // otherwise. The banner container is therefore shown only for unverified
                    // users, and any other code leaves it as it is.
                    when (it.eventType) {
                        136 -> binding?.menuBinding?.container?.visibility =
                            View.GONE

                        153 -> binding?.menuBinding?.container?.visibility =
                            View.VISIBLE
                    }
                }
            }
        userInfoSubscription = RxBus.getDefault().toObservable(UserInfoEvent::class.java)
            .subscribe { event ->
                event?.let {
                    // The type strings must match exactly what posters send. "user_lgoin" is also
                    // posted by onRefresh.
                    if ("user_logout" == it.userType) {
                        // Reloads the cache after logout so later null checks on userInfo see the
                        // logged-out state.
                        userInfo = SPUtils.getUserInfo(context)
                        ImageManager.loadCirUrlHead(
                            context,
                            R.mipmap.user_default,
                            binding?.imageViewI1,
                            0
                        )
                        if (!hideLanguageSwitch) binding?.linearLayoutN1?.visibility = View.VISIBLE
                        // Resets the three counters and the goal text to their empty state,
                        // because onStudyDataLoaded will not run for a logged-out user.
                        binding?.textViewP2?.text = "0"
                        binding?.textViewX1?.text = "0"
                        binding?.textViewA2?.text = "0"
                        binding?.textViewB2?.text = context.getString(R.string.tv_set_goal_of_exam)
                    } else if ("user_lgoin" == it.userType) {
                        userInfo = SPUtils.getUserInfo(context)
                        // If the cache has no user after a login event, the avatar and language
                        // row are left unchanged.
                        userInfo?.let { info ->
                            ImageManager.loadCirUrlHead(
                                context,
                                info.image_url,
                                binding?.imageViewI1,
                                R.mipmap.user_default
                            )
                            binding?.linearLayoutN1?.visibility = View.GONE
                        }
                    }
                    // Runs for every user event, including unknown types, because whether the
                    // image shows depends on userInfo.
                    updateShadowImage()
                }
            }
        setupSubscription = RxBus.getDefault().toObservable(SetupEvent::class.java)
            .subscribe { event ->
                if (event != null) {
                    // A setup change can alter both the server switches and which tools appear, so
                    // app info is reloaded and the tool menu is rebuilt.
                    homePresenter?.loadAppInfo()
                    setupToolMenu()
                }
            }
        subscribeToExam()
    }

    private fun subscribeToExam() {
        examSubscription = RxBus.getDefault().toObservable(ExamEvent::class.java).subscribe { event ->
            event?.let {
                // Clears the flag so that the next onAppInfoLoaded rebuilds the banner for the new
                // exam.
                bannerLoaded = false
                homePresenter?.loadAppInfo()
                homePresenter?.loadActivityNav()
                // Only events that ask for it show the change toast and switch the bottom
                // navigation back to home. The toast appears only when examType is non-empty.
                if (it.scrollFirst) {
                    if (!TextUtils.isEmpty(it.examType)) toast.shortToast(
                        String.format(
                            context.getString(R.string.tv_exam_change_toast),
                            it.examType
                        )
                    )
                    if (context is HomeActivity) (context as HomeActivity).selectNavItem(R.id.item_home)
                }
            }
        }
    }

    // --- Menu setup ----------------------------------------------------------

    private fun setupToolMenu() {
        // Reloads the user from SPUtils first because the menu content depends on the current
        // student profile.
        userInfo = SPUtils.getUserInfo(context)
        // The titles come from resources that contain HTML markup, so Html.fromHtml turns them
        // into styled text.
        binding?.textViewG2?.text = Html.fromHtml(context.getString(R.string.tv_grade_plut_title))
        binding?.textViewF2?.text = Html.fromHtml(context.getString(R.string.tv_grade_plut_content))
        toolMenus = ArrayList<HomeMenu>()
        toolMenus!!.add(HomeMenu(R.mipmap.home_tool_mock, R.string.tv_pte_mock, "TYPE_MOCK"))
        toolMenus!!.add(HomeMenu(R.mipmap.home_tool_mp3, R.string.tv_learn_tool_mp3, "TYPE_MP3"))
        toolMenus!!.add(
            HomeMenu(
                R.mipmap.home_tool_follow,
                R.string.tv_learn_tool_read,
                "TYPE_FOLLOW"
            )
        )
        toolMenus!!.add(
            HomeMenu(
                R.mipmap.home_tool_grade,
                R.string.tv_learn_tool_grade,
                "TYPE_GRADE"
            )
        )
        toolMenus!!.add(
            HomeMenu(
                R.mipmap.home_tool_download,
                R.string.tv_learn_tool_pratices,
                "TYPE_DOWNLOAD"
            )
        )
        toolMenus!!.add(HomeMenu(R.mipmap.home_tool_team, R.string.tv_team_study_line, "TYPE_TEAM"))
        toolMenus!!.add(HomeMenu(R.mipmap.home_tool_loop, R.string.tv_loop_input, "TYPE_LOOP"))
        toolMenus!!.add(HomeMenu(R.mipmap.home_tool_word, R.string.tv_learn_tool_words, "TYPE_WORD"))
        toolMenus!!.add(
            HomeMenu(R.mipmap.home_tool_stream, R.string.tv_tool_stream_prac, "TYPE_STREAM")
        )
        // The teacher entry appears when there is no user, no student profile, or the learning
        // state is "terminated" or "grades_released". In that case the list has ten items (rows of
        // 4, 4 and 2 in the grid); otherwise it has nine.
        if (userInfo == null || userInfo?.student_profile == null || "terminated" == userInfo?.student_profile?.learning_state || "grades_released" == userInfo?.student_profile?.learning_state) {
            toolMenus!!.add(
                HomeMenu(
                    R.mipmap.home_tool_sass,
                    R.string.tv_tool_sass_teacher,
                    "TYPE_SASS",
                    unreadCount
                )
            )
        }
        binding?.recycleViewScrollZ1?.setLayoutManager(GridLayoutManager(context, 4))
        // A new adapter replaces the old one each time, which is why the msgCount observer reads
        // toolAdapter again instead of keeping a reference.
        toolAdapter = HomeMenuAdapter2(context, toolMenus!!, false, true)
        binding?.recycleViewScrollZ1?.adapter = toolAdapter
    }

    // --- Click handlers ------------------------------------------------------

    private fun onTabClick(view: View) {
        val id = view.id
        // The tab index defaults to 0, so speaking and any view matching none of the four ids both
        // open the first practice tab.
        var tab = 0
        if (id == R.id.con_speaking) {
            EventTracker.trackEvent(context, "1005")
        } else if (id == R.id.con_writing) {
            EventTracker.trackEvent(context, "10051")
            tab = 1
        } else if (id == R.id.con_reading) {
            EventTracker.trackEvent(context, "10052")
            tab = 2
        } else if (id == R.id.con_listening) {
            EventTracker.trackEvent(context, "10053")
            tab = 3
        }
        // Stored in the shared bundle field, which each navigation path overwrites before use.
        bundle = Bundle().apply { putSerializable("current_tab", tab) }
        AppNavigator.openPractice(context, bundle)
    }

    private fun onFeatureClick(view: View) {
        val id = view.id
        if (id == R.id.tv_search_en || id == R.id.tv_search_cn) {
            EventTracker.trackEvent(context, "1004")
            AppNavigator.openSearch(context, null)
        } else if (id == R.id.tv_machine || id == R.id.con_machine) {
            EventTracker.trackEvent(context, "1003")
            // May pass null if onMachineInfoLoaded has not yet received data.
            bundle = Bundle().apply { putSerializable("MACHIN_INFO", machineInfo) }
            AppNavigator.openMachineInfo(context, bundle)
        }
    }

    private fun onHomeCardClick(view: View) {
        val id = view.id
        if (id == R.id.iv_head) {
            EventTracker.trackEvent(context, "1001")
            AppNavigator.openUserProfile(context)
        } else if (id == R.id.tv_left_days) {
            EventTracker.trackEvent(context, "1002009")
            bundle = Bundle().apply {
                // noExamDate comes from the last onStudyDataLoaded. It is true when no
                // remaining_days was returned.
                putSerializable("TYPE_SHOW_DATE", noExamDate)
                // CURRENT_TYPE 2 here and 1 in the rl_count branch open the goal screen in
                // different modes.
                putSerializable("CURRENT_TYPE", 2)
            }
            AppNavigator.openGoal(context, bundle)
        } else if (id == R.id.ll_language) {
            EventTracker.trackEvent(context, "4011")
            languagePopup = SelectLanguagePupwindow()
            languagePopup?.showPupWindow(context, binding?.textViewX1)
        }
    }

    private fun onGoalClick(view: View) {
        val id = view.id
        if (id == R.id.v_goal_n) {
            // Analytics are sent only for a known status other than "not_login". The event id
            // differs between English and other interfaces, and the status goes in as a parameter.
            if (!TextUtils.isEmpty(goalStatus) && "not_login" != goalStatus) {
                val map = HashMap<String, String>()
                map["status"] = goalStatus!!
                if (isEnglish) EventTracker.trackEventWithParams(
                    context,
                    "1002115",
                    map
                ) else EventTracker.trackEventWithParams(context, "1002114", map)
            }
            // A non-VIP user goes to the VIP page instead of the goal screen. This is the only
            // difference from the rl_target branch below.
            if ("not_vip" == goalStatus) {
                EventReporter.reportValues(
                    context,
                    "vip.enter",
                    "not_vip",
                    "ai_study_tips_vip"
                )
                AppNavigator.openVip(context)
            } else {
                bundle = Bundle()
                // Asks the goal screen to open its selection view when no goal has been set yet.
                if ("no_goal" == goalStatus) bundle?.putSerializable("TYPE_SHOW_SELECT", true)
                AppNavigator.openGoal(context, bundle)
            }
        } else if (id == R.id.rl_target) {
            if (!TextUtils.isEmpty(goalStatus) && "not_login" != goalStatus) {
                val map = HashMap<String, String>()
                map["status"] = goalStatus!!
                if (isEnglish) EventTracker.trackEventWithParams(
                    context,
                    "1002115",
                    map
                ) else EventTracker.trackEventWithParams(context, "1002114", map)
            }
            bundle = Bundle()
            if ("no_goal" == goalStatus) bundle?.putSerializable("TYPE_SHOW_SELECT", true)
            AppNavigator.openGoal(context, bundle)
        } else if (id == R.id.rl_count) {
            EventTracker.trackEvent(context, "1002")
            bundle = Bundle().apply { putSerializable("CURRENT_TYPE", 1) }
            AppNavigator.openGoal(context, bundle)
        }
    }

    private fun showVoucherPopup() {
        // Shows the popup only when onAppInfoLoaded has created it and it is not already visible,
        // so repeated taps cannot stack copies.
        if (voucherPopup != null && false == voucherPopup!!.isShow) {
            // Anchored to the voucher title view, which onAppInfoLoaded fills from
            // voucher_info.title.
            voucherPopup!!.show(binding?.textViewQ2!!)
        }
    }

    private fun openStageGoalService() {
        EventTracker.trackEvent(context, "1002337")
        bundle = Bundle().apply {
            putSerializable(
                "WEB_INFO",
                LearnItem("https://www.site-cn.example/blog/mobile/stage_goal_service_app", "blog", -1)
            )
        }
        AppNavigator.openLearnWeb(context, bundle)
    }

    private fun openVerification() {
        // Verification is handled by the activity, so this works only when the fragment is hosted
        // by HomeActivity.
        if (context is HomeActivity) (context as HomeActivity).openVerification()
    }

    private fun showExamTypePopup() {
        if (isEnglish) EventTracker.trackEvent(context, "1002133") else EventTracker.trackEvent(
            context,
            "1002132"
        )
        // Not logged in: the user is sent to login instead, and no popup is created.
        if (userInfo == null) {
            AppNavigator.openLogin(context, null)
            return
        }
        if (testTypePopup == null) {
            testTypePopup =
                ChoiceTestTypePopupWindow(context, object : ChoiceTestTypePopupWindow.OnExamTypeClickListener {
                    override fun choiceType(type: String) {
                        // Dropping the reference makes the next showExamTypePopup build a new
                        // popup. The chosen type is then saved remotely through updateField.
                        testTypePopup = null
                        examType = type
                        examTypePresenter?.updateField("exam_type", examType)
                    }
                })
        }
        // Anchored to textViewX1. The !! assumes the binding is still alive when the card is
        // tapped.
        if (testTypePopup != null) testTypePopup!!.showPopup(binding?.textViewX1!!)
    }

    // --- Layout adjustments --------------------------------------------------

    private fun adjustLayoutSizes() {
        val screenWidth = ScreenUtil.getScreenWidth(context)
        // Subtracts 32 raw pixels, not dp, so marginStart scales with the screen's pixel width.
        // Example: width 1080 gives 1048, and 48 * 1048 / 792 = 63 after integer division.
        val parentWidth = screenWidth - 32
        // Half the content width minus a 24 dp gap, halved again. Example: width 1080 with
        // dp2px(32) = 96 and dp2px(24) = 72 gives (984 / 2 - 72) / 2 = 210 px.
        itemHeight =
            ((screenWidth - DensityUtils.dp2px(context, 32f)) / 2 - DensityUtils.dp2px(
                context,
                24f
            )) / 2
        val textViewQLayoutParams =
            binding?.textViewQ2?.layoutParams as RelativeLayout.LayoutParams
        textViewQLayoutParams.marginStart = 48 * parentWidth / 792
        binding?.textViewQ2?.layoutParams = textViewQLayoutParams
        val constraintLayoutJParams =
            binding?.constraintLayoutJ?.layoutParams as ConstraintLayout.LayoutParams
        // On tablets the three cards use a fixed 183 dp height. On phones card J is the half width
        // minus 8 dp, for example 492 - 24 = 468 px, while cards L and K use itemHeight.
        if (CheckUtils.isTablet(context)) constraintLayoutJParams.height =
            DensityUtils.dp2px(context, 183f) else constraintLayoutJParams.height =
            (screenWidth - DensityUtils.dp2px(context, 32f)) / 2 - DensityUtils.dp2px(context, 8f)
        binding?.constraintLayoutJ?.layoutParams = constraintLayoutJParams
        val constraintLayoutLParams =
            binding?.constraintLayoutL?.layoutParams as ConstraintLayout.LayoutParams
        if (CheckUtils.isTablet(context)) constraintLayoutLParams.height =
            DensityUtils.dp2px(context, 183f) else constraintLayoutLParams.height = itemHeight
        binding?.constraintLayoutL?.layoutParams = constraintLayoutLParams
        val constraintLayoutKParams =
            binding?.constraintLayoutK?.layoutParams as ConstraintLayout.LayoutParams
        if (CheckUtils.isTablet(context)) constraintLayoutKParams.height =
            DensityUtils.dp2px(context, 183f) else constraintLayoutKParams.height = itemHeight
        binding?.constraintLayoutK?.layoutParams = constraintLayoutKParams
        // The banner and imageViewM1 always use itemHeight, even on tablets.
        val bannerParams = binding?.banner?.layoutParams as ConstraintLayout.LayoutParams
        bannerParams.height = itemHeight
        binding?.banner?.layoutParams = bannerParams
        val imageViewM1LayoutParams =
            binding?.imageViewM1?.layoutParams as RelativeLayout.LayoutParams
        imageViewM1LayoutParams.height = itemHeight
        binding?.imageViewM1?.layoutParams = imageViewM1LayoutParams
    }

    /**
     * Both orientations redo the same sizing because every size here is derived from the current
     * screen width. Other orientation values change nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            adjustLayoutSizes()
            scaleImageToWidth(binding?.imageViewJ1, R.mipmap.bg_home_jdmu)
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adjustLayoutSizes()
            scaleImageToWidth(binding?.imageViewJ1, R.mipmap.bg_home_jdmu)
        }
    }

    private fun scaleImageToWidth(imageView: ImageView?, imageResId: Int) {
        val options = BitmapFactory.Options()
        // No inJustDecodeBounds is set, so the whole bitmap is decoded just to read outWidth and
        // outHeight, and the result is discarded.
        BitmapFactory.decodeResource(resources, imageResId, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        val screenWidth = ScreenUtil.getScreenWidth(context)
        // Throws if the view is null or its parent is not a ConstraintLayout.
        val layoutParams = imageView!!.layoutParams as ConstraintLayout.LayoutParams
        val newWidth = screenWidth - DensityUtils.dp2px(context, 32f)
        // Keeps the aspect ratio at the new width, using integer division. Example: a 750 x 300
        // image at width 984 gives 300 * 984 / 750 = 393.
        val newHeight = imageHeight * newWidth / imageWidth
        layoutParams.width = newWidth
        layoutParams.height = newHeight
        imageView.layoutParams = layoutParams
        // Caps the max size at the computed box so that the image cannot grow past it.
        imageView.maxHeight = newHeight
        imageView.maxWidth = newWidth
    }

    private fun updateShadowImage() {
        // The image is shown only for a logged-in user with no student profile while the interface
        // is not English. It is resized on every show because the screen width may have changed.
        if (!isEnglish && userInfo != null && userInfo?.student_profile == null) {
            binding?.imageViewJ1?.visibility = View.VISIBLE
            scaleImageToWidth(binding?.imageViewJ1, R.mipmap.bg_home_jdmu)
        } else binding?.imageViewJ1?.visibility = View.GONE
    }

    // --- Network helpers -----------------------------------------------------

    private fun checkServerHost(hostUrl: String) {
        // An empty host is skipped. Otherwise the path is appended as-is, so the host is expected
        // to end with a slash, giving host + "home/server_test".
        if (TextUtils.isEmpty(hostUrl)) return
        val url = StringBuilder(hostUrl).append("home/server_test").toString()
        // A new client for a single probe: 10-second connect timeout, a read timeout of 0 (no
        // limit in OkHttp), and no redirect following, so a redirect comes back as the response
        // itself.
        val httpClient = OkHttpClient().newBuilder().apply {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(0, TimeUnit.SECONDS)
            addInterceptor(LoggingInterceptor())
            followRedirects(false)
        }.build()
        val request = Request.Builder().url(url).method("GET", null).build()
        // Runs asynchronously. ResponseCallback receives the original host, not the probe URL.
        httpClient.newCall(request).enqueue(ResponseCallback(hostUrl))
    }

    // --- Dialogs -------------------------------------------------------------

    private fun showLanguageDialog() {
        if (context is HomeActivity) {
            // Builds a new dialog on each call, so isShowing below always reads this new instance.
            languageDialog = LanguageChoiceDialog.Builder()
                .setContext(context).create()
            // Shows the dialog only when the activity is not finishing, since showing a dialog on
            // a finishing activity can fail.
            if (languageDialog != null && !languageDialog!!.isShowing && !(context as Activity).isFinishing) languageDialog!!.show()
        }
    }

    private fun setupBanners(banners: List<ApeuniInfo.Banner>) {
        val imagePaths = ArrayList<String?>()
        // imagePaths keeps the same order as banners, which the click listener depends on when it
        // indexes banners by position.
        for (i in banners.indices) imagePaths.add(banners[i].image_url)
        binding?.banner?.setLoopTime(2000)
        // Auto-loop runs only with more than one image. A single banner stays still.
        binding?.banner?.isAutoLoop(imagePaths.size > 1)
        // Ties the banner's lifecycle to this fragment, so looping follows the fragment's start
        // and stop.
        binding?.banner?.addBannerLifecycleObserver(this)
        binding?.banner?.setAdapter(BannerAdapter(imagePaths, this))
        binding?.banner?.setIndicatorGravity(0)
        binding?.banner?.setIndicatorSelectedColor(context.getColor(R.color.color_black_30))
        binding?.banner?.setIndicatorNormalColor(context.getColor(R.color.color_white_30))
        binding?.banner?.setIndicatorWidth(4, 4)
        binding?.banner?.setIndicatorHeight(4)
        binding?.banner?.setIndicatorRadius(4)
        binding?.banner?.setOnBannerListener(object : OnBannerListener<String?> {
            override fun OnBannerClick(data: String?, position: Int) {
                EventTracker.trackEvent(context, "1012")
                // An empty goto_type acts like "link_url": it opens the link in the in-app web
                // view, but only when a link exists.
                if (TextUtils.isEmpty(banners[position].goto_type)) {
                    if (!TextUtils.isEmpty(banners[position].link_url)) {
                        bundle = Bundle()
                        bundle?.putSerializable("web_url", banners[position].link_url)
                        AppNavigator.openWebUrl(context, bundle)
                    }
                } else if ("browser" == banners[position].goto_type) {
                    // "browser" opens the link in the system browser instead of inside the app.
                    if (!TextUtils.isEmpty(banners[position].link_url)) WebUtils.openSystemWeb(
                        context,
                        banners[position].link_url
                    )
                } else if ("blog" == banners[position].goto_type) {
                    bundle = Bundle()
                    // "blog" turns the banner into a LearnItem for the learning web screen and
                    // does not require link_url.
                    bundle?.putSerializable("WEB_INFO", LearnItem.bannerNewToLearnItem(banners[position]))
                    AppNavigator.openLearnWeb(context, bundle)
                } else if ("link_url" == banners[position].goto_type) {
                    if (!TextUtils.isEmpty(banners[position].link_url)) {
                        bundle = Bundle()
                        bundle?.putSerializable("web_url", banners[position].link_url)
                        AppNavigator.openWebUrl(context, bundle)
                    }
                } else if ("page" == banners[position].goto_type) {
                    // "page" picks one of four named screens. Any other page name closes the
                    // loading dialog and reloads app info. Unknown goto_type values do nothing
                    // beyond the analytics event.
                    if ("vip_page" == banners[position].page) AppNavigator.openVip(context) else if ("study_hub_page" == banners[position].page) AppNavigator.openStudyHub(
                        context
                    ) else if ("templates_download" == banners[position].page) AppNavigator.openTemplatesDownload(
                        context,
                        null
                    ) else if ("vocab_books_page" == banners[position].page) AppNavigator.openVocabBooks(
                        context
                    ) else {
                        BaseSubscriber.closeCurrentLoadingDialog()
                        homePresenter?.loadAppInfo()
                    }
                }
            }
        })
    }

    private fun showUpdateDialog(forceUpdate: Boolean, message: String?, downloadUrl: String?) {
        // The dialog is built only on the first call. Later calls reuse it and show it again only
        // if it is hidden.
        if (toastDialog == null) {
            toastDialog = ToastDialogV2.Builder()
                .setContext(context)
                .setBtnStatus(if (forceUpdate) ToastDialogV2.TOAST_SINGLE_BTN else ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_update))
                .setMessage(message)
                .setSecondaryBtnText(context.getString(R.string.tv_close_null))
                .setMainBtnText(getString(R.string.tv_update_now))
                .setMainClickListener {
                    // Both buttons dismiss only if the dialog is showing. The main button then
                    // opens the app market.
                    if (toastDialog != null && toastDialog!!.isShowing) toastDialog!!.dismiss()
                    AppMarketUtils.gotoMarket(context)
                }
                .setSecondaryClickListener {
                    if (toastDialog != null && toastDialog!!.isShowing) toastDialog!!.dismiss()
                }
                .create()
        }
        if (toastDialog != null && !toastDialog!!.isShowing) toastDialog!!.show()
    }

    // --- Init ----------------------------------------------------------------

    private fun initViews() {
        binding?.recycleViewScrollX1?.setLayoutManager(LinearLayoutManager(context))
        // Guide menu grid
        guideMenus = ArrayList<HomeMenu>()
        // Five fixed guide entries laid out in a five-column grid, so they always fit on one row.
        guideMenus!!.add(HomeMenu(R.drawable.ic_guide_new, R.string.tv_guide))
        guideMenus!!.add(HomeMenu(R.drawable.ic_spoken_new, R.string.tv_spoken))
        guideMenus!!.add(HomeMenu(R.drawable.ic_writing_new, R.string.tv_writing))
        guideMenus!!.add(HomeMenu(R.drawable.ic_read_new, R.string.tv_reading))
        guideMenus!!.add(HomeMenu(R.drawable.ic_listen_new, R.string.tv_listening))
        binding?.recycleViewScrollY1?.setLayoutManager(GridLayoutManager(context, 5))
        val adapterY = HomeMenuAdapter(context, guideMenus, false)
        binding?.recycleViewScrollY1?.adapter = adapterY
        // Click listeners
        binding?.menuBinding?.container?.setOnClickListener { view -> openVerification() }
        binding?.cardViewU?.setOnClickListener { view -> showExamTypePopup() }
        binding?.constraintLayoutL?.setOnClickListener { view -> onTabClick(view) }
        binding?.constraintLayoutN?.setOnClickListener { view -> onTabClick(view) }
        binding?.constraintLayoutK?.setOnClickListener { view -> onTabClick(view) }
        binding?.constraintLayoutI?.setOnClickListener { view -> onTabClick(view) }
        binding?.textViewM2?.setOnClickListener { view -> onFeatureClick(view) }
        binding?.textViewL2?.setOnClickListener { view -> onFeatureClick(view) }
        binding?.textViewD2?.setOnClickListener { view -> onFeatureClick(view) }
        binding?.constraintLayoutJ?.setOnClickListener { view -> onFeatureClick(view) }
        binding?.imageViewI1?.setOnClickListener { view -> onHomeCardClick(view) }
        binding?.textViewB2?.setOnClickListener { view -> onHomeCardClick(view) }
        binding?.linearLayoutH?.setOnClickListener { view -> onHomeCardClick(view) }
        binding?.linearLayoutN1?.setOnClickListener { view -> onHomeCardClick(view) }
        binding?.relativeLayoutT1?.setOnClickListener { view -> onGoalClick(view) }
        binding?.relativeLayoutS1?.setOnClickListener { view -> onGoalClick(view) }
        binding?.viewT2?.setOnClickListener { view -> onGoalClick(view) }
        binding?.relativeLayoutU1?.setOnClickListener { view -> showVoucherPopup() }
        binding?.imageViewJ1?.setOnClickListener { view -> openStageGoalService() }
        // 打卡详情
        binding?.cardViewQ?.setOnClickListener {
            val map = HashMap<String, String>()
            map["page"] = "home"
            // The event id depends on the interface language, and the page is sent as a parameter.
            EventTracker.trackEventWithParams(context, if (isEnglish) "1002458" else "1002457", map)
            // Reads userInfo when the card is tapped, so a login or logout that happens later is
            // taken into account.
            if (userInfo == null) {
                AppNavigator.openLogin(context, null)
            } else {
                AppNavigator.openLearningRecord(context)
            }
        }
        // Loads userInfo from SPUtils before updateShadowImage, which reads it, and before the
        // counters are set.
        setupToolMenu()
        EventReporter.report(context, "app.init")
        // Sized once here for the current orientation and again in onConfigurationChanged.
        adjustLayoutSizes()
        updateShadowImage()
    }

    // --- HomeView callbacks --------------------------------------------------

    override fun onBannersLoaded(homeBanners: HomeBanners<*>?) {
    }

    override fun onAppInfoLoaded(appInfo: AppInfo?) {
        // Everything in this block depends on switch_config. A response without it leaves views,
        // global flags and the language row unchanged.
        if (appInfo != null && appInfo.switch_config != null) {
            // isWeekly_priority swaps textViewM2 (shown when false) for the machine card and its
            // three companion views (shown when true).
            binding?.textViewM2?.visibility =
                if (appInfo.switch_config.isWeekly_priority) View.GONE else View.VISIBLE
            binding?.constraintLayoutJ?.visibility =
                if (appInfo.switch_config.isWeekly_priority) View.VISIBLE else View.GONE
            binding?.linearLayoutO1?.visibility =
                if (appInfo.switch_config.isWeekly_priority) View.VISIBLE else View.GONE
            binding?.textViewS2?.visibility =
                if (appInfo.switch_config.isWeekly_priority) View.VISIBLE else View.GONE
            binding?.textViewC2?.visibility =
                if (appInfo.switch_config.isWeekly_priority) View.VISIBLE else View.GONE
            // Copies four server switches into ApeApplication's shared flags so that other screens
            // can read them.
            ApeApplication.isRecording = appInfo.switch_config.isKeyking
            ApeApplication.isFirstOpen = appInfo.switch_config.isTested
            ApeApplication.isSoundEnabled = appInfo.switch_config.isExam_ui_change
            ApeApplication.isUpdating = appInfo.switch_config.isOne_line_ra
            ApeApplication.currentTitle =
                if (appInfo.user != null && "CN" != appInfo.user.ip_country && isEnglish) "https://www.site-en.example/blog/mobile/shadow_information_en" else "https://www.site-cn.example/blog/mobile/shadow_information_cn"
            // Precedence: whitelist membership allows switching, then isHide_lang hides it, then
            // isAllow_language_switch allows it, and anything else hides it. The dialog appears
            // only on first start when switching is allowed.
            if (appInfo.user != null && appInfo.user.isIn_language_switch_whitelist) {
                hideLanguageSwitch = false
                if (SPUtils.getIsFirstStart(context)) showLanguageDialog()
            } else if (appInfo.switch_config.isHide_lang) {
                hideLanguageSwitch = true
                binding?.linearLayoutN1?.visibility = View.GONE
            } else if (appInfo.switch_config.isAllow_language_switch) {
                hideLanguageSwitch = false
                if (SPUtils.getIsFirstStart(context)) showLanguageDialog()
            } else {
                hideLanguageSwitch = true
                binding?.linearLayoutN1?.visibility = View.GONE
            }
        }
        if (appInfo != null && appInfo.ads_images != null && appInfo.ads_images.home_top_banner != null && appInfo.ads_images.home_top_banner.size > 0) {
            binding?.banner?.visibility = View.VISIBLE
            // Built once until bannerLoaded is cleared by an exam event or onRefresh. Later
            // app-info reloads only toggle visibility.
            if (!bannerLoaded) {
                setupBanners(appInfo.ads_images.home_top_banner)
                bannerLoaded = true
            }
        } else binding?.banner?.visibility = View.GONE
        // The ad popup needs the activity's auto-load flag, the server's show_popup flag, and
        // ApeApplication.isStudent still false. Setting that flag afterwards blocks further shows
        // while it stays true.
        if (context is HomeActivity && (context as HomeActivity).getAutoLoad() && appInfo != null && appInfo.home_popup_settings != null && appInfo.home_popup_settings.isShow_popup && !ApeApplication.isStudent) {
            adPopup = AdPopupwindow()
            adPopup?.showPupWindow(context, binding?.textViewO2, appInfo.home_popup_settings)
            // Reports the popup only when it has a non-empty nameid.
            if (appInfo.home_popup_settings.nameid != null && appInfo.home_popup_settings.nameid.length != 0) EventReporter.reportValue(
                context,
                "home.popup.show",
                appInfo.home_popup_settings.nameid
            )
            ApeApplication.isStudent = true
        }
        if (appInfo != null && appInfo.voucher_info != null && appInfo.voucher_info.products != null) {
            binding?.textViewQ2?.text = appInfo.voucher_info.title
            binding?.relativeLayoutU1?.visibility = View.VISIBLE
            // A new popup is created on each load with the latest products, replacing the previous
            // one.
            voucherPopup =
                VoucherPopupWindow(context, appInfo.voucher_info.products)
        } else binding?.relativeLayoutU1?.visibility = View.GONE
        if (appInfo != null && appInfo.host_config != null) {
            // Probes the configured host only when it is non-empty.
            if (!TextUtils.isEmpty(appInfo.host_config.host)) checkServerHost(appInfo.host_config.host)
        }
        if (appInfo != null && appInfo.version_info != null) {
            val updateMessage = appInfo.version_info.version_message
            var downloadUrl = appInfo.version_info.latest_link
            // A missing link clears any pending forced update and returns. This is the last step,
            // so nothing else is skipped.
            if (TextUtils.isEmpty(downloadUrl)) {
                forceUpdate = false
                return
            }
            // Every "http:" in the link becomes "https:", wherever it appears.
            downloadUrl = downloadUrl.replace("http:", "https:")
            val status = appInfo.version_info.version_status
            // "soft" shows a closable dialog once. "hard" keeps forceUpdate true so onResume
            // reloads and the dialog returns. Any other status clears the flag and shows nothing.
            if ("soft" == status) {
                forceUpdate = false
                showUpdateDialog(false, updateMessage, downloadUrl)
            } else if ("hard" == status) {
                forceUpdate = true
                showUpdateDialog(true, updateMessage, downloadUrl)
            } else {
                forceUpdate = false
            }
        } else {
            forceUpdate = false
        }
    }

    override fun onUserInfoLoaded(userInfo: UserInfo?) {
        // A null user gets the default avatar and, unless hidden by config, the language row. The
        // cache is left untouched.
        if (userInfo == null) {
            ImageManager.loadCirUrlHead(
                context,
                R.mipmap.user_default,
                binding?.imageViewI1,
                R.mipmap.user_default
            )
            if (!hideLanguageSwitch) binding?.linearLayoutN1?.visibility = View.VISIBLE
            return
        }
        // Starts from the cached user, or a blank one if none is cached, and copies server fields
        // onto it. Cached fields not listed below keep their old values.
        this.userInfo = SPUtils.getUserInfo(context) ?: UserInfo()
        this.userInfo?.wx_unionid = userInfo.wx_unionid
        this.userInfo?.intro = userInfo.intro
        this.userInfo?.gender = userInfo.gender
        this.userInfo?.country = userInfo.country
        this.userInfo?.city = userInfo.city
        this.userInfo?.email = userInfo.email
        this.userInfo?.email_status = userInfo.email_status
        this.userInfo?.accounts = userInfo.accounts
        this.userInfo?.image_url = userInfo.image_url
        this.userInfo?.verification_status = userInfo.verification_status
        this.userInfo?.nickname = userInfo.nickname
        this.userInfo?.ai_score_coupons = userInfo.ai_score_coupons
        this.userInfo?.vip_info = userInfo.vip_info
        this.userInfo?.timezone = userInfo.timezone
        this.userInfo?.privileges = userInfo.privileges
        this.userInfo?.phone = userInfo.phone
        this.userInfo?.setup = userInfo.setup
        this.userInfo?.isStudy_group_setup = userInfo.isStudy_group_setup
        this.userInfo?.community = userInfo.community
        this.userInfo?.deregistration = userInfo.deregistration
        this.userInfo?.roles = userInfo.roles
        this.userInfo?.config = userInfo.config
        this.userInfo?.student_profile = userInfo.student_profile
        this.userInfo?.isHomework_available = userInfo.isHomework_available
        ImageManager.loadCirUrlHead(
            context,
            this.userInfo?.image_url,
            binding?.imageViewI1,
            R.mipmap.user_default
        )
        binding?.linearLayoutN1?.visibility = View.GONE
        val map = HashMap<String, String>()
        // Stores the merged user as JSON under "user_key" in the "user_file" preferences, the same
        // key onRefresh and the logout handler rely on.
        map["user_key"] = Gson().toJson(this.userInfo)
        SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, map)
        // The verification prompt mentions the phone when setup requires phone verification, and
        // the mailbox otherwise.
        if (userInfo.setup != null && userInfo.setup.isPhone_verification) binding?.menuBinding?.messageText?.setText(
            R.string.tv_point_to_verfity_phone) else binding?.menuBinding?.messageText?.setText(
            R.string.tv_point_to_verfity_mailbox)
        // Posts 153 for "unverified" and 136 for anything else. The subscription in
        // subscribeEvents turns these into showing or hiding the verification banner.
        if ("unverified" == userInfo.verification_status) RxBus.getDefault()
            .post(EmailVertifyEvent(153)) else RxBus.getDefault()
            .post(EmailVertifyEvent(136))
    }

    /**
     * True when the last study data had no remaining_days. It is passed to the goal screen from
     * the days-left click.
     */
    private var noExamDate = false
    override fun onStudyDataLoaded(studyData: StudyData?) {
        if (studyData != null) {
            // Each counter shows "0" when null, "99999+" above 99999, and the number otherwise.
            // Example: 123456 shows "99999+" and 42 shows "42".
            binding?.textViewP2?.text = if (studyData.practices_count == null) "0" else if (studyData.practices_count > 99999) "99999+" else "" + studyData.practices_count
            binding?.textViewX1?.text = if (studyData.total_practices_count == null) "0" else if (studyData.total_practices_count > 99999) "99999+" else "" + studyData.total_practices_count
            binding?.textViewA2?.text = if (studyData.total_keep_days == null) "0" else if (studyData.total_keep_days > 99999) "99999+" else "" + studyData.total_keep_days
            // No remaining_days shows the set-goal prompt. Otherwise the count fills the days-left
            // format string.
            binding?.textViewB2?.text =
                if (studyData.remaining_days == null) context.getString(R.string.tv_set_goal_of_exam) else String.format(
                    context.getString(R.string.tv_exam_after_days),
                    studyData.remaining_days
                )
            noExamDate = studyData.remaining_days == null
            // Mirrors the same null check into the shared ApeApplication.isOnline flag.
            ApeApplication.isOnline = studyData.remaining_days == null
        }
    }

    override fun onActivityLoaded(activityBean: ActivityBean) {
        // Only the first group is used, and it is cast to ActivityItem. The list is replaced only
        // when that group has items, so an empty result keeps the previous list.
        if (activityBean.groups != null && (activityBean.groups[0] as ActivityItem).items != null && (activityBean.groups[0] as ActivityItem).items.size > 0) {
            activityAdapter = ActivityAdapter(
                context,
                (activityBean.groups[0] as ActivityItem).items,
                false
            )
            binding?.recycleViewScrollX1?.adapter = activityAdapter
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onMachineInfoLoaded(machineInfo: MachineInfo?) {
        if (machineInfo != null) {
            this.machineInfo = machineInfo
            // The dates are in seconds and DateUtils takes milliseconds, hence the factor of 1000.
            // They are joined as a month-day range.
            binding?.textViewC2?.text = DateUtils.timeStampToDateStr(
                machineInfo.start_date * 1000L,
                DateUtils.FORMAT_SHORT_MMDD
            ) + " - " + DateUtils.timeStampToDateStr(
                machineInfo.end_date * 1000L,
                DateUtils.FORMAT_SHORT_MMDD
            )
            binding?.textViewE2?.text = machineInfo.new_count.toString()
            binding?.textViewY1?.text = machineInfo.prediction_count.toString()
            binding?.textViewR2?.text = machineInfo.correction_count.toString()
        }
    }

    // --- RefreshView ---------------------------------------------------------

    override fun onRefresh() {
        // Reloads the cached user, writes the chosen examType into its config, and creates a
        // Config when none exists yet.
        userInfo = SPUtils.getUserInfo(context)
        if (userInfo != null) {
            if (userInfo?.config != null) userInfo?.config!!.exam_type = examType else {
                val config = UserInfo().Config()
                config.exam_type = examType
                userInfo?.config = config
            }
            val map = HashMap<String, String>()
            map["user_key"] = Gson().toJson(userInfo)
            SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, map)
            // Posting "user_lgoin" runs the bus handler, which reloads the avatar, hides the
            // language row and updates the shadow image.
            RxBus.getDefault().post(UserInfoEvent("user_lgoin"))
        }
        val params = binding?.linearLayoutH?.layoutParams as ConstraintLayout.LayoutParams
        // Matches the onResume state for a set exam type, so the card disappears without waiting
        // for the next resume.
        binding?.cardViewU?.visibility = View.GONE
        params.topMargin = DensityUtils.dp2px(context, 26f)
        binding?.linearLayoutH?.layoutParams = params
        // Clears the banner flag so that the app-info reload below can rebuild the banner for the
        // new exam.
        bannerLoaded = false
        homePresenter?.loadAppInfo()
        homePresenter?.loadActivityNav()
    }

    // --- MockAccuracy --------------------------------------------------------

    @SuppressLint("SetTextI18n")
    override fun onMockAccuracyLoaded(accuracy: MockAccuracy?) {
        // A null result leaves the previous accuracy display unchanged.
        if (accuracy == null) return
        // Only a positive target score is shown. Null or 0 shows "--".
        if ((accuracy.target_score ?: 0) > 0) binding?.textViewO2?.text =
            accuracy.target_score.toString() else binding?.textViewO2?.text =
            "--"
        // Saved for onGoalClick, which uses it to pick analytics and the destination screen.
        goalStatus = accuracy.status
        // English text gets tighter line spacing (1.05) than other languages (2.0).
        if (isEnglish) binding?.textViewN2?.setLineSpacing(
            0f,
            1.05f
        ) else binding?.textViewN2?.setLineSpacing(0f, 2.0f)
        // The three non-normal statuses show a prompt panel and hide the accuracy list. Any status
        // not listed leaves the views as they were.
        when (accuracy.status) {
            "no_goal", "not_login" -> {
                binding?.relativeLayoutM?.visibility = View.VISIBLE
                binding?.textViewN2?.setText(R.string.tv_input_goal_to_see_acc)
                binding?.textViewZ1?.setText(R.string.tv_click_to_input)
                binding?.recycleViewScrollW1?.visibility = View.GONE
            }

            "not_vip" -> {
                binding?.relativeLayoutM?.visibility = View.VISIBLE
                binding?.textViewN2?.setText(R.string.tv_buy_vip_to_see_acc)
                binding?.textViewZ1?.setText(R.string.tv_click_to_buy)
                binding?.recycleViewScrollW1?.visibility = View.GONE
            }

            "practiced_enough" -> {
                binding?.relativeLayoutM?.visibility = View.VISIBLE
                binding?.textViewN2?.setText(R.string.tv_mock_to_see_acc)
                binding?.textViewZ1?.setText(R.string.tv_click_to_see)
                binding?.recycleViewScrollW1?.visibility = View.GONE
            }

            "normal" -> {
                // "normal" with no types returns early, keeping whatever panel was shown before.
                if (accuracy.types == null || accuracy.types.isEmpty()) return
                binding?.relativeLayoutM?.visibility = View.GONE
                binding?.recycleViewScrollW1?.visibility = View.VISIBLE
                // A new layout manager and adapter are set on every normal result.
                binding?.recycleViewScrollW1?.setLayoutManager(LinearLayoutManager(context))
                val adapter =
                    HomeTypeAdapter(
                        context,
                        accuracy.types
                    )
                binding?.recycleViewScrollW1?.adapter = adapter
            }
        }
    }

    // --- Banner update -------------------------------------------------------

    override fun onBannersUpdated(homeBanners: HomeBanners<*>) {
        // Only a ShadowImg payload is cached. It updates the shadowing image and link in the
        // stored app info, creating a blank record when none is cached, and saves it as JSON under
        // "user_key" in "app_info".
        if (homeBanners.meta_value is HomeBanners.ShadowImg<*>) {
            val info = homeBanners.meta_value as HomeBanners.ShadowImg<*>
            var apeInfo = SPUtils.getApeInfo(context)
            if (apeInfo == null) apeInfo = ApeuniInfo()
            apeInfo.shadowingImgUrl = info.image_url
            apeInfo.shadowingUrl = info.link
            val map = HashMap<String, String>()
            map["user_key"] = Gson().toJson(apeInfo)
            SPUtils.saveDatas(Utils.context, "app_info", Context.MODE_PRIVATE, map)
        }
    }
}
