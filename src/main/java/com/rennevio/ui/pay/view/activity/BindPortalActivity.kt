/*
 * Runs a screen where a signed-in user links an external exam account by entering an ID, a country
 * and a birth date, then follows the review status that comes back. onCreate wires the views,
 * registers LiveData observers and asks BindPortalViewModel to load the current record. Each
 * status update lands in updateStatusUi, which chooses between the entry form and a three-step
 * progress panel. The pteId, country and birthDate fields are filled by the form widgets and read
 * again by the submit handler. The exit, claim and refresh actions all need a loaded bindInfo,
 * because they send its id back to the view model.
 */
package com.rennevio.ui.pay.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.rennevio.R
import com.rennevio.databinding.ActivityBindPortalBinding
import com.rennevio.ui.ActivityLauncher
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.pay.entity.BindCountry
import com.rennevio.ui.pay.entity.BindPortalInfo
import com.rennevio.ui.pay.presenter.BindPortalViewModel
import com.rennevio.utils.ImageManager
import com.rennevio.utils.WebUtils
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.BindPortalPopupWindow
import com.branelix.api.UrlConfig
import com.branelix.util.LogUtils
import com.branelix.util.date.DateTimePickerUtil
import com.branelix.util.date.DateUtils

/**
 * Screen for submitting and tracking an account binding; the layout is swapped entirely by the
 * status string of the latest BindPortalInfo.
 */
class BindPortalActivity : BaseActivity() {
    private var binding: ActivityBindPortalBinding? = null
    private var viewModel: BindPortalViewModel? = null
    /**
     * Each of the three dialog fields is replaced by a new instance every time its show method
     * runs; the field is kept so the click lambdas can dismiss the dialog they belong to.
     */
    private var emailVerifyDialog: ToastDialogV3? = null
    private var exitDialog: ToastDialogV3? = null
    private var claimDialog: ToastDialogV3? = null
    /**
     * Registered in initViews during onCreate, because the Activity Result API requires
     * registration before the activity is started.
     */
    private var countryLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The values below are the form state checked by the submit button. They are set by the
     * widgets or restored from the server in the info_error branch.
     */
    private var birthDate: String? = null
    private var pteId: String? = null
    /**
     * Holds the selected country's value, not its label. It is null until a country is picked, or
     * after the user picks "None of the above".
     */
    private var country: String? = null
    private var infoPopup: BindPortalPopupWindow? = null
    /**
     * Latest record from the view model. While it is null, the refresh, exit-confirm and claim
     * actions do nothing.
     */
    private var bindInfo: BindPortalInfo? = null
    /**
     * Sets up the screen in a fixed order: inflate, get the view model, wire the views, check the
     * session, observe, then load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindPortalBinding.inflate(layoutInflater)
        // ViewModelProvider scoped to this activity returns the same view model instance across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(BindPortalViewModel::class.java)
        binding?.let {
            setContentView(it.getRoot())
            initViews()
        }
        // With no logged-in user, this opens the login screen and asks the app manager to close
        // this one. The observe and load calls below still run in the same pass.
        if (userInfo == null) {
            ActivityLauncher.toLogin(context, null)
            appManager?.finishActivity(this)
        }
        // Observers are attached before the load is requested so that the loaded record reaches
        // updateStatusUi.
        observeViewModel()
        viewModel?.loadBindInfo()
    }

    /**
     * Wires every widget and the country result callback; it is called only from onCreate, after
     * setContentView.
     */
    private fun initViews() {
        // Callback for the country picker: it runs only when the picker returns RESULT_OK with an
        // Intent that carries a BindCountry under EXTRA_BIND_COUNTRY.
        countryLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    val data = result.getData()
                    // The cast and the not-null assertion assume the picker always puts a
                    // serializable BindCountry under this key.
                    val bindCountry = data!!.getSerializableExtra(EXTRA_BIND_COUNTRY) as BindCountry
                    // Update UI with selected country
                    if ("None of the above" == bindCountry.value) {
                        // Clearing country and the label makes the submit handler stop at the
                        // country check until an eligible country is chosen.
                        country = null
                        toastUtils?.shortToast(
                            context.getString(
                                R.string.tv_your_country_is_not_eligible_for_this_event
                            )
                        )
                        binding?.tvCountry?.setText("")
                    } else {
                        // The value is what gets submitted and the label is only displayed, so
                        // these two can differ.
                        country = bindCountry.value
                        binding?.tvCountry?.setText(bindCountry.label)
                    }
                }
            }
        binding?.let {
            // The three link-styled views and the action panel get their shared styling before any
            // status arrives.
            initTitleBar(it.includeTitle.rlTitle)
            setLinkStyle(it.tvContact)
            setPanelStyle(it.llActionPanel)
            setLinkStyle(it.tvExitStatus)
            setLinkStyle(it.tvExitForm)
            it.includeTitle.ivBack.setOnClickListener { view ->
                appManager?.finishActivity(this)
            }
            it.includeTitle.tvTitle.text = context.getString(R.string.tv_bindportal)
            it.tvCountry.setOnClickListener {
                // Passes the launcher so the result comes back to the callback registered above
                // rather than to onActivityResult.
                ActivityLauncher.toBindCountry(context, null, countryLauncher)
            }
            it.tvBirthDate.setOnClickListener { view -> showBirthDatePicker() }
            it.ivBirthDateInfo.setOnClickListener { view -> showInfoPopup() }
            // Keeps pteId in step with the text field on every edit, trimmed, so "  ID  " is
            // stored as "ID". A setText call from code also fires this.
            it.etId.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    pteId = s.toString().trim()
                }
            })
            // The exit link on the form and the one on the status panel open the same confirmation
            // dialog.
            it.tvExitForm.setOnClickListener { view -> showExitDialog() }
            it.tvExitStatus.setOnClickListener { view -> showExitDialog() }
            it.tvClaim.setOnClickListener { view -> showClaimDialog() }
            // Refresh only works once a record is loaded, since it needs the record id.
            it.tvRefresh.setOnClickListener { view ->
                bindInfo?.let {
                    viewModel?.refreshBindInfo(bindInfo!!.id)
                }
            }
            // Opens a fixed external contact address in the system browser.
            it.tvContact.setOnClickListener { view ->
                WebUtils.openSystemWeb(context,"https://wa.me/15555550100")
            }
            // Checks the fields in order: ID present, ID format, country, birth date. The first
            // failure shows a toast and stops, so the assertions further down never see null.
            it.btnSubmit.setOnClickListener { view ->
                if (TextUtils.isEmpty(pteId)) {
                    toastUtils.shortToast(context.getString(R.string.tv_please_enter_a_correct_pte_id))
                    return@setOnClickListener
                }
                // The ID must be the literal uppercase prefix in the pattern followed by exactly
                // nine digits and nothing else. Eight or ten digits, or a lowercase prefix, fail.
                if (!pteId!!.matches("^PTE\\d{9}$".toRegex())) {
                    toastUtils.shortToast(context.getString(R.string.tv_please_enter_a_correct_pte_id))
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(country)) {
                    toastUtils.shortToast(context.getString(R.string.tv_please_select_your_country))
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(birthDate)) {
                    toastUtils.shortToast(context.getString(R.string.tv_please_select_your_date_of_birth))
                    return@setOnClickListener
                }
                // When the current record is in info_error, the same record is corrected through
                // resubmitInfo with its id. In every other case, including no record, submitBind
                // creates a new request.
                bindInfo?.let {
                    if ("info_error" == it.status) {
                        viewModel?.resubmitInfo(it.id, pteId!!, country!!, birthDate!!)
                        return@setOnClickListener
                    }
                }
                viewModel?.submitBind(pteId!!, country!!, birthDate!!)
            }
        }
    }

    /**
     * Both observers are tied to this activity's lifecycle, so updates stop once it is destroyed.
     */
    private fun observeViewModel() {
        viewModel?.let {
            it.bindInfoLiveData()?.observe(this) { info ->
                bindInfo = info
                updateStatusUi(info)
            }
            it.finishLiveData()?.observe(this) { finish ->
                if (finish!!) {
                    appManager?.finishActivity(this)
                }
            }
        }
    }

    /**
     * Turns one status into a whole layout. The action panel and the VIP period views are hidden
     * first, so each branch only has to switch on what it needs. Any status not listed below,
     * including a null info, falls to the plain form in the else branch.
     */
    private fun updateStatusUi(info: BindPortalInfo?) {
        binding?.let {
            it.llActionPanel.visibility = View.GONE
            it.tvVipPeriodLabel.visibility = View.GONE
            it.tvVipPeriod.visibility = View.GONE
            val status = info?.status
            when (status) {
                "info_error" -> {
                    it.llForm.visibility = View.VISIBLE
                    it.llStatus.visibility = View.GONE
                    it.tvFormTip.setTextColor(context.getColor(R.color.color_red_1))
                    pteId = info?.pte_id
                    country = info?.living_country
                    birthDate = info?.birth_date
                    // setText fires the TextWatcher, which sets pteId again to the trimmed field
                    // text. A null ID therefore ends up as an empty string and fails the submit
                    // check.
                    it.etId.setText(pteId)
                    val builder = SpannableStringBuilder()
                    builder.append(ImageManager.setSpan(context, R.drawable.ic_bind_notice))
                    builder.append(context.getString(R.string.tv_your_information_is_incorrect_please_correct_it_and_submit_again))
                    it.tvFormTip.text = builder
                    it.tvCountry.text = info?.living_country_name
                    it.tvBirthDate.text = birthDate
                    it.tvExitForm.visibility = View.VISIBLE
                }

                "pending_email" -> {
                    it.llForm.visibility = View.GONE
                    it.llStatus.visibility = View.VISIBLE
                    it.viewStep1.setBackgroundResource(R.drawable.bg_green_circle_120)
                    it.viewStep2.setBackgroundResource(R.drawable.bg_eaeaea_circle_100)
                    it.viewStep3.setBackgroundResource(R.drawable.bg_eaeaea_circle_100)
                    it.lineStep1.setBackgroundResource(R.color.color_EAEAEA)
                    it.lineStep2.setBackgroundResource(R.color.color_EAEAEA)
                    it.tvStep1.setTextColor(context.getColor(R.color.color_green))
                    it.tvStep2.setTextColor(context.getColor(R.color.color_9E9E9E))
                    it.tvStep3.setTextColor(context.getColor(R.color.color_9E9E9E))
                    it.ivStep1Loading.visibility = View.VISIBLE
                    it.ivStep2Loading.visibility = View.GONE
                    it.ivStatus.visibility = View.GONE
                    it.tvStatusTitle.visibility = View.VISIBLE
                    it.tvStatusContent.visibility = View.VISIBLE
                    it.tvStatusTitle.setTextColor(context.getColor(R.color.color_black))
                    it.tvStatusTitle.gravity = Gravity.START
                    it.llStatusDetail.visibility = View.GONE
                    it.tvAcceptHint.visibility = View.GONE
                    it.layoutHelp.visibility = View.GONE
                    it.layoutFooter.visibility = View.INVISIBLE
                    it.tvExitStatus.visibility = View.VISIBLE
                    it.tvStatusTitle.text = context.getString(R.string.tv_binding_request_submitted)
                    it.tvStatusContent.text = context.getString(R.string.tv_our_support_team_will_review_it_within_one_business_day_please_wait_patiently)
                }

                "pending_binding" -> {
                    it.llForm.visibility = View.GONE
                    it.llStatus.visibility = View.VISIBLE
                    it.viewStep1.setBackgroundResource(R.drawable.bg_green_circle_120)
                    it.viewStep2.setBackgroundResource(R.drawable.bg_green_circle_120)
                    it.viewStep3.setBackgroundResource(R.drawable.bg_eaeaea_circle_100)
                    it.lineStep1.setBackgroundResource(R.color.color_green)
                    it.lineStep2.setBackgroundResource(R.color.color_EAEAEA)
                    it.tvStep1.setTextColor(context.getColor(R.color.color_green))
                    it.tvStep2.setTextColor(context.getColor(R.color.color_green))
                    it.tvStep3.setTextColor(context.getColor(R.color.color_9E9E9E))
                    it.ivStep1Loading.visibility = View.GONE
                    it.ivStep2Loading.visibility = View.VISIBLE
                    it.ivStatus.visibility = View.GONE
                    it.tvStatusTitle.visibility = View.VISIBLE
                    it.tvStatusContent.visibility = View.VISIBLE
                    it.tvStatusTitle.setTextColor(context.getColor(R.color.color_black))
                    it.tvStatusTitle.gravity = Gravity.START
                    it.llStatusDetail.visibility = View.GONE
                    it.tvAcceptHint.visibility = View.GONE
                    it.layoutHelp.visibility = View.GONE
                    it.layoutFooter.visibility = View.INVISIBLE
                    it.tvExitStatus.visibility = View.VISIBLE
                    it.tvStatusTitle.text =
                        context.getString(R.string.tv_customer_service_will_verify_your_account_binding_within_3_business_days)
                    it.tvStatusContent.text =
                        context.getString(R.string.tv_upon_successful_binding_you_will_receive_a_7_day_vip_membership)
                }

                "unverified" -> {
                    it.llForm.visibility = View.GONE
                    it.llStatus.visibility = View.VISIBLE
                    it.viewStep1.setBackgroundResource(R.drawable.bg_green_circle_120)
                    it.viewStep2.setBackgroundResource(R.drawable.bg_green_circle_120)
                    it.viewStep3.setBackgroundResource(R.drawable.bg_eaeaea_circle_100)
                    it.lineStep1.setBackgroundResource(R.color.color_green)
                    it.lineStep2.setBackgroundResource(R.color.color_EAEAEA)
                    it.tvStep1.setTextColor(context.getColor(R.color.color_green))
                    it.tvStep2.setTextColor(context.getColor(R.color.color_green))
                    it.tvStep3.setTextColor(context.getColor(R.color.color_9E9E9E))
                    it.ivStep1Loading.visibility = View.GONE
                    it.ivStep2Loading.visibility = View.GONE
                    it.ivStatus.visibility = View.GONE
                    it.tvStatusTitle.visibility = View.VISIBLE
                    it.tvStatusContent.visibility = View.VISIBLE
                    it.tvStatusTitle.setTextColor(context.getColor(R.color.color_black))
                    it.tvStatusTitle.gravity = Gravity.START
                    it.llStatusDetail.visibility = View.VISIBLE
                    it.tvAcceptHint.visibility = View.VISIBLE
                    it.layoutHelp.visibility = View.VISIBLE
                    it.layoutFooter.visibility = View.VISIBLE
                    it.tvExitStatus.visibility = View.VISIBLE
                    it.llActionPanel.visibility = View.VISIBLE
                    it.tvRefresh.visibility = View.GONE
                    it.tvStatusTitle.text =
                        context.getString(R.string.tv_your_binding_request_has_been_approved_a_confirmation_email_has_been_sent_to_your_pearson_account_email)
                    it.tvStatusContent.text =
                        context.getString(R.string.tv_please_check_your_inbox_and_click_accept_on_the_pearson_website_to_complete_verification)
                }

                "binding_failed" -> {
                    it.llForm.visibility = View.GONE
                    it.llStatus.visibility = View.VISIBLE
                    it.viewStep1.setBackgroundResource(R.drawable.bg_green_circle_120)
                    it.viewStep2.setBackgroundResource(R.drawable.bg_green_circle_120)
                    it.viewStep3.setBackgroundResource(R.drawable.bg_eaeaea_circle_100)
                    it.lineStep1.setBackgroundResource(R.color.color_green)
                    it.lineStep2.setBackgroundResource(R.color.color_EAEAEA)
                    it.tvStep1.setTextColor(context.getColor(R.color.color_green))
                    it.tvStep2.setTextColor(context.getColor(R.color.color_green))
                    it.tvStep3.setTextColor(context.getColor(R.color.color_9E9E9E))
                    it.ivStep1Loading.visibility = View.GONE
                    it.ivStep2Loading.visibility = View.GONE
                    it.ivStatus.visibility = View.VISIBLE
                    it.ivStatus.setImageResource(R.drawable.ic_bind_failed)
                    it.tvStatusTitle.visibility = View.VISIBLE
                    it.tvStatusTitle.setTextColor(context.getColor(R.color.color_red_1))
                    it.tvStatusTitle.gravity = Gravity.CENTER
                    it.tvStatusContent.visibility = View.VISIBLE
                    it.llStatusDetail.visibility = View.GONE
                    it.tvAcceptHint.visibility = View.GONE
                    it.layoutHelp.visibility = View.VISIBLE
                    it.layoutFooter.visibility = View.VISIBLE
                    it.tvExitStatus.visibility = View.VISIBLE
                    it.llActionPanel.visibility = View.VISIBLE
                    it.tvRefresh.visibility = View.VISIBLE
                    it.tvStatusTitle.text = context.getString(R.string.tv_account_binding_failed)
                    it.tvStatusContent.text =
                        context.getString(R.string.tv_please_check_your_inbox_and_click_accept_on_the_pearson_website_to_complete_verification)
                }

                "resubmit_pending_email" -> {
                    it.llForm.visibility = View.GONE
                    it.llStatus.visibility = View.VISIBLE
                    it.viewStep1.setBackgroundResource(R.drawable.bg_green_circle_120)
                    it.viewStep2.setBackgroundResource(R.drawable.bg_eaeaea_circle_100)
                    it.viewStep3.setBackgroundResource(R.drawable.bg_eaeaea_circle_100)
                    it.lineStep1.setBackgroundResource(R.color.color_EAEAEA)
                    it.lineStep2.setBackgroundResource(R.color.color_EAEAEA)
                    it.tvStep1.setTextColor(context.getColor(R.color.color_green))
                    it.tvStep2.setTextColor(context.getColor(R.color.color_9E9E9E))
                    it.tvStep3.setTextColor(context.getColor(R.color.color_9E9E9E))
                    it.ivStep1Loading.visibility = View.VISIBLE
                    it.ivStep2Loading.visibility = View.GONE
                    it.ivStatus.visibility = View.GONE
                    it.tvStatusTitle.visibility = View.VISIBLE
                    it.tvStatusContent.visibility = View.VISIBLE
                    it.tvStatusTitle.setTextColor(context.getColor(R.color.color_black))
                    it.tvStatusTitle.gravity = Gravity.START
                    it.llStatusDetail.visibility = View.GONE
                    it.tvAcceptHint.visibility = View.GONE
                    it.layoutHelp.visibility = View.GONE
                    it.layoutFooter.visibility = View.INVISIBLE
                    it.tvExitStatus.visibility = View.VISIBLE
                    it.tvStatusTitle.text = context.getString(R.string.tv_resend_request_submitted)
                    it.tvStatusContent.text =
                        context.getString(R.string.tv_support_will_resend_the_email_within_1_business_day_please_wait_patiently)
                }

                "binding_success", "binding_success_exit" -> {
                    it.llForm.visibility = View.GONE
                    it.llStatus.visibility = View.VISIBLE
                    it.viewStep1.setBackgroundResource(R.drawable.bg_green_circle_120)
                    it.viewStep2.setBackgroundResource(R.drawable.bg_green_circle_120)
                    it.viewStep3.setBackgroundResource(R.drawable.bg_green_circle_120)
                    it.lineStep1.setBackgroundResource(R.color.color_green)
                    it.lineStep2.setBackgroundResource(R.color.color_green)
                    it.tvStep1.setTextColor(context.getColor(R.color.color_green))
                    it.tvStep2.setTextColor(context.getColor(R.color.color_green))
                    it.tvStep3.setTextColor(context.getColor(R.color.color_green))
                    it.ivStep1Loading.visibility = View.GONE
                    it.ivStep2Loading.visibility = View.GONE
                    it.ivStatus.visibility = View.VISIBLE
                    it.ivStatus.setImageResource(R.drawable.ic_bind_champ)
                    it.tvStatusTitle.visibility = View.VISIBLE
                    it.tvStatusTitle.setTextColor(context.getColor(R.color.color_black))
                    it.tvStatusTitle.gravity = Gravity.START
                    it.tvStatusContent.visibility = View.GONE
                    it.llStatusDetail.visibility = View.VISIBLE
                    it.tvAcceptHint.visibility = View.GONE
                    it.layoutHelp.visibility = View.GONE
                    it.layoutFooter.visibility = View.GONE
                    it.tvExitStatus.visibility = View.GONE
                    it.tvVipPeriodLabel.visibility = View.VISIBLE
                    it.tvVipPeriod.visibility = View.VISIBLE
                    // Shows the VIP range as "start - end" from the two record fields. A missing
                    // field prints as "null".
                    it.tvVipPeriod.text = "${info?.vip_start_at} - ${info?.vip_end_at}"
                    it.tvStatusTitle.text =
                        context.getString(R.string.tv_pearson_account_bound_successfully_7_day_vip_has_been_granted_to_your_account)
                }

                else -> {
                    it.llForm.visibility = View.VISIBLE
                    it.llStatus.visibility = View.GONE
                    it.tvExitForm.visibility = View.GONE
                    it.tvFormTip.setTextColor(context.getColor(R.color.color_gray_11_nodark))
                    it.tvFormTip.text =
                        context.getString(R.string.tv_bind_your_pearson_account_with_apeuni_to_get_a_free_7_day_vip)
                    // Check email verification status
                    val userInfo = this.userInfo
                    // An unverified email opens the verify dialog, and both of its buttons close
                    // this screen.
                    if ("unverified" == userInfo?.verification_status) {
                        showEmailVerifyDialog()
                    }
                }
            }
        }
    }

    /**
     * Opens the date picker at the currently shown birth date. With no date shown it starts at
     * 2000-01-01, where month 0 is January.
     */
    private fun showBirthDatePicker() {
        // 解析当前日期字符串
        var year = 2000
        var month = 0
        var day = 1

        // 从当前显示的生日日期解析
        val currentDateStr = binding?.tvBirthDate?.text.toString()
        if (!TextUtils.isEmpty(currentDateStr)) {
            try {
                // 假设日期格式为 "yyyy-MM-dd"
                val parts =
                    currentDateStr.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // For "1995-07-14" this gives year 1995, month 6 and day 14. If parsing fails
                // partway, the fields already parsed keep their new values and the rest keep their
                // defaults.
                year = parts[0].trim { it <= ' ' }.toInt()
                month = parts[1].trim { it <= ' ' }.toInt() - 1 // 月份从0开始
                day = parts[2].trim { it <= ' ' }.toInt()
            } catch (e: Exception) {
                LogUtils.e("日期解析失败: " + e.message)
            }
        }

        // 使用现有的DateTimePickerUtil显示日期选择器
        DateTimePickerUtil.showDateTimeYMDPicker(
            context,
            year,
            month,
            day
        ) { dateStr -> onBirthDateSelected(dateStr) }
    }

    /**
     * Accepts a picked date only if DateUtils says it is before today; otherwise a toast is shown
     * and the field is left unchanged. Null or empty input is ignored.
     */
    private fun onBirthDateSelected(dateStr: String?) {
        if (!TextUtils.isEmpty(dateStr)) {
            // 验证日期是否在今天之前
            if (!DateUtils.isDateBeforeToday(dateStr)) {
                toastUtils.shortToast(context.getString(R.string.tv_please_select_the_correct_date_of_birth))
                return
            }

            // Converts the string to a timestamp at midnight and back, so the stored and displayed
            // value always use DateUtils.FORMAT_SHORT whatever the picker returned.
            val timestamp = DateUtils.dateStrToTimestamp("$dateStr 00:00:00")
            val formattedDate =
                DateUtils.timeStampToDateStr(timestamp, DateUtils.FORMAT_SHORT)

            // birthDate and the label get the same string, so the value submitted is the one the
            // user sees.
            birthDate = formattedDate
            binding?.tvBirthDate?.let {
                it.text = formattedDate
            }
        }
    }

    /**
     * Creates the popup once and reuses it. A second tap while it is open does nothing, and the
     * popup is anchored to the birth-date field.
     */
    private fun showInfoPopup() {
        if (infoPopup == null) {
            infoPopup = BindPortalPopupWindow(context)
        }
        if (infoPopup != null && infoPopup!!.isShowing()) {
            return
        }
        if (infoPopup != null) {
            infoPopup!!.showPopup(binding?.tvBirthDate)
        }
    }

    /**
     * The main button is Cancel and only dismisses. The secondary button is Confirm: it dismisses
     * and then asks the view model to unbind the loaded record.
     */
    private fun showExitDialog() {
        exitDialog = ToastDialogV3.Builder()
            .setContext(this)
            .setBtnStatus(ToastDialogV3.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV3.TOAST_CONTAIN_TITLE)
            .setGravity(Gravity.CENTER)
            .setContentLineSpace(1.3f)
            .setTitle(context.getString(R.string.tv_exit_bind_portal_title))
            .setMessage_sp(
                Html.fromHtml(
                    context.getString(R.string.tv_exit_bind_portal)
                        .replace("\n", "<br/>")
                )
            )
            .setSecondaryBtnText(context.getString(R.string.tv_confirm))
            .setMainBtnText(context.getString(R.string.tv_cancel))
            .setMainClickListener { v: View? -> exitDialog?.dismiss() }
            .setSecondaryClickListener { v: View? ->
                exitDialog?.dismiss()
                bindInfo?.let {
                    viewModel?.unbind(bindInfo!!.id)
                }
            }
            .create()
        // The dialog is shown only while the activity is not finishing, so it is never attached to
        // a closing window.
        if (!isFinishing && exitDialog != null && !exitDialog!!.isShowing()) {
            exitDialog!!.show()
        }
    }

    private fun showClaimDialog() {
        claimDialog = ToastDialogV3.Builder()
            .setContext(this)
            .setBtnStatus(ToastDialogV3.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV3.TOAST_CONTAIN_TITLE)
            .setTitle(context.getString(R.string.tv_alert))
            .setGravity(Gravity.CENTER)
            .setMessage(context.getString(R.string.tv_you_cannot_claim_your_vip_reward_until_you_have_accepted_binding_your_pearson_account_with_apeuni_please_check_your_email_and_log_in_to_mypte_and_click_accept))
            .setMainBtnText(context.getString(R.string.tv_i_ve_accepted))
            .setSecondaryBtnText(context.getString(R.string.tv_cancel))
            .setMainClickListener { v: View? ->
                claimDialog?.dismiss()
                bindInfo?.let {
                    viewModel?.claimReward(bindInfo!!.id)
                }
            }
            .setSecondaryClickListener { v: View? -> claimDialog?.dismiss() }
            .create()
        if (!isFinishing && claimDialog != null && !claimDialog!!.isShowing()) {
            claimDialog!!.show()
        }
    }

    /**
     * Shown from the else branch of updateStatusUi. Either button dismisses it and then closes
     * this screen, so the form stays open only if the dialog is never answered.
     */
    private fun showEmailVerifyDialog() {
        emailVerifyDialog = ToastDialogV3.Builder()
            .setContext(this)
            .setBtnStatus(ToastDialogV3.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV3.TOAST_CONTAIN_TITLE)
            .setTitle(context.getString(R.string.tv_email_not_Verfied))
            .setMessage(context.getString(R.string.tv_plz_verify_your_email))
            .setMainBtnText(context.getString(R.string.tv_verify_email))
            .setSecondaryBtnText(context.getString(R.string.tv_cancel))
            .setMainClickListener { v: View? ->
                extras = Bundle()
                extras!!.putSerializable(
                    "web_title",
                    getString(R.string.tv_verfity_email)
                )
                // The template has two positional slots. %1$s is filled with the user's email and
                // %2$s with the locale; the backslash only escapes the $ inside the Kotlin string.
                val url = UrlConfig.getBaseWebUrlAppend(
                    "users/confirmation/new?user_detail=%1\$s&platform=mobile&locale=%2\$s",
                    isEnglish
                )
                val finalUrl = String.format(
                    url,
                    Uri.encode(userInfo.email),
                    locale
                )
                extras!!.putSerializable(
                    "web_url", finalUrl
                )
                emailVerifyDialog?.dismiss()
                ActivityLauncher.toWebView(context, extras)
                appManager?.finishActivity(this)
            }
            .setSecondaryClickListener { v: View? ->
                emailVerifyDialog?.dismiss()
                appManager?.finishActivity(this)
            }
            .create()
        if (!isFinishing && emailVerifyDialog != null && !emailVerifyDialog!!.isShowing()) {
            emailVerifyDialog!!.show()
        }
    }

    companion object {
        /**
         * Intent extra key under which the country picker must return its BindCountry; it is read
         * in the result callback in initViews.
         */
        const val EXTRA_BIND_COUNTRY: String = "BIND_COUNTRY"
    }
}
