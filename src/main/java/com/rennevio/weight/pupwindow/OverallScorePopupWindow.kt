/*
 * Shows a full-screen, focusable popup centered over an anchor view. Outside touches are disabled,
 * so the close button or dismiss closes it. showPopup checks isShowing first, so repeated calls
 * while it is visible do nothing rather than showing the window twice.
 */
package com.rennevio.weight.pupwindow

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.rennevio.databinding.OverallScoreBinding

class OverallScorePopupWindow(context: Context) {
    private val binding = OverallScoreBinding.inflate(LayoutInflater.from(context))
    private val popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true).apply {
        isClippingEnabled = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(0))
    }

    init {
        binding.closeButton.setOnClickListener {
            popupWindow.dismiss()
        }
    }

    fun showPopup(anchor: View) {
        if (!popupWindow.isShowing) {
            popupWindow.showAtLocation(anchor, android.view.Gravity.CENTER, 0, 0)
        }
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun isShowing(): Boolean = popupWindow.isShowing
}
