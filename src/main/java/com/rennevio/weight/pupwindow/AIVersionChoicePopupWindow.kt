/*
 * Shows a full-screen popup anchored at the bottom that lists AI versions in a RecyclerView and
 * passes the confirmed version to SelectItem. Construction inflates the layout, sizes and wires
 * the list and confirm button, creates the PopupWindow, and sets how it reacts to touches.
 * Confirming leaves the popup open until the caller runs disMiss.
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
import com.rennevio.utils.DensityUtil
import com.rennevio.weight.pupwindow.adapter.AIVersionChoiceAdapter
import com.branelix.base.ApeuniInfo
import com.branelix.util.ToastUtils

class AIVersionChoicePopupWindow (
    val context: Context,
    aiVersions:List<ApeuniInfo.AIVersion>,
    val selectItem: SelectItem
) {
    private val aiVersions = aiVersions
    private val mAdapter: AIVersionChoiceAdapter by lazy { AIVersionChoiceAdapter(context, this.aiVersions) }
    private var popupWindow: PopupWindow?
    private lateinit var view: View
    private val rvContent by lazy { view.findViewById<RecyclerView>(R.id.rv_content) }
    private val btnConfirm by lazy { view.findViewById<Button>(R.id.btn_confirm) }

    interface SelectItem {
        fun select(aiVersion: ApeuniInfo.AIVersion)
    }

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = inflater.inflate(R.layout.aiversion_choice_popupwindow, null)
        initView()
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initDismiss()
    }

    fun disMiss() {
        popupWindow?.dismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        // Clipping is off, so the window may extend past the screen bounds. Because the popup is
        // focusable and outside-touchable, the interceptor returns false for an outside touch and
        // leaves it to the PopupWindow, which closes the popup.
        popupWindow?.isClippingEnabled = false
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setTouchInterceptor { _, event ->
            if (event?.action == MotionEvent.ACTION_OUTSIDE) {
                if (popupWindow?.isFocusable!!) {
                    return@setTouchInterceptor false
                }
                return@setTouchInterceptor true
            }
            return@setTouchInterceptor false
        }
    }

    fun initView() {
        view.setOnClickListener {

        }

        // With more than three versions, the list is fixed at 240dp so it scrolls; five versions,
        // for example, still take 240dp. Three or fewer keep the layout's own height.
        if (aiVersions.size>3){
            val layoutParams=rvContent.layoutParams
            layoutParams.height=DensityUtil.dp2px(240f)
            rvContent.layoutParams=layoutParams
        }
        rvContent.layoutManager = LinearLayoutManager(context)
        rvContent.adapter = mAdapter

        btnConfirm.setOnClickListener {
            // If nothing is selected, a toast asks for a version and select is not called.
            if (mAdapter.seleteComm == null) {
                ToastUtils.getInstance(context)
                    .shortToast(context.getString(R.string.tv_plz_choice_aiversion))
                return@setOnClickListener
            }
            selectItem.select(mAdapter.seleteComm!!)
        }
    }

    /**
     * The assertion holds after construction, because init assigns popupWindow.
     */
    fun isShowing(): Boolean = popupWindow!!.isShowing

    fun showPopup(view: View) {
        popupWindow?.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }
}
