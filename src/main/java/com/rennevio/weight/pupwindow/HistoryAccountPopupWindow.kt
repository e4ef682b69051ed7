/*
 * Shows a full-screen popup that lists saved accounts in a RecyclerView through AccountAdapter,
 * with a close button. The constructor inflates the layout and sizes the list container by how
 * many accounts there are. It then wires the adapter with the caller's ItemClickListener, wraps
 * the view in a PopupWindow and sets up dismissal. Callers show it with showPopupWindow and close
 * it with dismiss.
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
import android.widget.Button
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.utils.DensityUtils
import com.rennevio.weight.pupwindow.adapter.AccountAdapter
import com.rennevio.weight.pupwindow.adapter.ItemClickListener
import com.branelix.base.AccountsInfo

class HistoryAccountPopupWindow(val context: Context, val list : List<AccountsInfo>, val listener : ItemClickListener) {

    private var popupWindow : PopupWindow? = null
    /**
     * The lazy lookups below read this when first used, which happens in initView after init has
     * assigned it.
     */
    private var view:View?=null
    private val rvContent by lazy { view?.findViewById<RecyclerView>(R.id.rv_content) }
    private val btnClose by lazy { view?.findViewById<Button>(R.id.btn_close) }
    private val llView by lazy { view?.findViewById<RelativeLayout>(R.id.ll_view) }
    private var adapter : AccountAdapter? = null

    init {
        view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.history_account_popupwindow,null)
        initView()
        popupWindow =  PopupWindow(view, MATCH_PARENT, MATCH_PARENT)
        initDismiss()
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss(){
        // A focusable window with a background and outside touch enabled lets outside taps and the
        // Back key close the popup.
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Consume outside touches only while the window is not focusable
                if (event != null && event.action == MotionEvent.ACTION_OUTSIDE && !this@HistoryAccountPopupWindow.popupWindow!!.isFocusable) {
                    return true
                }
                return false
            }
        })
    }

    private fun initView(){
        val layoutParams = llView?.layoutParams
        // Fewer than three accounts, including an empty list, gives a 297dp container, and three
        // or more gives 405dp; for example, 2 accounts gives 297dp and 5 gives 405dp.
        if (list.size<3)
            layoutParams?.let {
                it.height = DensityUtils.dp2px(context ,297f)
            }
        else
            layoutParams?.let {
                it.height = DensityUtils.dp2px(context ,405f)
            }
        // Reassigning the params makes the view apply the changed height.
        llView?.layoutParams = layoutParams
        rvContent?.layoutManager = LinearLayoutManager(context)
        // The adapter receives the caller's listener for item clicks, and nothing in this class
        // dismisses the popup on an item click.
        adapter = AccountAdapter(context , list , listener)
        rvContent?.adapter = adapter
        btnClose?.setOnClickListener{popupWindow?.dismiss()}
    }

    fun dismiss(){
        popupWindow?.dismiss()
    }

    fun showPopupWindow(showView: View) {
        popupWindow?.showAtLocation(showView, Gravity.CENTER, 0, 0)
    }


}
