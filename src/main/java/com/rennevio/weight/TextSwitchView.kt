/*
 * A pill-shaped toggle switch drawn on the canvas, with a round thumb sliding across a colored
 * track and a text label that cross-fades between two colors. XML attributes set the starting
 * text, colors and checked state. A single fraction value (0 unchecked, 1 checked) drives the
 * track color, the thumb position and the text alpha in onDraw. setChecked either snaps fraction
 * or animates it with a ValueAnimator, then notifies the listener, and a touch ACTION_UP calls
 * toggle. The measured width is derived from the height plus the text width and paddings.
 */
package com.rennevio.weight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.graphics.toColorInt
import com.rennevio.R
import com.rennevio.utils.DensityUtil

/**
 * @description 带文字的开关
 */
class TextSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 可调节属性
    private var text: String = ""
    private var textSize: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    private var textColor: Int = "#666666".toColorInt()
    private var textColorChecked: Int = Color.WHITE
    private var trackColor: Int = "#F2F2F2".toColorInt()
    private var trackColorChecked: Int = "#12D3BF".toColorInt()
    private var thumbColor: Int = Color.WHITE
    private val thumbPadding: Float = DensityUtil.dp2px(2f).toFloat()
    private val textPadding: Float = DensityUtil.dp2px(4f).toFloat()

    // 画笔工具
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 状态
    private val trackRect = RectF()
    private var isChecked = false
    /**
     * Kept apart from isChecked because it lags behind during an animation, while isChecked flips
     * at once.
     */
    private var fraction = 0f // 0: 未开启，1: 开启
    private var animator: ValueAnimator? = null

    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: TextSwitchView, checked: Boolean)
    }

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    init {
        if (attrs != null) {
            // The TypedArray must be recycled after reading, which happens below once all
            // attributes are taken.
            val a = context.obtainStyledAttributes(attrs, R.styleable.TextSwitchView)
            text = a.getString(R.styleable.TextSwitchView_tsv_text) ?: text
            textSize = a.getDimension(R.styleable.TextSwitchView_tsv_textSize, textSize)
            textColor = a.getColor(R.styleable.TextSwitchView_tsv_textColor, textColor)
            textColorChecked =
                a.getColor(R.styleable.TextSwitchView_tsv_textColorChecked, textColorChecked)
            trackColor = a.getColor(R.styleable.TextSwitchView_tsv_trackColor, trackColor)
            trackColorChecked =
                a.getColor(R.styleable.TextSwitchView_tsv_trackColorChecked, trackColorChecked)
            thumbColor = a.getColor(R.styleable.TextSwitchView_tsv_thumbColor, thumbColor)
            isChecked = a.getBoolean(R.styleable.TextSwitchView_tsv_checked, isChecked)
            a.recycle()
        }
        // Matches the drawn state to the initial checked value so the first frame shows no
        // animation.
        fraction = if (isChecked) 1f else 0f
        textPaint.textSize = textSize
        thumbPaint.color = thumbColor

        thumbPaint.setShadowLayer(
            DensityUtil.dp2px(2f).toFloat(),
            0f,
            DensityUtil.dp2px(1f).toFloat(),
            "#33000000".toColorInt()
        )
        // A software layer makes the thumb's shadow layer render even where hardware drawing of
        // shape shadows is not supported.
        setLayerType(LAYER_TYPE_SOFTWARE, thumbPaint)

        // Without clickable, View's onTouchEvent does not consume ACTION_DOWN, so the ACTION_UP
        // that toggles would never arrive.
        isClickable = true
    }

    fun toggle() {
        setChecked(!isChecked, true)
    }

    @JvmOverloads
    fun setChecked(checked: Boolean, animate: Boolean = false) {
        // Setting the same state does nothing and does not call the listener.
        if (isChecked != checked) {
            isChecked = checked
            // Cancels a running animation so the new one starts from the current fraction;
            // reversing at 0.4 animates from 0.4 back toward 0.
            animator?.cancel()
            if (animate) {
                animator =
                    ValueAnimator.ofFloat(fraction, if (isChecked) 1f else 0f).apply {
                        duration = 200
                        interpolator = AccelerateDecelerateInterpolator()
                        addUpdateListener {
                            fraction = it.animatedValue as Float
                            invalidate()
                        }
                        start()
                    }
            } else {
                fraction = if (isChecked) 1f else 0f
                invalidate()
            }
            // The listener fires right away, before any animation finishes.
            onCheckedChangeListener?.onCheckedChanged(this, isChecked)
        }
    }

    fun isChecked() = isChecked

    fun setText(text: String) {
        this.text = text
        // The text width feeds into the measured width, so a new layout pass is needed.
        requestLayout()
        invalidate()
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Any ACTION_UP toggles, even when the finger was lifted outside the view.
        if (event.action == MotionEvent.ACTION_UP && isEnabled) {
            toggle()
        }
        return super.onTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
        // Snaps to the end state, because the cancelled animation would otherwise leave the thumb
        // mid-way.
        fraction = if (isChecked) 1f else 0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is 30dp unless the parent fixes it exactly.
        val h = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
            MeasureSpec.getSize(heightMeasureSpec)
        else
            DensityUtil.dp2px(30f)
        // At density 3: h = 90, text 60, textPadding 12, thumbPadding 6, giving 90 + 60 + 24 + 12
        // = 186 px.
        val w =
            h +
                    textPaint.measureText(text) + textPadding * 2 +
                    thumbPadding * 2

        // AT_MOST clamps the desired width to the limit, and UNSPECIFIED uses it as is.
        val finalWidth = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.AT_MOST -> w.toInt()
                .coerceAtMost(MeasureSpec.getSize(widthMeasureSpec))
            else -> w.toInt()
        }
        setMeasuredDimension(finalWidth, h)
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val radius = h / 2
        // 绘制背景轨道
        trackPaint.color = evaluateColor(fraction, trackColor, trackColorChecked)

        trackRect.set(0f, 0f, w, h)
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint)

        // 绘制滑动块
        val thumbRadius = radius - thumbPadding
        // With w = 186 and h = 90, thumbRadius is 39 and the travel is 96, so the center goes from
        // 45 at fraction 0 to 141 at fraction 1, leaving a 6 px gap at the right edge.
        val thumbX = thumbPadding + thumbRadius + (w - thumbPadding * 2 - thumbRadius * 2) * fraction
        canvas.drawCircle(
            thumbX, radius, thumbRadius,
            thumbPaint
        )

        // 绘制文字
        if (text.isNotEmpty()) {
            // The ascent is negative, so subtracting the mean of ascent and descent centers the
            // glyphs on the middle line, and the +1 nudges them down one pixel.
            val y = radius - (textPaint.fontMetrics.ascent + textPaint.fontMetrics.descent) / 2 + 1
            
            // 绘制未选中状态的文字（文字从滑块右侧开始）
            if (fraction < 1f) {
                textPaint.color = textColor
                // The two labels cross-fade, so at fraction 0.5 both are drawn with alpha 127.
                textPaint.alpha = (255 * (1f - fraction)).toInt()
                // When unchecked, the thumb sits on the left, so the text starts past a square of
                // height h.
                val textUncheckedX = h + textPadding
                canvas.drawText(text, textUncheckedX, y, textPaint)
            }
            
            // 绘制选中状态的文字（文字从滑块左侧开始）
            if (fraction > 0f) {
                textPaint.color = textColorChecked
                textPaint.alpha = (255 * fraction).toInt()
                // When checked, the thumb sits on the right, so the text starts near the left
                // edge.
                val textCheckedX = thumbPadding + textPadding
                canvas.drawText(text, textCheckedX, y, textPaint)
            }
        }
    }

    // 颜色渐变
    private fun evaluateColor(fraction: Float, startColor: Int, endColor: Int): Int {
        // Interpolates each channel linearly; for example, red from 242 to 18 at f = 0.5 gives 242
        // + (18 − 242) × 0.5 = 130.
        val f = fraction.coerceIn(0f, 1f)
        val a = (Color.alpha(startColor) + (Color.alpha(endColor) - Color.alpha(startColor)) * f).toInt()
        val r = (Color.red(startColor) + (Color.red(endColor) - Color.red(startColor)) * f).toInt()
        val g = (Color.green(startColor) + (Color.green(endColor) - Color.green(startColor)) * f).toInt()
        val b = (Color.blue(startColor) + (Color.blue(endColor) - Color.blue(startColor)) * f).toInt()
        return Color.argb(a, r, g, b)
    }
}
