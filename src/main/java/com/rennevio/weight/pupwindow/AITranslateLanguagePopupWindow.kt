/*
 * Shows a full-screen popup anchored at the bottom that lists AiLanguage entries in a RecyclerView
 * and passes the confirmed choice to a SelectItem callback. The adapter's Chinese-click event is
 * forwarded to that same callback. Construction inflates the layout, wires the list and confirm
 * button, creates the PopupWindow, and adds a window-insets listener that lifts the root above the
 * soft keyboard. Confirming does not close the popup; callers close it with disMiss and can check
 * isShowing.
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
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.weight.pupwindow.adapter.LanguageSelectAdapter
import com.rennevio.weight.pupwindow.entity.AiLanguage
import com.branelix.util.ToastUtils

class AITranslateLanguagePopupWindow(
    val context: Context,
    private val languages: List<AiLanguage>,
    private val selectItem: SelectItem
) {
    private val mAdapter: LanguageSelectAdapter by lazy { LanguageSelectAdapter(context, languages,object : LanguageSelectAdapter.OnChineseClickListener{
        override fun clickChinese() {
            selectItem.clickChinese()
        }
    }) }
    private var popupWindow: PopupWindow?
    private lateinit var view: View
    /**
     * Holds the root's bottom margin, captured on the first insets pass; it stays null until then.
     */
    private var baseBottomMargin: Int? = null
    private val rvContent by lazy { view.findViewById<RecyclerView>(R.id.rv_content) }
    private val btnConfirm by lazy { view.findViewById<Button>(R.id.btn_confirm) }

    interface SelectItem {
        fun select(language: AiLanguage)
        fun clickChinese()
    }

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = inflater.inflate(R.layout.ai_translate_language_popwindow, null)
        initView()
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initDismiss()
    }

    fun disMiss() {
        popupWindow?.dismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        // Adds the keyboard's bottom inset (0 when absent) to the root's bottom margin. The
        // original margin is kept and the current inset is added to it.
        ViewCompat.setOnApplyWindowInsetsListener(view) { view, insets ->
            val imeHeight = insets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
            // Every branch returns the same layout params object, typed as margin params. The root
            // must have margin-capable params, or the final cast throws.
            val lp: ViewGroup.MarginLayoutParams = when {
                view?.layoutParams is ConstraintLayout.LayoutParams -> {
                    view.layoutParams as ConstraintLayout.LayoutParams
                }

                view?.layoutParams is LinearLayout.LayoutParams -> {
                    view.layoutParams as LinearLayout.LayoutParams
                }

                view?.layoutParams is RelativeLayout.LayoutParams -> {
                    view.layoutParams as RelativeLayout.LayoutParams
                }

                else -> {
                    view?.layoutParams as ViewGroup.MarginLayoutParams
                }
            }
            // The base is stored only once, so repeated passes don't stack. With a base of 16 and
            // a keyboard inset of 300, the margin becomes 316; when the keyboard hides (inset 0),
            // it goes back to 16.
            val base = baseBottomMargin ?: lp.bottomMargin.also { baseBottomMargin = it }
            lp.bottomMargin = base + imeHeight
            insets
        }
        view.measure(0,0)

        // The popup is neither focusable nor outside-touchable, so the window underneath keeps
        // input focus and a touch outside does not close this popup.
        popupWindow?.isFocusable = false
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = false
        popupWindow?.setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                if (popupWindow!!.isFocusable) {
                    return@setTouchInterceptor false
                }
                return@setTouchInterceptor true
            }
            return@setTouchInterceptor false
        }
    }

    private fun initView() {
        // An empty listener makes the root clickable, so taps on empty areas are consumed and do
        // nothing.
        view.setOnClickListener {

        }

        rvContent.layoutManager = LinearLayoutManager(context)
        rvContent.adapter = mAdapter

        btnConfirm.setOnClickListener {
            // If no language is chosen in the adapter, a toast asks for one and the callback is
            // skipped.
            if (mAdapter.seleteComm == null) {
                ToastUtils.getInstance(context)
                    .shortToast(context.getString(R.string.tv_plz_choice_language))
                return@setOnClickListener
            }
            selectItem.select(mAdapter.seleteComm!!)
        }
    }

    /**
     * popupWindow is assigned in the constructor, so the non-null assertion holds after
     * construction.
     */
    fun isShowing(): Boolean = popupWindow!!.isShowing


    fun showPopup(view: View) {
        popupWindow?.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }
}
