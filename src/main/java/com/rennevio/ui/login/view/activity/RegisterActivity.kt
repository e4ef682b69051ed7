/*
 * Collects a user name, email and password for sign-up, checks them locally, and passes them to
 * CompleteRegisterPresenter, which answers through onRegisterComplete from CompleteRegisterView.
 * Both the heading text and the consent dialog get clickable AgreementSpan links, placed by
 * finding the locale's label strings inside the shown text. Registration only starts once the
 * agreement checkbox is ticked. Otherwise the consent dialog offers to tick it and register in one
 * step. The register button stays disabled while a request is pending. On success the user is
 * saved to shared preferences, announced on RxBus, and the screen closes.
 */
package com.rennevio.ui.login.view.activity

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import com.rennevio.R
import com.rennevio.databinding.RegisterActivityBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.login.entity.UserInfoEvent
import com.rennevio.ui.login.presenter.CompleteRegisterPresenter
import com.rennevio.utils.WebUtils
import com.rennevio.weight.ToastDialogV2
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.UserInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.LengthFilter
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson
import analytics.EventStatistics
import analytics.EventTracker
import views.CompleteRegisterView

/**
 * Acts as both the screen and the view the presenter calls back into, so presenter results land in
 * onRegisterComplete on this instance.
 */
class RegisterActivity : BaseActivity(), CompleteRegisterView {
    private var binding: RegisterActivityBinding? = null
    private var presenter: CompleteRegisterPresenter? = null
    /**
     * Time of the last accepted register tap in epoch milliseconds. It starts at 0, so the first
     * tap always passes the one-second check.
     */
    private var lastClickTime: Long = 0
    /**
     * Kept so the dialog's own button listeners can dismiss it. They read this field at click
     * time, after it has been assigned.
     */
    private var agreementDialog: ToastDialogV2? = null
    /**
     * These labels must appear verbatim in the localized strings; the span code finds them by
     * indexOf.
     */
    private val privacyPolicyLabel = "Privacy Policy"
    private val termsOfUseLabel = "Terms of Use"
    private val privacyPolicyLabelZh = "《隐私政策》"
    private val userAgreementLabelZh = "《用户协议》"

    /**
     * Binding and presenter are created before initViews and setupAgreementLinks, which both read
     * the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegisterActivityBinding.inflate(layoutInflater)
        presenter = CompleteRegisterPresenter(context, this)
        setContentView(binding!!.root)
        initViews()
        setupAgreementLinks()
        // Reports entry to the sign-up screen with the current language as the locale property.
        val properties = HashMap<String, String>()
        properties["locale"] = language
        EventStatistics.onEvent(context, "1002006", properties)
        EventTracker.track(context, "signin_up.signup.enter")
    }

    /**
     * Wires the header and register button. Both the header title area and the subtitle close this
     * screen, returning to whatever is below it.
     */
    private fun initViews() {
        applyTopInset(binding?.headerBinding?.divider)
        applyBottomInset(binding?.rootLayout)
        binding?.headerBinding?.textLeft?.text = context.getString(R.string.tv_register)
        binding?.headerBinding?.textSubtitle?.text = getString(R.string.tv_login)
        binding?.headerBinding?.textSubtitle?.visibility = View.VISIBLE
        // Caps the user name field at 20 characters, passing the message string that LengthFilter
        // receives for over-length input.
        binding?.phoneEdit?.filters =
            arrayOf(
                LengthFilter(20, context, getString(R.string.tv_nickname_mast_length_20)),
            )
        binding?.headerBinding?.layoutTitle?.setOnClickListener {
            appManager?.finishActivity(this)
        }
        binding?.headerBinding?.textSubtitle?.setOnClickListener {
            appManager?.finishActivity(this)
        }
        binding?.registerButton?.setOnClickListener {
            attemptRegister()
        }
    }

    /**
     * Turns the two policy labels in titleText into links. The boolean passed to AgreementSpan
     * chooses terms of use (true) or privacy policy (false).
     */
    private fun setupAgreementLinks() {
        val titleText = binding?.titleText?.text.toString()
        val spannable = SpannableString(titleText)
        // If a label is missing from the text, indexOf returns -1 and setSpan throws
        // IndexOutOfBoundsException. The catch then leaves any spans already set, and the text is
        // still shown.
        try {
            if (isEnglish) {
                spannable.setSpan(
                    AgreementSpan(false),
                    titleText.indexOf(privacyPolicyLabel),
                    titleText.indexOf(privacyPolicyLabel) + privacyPolicyLabel.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                spannable.setSpan(
                    AgreementSpan(true),
                    titleText.indexOf(termsOfUseLabel),
                    titleText.indexOf(termsOfUseLabel) + termsOfUseLabel.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            } else {
                spannable.setSpan(
                    AgreementSpan(false),
                    titleText.indexOf(privacyPolicyLabelZh),
                    titleText.indexOf(privacyPolicyLabelZh) + privacyPolicyLabelZh.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                spannable.setSpan(
                    AgreementSpan(true),
                    titleText.indexOf(userAgreementLabelZh),
                    titleText.indexOf(userAgreementLabelZh) + userAgreementLabelZh.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        binding?.titleText?.text = spannable
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the links would
        // draw but not respond.
        binding?.titleText?.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the default selection colour from flashing over a tapped
        // link.
        binding?.titleText?.setHighlightColor(resources.getColor(com.branelix.R.color.transparent_00))
    }

    /**
     * Validates the fields in order and stops at the first failure with a toast. For example, taps
     * at 1000 ms and 1800 ms differ by 800, so the second is ignored.
     */
    private fun attemptRegister() {
        // Ignore repeated taps within one second
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        val properties = HashMap<String, String>()
        properties["locale"] = language
        EventStatistics.onEvent(context, "1002007", properties)
        EventTracker.track(context, "signin_up.signup.register")
        // Trimming with it <= ' ' strips spaces and control characters from both ends, so an
        // all-space name counts as empty.
        val userName = binding?.phoneEdit?.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(userName)) {
            toastUtils.shortToast(getString(R.string.tv_please_input_user_name))
            return
        }

        val email = binding?.codeEdit?.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(email)) {
            toastUtils.shortToast(getString(R.string.tv_please_input_ritht_email))
            return
        }

        val password = binding?.passwordEdit?.text.toString().trim { it <= ' ' }
        // A password needs at least 6 characters after trimming. For example, "abc12" has 5 and is
        // rejected.
        if (TextUtils.isEmpty(password) || password.length < 6) {
            toastUtils.shortToast(getString(R.string.tv_please_input_right_pws))
            return
        }
        // Only a checkbox that is present and unticked diverts to the dialog. That path returns
        // without disabling the button.
        if (binding?.agreeCheckBox?.isChecked == false) {
            showAgreementDialog()
            return
        }
        // Disabled here and re-enabled in onRegisterComplete, so a second request cannot start
        // while one is running.
        binding?.registerButton?.isEnabled = false
        BaseSubscriber.openCurrentLoadingDialog()
        // The presenter takes email, password and user name in that order. Note that codeEdit
        // holds the email and phoneEdit the user name.
        presenter?.completeRegistration(email, password, userName)
    }

    /**
     * The button is re-enabled for any result. A null userInfo leaves the screen open with no
     * message from this method.
     */
    override fun onRegisterComplete(userInfo: UserInfo?) {
        binding?.registerButton?.isEnabled = true
        if (userInfo != null) {
            val values = HashMap<String, String>()
            values["user_key"] = Gson().toJson(userInfo)
            // The user is stored as JSON under key user_key in the private preferences file
            // user_file.
            SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, values)
            toastUtils.shortToast(R.string.tv_register_success)
            val properties = HashMap<String, String>()
            properties["locale"] = language
            EventStatistics.onEvent(context, "1002008", properties)
            EventTracker.track(context, "signin_up.signup.succeed")
            // Other screens subscribed to RxBus receive the password field's text with the
            // user_register tag.
            RxBus.getDefault().post(UserInfoEvent("user_register", binding?.passwordEdit?.text.toString()))
            appManager.finishActivity(this)
        }
    }

    /**
     * Builds the consent dialog using the same label-to-span scheme as setupAgreementLinks, but
     * applied to the tv_login_msg string.
     */
    private fun showAgreementDialog() {
        val message = SpannableString(getString(R.string.tv_login_msg))
        try {
            if (isEnglish) {
                message.setSpan(
                    AgreementSpan(false),
                    message.indexOf(privacyPolicyLabel),
                    message.indexOf(privacyPolicyLabel) + privacyPolicyLabel.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                message.setSpan(
                    AgreementSpan(true),
                    message.indexOf(termsOfUseLabel),
                    message.indexOf(termsOfUseLabel) + termsOfUseLabel.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            } else {
                message.setSpan(
                    AgreementSpan(false),
                    message.indexOf(privacyPolicyLabelZh),
                    message.indexOf(privacyPolicyLabelZh) + privacyPolicyLabelZh.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                message.setSpan(
                    AgreementSpan(true),
                    message.indexOf(userAgreementLabelZh),
                    message.indexOf(userAgreementLabelZh) + userAgreementLabelZh.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        val dialog =
            ToastDialogV2.Builder()
                .setContext(context)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setGravity(Gravity.START)
                .setTextSize(14f)
                .setContentLineSpace(1.2f)
                .setTitle(getString(R.string.tv_user_agreement_title))
                .setMessage_sp(message)
                .setMainBtnText(getString(R.string.tv_agree))
                .setSecondaryBtnText(getString(R.string.tv_dissagree))
                .setMainClickListener {
                    agreementDialog?.let {
                        if (it.isShowing()) {
                            it.dismiss()
                        }
                    }
                    // Ticking the box means later taps on register skip this dialog.
                    binding?.agreeCheckBox?.isChecked = true
                    binding?.registerButton?.isEnabled = false
                    // Re-reads and trims the fields, because validation in attemptRegister has
                    // already passed for these values.
                    presenter?.completeRegistration(
                        binding?.codeEdit?.text.toString().trim { it <= ' ' },
                        binding?.passwordEdit?.text.toString().trim { it <= ' ' },
                        binding?.phoneEdit?.text.toString().trim { it <= ' ' },
                    )
                }.setSecondaryClickListener {
                    agreementDialog?.let {
                        if (it.isShowing()) {
                            it.dismiss()
                        }
                    }
                }.create()
        agreementDialog = dialog
        dialog?.show()
    }

    /**
     * A link span whose termsOfUse flag picks the document and whose isEnglish check picks the
     * page language, giving four possible targets.
     */
    inner class AgreementSpan(private val termsOfUse: Boolean) :
        ClickableSpan() {
        override fun onClick(view: View) {
            bundle = Bundle()
            if (termsOfUse) {
                if (isEnglish) {
                    WebUtils.openSystemWeb(context, "https://www.study-portal.example/tos")
                } else {
                    WebUtils.openSystemWeb(
                        context,
                        "https://www.exam-blog.example/blog/mobile/ios_terms_of_service",
                    )
                }
            } else if (isEnglish) {
                WebUtils.openSystemWeb(context, "https://www.study-portal.example/ios-privacy-policy")
            } else {
                WebUtils.openSystemWeb(
                    context,
                    "https://www.exam-blog.example/blog/mobile/and_provacy_policy",
                )
            }
        }

        /**
         * Underlined green text marks the label as a link. Setting the colour here overrides the
         * surrounding text colour for the span only.
         */
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = true
            textPaint.color = context.resources.getColor(R.color.color_green_nodark)
        }
    }
}
