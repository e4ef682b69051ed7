/*
 * Custom RecyclerView that draws its children in reverse order and measures its height against a
 * very large AT_MOST bound.
 */
package com.rennevio.weight

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ReverseDrawOrderRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    
    init {
        // 设置自定义的绘制顺序
        setChildrenDrawingOrderEnabled(true)
    }

    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        // Reverses the order: with 3 children, drawing position 0 returns child 2, so the first
        // child is drawn last and ends up on top.
        return childCount - 1 - drawingPosition
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Int.MAX_VALUE shr 2 still fits the size bits of a MeasureSpec, so this lets the list
        // take as much height as its content needs.
        val newHeightSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, newHeightSpec)
    }
}
