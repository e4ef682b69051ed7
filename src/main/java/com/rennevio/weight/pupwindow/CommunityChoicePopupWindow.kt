/*
 * Shows a full-screen popup anchored at the bottom that lists communities and passes the one the
 * user picks to the caller through SelectItem. The constructor inflates the layout, wires up the
 * list and confirm button, then wraps the view in a focusable PopupWindow. The view must be
 * inflated before initView runs, because the lazy views read it. The adapter holds the selection
 * and the confirm button reads it from there; showPopup and disMiss open and close the window.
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
import com.rennevio.weight.pupwindow.adapter.CommunityAdapter
import com.branelix.base.Community
import com.branelix.util.ToastUtils

import analytics.EventTracker

class CommunityChoicePopupWindow(val context: Context, val communities: List<Community>, val selectItem: SelectItem) {
    private var popupWindow : PopupWindow? = null
    /**
     * Resolved on first use from the inflated view, so it must not be read before the constructor
     * assigns view.
     */
    private val btnConfirm : Button by lazy { view.findViewById(R.id.btn_confirm) }
    private val rvContent : RecyclerView by lazy { view.findViewById(R.id.rv_content) }
    private val mAdapter : CommunityAdapter by lazy { CommunityAdapter(context, communities) }
    private lateinit var view : View
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = inflater.inflate(R.layout.community_choice_popupwindow, null)
        initView()
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        popupWindow?.isFocusable = true
        // A background is set so that touches outside the focusable window can dismiss it.
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setTouchInterceptor { v, event ->
            if (event != null) {
                // Consumes the event only for an outside touch while the window is not focusable;
                // any other event returns false and is handled normally.
                if (event.action == MotionEvent.ACTION_OUTSIDE && !popupWindow?.isFocusable!!) {
                    return@setTouchInterceptor true

                }
            }
            return@setTouchInterceptor false
        }

    }

    fun disMiss () {
        popupWindow?.dismiss()
    }

    fun initView() {
        // swallow clicks on the background so they don't fall through
        view.setOnClickListener {

        }
        // More than three entries caps the list at 240dp so that it scrolls, e.g. with five
        // communities. Three or fewer keep the layout's own height, and an empty list changes
        // nothing.
        if(communities.size > 3) {
            val layoutParams = rvContent.layoutParams
            layoutParams.height = DensityUtil.dp2px(240F)
            rvContent.layoutParams = layoutParams
        }
        rvContent.layoutManager = LinearLayoutManager(context)
        rvContent.adapter = mAdapter
        btnConfirm.setOnClickListener {
            // If nothing is chosen in the adapter, a toast asks for a choice and the window stays
            // as it is.
            if(mAdapter.seleteComm == null) {
                ToastUtils.getInstance(context).shortToast(context.getString(R.string.tv_plz_choice_community))
                return@setOnClickListener
            }
            val map = HashMap<String,String>()
            map["CommunityType"] = mAdapter.seleteComm!!.name
            EventTracker.trackEvent(context, "1002106", map)
            // The window is not closed here; the caller decides when to call disMiss after
            // handling the choice.
            selectItem.select(mAdapter.seleteComm!!)

        }
    }

    interface SelectItem{
        fun select(community: Community)
    }


    fun showPopup(view: View) {
        popupWindow?.showAtLocation(view, Gravity.BOTTOM, 0,0)
    }
}
