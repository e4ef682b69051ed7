/*
 * Runs the sign-in screen: email and password login, WeChat authorization through ShareSDK, a
 * popup of earlier accounts, and a consent gate for the user agreement. Both login paths end in
 * UserInfoPresenter. onLoginSuccess stores the user as JSON under "user_key" in "user_file" and
 * asks for a profile sync. onUserInfoLoaded then merges the profile into that stored copy, posts
 * refresh events on RxBus and closes the screen. ShareSDK callbacks are turned into messages for
 * LoginHandler, which holds the activity only through a weak reference. Each entry point sets
 * isWechatLogin and skipRefreshOnLogin, and onLoginSuccess reads them later for analytics.
 */
package com.rennevio.ui.login.view.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.utils.WechatClientNotExistException
import com.rennevio.R
import com.rennevio.databinding.LoginActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.application.ApeApplication
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.community.entity.CommunityRefreshEvent
import com.rennevio.ui.course.entity.HomeMainRefresh
import com.rennevio.ui.home.entity.ActivityBean
import com.rennevio.ui.home.entity.AppInfo
import com.rennevio.ui.home.entity.EmailVertifyEvent
import com.rennevio.ui.home.entity.HomeBanners
import com.rennevio.ui.home.entity.MockAccuracy
import com.rennevio.ui.home.entity.StudyData
import com.rennevio.ui.home.presenter.HomePresenter
import com.rennevio.ui.login.entity.SetupEvent
import com.rennevio.ui.login.entity.UserInfoEvent
import com.rennevio.ui.login.entity.WeChatInfo
import com.rennevio.ui.login.presenter.UserInfoPresenter
import com.rennevio.utils.WebUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.HistoryAccountPopupWindow
import com.rennevio.weight.pupwindow.adapter.ItemClickListener
import com.branelix.api.ApiEndpoints
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.AccountsInfo
import com.branelix.base.UserInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson
import com.hjq.device.compat.DeviceOs
import analytics.EventTracker
import tracking.ActionTracker
import views.LoginView
import app.view.HomeView
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * Implements LoginView for login results and HomeView so that HomePresenter can be built with this
 * activity as its view; every HomeView callback here has an empty body.
 */
class LoginActivity : BaseActivity(), LoginView, HomeView {

    private var binding: LoginActivityBinding? = null
    /**
     * Loaded from SPUtils in initViews, sorted in place by showHistoryAccounts and handed to the
     * history popup.
     */
    var accounts: List<AccountsInfo>? = null
    private var presenter: UserInfoPresenter? = null
    private var homePresenter: HomePresenter? = null
    private var presetAccount: String? = null
    private var isWechatLogin = false
    /**
     * Set after the first focus gain even when no accounts exist, so the popup opens by itself at
     * most once per activity instance.
     */
    var popupShown = false // 标记PopupWindow是否已显示，防止重复显示
    /**
     * True only for the automatic login after registration, where it keeps onLoginSuccess from
     * sending success analytics; every manual entry point resets it to false.
     */
    private var skipRefreshOnLogin = false
    /**
     * Shared by both login buttons, so a tap on either one within 1000 ms of the last accepted tap
     * on either one is ignored.
     */
    private var lastClickTime: Long = 0
    private var agreementDialog: ToastDialogV2? = null
    /**
     * Built on first use and reused afterwards, so it keeps the list it was given then.
     */
    private var historyPopup: HistoryAccountPopupWindow? = null

    
    /**
     * Receives the WeChat results and the request to show the keyboard; it is created while the
     * activity is constructed, with this activity as its target.
     */
    private val handler: Handler = LoginHandler(this)


    
    /**
     * The span code searches the agreement text for these exact strings: the English labels when
     * isEnglish is set, the bracketed Chinese titles otherwise.
     */
    private val privacyPolicyLabel = "Privacy Policy"
    
    private val termsOfUseLabel = "Terms of Use"
    private val privacyPolicyTitle = "《隐私政策》"
    private val termsOfUseTitle = "《用户协议》"

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same key as EXTRA_USER_ACCOUNT; a non-empty value prefills the account field in
        // initViews.
        presetAccount = intent.getStringExtra("USER_ACCOUNT")
        binding = LoginActivityBinding.inflateView(layoutInflater)
        presenter = UserInfoPresenter(context, this)
        homePresenter = HomePresenter(context, this)
        // The binding must be in place before initViews, subscribeUserInfoEvent and
        // setupAgreementText run, because all three reach views through it.
        setContentView(binding!!.root)
        initViews()
        subscribeUserInfoEvent()
        setupAgreementText()


        val params = HashMap<String, String>()
        params["locale"] = this.language
        EventTracker.onEvent(context, "1002002", params)
        ActionTracker.trackEvent(context, "signin_up.signin.enter")

    }

    
    /**
     * Wires every click target on the screen and picks which login options are visible.
     */
    private fun initViews() {
        applyTopInset(binding?.includedTitleBar?.divider)
        applyBottomInset(binding?.bottomRelative)

        // A preset account fills the input and hides the cancel action; without one, the subtitle
        // shows the cancel text and acts as cancel.
        if (!TextUtils.isEmpty(presetAccount)){
            binding?.phoneInput?.setText(presetAccount)
            binding?.includedTitleBar?.textSubtitle?.visibility = View.GONE
        }else{
            binding?.includedTitleBar?.textSubtitle?.visibility = View.VISIBLE
            binding?.includedTitleBar?.textSubtitle?.setText(R.string.tv_cancel)
        }

        accounts = SPUtils.getAccounts(context)
        binding?.includedTitleBar?.textLeft?.setText(R.string.tv_login)
        binding?.includedTitleBar?.imageLeft?.visibility = View.INVISIBLE
        binding?.includedTitleBar?.textSubtitle?.setOnClickListener {
            // Clears ApeApplication.isDebugMode before closing, the same step onKeyDown takes for
            // the back key.
            ApeApplication.isDebugMode = false
            appManager?.finishActivity(this)

        }
        binding?.registerButton?.setOnClickListener {
            AppNavigator.openRegister(this, null)
        }


        binding?.protocolText2?.setOnClickListener {
            savedBundle = Bundle()
            savedBundle!!.putSerializable("web_title", getString(R.string.tv_reset_password))
            // buildWwwUrl receives the path template and isEnglish, and String.format then fills
            // the remaining %s with language.
            val resetPasswordUrl = String.format(ApiEndpoints.buildWwwUrl("users/password/new?locale=%s", isEnglish), language)

            savedBundle!!.putSerializable("web_url", resetPasswordUrl)
            AppNavigator.openWebActivity(context, savedBundle)
        }

        // Opens the same web page as otherLoginText below, with its locale taken from language.
        binding?.protocolText1?.setOnClickListener {
            savedBundle = Bundle()
            savedBundle!!.putSerializable("web_url", String.format("https://www.learnapp.example/blog/mobile/appleid_login?locale=%s", language))
            AppNavigator.openWebActivity(context, savedBundle)
        }

        binding?.formLayout?.setOnClickListener {
            loginWithWechat()
        }

        binding?.loginButton?.setOnClickListener {
            loginWithEmail()
        }

        // Passing true shows a toast when no accounts are stored, which the automatic opening in
        // onWindowFocusChanged does not do.
        binding?.tipText?.setOnClickListener {
            showHistoryAccounts(true)
        }

        // 点击 apple ID 登录
        binding?.otherLoginText?.setOnClickListener {
            savedBundle = Bundle()
            savedBundle!!.putSerializable("web_url", String.format("https://www.learnapp.example/blog/mobile/appleid_login?locale=%s", language))
            AppNavigator.openWebActivity(context, savedBundle)
        }

        // When DeviceOs.isHarmonyOs() is true, the WeChat entry is hidden and the Apple ID link is shown instead.
        if (DeviceOs.isHarmonyOs()){
            binding?.formLayout?.visibility = View.GONE
            binding?.otherLoginText?.visibility = View.VISIBLE
        }
    }
    

    /**
     * Orders VIP accounts before non-VIP ones and, for two non-VIP accounts, a newer updateTime
     * first. A VIP account with updateTime 5 against a non-VIP one with 9 compares as -1, so the
     * VIP account comes first. Two non-VIP accounts with 9 and 5 compare as -1 when the 9 comes
     * first. Picking an entry either starts WeChat auth or fills the account field and focuses the
     * password.
     */
    private fun showHistoryAccounts(isShowTost: Boolean) {
        if (accounts == null || accounts!!.isEmpty()) {
            if (isShowTost) {
                toastUtils!!.shortToast(getString(R.string.tv_you_have_no_logined_account))
            }
        } else {
            try {
                Collections.sort(
                    accounts!!,
                    Comparator { o1: AccountsInfo, o2: AccountsInfo ->
                        if (o1.isVip && o2.isVip) {
                            if (o1.updateTime > o2.updateTime) {
                                return@Comparator -1
                            }
                        } else if (!o1.isVip && o2.isVip) {
                            return@Comparator 1
                        } else if (o1.isVip && !o2.isVip) {
                            return@Comparator -1
                        } else if (o1.updateTime > o2.updateTime) {
                            return@Comparator -1
                        }
                        0
                    }
                )
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            if (historyPopup == null) {
                historyPopup = HistoryAccountPopupWindow(context, accounts!!, object : ItemClickListener {
                    override fun clickListener(item: AccountsInfo) {
                        historyPopup?.dismiss()
                        // Only a WeChat entry with an empty account starts WeChat auth, and only
                        // after the agreement gate. Any other entry falls through and fills in its
                        // account.
                        if (item.isWechat) {
                            if (TextUtils.isEmpty(item.account)) {
                                isWechatLogin = true
                                skipRefreshOnLogin = false
                                if (binding?.agreeCheckBox != null && !binding!!.agreeCheckBox.isChecked) {
                                    showAgreementDialog(true)
                                    return
                                }
                                startWechatAuth()
                                return
                            }
                        }
                        binding?.phoneInput?.setText(item.account)
                        binding?.passwordInput?.requestFocus()
                        // Sending a message lets toggleKeyboard run on a later turn of the
                        // handler's looper, after the dismiss and focus change above.
                        handler.sendEmptyMessage(MSG_SHOW_EMAIL_PASSWORD)
                    }
                })
            }
            // The popup is anchored to tipText.
            historyPopup?.showPopupWindow(binding?.tipText!!)
        }
    }

    /**
     * The listener does no work itself. Each outcome becomes a handler message so that
     * LoginHandler handles it. A missing WeChat client is told apart from other errors only by the
     * exception type.
     */
    fun startWechatAuth() {
        val login = ShareSDK.getPlatform(Wechat.NAME)
        login.setPlatformActionListener(object : PlatformActionListener {
            override fun onCancel(platform: Platform, action: Int) {
                handler.sendEmptyMessage(MSG_WECHAT_CANCEL)
            }

            override fun onComplete(platform: Platform, action: Int, res: HashMap<String, Any>) {
                val msg = Message()
                // The raw result map travels in msg.obj; LoginHandler converts it to WeChatInfo.
                msg.obj = res
                msg.what = MSG_WECHAT_SUCCESS
                handler.sendMessage(msg)
            }

            override fun onError(platform: Platform, action: Int, error: Throwable) {
                if (error is WechatClientNotExistException) {
                    handler.sendEmptyMessage(MSG_WECHAT_NOT_INSTALLED)
                } else {
                    handler.sendEmptyMessage(MSG_WECHAT_ERROR)
                }
            }
        })
        login.SSOSetting(false)
        login.showUser(null)
    }

    /**
     * Makes the privacy and terms labels in forgotText clickable. If "Privacy Policy" starts at
     * index 20, its span covers 20 to 34. A missing label makes indexOf return -1, so setSpan
     * throws; that is caught and the remaining spans are skipped.
     */
    private fun setupAgreementText() {
        val text = binding?.forgotText?.text.toString()
        val spannableString = SpannableString(text)
        try{
            if (isEnglish){
                spannableString.setSpan(AgreementSpan(false), text.indexOf(privacyPolicyLabel), text.indexOf(privacyPolicyLabel)+privacyPolicyLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(AgreementSpan(true), text.indexOf(termsOfUseLabel), text.indexOf(termsOfUseLabel)+termsOfUseLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }else{
                spannableString.setSpan(AgreementSpan(false), text.indexOf(privacyPolicyTitle), text.indexOf(privacyPolicyTitle)+privacyPolicyTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(AgreementSpan(true), text.indexOf(termsOfUseTitle), text.indexOf(termsOfUseTitle)+termsOfUseTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        binding?.forgotText?.setText(spannableString)
        // ClickableSpan taps reach AgreementSpan only through LinkMovementMethod; the transparent
        // highlight hides the tap flash.
        binding?.forgotText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.forgotText?.highlightColor = resources.getColor(com.branelix.R.color.transparent_00)
    }

    /**
     * Shows the same linked agreement text in a two-button dialog. Agree checks the box and
     * resumes the login that was blocked, chosen by isWechat.
     */
    private fun showAgreementDialog(isWechat: Boolean) {
        val agreement = getString(R.string.tv_login_msg)
        val spannable = SpannableString(agreement)
        try{
            if (isEnglish){
                spannable.setSpan(AgreementSpan(false), agreement.indexOf(privacyPolicyLabel), agreement.indexOf(privacyPolicyLabel)+privacyPolicyLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(AgreementSpan(true), agreement.indexOf(termsOfUseLabel), agreement.indexOf(termsOfUseLabel)+termsOfUseLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }else{
                spannable.setSpan(AgreementSpan(false), agreement.indexOf(privacyPolicyTitle), agreement.indexOf(privacyPolicyTitle)+privacyPolicyTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(AgreementSpan(true), agreement.indexOf(termsOfUseTitle), agreement.indexOf(termsOfUseTitle)+termsOfUseTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

        agreementDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setGravity(Gravity.START)
            .setTextSize(14f)
            .setContentLineSpace(1.2f)
            .setTitle(getString(R.string.tv_user_agreement_title))
            .setMessage_sp(spannable)
            .setMainBtnText(getString(R.string.tv_agree))
            .setSecondaryBtnText(getString(R.string.tv_dissagree))
            .setMainClickListener{
                if (agreementDialog != null && agreementDialog!!.isShowing) {
                    agreementDialog!!.dismiss()
                }
                binding?.agreeCheckBox?.isChecked = true
                if (isWechat){
                    startWechatAuth()
                }else{
                    if (presenter != null) {
                        // The fields are read and trimmed again when Agree is tapped;
                        // loginWithEmail had already checked them before opening the dialog.
                        presenter!!.loginWithPassword(binding?.phoneInput?.text.toString().trim { it <= ' ' }, binding?.passwordInput?.text.toString().trim { it <= ' ' })
                    }
                }
            }
            .setSecondaryClickListener{
                // Disagree only closes the dialog, so the box stays unchecked and no login starts.
                if (agreementDialog != null && agreementDialog!!.isShowing) {
                    agreementDialog!!.dismiss()
                }
            }
            .create()
        agreementDialog?.show()
    }


    /**
     * 登录
     */
    override fun onLoginSuccess(userinfo: UserInfo) {
        // Replaces the whole stored user with this object; onUserInfoLoaded later merges profile
        // fields onto this copy.
        userinfo.setLogin(true)
        val params: MutableMap<String, String> = HashMap()
        params["user_key"] = Gson().toJson(userinfo)
        SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, params)
        toastUtils!!.shortToast(getString(R.string.tv_login_success))
        // If language were "en", an email login would be recorded with type "email_en".
        if (!skipRefreshOnLogin) {
            val eventParams = HashMap<String, String>()
            val type: String = if (isWechatLogin) "wechat_" else "email_"
            eventParams["type"] = type + language
            EventTracker.onEvent(context, "1002005", eventParams)
            ActionTracker.trackEventWithType(context, "signin_up.signin.succeed", if (isWechatLogin) "wechat" else "email")
        }
        if (presenter != null) {
            // Asks for a profile sync of the user just stored; onAppInfoLoaded, the HomeView
            // callback, has an empty body here.
            presenter!!.syncUserInfo(userinfo)
        }
        if (homePresenter != null) {
            homePresenter!!.loadAppInfo()
        }
    }

    /**
     * 接收前页面传来的账号密码 登录
     */
    private fun subscribeUserInfoEvent() {
        // Only "user_register" events trigger a login. This activity's own "user_lgoin" post in
        // onUserInfoLoaded reaches this subscriber too, and is ignored. After registration the
        // stored account and the password the event carries are copied into the fields and sent at once.
        // skipRefreshOnLogin = true keeps that automatic login out of the success analytics.
        subscription = RxBus.getDefault().toObservable(UserInfoEvent::class.java).subscribe { event ->
            // 注册成功后，立即执行登录
            if (event != null && "user_register" == event.userType) {
                userInfo = SPUtils.getUserInfo(context)
                binding?.phoneInput?.setText(userInfo.user_detail)
                binding?.passwordInput?.setText(event.password)
                skipRefreshOnLogin = true
                if (presenter != null) {
                    // This call goes straight to the presenter, so none of loginWithEmail's
                    // throttle, length or agreement checks apply to the automatic login.
                    presenter!!.loginWithPassword(binding?.phoneInput?.text.toString().trim { it <= ' ' }, binding?.passwordInput?.text.toString().trim { it <= ' ' })
                }
            }
        }
    }

    /**
     * 账号密码登录
     */
    private fun loginWithEmail() {
        // Example: a tap at 10000 ms is accepted, one at 10800 is ignored because 800 < 1000, and
        // since ignored taps leave lastClickTime alone, one at 11000 is accepted.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        // The flags are set and the attempt event is sent before any validation, so rejected
        // attempts are counted too.
        isWechatLogin = false
        val map = HashMap<String, String>()
        map["type"] = "email_" + this.language
        EventTracker.onEvent(context, "1002003", map)

        skipRefreshOnLogin = false
        ActionTracker.trackEventWithType(context, "signin_up.signin.login", "email")

        val account = binding?.phoneInput?.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(account)) {
            toastUtils!!.shortToast(getString(R.string.tv_please_input_ritht_email))
            return
        }
        val pwd = binding?.passwordInput?.text.toString()
        // The length check uses the untrimmed text and the trimmed text is sent: "  abc  " has
        // length 7, so it passes and goes out as "abc".
        if (TextUtils.isEmpty(pwd.trim { it <= ' ' }) || pwd.length < 6) {
            toastUtils!!.shortToast(getString(R.string.tv_please_input_right_pws))
            return
        }
        // An unchecked box opens the dialog, whose Agree button sends the login.
        if (binding?.agreeCheckBox != null && !binding!!.agreeCheckBox.isChecked) {
            showAgreementDialog(false)
            return
        }
        // The loading dialog opens before the request is sent.
        BaseSubscriber.openCurrentLoadingDialog()
        if (presenter != null) {
            presenter!!.loginWithPassword(account, pwd.trim { it <= ' ' })
        }
    }

    /**
     * 微信登录
     */
    private fun loginWithWechat() {
        // Uses the same lastClickTime as loginWithEmail, so the two buttons throttle each other.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        isWechatLogin = true
        val map = HashMap<String, String>()
        map["type"] = "wechat_" + this.language
        EventTracker.onEvent(context, "1002003", map)

        skipRefreshOnLogin = false
        ActionTracker.trackEventWithType(context, "signin_up.signin.login", "wechat")
        // Same consent gate as the email path; agreeing calls startWechatAuth.
        if (binding != null && binding!!.agreeCheckBox != null && !binding!!.agreeCheckBox.isChecked) {
            showAgreementDialog(true)
            return
        }
        startWechatAuth()
    }

    /**
     * The HomeView callbacks below have empty bodies.
     */
    override fun onBannersLoaded(data: HomeBanners<*>?) {
    }

    override fun onBannersUpdated(bannerWithType: HomeBanners<*>?) {
    }

    override fun onAppInfoLoaded(data: AppInfo?) {
    }

    override fun onMockAccuracyLoaded(bean: MockAccuracy?) {
    }

    override fun onStudyDataLoaded(data: StudyData) {
    }

    override fun onActivityLoaded(activityBean: ActivityBean) {
    }

    /**
     * Merges the listed fields into the stored copy instead of replacing it. Stored fields not in
     * this list, such as user_detail read after registration, survive the refresh. A null
     * result does nothing and leaves the screen open.
     */
    override fun onUserInfoLoaded(userInfo: UserInfo?) {
        if (userInfo != null) {
            // If nothing is stored, a new UserInfo gets only the listed fields; this.userInfo
            // points at the merged object from here on.
            val saveUserInfo = SPUtils.getUserInfo(context)?: UserInfo()
            this.userInfo = saveUserInfo
            saveUserInfo.wx_unionid = userInfo.wx_unionid
            saveUserInfo.intro = userInfo.intro
            saveUserInfo.gender = userInfo.gender
            saveUserInfo.country = userInfo.country
            saveUserInfo.city = userInfo.city
            saveUserInfo.email = userInfo.email
            saveUserInfo.email_status = userInfo.email_status
            saveUserInfo.accounts = userInfo.accounts
            saveUserInfo.image_url = userInfo.image_url
            saveUserInfo.verification_status = userInfo.verification_status
            saveUserInfo.nickname = userInfo.nickname
            saveUserInfo.ai_score_coupons = userInfo.ai_score_coupons
            saveUserInfo.vip_info = userInfo.vip_info
            saveUserInfo.timezone = userInfo.timezone
            saveUserInfo.privileges = userInfo.privileges
            saveUserInfo.setup = userInfo.setup
            saveUserInfo.phone = userInfo.phone
            saveUserInfo.isStudy_group_setup = userInfo.isStudy_group_setup
            saveUserInfo.community = userInfo.community
            saveUserInfo.deregistration = userInfo.deregistration
            saveUserInfo.roles = userInfo.roles
            saveUserInfo.config = userInfo.config
            saveUserInfo.student_profile = userInfo.student_profile
            saveUserInfo.isHomework_available = userInfo.isHomework_available

            val params: MutableMap<String, String> = HashMap()
            params["user_key"] = Gson().toJson(saveUserInfo)
            SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, params)

            RxBus.getDefault().post(UserInfoEvent("user_lgoin"))
            RxBus.getDefault().post(SetupEvent())
            // 社区
            RxBus.getDefault().post(CommunityRefreshEvent())
            RxBus.getDefault().post(HomeMainRefresh(true))
            // 邮箱认证状态
            if ("unverified" == userInfo.verification_status) {
                RxBus.getDefault().post(EmailVertifyEvent(153))
            } else {
                RxBus.getDefault().post(EmailVertifyEvent(136))
            }
            // Closes only after the user is saved and all events are posted.
            appManager?.finishActivity(this)
        }
    }

    
    /**
     * The back key clears isDebugMode and is then handled as usual.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ApeApplication.isDebugMode = false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Focus is the trigger because the popup needs its tipText anchor on screen; popupShown limits
     * this to the first focus gain.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // 首次获得焦点时显示历史账号
        if (hasFocus && !popupShown) {
            showHistoryAccounts(false)
            popupShown = true
        }
    }

    /**
     * isUserAgreement picks the terms page or the privacy page, and isEnglish picks which site
     * opens in the system browser.
     */
    inner class AgreementSpan(private val isUserAgreement: Boolean) : ClickableSpan() {
        
        override fun onClick(widget: View) {
            savedBundle = Bundle()
            if (isUserAgreement) {
                if (isEnglish){
                    WebUtils.openSystemWeb(context, "https://www.learnapp.example/tos")
                }else{
                    WebUtils.openSystemWeb(context, "https://www.studyapp-cn.example/blog/mobile/ios_terms_of_service")
                }
            } else {
                if (isEnglish){
                    WebUtils.openSystemWeb(context, "https://www.learnapp.example/ios-privacy-policy")
                }else{
                    WebUtils.openSystemWeb(context, "https://www.studyapp-cn.example/blog/mobile/and_provacy_policy")
                }
            }
        }

        /**
         * Drawn underlined in the app's green so the labels read as links.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
            ds.color = context.resources.getColor(R.color.color_green_nodark)
        }
    }

    // 用于处理微信登录相关的消息
    class LoginHandler(activity: Context?) : Handler() {

        /**
         * Only a weak reference to the activity is kept, so a pending message does not keep a
         * closed screen alive; every branch copes with a null activity. The no-argument Handler
         * constructor binds to the looper of the thread that built it.
         */
        private val activityRef: WeakReference<*> = WeakReference<Any?>(activity)
        
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Returns null once the activity has been collected.
            val activity: LoginActivity? = activityRef.get() as LoginActivity?
            when (msg.what) {
                MSG_WECHAT_SUCCESS -> {
                    Log.e(activity?.simpleName, "handleMessage: " + "success")
                    // The result map is turned into WeChatInfo through a Gson JSON round trip, so
                    // fields such as unionid are matched by name.
                    val authResult = msg.obj as HashMap<String, Any>
                    val json: String = Gson().toJson(authResult)
                    val model: WeChatInfo? = Gson().fromJson(json, WeChatInfo::class.java)
                    if (model != null) {
                        // Any loading dialog is closed before the social login is sent; if parsing
                        // gives null, nothing more happens.
                        BaseSubscriber.closeCurrentLoadingDialog()
                        if (activity != null && activity.presenter != null) {
                            activity.presenter!!.loginWithSocialAccount(model.unionid,
                                    model.city, model.country, model.sex, model.nickname, model.headimgurl)
                        }
                    }
                }

                // Error and cancel are only logged, and the user sees no message.
                MSG_WECHAT_ERROR -> {
                    Log.e(activity?.simpleName, "handleMessage: " + "error")
                }

                MSG_WECHAT_CANCEL -> {
                    Log.e(activity?.simpleName, "handleMessage: " + "cancel")
                }

                MSG_SHOW_EMAIL_PASSWORD -> if (activity != null) {
                    activity.toggleKeyboard(true)
                }

                // A missing WeChat client shows a toast, but only while the activity and its
                // toastUtils still exist.
                MSG_WECHAT_NOT_INSTALLED -> if (activity != null && activity.toastUtils != null) {
                    activity.toastUtils!!.shortToast(activity.context.getString(R.string.tv_have_no_wechat))
                }
            }
        }
    }

    /**
     * The message codes only need to differ from each other; EXTRA_USER_ACCOUNT holds the same key
     * onCreate reads.
     */
    companion object {
        /**
         * 微信登录相关消息
         */
        const val MSG_WECHAT_SUCCESS: Int = 0X44
        const val MSG_WECHAT_ERROR: Int = 0X45
        const val MSG_WECHAT_NOT_INSTALLED: Int = 0X48
        const val MSG_WECHAT_CANCEL: Int = 0X46
        const val MSG_SHOW_EMAIL_PASSWORD: Int = 0X47
        const val EXTRA_USER_ACCOUNT = "USER_ACCOUNT"
    }
}
