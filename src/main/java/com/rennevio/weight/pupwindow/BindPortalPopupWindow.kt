/*
 * Shows a full-screen popup whose two link views open the same external site in the system browser
 * and whose close button dismisses it. The binding is inflated and its listeners are wired before
 * the PopupWindow wraps its root. initDismiss then sets focus, a background and outside-touch
 * dismissal.
 */
package com.rennevio.weight.pupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.rennevio.databinding.BindPortalBinding
import com.rennevio.utils.WebUtils

class BindPortalPopupWindow(val context: Context) {
    private var binding: BindPortalBinding? = null
    private var popupWindow: PopupWindow? = null

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = BindPortalBinding.inflate(layoutInflater)
        initView()
        popupWindow = PopupWindow(
            binding?.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        initDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        popupWindow?.isClippingEnabled = false
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        // The interceptor consumes a touch only when its action value equals KEYCODE_BACK while
        // the window is not focusable. Because focusable is set true just above, it returns false
        // and touches pass through.
        popupWindow?.setTouchInterceptor { v, event ->
            val keyCodeBack: Boolean = if (null != event) event.action == KeyEvent.KEYCODE_BACK else false
            if (keyCodeBack && !popupWindow?.isFocusable!!) {
                //不消失
                true
            } else {
                false
            }
        }
    }

    fun disMiss() {
        popupWindow?.dismiss()
    }

    fun initView() {
        binding?.apply {
            pearsonLinkView.setOnClickListener {
                WebUtils.openSystemWeb(context, "https://www.pearsonpte.com/")
            }

            pearsonLinkButton.setOnClickListener {
                WebUtils.openSystemWeb(context, "https://www.pearsonpte.com/")
            }

            closeButton.setOnClickListener {
                disMiss()
            }
        }
    }

    fun isShowing(): Boolean {
        // popupWindow is assigned in init, so after construction the non-null assertion holds.
        return popupWindow?.isShowing!!
    }

    fun showPopup(view: View?) {
        popupWindow?.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }
}
