/*
 * Binds a list of Type entries into at most three ability_home_item rows. Each row shows a short
 * name on a rounded colored background, a goal-or-achieved caption, and a progress bar comparing
 * the user's accuracy with the target. The color and progress drawable resources come from the
 * model through findIcon and findProgressDrawable. Tapping any row opens the ability analysis
 * screen with the adapter's context.
 */
package com.rennevio.ui.analysis.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.AbilityHomeItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.home.entity.Type
import app.device.findIcon
import app.device.findProgressDrawable

class HomeTypeAdapter(context: Context, list: List<Type>) :
    BaseRecyclerAdapter<Type>(context, list) {
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: AbilityHomeItemBinding = DataBindingUtil.inflate<AbilityHomeItemBinding>(
            LayoutInflater.from(context), R.layout.ability_home_item, parent, false
        )
        return HomeTypeViewHolder(binding)
    }

    /**
     * Caps the row count at three, so a list of 5 shows rows 0 to 2 only; shorter lists show every
     * entry.
     */
    override fun getItemCount(): Int {
        if (list.size > 3) {
            return 3
        }
        return list.size
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeTypeViewHolder) {
            val type = list[position]
            if (type != null) {
                holder.getBinding().textTwo.text = type.short_name
                // Achieved types show the fixed achieved string; others fill the goal format with
                // the target plus a percent sign, e.g. target 80 gives "80%".
                holder.getBinding().textOne.text =
                    if (type.is_achieved) context.getString(R.string.tv_accuract_have_got) else String.format(
                        context.getString(
                            R.string.tv_goal_acc_per_home
                        ),
                        type.target_accuracy.toString() + "%"
                    )
                holder.getBinding().textOne.setTextColor(
                    context.resources.getColor(if (type.is_achieved) R.color.color_green_nodark else R.color.color_gray_11_nodark)
                )
                // Primary progress is floored at 5: a null or lower accuracy such as 3 draws as 5,
                // while 40 draws as 40; the secondary progress marks the target.
                holder.getBinding().progressBar.setProgress(if (type.my_accuracy != null && type.my_accuracy >= 5) type.my_accuracy else 5)
                holder.getBinding().progressBar.setSecondaryProgress(type.target_accuracy)
                // Achieved types use the shared success drawable; others need findProgressDrawable
                // to match the model, since a null result makes !! throw.
                holder.getBinding().progressBar.progressDrawable = (if (type.is_achieved
                    ) context.getDrawable(R.drawable.pb_success_acc)
                else context.getDrawable(findProgressDrawable(type.model)!!)
                        )
                // The icon resource is used as a color: setRoundedBackground resolves it with
                // getColor.
                val iconRes = findIcon(type.model)!!
                setRoundedBackground(holder.getBinding().textTwo, iconRes)
                holder.getBinding().root.setOnClickListener { view: View ->
                    openAnalysis(
                        this,
                        view
                    )
                }
            }
        }
    }

    private fun setRoundedBackground(textView: TextView, colorResId: Int) {
        val shape = GradientDrawable()
        // Eight values give an x and y radius for each of the four corners, so every corner is
        // rounded by 8 pixels.
        shape.cornerRadii = floatArrayOf(8f, 8f, 8f, 8f, 8f, 8f, 8f, 8f)

        //背景颜色
        shape.setColor(context.resources.getColor(colorResId))

        textView.background = shape
    }

    class HomeTypeViewHolder(private val binding: AbilityHomeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): AbilityHomeItemBinding {
            return binding
        }
    }

    companion object {
        private fun openAnalysis(adapter: HomeTypeAdapter, view: View) {
            AppNavigator.openAbilityAnalysis(adapter.context)
        }
    }
}
