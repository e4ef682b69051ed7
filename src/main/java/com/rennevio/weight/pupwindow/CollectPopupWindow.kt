/*
 * Shows a full-screen popup anchored to the bottom of a given view where the user picks a label
 * colour. The colour name, or null, goes to a required listener, and the popup then closes. The
 * constructor inflates the binding, builds the PopupWindow, wires the label clicks and sets the
 * outside-touch behaviour, so showPopup only has to display it.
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
import com.rennevio.databinding.CollectPopupwindowBinding

class CollectPopupWindow(val context: Context,val listener:CollectListener) {
    private var binding: CollectPopupwindowBinding? = null
    private var popupWindow: PopupWindow?=null
    private var view: View?=null

    init {
         var inflater: LayoutInflater =context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)  as LayoutInflater
         binding= CollectPopupwindowBinding.inflate(inflater )
         view=binding?.root
         popupWindow= PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        initView()
        initDismiss()
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        popupWindow?.setClippingEnabled(false)
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        // Outside touches are consumed only while the window is not focusable
        popupWindow?.setTouchInterceptor(View.OnTouchListener { _, event ->
            if (event != null) {
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    return@OnTouchListener !popupWindow?.isFocusable!!
                }
            }
            false
        })
    }
    private fun initView(){
        // Four labels each send a fixed colour string. labelTwo sends null instead of a colour,
        // and labelThree closes the popup without calling the listener.
        binding?.labelSeven?.setOnClickListener{
            listener.collect("orange")
            popupWindow?.dismiss()
        }
        binding?.labelSix?.setOnClickListener{
            listener.collect("red")
            popupWindow?.dismiss()
        }
        binding?.labelFour?.setOnClickListener{
            listener.collect("green")
            popupWindow?.dismiss()
        }
        binding?.labelFive?.setOnClickListener{
            listener.collect("blue")
            popupWindow?.dismiss()
        }

        binding?.labelTwo?.setOnClickListener{
            listener.collect(null)
            popupWindow?.dismiss()
        }

        binding?.labelThree?.setOnClickListener{
            popupWindow?.dismiss()
        }
    }

    interface CollectListener{
        /**
         * flag is one of "orange", "red", "green", "blue" or null, as sent by initView.
         */
        fun collect(flag:String?)
    }
    fun isShowing():Boolean{
         // Returns false rather than failing when no window exists.
         return popupWindow?.isShowing?:false
    }

    fun showPopup(view: View){
        popupWindow?.showAtLocation(view,Gravity.BOTTOM,0,0)
    }
}
