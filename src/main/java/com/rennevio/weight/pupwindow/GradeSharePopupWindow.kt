/*
 * Shows a full-screen popup that displays a share URL with Copy and Cancel buttons. Views are
 * looked up lazily from the layout inflated in init, so initView has to run after view is
 * assigned. Copy logs an analytics event chosen by app language and shareType, copies a formatted
 * text containing the URL through TextViewUtils, shows a toast on success and closes the window.
 * Cancel only closes it.
 */
package com.rennevio.weight.pupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import com.rennevio.R
import com.rennevio.utils.TextViewUtils
import com.rennevio.utils.language.AppLanguageUtils
import com.branelix.util.ToastUtils
import com.branelix.util.sp.SPUtils
import analytics.EventTracker

class GradeSharePopupWindow(val context: Context, val shareType : Int, val url: String) {

    private var popupWindow : PopupWindow? = null
    /**
     * This is assigned once in init, and the lazy view lookups below read it on first access, so
     * they would throw if used before that.
     */
    private lateinit var view:View
    private val tvUrl by lazy { view.findViewById<TextView>(R.id.tv_url) }
    private val btnCopy by lazy { view.findViewById<Button>(R.id.btn_copy) }
    private val btnCancel by lazy { view.findViewById<Button>(R.id.btn_cancel) }
    private val user by lazy { SPUtils.getUserInfo(context) }

    init {
        view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.grade_share_popupwindow,null)
        initView()
        popupWindow =  PopupWindow(view, MATCH_PARENT, MATCH_PARENT)
        initDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss(){
        // Disabling clipping lets the full-screen window extend past the screen bounds.
        popupWindow?.isClippingEnabled = false
        popupWindow?.isFocusable = true
        // A background drawable together with isOutsideTouchable lets touches outside the content
        // dismiss the window.
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Consume outside touches only while the window is not focusable
                if (event != null && event.action == MotionEvent.ACTION_OUTSIDE && !this@GradeSharePopupWindow.popupWindow!!.isFocusable) {
                    return true
                }
                return false
            }
        })
    }

    fun initView(){
        tvUrl.text = url
        // An empty listener makes the root clickable, so taps on it are consumed and do nothing.
        view.setOnClickListener {  }
        btnCopy.setOnClickListener {
            // The event id depends on locale and shareType: for example, locale "zh" with
            // shareType 2 tracks "1002243", and a shareType other than 1 or 2 tracks nothing.
            if ("zh" == AppLanguageUtils.getLocale(context)) {
                if (shareType == 1) {
                    EventTracker.track(context ,  "1002251")
                }else if (shareType == 2) {
                    EventTracker.track(context ,  "1002243")
                }
            }else{
                if (shareType == 1) {
                    EventTracker.track(context ,  "1002252")
                }else if (shareType == 2) {
                    EventTracker.track(context ,  "1002244")
                }
            }
            val string = context.getString(R.string.tv_grade_copy_content)
            // The resource string is a format pattern, and url fills its placeholder.
            val format = String.format(string, url)
            if(TextViewUtils.copy(context, format)){
                ToastUtils.getInstance(context).shortToast(context.getString(R.string.tv_copied_new))
            }
            // The window is dismissed whether or not the copy succeeded.
            popupWindow?.dismiss()
        }

        btnCancel.setOnClickListener {
            popupWindow?.dismiss()
        }
    }

    fun showPopup(view: View){
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }
}
