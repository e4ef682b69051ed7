/*
 * Shows one shadowing material for a question and lets the user create it from typed text, edit
 * it, delete it or regenerate it. onCreate reads the intent extras, inflates the binding and gets
 * FollowReadViewModel. It then wires the views, which also starts the first load, and subscribes
 * to the view model's LiveData and to keyboard callbacks. Each loaded material goes through
 * handleMaterialLoaded, which switches the screen by gen_status. "generating" starts a handler
 * loop that reloads the material every POLL_INTERVAL_MS until a later load reports "succeeded" or
 * "failed", or the activity is destroyed.
 */
package com.rennevio.ui.follow.view.activity

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.rennevio.R
import com.rennevio.databinding.ActivityFollowReadCreateBinding
import com.rennevio.ui.ActivityLauncher
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.follow.entity.Material
import com.rennevio.ui.follow.presenter.FollowReadViewModel
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.ImageManager
import com.rennevio.utils.ScreenUtil
import com.rennevio.utils.listener.KeyboardUtils
import com.rennevio.weight.ToastDialogV2

/**
 * 跟读素材创建/编辑/查看页
 */
class FollowReadCreateActivity : BaseActivity() {

    /**
     * Set once in initBinding; methods that need it return early when it is null instead of
     * failing.
     */
    private var binding: ActivityFollowReadCreateBinding? = null
    private var viewModel: FollowReadViewModel? = null

    /**
     * After initIntentParams these two are never null: a missing extra gives -1, which the "> 0"
     * checks treat as no material. handleMaterialLoaded later overwrites both with the server's id
     * and question number.
     */
    private var questionNum: Int? = null
    private var materialId: Int? = null
    /**
     * Mirrors the current text of etAnswer through the TextWatcher and is what gets submitted;
     * originalAnswer is set only on the first succeeded load in edit mode, so an unchanged submit
     * just closes the page.
     */
    private var answerText: String? = null
    private var originalAnswer: String? = null
    private var isEdit: Boolean = false

    private var dialog: ToastDialogV2? = null
    /**
     * Screen height minus visible frame height, recomputed on every global layout; 0 makes
     * scrollToInput fall back to 800.
     */
    private var keyboardHeight: Int = 0
    /**
     * Only the first succeeded load in edit mode opens the editor; any later succeeded load, such
     * as one reached through polling, navigates to the detail page instead.
     */
    private var isFirstLoad: Boolean = true
    /**
     * Cleared while generating or failed, so hiding the keyboard does not bring the hint back in
     * those states.
     */
    private var canShowHint: Boolean = true
    /**
     * Created with the activity, so pollRunnable runs on that thread's looper.
     */
    private val handler = Handler()

    /**
     * Returning null keeps the typed text unchanged; returning a string replaces the inserted
     * range with it.
     */
    private val inputFilter = InputFilter { source, start, end, _, _, _ ->
        filterInput(source, start, end)
    }

    /** 键盘高度变化监听 */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateKeyboardHeight()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntentParams()
        initBinding()
        initViewModel()
        initViews()
        observeViewModel()
        setupKeyboardListeners()
    }

    override fun onDestroy() {
        // Removes any pending reload before destruction so no poll fires afterwards.
        stopPolling()
        super.onDestroy()
    }

    // region Initialization

    private fun initIntentParams() {
        materialId = intent.getIntExtra(EXTRA_MATER_ID, -1)
        questionNum = intent.getIntExtra(EXTRA_DI_NUM, -1)
        answerText = intent.getStringExtra(EXTRA_INPUT_ANSWER)
        isEdit = intent.getBooleanExtra(EXTRA_IS_EDIT, false)
    }

    private fun initBinding() {
        binding = ActivityFollowReadCreateBinding.inflate(layoutInflater)
        setContentView(binding?.root)
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[FollowReadViewModel::class.java]
    }

    private fun initViews() {
        val b = binding ?: return
        applyTitleStyle(b.titleLayout.tvRight)
        applyTitleStyle(b.tvDelete)
        applyContentStyle(b.etAnswer)
        applyContentStyle(b.tvMaterialText)
        applyContentStyle(b.tvSubmit)

        // Appended rather than assigned, so filters already set on the field stay active.
        b.etAnswer.filters = b.etAnswer.filters + inputFilter

        b.titleLayout.ivBack.setOnClickListener { onBackClick(it) }
        b.titleLayout.tvTitle.text = context.getString(R.string.tv_my_di_shadowing)

        // A positive id loads an existing material, whose result arrives through
        // handleMaterialLoaded; otherwise the page is in create mode, loads the question header
        // and prefills the editable field.
        if (materialId != null && materialId!! > 0) {
            viewModel?.loadMaterial(materialId!!)
        } else {
            viewModel?.loadQuestionDetail(questionNum!!)
            b.tvMaterialText.visibility = View.GONE
            b.etAnswer.visibility = View.VISIBLE
            b.etAnswer.setText(answerText ?: "")

            // Needed because setText above runs before the TextWatcher is attached, so the watcher
            // does not set the submit button for the prefilled text.
            if (!answerText.isNullOrEmpty() && answerText!!.length >= 100) {
                b.tvSubmit.isEnabled = true
                b.tvSubmit.setBackgroundResource(R.drawable.bg_green_circle_120)
            } else {
                b.tvSubmit.isEnabled = false
                b.tvSubmit.setBackgroundResource(R.drawable.btn_bg_gray_circle_100)
            }
        }

        b.tvSubmit.setOnClickListener { onSubmitClick(it) }
        b.tvRegenerate.setOnClickListener { onRegenerateClick(it) }
        b.tvDelete.setOnClickListener { onDeleteClick(it) }

        b.etAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Counts every character, spaces included: 99 characters leave submit disabled and 100
            // enable it. setText in handleMaterialLoaded also reaches this, since the watcher is
            // attached by then.
            override fun afterTextChanged(s: Editable?) {
                answerText = s.toString()
                when {
                    !answerText.isNullOrEmpty() && answerText!!.length >= 100 -> {
                        b.tvSubmit.isEnabled = true
                        b.tvSubmit.setBackgroundResource(R.drawable.bg_green_circle_120)
                    }

                    else -> {
                        b.tvSubmit.isEnabled = false
                        b.tvSubmit.setBackgroundResource(R.drawable.btn_bg_gray_circle_100)
                    }
                }
            }
        })
    }

    // endregion

    // region Event Handlers

    private fun onBackClick(v: View) {
        appManager?.finishActivity(this)
    }

    private fun onSubmitClick(v: View) {
        // Blank or whitespace-only text is rejected before any request.
        if (answerText.isNullOrEmpty() || answerText!!.trim().isEmpty()) {
            toastUtils?.shortToast(context.getString(R.string.tv_input_content_can_not_null))
            return
        }

        // In edit mode, unchanged text just closes the page and changed text updates only when a
        // material id is known; otherwise nothing is sent. Create mode posts the text under
        // questionNum.
        if (isEdit) {
            when {
                answerText == originalAnswer -> {
                    appManager?.finishActivity(this)
                    return
                }

                materialId != null && materialId!! > 0 -> {
                    viewModel?.updateMaterial(materialId!!, answerText!!)
                }
            }
        } else {
            viewModel?.createMaterial(questionNum!!, answerText!!)
        }
    }

    /**
     * The view model reports the start through getRegenerateStarted, and the next loaded status
     * replaces the regenerating layout.
     */
    private fun onRegenerateClick(v: View) {
        if (materialId != null && materialId!! > 0) {
            viewModel?.regenerateMaterial(materialId!!)
        }
    }

    private fun onDeleteClick(v: View) {
        if (materialId != null && materialId!! > 0) {
            showDeleteDialog(materialId!!)
        }
    }

    // endregion

    // region ViewModel Observation

    private fun observeViewModel() {
        val vm = viewModel ?: return

        // Only requested in create mode; in the other modes the header comes from the material's
        // own question.
        vm.getQuestionDetail()?.observe(this) { questionDetail ->
            questionDetail?.let {
                val b = binding ?: return@observe
                b.tvQuestionTitle.text = it.questionInfo.name
                ImageManager.loadImageDetail(context, it.questionInfo.image_url, b.ivQuestionImage, R.mipmap.default_banner)
            }
        }

        // Delete confirmation in onDialogConfirm ends here: a true value closes the page.
        vm.getDeleteSuccess()?.observe(this) { success ->
            if (success == true) {
                appManager?.finishActivity(this)
            }
        }

        vm.getMaterial()?.observe(this) { material ->
            material?.let { handleMaterialLoaded(it) }
        }

        // Hides the status text and the regenerate button while the regenerating layout is shown.
        vm.getRegenerateStarted()?.observe(this) { loading ->
            if (loading == true) {
                val b = binding ?: return@observe
                b.layoutStatus.visibility = View.VISIBLE
                b.layoutRegenerating.visibility = View.VISIBLE
                b.tvStatus.visibility = View.GONE
                b.tvRegenerate.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleMaterialLoaded(material: Material) {
        val b = binding ?: return
        if (material.question == null) {
            appManager.finishActivity(this)
            return
        }

        materialId = material.id
        questionNum = material.question!!.num

        b.tvMaterialText.text = material.text
        // Fires the TextWatcher, which updates answerText and the submit button from the loaded
        // text.
        b.etAnswer.setText(material.text)
        b.tvQuestionTitle.text = "#" + material.question!!.num + " " + material.question!!.title

        ImageManager.loadImageDetail(context, material.question!!.image_url, b.ivQuestionImage, R.mipmap.default_banner)

        // Any status other than these three leaves the status views as they were.
        when (material.gen_status) {
            "succeeded" -> {
                stopPolling()
                b.tvDelete.visibility = View.GONE
                b.layoutStatus.visibility = View.GONE

                when {
                    // View mode, or an edit that reaches "succeeded" after its first load, closes
                    // any open detail activity and this one, then opens the detail page for
                    // materialId.
                    isFirstLoad && isEdit -> {
                        isFirstLoad = false
                        canShowHint = true
                        b.tvMaterialText.visibility = View.GONE
                        b.etAnswer.visibility = View.VISIBLE
                        originalAnswer = material.text
                        answerText = material.text
                        b.layoutHint.visibility = View.VISIBLE
                    }

                    else -> {
                        // The class is looked up by name; if it cannot be found, getOrNull gives
                        // null and nothing is closed.
                        runCatching { Class.forName("com.rennevio.ui.follow.view.activity.FollowDIDetailActivity") }.getOrNull()?.let { appManager?.finishActivity(it) }
                        appManager?.finishActivity(this)
                        // The key "MATER_ID" matches EXTRA_MATER_ID.
                        bundle = Bundle().apply { putSerializable("MATER_ID", materialId) }
                        ActivityLauncher.startFollowDIDetailActivity(context, bundle)
                    }
                }
            }

            "generating" -> {
                b.tvDelete.visibility = View.GONE
                b.layoutStatus.visibility = View.VISIBLE
                canShowHint = false
                b.layoutHint.visibility = View.GONE
                b.etAnswer.visibility = View.GONE
                b.tvMaterialText.visibility = View.VISIBLE
                b.layoutRegenerating.visibility = View.GONE
                b.tvRegenerate.visibility = View.GONE
                b.tvStatus.visibility = View.VISIBLE
                b.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                b.tvStatus.text = context.getString(R.string.tv_follow_material_generating)
                b.gifGenerating.visibility = View.VISIBLE
                b.gifGenerating.setGifResource(R.drawable.home_work_voice)
                // startPolling first cancels any pending callback, so repeated "generating"
                // results while polling keep only one scheduled reload.
                startPolling()
            }

            "failed" -> {
                // Polling stops and the user can delete the material or regenerate it.
                stopPolling()
                b.tvDelete.visibility = View.VISIBLE
                b.layoutStatus.visibility = View.VISIBLE
                canShowHint = false
                b.layoutHint.visibility = View.GONE
                b.etAnswer.visibility = View.GONE
                b.tvMaterialText.visibility = View.VISIBLE
                b.layoutRegenerating.visibility = View.GONE
                b.tvRegenerate.visibility = View.VISIBLE
                b.tvStatus.visibility = View.VISIBLE
                b.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_acc_title_inform_red, 0, 0, 0)
                b.tvStatus.text = context.getString(R.string.tv_follow_material_failed)
                b.gifGenerating.visibility = View.GONE
            }
        }
    }

    // endregion

    // region Dialog

    private fun showDeleteDialog(id: Int) {
        // The main button only dismisses; the secondary button dismisses and deletes the material
        // with the given id.
        dialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_NOT_CONTAIN_TITLE)
            .setMessage(context.getString(R.string.tv_sure_to_delete_material))
            .setMainBtnText(context.getString(R.string.tv_close_to_cancel))
            .setSecondaryBtnText(context.getString(R.string.tv_sure_to_delete))
            .setMainColor(context.getColor(R.color.color_green))
            .setSecondColor(context.getColor(R.color.color_red_1))
            .setMainClickListener { onDialogCancel(it) }
            .setSecondaryClickListener { onDialogConfirm(id, it) }
            .create()
        dialog?.show()
    }

    private fun onDialogCancel(v: View) {
        if (dialog!!.isShowing) {
            dialog?.dismiss()
        }
    }

    /**
     * The deletion result comes back through getDeleteSuccess, which closes the page.
     */
    private fun onDialogConfirm(id: Int, v: View) {
        if (dialog!!.isShowing) {
            dialog?.dismiss()
        }
        viewModel?.deleteMaterial(id)
    }

    // endregion

    // region Polling

    private val pollRunnable = object : Runnable {
        // Reloads the material and reschedules itself every 5000 ms; each "generating" result
        // reposts it through startPolling, and any other status stops it.
        override fun run() {
            when {
                materialId != null && materialId!! > 0 -> viewModel?.loadMaterial(materialId!!)
            }
            handler.postDelayed(this, POLL_INTERVAL_MS)
        }
    }

    private fun startPolling() {
        stopPolling()
        handler.postDelayed(pollRunnable, POLL_INTERVAL_MS)
    }

    private fun stopPolling() {
        handler.removeCallbacks(pollRunnable)
    }

    // endregion

    // region Input Filter

    private fun filterInput(source: CharSequence, start: Int, end: Int): CharSequence? {
        val filtered = StringBuilder()
        var hasFiltered = false
        for (i in start until end) {
            val c = source[i]
            if (isAllowedChar(c)) {
                filtered.append(c)
            } else {
                hasFiltered = true
            }
        }
        return when {
            hasFiltered -> filtered.toString()
            else -> null
        }
    }

    /**
     * Letters and digits are ASCII only; other scripts are rejected unless they fall in one of the
     * listed ranges.
     */
    private fun isAllowedChar(c: Char): Boolean {
        return (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9'
                // Whitespace and middle dot
                || c == ' ' || c == '\n' || c == '\t'
                || c == '\u00b7'
                // Basic punctuation marks
                || (c in '!'..'/') || (c in ':'..'@') || (c in '['..'`') || (c in '{'..'~')
                // Common Unicode punctuation and symbols
                || (c in '\u2010'..'\u2027')
                || (c in '\u2030'..'\u205e')
                || (c in '\u3000'..'\u303f')
                || (c in '\ufe10'..'\ufe1f')
                || (c in '\ufe30'..'\ufe4f')
                || (c in '\uff01'..'\uff0f')
                || (c in '\uff1a'..'\uff20')
                || (c in '\uff3b'..'\uff40')
                || (c in '\uff5b'..'\uff65')
                || (c in '\uffe0'..'\uffe6'))
    }

    // endregion

    // region Keyboard Handling

    private fun setupKeyboardListeners() {
        // The global layout listener keeps keyboardHeight current; the KeyboardUtils callback
        // adjusts the field's margin and scroll when the keyboard opens or closes.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        KeyboardUtils.registerSoftInputChangedListener(this) { softInputHeight ->
            onSoftInputChanged(softInputHeight)
        }
    }

    /**
     * Space between the last touch point, moved 30 px down, and the screen bottom; set in
     * dispatchTouchEvent and used by scrollToInput.
     */
    private var bottomSpace: Float = 0f

    private fun onSoftInputChanged(softInputHeight: Int) {
        // The cast requires etAnswer to sit in a ConstraintLayout; the changed params take effect
        // only when reassigned at the end.
        val params = binding?.etAnswer?.layoutParams as ConstraintLayout.LayoutParams
        when {
            softInputHeight > 0 -> {
                binding?.layoutHint?.visibility = View.GONE
                // While the keyboard is open, the hint is hidden and the field gets a 360 dp
                // bottom margin; closing the keyboard sets it back to 128 dp.
                params.bottomMargin = DensityUtils.dp2px(context, 360f)
                scrollToInput()
            }

            else -> {
                if (canShowHint) {
                    binding?.layoutHint?.visibility = View.VISIBLE
                }
                params.bottomMargin = DensityUtils.dp2px(context, 128f)
            }
        }
        binding?.etAnswer?.layoutParams = params
    }

    private fun updateKeyboardHeight() {
        val visibleFrame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
        val screenHeight = ScreenUtil.getScreenHeight(context)
        val visibleHeight = visibleFrame.height()
        // Example: a 2400 px screen with a 1500 px visible frame gives keyboardHeight 900.
        keyboardHeight = screenHeight - visibleHeight
    }

    /**
     * Scrolls by keyboard height minus the space below the touch. With keyboardHeight 900 and a
     * touch at y 1800 on a 2400 px screen, bottomSpace is 570 and the view scrolls 330 px down. A
     * negative result scrolls up.
     */
    private fun scrollToInput() {
        val targetHeight = when {
            keyboardHeight != 0 -> keyboardHeight
            else -> 800
        }
        val moveDistance = targetHeight - bottomSpace
        // The scroll runs 50 ms later on a new Handler rather than at once.
        Handler().postDelayed({ smoothScrollBy(moveDistance) }, 50)
    }

    private fun smoothScrollBy(distance: Float) {
        val b = binding ?: return
        val scrollView: ScrollView? = b.scrollView
        scrollView?.smoothScrollBy(0, distance.toInt())
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            // Updated on every touch event, moves included, so it reflects the last point before
            // the keyboard opened; ev.y is measured in window coordinates.
            bottomSpace = (ScreenUtil.getScreenHeight(context) - (ev.y + 30))
        }
        return super.dispatchTouchEvent(ev)
    }

    // endregion

    companion object {
        /**
         * Intent extra keys read in initIntentParams; EXTRA_MATER_ID is also the key used when
         * opening the detail page.
         */
        const val EXTRA_MATER_ID = "MATER_ID"
        const val EXTRA_DI_NUM = "DI_NUM"
        const val EXTRA_INPUT_ANSWER = "INPUT_ANSWER"
        const val EXTRA_IS_EDIT = "IS_EDIT"
        private const val POLL_INTERVAL_MS = 5000L
    }
}
