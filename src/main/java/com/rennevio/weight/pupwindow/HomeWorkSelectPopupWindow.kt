/*
 * Shows a small wrap-content popup under an anchor view, with a single text item whose tap calls
 * DeleteListener.delete(). The constructor stores its arguments, inflates the binding, builds the
 * window and wires it in initView. The popup neither dismisses itself on that tap nor on outside
 * touches, so callers drive it through show, dismiss and isShowing.
 */
package com.rennevio.weight.pupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.rennevio.databinding.HomeWorkSelectPupBinding
import com.rennevio.utils.DensityUtils

//首页作业动态删除pop
class HomeWorkSelectPopupWindow(context: Context,
                                anchorView: View,
                                offsetX: Int,
                                offsetY: Int? = null,
                                content: String,
                                listener: DeleteListener) {

    val context: Context
    private var content: String
    private var binding: HomeWorkSelectPupBinding?
    @SuppressLint("ClickableViewAccessibility")
    private val popupWindow: PopupWindow
    private val listener: DeleteListener
    private val anchorView: View
    private var offsetX = 0
    private var offsetY: Int? = null;

    init {
        this.context = context
        this.anchorView = anchorView
        this.offsetX = offsetX
        this.offsetY = offsetY;
        this.content = content;
        this.listener = listener;
        binding = HomeWorkSelectPupBinding.inflate(LayoutInflater.from(context))
        // The non-null assertion holds because binding was assigned on the line before.
        popupWindow = PopupWindow(binding!!.root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        initView()

    }

    private fun initView() {
        binding?.selectText?.text = content;
        binding?.selectText?.setOnClickListener {
            listener.delete()
        }
        // Being non-focusable and not outside-touchable keeps the popup from taking focus or
        // closing when the rest of the screen is touched.
        popupWindow.isFocusable = false
        popupWindow.isOutsideTouchable = false
        // 创建一个可响应外部点击事件的 PopupWindow

        popupWindow.setTouchInterceptor { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_OUTSIDE && !popupWindow.isFocusable) {
                // 当 PopupWindow 不可获得焦点时，拦截外部点击事件并自行处理

                return@setTouchInterceptor true
            }
            false
        }

        // update applies the focus and touch settings made above.
        popupWindow.update()
    }

    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return popupWindow.isShowing
    }



    fun show() {
        // A null offsetY falls back to 8 dp converted to pixels; START or BOTTOM places the popup
        // below the anchor, aligned to its start edge.
        popupWindow.showAsDropDown(anchorView, offsetX, offsetY?:DensityUtils.dp2px(context,8f), Gravity.START or Gravity.BOTTOM)
    }

    /**
     * Implemented by the caller to perform the deletion and, if wanted, dismiss the popup.
     */
    interface DeleteListener{
        fun delete();
    }
}
