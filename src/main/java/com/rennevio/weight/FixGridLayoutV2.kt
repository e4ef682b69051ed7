/*
 * Lays out children left to right and wraps to a new row when the next child no longer fits, with
 * every row as tall as the tallest visible child. onMeasure finds that height and the number of
 * wraps, and stores the height in mHeight. onLayout reuses mHeight as the step between rows, so it
 * relies on a measure pass having run first. Children with visibility GONE are skipped in both
 * passes and take no space.
 */
package com.rennevio.weight

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

class FixGridLayoutV2 : ViewGroup {
    /**
     * Height of the tallest visible child from the last onMeasure, and the row pitch in onLayout.
     */
    private var mHeight = 0

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var TempTop = paddingTop
        var eachleft = paddingLeft
        val TempRight = right
        val count = childCount
        // Width comes from this view's own bounds; right padding is not subtracted.
        val maxWidth = TempRight - left

        //2.遍历摆放child(标签)
        for (i in 0 until count) {
            //获取子view
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            //child自身的存储空间水平方向没有空间再换行
            if (eachleft + childWidth > maxWidth) {
                eachleft = paddingLeft
                TempTop += mHeight
            }
            child.layout(
                eachleft,
                TempTop,
                eachleft + childWidth,
                TempTop + childHeight
            )
            eachleft += childWidth
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        mHeight = 0
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Vertical padding is taken out here, so an AT_MOST limit handed to children excludes it.
        var heightSize = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        val count = childCount
        var mLeft = paddingLeft
        var mTop = paddingTop
        var rows = 0
        // Only AT_MOST passes a height limit to children; EXACTLY and UNSPECIFIED measure them
        // with unbounded height.
        val childHeightMeasureSpec = if (heightMode == MeasureSpec.AT_MOST) {
            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST)
        } else {
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        }
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            child.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST), childHeightMeasureSpec)
            val childWidth = child.measuredWidth
            mHeight = Math.max(mHeight, child.measuredHeight)
            // Counts wraps only, so n rows of children give rows = n - 1.
            if (mLeft + childWidth > widthSize) {
                mLeft = paddingLeft
                rows++
            }
            mLeft += childWidth
        }
        // Example: paddingTop 10, three rows of 40: rows is 2, so mTop = 10 + 80 = 90 and the
        // content height is 90 + 40 = 130.
        mTop += rows * mHeight
        heightSize = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            mTop + mHeight
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            // Under AT_MOST the result is clamped to the padding-reduced limit.
            if (mTop + mHeight < heightSize) {
                mTop + mHeight
            } else {
                heightSize
            }
        } else {
            MeasureSpec.getSize(heightMeasureSpec)
        }
        // Added unless the mode is EXACTLY: an EXACTLY spec of 200 gives 200.
        if (heightMode != MeasureSpec.EXACTLY) heightSize = heightSize + 5 //底下间隙用此修改
        setMeasuredDimension(widthSize, heightSize)
    }

    companion object {
        private const val PAD_V = 0
        private const val PAD_H = 0
    }
}
