/*
 * Shows a full-screen popup that displays a URL and offers three actions: copy it to the
 * clipboard, open it in the system browser, or cancel. Each action dismisses the popup. The
 * constructor inflates the layout, wires the buttons in initView, then creates the PopupWindow and
 * sets how it closes. Callers then pass any view from the target window to showPopup.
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
import android.widget.TextView
import com.rennevio.R
import com.rennevio.utils.TextViewUtils
import com.rennevio.utils.WebUtils
import com.branelix.util.ToastUtils

class HomeWorkFilePopupWindow(context: Context, url: String) {
    val context: Context = context;
    val url: String  = url
    private lateinit var view: View;
    private var popupWindow: PopupWindow? = null
    /**
     * These lazy lookups resolve against view on first access, which happens inside initView, so
     * the layout must be inflated before initView runs.
     */
    private val btnContinue: Button by lazy { view.findViewById(R.id.btn_continue) }
    private val btnRedo: Button by lazy { view.findViewById(R.id.btn_redo) }
    private val btnCancel: Button by lazy { view.findViewById(R.id.btn_cancel) }
    private val tvUrl: TextView by lazy { view.findViewById(R.id.tv_url) }
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;
        view = inflater.inflate(R.layout.home_work_file_pup, null);
        // initView runs before popupWindow is assigned; this works because the click handlers read
        // popupWindow only when tapped.
        initView();
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initDismiss();


    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        popupWindow?.setClippingEnabled(false)
        popupWindow?.setFocusable(true)
        // An empty BitmapDrawable gives the window a background without drawing anything.
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.setOutsideTouchable(true)
        // Only ACTION_OUTSIDE on a non-focusable window is consumed; focusable is set true above,
        // so outside touches fall through to the default handling.
        popupWindow?.setTouchInterceptor { v, event ->
            if (event != null && event.action == MotionEvent.ACTION_OUTSIDE) {
                if (!popupWindow?.isFocusable!!) {
                    return@setTouchInterceptor true
                }
            }

            return@setTouchInterceptor false
        }
    }

    fun initView(){
        // Swallow clicks on the content so they do nothing
        view.setOnClickListener { }

        tvUrl.text = url
        btnContinue.setOnClickListener {
            // The toast appears only when copy reports success, but the popup is dismissed either
            // way.
            if (TextViewUtils.copy(context,url)){
                ToastUtils.getInstance(context).shortToast(context.getString(R.string.tv_copied_new));
            }

            popupWindow?.dismiss()
        }

        btnRedo.setOnClickListener {
            WebUtils.openSystemWeb(context,url)
            popupWindow?.dismiss()
        }

        btnCancel.setOnClickListener {
            popupWindow?.dismiss()
        }

    }

    /**
     * The passed view only supplies the window; the popup is centred with zero offsets.
     */
    fun showPopup(view: View) {
        popupWindow?.showAtLocation(view,Gravity.CENTER, 0, 0)
    }
}
