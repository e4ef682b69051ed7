/*
 * Shows Section entries as choice cards labelled with their content. Tapping a card passes the
 * Section to OnSectionClickListener, and the adapter keeps no selection of its own.
 */
package com.rennevio.ui.practice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.databinding.FrameworkChoiceItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.practice.entity.Section
import com.rennevio.utils.DensityUtils

class SectionAdapter(
    private val context: Context,
    list: List<Section>,
    private val listener: OnSectionClickListener,
) : BaseRecyclerAdapter<Section>(context, list) {

    interface OnSectionClickListener {
        fun onClick(section: Section)
    }

    /**
     * All rows share view type 0, so any holder can be recycled for any position.
     */
    public override fun getItemViewType(position: Int): Int {
        return 0
    }

    class SectionViewHolder(private val binding: FrameworkChoiceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): FrameworkChoiceItemBinding {
            return binding
        }
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionViewHolder) {
            val entity = list[position]
            holder.getBinding().label.text = entity.content
            holder.getBinding().root.setOnClickListener { v -> listener.onClick(entity!!) }

            // The last card gets 128 dp below it and every other card gets 8 dp. Both values are
            // set on each bind because holders are reused.
            val params = holder.getBinding().card.layoutParams as RecyclerView.LayoutParams
            if (position == itemCount - 1) {
                params.bottomMargin = DensityUtils.dp2px(context, 128f)
            } else {
                params.bottomMargin = DensityUtils.dp2px(context, 8f)
            }
            holder.getBinding().card.layoutParams = params
        }
    }

    fun getListener(): OnSectionClickListener {
        return listener
    }

    fun getContext(): Context {
        return context
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FrameworkChoiceItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return SectionViewHolder(binding)
    }
}
