/*
 * Shows the logged-in user's profile and lets them edit parts of it. onCreate builds three
 * presenters, sets up the header and row click listeners, subscribes to UserInfoEvent on RxBus,
 * and registers a result launcher for the community picker. onResume reloads the stored user from
 * SPUtils and asks UserInfoPresenter for fresh data. A picked community is saved through
 * CommunityPresenter and comes back in onCommunityReceived, which rewrites the stored user JSON
 * and posts a UserInfoEvent; the subscriber then re-runs bindUserInfo. An exam type choice goes
 * from the popup to updateField, and onRefresh persists examType and posts ExamEvent.
 */
package com.rennevio.ui.home.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.rennevio.R
import com.rennevio.databinding.BaseHeaderV2Binding
import com.rennevio.databinding.UserInfoActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.application.ApeApplication
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.home.entity.ExamEvent
import com.rennevio.ui.home.presenter.CommunityPresenter
import com.rennevio.ui.home.presenter.ProfileUpdatePresenter
import com.rennevio.ui.home.presenter.UserInfoPresenter
import com.rennevio.ui.login.entity.UserInfoEvent
import com.rennevio.utils.ImageManager
import com.rennevio.utils.TextViewUtils
import com.rennevio.weight.pupwindow.ChoiceTestTypePopupWindow
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.Community
import com.branelix.base.UserInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson
import app.view.CommunityView
import app.view.RefreshView
import app.view.UserInfoView
import analytics.EventTracker
import java.util.HashMap

class UserInfoActivity : BaseActivity(), CommunityView, UserInfoView, RefreshView {
    /**
     * Set once in onCreate; every later use goes through safe calls except the popup anchor in
     * showExamTypePopup.
     */
    private var binding: UserInfoActivityBinding? = null
    /**
     * Only bindUserInfo changes this, so until a logged-in bind runs, openBindPhone and the email
     * row treat the phone as unbound.
     */
    private var phoneBound = false

    private var communityPresenter: CommunityPresenter? = null
    private var userInfoPresenter: UserInfoPresenter? = null
    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * 选择PTE类型
     */
    private var choiceTestTypePopup: ChoiceTestTypePopupWindow? = null
    private var profilePresenter: ProfileUpdatePresenter? = null
    /**
     * Holds the last chosen exam type. bindUserInfo overwrites it from a non-empty stored config,
     * choiceType sets it before the server request, and onRefresh writes it into the stored user.
     */
    private var examType: String = "pte_a"// 默认PTE.A

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            UserInfoActivityBinding.inflate(layoutInflater)
        communityPresenter = CommunityPresenter(context, this)
        userInfoPresenter = UserInfoPresenter(context, this)
        profilePresenter = ProfileUpdatePresenter(context, this)

        // The content view must be set before initHeader, which reads the header binding to set
        // the title and status bar padding.
        setContentView(binding!!.root)

        // initHeader reads userInfo here in onCreate, before onResume reloads it, so it relies on
        // userInfo already being set when the activity is created.
        initHeader()

        observeUserInfoEvents()

        // The launcher is registered in onCreate, before the activity starts. It is later handed
        // to toCommunitySelect from both onCommunityClick and onCommunityListReceived.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                // The extra is cast to a nullable Community, so a result without
                // "COMMUNITY_SELECT" yields null and nothing is saved.
                val community = result.data
                    ?.getSerializableExtra("COMMUNITY_SELECT") as Community?
                if (community != null) {
                    communityPresenter?.saveCommunity(community)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up edits that other screens saved to preferences while
        // this one was hidden.
        userInfo = SPUtils.getUserInfo(context)
        BaseSubscriber.closeCurrentLoadingDialog()
        // The request is sent before the null check, so it still goes out when the screen is about
        // to close; its result arrives in onUserInfoLoaded.
        userInfoPresenter?.loadUserInfo()
        if (userInfo == null) {
            appManager.finishActivity(this)
        }
    }

    /**
     * The whole user is serialized again with Gson into "user_file" under "user_key". The posted
     * event makes observeUserInfoEvents rebind from preferences, and the row text is updated even
     * when userInfo is null.
     */
    override fun onCommunityReceived(community: Community) {
        if (userInfo != null) {
            userInfo.setCommunity(community)

            val userMap: MutableMap<String, String?> = HashMap()
            userMap["user_key"] = Gson().toJson(userInfo)
            SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, userMap)
            RxBus.getDefault().post(UserInfoEvent("user_lgoin"))
        }

        binding?.genderText?.text = community.getName()
    }

    /**
     * Only the deregistration data from the fresh result is copied into the cached user, and it is
     * not persisted here. The rl_clear_account branch of onRowClick reads it.
     */
    override fun onUserInfoLoaded(userInfo: UserInfo?) {
        if (userInfo != null) {
            this.userInfo?.setDeregistration(userInfo.getDeregistration())
        }
    }

    private fun initHeader() {
        val headerBinding: BaseHeaderV2Binding? = binding?.headerBinding
        applyStatusBarPaddingDefault(headerBinding?.actionBar)
        binding?.headerBinding?.centerText?.text = getString(R.string.tv_user_info)

        // A user who is not logged in is sent to login and the screen closes without any listeners
        // attached.
        if (userInfo != null && userInfo.isLogin) {
            bindUserInfo(userInfo)

            binding?.headerBinding?.headerLayout?.setOnClickListener { v: View? ->
                appManager?.finishActivity(
                    this
                )
            }

            // This row opens community selection, and genderText shows the chosen community's
            // name.
            binding?.birthdayLayout?.setOnClickListener { v: View? -> onCommunityClick() }
            // This row is shown only when phone verification is on; openBindPhone() ignores taps once a
            // phone is bound.
            binding?.emailLayout?.setOnClickListener { v: View? -> openBindPhone() }

            binding?.uuidLayout?.setOnClickListener { v: View? -> copyUuid() }
            // All the remaining rows share onRowClick, which dispatches on view.id; a row whose id
            // matches no branch does nothing.
            binding?.levelView?.setOnClickListener { view: View ->
                this.onRowClick(
                    view
                )
            }

            binding?.areaLayout?.setOnClickListener { view: View ->
                this.onRowClick(
                    view
                )
            }
            binding?.phoneLayout?.setOnClickListener { view: View ->
                this.onRowClick(
                    view
                )
            }

            binding?.schoolLayout?.setOnClickListener { view: View ->
                this.onRowClick(
                    view
                )
            }
            binding?.gradeLayout?.setOnClickListener { view: View ->
                this.onRowClick(
                    view
                )
            }

            binding?.genderLayout?.setOnClickListener { view: View ->
                this.onRowClick(
                    view
                )
            }

            binding?.examTypeLayout?.setOnClickListener { view: View ->
                this.onRowClick(
                    view
                )
            }
        } else {
            AppNavigator.toLogin(context, null)
            appManager.finishActivity(this)
        }
    }


    /**
     * Sets phoneBound, which gates both openBindPhone() and the email edit row. It is false only when no
     * phone is stored under phone verification, or when the email account is "unverified" without
     * phone verification.
     */
    private fun bindUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) return
        // The community row is made visible only when language is "en"; otherwise it keeps its
        // layout visibility.
        if ("en" == language) {
            binding?.birthdayLayout?.visibility = View.VISIBLE

            // The name is shown only when the stored community has a non-empty code.
            if (userInfo.getCommunity() != null && !TextUtils.isEmpty(userInfo.getCommunity().getCode())) {
                binding?.genderText?.text = userInfo.getCommunity().getName()
            }

        }
        if (userInfo.getSetup() != null && userInfo.getSetup().isPhone_verification()) {
            binding?.emailLayout?.visibility = View.VISIBLE
        } else {
            binding?.emailLayout?.visibility = View.GONE
        }
        ImageManager.loadCirUrlHead(
            context,
            userInfo.getImage_url(),
            binding?.qrCodeView,
            R.mipmap.user_default
        )

        binding?.nicknameText?.text = userInfo.getNickname()
        // Shows the name, a space, then the offset; for example, a name "Sydney" with offset
        // "+10:00" gives "Sydney +10:00". A missing timezone gives an empty string.
        binding?.rankText?.text = if (userInfo.getTimezone() == null) ""
        else userInfo.getTimezone().getName() + " " + userInfo.getTimezone().getOffset()

        // 邮箱登陆
        if (ACCOUNT_TYPE_EMAIL == userInfo.getAcc_type()) {
            binding?.schoolLayout?.visibility = View.GONE
            binding?.divider2?.visibility = View.GONE
            // 是否微信和Apple登陆
            if (userInfo.getAccounts() != null && userInfo.getAccounts().size > 0) {
                for (account in userInfo.getAccounts()) {
                    if ("wechat" == account.getAccount_type()) {
                        binding?.logoutLayout?.visibility = View.VISIBLE
                        binding?.divider7?.visibility = View.VISIBLE
                    } else if ("apple_id" == account.getAccount_type()) {
                        binding?.nicknameLayout?.visibility = View.VISIBLE
                        binding?.divider1?.visibility = View.VISIBLE
                    }
                }
            }

            binding?.emailText?.setText(R.string.tv_email)
            binding?.areaText?.text = userInfo.getEmail()
            // 手机号认证
            if (userInfo.getSetup() != null && userInfo.getSetup().isPhone_verification()) {
                if (TextUtils.isEmpty(userInfo.getPhone())) {
                    binding?.moreView?.visibility = View.VISIBLE
                    binding?.phoneText?.visibility = View.VISIBLE
                    phoneBound = false
                } else {
                    phoneBound = true
                    binding?.introText?.text =
                        userInfo.getPhone()
                    binding?.moreView?.visibility = View.GONE
                    binding?.phoneText?.visibility = View.GONE
                }
                binding?.editView?.visibility = View.GONE
                binding?.passwordLayout?.visibility = View.GONE
            } else if ("unverified" == userInfo.getVerification_status()) {
                binding?.passwordLayout?.visibility = View.VISIBLE

                binding?.editView?.visibility = View.VISIBLE
                phoneBound = false
            } else {
                phoneBound = true
                binding?.editView?.visibility = View.GONE
                binding?.passwordLayout?.visibility = View.GONE
            }
        } else {
            // Non-email accounts get the same phone rule without the "unverified" case; phoneBound
            // is true whenever phone verification is off.
            if (userInfo.getSetup() != null && userInfo.getSetup().isPhone_verification()) {
                if (TextUtils.isEmpty(userInfo.getPhone())) {
                    binding?.moreView?.visibility = View.VISIBLE
                    binding?.phoneText?.visibility = View.VISIBLE
                    phoneBound = false
                } else {
                    phoneBound = true
                    binding?.introText?.text =
                        userInfo.getPhone()
                    binding?.moreView?.visibility = View.GONE
                    binding?.phoneText?.visibility = View.GONE
                }
            } else {
                phoneBound = true
            }


            binding?.emailText?.setText(R.string.tv_share_wechat)
            binding?.areaText?.text = getString(R.string.tv_hased_binded)

            binding?.editView?.visibility = View.GONE
            binding?.passwordLayout?.visibility = View.GONE

            binding?.schoolLayout?.visibility = View.VISIBLE
            binding?.divider2?.visibility = View.VISIBLE

            // "verified" disables the email bind row and shows the address, and "unbound" enables
            // it with its arrow. Any other status leaves the row as the previous bind set it.
            if ("verified" == userInfo.getEmail_status()) {
                binding?.schoolLayout?.isEnabled = false
                binding?.schoolText?.text = userInfo.getEmail()

                binding?.schoolText?.visibility = View.VISIBLE
                binding?.gradeText?.visibility = View.GONE

                binding?.emailBindArrowView?.visibility = View.GONE
            } else if ("unbound" == userInfo.getEmail_status()) {
                binding?.schoolLayout?.isEnabled = true
                binding?.schoolText?.visibility = View.GONE
                binding?.gradeText?.visibility = View.VISIBLE

                binding?.emailBindArrowView?.visibility = View.VISIBLE
            }
        }
        binding?.fansText?.text =
            userInfo.getUuid()

        // A non-empty stored type replaces examType; "pte_a" shows the academic label and any
        // other value shows core. Without a config the academic label is shown, but examType keeps
        // its current value.
        if (userInfo.getConfig() != null && !TextUtils.isEmpty(userInfo.getConfig().getExam_type())) {
            this.examType = userInfo.getConfig().getExam_type()
            if ("pte_a" == userInfo.getConfig().getExam_type()) {
                binding?.qqText?.text = context.getString(R.string.tv_pte_academic)
            } else {
                binding?.qqText?.text = context.getString(R.string.tv_pte_core)
            }
        } else {
            binding?.qqText?.text = context.getString(R.string.tv_pte_academic)
        }
    }

    /**
     * Uses the cached ApeApplication.communities when it has items. Otherwise it loads them, and
     * onCommunityListReceived opens the picker only if the loaded list is non-empty.
     */
    private fun onCommunityClick() {
        EventTracker.track(context, "1002105")
        val communities = ApeApplication.communities
        if (communities != null && communities.size > 0) {
            AppNavigator.toCommunitySelect(context, launcher)
        } else {
            // 加载社区数据，并存入缓存
            communityPresenter?.loadCommunities()
        }
    }

    private fun copyUuid() {
        // Copies the uuid shown in fansText and confirms with a short toast; nothing happens
        // without a user.
        if (userInfo != null) {
            TextViewUtils.copy(context, userInfo.getUuid())
            toastUtils.shortToast(getString(R.string.tv_copied_new))
        }
    }

    private fun openBindPhone() {
        if (phoneBound) return
        AppNavigator.toBindPhone(context)
    }

    private fun onRowClick(view: View) {
        // A fresh bundle per click carries PAGE_TYPE to the edit screen, so no key from an earlier
        // click leaks into the next one.
        savedBundle = Bundle()
        when (view.id) {
            R.id.rl_head -> {
                savedBundle.putSerializable("PAGE_TYPE", "TYPE_HEAD")
                AppNavigator.toEditUserInfo(
                    context,
                    savedBundle
                )
            }

            R.id.rl_name -> {
                savedBundle.putSerializable("PAGE_TYPE", "TYPE_NAME")
                AppNavigator.toEditUserInfo(
                    context,
                    savedBundle
                )
            }

            R.id.rl_email -> {
                // This passes only in the "unverified" email-account case of bindUserInfo, the one
                // case where phoneBound is false while phone verification is off. userInfo is
                // dereferenced here without a null check.
                if (!phoneBound && (userInfo.getSetup() == null || !userInfo.getSetup().isPhone_verification())
                ) {
                    savedBundle.putSerializable("PAGE_TYPE", "TYPE_EMAIL")
                    AppNavigator.toEditUserInfo(
                        context,
                        savedBundle
                    )
                }
            }

            R.id.rl_email_bind -> {
                AppNavigator.toBindEmail(context)
            }

            R.id.rl_timezone -> {
                AppNavigator.toTimezone(context)
            }

            // The verify-code screen is chosen only once onUserInfoLoaded has copied a
            // deregistration with isVerify_code true; before that, the plain clear-account screen
            // opens.
            R.id.rl_clear_account -> {
                if (userInfo != null && userInfo.getDeregistration() != null &&
                    userInfo.getDeregistration().isVerify_code()
                ) {
                    AppNavigator.toClearAccountVerify(context)
                } else {
                    AppNavigator.toClearAccount(context)
                }
            }

            R.id.rl_examtype -> {
                // Sends a different tracking id depending on isEnglish.
                if (this.isEnglish) {
                    EventTracker.track(context, "1002137")
                } else {
                    EventTracker.track(context, "1002136")
                }
                this.showExamTypePopup()
            }

            else -> {}
        }
    }

    /**
     * 选择PTE类型
     */
    private fun showExamTypePopup() {
        // The popup is built once and reused until a choice is made; choiceType clears the field,
        // so the next tap builds a new one.
        if (this.choiceTestTypePopup == null) {
            this.choiceTestTypePopup = ChoiceTestTypePopupWindow(
                context,
                object : ChoiceTestTypePopupWindow.OnExamTypeClickListener {
                    override fun choiceType(type: String) {
                        this@UserInfoActivity.choiceTestTypePopup = null
                        // Picking the saved type again sends no request. examType changes before
                        // the server answers, and onRefresh persists it.
                        val savedType = userInfo?.getConfig()?.getExam_type()
                        // An empty saved type counts as "pte_a", the same default bindUserInfo
                        // uses. For example, with no saved type, picking "pte_a" sends nothing,
                        // while picking any other type sets examType and calls
                        // updateField("exam_type", type).
                        val currentType = if (TextUtils.isEmpty(savedType)) "pte_a" else savedType
                        if (currentType != type) {
                            examType = type
                            profilePresenter?.updateField("exam_type", type)
                        }
                    }
                })
        }

        // The popup is anchored to the exam type label.
        this.choiceTestTypePopup?.showPopup(binding?.qqText!!)
    }

    /**
     * The chosen type is written into the cached config and the whole user is saved back under
     * "user_key". ExamEvent is posted and the label updated even when userInfo is null.
     */
    override fun onRefresh() {
        if (userInfo != null) {
            if (userInfo.getConfig() != null) {
                userInfo.getConfig().setExam_type(examType)
            } else {
                // Config is created through a new UserInfo instance, because the syntax needs an
                // outer object, and is then attached to the current user.
                val config: UserInfo.Config = UserInfo().Config()
                config.setExam_type(examType)
                userInfo.setConfig(config)
            }

            val userMap: MutableMap<String, String?> = HashMap()
            userMap["user_key"] = Gson().toJson(userInfo)
            SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, userMap)
        }

        RxBus.getDefault().post(ExamEvent())

        if ("pte_a" == examType) {
            binding?.qqText?.text = context.getString(R.string.tv_pte_academic)
        } else {
            binding?.qqText?.text = context.getString(R.string.tv_pte_core)
        }
    }

    /**
     * 监听用户信息变化
     */
    private fun observeUserInfoEvents() {
        // The subscription goes into the inherited field. Only events whose user type equals
        // "user_lgoin" trigger a rebind from preferences, including the one onCommunityReceived
        // posts.
        subscription = RxBus.getDefault().toObservable(
            UserInfoEvent::class.java
        ).subscribe { event ->
            if (event != null && "user_lgoin" == event.getUserType()
            ) {
                bindUserInfo(SPUtils.getUserInfo(context))
            }
        }
    }

    override fun onCommunityListReceived(communities: List<Community>) {
        // A non-empty list is cached so that later clicks open the picker directly; an empty list
        // opens nothing and leaves the cache unchanged.
        if (!communities.isEmpty()) {
            ApeApplication.communities = communities
            AppNavigator.toCommunitySelect(context, launcher)
        }
    }

    companion object {
        /**
         * Compared with getAcc_type in bindUserInfo to choose the email-account layout branch.
         */
        const val ACCOUNT_TYPE_EMAIL: String = "email"
    }
}
