/*
 * Shows a full-screen notice before recording and reports one of two outcomes to an
 * OnButtonClickListener. Tapping confirm calls continueRecord with the checkbox state and closes
 * the popup. Any other way of closing, such as back or an outside tap, calls cancelRecord. The
 * confirmed flag links the click handler and the dismiss listener: it is set just before dismiss()
 * and cleared after each dismissal.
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
import com.rennevio.databinding.PracticeNoiseNoticePopupBinding

class PracticeNoiseNoticePopupWindow(val context: Context,private val listener: OnButtonClickListener) {

    private var binding: PracticeNoiseNoticePopupBinding? = null // 弹窗view
    private var popupWindow: PopupWindow? = null // 弹窗实体类
    /**
     * True only between a confirm tap and the dismissal it causes.
     */
    private var confirmed = false

    init {
        // 初始化弹窗view
        binding = PracticeNoiseNoticePopupBinding.inflate(context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        initView() // 初始化组件
        // 初始化弹窗
        popupWindow = PopupWindow(binding?.root, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        initDismiss() //初始化弹窗外部触摸事件
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss(){
        popupWindow?.let {
            it.isClippingEnabled = false
            // Being focusable lets the window take the back key, which closes it and so leads to
            // cancelRecord.
            it.isFocusable = true
            it.setBackgroundDrawable(BitmapDrawable())
            it.isOutsideTouchable = true
            it.setTouchInterceptor { v, event ->
                if (event != null) {
                    if (event.action == MotionEvent.ACTION_OUTSIDE && !popupWindow!!.isFocusable){
                        return@setTouchInterceptor true
                    }
                }
                false
            }
            // This fires on every dismissal. cancelRecord is skipped when the dismissal follows
            // a confirm tap.
            it.setOnDismissListener {
                if (!confirmed) {
                    listener.cancelRecord()
                }
                // Clearing the flag means the next showing, if closed without confirming, reports
                // a cancel again.
                confirmed = false
            }
        }
    }

    /**
     * 初始化弹窗组件
     */
    private fun initView() {
        binding?.confirmButton?.setOnClickListener{
            // continueRecord runs before dismiss(), which then skips cancelRecord. An
            // unchecked or missing box passes false.
            listener.continueRecord(binding?.checkBox?.isChecked ?: false)
            confirmed = true
            dismiss()
        }
    }


    fun dismiss() {
        popupWindow?.let {
            it.dismiss()
        }
    }

    /**
     * 是否显示弹窗
     */
    val isShowing: Boolean
        get() = popupWindow!!.isShowing


    fun showPopup(view: View) {
        popupWindow?.showAtLocation(view, Gravity.CENTER,0,0)
    }

    /**
     * Exactly one of these is called per dismissal.
     */
    interface OnButtonClickListener{
        fun continueRecord(isCheck: Boolean)

        fun  cancelRecord()
    }

}
