/*
 * Screen that binds an email address to the current account: three inputs drive the submit button
 * and a tappable send-code text, a RegisterPresenter sends the one-time code and performs the
 * binding, and results come back through the EmailBindCallback methods. Text watchers copy
 * non-empty input into the email, verifyCode and password fields, and those fields are what the
 * presenter receives. A successful code send locks the code and password inputs and starts a
 * Timer. Its ticks are posted to CountdownHandler on the main thread, which counts down and
 * unlocks everything when the count passes zero. A successful bind updates and saves the cached
 * user info, posts a UserInfoEvent and closes the screen.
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
import com.rennevio.R
import com.rennevio.databinding.EmailBindActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.login.entity.UserInfoEvent
import com.rennevio.ui.login.presenter.RegisterPresenter
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.branelix.util.date.DateUtils
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson
import views.EmailBindCallback
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class EmailBindActivity : BaseActivity(),
    EmailBindCallback {
    private var binding: EmailBindActivityBinding? = null
    private var presenter: RegisterPresenter? = null
    /**
     * These fields hold the last non-empty values seen by the text watchers. Clearing an input
     * does not reset them, so they can hold older text than the views show.
     */
    private var email: String? = null
    private var verifyCode: String? = null
    private var password: String? = null
    /**
     * Replaced on each successful code send, and cancelled when the countdown ends or the activity
     * is destroyed.
     */
    private var countdownTimer: Timer? = null
    /**
     * Remaining countdown in milliseconds. It starts at 59000 and drops by 1000 per tick, and a
     * negative value means the countdown is over.
     */
    private var countdownMillis = 0
    /**
     * Created while the activity is constructed, so the no-argument Handler binds to the main
     * thread's looper and runs handleMessage there.
     */
    private val handler = CountdownHandler(this)

    /**
     * Assumes binding is already assigned. Before that, every ?. call here silently does nothing.
     */
    private fun setupViews() {
        applyStatusBarPadding(binding?.titleInclude?.rightLayout, true)

        binding?.titleInclude?.leftRelative?.setOnClickListener { view -> handleBackClick(view) }
        // errorText doubles as the send-code button, and handleSendCodeClick acts only while it
        // shows text.
        binding?.errorText?.setOnClickListener { view ->
            handleSendCodeClick(
                view
            )
        }
        binding?.submitButton?.setOnClickListener { view ->
            handleBindClick(
                view
            )
        }
        binding?.hintText?.setOnClickListener { view ->
            handleNotReceivedEmailClick(
                view
            )
        }

        // Only afterTextChanged does any work. Inputs are paired with handlers as follows:
        // codeInput feeds handleEmailTextChanged, passwordInput feeds handlePasswordTextChanged
        // and emailInput feeds handleCodeTextChanged. So email holds codeInput's text and
        // verifyCode holds emailInput's text.
        binding?.codeInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                handleEmailTextChanged(s)
            }
        })
        binding?.passwordInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                handlePasswordTextChanged(s)
            }
        })
        binding?.emailInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                handleCodeTextChanged(s)
            }
        })
    }

    // 返回
    private fun handleBackClick(view: View?) {
        appManager?.finishActivity(this)
    }

    // 发送验证码
    private fun handleSendCodeClick(view: View?) {
        // errorText is emptied while a countdown runs and when the code or password input is
        // cleared, so taps are ignored then. It gains text once both the code and password inputs
        // are filled, or when the countdown ends.
        if (!TextUtils.isEmpty(binding?.errorText?.text.toString())) {
            // The check uses the trimmed text. For example, "  12345 " trims to 5 characters and
            // is rejected, while "123456" passes.
            val trim = binding?.passwordInput?.text.toString().trim { it <= ' ' }
            if (trim.length < 6) {
                toastUtils.shortToast(getString(R.string.tv_pws_length_must_more_than_6))
                return
            }
            // The result arrives in onEmailCodeSent.
            presenter?.sendOtp(email)
        }

    }

    // 绑定邮箱
    private fun handleBindClick(view: View?) {
        // This is the same six-character check as the send-code path, but the stored untrimmed
        // password is what gets sent.
        val trim = binding?.passwordInput?.text.toString().trim { it <= ' ' }
        if (trim.length < 6) {
            toastUtils.shortToast(getString(R.string.tv_pws_length_must_more_than_6))
            return
        }
        // The outcome arrives in onEmailBound.
        presenter?.bindEmail(email, verifyCode, password)
    }

    // 没收到邮件
    private fun handleNotReceivedEmailClick(view: View?) {
        // Builds a help-page URL with the current language as its locale value, keeps the bundle
        // in savedBundle and hands it to AppNavigator under the key web_url.
        val bundle = Bundle()
        savedBundle = bundle
        bundle.putSerializable(
            "web_url", String.format(
                "https://www.learning-site.example/blog/mobile/havenot_received_email?locale=%s",
                language
            )
        )
        AppNavigator.openWebPage(context, savedBundle)
    }

    /**
     * Serializes the whole userInfo object with Gson and stores the JSON under user_key in the
     * private user_file preferences. The only caller runs inside userInfo?.apply, so userInfo is
     * non-null here.
     */
    private fun saveUserInfo() {
        val map = HashMap<String, String?>()
        map["user_key"] = Gson().toJson(userInfo)
        SPUtils.saveDatas(
            Utils.context,
            "user_file",
            Context.MODE_PRIVATE,
            map
        )
    }


    /**
     * On failure nothing changes: the inputs and the send-code text stay as they were.
     */
    override fun onEmailCodeSent(success: Boolean) {
        if (success) {
            toastUtils.shortToast(
                String.format(
                    getString(R.string.tv_code_have_send_to_email),
                    email
                )
            )
            // Locking these inputs keeps their watchers from refilling errorText during the
            // countdown. Emptying errorText makes handleSendCodeClick ignore taps until the
            // countdown ends.
            binding?.codeInput?.isEnabled = false
            binding?.passwordInput?.isEnabled = false
            binding?.errorText?.text = ""
            // With 59000 and a 1000 ms step, ticks show 59000 down to 0 (60 ticks). The 61st tick,
            // at -1000, ends the countdown, about one minute in total.
            countdownMillis = 59000
            // Cancelling the old timer first keeps a repeated send from running two countdowns
            // against the same counter.
            countdownTimer?.cancel()
            val timer = Timer()
            countdownTimer = timer
            // Timer runs on a background thread, so each tick only posts a message and leaves view
            // work to the handler. Ticks start at once and then repeat every 1000 ms.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    handler.sendEmptyMessage(
                        EmailBindActivity.COUNTDOWN_MSG_WHAT
                    )
                }
            }, 0L, 1000L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(this, true)
        binding = EmailBindActivityBinding.inflate(
            layoutInflater
        )
        presenter = RegisterPresenter(context, this)
        setContentView(binding!!.getRoot())
        // Must follow the binding assignment and setContentView, since the listeners attach to
        // this binding's views.
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer and removing queued messages keeps ticks from reaching views after
        // destruction.
        countdownTimer?.cancel()
        countdownTimer = null
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Runs for emailInput. An empty input disables submit with the dimmed color. Otherwise the
     * text goes into verifyCode, and submit is enabled only when codeInput and passwordInput both
     * have non-blank text.
     */
    private fun handleCodeTextChanged(s: Editable?) {
        if (TextUtils.isEmpty(s.toString())) {
            binding?.submitButton?.isEnabled = false
            binding?.submitButton?.setTextColor(
                context.resources.getColor(R.color.color_white_nodark30)
            )
        } else {
            verifyCode = s.toString()
            val codeText =
                binding?.codeInput?.text.toString().trim { it <= ' ' }
            val passwordText =
                binding?.passwordInput?.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(codeText) || TextUtils.isEmpty(passwordText)) {
                binding?.submitButton?.setTextColor(
                    context.resources.getColor(R.color.color_white_nodark30)
                )
                binding?.submitButton?.isEnabled = false
            } else {
                binding?.submitButton?.setTextColor(
                    context.resources.getColor(R.color.color_white_nodark)
                )
                binding?.submitButton?.isEnabled = true
            }
        }
    }

    /**
     * Runs for codeInput. It stores the text in email and shows the send-code text once
     * passwordInput is non-blank, so both must be filled before a code can be requested. Submit
     * needs emailInput and passwordInput to be non-blank.
     */
    private fun handleEmailTextChanged(s: Editable?) {
        if (TextUtils.isEmpty(s.toString())) {
            binding?.errorText?.text = ""
            binding?.submitButton?.isEnabled = false
            binding?.submitButton?.setTextColor(
                context.resources.getColor(R.color.color_white_nodark30)
            )
        } else {
            email = s.toString()
            if (!TextUtils.isEmpty(binding?.passwordInput?.text.toString().trim { it <= ' ' })) {
                binding?.errorText?.setText(R.string.tv_send_code_to_email)
            }
            if (TextUtils.isEmpty(binding?.emailInput?.text.toString().trim { it <= ' ' })
                || TextUtils.isEmpty(binding?.passwordInput?.text.toString().trim { it <= ' ' })
            ) {
                binding?.submitButton?.setTextColor(
                    context.resources.getColor(R.color.color_white_nodark30)
                )
                binding?.submitButton?.isEnabled = false
            } else {
                binding?.submitButton?.setTextColor(
                    context.resources.getColor(R.color.color_white_nodark)
                )
                binding?.submitButton?.isEnabled = true
            }
        }
    }

    /**
     * Runs for passwordInput. It mirrors handleEmailTextChanged with codeInput as the partner for
     * the send-code text, and submit needs emailInput and codeInput to be non-blank.
     */
    private fun handlePasswordTextChanged(s: Editable?) {
        if (TextUtils.isEmpty(s.toString())) {
            binding?.errorText?.text = ""
            binding?.submitButton?.isEnabled = false
            binding?.submitButton?.setTextColor(
                context.resources.getColor(R.color.color_white_nodark30)
            )
        } else {
            password = s.toString()
            if (!TextUtils.isEmpty(binding?.codeInput?.text.toString().trim { it <= ' ' })) {
                binding?.errorText?.setText(R.string.tv_send_code_to_email)
            }
            if (TextUtils.isEmpty(binding?.emailInput?.text.toString().trim { it <= ' ' })
                || TextUtils.isEmpty(binding?.codeInput?.text.toString().trim { it <= ' ' })
            ) {
                binding?.submitButton?.setTextColor(
                    context.resources.getColor(R.color.color_white_nodark30)
                )
                binding?.submitButton?.isEnabled = false
            } else {
                binding?.submitButton?.setTextColor(
                    context.resources.getColor(R.color.color_white_nodark)
                )
                binding?.submitButton?.isEnabled = true
            }
        }
    }

    /**
     * On failure nothing happens and the screen stays open.
     */
    override fun onEmailBound(success: Boolean) {
        // Only finish activity if binding was successful
        if (success) {
            // Show success message
            toastUtils.shortToast(getString(R.string.tv_bind_successful))
        // Skipped when userInfo is null, in which case nothing is saved but the event is still
        // posted and the screen still closes. The cached password is cleared before saving.
        userInfo?.apply {
            this.email = this@EmailBindActivity.email
            this.pws = null
            this.email_status = "verified"
            this@EmailBindActivity.saveUserInfo()
        }

        // 更新用户信息
        RxBus.getDefault().post(UserInfoEvent("user_lgoin"))

        // Then finish the activity
        appManager?.finishActivity(this)
    } }

    // 静态内部类
    class CountdownHandler(context: Context?) : Handler() {
        /**
         * Held weakly so a pending tick cannot keep a finished activity alive. handleMessage casts
         * it to EmailBindActivity, so it must be built with this activity.
         */
        private val activityRef: WeakReference<Context>

        init {
            // 使用弱引用持有Activity
            this.activityRef = WeakReference(context)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // A cleared reference or any other what code makes the message a no-op.
            val activity = activityRef.get() as EmailBindActivity?
            if (activity != null && msg.what == COUNTDOWN_MSG_WHAT) {
                // A negative value means the run has fully counted down. This branch restores the
                // send-code text and hint, stops and drops the timer, and unlocks the inputs.
                if (activity.countdownMillis < 0) {
                    activity.binding?.errorText?.setText(R.string.tv_send_code_to_email)
                    activity.binding?.errorText?.setHint(R.string.tv_send_code_to_email)
                    activity.countdownTimer?.cancel()
                    activity.binding?.codeInput?.isEnabled = true
                    activity.binding?.passwordInput?.isEnabled = true
                    activity.countdownTimer = null
                } else {
                    // Shows the remaining time only through the hint, formatted by DateUtils with
                    // FORMAT_SS, so the text stays empty and taps are still ignored.
                    activity.binding?.errorText?.hint =
                        String.format(
                            activity.getString(R.string.tv_count_time_email),
                            DateUtils.timeStampToDateStr(activity.countdownMillis.toLong(), DateUtils.FORMAT_SS, true)
                        )
                    activity.countdownMillis -= 1000
                }
            }
        }
    }

    companion object {
        /**
         * Message code shared by the timer task and CountdownHandler.
         */
        const val COUNTDOWN_MSG_WHAT: Int = 34
    }
}
