/*
 * Draws a set of rounded progress bars, each a gray rounded track under a colored rounded fill
 * that is clipped from the left. Even rows take the color ColorPalette returns for "swts" and odd
 * rows the color for "read_alouds". For each row, applyProgressStyle builds a layered drawable and
 * sets it as the bar's progress drawable.
 */
package app.mock.adapter

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import colors.ColorPalette
import com.rennevio.R
import com.rennevio.databinding.MockScoreItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter

class MockScoreAdapter(
    val context: Context,
    list: List<Any>?
) : BaseRecyclerAdapter<Any?>(context, list) {

    class ScoreViewHolder(val binding: MockScoreItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The count does not read the list, so 20 rows are shown even for a null or empty list.
     */
    override fun getItemCount(): Int = 20

    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<MockScoreItemBinding>(
            LayoutInflater.from(context),
            R.layout.mock_score_item,
            parent,
            false
        )
        return ScoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ScoreViewHolder) {
            if (position % 2 == 0) {
                applyProgressStyle(holder.binding.pbContent, ColorPalette.colorFor("swts"))
            } else {
                applyProgressStyle(holder.binding.pbContent, ColorPalette.colorFor("read_alouds"))
            }
            // With max 99 and progress 45, ProgressBar sets the clip level to 45/99 of 10000,
            // about 4545, so the fill covers roughly 45% of the track from the left.
            holder.binding.pbContent.max = 99
            holder.binding.pbContent.progress = 45
        }
    }

    /**
     * A null color returns early and leaves the bar's existing progress drawable unchanged.
     */
    private fun applyProgressStyle(bar: ProgressBar, @ColorRes colorRes: Int?) {
        if (colorRes == null) {
            return
        }
        // The eight values give x and y radii for the four corners; 50 on each rounds both the
        // track and the fill.
        val radii = floatArrayOf(50f, 50f, 50f, 50f, 50f, 50f, 50f, 50f)
        val background = GradientDrawable()
        val inner = GradientDrawable()
        background.cornerRadii = radii
        background.setColor(context.resources.getColor(R.color.color_gray_18))
        inner.cornerRadii = radii
        inner.setColor(context.resources.getColor(colorRes))
        // Gravity.LEFT with HORIZONTAL clipping makes the fill grow from the left edge as the
        // level rises.
        val clipDrawable = ClipDrawable(inner, Gravity.LEFT, ClipDrawable.HORIZONTAL)
        val item = arrayOf<Drawable>(background, clipDrawable)
        // The layered drawable is built and set as the bar's progress drawable below.
        val layers = LayerDrawable(item).apply {
            setDrawableByLayerId(0, background)
            setDrawableByLayerId(1, clipDrawable)
        }
        bar.progressDrawable = layers
    }
}
