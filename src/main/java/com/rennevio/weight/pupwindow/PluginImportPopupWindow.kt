/*
 * Shows a full-screen two-choice popup built with view binding. A tap on secondText reports
 * mainBtnClick and a tap on firstText reports cancelBtnClick, and each then closes the window. A
 * tap on the root background only closes it. Init inflates the binding, wires these clicks, then
 * creates the PopupWindow around the binding root and applies the dismissal setup. With a null
 * listener the taps only dismiss.
 */
package com.rennevio.weight.pupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.rennevio.databinding.PluginImportPupBinding

class PluginImportPopupWindow(val context: Context, val listener: OnButtonClickListener?) {
    private var binding: PluginImportPupBinding? = null
    private var popupWindow: PopupWindow? = null

    init {
        binding = PluginImportPupBinding.inflate((context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater))
        initView()

        // binding was assigned two steps above, so the !! cannot fail here.
        popupWindow = PopupWindow(binding!!.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        initDismiss();
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        popupWindow?.isClippingEnabled = false
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setTouchInterceptor(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return interceptTouch(event)
            }

        })
    }

    /**
     * Returns false for every event, because action 4 yields !isFocusable and the window is
     * focusable, so the interceptor lets each touch through.
     */
    private fun interceptTouch(event: MotionEvent?): Boolean {
        val mActionOutside = 4
        if (event != null) {
            return if (event.action == mActionOutside) {
                return !popupWindow!!.isFocusable
            } else false
        }
        return false
    }

    private fun initView() {
        // The listener is told first and the window closed after, so the callback runs while the
        // popup is still showing.
        binding?.secondText?.setOnClickListener {
            listener?.mainBtnClick()
            popupWindow?.dismiss()
        }
        binding?.firstText?.setOnClickListener {
            listener?.cancelBtnClick()
            popupWindow?.dismiss()
        }
        binding?.root?.setOnClickListener {
            popupWindow?.dismiss()
        }
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun isShowing(): Boolean {
        // Reports false when no window exists rather than throwing.
        return popupWindow?.isShowing ?: false
    }

    fun showPopup(view: View) {
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    interface OnButtonClickListener {
        fun mainBtnClick()
        fun cancelBtnClick()
    }

}
