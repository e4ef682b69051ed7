/*
 * Binds each AccuracyType into a table row showing its short name, weight percentage, target
 * accuracy, the user's accuracy band and an achieved or not-achieved badge. The RecyclerView
 * creates rows through onCreateViewHolder and fills them in onBindViewHolder, which reads the item
 * at that position from the inherited list. A single view type is used, so every row is an
 * AccuracyTypeViewHolder. On every path, a bind writes each text, badge background and count width
 * it touches, so a recycled row keeps none of these from a previous item. A private helper sets
 * the start margins of the row's views, with different offsets depending on whether the app locale
 * is "zh".
 */
package com.rennevio.ui.analysis.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.LearningGradeAccuracyItemBinding
import com.rennevio.ui.analysis.entity.AccuracyType
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.language.AppLanguageUtils
import com.branelix.util.NumberUtilsV2

/**
 * The context is kept as a property because bind code needs it for string lookups and for
 * dp-to-pixel conversion.
 */
class AccuracyTypeAdapter constructor(val context: Context, list: List<AccuracyType>) : BaseRecyclerAdapter<AccuracyType>(context, list) {

    /**
     * Wraps the generated binding so bind code reaches each row view directly through its binding
     * field.
     */
    class AccuracyTypeViewHolder(val binding: LearningGradeAccuracyItemBinding) : RecyclerView.ViewHolder(binding.getRoot())

    /**
     * Always 0, so onCreateViewHolder never needs to branch on viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AccuracyTypeViewHolder -> {
                val type = list[position]
                holder.binding.valueText.text = type.short_name
                // A null weight shows the placeholder "-%". Any other value is formatted with the
                // "#.#" pattern before "%" is appended.
                if (type.weight == null) {
                    holder.binding.remarkText.text = "-%"
                } else {
                    holder.binding.remarkText.text = NumberUtilsV2.formatDoubleVal("#.#", type.weight!!.toDouble()).toString() + "%"
                }
                // A null target and a target of 0 both show the "not important" string. Any other
                // value shows as a plain percentage, for example 75 becomes "75%".
                if (null == type.target_accuracy) {
                    holder.binding.countText.text = context.getString(R.string.tv_grade_not_important)
                } else {
                    if (0 == type.target_accuracy) {
                        holder.binding.countText.text = context.getString(R.string.tv_grade_not_important)
                    } else {
                        holder.binding.countText.text = "${type.target_accuracy}%"
                    }
                }
                // Banding of the user's accuracy: null or at most 10 gives "0-10%", at least 90
                // gives "90-100%", and anything else is shown exactly. For example, 10 gives
                // "0-10%", 45 gives "45%" and 90 gives "90-100%".
                if (type.my_accuracy == null) {
                    holder.binding.titleText.text = "0-10%"
                } else {
                    if (type.my_accuracy!! <= 10) {
                        holder.binding.titleText.text = "0-10%"
                    } else if (type.my_accuracy!! >= 90) {
                        holder.binding.titleText.text = "90-100%"
                    } else {
                        holder.binding.titleText.text = "${type.my_accuracy}%"
                    }
                }

                // The cast requires countText's parent to be a LinearLayout, or it throws
                // ClassCastException. The width is 108dp when isEnglish is true and 86dp
                // otherwise. The params are assigned back so the view lays itself out again with
                // the new width.
                val lp = holder.binding.countText.layoutParams as LinearLayout.LayoutParams
                lp.width = DensityUtils.dp2px(context, if (isEnglish) 108f else 86f)
                holder.binding.countText.layoutParams = lp

                // A row that is not achieved gets the red badge with the not-got text. An achieved
                // row gets the green badge with the got text.
                if (!type.is_achieved) {
                    holder.binding.labelText.text = context.getString(R.string.tv_accuract_have_not_got)
                    holder.binding.labelText.setBackgroundResource(R.drawable.tv_bg_bigred_circle_4)
                } else {
                    holder.binding.labelText.text = context.getString(R.string.tv_mock_accuract_have_got)
                    holder.binding.labelText.setBackgroundResource(R.drawable.tv_bg_green_circle_4)
                }
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches row views itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LearningGradeAccuracyItemBinding.inflateViewWithParent(LayoutInflater.from(context), viewGroup, false)
        return AccuracyTypeViewHolder(view)
    }

    /**
     * Every cast here requires the view's parent to be a RelativeLayout. Each margin is converted
     * from dp to pixels, and the params are reassigned so the change takes effect.
     */
    private fun adjustMarginStarts(holder: AccuracyTypeViewHolder) {
        // Any locale other than "zh" gets wider offsets for the middle and right columns. For
        // example, titleText sits at 125dp instead of 112dp, countText at 268dp instead of 217dp,
        // and labelText at 374dp instead of 293dp. remarkText and subtitleText stay at 48dp in
        // both branches.
        if ("zh" != AppLanguageUtils.getLocale(context)) {
            val remarkLp = holder.binding.remarkText.layoutParams as RelativeLayout.LayoutParams
            remarkLp.marginStart = DensityUtils.dp2px(context, 48f)
            holder.binding.remarkText.layoutParams = remarkLp

            val titleLp = holder.binding.titleText.layoutParams as RelativeLayout.LayoutParams
            titleLp.marginStart = DensityUtils.dp2px(context, 125f)
            holder.binding.titleText.layoutParams = titleLp

            val countLp = holder.binding.countText.layoutParams as RelativeLayout.LayoutParams
            countLp.marginStart = DensityUtils.dp2px(context, 268f)
            holder.binding.countText.layoutParams = countLp

            val labelLp = holder.binding.labelText.layoutParams as RelativeLayout.LayoutParams
            labelLp.marginStart = DensityUtils.dp2px(context, 374f)
            holder.binding.labelText.layoutParams = labelLp

            val subLp = holder.binding.subtitleText.layoutParams as RelativeLayout.LayoutParams
            subLp.marginStart = DensityUtils.dp2px(context, 48f)
            holder.binding.subtitleText.layoutParams = subLp

            val scoreLp = holder.binding.scoreText.layoutParams as RelativeLayout.LayoutParams
            scoreLp.marginStart = DensityUtils.dp2px(context, 154f)
            holder.binding.scoreText.layoutParams = scoreLp

            val percentLp = holder.binding.percentText.layoutParams as RelativeLayout.LayoutParams
            percentLp.marginStart = DensityUtils.dp2px(context, 207f)
            holder.binding.percentText.layoutParams = percentLp
        } else {
            val remarkLp = holder.binding.remarkText.layoutParams as RelativeLayout.LayoutParams
            remarkLp.marginStart = DensityUtils.dp2px(context, 48f)
            holder.binding.remarkText.layoutParams = remarkLp

            val titleLp = holder.binding.titleText.layoutParams as RelativeLayout.LayoutParams
            titleLp.marginStart = DensityUtils.dp2px(context, 112f)
            holder.binding.titleText.layoutParams = titleLp

            val countLp = holder.binding.countText.layoutParams as RelativeLayout.LayoutParams
            countLp.marginStart = DensityUtils.dp2px(context, 217f)
            holder.binding.countText.layoutParams = countLp

            val labelLp = holder.binding.labelText.layoutParams as RelativeLayout.LayoutParams
            labelLp.marginStart = DensityUtils.dp2px(context, 293f)
            holder.binding.labelText.layoutParams = labelLp

            val subLp = holder.binding.subtitleText.layoutParams as RelativeLayout.LayoutParams
            subLp.marginStart = DensityUtils.dp2px(context, 48f)
            holder.binding.subtitleText.layoutParams = subLp

            val scoreLp = holder.binding.scoreText.layoutParams as RelativeLayout.LayoutParams
            scoreLp.marginStart = DensityUtils.dp2px(context, 124f)
            holder.binding.scoreText.layoutParams = scoreLp

            val percentLp = holder.binding.percentText.layoutParams as RelativeLayout.LayoutParams
            percentLp.marginStart = DensityUtils.dp2px(context, 200f)
            holder.binding.percentText.layoutParams = percentLp
        }
    }

}
