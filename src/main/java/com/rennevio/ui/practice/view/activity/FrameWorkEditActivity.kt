/*
 * Runs an edit screen for a framework entry. It fills four text inputs and two labels from a
 * FrameWorkUser passed in the intent, and on save builds two FrameWorkExample entries and asks
 * FrameworkPresenter to update or create. When the presenter's loading LiveData emits true, the
 * related framework screens close and the framework page reopens. A global layout listener and
 * touch dispatch record the keyboard height and the finger position, which the soft-input callback
 * uses to scroll the touched input above the keyboard.
 */
package com.rennevio.ui.practice.view.activity

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import analytics.EventTracker
import com.rennevio.R
import com.rennevio.databinding.FrameworkEditAcBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.practice.entity.FrameWorkExample
import com.rennevio.ui.practice.entity.FrameWorkUser
import com.rennevio.ui.practice.presenter.FrameworkPresenter
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.ScreenUtil
import com.rennevio.utils.listener.KeyboardUtils

class FrameWorkEditActivity : BaseActivity() {
    private var binding: FrameworkEditAcBinding? = null
    private var viewModel: FrameworkPresenter? = null
    private var questionType: String? = null
    private var user: FrameWorkUser? = null
    private var frameworkId: Int? = null
    private var haveFramework = false

    /**
     * Distance from the last touch point, plus 30 px, to the screen bottom; set on every
     * dispatched touch and read by scrollToInput.
     */
    private var touchOffset: Float = 0.toFloat()
    /**
     * Screen height minus visible frame height, refreshed on each global layout; stays 0 until a
     * layout has run.
     */
    private var keyboardHeight = 0

    // Height of the screen area hidden from the visible window frame
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rect.height()
        val screenHeight = ScreenUtil.getScreenHeight(context)
        // Example: a 2000 px screen with a 1200 px visible frame gives 800.
        keyboardHeight = screenHeight - visibleHeight
    }

    private fun registerListeners() {
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        // The callback gets the soft-input height: while open it hides the lower form layout and
        // raises the card's bottom margin to 360dp, and when closed it shows the layout again with
        // 128dp.
        KeyboardUtils.registerSoftInputChangedListener(
            this
        ) { height ->
            val formCardParams =
                binding?.formCard?.layoutParams as LinearLayout.LayoutParams

            if (height > 0) {
                //代表键盘现在是打开的,键盘高度为height
                binding?.formLayout?.visibility = View.GONE
                formCardParams.bottomMargin = DensityUtils.dp2px(
                    context,
                    360f
                )
                // scrollToInput only posts its scroll 50 ms later, so the margin assigned at the
                // end of this callback takes effect first.
                scrollToInput()
            } else {
                //代表键盘现在是关闭的
                binding?.formLayout?.visibility = View.VISIBLE
                formCardParams.bottomMargin = DensityUtils.dp2px(context, 128f)
            }

            // Reassigning layoutParams makes the view request a new layout; changing the object
            // alone would not.
            binding?.formCard?.layoutParams = formCardParams
        }
    }

    private fun initViews() {
        applyStatusBarPaddingDefault(binding?.titleBar?.actionBar)
        applyBottomInset(binding?.titleText)
        applyBottomInset(binding?.scrollerView)

        binding?.titleBar?.centerText?.setText(context.getString(R.string.tv_frame_work_edit_title))

        binding?.titleBar?.headerLayout?.setOnClickListener {
            appManager.finishActivity(this@FrameWorkEditActivity)
        }

        binding?.titleText?.setOnClickListener { appManager.finishActivity(this@FrameWorkEditActivity) }

        // The subtitle text acts as the save action: all four inputs must be non-blank after
        // trimming, otherwise a toast is shown and nothing is sent.
        binding?.subtitleText?.setOnClickListener {
            EventTracker.trackEvent(context, "1002397")
            if (!TextUtils.isEmpty(binding?.secondInput?.text?.toString()?.trim()) && !TextUtils.isEmpty(
                    binding?.firstInput?.text?.toString()?.trim()) && !TextUtils.isEmpty(
                    binding?.thirdInput?.text?.toString()?.trim()) && !TextUtils.isEmpty(
                    binding?.fourthInput?.text?.toString()?.trim())
            ) {
                val examples: MutableList<FrameWorkExample?> =
                    ArrayList()

                // Each example pairs a label's text as topic with an input's text as body,
                // secondLabel with thirdInput and thirdLabel with fourthInput; bodies are not
                // trimmed.
                var title =
                    binding?.secondLabel?.text.toString()
                var body = binding?.thirdInput?.text.toString()
                examples.add(FrameWorkExample(title, body))

                title = binding?.thirdLabel?.text.toString()
                body = binding?.fourthInput?.text.toString()
                examples.add(FrameWorkExample(title, body))

                // A frameworkId copied from the passed user selects update, otherwise create;
                // questionType!! throws if the intent had no FRAMEWORK_QUESTION_TYPE.
                if (frameworkId != null) {
                    // secondInput goes in before firstInput, mirroring how name and content are
                    // loaded into them below.
                    viewModel?.updateFramework(
                        frameworkId!!,
                        questionType!!,
                        binding?.secondInput?.text?.toString()?.trim()!!,
                        binding?.firstInput?.text?.toString()?.trim()!!,
                        examples
                    )
                } else {
                    viewModel?.createFramework(
                        questionType!!,
                        binding?.secondInput?.text?.toString()?.trim()!!,
                        binding?.firstInput?.text?.toString()?.trim()!!,
                        examples
                    )
                }
            } else {
                toastUtils.shortToast(
                    context.getString(R.string.tv_frame_work_can_not_null)
                )
            }
        }

        // Prefill runs only when a user came with the intent, and copying its id routes the next
        // save to updateFramework.
        if (user != null) {
            frameworkId = user?.question_framework_id
            binding?.secondInput?.setText(user?.name)
            binding?.firstInput?.setText(user?.content)


            if (user!!.sample_essay != null && !user!!.sample_essay!!.isEmpty()) {
                binding?.secondLabel?.setText(user?.sample_essay?.get(0)?.topic)
                binding?.thirdInput?.setText(user?.sample_essay?.get(0)?.body)

                // With a single sample, get(1) throws and is caught, leaving the third label and
                // fourth input as they were.
                try {
                    binding?.thirdLabel?.setText(user?.sample_essay?.get(1)?.topic)
                    binding?.fourthInput?.setText(user?.sample_essay?.get(1)?.body)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun observeSaveResult() {
        viewModel?.loading?.observe(
            this
        ) { aBoolean ->
            if (aBoolean) {
                // A true loading value means the save finished: the list and create screens close
                // along with this one, then the framework page opens again.
                appManager.finishActivity(FrameWorkMineActivity::class.java)
                appManager.finishActivity(FrameWorkCreateActivity::class.java)
                appManager.finishActivity(this)

                // The bundle carries the question type and have flag received at launch, under the
                // same keys read in onCreate.
                savedBundle = Bundle()
                savedBundle!!.putSerializable(
                    "FRAMEWORK_QUESTION_TYPE",
                    questionType
                )
                savedBundle!!.putSerializable(
                    "FRAMEWORK_HAVE",
                    haveFramework
                )
                AppNavigator.openFrameWorkPage(
                    context, savedBundle
                )
            }
        }
    }

    private fun scrollToInput() {
        var height = keyboardHeight

        // With no measured keyboard height, 800 px is assumed.
        if (height == 0) {
            height = 800
        }

        // Example: keyboard 800, touch at y=1500 on a 2000 px screen gives touchOffset 470 and a
        // 330 px scroll; a touch far above the keyboard gives a negative distance.
        val scrollDistance = (height - touchOffset).toInt()
        Handler()
            .postDelayed(
                { binding?.scrollerView?.smoothScrollBy(0, scrollDistance) },
                50
            )
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // Recomputed on every touch, so the offset always reflects the latest finger position
            // before the keyboard opens.
            touchOffset = ScreenUtil.getScreenHeight(context) - (event.y + 30)
        }

        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameworkEditAcBinding.inflate(layoutInflater)
        viewModel =
            ViewModelProvider(this).get(
                FrameworkPresenter::class.java
            )

        questionType = intent?.getStringExtra("FRAMEWORK_QUESTION_TYPE")
        // A missing extra yields null, which leaves frameworkId null and puts the screen in create
        // mode.
        user = intent?.getSerializableExtra("FRAMEWORK_DETAIL") as FrameWorkUser?
        haveFramework = intent?.getBooleanExtra("FRAMEWORK_HAVE", false) ?: false

        // initViews needs the inflated binding and the extras read above, so the content view and
        // fields must be set before it runs.
        setContentView(binding!!.root)
        initViews()
        observeSaveResult()
        registerListeners()
    }
}
