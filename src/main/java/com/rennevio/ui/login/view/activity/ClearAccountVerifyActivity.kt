/*
 * Shows an email verification step before account clearing: the user's email is displayed, a
 * four-character code is typed in, and the view model is asked to send or check the code. Results
 * come back through two LiveData observers registered in initViews. A successful send starts a
 * resend countdown, and a successful check opens the account clear screen. The countdown runs on a
 * Timer whose task posts message 34 to CountdownHandler every second, so the view changes happen
 * in the handler while countdownMillis is shared between them. onDestroy stops the timer and drops
 * queued messages.
 */
package com.rennevio.ui.login.view.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.rennevio.R
import com.rennevio.databinding.ClearAccountVerificaActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.login.entity.ClearAccountVerificaViewModel
import com.rennevio.utils.language.AppLanguageUtils
import com.branelix.util.NumberUtilsV2
import com.branelix.util.Utils
import com.branelix.util.date.DateUtils
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class ClearAccountVerifyActivity : BaseActivity() {

    private var viewModel: ClearAccountVerificaViewModel? = null
    private var binding: ClearAccountVerificaActivityBinding? = null
    private var locale: String? = null

    /**
     * Remaining countdown in milliseconds. A successful send sets it to 59000, each tick lowers it
     * by 1000, and its sign decides when the resend action comes back.
     */
    private var countdownMillis = 0
    /**
     * Replaced on each successful send after the old timer is cancelled, so only one timer posts
     * ticks at a time.
     */
    private var countdownTimer: Timer? = null
    private val titleView by lazy {
        findViewById<TextView>(R.id.tv_title)
    }
    private val leftLayout by lazy {
        findViewById<RelativeLayout>(R.id.rl_left)
    }

    private fun initViews() {
        applyStatusBarPaddingDefault(binding?.headerV2Include?.actionBar)
        titleView?.text = getString(R.string.tv_account_clear)
        binding?.textHint?.text = userInfo.getEmail()
        leftLayout?.setOnClickListener { onBackClick(it) }
        binding?.editCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No action needed before text changes
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No action needed while text is changing
            }

            // The button is enabled, with full-white text, only when the code has exactly four
            // characters. For example, "123" leaves it disabled and dimmed, while "1234" enables
            // it.
            override fun afterTextChanged(editable: Editable?) {
                binding?.buttonVerify?.apply {
                    isEnabled = !TextUtils.isEmpty(editable.toString()) && editable
                        .toString().length == 4
                }


                if (!TextUtils.isEmpty(editable.toString()) && editable
                        .toString().length == 4
                ) {
                    binding?.buttonVerify?.setTextColor(
                        context.resources.getColor(R.color.color_white_nodark)
                    )
                } else {
                    binding?.buttonVerify?.setTextColor(
                        context.resources.getColor(R.color.color_white_nodark30)
                    )
                }
            }
        })

        binding?.textNote?.setOnClickListener { v -> openHelpPage(v) }
        binding?.textAction?.setOnClickListener { v -> onResendClick(v) }
        binding?.buttonVerify?.setOnClickListener { v -> onVerifyClick(v) }

        //监听接口
        viewModel?.sendCodeSuccess
            ?.observe(this) { b ->
                handleSendCodeResult(
                    b
                )
            }

        viewModel?.verificaSucces
            ?.observe(this) { b ->
                handleVerifyResult(
                    b
                )
            }
    }

    private fun onBackClick(view: View?) {
        appManager.finishActivity(this)
    }

    /**
     * Builds the help page address from the locale chosen in onCreate and passes it under
     * "web_url". The bundle is also kept in savedBundle.
     */
    private fun openHelpPage(view: View) {
        val bundle = Bundle()
        savedBundle = bundle
        val url: String = String.format(
            "https://www.edu-portal.example/blog/mobile/havenot_received_email?locale=%s",
            locale
        )
        bundle.putSerializable("web_url", url)
        AppNavigator.openWebPage(context, savedBundle)
    }

    /**
     * 重新获取验证码
     */
    private fun onResendClick(view: View) {
        viewModel?.sendEmailCode()
    }

    private fun onVerifyClick(v: View) {
        viewModel?.verifyEmail(binding?.editCode?.getText().toString())
    }

    /**
     * On success the action text is cleared so the countdown hint set by the handler shows
     * through, and the action is disabled. A fresh timer then starts with no initial delay and a
     * one-second period. A false result changes nothing here.
     */
    private fun handleSendCodeResult(result: Boolean) {
        if (result) {
            toastUtils.shortToast(getString(R.string.tv_code_hase_send))
            binding?.textAction?.text = ""
            binding?.textAction?.isEnabled = false
            countdownMillis = 59 * 1000
            countdownTimer?.cancel()
            countdownTimer = Timer()
            countdownTimer!!.schedule(CountdownTask(this), 0, 1000)
        }
    }

    /**
     * A true result opens the account clear screen and finishes this one; false keeps the user
     * here with a failure toast.
     */
    private fun handleVerifyResult(result: Boolean) {
        if (result) {
            AppNavigator.openAccountClear(context)
            appManager.finishActivity(this@ClearAccountVerifyActivity)
        } else {
            toastUtils.shortToast(getString(R.string.tv_verify_email_failed))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this@ClearAccountVerifyActivity).get(
            ClearAccountVerificaViewModel::class.java
        )

        binding = ClearAccountVerificaActivityBinding.inflate(getLayoutInflater())
        binding?.setLifecycleOwner(this)
        setContentView(binding?.root)
        // Only an app locale of exactly "en" gives "en"; an empty locale or any other value falls
        // back to "zh-CN".
        locale = if (!TextUtils.isEmpty(
                AppLanguageUtils.getLocale(Utils.context)
            ) && AppLanguageUtils.getLocale(Utils.context) == "en"
        ) {
            "en"
        } else {
            "zh-CN"
        }
        // Checked after the layout is set but before initViews, so without a user no listeners or
        // observers are registered.
        if (userInfo == null) {
            appManager.finishActivity(this)
            return
        }
        initViews()
    }

    /**
     * Built during construction with this activity, which the handler holds only through a weak
     * reference.
     */
    private val handler: CountdownHandler = CountdownHandler(this)

    override fun onDestroy() {
        super.onDestroy()
        if (countdownTimer != null) {
            countdownTimer!!.cancel()
            countdownTimer = null
        }
        // Drops ticks already queued so none of them touches the views after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    class CountdownHandler(context: Context?) : Handler() {
        private val activityRef: WeakReference<Context?>

        init {
            activityRef = WeakReference<Context?>(context)
        }

        /**
         * Each tick shows the remaining whole seconds as the action's hint and subtracts 1000.
         * Starting from 59000, the ticks show 59 down to 0. The next tick sees -1000, so it
         * cancels the timer, re-enables the action and restores its resend text.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // If the activity is gone, the tick does nothing.
            val activity = activityRef.get() as ClearAccountVerifyActivity?
            if (activity != null) {
                if (msg.what == 34) {
                    if (activity.countdownMillis < 0) {
                        activity.binding?.textAction?.isEnabled = true
                        activity.binding?.textAction?.setText(R.string.tv_send_email_code)
                        if (activity.countdownTimer != null) {
                            activity.countdownTimer!!.cancel()
                        }
                        activity.countdownTimer = null
                        return
                    }

                    val text: String = activity.getString(R.string.tv_send_new_code)
                    val countdownText = String.format(
                        text,
                        NumberUtilsV2.formatDoubleVal(
                            "#",
                            DateUtils.timeStampToDateStr(
                                activity.countdownMillis.toLong(),
                                DateUtils.FORMAT_SS,
                                true
                            ).toDouble()
                        )
                    )
                    activity.binding?.textAction?.setHint(countdownText)
                    activity.countdownMillis -= 1000
                }
            }
        }
    }

    /**
     * Runs on the Timer's own thread and only posts message 34, leaving all view changes to the
     * handler.
     */
    private class CountdownTask(private val activity: ClearAccountVerifyActivity) : TimerTask() {
        override fun run() {
            activity.handler.sendEmptyMessage(34)
        }
    }
}
