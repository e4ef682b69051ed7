/*
 * Renders PluginScore rows as a striped table with a rounded first and last row, each row showing
 * a name, a total and four skill scores. onBindViewHolder picks the divider visibility and the
 * background from the position relative to itemCount, then copies the score strings into the row.
 */
package com.rennevio.ui.analysis.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.LearningPluginItemBinding
import com.rennevio.ui.analysis.entity.PluginScore
import com.rennevio.ui.base.BaseRecyclerAdapter

class PluginScoreAdapter(val context: Context, list: List<PluginScore>)
    : BaseRecyclerAdapter<PluginScore>(context, list) {

    class PluginScoreViewHolder constructor(val binding: LearningPluginItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PluginScoreViewHolder -> {
                val score = list[position]
                // The divider is hidden only on the last row. Every other row shows it again,
                // because a recycled row may have had it hidden.
                if (itemCount - 1 == position) {
                    holder.binding.divider.visibility = View.GONE
                } else {
                    holder.binding.divider.visibility = View.VISIBLE
                }
                // Position 0 always gets the top-rounded drawable, even when it is also the only
                // row. After that, even positions are gray and odd positions are white, and the
                // last row uses the bottom-rounded drawable of its stripe color. Example with 4
                // items: 0 is top-rounded, 1 is white, 2 is gray and 3 is white with rounded
                // bottom corners.
                if (position == 0) {
                    holder.binding.rootLayout.setBackgroundResource(R.drawable.bg_12d3bf_20_top_circle_8)
                } else {
                    if (position % 2 == 0) {
                        if (position == itemCount - 1) {
                            holder.binding.rootLayout.setBackgroundResource(R.drawable.bg_fafafa_botton_circle_8)
                        } else {
                            holder.binding.rootLayout.setBackgroundColor(context.resources.getColor(R.color.color_gray_24))
                        }
                    } else {
                        if (position == itemCount - 1) {
                            holder.binding.rootLayout.setBackgroundResource(R.drawable.bg_ffffff_botton_circle_8)
                        } else {
                            holder.binding.rootLayout.setBackgroundColor(context.resources.getColor(R.color.color_white))
                        }
                    }
                }
                // The text views are named by column slot, not by content. The name goes in the
                // second slot, the total in the fifth, and listening, reading, speaking and
                // writing fill the first, third, fourth and sixth.
                holder.binding.apply {
                    secondText.text = score.name
                    fifthText.text = score.totalScore
                    firstText.text = score.listening
                    thirdText.text = score.reading
                    fourthText.text = score.speaking
                    sixthText.text = score.writing
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches each row itself.
        val view = LearningPluginItemBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return PluginScoreViewHolder(view)
    }

}
