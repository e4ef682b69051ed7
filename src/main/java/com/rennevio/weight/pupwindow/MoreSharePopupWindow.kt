/*
 * Shows a full-screen popup centred on the screen with an image and two buttons. The left button
 * only dismisses, and the right one dismisses and then calls BtnClickListener.confim. Construction
 * inflates the layout, sets the button colours, texts and a locale-dependent image, wires the
 * clicks, then builds and configures the PopupWindow. The root view and every child view are
 * nullable, so each access uses a safe call, and a missing id just skips that step.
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
import android.widget.ImageView
import android.widget.PopupWindow
import com.rennevio.R
import com.rennevio.utils.language.AppLanguageUtils

class MoreSharePopupWindow(val context: Context, val listener: BtnClickListener) {

    /**
     * Nullable rather than lateinit. A lazy lookup below that ran before inflation would return
     * null, and lazy would keep that null for good.
     */
    private var view: View? = null
    private val btnLeft: Button? by lazy {
        view?.findViewById<Button>(R.id.btn_left)
    }
    private val btnRight: Button? by lazy {
        view?.findViewById<Button>(R.id.btn_right)
    }

    private val ivPicture: ImageView? by lazy {
        view?.findViewById<ImageView>(R.id.iv_picture)
    }

    private val viewDivide: View? by lazy {
        view?.findViewById<View>(R.id.view_divide)
    }

    private var popupWindow: PopupWindow? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Assigned before initView so that the lazy lookups find the inflated children.
        view = inflater.inflate(R.layout.exam_memory_pup, null)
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
                    // other event returns false.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !popupWindow?.isFocusable!!) {
                        return true
                    }
                }
                return false
            }
        })


    }

    private fun initView() {
        // Forced visible, whatever the layout's default.
        viewDivide?.visibility = View.VISIBLE

        btnLeft?.setTextColor(context.resources.getColor(R.color.color_gray_11))
        btnRight?.setTextColor(context.resources.getColor(R.color.color_green))

        btnLeft?.setText(context.getString(R.string.tv_can_not_remember))
        btnRight?.setText(context.getString(R.string.tv_share_more_exam))
        var locale = AppLanguageUtils.getLocale(context)
        // Only an exact "en" picks the English image. Every other locale, including null, falls
        // back to share_more_cn.
        if (locale == "en")
            ivPicture?.setImageResource(R.mipmap.share_more_en)
        else
            ivPicture?.setImageResource(R.mipmap.share_more_cn)

        btnLeft?.setOnClickListener {
            // popupWindow is null while initView runs, but it is assigned by the time any click
            // arrives.
            popupWindow?.dismiss()
        }
        btnRight?.setOnClickListener {
            // Dismisses before calling the listener, so the popup is already closing when confim
            // runs.
            popupWindow?.dismiss()
            listener.confim()

        }
    }


    /**
     * The view parameter is only the anchor for the window token. The popup shows the inflated
     * layout.
     */
    fun showPopup(view: View) {
        // 在屏幕中央显示
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)

    }


    interface BtnClickListener {
        fun confim()
    }
}
