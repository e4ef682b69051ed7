/*
 * Drives a screen where the user fills two fields, asks a presenter to send a code, and then asks
 * it to verify that code. Text watchers store the field text and enable the button only when both
 * fields hold text. The presenter reports back through onPhoneCodeSent and onPhoneCodeVerified. A
 * successful send locks the inputs and starts a background Timer whose ticks pass through
 * CountdownHandler to the main thread, which shows the remaining time and unlocks the inputs when
 * it runs out. A successful verify updates and saves the cached user info, posts a bus event and
 * closes the screen.
 */
package com.rennevio.ui.login.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.rennevio.R
import com.rennevio.databinding.PhoneVerificaActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.login.entity.UserInfoEvent
import com.rennevio.ui.login.presenter.PhoneVerifyPresenter
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.branelix.util.date.DateUtils
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson

import views.PhoneVerificaView

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

class PhoneVerificaActivity : BaseActivity(), PhoneVerificaView {
    private var binding: PhoneVerificaActivityBinding? = null
    private var presenter: PhoneVerifyPresenter? = null

    /**
     * Sent with both presenter calls; it keeps this default until a country is picked, and becomes
     * null if the picker returns no Intent.
     */
    private var countryCode: String? = "+86"
    private var phone: String? = null
    private var verificationCode: String? = null

    private var timer: Timer? = null
    /**
     * Remaining countdown time in milliseconds; only CountdownHandler reads and changes it during
     * ticks, while the Timer thread just posts messages.
     */
    private var countdownMillis = 0

    /**
     * Created while the activity is constructed, so the no-argument Handler binds to that thread's
     * Looper and runs tick updates on the main thread.
     */
    private val handler: CountdownHandler = CountdownHandler(this)

    private fun initViews() {
        binding?.inputLayout?.rightLayout?.setBackgroundResource(R.color.color_white)
        applyStatusBarPadding(binding?.inputLayout?.rightLayout, true)

        binding?.inputLayout?.subtitleText?.setVisibility(View.VISIBLE)
        binding?.inputLayout?.subtitleText?.setText(R.string.tv_help)
        binding?.inputLayout?.subtitleText?.setTextColor(resources.getColor(R.color.color_gray_4))

        binding?.inputLayout?.leftRelative?.setOnClickListener(View.OnClickListener {
                appManager?.finishActivity(this@PhoneVerificaActivity) })
        binding?.inputLayout?.rightRelative?.setOnClickListener(View.OnClickListener {
                savedBundle = Bundle()
                savedBundle.putSerializable("web_title", "")
                savedBundle.putSerializable("web_url", String.format("https://www.learning-site.example/blog/mobile/phone_number_help?locale=%s", language))
                AppNavigator.openWebActivity(context,savedBundle) })

        // Clearing codeInput fires its watcher, which also empties the subtitle and disables the
        // button.
        binding?.logoImage?.setOnClickListener(View.OnClickListener {
            binding?.codeInput?.setText("")
            binding?.logoImage?.setVisibility(View.GONE) })

        // The subtitle text doubles as the send switch: it is empty while codeInput is empty and
        // during a countdown, so taps at those times do nothing.
        binding?.subtitleText?.setOnClickListener(View.OnClickListener {
                if (TextUtils.isEmpty(binding?.subtitleText?.getText().toString())){
                    return@OnClickListener
                }else{
                    presenter?.sendPhoneCode(countryCode,phone)
                } })

        binding?.titleText?.setOnClickListener(View.OnClickListener {
            AppNavigator.openCountryCodeActivity(context, null, REQUEST_COUNTRY_CODE) })

        binding?.button?.setOnClickListener(View.OnClickListener {
                presenter?.verifyPhoneCode(countryCode, phone, verificationCode) })

        binding?.codeInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding?.subtitleText?.setText("")
                    binding?.logoImage?.setVisibility(View.GONE)
                    binding?.button?.setEnabled(false)
                    return
                }
                // Text from codeInput is what gets stored in phone and sent as the number.
                phone = s.toString()
                binding?.logoImage?.setVisibility(View.VISIBLE)
                binding?.subtitleText?.setText(R.string.tv_send_code)
                // Enabled only when both fields hold text; for example, codeInput "123" with
                // phoneInput empty leaves the button disabled.
                binding?.button?.setEnabled(!TextUtils.isEmpty(binding?.phoneInput?.text))
            }
        })
        binding?.phoneInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {

                if (TextUtils.isEmpty(s.toString())) {
                    binding?.button?.setEnabled(false)
                    return
                }
                // Text from phoneInput is what gets stored in verificationCode and passed to
                // verifyPhoneCode.
                verificationCode = s.toString()
                binding?.button?.setEnabled(!TextUtils.isEmpty(binding?.codeInput?.text))
            }
        })
    }

    /**
     * Stores the inherited userInfo as JSON under user_key in the private preferences file
     * user_file.
     */
    private fun saveUserInfo() {
        val keyValue: MutableMap<String, String> = HashMap()
        keyValue.put("user_key", Gson().toJson(userInfo))
        SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, keyValue)
    }

    /**
     * A failed verify changes nothing here and leaves the screen open.
     */
    override fun onPhoneCodeVerified(isSuccess: Boolean) {
        if (isSuccess) {
            toastUtil.shortToast(R.string.tv_veritfy_success)
            // Updates and saves only when a user is cached; the event is posted and the screen
            // closed either way.
            if (userInfo != null) {
                userInfo?.setPhone(phone)
                userInfo?.setVerification_status("verified")
                saveUserInfo()
            }
            RxBus.getDefault().post(UserInfoEvent("user_lgoin"))
            appManager?.finishActivity(this@PhoneVerificaActivity)
        }
    }

    override fun onPhoneCodeSent(isSuccess: Boolean) {
        if (isSuccess) {
            // Locks the number field, the country picker and the clear icon so the number cannot
            // change while the countdown runs.
            binding?.codeInput?.setEnabled(false)
            binding?.titleText?.setEnabled(false)
            binding?.logoImage?.setEnabled(false)
            binding?.subtitleText?.setText("")

            countdownMillis = 59000
            // Cancelling any earlier Timer keeps a single ticker running, so overlapping schedules
            // cannot speed up the countdown.
            timer?.cancel()
            timer = Timer()
            // Ticks once per second until the handler stops the countdown
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    handler.sendEmptyMessage(MSG_COUNTDOWN)
                }
            }
            // The first tick is immediate, then one follows each second: starting at 59000, ticks
            // show 59000 down to 0 (60 ticks), and the 61st sees -1000 and restores, so the lock
            // lasts about 60 seconds.
            timer?.schedule(task, 0, 1000)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_COUNTRY_CODE) {
            countryCode = if (data != null) data.getStringExtra("COUNTRY_CODE") else null
            binding?.titleText?.setText(countryCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhoneVerificaActivityBinding.inflate(layoutInflater)
        presenter = PhoneVerifyPresenter(context,this)
        setContentView(binding!!.getRoot())
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the Timer and clearing queued ticks keeps messages from reaching views after
        // the activity is gone.
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        handler.removeCallbacksAndMessages(null)
    }


    /**
     * Nested rather than inner, and holds the activity only weakly, so queued messages do not keep
     * a destroyed activity alive; a cleared reference turns ticks into no-ops.
     */
    class CountdownHandler(host: Context?) : Handler() {
        private val activityRef: WeakReference<*>

        init {
            activityRef = WeakReference<Any?>(host)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get() as PhoneVerificaActivity?
            if (activity != null) {
                if (msg.what == MSG_COUNTDOWN) {
                    // Countdown finished: restore the send button and inputs
                    if (activity.countdownMillis < 0) {
                        activity.binding?.subtitleText?.setText(R.string.tv_send_code)
                        activity.binding?.subtitleText?.setHint(R.string.tv_send_code)
                        // Nulling timer as well as cancelling it means the next successful send
                        // starts from a clean state.
                        activity.timer?.cancel()
                        activity.binding?.logoImage?.setEnabled(true)
                        activity.binding?.titleText?.setEnabled(true)
                        activity.binding?.codeInput?.setEnabled(true)
                        activity.timer = null
                        return
                    }
                    // Shows the remaining time as a hint, which is visible because the text was
                    // cleared on send; DateUtils formats the milliseconds in its seconds format
                    // before they go into tv_count_time.
                    activity.binding?.subtitleText?.setHint(
                        String.format(
                            activity.getString(R.string.tv_count_time),
                            DateUtils.timeStampToDateStr(
                                activity.countdownMillis.toLong(),
                                DateUtils.FORMAT_SS, true
                            )
                        )
                    )
                    // Decrementing after display means the value 0 is still shown once before the
                    // restore branch runs.
                    activity.countdownMillis = activity.countdownMillis - 1000
                }
            }
        }
    }

    /**
     * REQUEST_COUNTRY_CODE links the picker launch to onActivityResult; MSG_COUNTDOWN is the only
     * message code the handler acts on.
     */
    companion object {
        const val REQUEST_COUNTRY_CODE = 120
        const val MSG_COUNTDOWN = 34
    }
}
