/*
 * Builds a full-screen notice popup from a view-binding layout, fills its text views with the
 * constructor strings and forwards two taps to an OnButtonClickListener. The constructor does all
 * setup in a fixed order: it inflates the binding, binds the texts and clicks, wraps the root in a
 * PopupWindow and then configures dismissal. After that, callers use showPopup, isShowing and
 * dismiss.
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
import android.widget.PopupWindow
import com.rennevio.databinding.NoticePopBinding

class GeneralNoticePopupWindow(
    val context: Context,
    val title: String?,
    val message: String,
    private val mainText: String,
    private val cancelText: String,
    private val listener: OnButtonClickListener) {

    private var popupWindow: PopupWindow? = null
    private var binding: NoticePopBinding? = null

    init {
        // The binding must exist before initView runs, because initView reads it only through safe
        // calls and would otherwise set nothing.
        binding = NoticePopBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        initView()
        // The window is created after initView, so it wraps an already populated root, and before
        // initDismiss, which needs this instance to be non-null.
        popupWindow =  PopupWindow(binding?.root, MATCH_PARENT, MATCH_PARENT)
        initDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss(){
        popupWindow?.isClippingEnabled = false
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Consume outside touches only while the window is not focusable
                if (event != null && event.action == MotionEvent.ACTION_OUTSIDE && !this@GeneralNoticePopupWindow.popupWindow!!.isFocusable) {
                    return true
                }
                return false
            }
        })

    }

    private fun initView(){
        // A null title leaves the close button with whatever text the layout gives it.
        title?.let {
            binding?.noticeCloseButton?.text = it
        }

        binding?.noticeConfirmButton?.text = message

        binding?.noticeTitle?.text = mainText

        binding?.noticeCancelButton?.text = cancelText

        // Taps on the view showing mainText call mainBtnClick.
        binding?.noticeTitle?.setOnClickListener {
            listener.mainBtnClick()
        }

        binding?.noticeCancelButton?.setOnClickListener{
            listener.cancelBtnClick()
        }
    }

    fun dismiss(){
        popupWindow?.dismiss()
    }

    /**
     * popupWindow is assigned in init, so the non-null assertion holds for any constructed
     * instance.
     */
    fun isShowing() = popupWindow?.isShowing!!

    fun showPopup(view: View){
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    interface OnButtonClickListener{
        fun mainBtnClick()

        fun cancelBtnClick()
    }

}
