/*
 * Shows a full-screen confirmation popup whose confirm text stays grey and unclickable while a
 * countdown runs, then turns red and clickable. showPopupWindow inflates the layout, picks a
 * locale-specific image, wires both buttons and starts a Timer. Only after that does it create and
 * show the PopupWindow. Each tick runs on the Timer thread and only posts a message, and MyHandler
 * applies it on the handler's thread, decrementing countDownTime and relabelling the confirm text.
 * dismiss stops the timer and drops queued ticks.
 */
package com.rennevio.weight.pupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.rennevio.R
import com.rennevio.utils.language.AppLanguageUtils
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class ClearAccountPoppupWindow{

    private var popupwindow: PopupWindow? = null
    var view: View? = null
    lateinit var context: Context

    /**
     * Each lazy lookup runs once, against view, on first access, so view must be inflated before
     * any of them is read; showPopupWindow assigns it before touching them.
     */
    private val tvSure: TextView? by lazy { view?.findViewById(R.id.tv_sure ) }
    private val btnCancel: Button? by lazy { view?.findViewById( R.id.btn_cancel ) }
    private val ivClear: ImageView? by lazy { view?.findViewById( R.id.iv_clear ) }
    private var timer: Timer? = null
    /**
     * Built with the object through the no-argument Handler constructor, so ticks are handled on
     * the looper of the thread that constructed this window.
     */
    val handler: MyHandler = MyHandler(this)
    /**
     * Milliseconds left. From 16000, losing 1000 per tick, the label reads 15s after the first
     * tick and 0s after the sixteenth; the seventeenth tick enables confirm.
     */
    var countDownTime = 16000

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        popupwindow?.setClippingEnabled(false)
        popupwindow?.isFocusable = true
        popupwindow?.setBackgroundDrawable(BitmapDrawable())
        popupwindow?.isOutsideTouchable = true
        // Outside touches are consumed only while the window is not focusable
        popupwindow?.setTouchInterceptor { v, event ->
            if (event != null) {
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    return@setTouchInterceptor !popupwindow?.isFocusable!!
                }
            }
            false
        }
    }

    fun dismiss(){
        timer?.cancel()
        timer=null
        popupwindow?.dismiss()
        // Removing queued messages stops a tick that was already posted from relabelling the
        // confirm text after the window has closed.
        handler.removeCallbacksAndMessages(null)
    }

    fun showPopupWindow(context: Context, showView: View, popupClick: PopupClick){
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = inflater.inflate(R.layout.clear_account_popupwindow, null)
        this.context=context
        // Only the exact locale "en" gets the English image; every other value, including an empty
        // one, gets the other drawable.
        if ("en"==AppLanguageUtils.getLocale(context)){
            ivClear?.setImageResource(R.drawable.ic_clear_account_en)
        }else{
            ivClear?.setImageResource(R.drawable.ic_clear_account_zn)
        }
        btnCancel?.setOnClickListener{
            popupwindow?.dismiss()
            timer?.cancel()
            timer=null
        }
        tvSure?.setOnClickListener{
            // Confirm does not close the popup itself, so closing is left to the caller through
            // dismiss.
            popupClick.clickItem()
        }
        // Ticks the confirm countdown once per second
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's background thread, so it only posts a message and all view
                // changes happen in MyHandler.
                handler.sendEmptyMessage(34)
            }
        }, 0, 1000)
        popupwindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initDismiss()
        popupwindow?.showAtLocation(showView, Gravity.CENTER, 0, 0)
    }

    class MyHandler(private val window:ClearAccountPoppupWindow): Handler(){
        val reference: WeakReference<ClearAccountPoppupWindow> = WeakReference(window)
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val view = reference.get()
            // Only the code the timer sends is acted on; messages with any other code fall through
            // unchanged.
            if (msg.what == 34){
                // Once the count is below 1, confirm gets its plain label and becomes clickable,
                // and the timer is cancelled so no further ticks are scheduled.
                if (view!!.countDownTime < 1) {
                    //更新界面
                    view.tvSure?.isClickable = true
                    view.tvSure?.setTextColor(view.context.resources.getColor(R.color.color_red_1))
                    view.tvSure?.text =view.context.getString(R.string.tv_clear_account_sure)
                    view.timer?.cancel ()
                    view.timer = null
                    return
                }
                view.countDownTime -= 1000
                view.tvSure?.isClickable= false
                view.tvSure?.setTextColor(view.context.resources.getColor(R.color.color_gray_11))
                view.tvSure?.text = view.context.getString(R.string.tv_clear_account_sure)+"(" + (view.countDownTime / 1000)  + "s)"
            }
        }

    }

}
