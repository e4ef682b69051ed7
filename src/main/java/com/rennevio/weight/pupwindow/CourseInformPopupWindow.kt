/*
 * Shows a full-screen notice about a course, centred on the screen, whose message and button label
 * depend on ready. The constructor inflates the layout and fills in the texts before the
 * PopupWindow exists. This works because the button's click handler reads popupWindow only when it
 * is tapped.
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

class CourseInformPopupWindow(val context: Context, val ready: Boolean) {
    private lateinit var view : View
    private var popupWindow : PopupWindow? = null
    private val tvMsg : TextView by lazy { view.findViewById(R.id.tv_msg) }
    private val btnConfirm : TextView by lazy { view.findViewById(R.id.btn_confirm) }
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        view = inflater.inflate(R.layout.course_inform_pop, null)
        initView()
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        // With clipping off, the window may be drawn outside the screen bounds instead of being
        // clipped to them.
        popupWindow?.isClippingEnabled = false
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setTouchInterceptor { v, event ->
            if (event != null) {
                if (event.action == MotionEvent.ACTION_OUTSIDE && !popupWindow?.isFocusable!!) {
                    return@setTouchInterceptor true

                }
            }
            return@setTouchInterceptor false
        }

    }

    private fun initView() {
        // When ready is true, it shows the readying message with a close label; when false, it
        // shows the timed-out message with a buy-course label.
        tvMsg.text = if(ready) context.getString(R.string.tv_course_readying) else context.getString(R.string.tv_your_course_have_time_out)
        btnConfirm.text = if(ready) context.getString(R.string.tv_close_null) else context.getString(R.string.tv_learn_buy_course)
        // Either label dismisses the window; the tap does nothing else.
        btnConfirm.setOnClickListener {
            popupWindow?.dismiss()
        }
    }



    fun showPopup(view: View) {
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0,0)
    }
}
