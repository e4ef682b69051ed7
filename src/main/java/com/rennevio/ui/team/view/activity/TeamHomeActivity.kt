/*
 * Runs a team-study home screen with two cards: one opens a mock-appointment web page, and the
 * other sends the user to login, an account-verification popup, or a study-group screen, depending
 * on the user info held by the activity. On each resume the presenter reloads user info.
 * onUserInfoLoaded copies the returned fields onto the stored user object, keeps it as userInfo
 * and saves it as JSON, so handleStudyGroupClick routes by the result of the last load. onCreate
 * must inflate the binding before initViews, because the card listeners are attached through it.
 */
package com.rennevio.ui.team.view.activity

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.view.UserInfoView
import com.rennevio.R
import com.rennevio.databinding.TeamHomeActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.home.presenter.UserInfoPresenter
import com.rennevio.utils.language.AppLanguageUtils
import com.rennevio.weight.pupwindow.VerifyAccountPopupWindow
import com.branelix.api.ApiEndpoints
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.UserInfo
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson

class TeamHomeActivity : BaseActivity(), UserInfoView {
    private var binding: TeamHomeActivityBinding? = null
    private var presenter: UserInfoPresenter? = null

    /**
     * These views are looked up lazily on first access, so they resolve only after setContentView
     * in onCreate has run.
     */
    private val titleView: TextView? by lazy {
        findViewById<TextView>(R.id.tv_title)
    }
    private val leftLayout: RelativeLayout? by lazy {
        findViewById<RelativeLayout>(R.id.rl_left)
    }
    private val topView: View by lazy {
        findViewById<View>(R.id.v_top)
    }
    /**
     * Created on first need and then reused, so its confirm listener is built once for each
     * activity instance.
     */
    private var verifyPopup: VerifyAccountPopupWindow? = null

    private fun initViews() {
        setLightStatusBar(this, true)
        setStatusBarColor(topView, R.color.color_white)

        // 设置标题
        titleView?.text = getString(R.string.tv_team_study)

        // 左侧点击 - 返回
        leftLayout?.setOnClickListener {
            appManager?.finishActivity(this)
        }

        // 学习小组入口
        binding?.cardBottom?.setOnClickListener {
            handleStudyGroupClick()
        }

        // 模考预约
        binding?.cardTop?.setOnClickListener {
            val webUrl = "https://www.school.example/blog/mobile/cn_mock_appointment"
            // Each tap puts a new Bundle in savedBundle, replacing any earlier one before the web
            // view opens.
            savedBundle = Bundle()
            savedBundle!!.putSerializable("web_url", webUrl)
            AppNavigator.openWebView(context, savedBundle)
        }
    }

    /**
     * 处理学习小组点击
     */
    private fun handleStudyGroupClick() {
        // Copied to a local so the null check narrows its type for the checks that follow.
        val userInfo = userInfo
        if (userInfo == null) {
            // 未登录，跳转登录页
            AppNavigator.openLogin(context, null)
            return
        }

        // 检查验证，未验证提示验证弹窗
        if ("unverified" == userInfo.verification_status) {
            showVerifyPopup()
            return
        }

        // 已验证，根据是否设置小组跳转
        if (userInfo.isStudy_group_setup) {
            // 已设置小组，进入学习小组
            AppNavigator.openStudyGroup(context)
        } else {
            // 未设置小组
            AppNavigator.openStudyGroupSetup(context)
        }
    }

    private fun showVerifyPopup() {
        if (verifyPopup == null) {
            val typeName = "TYPE_TEAM" // 学习小组类型
            verifyPopup = VerifyAccountPopupWindow(context, typeName, object : VerifyAccountPopupWindow.BtnClickListener {
                override fun confirm() {
                    // Phone verification is chosen when the setup object asks for it; otherwise
                    // the email confirmation web page opens.
                    if (userInfo.setup != null && userInfo.setup.isPhone_verification) {
                        AppNavigator.openPhoneVerification(context)
                    } else {
                        // The locale defaults to "zh-CN" and becomes "en" only when the stored app
                        // locale is exactly "en", so a value such as "en-US" still gives "zh-CN".
                        var locale = "zh-CN"
                        if (!TextUtils.isEmpty(AppLanguageUtils.getLocale(Utils.context)) &&
                            AppLanguageUtils.getLocale(Utils.context) == "en"
                        ) {
                            locale = "en"
                        }
                        savedBundle = Bundle()
                        savedBundle!!.putSerializable("web_title", getString(R.string.tv_verfity_email))
                        // %1$s takes the URL-encoded email and %2$s takes the locale, so an email
                        // containing "+" is sent as "%2B".
                        val webUrl = String.format(
                            ApiEndpoints.getBaseWebUrlAppend("users/confirmation/new?user_detail=%1\$s&platform=mobile&locale=%2\$s", isEnglish),
                            Uri.encode(userInfo.email),
                            locale
                        )
                        savedBundle!!.putSerializable("web_url", webUrl)
                        AppNavigator.openWebView(context, savedBundle)
                    }
                }
            })
        }
        // Skips showing again while the popup is already open, so repeated taps do not stack it;
        // it is anchored to the title view.
        if (!verifyPopup!!.isShowing()) {
            verifyPopup!!.showPop(titleView!!)
        }
    }

    override fun onUserInfoLoaded(loadedUserInfo: UserInfo?) {
        // A null result returns early and leaves both userInfo and the saved data unchanged.
        if (loadedUserInfo == null) return

        // 保存用户信息
        var info = SPUtils.getUserInfo(context)
        // Starts from the copy read through SPUtils, so fields not assigned below keep that copy's
        // values; when nothing comes back, a blank UserInfo is used.
        if (info == null) info = UserInfo()
        userInfo = info
        userInfo?.wx_unionid = loadedUserInfo.wx_unionid
        userInfo?.intro = loadedUserInfo.intro
        userInfo?.gender = loadedUserInfo.gender
        userInfo?.country = loadedUserInfo.country
        userInfo?.city = loadedUserInfo.city
        userInfo?.email = loadedUserInfo.email
        userInfo?.email_status = loadedUserInfo.email_status
        userInfo?.accounts = loadedUserInfo.accounts
        userInfo?.image_url = loadedUserInfo.image_url
        userInfo?.verification_status = loadedUserInfo.verification_status
        userInfo?.nickname = loadedUserInfo.nickname
        userInfo?.ai_score_coupons = loadedUserInfo.ai_score_coupons
        userInfo?.vip_info = loadedUserInfo.vip_info
        userInfo?.timezone = loadedUserInfo.timezone
        userInfo?.privileges = loadedUserInfo.privileges
        userInfo?.phone = loadedUserInfo.phone
        userInfo?.setup = loadedUserInfo.setup
        userInfo?.isStudy_group_setup = loadedUserInfo.isStudy_group_setup
        userInfo?.community = loadedUserInfo.community
        userInfo?.deregistration = loadedUserInfo.deregistration
        userInfo?.roles = loadedUserInfo.roles

        val userMap = HashMap<String, String>()
        // The whole merged object is serialized with Gson and saved under "user_key" in the
        // private "user_file" store.
        userMap["user_key"] = Gson().toJson(userInfo)
        SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, userMap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TeamHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        presenter = UserInfoPresenter(context, this)

        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Closes any leftover BaseSubscriber loading dialog before starting a new load, so
        // returning from login or verification refreshes the userInfo checked on the next card tap
        // once the load reports back.
        BaseSubscriber.closeCurrentLoadingDialog()
        presenter?.loadUserInfo()
    }
}
