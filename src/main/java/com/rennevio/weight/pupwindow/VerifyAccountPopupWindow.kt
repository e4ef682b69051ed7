/*
 * Shows a full-screen confirmation popup whose title depends on the type string and whose button
 * reports to the caller's BtnClickListener. Construction inflates the layout, sets the title,
 * wires the clicks and sets up dismissal, so the window is ready before showPop centers it on the
 * anchor's screen. Tapping the backdrop closes it; tapping the content does not.
 */
package com.rennevio.weight.pupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.rennevio.R

class VerifyAccountPopupWindow(val context: Context, val type: String, val listener: BtnClickListener) {
    /**
     * These lazy lookups search view on first access. They must not be read before init assigns
     * view, or they would cache null permanently.
     */
    private val tvTitle: TextView? by lazy { view?.findViewById(R.id.tv_verify_title) }
    private val rlBtn: RelativeLayout? by lazy { view?.findViewById(R.id.rl_btn) }
    private val llInfo: LinearLayout? by lazy { view?.findViewById(R.id.ll_info) }

    private var popupWindow:PopupWindow?
    private var view:View?

    init {
        val instance =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = instance.inflate(R.layout.verify_account_pop, null)
        popupWindow = PopupWindow(view, -1, -1)

        // Any type other than these two leaves the title as the layout defines it.
        if (type == "TYPE_ANSWER") {
            tvTitle?.text = context.getString(R.string.tv_verify_account_to_score)
        } else if (type == "TYPE_TEAM") {
            tvTitle?.text = context.getString(R.string.tv_verify_account_to_use)
        }

        rlBtn?.setOnClickListener {
            // confirm runs before dismiss, so the listener is called while the window is still
            // showing.
            listener.confirm()

            popupWindow?.dismiss()
        }

        // Consume clicks on the content so they don't dismiss the window
        llInfo?.setOnClickListener {

        }

        // The root fills the whole window, so a tap on the backdrop around the content closes it.
        view?.setOnClickListener {
            popupWindow?.dismiss()
        }

        initDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        popupWindow?.setClippingEnabled(false)
        // Focusable plus outside-touchable with a background lets an outside touch or the back key
        // dismiss the window. The interceptor below only consumes outside touches if focusable is
        // later turned off.
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        // Swallow outside touches while the window is not focusable
        popupWindow?.setTouchInterceptor { v, event ->
            if (event?.action == MotionEvent.ACTION_OUTSIDE) {
                val isFocusable = popupWindow?.isFocusable
                if (!isFocusable!!) {
                    return@setTouchInterceptor true
                }
            }
            false
        }
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun isShowing(): Boolean {
        return popupWindow?.isShowing == true
    }

    fun showPop(view:View) {
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    // 定义一个回调接口
    interface BtnClickListener {
        fun confirm()
    }
}
