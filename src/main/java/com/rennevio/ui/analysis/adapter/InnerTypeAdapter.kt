/*
 * Binds every Type in a section into an ability_inner_item row. Each row shows an image for the
 * model, a progress bar of the user's accuracy against the target, the user's and goal
 * percentages, an optional message line, and a badge for achievement or change. Each bind rewrites
 * every view it touches because holders are recycled. A tap opens the type detail screen with the
 * model in a Bundle.
 */
package com.rennevio.ui.analysis.adapter

import android.content.Context
import android.os.Bundle
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.AbilityInnerItemBinding
import com.rennevio.ui.analysis.entity.Type
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.utils.DensityUtils
import app.device.findImage
import app.device.findProgressDrawable

class InnerTypeAdapter(context: Context, list: List<Type>) :
    BaseRecyclerAdapter<Type>(context, list) {
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: AbilityInnerItemBinding = DataBindingUtil.inflate<AbilityInnerItemBinding>(
            LayoutInflater.from(context), R.layout.ability_inner_item, parent, false
        )
        return InnerTypeViewHolder(binding)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InnerTypeViewHolder) {
            // The first row gets a 40dp top margin and later rows 16dp; the params are set on
            // every bind so a recycled holder does not keep the margin from its previous position.
            val layoutParams = holder.getBinding().iconImage.layoutParams as ConstraintLayout.LayoutParams
            if (position == 0) {
                layoutParams.topMargin = DensityUtils.dp2px(context, 40f)
            } else {
                layoutParams.topMargin = DensityUtils.dp2px(context, 16f)
            }
            holder.getBinding().iconImage.layoutParams = layoutParams
            val type = list[position]
            if (type != null) {
                holder.getBinding().iconImage.setImageResource(findImage(type.model)!!)
                // Achieved types use the success drawable; otherwise findProgressDrawable must
                // match the model or !! throws.
                holder.getBinding().progressBar.progressDrawable = if (type.is_achieved
                ) context.getDrawable(R.drawable.pb_success_acc)
                else context.getDrawable(findProgressDrawable(type.model)!!)
                // Progress is floored at 2 here: null or 1 draws as 2, while 35 draws as 35.
                holder.getBinding().progressBar.setProgress(if (type.my_accuracy != null && type.my_accuracy >= 2) type.my_accuracy else 2)
                holder.getBinding().progressBar.setSecondaryProgress(type.target_accuracy)
                // TextUtils.isEmpty treats null and "" alike, so a missing message clears the text
                // and drops the trailing more icon.
                holder.getBinding().descText.text = if (TextUtils.isEmpty(type.message)) "" else type.message
                holder.getBinding().descText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (TextUtils.isEmpty(type.message)) 0 else R.drawable.ic_more_gray11,
                    0
                )
                // A null accuracy shows as "--%"; otherwise, e.g., 35 becomes "35%".
                holder.getBinding().unitText.text = String.format(
                    context.getString(R.string.tv_mine_acc_per),
                    (type.my_accuracy ?: "--").toString() + "%"
                )
                holder.getBinding().titleText.text = String.format(
                    context.getString(R.string.tv_goal_acc_per),
                    type.target_accuracy.toString() + "%"
                )

                // There are three badge states: achieved, positive diff with a green up arrow, and
                // negative diff with a red down arrow. A zero or null diff leaves valueText
                // blank.
                holder.getBinding().valueText.text = ""
                // Background and compound drawables are cleared before the branches so a recycled
                // holder that showed a badge does not keep it when this type has a zero or null
                // diff.
                holder.getBinding().valueText.setBackgroundResource(0)
                holder.getBinding().valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                if (type.is_achieved) {
                    //已达标
                    holder.getBinding().valueText.setTextColor(context.resources.getColor(R.color.color_white_nodark))
                    holder.getBinding().valueText.text = context.getString(R.string.tv_accuract_have_got)
                    holder.getBinding().valueText.setBackgroundResource(R.drawable.tv_bg_green_circle_4)
                    holder.getBinding().valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else if (type.accuracy_diff != null) {
                    if (type.accuracy_diff > 0) {
                        holder.getBinding().valueText.setTextColor(context.resources.getColor(R.color.color_green_nodark))
                        // A diff of 12 shows "12%" in green with the up arrow.
                        holder.getBinding().valueText.text = type.accuracy_diff.toString() + "%"
                        holder.getBinding().valueText.setBackgroundResource(R.drawable.tv_bg_green_null_4)
                        holder.getBinding().valueText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_acc_up, 0, 0, 0)
                    } else if (type.accuracy_diff < 0) {
                        holder.getBinding().valueText.setTextColor(context.resources.getColor(R.color.color_red_1))
                        // Negative diffs are shown without their sign, with the red color and down
                        // arrow carrying the direction: -7 shows "7%".
                        holder.getBinding().valueText.text = Math.abs(type.accuracy_diff).toString() + "%"
                        holder.getBinding().valueText.setBackgroundResource(R.drawable.tv_bg_red_null_4)
                        holder.getBinding().valueText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_acc_down, 0, 0, 0)
                    }
                }
                // The click captures this row's type, so the listener is replaced on each bind to
                // follow the current item.
                holder.getBinding().root.setOnClickListener { view -> openTypeDetail(type, this, view) }
            }
        }
    }

    class InnerTypeViewHolder(private val binding: AbilityInnerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): AbilityInnerItemBinding {
            return binding
        }
    }

    companion object {
        private fun openTypeDetail(type: Type, adapter: InnerTypeAdapter, view: View) {
            val bundle = Bundle()
            // The model is passed under the ACC_MODEL key through putSerializable, which accepts
            // it because String is Serializable.
            bundle.putSerializable("ACC_MODEL", type.model)
            AppNavigator.openAbilityTypeDetail(adapter.context, bundle)
        }
    }
}
