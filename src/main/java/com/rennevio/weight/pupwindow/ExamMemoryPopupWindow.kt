/*
 * Shows a full-screen popup with a picture chosen by locale and two buttons. Each button logs an
 * analytics event code chosen by locale and closes the popup, and the right button then opens
 * question feedback. The constructor inflates the layout first, then wires the views, wraps them
 * in a PopupWindow and sets up outside-touch handling, so showPopup only has to display it.
 */
package com.rennevio.weight.pupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import analytics.EventTracker
import com.rennevio.R
import com.rennevio.ui.AppNavigator
import com.rennevio.utils.language.AppLanguageUtils

class ExamMemoryPopupWindow(val context: Context) {
    private val btnLeft by lazy {
        view?.findViewById<Button>(R.id.btn_left)
    }

    private val btnRight by lazy {
        view?.findViewById<Button>(R.id.btn_right)
    }
    private val ivPicture by lazy {
        view?.findViewById<ImageView>(R.id.iv_picture)
    }
    private var view: View? = null
    private var popupWindow: PopupWindow? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // This must come before initView, because the lazy lookups read view on first access and
        // would keep a null result for good.
        view = inflater.inflate(R.layout.exam_memory_pup, null)
        initView()
        popupWindow = PopupWindow(
            view,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        initDismiss()
    }

    /**
     * 点击空白处不消失的解决方案
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        popupWindow?.apply {
            isClippingEnabled = false
            isFocusable = true
            setBackgroundDrawable(BitmapDrawable())
            isOutsideTouchable = true
            setTouchInterceptor(View.OnTouchListener { v: View?, event: MotionEvent? ->
                if ((event != null) && event.action == MotionEvent.ACTION_OUTSIDE) {
                    // Since isFocusable is set true above, this only consumes the outside touch if
                    // focus is later turned off; otherwise false lets PopupWindow handle it.
                    if (!isFocusable) return@OnTouchListener true
                }
                false
            })
        }
    }

    private fun initView() {
        // The picture checks for "en" while the event codes check for "zh", so a locale such as
        // "fr" gets the zh picture but the codes 1002084 or 1002086.
        ivPicture?.setImageResource(if (AppLanguageUtils.getLocale(context) == "en") R.mipmap.exam_popup_en else R.mipmap.exam_popup_zh)
        btnLeft?.setOnClickListener {
            val code: String =
                if (AppLanguageUtils.getLocale(context) == "zh") "1002083" else "1002084"
            EventTracker.logEvent(context, code);
            // popupWindow is read only at click time, so it is already built even though initView
            // runs before it is assigned.
            popupWindow?.dismiss()
        }
        btnRight?.setOnClickListener {
            val code: String =
                if (AppLanguageUtils.getLocale(context) == "zh") "1002085" else "1002086"
            EventTracker.logEvent(context, code);
            popupWindow?.dismiss()
            AppNavigator.openQuestionFeedback(context)
        }
    }

    fun showPopup(view: View) {
        // The given view only supplies the window to attach to; the popup is centred with zero
        // offset.
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }
}
