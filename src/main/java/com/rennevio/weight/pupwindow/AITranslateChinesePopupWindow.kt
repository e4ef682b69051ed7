/*
 * Shows a full-screen, centred popup with two buttons: the detail button calls the listener and
 * then closes the popup, and the cancel button only closes it. The constructor inflates the
 * layout, wires the buttons, builds the PopupWindow and sets its touch behaviour, after which
 * callers use showPopup and dismiss.
 */
package com.rennevio.weight.pupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.rennevio.R

class AITranslateChinesePopupWindow(
    val context: Context,
    val listener: OnChineseClickListener
) {
    private var popupWindow: PopupWindow?
    private lateinit var view: View
    private val btnDetail by lazy { view.findViewById<TextView>(R.id.btn_detail) }
    private val btnCancel by lazy { view.findViewById<TextView>(R.id.btn_cancel) }


    interface OnChineseClickListener {
        fun clickChinese()
    }

    /**
     * Order matters here: the lazy button lookups read view, so the layout is inflated first.
     * initDismiss runs after the PopupWindow exists, because its safe calls do nothing while the
     * window is null.
     */
    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = inflater.inflate(R.layout.ai_translate_chinese_pop, null)
        initView()
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initDismiss()
    }

    private fun initView() {
        btnDetail.setOnClickListener {
            listener.clickChinese()
            popupWindow?.dismiss()
        }

        btnCancel.setOnClickListener {
            popupWindow?.dismiss()
        }
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        popupWindow?.isClippingEnabled = false
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        // Because the popup is focusable, an outside touch returns false and is left to the
        // PopupWindow, which closes it since outside touches are enabled. Every other event also
        // returns false.
        popupWindow?.setTouchInterceptor { _, event ->
            if (event?.action == MotionEvent.ACTION_OUTSIDE) {
                if (popupWindow?.isFocusable!!) {
                    return@setTouchInterceptor false
                }
                return@setTouchInterceptor true
            }
            return@setTouchInterceptor false
        }
    }

    fun showPopup(view: View) {
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }
}
