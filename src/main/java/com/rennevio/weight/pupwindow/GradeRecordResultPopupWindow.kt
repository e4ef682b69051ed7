/*
 * Shows a centered, full-screen popup that reports a grade-record result, styled by resultType.
 * TYPE_VIP_GIFT shows the gift message, the gift view and vipTimeRange. TYPE_DUPLICATE_RECORD
 * shows the duplicate message and hides the gift view. Any other value leaves the layout as
 * inflated. Confirm runs the listener and then dismisses the window. The PopupWindow is built
 * before initDismiss and initView run.
 */
package com.rennevio.weight.pupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.rennevio.R
import com.rennevio.databinding.GradeRecordResultBinding

class GradeRecordResultPopupWindow(
    val context: Context,
    private val resultType: Int,
    private val vipTimeRange: String? = null,
    private val listener: () -> Unit
) {

    private var binding: GradeRecordResultBinding? = null
    private var popupWindow: PopupWindow? = null

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = GradeRecordResultBinding.inflate(layoutInflater)
        popupWindow = PopupWindow(
            binding?.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        initDismiss()
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        popupWindow?.isClippingEnabled = false
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setTouchInterceptor { _, event ->
            val keyCodeBack: Boolean = if (null != event) event.action == KeyEvent.KEYCODE_BACK else false
            // A touch is consumed only when its action equals KEYCODE_BACK while the window is
            // unfocusable. Focusable was just set true, so every touch passes through.
            keyCodeBack && !popupWindow?.isFocusable!!
        }
    }

    private fun initView() {
        when (resultType) {
            TYPE_VIP_GIFT -> showVipGiftStyle()
            TYPE_DUPLICATE_RECORD -> showDuplicateRecordStyle()
        }

        binding?.confirmButton?.setOnClickListener {
            // The listener runs before dismissal, so the popup is still showing while it executes.
            listener()
            popupWindow?.dismiss()
        }
    }

    private fun showVipGiftStyle() {
        binding?.messageText?.text = context.getString(R.string.tv_grade_record_vip_gift_msg)
        binding?.vipGiftView?.visibility = View.VISIBLE
        // A null vipTimeRange leaves the time text empty.
        binding?.vipTimeText?.text = vipTimeRange ?: ""
    }

    private fun showDuplicateRecordStyle() {
        binding?.messageText?.text = context.getString(R.string.tv_grade_record_duplicate_msg)
        binding?.vipGiftView?.visibility = View.GONE
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun isShowing(): Boolean {
        // Comparing with true makes a null window read as not showing.
        return popupWindow?.isShowing == true
    }

    fun showPopup(view: View) {
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    interface OnButtonClickListener {
        fun onConfirmClick()
    }

    companion object {
        const val TYPE_VIP_GIFT = 1
        const val TYPE_DUPLICATE_RECORD = 2
    }
}
