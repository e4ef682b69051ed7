/*
 * Shows a list of Section rows. Each row has its label, a title visible only on the first row, and
 * a nested vertical RecyclerView listing the section's types through InnerTypeAdapter. Binding a
 * row builds a new LinearLayoutManager and InnerTypeAdapter for that section's types, so the
 * nested list is rebuilt whenever the row is rebound.
 */
package com.rennevio.ui.analysis.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.AbilityItemBinding
import com.rennevio.ui.analysis.entity.Section
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.utils.DensityUtils

class SectionAdapter(context: Context, list: List<Section>) :
    BaseRecyclerAdapter<Section>(context, list) {
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: AbilityItemBinding = DataBindingUtil.inflate<AbilityItemBinding>(
            LayoutInflater.from(context), R.layout.ability_item, parent, false
        )
        return SectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionViewHolder) {
            // The first row's description sits 32dp from the top and later rows 16dp; the params
            // are reapplied on each bind because holders are recycled.
            val layoutParams = holder.getBinding().descriptionText.layoutParams as ConstraintLayout.LayoutParams
            if (position == 0) {
                layoutParams.topMargin = DensityUtils.dp2px(context, 32f)
            } else {
                layoutParams.topMargin = DensityUtils.dp2px(context, 16f)
            }
            holder.getBinding().descriptionText.layoutParams = layoutParams
            val section = list[position]
            if (section != null) {
                holder.getBinding().descriptionText.text = section.label
                // Visibility is set in both cases so a recycled first-row holder hides its title
                // at other positions.
                holder.getBinding().titleText.visibility = if (position == 0) View.VISIBLE else View.GONE
                val typeList = section.types
                holder.getBinding().scrollRecycler.layoutManager = LinearLayoutManager(context)
                // A fresh adapter on each bind keeps the nested list in step with this section
                // even when the holder previously showed another one.
                holder.getBinding().scrollRecycler.adapter = InnerTypeAdapter(
                    context,
                    typeList
                )
            }
        }
    }

    class SectionViewHolder(private val binding: AbilityItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): AbilityItemBinding {
            return binding
        }
    }
}
