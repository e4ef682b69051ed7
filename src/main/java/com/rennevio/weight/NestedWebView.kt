/*
 * Lets a WebView act as a nested scrolling child, so a scrolling parent can move with it during
 * vertical drags. The NestedScrollingChild2 methods forward to a NestedScrollingChildHelper, and
 * the older overloads without a type pass type 0 for touch input. onTouchEvent turns each vertical
 * move into a pre-scroll offer to the parent, limits the WebView's own scroll at the top, and
 * reports the consumed and unconsumed distance. It then gives a shifted copy of the event to
 * WebView's own handling. lastMotionY and nestedOffsetY carry state from ACTION_DOWN through to
 * ACTION_UP or ACTION_CANCEL.
 */
package com.rennevio.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.NestedScrollingChildHelper

class NestedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), NestedScrollingChild2 {

    /**
     * Last touch y in view coordinates; it is corrected when the parent moves this view, so the
     * next delta is not counted twice.
     */
    private var lastMotionY: Int = 0
    private val childHelper = NestedScrollingChildHelper(this)
    /**
     * Filled by the helper with how far this view moved in its window during a dispatch; index 1
     * is vertical.
     */
    private val scrollOffset = IntArray(2) // 滑动数组
    private val scrollConsumed = IntArray(2) // 消耗的滑动数组
    /**
     * Running total of the vertical shifts applied to events in the current gesture, set back to 0
     * on each ACTION_DOWN.
     */
    private var nestedOffsetY: Int = 0

    private var change = false

    init {
        // childHelper is declared above this block, so it already exists when this assignment goes
        // through the overridden setter to it.
        isNestedScrollingEnabled = true // 开启嵌套滑动

        overScrollMode = OVER_SCROLL_NEVER // 超出滑动范围时不显示阴影效果
    }

    // 实现 NestedScrollingChild2 接口的方法，使 WebView 支持嵌套滑动
    override fun dispatchNestedPreScroll(x: Int, y: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        return childHelper.dispatchNestedPreScroll(x, y, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(x: Int, y: Int, consuX: Int, consuY: Int, offsetInWindow: IntArray?, type: Int): Boolean {
        return childHelper.dispatchNestedScroll(x, y, consuX, consuY, offsetInWindow, type)
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return childHelper.hasNestedScrollingParent(type)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return childHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        childHelper.stopNestedScroll(type)
    }

    /**
     * The overloads without a type map to type 0, the touch type, so legacy callers and
     * onTouchEvent both reach the typed helper calls.
     */
    override fun dispatchNestedPreScroll(x: Int, y: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return dispatchNestedPreScroll(x, y, consumed, offsetInWindow, 0) // 触摸或其他快速输入设备
    }

    override fun dispatchNestedScroll(x: Int, y: Int, consuX: Int, consuY: Int, offsetInWindow: IntArray?): Boolean {
        return dispatchNestedScroll(x, y, consuX, consuY, offsetInWindow, 0) // 触摸或其他快速输入设备
    }

    override fun hasNestedScrollingParent(): Boolean {
        return hasNestedScrollingParent(0) // 触摸或其他快速输入设备
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return startNestedScroll(axes, 0) // 触摸或其他快速输入设备
    }

    override fun stopNestedScroll() {
        stopNestedScroll(0) // 触摸或其他快速输入设备
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * Reports the helper's flag, which the init block turns on.
     */
    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0
        }
        // Works on a copy so that offsetLocation does not change the caller's event; the copy is
        // recycled after super has handled it.
        val event = MotionEvent.obtain(ev)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                nestedOffsetY = 0
                lastMotionY = ev.y.toInt()
                startNestedScroll(SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up; for example, last y 500 and current y 470
                // give deltaY 30.
                val deltaY = lastMotionY - ev.y.toInt()
                lastMotionY = ev.y.toInt()
                // 先判断父容器是否需要滚动
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    event.offsetLocation(0f, scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                }
                // 限制 WebView 自身不滚动到顶部以上
                val oldY = scrollY
                // Example: scrollY 10 and deltaY -25 give newScrollY 0, dyConsumed -10 and
                // dyUnconsumed -15.
                val newScrollY = Math.max(0, oldY + deltaY) // dy is negative when scroll to top, this prevents scrolling above the top
                val dyConsumed = newScrollY - oldY
                val dyUnconsumed = deltaY - dyConsumed
                if (dyUnconsumed != 0) { // overscroll to top
                    // The part of the pull above the top is shifted into the event and added to
                    // nestedOffsetY.
                    event.offsetLocation(0f, dyUnconsumed.toFloat())
                    nestedOffsetY += dyUnconsumed
                }
                // Reports both amounts to the parent; if the view moved in the window, lastMotionY
                // is adjusted by that offset.
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                    event.offsetLocation(0f, scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                    lastMotionY -= scrollOffset[1]
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Ends the nested scroll for the touch type on both release and cancel.
                stopNestedScroll()
            }
        }
        // WebView handles the adjusted copy, not the original event.
        val returnValue = super.onTouchEvent(event)
        event.recycle()
        return returnValue
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.setNestedScrollingEnabled(enabled)
    }
}
