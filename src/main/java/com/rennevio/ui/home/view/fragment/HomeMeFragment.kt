/*
 * Shows the "me" tab: a profile header with avatar, nickname and VIP label, a grid of tool
 * shortcuts, and rows for settings, links, cache cleaning and logout. onCreateView inflates the
 * binding and creates the presenter and the activity-scoped view model. onViewCreated wires the
 * click listeners and the RxBus subscriptions, and observes the unread count. Each accepted
 * onResume rebuilds the menu, and every resume after the first also reloads the user through
 * UserPresenter. The presenter answers through onUserInfoLoaded or onLoggedOut, which rewrite the
 * cached user in shared preferences, post bus events and then redraw from that cache, so the
 * preference entry "user_key" is the state every refresh reads.
 */
package com.rennevio.ui.home.view.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.rennevio.R
import com.rennevio.databinding.HomeFragmentBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.community.entity.CommunityEvent
import com.rennevio.ui.course.entity.HomeMainRefresh
import com.rennevio.ui.course.presenter.SassViewModel
import com.rennevio.ui.home.adapter.HomeMenuAdapter2
import com.rennevio.ui.home.entity.EmailVertifyEvent
import com.rennevio.ui.home.entity.HomeMenu
import com.rennevio.ui.home.presenter.UserPresenter
import com.rennevio.ui.home.view.activity.HomeActivity
import com.rennevio.ui.login.entity.SetupEvent
import com.rennevio.ui.login.entity.UserInfoEvent
import com.rennevio.ui.message.entity.UnReadEvent
import com.rennevio.utils.AppMarketUtils
import com.rennevio.utils.DataCleanManager
import com.rennevio.utils.ImageManager
import com.rennevio.utils.WebUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.SelectLanguagePupwindow
import com.rennevio.weight.pupwindow.ShareUIPupwindow
import com.branelix.api.ApiEndpoints
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.AccountsInfo
import com.branelix.base.UserInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.manager.PictureCacheManager

import analytics.AnalyticsTracker

import app.view.MineView

import rx.Subscription

import analytics.EventTracker

/**
 * Implements MineView so UserPresenter can report results back through onUserInfoLoaded and
 * onLoggedOut. Every view access goes through the nullable mBinding, so a call made before
 * onCreateView changes no view.
 */
class HomeMeFragment : BaseFragment(), MineView {
    /**
     * Time of the last onResume that got past the 200 ms check, in epoch milliseconds.
     */
    private var lastResumeTime: Long = 0
    private var mBinding: HomeFragmentBinding? = null
    private var mPresenter: UserPresenter? = null
    private var mToastDialog: ToastDialogV2? = null
    /**
     * Set by refreshUserInfo to match the login state of the cached user.
     */
    private var mIsLogin = false
    private var emailVerifySubscription: Subscription? = null
    private var unreadSubscription: Subscription? = null
    private var languagePopup: SelectLanguagePupwindow? = null
    private var sharePopup: ShareUIPupwindow? = null
    /**
     * False until the first onResume completes, so the first resume builds the menu but does not
     * call loadUserInfo.
     */
    private var isFirstLoad = false
    private var menuItems: MutableList<HomeMenu>? = null
    private var mViewModel: SassViewModel? = null
    private var mListAdapter: HomeMenuAdapter2? = null
    /**
     * Latest count from the view model, kept so initMenus can seed a freshly built TYPE_SASS item
     * instead of starting it at zero.
     */
    private var mUnreadMsgCount = 0
    /**
     * Avatar URL that was last loaded. refreshUserInfo reloads the image only when this differs,
     * and onLoggedOut resets it to "" so the next login loads the avatar again.
     */
    private var mHeadImageUrl: String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        mBinding = HomeFragmentBinding.inflateViewWithParent(inflater, container, false)
        mPresenter = UserPresenter(context, this)
        // Scoped to the activity rather than the fragment, so msgCount is the same instance that
        // other screens of HomeActivity update.
        mViewModel = ViewModelProvider(requireActivity()).get(SassViewModel::class.java)
        return mBinding?.root
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        subscribeRxEvents()
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume for a
        // recreated view.
        mViewModel?.msgCount?.observe(viewLifecycleOwner) { unreadCount ->
            onUnreadCountChanged(unreadCount)
        }
    }

    /**
     * Stores the count, then walks the current adapter list and updates only items of type
     * TYPE_SASS, notifying each with the payload "unread" so the adapter can rebind just that
     * part. Example: with 8 items and the SASS entry at index 7, a count of 3 changes only index
     * 7. When initMenus left the SASS entry out, only mUnreadMsgCount changes. Every list item
     * must be a HomeMenu, or the cast throws.
     */
    private fun onUnreadCountChanged(integer: Int) {
        mUnreadMsgCount = integer
        mListAdapter?.list?.let { list ->
            list.forEachIndexed { index, item ->
                val homeMenu = item as HomeMenu
                if ("TYPE_SASS" == homeMenu.type) {
                    homeMenu.unreadCount = mUnreadMsgCount
                    mListAdapter?.notifyItemChanged(index, "unread")
                }
            }
        }
    }

    /**
     * Ends the bus subscriptions held in fields so events posted after destruction no longer reach
     * this fragment's views.
     */
    override fun onDestroy() {
        emailVerifySubscription?.unsubscribe()
        unreadSubscription?.unsubscribe()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Ignore resumes that follow each other within 200 ms
        if (System.currentTimeMillis() - lastResumeTime < 200) return
        lastResumeTime = System.currentTimeMillis()
        // The reload also requires that the host is HomeActivity and that its currentFragment is
        // this tab, so a resume while another tab is showing does not fetch the user.
        if (isFirstLoad && mPresenter != null) {
            val activity = context
            if (activity is HomeActivity && activity.currentFragment is HomeMeFragment) {
                BaseSubscriber.closeCurrentLoadingDialog()
                mPresenter?.loadUserInfo()
            }
        }
        // Both steps run on every accepted resume, because the cached user (its learning state and
        // the hide-language flag) may have changed elsewhere.
        updateLanguageVisibility()
        initMenus()
        isFirstLoad = true
    }

    /**
     * Rebuilds the whole grid from the cached user. Seven tools are always added. The SASS entry
     * is added as an eighth only when there is no user, no student_profile, or a learning_state of
     * "terminated" or "grades_released". Example: a learning_state of "terminated" gives 8 items,
     * which is two rows of 4. A new adapter replaces the old one on each call, so
     * onUnreadCountChanged always works on the latest list.
     */
    private fun initMenus() {
        userInfo = SPUtils.getUserInfo(context)
        menuItems = ArrayList()
        menuItems?.add(HomeMenu(R.mipmap.icon_tool_mock, R.string.tv_pte_mock, "TYPE_MOCK"))
        menuItems?.add(HomeMenu(R.mipmap.icon_tool_mp3, R.string.tv_learn_tool_mp3, "TYPE_MP3"))
        menuItems?.add(HomeMenu(R.mipmap.icon_tool_follow, R.string.tv_learn_tool_read, "TYPE_FOLLOW"))
        menuItems?.add(HomeMenu(R.mipmap.icon_tool_ring, R.string.tv_loop_input, "TYPE_LOOP"))
        menuItems?.add(HomeMenu(R.mipmap.icon_tool_loop, R.string.tv_tool_stream_prac, "TYPE_STREAM"))
        menuItems?.add(HomeMenu(R.mipmap.icon_tool_word, R.string.tv_learn_tool_words, "TYPE_WORD"))
        menuItems?.add(HomeMenu(R.mipmap.icon_tool_team, R.string.tv_team_study_line, "TYPE_TEAM"))
        if (userInfo == null || userInfo?.student_profile == null || "terminated" == userInfo?.student_profile?.learning_state || "grades_released" == userInfo?.student_profile?.learning_state) {
            menuItems?.add(HomeMenu(R.mipmap.icon_tool_sass, R.string.tv_tool_sass_teacher, "TYPE_SASS", mUnreadMsgCount))
        }
        // Four columns, so seven items lay out as rows of 4 and 3.
        mBinding?.scrollList?.let { rv ->
            rv.layoutManager = GridLayoutManager(context, 4)
        }
        // menuItems was assigned a new list a few lines above, so it is non-null at this point.
        mListAdapter = HomeMenuAdapter2(context, menuItems!!, false, true)
        mBinding?.scrollList?.adapter = mListAdapter
    }

    /**
     * Redraws the header from the cached user, not from the presenter result, so callers must save
     * to SPUtils first. Any exception is printed and swallowed, so a failure partway through
     * leaves the views partly updated.
     */
    private fun refreshUserInfo() {
        try {
            userInfo = SPUtils.getUserInfo(context)
            userInfo?.let { user ->
                mBinding?.includedSection?.messageText?.let { tv ->
                    tv.text = if (user.setup != null && user.setup.isPhone_verification)
                        context.getString(R.string.tv_point_to_verfity_phone)
                    else
                        context.getString(R.string.tv_point_to_verfity_mailbox)
                }
            }
            // Logged-out branch: hides the icon and name row, shows the login prompt and the
            // default avatar, and returns before any logged-in fields are read.
            if (userInfo == null || !userInfo!!.isLogin) {
                mIsLogin = false
                mBinding?.iconImage5?.visibility = View.GONE
                updateVipLabel()
                mBinding?.textItem7?.text = context.getString(R.string.tv_click_to_login)
                mBinding?.nameText?.visibility = View.GONE
                ImageManager.loadCirUrlHead(context, R.mipmap.user_default, mBinding?.iconImage2, R.mipmap.user_default)
                return
            }

            mBinding?.iconImage5?.visibility = View.VISIBLE
            mIsLogin = true
            mBinding?.textItem7?.text = userInfo?.nickname

            // Skipping an unchanged URL avoids reloading the same avatar on every refresh.
            if (userInfo?.image_url != mHeadImageUrl) {
                mHeadImageUrl = userInfo?.image_url
                ImageManager.loadCirUrlHead(context, mHeadImageUrl, mBinding?.iconImage2, R.mipmap.user_default)
            }

            // The VIP label has three outcomes. A VIP gets the remaining-days text, where
            // remaining_days = 12 is formatted into tv_left_vip_days. A free trial, or a missing
            // vip_info, gets the language-dependent upgrade text from updateVipLabel. Any other
            // user gets tv_upgrade_to_vip.
            val vipInfo = userInfo?.vip_info
            if (vipInfo != null) {
                when {
                    vipInfo.isIs_vip ->
                        mBinding?.textItem17?.text = String.format(context.getString(R.string.tv_left_vip_days), vipInfo.remaining_days)
                    vipInfo.isFree_trial -> updateVipLabel()
                    else -> mBinding?.textItem17?.text = context.getString(R.string.tv_upgrade_to_vip)
                }
            } else {
                updateVipLabel()
            }
            mBinding?.nameText?.visibility = View.VISIBLE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Styles the shared header, shows the app version, sets up the dark-mode row and attaches the
     * click listeners. It runs once per created view, from onViewCreated.
     */
    private fun initViews() {
        mBinding?.includedHeader?.layoutRight?.setBackgroundResource(R.color.color_white)
        mBinding?.includedHeader?.imageCenter?.visibility = View.VISIBLE
        mBinding?.includedHeader?.imageLeft?.visibility = View.INVISIBLE
        mBinding?.includedHeader?.textTitle?.visibility = View.VISIBLE
        mBinding?.includedHeader?.textTitle?.text = context.getString(R.string.tv_mine)
        mBinding?.includedHeader?.textTitle?.setTextColor(resources.getColor(R.color.color_black))
        mBinding?.includedHeader?.textTitle?.textSize = 24f
        mBinding?.includedHeader?.imageCenter?.setImageResource(R.drawable.ic_notification)
        showVersionName()
        // The dark-mode row appears only on API 28 (P) and above. It shows the current AppCompat
        // default mode. Any mode other than unspecified, follow-system, no or yes, such as
        // MODE_NIGHT_AUTO_BATTERY, hides the row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mBinding?.rowLayout2?.visibility = View.VISIBLE
            val mode = AppCompatDelegate.getDefaultNightMode()
            if (mode == AppCompatDelegate.MODE_NIGHT_UNSPECIFIED || mode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                mBinding?.textItem4?.setText(R.string.tv_follow_system_mode)
            } else if (mode == AppCompatDelegate.MODE_NIGHT_NO) {
                mBinding?.textItem4?.text = context.getString(R.string.tv_disable)
            } else if (mode == AppCompatDelegate.MODE_NIGHT_YES) {
                mBinding?.textItem4?.text = context.getString(R.string.tv_open)
            } else {
                mBinding?.rowLayout2?.visibility = View.GONE
            }
        } else {
            mBinding?.rowLayout2?.visibility = View.GONE
        }

        // A few views call dedicated methods. The rest go through handleClick, which switches on
        // the clicked view's id, so a view routed there whose id has no branch does nothing.
        mBinding?.includedSection?.container?.setOnClickListener { v -> onVerifyBannerClick(v) }
        mBinding?.includedHeader?.layoutAction?.setOnClickListener { v -> onLearningRecordClick(v) }
        mBinding?.rowLayout1?.setOnClickListener { v -> onMyCoursesClick(v) }
        mBinding?.rowLayout6?.setOnClickListener { v -> onVipCenterClick(v) }
        mBinding?.rowLayout4?.setOnClickListener { v -> onFeedbackClick(v) }
        mBinding?.textItem8?.setOnClickListener { v -> onOrderListClick(v) }
        mBinding?.textItem18?.setOnClickListener { v -> onLessonScheduleClick(v) }
        mBinding?.rowLayout5?.setOnClickListener { v -> onTopBarClick(v) }
        mBinding?.textItem7?.setOnClickListener { v -> onNicknameClick(v) }
        mBinding?.textItem14?.setOnClickListener { v -> onAboutClick(v) }
        mBinding?.textItem12?.setOnClickListener { v -> onScoreRowClick(v) }
        mBinding?.textItem10?.setOnClickListener { v -> onSecretRowClick(v) }
        mBinding?.rowLayout3?.setOnClickListener { v -> onLanguageRowClick(v) }
        mBinding?.textItem11?.setOnClickListener { v -> onDarkModeClick(v) }
        mBinding?.textItem9?.setOnClickListener { v -> onLogoutRowClick(v) }
        mBinding?.textItem2?.setOnClickListener { v -> onCallUsClick(v) }
        mBinding?.nameText?.setOnClickListener { v -> onStudyTeamClick(v) }
        mBinding?.textItem3?.setOnClickListener { v -> onProfileCardClick(v) }
        mBinding?.textItem13?.setOnClickListener { v -> onCourseRowClick(v) }
        mBinding?.rowLayout2?.setOnClickListener { v -> onHeaderClick(v) }
    }

    /**
     * Each existing subscription is ended before a new one is made, so calling this again for a
     * recreated view does not stack duplicate handlers.
     */
    private fun subscribeRxEvents() {
        subscription?.unsubscribe()
        emailVerifySubscription?.unsubscribe()
        unreadSubscription?.unsubscribe()
        subscription = RxBus.getDefault().toObservable(UserInfoEvent::class.java).subscribe { userInfoEvent ->
            userInfoEvent?.run {
                if ("user_lgoin" == this.userType) {
                } else {
                }
            }
        }
        // Only two event codes are acted on: 136 hides the verification banner and 153 shows it.
        // Other codes are ignored. This fragment posts these codes itself, so the banner is driven
        // through the bus and not set directly.
        emailVerifySubscription = RxBus.getDefault().toObservable(EmailVertifyEvent::class.java).subscribe { evt ->
            if (evt != null) {
                when (evt.eventType) {
                    136 -> mBinding?.includedSection?.container?.visibility = View.GONE
                    153 -> mBinding?.includedSection?.container?.visibility = View.VISIBLE
                }
            }
        }
        // The badge is hidden when the count is 0 or less. The text is capped, so a count of 150
        // shows "99".
        unreadSubscription = RxBus.getDefault().toObservable(UnReadEvent::class.java).subscribe {
            it?.apply {
                mBinding?.includedHeader?.textRight?.visibility = if (this.unReadCount > 0) View.VISIBLE else View.GONE
                mBinding?.includedHeader?.textRight?.text = if (this.unReadCount > 99) "99" else this.unReadCount.toString()
            }
        }
    }

    /**
     * A null result only redraws from the cache and hides the banner. Otherwise the listed fields
     * are copied onto the cached user, or onto a new UserInfo when there is no cache. The merged
     * object is saved as JSON, a login event is posted, the header is redrawn, and the banner is
     * set from verification_status. Fields not in the list keep their cached values.
     */
    override fun onUserInfoLoaded(info: UserInfo?) {
        if (info == null) {
            refreshUserInfo()
            RxBus.getDefault().post(EmailVertifyEvent(136))
            return
        }

        // userInfo now refers to the same object that is edited below.
        val cached = (SPUtils.getUserInfo(context) ?: UserInfo()).also { userInfo = it }
        cached.apply {
            wx_unionid = info.wx_unionid
            intro = info.intro
            gender = info.gender
            country = info.country
            city = info.city
            email = info.email
            email_status = info.email_status
            accounts = info.accounts
            image_url = info.image_url
            verification_status = info.verification_status
            nickname = info.nickname
            ai_score_coupons = info.ai_score_coupons
            vip_info = info.vip_info
            timezone = info.timezone
            privileges = info.privileges
            phone = info.phone
            setup = info.setup
            isStudy_group_setup = info.isStudy_group_setup
            community = info.community
            deregistration = info.deregistration
            roles = info.roles
            config = info.config
            student_profile = info.student_profile
            isHomework_available = info.isHomework_available
        }
        // The save comes before refreshUserInfo because that method rereads the user from SPUtils.
        val editor: MutableMap<String, String?> = HashMap()
        editor["user_key"] = Gson().toJson(cached)
        SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, editor)
        RxBus.getDefault().post(UserInfoEvent("user_lgoin"))
        refreshUserInfo()
        // Only "unverified" shows the banner. Any other status, including null, hides it.
        if ("unverified" == info.verification_status) {
            RxBus.getDefault().post(EmailVertifyEvent(153))
        } else {
            RxBus.getDefault().post(EmailVertifyEvent(136))
        }
    }

    /**
     * Records the account and its VIP state in the saved account list while the old user is still
     * cached. It then clears "user_key", notifies other screens over the bus, hides the badge and
     * redraws the header and menu from the cleared cache.
     */
    override fun onLoggedOut() {
        var isWechat = false
        var email: String? = null

        // For a WeChat account the email is kept only when email_status is "verified". Example: a
        // WeChat user with an unverified email passes null, so updateAccountVipState updates the
        // WeChat entry. Other account types always pass their email.
        userInfo?.let { ui ->
            if ("wechat" == ui.acc_type) {
                isWechat = true
                if ("verified" == ui.email_status) email = ui.email
            } else {
                email = ui.email
            }
            val isVip = ui.vip_info != null && ui.vip_info.isIs_vip
            updateAccountVipState(email, isVip, isWechat)
        }

        // This runs after the block above on purpose, because the account update needs the cached
        // userInfo that is about to be cleared.
        val editor: MutableMap<String, String?> = HashMap()
        editor["user_key"] = null
        SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, editor)
        RxBus.getDefault().post(CommunityEvent())
        RxBus.getDefault().post(SetupEvent())
        RxBus.getDefault().post(EmailVertifyEvent(136))
        RxBus.getDefault().post(UserInfoEvent("user_logout"))
        RxBus.getDefault().post(HomeMainRefresh(true))
        mBinding?.includedHeader?.textRight?.visibility = View.GONE
        mHeadImageUrl = ""
        refreshUserInfo()
        initMenus()
    }

    /**
     * Dispatches clicks by view id. Most branches record a tracking event before navigating or
     * opening a popup or dialog, and each branch returns as soon as it has handled the click.
     */
    private fun handleClick(view: View) {
        when (view.id) {
            // The tracking code differs by login state, but both cases open the account page.
            R.id.rl_login, R.id.tv_name -> {
                if (userInfo?.isLogin == true) {
                    EventTracker.trackEvent(context, "4002")
                } else {
                    EventTracker.trackEvent(context, "4014")
                }
                AppNavigator.toAccountPage(context)
                return
            }
            R.id.tv_team -> {
                EventTracker.trackEvent(context, "4008")
                // The web page reads its title and address from the "web_title" and "web_url"
                // extras. isEnglish selects which address is used.
                bundle = Bundle()
                bundle.putSerializable("web_title", context.getString(R.string.tv_our_team))
                if (isEnglish) {
                    bundle.putSerializable("web_url", "https://www.learnsite.example/blog/mobile/team_intro_en")
                } else {
                    bundle.putSerializable("web_url", "https://www.learnsite.example/blog/mobile/team_intro")
                }
                AppNavigator.toWebPage(context, bundle)
                return
            }
            R.id.tv_share -> {
                EventTracker.trackEvent(context, "4009")
                // The share popup uses the user's avatar as its image, or "" when there is no
                // user, and is anchored to the nickname view.
                val imageUrl = if (userInfo != null) userInfo.image_url else ""
                sharePopup = ShareUIPupwindow().also { pw ->
                    pw.showPupWindow(
                        context,
                        "SHARE_THEME_1",
                        context.getString(R.string.app_name),
                        context.getString(R.string.tv_share_to_friend_description),
                        "https://www.learnsite.example/home/index?download_app=true",
                        imageUrl,
                        mBinding?.textItem7
                    )
                }
                return
            }
            R.id.tv_score -> {
                // An ActivityNotFoundException from AppMarketUtils.gotoMarket is printed, and the
                // click then has no other effect.
                try {
                    EventTracker.trackEvent(context, "4010")
                    AppMarketUtils.gotoMarket(context)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                return
            }
            R.id.tv_secret -> {
                EventTracker.trackEvent(context, "4015")
                // The privacy policy and the terms open in the system browser through WebUtils,
                // not in the in-app web page used by the team and contact rows.
                val privacyUrl = if (isEnglish) "https://www.learnsite.example/ios-privacy-policy" else "https://www.studysite.example/blog/mobile/and_provacy_policy"
                WebUtils.openSystemWeb(context, privacyUrl)
                return
            }
            R.id.tv_protocol -> {
                val tosUrl = if (isEnglish) "https://www.learnsite.example/tos" else "https://www.studysite.example/blog/mobile/ios_terms_of_service"
                WebUtils.openSystemWeb(context, tosUrl)
                return
            }
            R.id.tv_call_us -> {
                EventTracker.trackEvent(context, "4007")
                bundle = Bundle()
                bundle.putSerializable("web_title", context.getString(R.string.tv_contact_us))
                if (isEnglish) {
                    bundle.putSerializable("web_url", "https://www.learnsite.example/blog/mobile/contact_us_en")
                } else {
                    bundle.putSerializable("web_url", "https://www.learnsite.example/blog/mobile/contact_us_cn")
                }
                AppNavigator.toWebPage(context, bundle)
                return
            }
            R.id.rl_language -> {
                EventTracker.trackEvent(context, "4011")
                languagePopup = SelectLanguagePupwindow().also { pw -> pw.showPupWindow(context, mBinding?.textItem5) }
                return
            }
            R.id.btn_logout -> {
                EventTracker.trackEvent(context, "4012")
                // In this dialog the main button cancels and the secondary button confirms. The
                // clear-cache dialog uses the opposite layout. Both dialogs are stored in
                // mToastDialog, so the dismiss handlers act on whichever dialog was created last.
                mToastDialog = ToastDialogV2.Builder()
                    .setContext(context)
                    .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                    .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                    .setTitle(context.getString(R.string.tv_logout_this_account))
                    .setMessage(context.getString(R.string.tv_sure_to_logout_this_account))
                    .setMainBtnText(context.getString(R.string.tv_cancel))
                    .setSecondaryBtnText(context.getString(R.string.tv_sure))
                    .setMainClickListener { view -> onLogoutCancel(view) }
                    .setSecondaryClickListener { view -> onLogoutConfirm(view) }
                    .create()
                mToastDialog?.show()
                return
            }
            R.id.tv_clear -> {
                EventTracker.trackEvent(context, "4013")
                showClearCacheDialog()
                return
            }
            R.id.tv_study_team -> {
                // Records the event with the locale, then rereads the cached user. With no user it
                // opens login. Otherwise it opens the study group when setup is done, or the setup
                // page when it is not.
                EventTracker.trackEventWithParams(context, "1002046", HashMap<String, String>().also { param -> param["locale"] = locale })
                userInfo = SPUtils.getUserInfo(context)
                if (userInfo == null) {
                    AppNavigator.toLogin(context, null)
                    return
                }
                if (userInfo?.isStudy_group_setup == true) AppNavigator.toStudyGroup(context)
                else AppNavigator.toStudyGroupSetup(context)
                return
            }
            // This is the only branch that records no tracking event.
            R.id.rl_dark -> {
                AppNavigator.toDarkModeSetting(context)
            }
        }
    }

    /**
     * The analytics status is "not_vip" when there is no user or no vip_info, and "is_vip" only
     * when vip_info reports isIs_vip.
     */
    fun openVipCenter() {
        EventTracker.trackEvent(context, "4003")
        val status = userInfo?.let { if (it.vip_info != null && it.vip_info.isIs_vip) "is_vip" else "not_vip" } ?: "not_vip"
        AnalyticsTracker.logEventWithValues(context, "vip.enter", status, "vip_center")
        AppNavigator.toVipCenter(context)
    }

    private fun openFeedback() {
        EventTracker.trackEvent(context, "4004")
        AppNavigator.toFeedback(context)
    }

    private fun onLearningRecordClick(v: View) {
        EventTracker.trackEvent(context, "4001")
        AppNavigator.toLearningRecord(context, null)
    }

    private fun onProfileCardClick(v: View) {
        handleClick(v)
    }

    private fun onMyCoursesClick(v: View) {
        openMyCourses()
    }

    private fun onVipCenterClick(v: View) {
        openVipCenter()
    }

    private fun onFeedbackClick(v: View) {
        openFeedback()
    }

    private fun onOrderListClick(v: View) {
        openOrderList()
    }

    private fun onLessonScheduleClick(v: View) {
        openLessonSchedule()
    }

    private fun onCourseRowClick(v: View) {
        handleClick(v)
    }

    private fun onTopBarClick(v: View) {
        handleClick(v)
    }

    private fun onHeaderClick(v: View) {
        handleClick(v)
    }

    private fun onNicknameClick(v: View) {
        handleClick(v)
    }

    private fun onAboutClick(v: View) {
        handleClick(v)
    }

    private fun onScoreRowClick(v: View) {
        handleClick(v)
    }

    private fun onSecretRowClick(v: View) {
        handleClick(v)
    }

    private fun onLanguageRowClick(v: View) {
        handleClick(v)
    }

    private fun onDarkModeClick(v: View) {
        handleClick(v)
    }

    private fun onLogoutRowClick(v: View) {
        handleClick(v)
    }

    private fun onCallUsClick(v: View) {
        handleClick(v)
    }

    private fun onStudyTeamClick(v: View) {
        handleClick(v)
    }

    private fun onVerifyBannerClick(v: View) {
        openVerification()
    }

    private fun openLessonSchedule() {
        EventTracker.trackEvent(context, "4005")
        AppNavigator.toLessonSchedule(context)
    }

    private fun openOrderList() {
        EventTracker.trackEvent(context, "4006")
        AppNavigator.toOrderList(context)
    }

    /**
     * isEnglish chooses between the two course pages.
     */
    private fun openMyCourses() {
        AnalyticsTracker.logEvent(context, "me.my_courses.click")
        if (isEnglish) {
            AppNavigator.toMyCoursesEnglish(context)
        } else {
            AppNavigator.toMyCourses(context)
        }
    }

    /**
     * Used for the logged-out state, free trials and a missing vip_info. The wording depends on
     * isEnglish.
     */
    private fun updateVipLabel() {
        if (isEnglish) {
            mBinding?.textItem17?.text = context.getString(R.string.tv_upgrade_to_vip)
        } else {
            mBinding?.textItem17?.text = context.getString(R.string.tv_point_to_get_vip)
        }
    }

    /**
     * The verify banner click only asks HomeActivity to open the verification. It does nothing
     * when hosted by another activity.
     */
    private fun openVerification() {
        val activity = context
        if (activity is HomeActivity) {
            activity.openVerification()
        }
    }

    /**
     * Computes the cache size text with DataCleanManager and builds a dialog whose main button
     * cleans the cache and whose secondary button cancels. An exception here is printed and no
     * dialog is shown.
     */
    private fun showClearCacheDialog() {
        try {
            val cacheSizeText = DataCleanManager.getFormatSize(
                context,
                ApiEndpoints.getExternalDirPath(context, "")
            )
            mToastDialog = ToastDialogV2.Builder()
                .setContext(context)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(context.getString(R.string.tv_clean_the_cache))
                .setMessage(String.format(context.getString(R.string.tv_cache_member), cacheSizeText))
                .setMainBtnText(context.getString(R.string.tv_clean))
                .setSecondaryBtnText(context.getString(R.string.tv_cancel))
                .setMainClickListener { view -> onClearCacheConfirm(view) }
                .setSecondaryClickListener { view -> onClearCacheCancel(view) }
                .create()
            mToastDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onClearCacheCancel(view: View) {
        if (mToastDialog?.isShowing == true) mToastDialog?.dismiss()
    }

    /**
     * Dismisses the dialog, clears the "downLoads" and "oss_record" directories, then deletes the
     * image-picker cache. This method gives no feedback in the UI.
     */
    private fun onClearCacheConfirm(view: View) {
        if (mToastDialog?.isShowing == true) mToastDialog?.dismiss()
        DataCleanManager.cleanApplicationData(
            context,
            ApiEndpoints.getExternalDirPath(context, "downLoads"),
            ApiEndpoints.getExternalDirPath(context, "oss_record")
        )
        PictureCacheManager.deleteCacheDirFile(context, SelectMimeType.ofImage())
    }

    private fun onLogoutCancel(view: View) {
        if (mToastDialog?.isShowing == true) mToastDialog?.dismiss()
    }

    /**
     * Dismisses the dialog first. The presenter then performs logout, and onLoggedOut clears the
     * local state.
     */
    private fun onLogoutConfirm(view: View) {
        if (mToastDialog?.isShowing == true) mToastDialog?.dismiss()
        mPresenter?.logout()
    }

    @Throws(ActivityNotFoundException::class)
    private fun openMarket() {
        // Opens the store listing for this app's package. When no app handles the market scheme,
        // startActivity throws ActivityNotFoundException, which the @Throws passes on to the
        // caller.
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Reads versionName from the package manager for this app's own package and formats it into
     * tv_version_now. A NameNotFoundException is printed and pInfo stays null.
     */
    private fun showVersionName() {
        val pManager = context.packageManager
        var pInfo: PackageInfo? = null
        pInfo = try {
            pManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        mBinding?.textItem15?.let {
            it.text = String.format(context.getString(R.string.tv_version_now), pInfo?.versionName)
        }
    }

    /**
     * The language row is hidden only when the saved ape info has isHideLang set to true. When the
     * info is missing, the row is shown.
     */
    private fun updateLanguageVisibility() {
        val apeInfo = SPUtils.getApeInfo(context)
        mBinding?.rowLayout3?.visibility = if (apeInfo?.isHideLang == true) View.GONE else View.VISIBLE
    }

    /**
     * The first loop updates at most one saved entry. An empty target goes to the first WeChat
     * entry, whatever isWechat is, and clears its account. A WeChat login goes to the first WeChat
     * entry and sets its account to the target. Any other login goes to the entry whose account
     * equals the target. The second loop sets isLast on every entry. If nothing matched, a new
     * entry is appended before the list is saved.
     */
    private fun updateAccountVipState(targetAccount: String?, isVip: Boolean, isWechat: Boolean) {
        var hasTarget = false
        val accounts = SPUtils.getAccounts(context) ?: ArrayList()

        // Update only the first matching account
        for (account in accounts) {
            if (TextUtils.isEmpty(targetAccount)) {
                if (account.isWechat) {
                    account.account = null
                    account.isVip = isVip
                    account.updateTime = System.currentTimeMillis()
                    hasTarget = true
                    break
                }
            } else if (isWechat && account.isWechat) {
                account.isVip = isVip
                account.account = targetAccount
                account.updateTime = System.currentTimeMillis()
                hasTarget = true
                break
            } else if (targetAccount == account.account) {
                account.isVip = isVip
                account.updateTime = System.currentTimeMillis()
                hasTarget = true
                break
            }
        }

        // Example: target "a@x", not WeChat, with saved entries ["b", "a@x"]. The entry "a@x" gets
        // isLast true and "b" gets false. With an empty target, every WeChat entry gets isLast
        // true.
        for (account in accounts) {
            if (TextUtils.isEmpty(targetAccount)) {
                account.isLast = account.isWechat
            } else {
                account.isLast = targetAccount == account.account
            }
        }

        if (!hasTarget) {
            // Appended only when no entry matched, so the account being logged out always ends up
            // in the saved list.
            accounts.add(AccountsInfo(targetAccount, isVip, System.currentTimeMillis(), isWechat, true))
        }

        SPUtils.saveAccounts(context, accounts)
    }
}
