package com.rennevio.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow

/**
 * 弹窗键盘管理工具类
 * 处理输入弹窗的键盘显示和关闭问题
 */
object PopupKeyboardUtils {
    
    /**
     * 显示软键盘
     * @param editText 需要获得焦点的输入框
     */
    fun showSoftKeyboard(editText: EditText) {
        // Focus is requested right away, but showing the keyboard is posted to the field's own
        // queue and delayed 100 ms, so it runs on the UI thread after this call returns.
        editText.requestFocus()
        val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // 延迟 100 毫秒后显示键盘
        editText.postDelayed({
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        }, 100)
    }
    
    /**
     * 隐藏软键盘
     * @param popupWindow 弹窗实例
     * @param editText 可选的输入框，如果提供则尝试从输入框隐藏键盘
     */
    fun hideSoftKeyboard(popupWindow: PopupWindow, editText: EditText? = null) {
        // 首先尝试获取上下文
        val context = popupWindow.contentView.context ?: return
        
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        
        // A null windowToken means the field is not attached to a window, so hiding through it
        // would have no target.
        if (editText != null && editText.windowToken != null) {
            // 如果提供了输入框且有有效的windowToken，尝试从输入框隐藏
            inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
            editText.clearFocus()
        } else {
            // 否则检查popupWindow是否有效，如果有效，从它的contentView隐藏
            val contentView = popupWindow.contentView
            // The popup's token is checked the same way. The toggle below runs only when
            // neither token is usable.
            if (contentView.windowToken != null) {
                inputMethodManager.hideSoftInputFromWindow(contentView.windowToken, 0)
            } else {
                // 再切换一次软键盘状态
                inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
            }
        }
    }
}
