/*
 * Presents a list of voucher items in a full-screen popup, closed by its close button or by an
 * outside touch. The constructor inflates the layout and wires the list and button before it
 * creates the PopupWindow. The button's lambda reads popupWindow only when clicked, so the later
 * assignment is in place by then.
 */
package com.rennevio.weight.pupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.ui.home.entity.AppInfo
import com.rennevio.weight.pupwindow.adapter.VoucherAdapter

class VoucherPopupWindow {

    /**
     * Lazy lookups into view. Their first read happens in initView, after view has been inflated;
     * an earlier read would cache null.
     */
    private val btnClose: Button? by lazy { view?.findViewById(R.id.btn_close) }
    private val rvContent: RecyclerView? by lazy { view?.findViewById(R.id.rv_content) }
    val context: Context
    private val voucher: List<AppInfo.VoucherItem>
    private var popupWindow: PopupWindow? = null
    private var view: View? = null

    constructor(context: Context, voucher: List<AppInfo.VoucherItem>) {
        this.context = context
        this.voucher = voucher
        val instance =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = instance.inflate(R.layout.voucher_popupwindow, null)
        initView()
        popupWindow = PopupWindow(view, -1, -1)
        initDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        popupWindow?.setFocusable(true)
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.setOutsideTouchable(true)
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

    private fun initView() {
        // Consume clicks on the background without dismissing
        view?.setOnClickListener {
        }
        btnClose?.setOnClickListener {
            popupWindow?.dismiss()
        }
        val linearLayoutManager = LinearLayoutManager(context)
        // Stacking from the end fills the list from its bottom edge, so a short list sits at the
        // bottom and a long one opens scrolled to its last item.
        linearLayoutManager.setStackFromEnd(true)
        rvContent?.setLayoutManager(linearLayoutManager)
        rvContent?.setAdapter(VoucherAdapter(context, voucher))
    }

    /**
     * Null only when no window exists. After the constructor, it reports whether the window is
     * showing.
     */
    val isShow: Boolean?
        get() = popupWindow?.isShowing

    fun show(view: View) {
        popupWindow?.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }
}
