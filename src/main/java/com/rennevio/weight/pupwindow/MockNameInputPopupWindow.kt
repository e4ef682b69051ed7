/*
 * Full-screen popup that collects a name, prefilled with lastName, and hands the confirmed text to
 * the listener. Construction inflates the binding, wraps its root in a match-parent PopupWindow,
 * sets up dismissal, then fills the views, requests focus and shows the keyboard; callers then
 * call showPopup to display it. inputName is the shared state: it starts as lastName, the text
 * watcher rewrites it on every change, including those made by the clear icon and the recent-name
 * tags, and the submit button reads it. isEdit picks between an edit layout with title and
 * background and a plain entry layout with a hint.
 */
package com.rennevio.weight.pupwindow

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import com.rennevio.R
import com.rennevio.databinding.MockNameInputPopupWindowBinding
import com.rennevio.ui.mock.entity.MockNameTag
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.PopupKeyboardUtils
import com.rennevio.utils.ScreenUtil
import com.branelix.util.ToastUtils

/**
 *description：名字输入框
 */
class MockNameInputPopupWindow(
    val context: Context,
    val lastName: String?,
    val isEdit: Boolean = true,
    val recentNames: MutableList<String>? = null,
    val listener: OnNameInputClickListener?
) {

    private var pupWindow: PopupWindow? = null
    private var view: View? = null

    private var binding: MockNameInputPopupWindowBinding? = null
    /**
     * Mirrors the input text; the submit checks read this field, not the EditText.
     */
    private var inputName: String? = null

    init {
        val mLayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = MockNameInputPopupWindowBinding.inflate(mLayoutInflater)
        view = binding?.root
        // Both dimensions are match parent, so the popup covers the whole window and the layout
        // places the visible card.
        pupWindow = PopupWindow(
            view, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        initDismiss()
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        //设置点击PopupWindow外部可以消失
        pupWindow?.isClippingEnabled = false
        pupWindow?.isFocusable = true
        // A non-null background together with isOutsideTouchable lets a touch outside the content
        // dismiss the window.
        pupWindow?.setBackgroundDrawable(BitmapDrawable())
        pupWindow?.isOutsideTouchable = true
        pupWindow?.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Outside touches are consumed only while the window is not focusable; focusable
                // is set true just above, so here false is returned and the default outside-touch
                // dismissal runs.
                if (event != null && event.action == MotionEvent.ACTION_OUTSIDE) {
                    // 不可获取焦点时拦截外部点击
                    val isFocusable = pupWindow?.isFocusable!!
                    if (!isFocusable) {
                        return true
                    }
                }
                return false
            }
        })
        // Runs for every way the window closes (outside touch, back key, the buttons), so the
        // keyboard is hidden in each case.
        pupWindow?.setOnDismissListener {
            // 隐藏软键盘
            PopupKeyboardUtils.hideSoftKeyboard(pupWindow!!, binding?.nameInput)
        }
    }

    private fun initView() {
        // Edit mode: a non-empty lastName such as "Ann" shows the clear icon with the edit and
        // update labels; null or "" hides it and shows the enter and submit labels.
        if (isEdit) {
            binding?.nameInput?.setText(lastName)
            inputName = lastName
            if (!lastName.isNullOrEmpty()) {
                binding?.iconView?.visibility = View.VISIBLE
                binding?.actionView?.text = context.getString(R.string.tv_edit_name)
                binding?.subtitleView?.text = context.getString(R.string.tv_update)
            } else {
                binding?.iconView?.visibility = View.GONE
                binding?.actionView?.text = context.getString(R.string.tv_enter_candidate_name)
                binding?.subtitleView?.text = context.getString(R.string.tv_submit)
            }
            binding?.hintView?.visibility = View.GONE
            binding?.titleView?.visibility = View.VISIBLE
            binding?.backgroundView?.visibility = View.VISIBLE
        } else {
            // Entry mode leaves the clear icon at its layout default until the first text change.
            binding?.nameInput?.setText(lastName)
            inputName = lastName
            binding?.actionView?.text = context.getString(R.string.tv_enter_candidate_name)
            binding?.hintView?.visibility = View.VISIBLE
            binding?.titleView?.visibility = View.GONE
            binding?.backgroundView?.visibility = View.GONE
            binding?.subtitleView?.text = context.getString(R.string.tv_confirm)
        }
        binding?.nameInput?.requestFocus()
        PopupKeyboardUtils.showSoftKeyboard(binding!!.nameInput)
        loadRecentName(recentNames)
        binding?.nameInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Also fires for setText calls made in code, so the clear icon and tag taps update
            // inputName and the icon through here.
            override fun afterTextChanged(editable: Editable?) {
                inputName = editable.toString()
                if (!inputName.isNullOrEmpty()) {
                    binding?.iconView?.visibility = View.VISIBLE
                } else {
                    binding?.iconView?.visibility = View.GONE
                }
            }
        })
        binding?.iconView?.setOnClickListener {
            // Setting "" goes through the watcher, which empties inputName and hides this icon.
            binding?.nameInput?.setText("")
        }
        // Closes without a name, telling the listener first; confirmName is not called.
        binding?.titleView?.setOnClickListener {
            binding?.nameInput?.clearFocus()
            listener?.dismiss()
            dismiss()
        }
        binding?.subtitleView?.setOnClickListener {
            // Two checks: "" gives the enter-name toast; "  " passes it but trims to "" and gives
            // the blank toast. Text that passes is sent untrimmed, so " Ann " arrives as " Ann ".
            if (TextUtils.isEmpty(inputName)) {
                ToastUtils.getInstance(context).shortToast(context.getString(R.string.tv_please_enter_your_name))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(inputName?.trim())) {
                ToastUtils.getInstance(context).shortToast(context.getString(R.string.tv_can_not_input_blank))
                return@setOnClickListener
            }
            binding?.nameInput?.clearFocus()
            listener?.confirmName(inputName!!)
            dismiss()
        }
    }

    /**
     * Builds one MockNameTag and one inflated item_name view per name, in list order, so tag index
     * i matches tagContainer child i; a tap selects a single tag and copies its name into the
     * input.
     */
    private fun loadRecentName(names: MutableList<String>?) {
        if (names != null && names.isNotEmpty()) {
            binding?.countView?.visibility = View.VISIBLE
            binding?.contentScroll?.visibility = View.VISIBLE
            val mTagList: MutableList<MockNameTag> = arrayListOf()
            for (item in names) {
                mTagList.add(MockNameTag(item))
            }
            for (i in mTagList.indices) {
                val inflate = LayoutInflater.from(context).inflate(R.layout.item_name, null, false)
                val wordTV = inflate.findViewById<TextView>(R.id.tv_word)
                wordTV.text = mTagList[i].name
                if (mTagList[i].select) {
                    wordTV.background = context.resources.getDrawable(R.drawable.tv_bg_green_null_4)
                    wordTV.setTextColor(context.resources.getColor(R.color.color_green_nodark))
                } else {
                    wordTV.background = context.resources.getDrawable(R.drawable.tv_bg_gray_null_4)
                    wordTV.setTextColor(context.resources.getColor(R.color.color_gray_11))
                }
                // A tap on the already selected tag does nothing; otherwise every child is reset
                // to gray, which requires each tagContainer child to be a LinearLayout whose first
                // child is the TextView.
                wordTV.setOnClickListener {
                    if (mTagList[i].select) {
                        return@setOnClickListener
                    }
                    for (j in mTagList.indices) {
                        mTagList[j].select = false
                        ((binding?.tagContainer?.getChildAt(j) as LinearLayout).getChildAt(0) as TextView).background =
                            context.resources.getDrawable(R.drawable.tv_bg_gray_null_4)
                        ((binding?.tagContainer?.getChildAt(j) as LinearLayout).getChildAt(0) as TextView).setTextColor(
                            context.resources.getColor(R.color.color_gray_11)
                        )
                    }
                    mTagList[i].select = true
                    binding?.nameInput?.setText(mTagList[i].name)
                    // Puts the cursor after the copied name.
                    binding?.nameInput?.setSelection(mTagList[i].name.length)
                    binding?.iconView?.visibility = View.VISIBLE
                    wordTV.background = context.resources.getDrawable(R.drawable.tv_bg_green_null_4)
                    wordTV.setTextColor(context.resources.getColor(R.color.color_green_nodark))

                }
                binding?.tagContainer?.addView(inflate)
            }
            // Posted so the container has been laid out and its height is measured.
            binding?.tagContainer?.post {
                val tagHeight = binding?.tagContainer?.height
                tagHeight?.let {
                    // Limit is a third of screen height minus status bar and 44dp; for example
                    // 2400 px screen, 80 px status bar and 132 px for 44dp give (2400 - 80 - 132)
                    // / 3 = 729, so 900 px of tags get a 729 px scroll area.
                    val screenHeight =
                        (ScreenUtil.getScreenHeight(context) - ScreenUtil.getStatusBarHeight(context) - DensityUtils.dp2px(
                            context,
                            44f
                        )) / 3
                    if (tagHeight > screenHeight) { // 超出可用屏幕高度的三分之一时限制高度
                        val  params = binding?.contentScroll?.layoutParams as ConstraintLayout.LayoutParams
                        params.height = screenHeight
                        binding?.contentScroll?.layoutParams = params
                    }
                }
            }
        } else {
            // Null or empty list hides the count and tags and gives the divider a 24dp top margin
            // instead.
            binding?.countView?.visibility = View.GONE
            binding?.contentScroll?.visibility = View.GONE
            val  params = binding?.dividerView?.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = DensityUtils.dp2px(context, 24f)
            binding?.dividerView?.layoutParams = params

        }

    }

    fun dismiss() {
        pupWindow?.dismiss()
    }

    /**
     * False when the window is absent or not shown.
     */
    val isShowing: Boolean
        get() = pupWindow?.isShowing ?: false

    /**
     * Centers the popup in the window that holds the given view, with no offset.
     */
    fun showPopup(view: View) {
        pupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }


    /**
     * confirmName receives text that passed the empty and blank checks; dismiss is called only
     * from the title tap, not on confirm or outside touch.
     */
    interface OnNameInputClickListener {

        fun confirmName(name: String)

        fun dismiss()

    }

}
