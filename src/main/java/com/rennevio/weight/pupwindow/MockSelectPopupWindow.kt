/*
 * Shows a full-screen popup centred on the screen that offers continue, redo and cancel choices,
 * and reports the first two to the caller through ItemSelect. The init block inflates the layout,
 * wires the buttons, then builds the PopupWindow and sets how it is dismissed. showPopup displays
 * it over a given anchor view. Every button click dismisses the popup, after any listener call.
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
import com.rennevio.R

class MockSelectPopupWindow(val context: Context, val listener: ItemSelect) {

    /**
     * Looked up on first access from initView, so view must already be inflated by then.
     */
    private val btnContinue: Button by lazy {
        view.findViewById<Button>(R.id.btn_continue)
    }
    private val btnRedo: Button by lazy {
        view.findViewById<Button>(R.id.btn_redo)
    }
    private val btnCancel: Button by lazy {
        view.findViewById<Button>(R.id.btn_cancel)
    }

    private lateinit var view: View
    private var popupWindow: PopupWindow? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflation must come before initView, because the lazy buttons read view, and reading a
        // lateinit before it is assigned throws.
        view = inflater.inflate(R.layout.mock_select_popupwindow, null)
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
                    // Consumes an outside touch only while the window is not focusable. Every
                    // other event returns false and is dispatched normally.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !popupWindow?.isFocusable!!) {
                        return true
                    }
                }
                return false
            }
        })
    }

    fun initView() {
        // 在子view添加对子view的监听事件，否则点击子view时其实相当于点击PopupWindow高度内、子view外的部分。
        view.setOnClickListener {

        }
        // continue
        btnContinue.setOnClickListener {
            // popupWindow is still null when initView runs, but it is read only at click time,
            // after init has assigned it.
            listener.continueMock()
            popupWindow?.dismiss()
        }
        // redo
        btnRedo.setOnClickListener {
            listener.redoMock()
            popupWindow?.dismiss()
        }
        // cancel
        btnCancel.setOnClickListener {
            popupWindow?.dismiss()
        }

    }


    /**
     * The view parameter is only the anchor that supplies the window token. The popup's content is
     * the inflated layout.
     */
    fun showPopup(view: View) {
        // 在屏幕中央显示
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)

    }

    interface ItemSelect {
        fun continueMock()
        fun redoMock()
    }


}
