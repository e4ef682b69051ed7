/*
 * Shows a full-screen popup that lists PhotoEntity options in a vertical RecyclerView, with an
 * optional title above them. The constructor inflates the binding, wires the views, then wraps the
 * root in a PopupWindow and sets its touch behaviour. The click handlers read pupWindow only when
 * tapped, so they work even though they are attached before the window exists. Taps on the content
 * area or on the root close the window and call optionItem.dismiss(). The same listener also goes
 * to the adapter for item taps.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.databinding.PhotoSelectPopupBinding
import com.rennevio.utils.AppUniversalConstants
import com.rennevio.weight.pupwindow.adapter.PhotoItemClickListener
import com.rennevio.weight.pupwindow.adapter.PhotoSelectAdapter
import com.rennevio.weight.pupwindow.entity.PhotoEntity

class PhotoSelectPopup(
    val context: Context,
    var options: List<PhotoEntity>?,
    private val optionItem: PhotoItemClickListener,
    private val title: String? = null
){
    private var view: View? = null
    private var binding: PhotoSelectPopupBinding? = null // 弹窗view
    private var pupWindow: PopupWindow? = null // 弹窗实体类


    init {
        binding = PhotoSelectPopupBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        view = binding?.root
        initView()
        // 初始化弹窗
        pupWindow = PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        initDismiss() //初始化弹窗外部触摸事件
    }

    /**
     * The interceptor returns false, so touches go on to normal handling; it consumes
     * ACTION_OUTSIDE only while the window is not focusable.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss(){
        pupWindow?.let {
            it.isClippingEnabled = false
            it.isFocusable = true
            // A non-null background together with outside-touchable lets taps outside the content
            // close the window.
            it.setBackgroundDrawable(BitmapDrawable())
            it.isOutsideTouchable = true
            it.setTouchInterceptor { v, event ->
                if (event != null) {
                    if (event.action == MotionEvent.ACTION_OUTSIDE && !pupWindow!!.isFocusable){
                        return@setTouchInterceptor true
                    }
                }
                false
            }
        }
    }

    /**
     * 初始化弹窗组件
     */
    private fun initView() {

        // Only null hides the title and its line; an empty string still shows both.
        if (title != null) {
            binding?.titleText?.visibility = View.VISIBLE
            binding?.titleLine?.visibility = View.VISIBLE
            binding?.titleText?.text = title
        } else {
            binding?.titleText?.visibility = View.GONE
            binding?.titleLine?.visibility = View.GONE
        }

        binding?.contentLayout?.setOnClickListener{
            pupWindow?.dismiss()
            optionItem.dismiss()
        }

        view?.setOnClickListener {
            pupWindow?.dismiss()
            optionItem.dismiss()
        }

        (binding?.contentLayout?.layoutParams as ConstraintLayout.LayoutParams).let {
            // The popup is full screen with clipping off, so the bottom margin grows by the
            // navigation bar height to keep the list above it, e.g. 16 px plus a 48 px bar gives
            // 64 px.
            it.bottomMargin = it.bottomMargin + AppUniversalConstants.INSTANCE.navigationBarHeight
            binding?.contentLayout?.layoutParams = it
        }


        binding?.recyclerView?.layoutManager = LinearLayoutManager(context) // 设置线性管理器
        // options must be non-null here or construction throws. The adapter keeps this list, so
        // assigning options later does not change what is shown.
        binding?.recyclerView?.adapter =  PhotoSelectAdapter(
            context = context,
            optionItem = optionItem,
            option = options!!
        ) // 设置适配器
    }


    fun dismiss() {
        pupWindow?.let {
            it.dismiss()
        }
    }

    /**
     * 是否显示弹窗
     */
    val isShowing: Boolean
        get() = pupWindow?.isShowing == true


    /**
     * A null anchor does nothing; otherwise the window is centred with no offset.
     */
    fun showPopupWindow(view: View?) {
        view?.let {
            pupWindow?.showAtLocation(it, Gravity.CENTER,0,0)
        }

    }

}
