/*
 * Shows a full-screen popup that lists AI versions in a RecyclerView backed by
 * AIVersionChoiceV2Adapter, with a confirm button below the list. On confirm, the adapter's
 * current selection goes to the caller's SelectItem callback. If nothing is selected, a toast asks
 * the user to choose and the callback is not called. Confirm does not dismiss the popup itself, so
 * the caller decides when to call disMiss.
 */
package com.rennevio.weight.pupwindow

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.AiVersionChoiceV2Binding
import com.rennevio.utils.DensityUtil
import com.rennevio.weight.pupwindow.adapter.AIVersionChoiceV2Adapter
import com.branelix.base.ApeuniInfo
import com.branelix.util.ToastUtils

class AIVersionChoiceV2PopupWindow(
    private val context: Context,
    aiVersions: List<ApeuniInfo.AIVersion>,
    private val selectItem: SelectItem
) {
    private val binding = AiVersionChoiceV2Binding.inflate(LayoutInflater.from(context))
    private val adapter = AIVersionChoiceV2Adapter(context, aiVersions)
    /**
     * Passing true as the last argument makes the window focusable, so it can receive key events
     * such as back.
     */
    private val popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true).apply {
        isClippingEnabled = false
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
    }

    init {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AIVersionChoiceV2PopupWindow.adapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            addItemDecoration(VerticalSpaceDecoration(DensityUtil.dp2px(16f)))
        }

        binding.confirmButton.setOnClickListener {
            val selected = adapter.getSelectedAiVersion()
            if (selected == null) {
                ToastUtils.getInstance(context).shortToast(context.getString(R.string.tv_plz_choice_aiversion))
                return@setOnClickListener
            }
            selectItem.select(selected)
        }

        // An empty listener makes the root clickable, so taps on empty parts of the layout are
        // consumed and do nothing.
        binding.root.setOnClickListener { }
    }

    fun showPopup(parent: View) {
        popupWindow.showAtLocation(parent, android.view.Gravity.BOTTOM, 0, 0)
    }

    fun isShowing(): Boolean = popupWindow.isShowing

    fun disMiss() {
        popupWindow.dismiss()
    }

    interface SelectItem {
        fun select(aiVersion: ApeuniInfo.AIVersion)
    }

    private class VerticalSpaceDecoration(
        private val space: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Position 0 gets no gap. With three items, only the second and third get 16dp above
            // them, and a view with no adapter position (-1) also gets none.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = space
            }
        }
    }
}
