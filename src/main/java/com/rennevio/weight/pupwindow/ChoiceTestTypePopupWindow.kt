/*
 * Shows a full-screen, focusable popup centred on a given view where the user picks one of two
 * exam types. The pick goes to an optional callback as "pte_a" or "pte_core", and the popup then
 * closes. The constructor inflates the binding, wraps it in the PopupWindow, sets the
 * outside-touch behaviour and wires the views, so the window is ready before showPopup is called.
 * One partly underlined label does not close the popup: it opens a web page chosen by the app
 * locale.
 */
package com.rennevio.weight.pupwindow

import analytics.EventTracker
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.rennevio.R
import com.rennevio.databinding.ChoiceTestTypePopupwindowBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.utils.language.AppLanguageUtils

class ChoiceTestTypePopupWindow(val context: Context,val listener: OnExamTypeClickListener?) {

    private var binding: ChoiceTestTypePopupwindowBinding? = null
    private var view: View? = null
    private var  pupWindow:PopupWindow?=null

    /**
     * Implementations only ever receive the two fixed type strings sent by the click handlers in
     * initView.
     */
    interface OnExamTypeClickListener{
        fun choiceType(type:String)
    }

    init {
        var inflater: LayoutInflater=context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)as LayoutInflater
        binding=ChoiceTestTypePopupwindowBinding.inflate(inflater)
        view=binding?.root
        pupWindow= PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        initDismiss()
        initView()
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        pupWindow?.setClippingEnabled(false)
        pupWindow?.isFocusable = true
        pupWindow?.setBackgroundDrawable(BitmapDrawable())
        pupWindow?.isOutsideTouchable = true
        // Outside touches are consumed only while the window is not focusable
        pupWindow?.setTouchInterceptor(View.OnTouchListener { _, event ->
            if (event != null) {
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    return@OnTouchListener !pupWindow?.isFocusable!!
                }
            }
            false
        })
    }

    private fun initView() {
        // Only a locale of exactly "zh" logs the second event; any other value, including an empty
        // one, logs the first.
        if("zh"!=AppLanguageUtils.getLocale(context)){
            EventTracker.trackEvent(context,"1002131")

        }else{
            EventTracker.trackEvent(context,"1002130")
        }
        binding?.textTypeJudge?.text= Html.fromHtml(context.getString(R.string.tv_pte_academic_ukvi_pte_core))
        var text = binding?.textTypeMulti?.text
        var ss= SpannableString(text)
        val span =  UnderlineSpan()//需要设置的下划线对象
        // Underlines every character except the last two, because the span ends two before the
        // length (end exclusive); for a 10-character label the span covers indices 0 to 7.
        ss.setSpan(span, 0, ss.length-2,0)
        binding?.textTypeMulti?.text=ss
        binding?.textTypeMulti?.setOnClickListener{
            // Stays 1 unless the locale is exactly "en", so an empty or any other locale opens the
            // first page.
            var isCn=1
            if (!TextUtils.isEmpty(AppLanguageUtils.getLocale(context))) {
                if ("en" == AppLanguageUtils.getLocale(context)) {
                    isCn=0
                }
            }
            var bundle=Bundle()
            var item=if (isCn==1){
                LearnItem("https://www.exam-guide.example/blog/mobile/a_core_cn","blog",555)
            }else{
                LearnItem("https://www.exam-guide.example/blog/mobile/a_core_en","blog",554)
            }
            // LearnItem must stay Serializable, because putSerializable only accepts Serializable
            // values.
            bundle.putSerializable("WEB_INFO", item)
            AppNavigator.openWebPage(context, bundle)
        }
        binding?.textTypeAll?.setOnClickListener {
            // The listener runs before dismiss, so it sees the popup still showing; with a null
            // listener the click only closes the popup.
            listener?.choiceType("pte_a")
            pupWindow?.dismiss()
        }
        binding?.textTypeSingle?.setOnClickListener {
            listener?.choiceType("pte_core")
            pupWindow?.dismiss()
        }
    }

    fun showPopup(view: View){
        pupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    fun dismiss(){
        pupWindow?.dismiss()
    }
}
