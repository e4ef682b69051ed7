/*
 * Shows a full-screen popup that lists options in a RecyclerView above a cancel button, and closes
 * on a tap on cancel or on the background. The constructor inflates the layout, falls back to two
 * default options, wires the views in initView, and only then wraps the view in a PopupWindow and
 * applies the dismissal setup in initDismiss. The click lambdas from initView read pupWindow only
 * when tapped, so they see the window assigned afterwards. Callers then use showPopupWindow to
 * display it and dismiss to close it.
 */
package com.rennevio.weight.pupwindow

import android.content.Context
import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.graphics.drawable.BitmapDrawable
import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.utils.AppUniversalConstants
import com.rennevio.weight.pupwindow.adapter.OptionAdapter
import com.rennevio.weight.pupwindow.adapter.OptionItem
import com.rennevio.weight.pupwindow.entity.OptionEntity

class MutableOptionPopupwindow(val context: Context, var options: List<OptionEntity>?, private val optionItem: OptionItem) {
    private var view: View? = null;
    private var pupWindow: PopupWindow? = null

    /**
     * Lazy lookups resolve on first access, which happens in initView after view is inflated in
     * init; a null view would make them null for good.
     */
    private val btnCancel: Button? by lazy {
        view?.findViewById(R.id.btn_cancel)
    }
    private val rvContent: RecyclerView? by lazy {
        view?.findViewById(R.id.rv_content)
    }
    init {
         view =
            (context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.mutable_option_pup, null
            )
        // Only a null list is replaced by the report and delete defaults; an empty list stays
        // empty. Because this runs before initView, the options!! there does not throw.
        options = options ?: listOf(
            OptionEntity(context.getString(R.string.tv_report_comment), "REPORT"),
            OptionEntity(context.getString(R.string.tv_delete_comment), "DELETE")
        )
        initView()
        pupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        initDismiss();

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        pupWindow?.isClippingEnabled = false
        pupWindow?.isFocusable = true
        pupWindow?.setBackgroundDrawable(BitmapDrawable())
        pupWindow?.isOutsideTouchable = true
        pupWindow?.setTouchInterceptor(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return interceptTouch(event)
            }

        })
    }

    /**
     * Returns false for every event: null and other actions fall through, and for action 4 it
     * returns !isFocusable, which is false since initDismiss set focusable to true, so the
     * interceptor never consumes a touch.
     */
    private fun interceptTouch(event: MotionEvent?): Boolean {
        val mActionOutside = 4
        if (event != null) {
            return if (event.action == mActionOutside) {
                return !pupWindow!!.isFocusable
            } else false
        }
        return false
    }

    private fun initView() {
        btnCancel?.setOnClickListener {
            pupWindow?.dismiss()
        }
        view?.setOnClickListener {
            pupWindow?.dismiss()
        }
        // The cast throws if btnCancel is null or its parent is not a ConstraintLayout. The
        // navigation bar height is added to the layout's bottom margin, e.g. 16 px plus a 48 px
        // bar gives 64 px.
        val params = btnCancel?.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin += AppUniversalConstants.INSTANCE.navigationBarHeight
        btnCancel?.layoutParams = params
        rvContent?.layoutManager = LinearLayoutManager(context)
        rvContent?.adapter = OptionAdapter(context, options!!, optionItem)
    }

    fun dismiss() {
        pupWindow?.dismiss()
    }

    fun showPopupWindow(showView: View) {
        // Centred with zero offsets in showView's window; with MATCH_PARENT sizes the popup covers
        // that window.
        pupWindow?.showAtLocation(showView, Gravity.CENTER, 0, 0);
    }

}
