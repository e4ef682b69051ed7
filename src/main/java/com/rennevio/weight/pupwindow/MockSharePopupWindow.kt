/*
 * Shows a full-screen popup centred on the screen that displays a share url. Its copy button
 * records an analytics event, passes a formatted message to TextViewUtils.copy and dismisses,
 * while its cancel button only dismisses. Construction inflates the layout, fills and wires the
 * views, then builds and configures the PopupWindow. showPopup places it over an anchor view. The
 * user info is read lazily from SPUtils, on the first copy click.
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
import android.widget.PopupWindow
import android.widget.TextView
import com.rennevio.R
import com.rennevio.utils.TextViewUtils
import com.rennevio.utils.language.AppLanguageUtils
import com.branelix.base.UserInfo
import com.branelix.util.sp.SPUtils
import analytics.EventTracker

class MockSharePopupWindow(val context: Context, val url: String) {

    private val tvUrl: TextView by lazy {
        view.findViewById<TextView>(R.id.tv_url)
    }

    private val btnCopy: Button by lazy {
        view.findViewById<Button>(R.id.btn_copy)
    }

    private val btnCancel: Button by lazy {
        view.findViewById<Button>(R.id.btn_cancel)
    }

    private lateinit var view: View

    /**
     * Loaded on the first copy click rather than at construction, so the stored user data is read
     * at that moment.
     */
    private val user: UserInfo by lazy {
        SPUtils.getUserInfo(context)
    }
    private var popupWindow: PopupWindow? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Must precede initView, since the lazy views and the url text all read this lateinit
        // view.
        view = inflater.inflate(R.layout.mock_share_popupwindow, null)
        initView()
        // 创建PopupWindow对象，第一个参数为需要显示的View
        popupWindow = PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // 设置是否允许在外点击使其消失，false则不会消失
        initDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        popupWindow?.isClippingEnabled = false
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event != null) {
                    // Consumes an outside touch only while the window is not focusable. Otherwise
                    // it returns false so the event is handled normally.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !popupWindow?.isFocusable!!) {
                        return true
                    }
                }
                return false
            }
        })
    }

    fun initView() {

        // The constructor url is shown as given in tv_url, and the same value goes into the copied
        // text.
        tvUrl.text = url
        // 在子view添加对子view的监听事件，否则点击子view时其实相当于点击PopupWindow高度内、子view外的部分。
        view.setOnClickListener {

        }
        // copy
        btnCopy.setOnClickListener {
            // Any locale other than "zh", including null, records the first event id. Only "zh"
            // records the second.
            if ("zh" != AppLanguageUtils.getLocale(context))
                EventTracker.track(context, "1002111")
            else
                EventTracker.track(context, "1002110")

            if (user != null) {
                // Fills the resource pattern with the user's nickname as the first argument and
                // the url as the second.
                var copyContent = String.format(context.resources.getString(R.string.tv_mock_copy_content), user.nickname, url)
                TextViewUtils.copy(context, copyContent)
            }
            popupWindow?.dismiss()
        }
        // cancel
        btnCancel.setOnClickListener {
            popupWindow?.dismiss()
        }

    }


    fun showPopup(view: View) {
        // 在屏幕中央显示
        try {
            // showAtLocation throws BadTokenException when the anchor's window is no longer valid.
            // Catching it means the popup simply does not appear instead of crashing.
            popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }


}
