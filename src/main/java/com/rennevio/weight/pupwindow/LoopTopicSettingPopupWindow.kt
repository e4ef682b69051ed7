/*
 * Shows a full-screen popup with a seek bar for choosing how many loop topics to use, labelled 5
 * to 50 in steps of 5. initView reads ApeuniInfo through SPUtils to restore the last setting,
 * defaulting to 6. When the user releases the seek bar, the raw progress is written back into that
 * object, the object is saved as JSON, and progress times five is reported to SettingListener.
 * Tapping the backdrop or the label dismisses the popup.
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
import android.widget.PopupWindow
import com.rennevio.R
import com.rennevio.databinding.LoopTopicSettingPopBinding
import com.rennevio.weight.seekbar.IndicatorSeekBar
import com.rennevio.weight.seekbar.OnSeekChangeListener
import com.rennevio.weight.seekbar.SeekParams
import com.branelix.base.ApeuniInfo
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson
import java.util.HashMap

class LoopTopicSettingPopupWindow(context: Context, listener: SettingListener) {
    val context: Context = context;
    private var binding:LoopTopicSettingPopBinding? = null;
    private var view:View? = null;
    private var popupWindow: PopupWindow? = null
    val listener: SettingListener
    private var appInfo:ApeuniInfo? = null;
    /**
     * Holds the raw seek-bar progress, not a topic count; it is passed straight to setProgress.
     */
    private var topicCount = 6;
    init {
        this.listener = listener;
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;
        binding = LoopTopicSettingPopBinding.inflate(inflater)
        view= binding?.root;
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initDismiss();
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        // Focusable is true, so the interceptor below never consumes outside touches.
        popupWindow?.setFocusable(true)
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.setOutsideTouchable(true)
        popupWindow?.setTouchInterceptor { view, event ->
            if (event != null && event.action == MotionEvent.ACTION_OUTSIDE) {
                if (!popupWindow?.isFocusable!!) {
                    return@setTouchInterceptor true
                }
            }

            return@setTouchInterceptor false
        }
    }
    private fun initView(){
        appInfo = SPUtils.getApeInfo(context);
        // A missing ApeuniInfo or a stored zero both fall back to 6.
        topicCount = if (appInfo == null || appInfo?.loopTopicCount == 0){
            6;
        }else{
            appInfo?.loopTopicCount ?:6;
        }
        // The root fills the window, so a tap anywhere outside the container dismisses the popup.
        view?.setOnClickListener {
            popupWindow?.dismiss();
        };
        // Swallow clicks on the container so they do not dismiss the popup
        binding?.container?.setOnClickListener { }
        binding?.label?.setOnClickListener {
            popupWindow?.dismiss();
        }

        // There are ten ticks, each labelled with a multiple of five.
        binding?.seekBar?.setTickCount(10);
        binding?.seekBar?.customTickTexts(arrayOf("5","10","15","20","25","30","35","40","45","50"))
        // The dollar sign is escaped so Kotlin passes the literal TICK_TEXT placeholder to the
        // seek bar instead of interpolating it.
        binding?.seekBar?.setIndicatorTextFormat("\${TICK_TEXT} "+context.getString(R.string.tv_loop_ti))
        binding?.seekBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {}

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}

            // The stored value is the raw progress, while the listener gets progress times five:
            // progress 4 saves 4 and reports 20. If appInfo is null, nothing is saved but the
            // listener is still called.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                appInfo?.let {
                    it.loopTopicCount = seekBar!!.progress
                    val temp: MutableMap<String, String> = HashMap()
                    // The whole ApeuniInfo object is serialised with Gson and stored under the
                    // "user_key" entry of the "app_info" preferences.
                    temp["user_key"] = Gson().toJson(appInfo)
                    SPUtils.saveDatas(context, "app_info", Context.MODE_PRIVATE, temp)
                }
               listener.setCount(seekBar!!.progress * 5);
            }
        })

        // Progress is restored after the listener is attached.
        binding?.seekBar?.setProgress(topicCount);
    }

    fun isShowing():Boolean{
        return popupWindow?.isShowing ?: false;
    }

    fun showPopup(view: View) {
        // The anchor view only supplies the window; the popup is placed at the bottom with zero
        // offsets.
        popupWindow?.showAtLocation(view,Gravity.BOTTOM, 0, 0)
    }
    interface SettingListener{
        fun setCount(count:Int);
    }
}
