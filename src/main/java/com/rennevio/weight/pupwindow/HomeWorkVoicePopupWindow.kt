/*
 * Shows a full-screen, non-focusable overlay for voice analysis. It displays either an animated
 * GIF with an "analysing" subtitle, or a tappable title with a "failed" subtitle that calls
 * VoiceListener.retry(). The popup starts in the analysing state, and changeStatus switches
 * between the two states. Outside touches are consumed and outside-touch dismissal is off, so the
 * overlay stays until the caller calls dismiss.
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
import com.rennevio.databinding.HomeWorkVoicePupBinding

class HomeWorkVoicePopupWindow(context: Context, listener: VoiceListener) {
    val context: Context = context;
    private var binding: HomeWorkVoicePupBinding? = null;
    private var popupWindow: PopupWindow? = null;
    /**
     * True means the analysing view is shown; false means the error view is shown.
     */
    private var isAnalysis = true //true:analysis ,false:error

    val listener:VoiceListener;
    init {
        this.listener = listener
        binding = HomeWorkVoicePupBinding.inflate(LayoutInflater.from(context));
        popupWindow = PopupWindow(binding!!.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        initDismiss();
        initView();
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        popupWindow?.setClippingEnabled(false)
        // With focusable false, the interceptor below returns true for ACTION_OUTSIDE, so touches
        // outside never close the overlay.
        popupWindow?.setFocusable(false)
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.setOutsideTouchable(false)
        popupWindow?.setTouchInterceptor { v, event ->
            if (event != null && event.action == MotionEvent.ACTION_OUTSIDE) {
                if (!popupWindow?.isFocusable!!) {
                    return@setTouchInterceptor true
                }
            }

            return@setTouchInterceptor false
        }
    }

    private fun initView(){
        // The initial state is applied once here; later changes come only through changeStatus.
        changeStatus(isAnalysis);
        // The title is visible only in the error state, so retry can only be triggered after a
        // failure.
        binding?.titleText?.setOnClickListener {
            listener.retry();
        }
    }
    fun changeStatus(isAnalysis:Boolean){
        this.isAnalysis = isAnalysis;
        if (isAnalysis){
            // The GIF resource is set again on every switch to analysing.
            binding?.gifView?.setGifResource(R.drawable.home_work_voice)
            binding?.titleText?.visibility = View.GONE;
            binding?.gifView?.visibility = View.VISIBLE;
            binding?.subtitleText?.text = context.getString(R.string.tv_home_work_voice_analysis);
        }else{
            binding?.titleText?.visibility = View.VISIBLE;
            binding?.gifView?.visibility = View.GONE;
            binding?.subtitleText?.text = context.getString(R.string.tv_home_work_voice_failed);
        }
    }

    fun dismiss(){
        popupWindow?.dismiss()
    }

    fun isShowing():Boolean{
        // Comparing to true turns a null popupWindow into false.
        return popupWindow?.isShowing == true;
    }


    fun showPopup(view: View) {
        popupWindow?.showAtLocation(view,Gravity.CENTER, 0, 0)
    }

    interface VoiceListener{
        fun retry();
    }
}
