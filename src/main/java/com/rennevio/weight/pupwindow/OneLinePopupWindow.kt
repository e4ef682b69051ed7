/*
 * Builds a full-screen message popup with a title, a message, a main button and a cancel button.
 * Every constructor stores its arguments and then calls initPopupWindow, which inflates the
 * layout, fills the views in initView, and only then creates the PopupWindow and its dismissal
 * setup. Null or empty texts leave the layout's own text in place. With a listener the main button
 * calls it; without one the main button and tvDb are hidden, and the main button's click handler
 * falls back to opening a guide page in a web view.
 */
package com.rennevio.weight.pupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.rennevio.R
import com.rennevio.ui.AppNavigator
import com.rennevio.utils.language.AppLanguageUtils

class OneLinePopupWindow  {
    /**
     * Assigned in initPopupWindow before any of the lazy views below are read; reading one earlier
     * throws.
     */
    private lateinit var view: View

    private val btnDetail: TextView by lazy { view.findViewById(R.id.btn_detail) }
    private val btnCancel: TextView by lazy { view.findViewById(R.id.btn_cancel) }
    private val tvTitle: TextView by lazy { view.findViewById(R.id.tv_title) }
    private val tvMessage: TextView by lazy { view.findViewById(R.id.tv_message) }
    private val tvDb: TextView by lazy { view.findViewById(R.id.tv_db) }
    private var popupWindow: PopupWindow? = null
    val context: Context
    private val title: String?
    private val msg: String?
    private val mainButtonText: String?
    val listener: OnButtonClickListener?
    val msgGravity: Int?
    constructor(context: Context, title: String?, msg: String?, mainButtonText: String?, listener: OnButtonClickListener?){
        this.context = context
        this.title = title
        this.msg = msg
        this.mainButtonText = mainButtonText
        this.listener = listener
        // Null keeps the gravity defined in the layout for the message view.
        this.msgGravity = null;
        initPopupWindow()
    }

    constructor(context: Context, title: String?, msg: String?, mainButtonText: String?, listener: OnButtonClickListener?, msgGravity: Int?){
        this.context = context
        this.title = title
        this.msg = msg
        this.mainButtonText = mainButtonText
        this.listener = listener
        this.msgGravity = msgGravity
        initPopupWindow()
    }

    /**
     * Passes null for every text and the listener, so the layout's texts stay and the main button
     * and tvDb are hidden.
     */
    constructor(context: Context) : this(context, null, null, null, null) {

    }

    private fun initPopupWindow() {
        view =
            (context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.one_line_pop, null
            )
        initView()
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        initDismiss()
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
     * Returns false for every event: action 4 yields !isFocusable, which is false after
     * initDismiss, so touches are never consumed here.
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
        if (!title.isNullOrEmpty()) {
            tvTitle.text = title
        }
        if (!msg.isNullOrEmpty()) {
            tvMessage.text = msg
        }
        // Applied only when given, e.g. Gravity.START aligns the message text to the start.
        msgGravity?.let { tvMessage.gravity = it }
        if (!mainButtonText.isNullOrEmpty()) {
            btnDetail.text = mainButtonText
        }
        // With no listener there is nothing for the main button to report, so it and tvDb are
        // removed from the layout.
        if (listener == null) {
            btnDetail.visibility = View.GONE
            tvDb.visibility = View.GONE
        }

        btnDetail.setOnClickListener {
            if (listener != null) {
                listener.mainBtnClick()
            }
            else {
                // A locale equal to "en" picks the English guide page; any other value, including
                // null or empty, picks the other page.
                var url = if (AppLanguageUtils.getLocale(context)?.isNotEmpty() == true && AppLanguageUtils.getLocale(context) == "en") {
                    "https://www.learning-site.example/blog/mobile/ra_oneline_guide_en"
                } else {
                    "https://www.learning-site.example/blog/mobile/ra_oneline_guide_cn"
                }
                val bundle = Bundle().apply {
                    // The web view reads the URL from the bundle under the "web_url" key.
                    putSerializable("web_url", url)
                }
                AppNavigator.openWebView(context, bundle)
            }
            // Runs after either branch, so a main-button tap always closes the popup.
            popupWindow?.dismiss()
        }
        btnCancel.setOnClickListener {
            popupWindow?.dismiss()
        }
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }
    fun showPopup(view: View) {
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    interface OnButtonClickListener {
        fun mainBtnClick()
    }

}
