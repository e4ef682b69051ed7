/*
 * Shows a full-screen popup, centred on the screen, that lists course products; item taps go to
 * the caller's listener through CourseProductAdapter, together with classId. The constructor
 * inflates the layout, sets up the list and close button, then creates the focusable PopupWindow.
 * view has to be assigned first, because the lazy views look up their children in it. Callers
 * close the window with dismiss, or the user closes it with the close button.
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
import android.widget.Button
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rennevio.R
import com.rennevio.ui.pay.entity.Products
import com.rennevio.weight.pupwindow.adapter.CourseProductAdapter

class CourseListPopupWindow(
    val context: Context,
    val list: List<Products>,
    val listener: CourseProductAdapter.OnItemClickListener,
    val classId: Int
) {
    private lateinit var view: View
    private var popupWindow: PopupWindow? = null
    private val btnClose: Button by lazy { view.findViewById(R.id.btn_close) }
    private val rvContent: RecyclerView by lazy { view.findViewById(R.id.rv_content) }

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        view = inflater.inflate(R.layout.course_product_pop, null)
        initView()
        popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        initDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setTouchInterceptor { v, event ->
            if (event?.action == MotionEvent.ACTION_OUTSIDE && !popupWindow?.isFocusable!!) {
                return@setTouchInterceptor true
            }

            return@setTouchInterceptor false

        }
    }

    private fun initView() {
        rvContent.layoutManager = LinearLayoutManager(context)
        btnClose.setOnClickListener {
            popupWindow?.dismiss()
        }
        // The adapter receives the list, the listener and classId together; the window itself does
        // not react to item taps.
        rvContent.adapter = CourseProductAdapter(context, list, listener, classId)
    }


    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun showPopup(view: View) {
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }
}
