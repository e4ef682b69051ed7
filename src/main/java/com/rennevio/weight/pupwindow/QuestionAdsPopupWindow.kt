/*
 * Shows a full-screen popup with the stored user's image, falling back to a bundled resource, and
 * downloads that image on long press. The constructor inflates the binding, wraps its root in one
 * PopupWindow, sets up dismissal and then wires the views. Callers then use showPopup, isShowing
 * and dismiss, which all act on that same window.
 */
package com.rennevio.weight.pupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import com.rennevio.R
import com.rennevio.databinding.QuestionAdsPopBinding
import com.rennevio.utils.ImageManager
import com.branelix.api.fileuploaddownload.FileDownloader
import com.branelix.base.UserInfo
import com.branelix.util.sp.SPUtils

class QuestionAdsPopupWindow(val context: Context) {
    private var view: View?
    private var pupWindow: PopupWindow?
    private var binding: QuestionAdsPopBinding?
    private var user: UserInfo? = null

    init {
        val instance =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = QuestionAdsPopBinding.inflate(instance)
        view = binding?.root
        // Width and height of -1 are MATCH_PARENT. The window must exist before initDismiss runs,
        // because every call there is null-safe and would otherwise do nothing.
        pupWindow = PopupWindow(view, -1, -1)
        initDismiss()
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        // With clipping disabled, the window may extend past the screen bounds. The empty
        // BitmapDrawable background is what older platform versions require before an outside
        // touch can dismiss the window.
        pupWindow?.setClippingEnabled(false)
        pupWindow?.isFocusable = true
        pupWindow?.setBackgroundDrawable(BitmapDrawable())
        pupWindow?.isOutsideTouchable = true
        // Swallow outside touches while the window is not focusable
        pupWindow?.setTouchInterceptor { v, event ->
            if (event?.action == MotionEvent.ACTION_OUTSIDE) {
                val isFocusable = pupWindow?.isFocusable
                if (!isFocusable!!) {
                    return@setTouchInterceptor true
                }
            }
            // Returning false hands the event back to the PopupWindow. Since focusable is set to
            // true above, an outside touch falls through to the normal dismissal.
            false
        }
    }

    private fun initView() {
        user = SPUtils.getUserInfo(context)
        // If no user is stored, no image is loaded and no long-press download is registered.
        if (user != null) {
            ImageManager.loadImageDetail(
                context,
                user?.wechat_img,
                binding?.adImage2,
                R.mipmap.apeuni004
            )

            if (user?.wechat_img != null) {
                binding?.adImage2?.setOnLongClickListener {
                    FileDownloader().download(
                        context,
                        "TYPE_IMAGE",
                        user!!.wechat_img,
                        false
                    )

                    true
                }
            }
        }

        binding?.adImage1?.setOnClickListener {
            dismiss()
        }
    }

    fun dismiss() {
        pupWindow?.dismiss()
    }

    fun isShowing(): Boolean {
        return pupWindow?.isShowing ?: false
    }

    fun showPopup(view: View) {
        pupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }
}
