/*
 * Renders each Dimension as a labelled progress row whose number, bar, colours and background are
 * picked by value bands, with an optional description line. Tapping a row opens the dimension's
 * blog_url in a web page. BaseRecyclerAdapter holds the list, onCreateViewHolder inflates the
 * ai_skill_anay_item layout through data binding, and onBindViewHolder sets each of these views on
 * every bind so recycled rows carry nothing over.
 */
package com.rennevio.ui.practice.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.AiSkillAnalysisItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.practice.entity.Dimension
import com.rennevio.utils.DensityUtils

class DimensionAdapter(
    context: Context,
    list: List<Dimension>,
) : BaseRecyclerAdapter<Dimension>(context, list) {

    class DimensionViewHolder (val binding: AiSkillAnalysisItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DimensionViewHolder) {
            // A null entry leaves the holder as it was and skips the whole bind.
            val dimension = list[position] ?: return

            // The cast needs the progress bar to sit directly in a ConstraintLayout; the last row
            // gets a 24dp bottom margin and the others 12dp.
            val params = holder.binding.progressBar.layoutParams as ConstraintLayout.LayoutParams
            if(position == this@DimensionAdapter.list.size - 1) {
                params.bottomMargin = DensityUtils.dp2px(context,24f)
            } else {
                params.bottomMargin = DensityUtils.dp2px(context,12f)
            }
            holder.binding.progressBar.layoutParams = params

            holder.binding.titleText.text = dimension.label
            // The shown number is clamped to -999..999 before the percent sign is added, so 1500
            // shows as "999%".
            holder.binding.valueText.text = "${if (dimension.value < -999) -999 else if (dimension.value > 999)
                999 else dimension.value}%"

            // The bar is held within 9..100 so a low score still shows a sliver and an overflow
            // fills it; above 100 it also turns yellow. For value 120 the text is "120%", the bar
            // is 100 and both the drawable and the circle are yellow; for 0 the bar is 9 and the
            // text is white on a red circle.
            holder.binding.progressBar.progress = if(dimension.value < 9) 9 else 
                if (dimension.value > 100) 100 else dimension.value
            holder.binding.progressBar.progressDrawable = context.getDrawable(if(dimension.value > 100) R.drawable.pb_yellow else R.drawable.pb_green)
            if (!TextUtils.isEmpty(dimension.desc)) {
                holder.binding.detailText.visibility = View.VISIBLE
                holder.binding.detailText.text = dimension.desc
            } else {
                holder.binding.detailText.visibility = View.GONE
            }
            holder.binding.valueText.setTextColor( if (dimension.value < 1)
                context.resources.getColor(R.color.color_white_nodark) else context.resources.getColor(R.color.color_black)
            )
            holder.binding.valueText.setBackgroundResource(
                if(dimension.value < 1) R.drawable.tv_bg_red_circle_50 else if(dimension.value > 100) R.drawable.tv_bg_yellow_circle_50 else R.drawable.tv_white_circle_50
            )
            // The bundle key "web_url" carries blog_url to AppNavigator.openWeb.
            holder.itemView.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("web_url",dimension.blog_url)
                }
                AppNavigator.openWeb(context,bundle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val dataBinding = DataBindingUtil.inflate<AiSkillAnalysisItemBinding>(LayoutInflater.from(context),
            R.layout.ai_skill_anay_item, parent,false)
        return DimensionViewHolder(dataBinding)
    }

}
