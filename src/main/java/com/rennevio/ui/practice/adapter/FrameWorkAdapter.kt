/*
 * Binds a list of FrameWorkUser entries into card rows for a RecyclerView and forwards taps to a
 * listener supplied by the caller. Each bind fills the two text fields and wires the icon and
 * arrow to the listener with the row's question_framework_id. It also wires the whole card to the
 * row's entry. Icon and arrow taps do nothing when that id is null. Card margins are recomputed on
 * every bind, so the first and last rows get extra space.
 */
package com.rennevio.ui.practice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.databinding.FrameworkMineItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.practice.entity.FrameWorkUser
import com.rennevio.utils.DensityUtils

class FrameWorkAdapter(
    val context: Context,
    list: List<FrameWorkUser>,
    val listener: OnItemActionListener
) : BaseRecyclerAdapter<FrameWorkUser>(context, list) {


    /**
     * Icon and arrow taps pass only the framework id, while a card tap passes the whole entry.
     */
    interface OnItemActionListener {
        fun onPrimaryActionClick(frameworkId: Int)
        fun onSecondaryActionClick(frameworkId: Int)
        fun onItemClick(frameWorkUser: FrameWorkUser)
    }

    /**
     * All rows share view type 0, so onCreateViewHolder never looks at viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FrameworkMineItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return FrameWorkViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left unbound.
        if (holder is FrameWorkViewHolder) {
            val frameWorkUser = list[position]
            holder.binding.subtitleText.text = frameWorkUser.name
            holder.binding.titleText.text = frameWorkUser.content

            // Each lambda captures the entry from this bind, so a recycled holder reports
            // whichever entry it was last bound to.
            holder.binding.iconView.setOnClickListener { view ->
                if (frameWorkUser.question_framework_id != null) {
                    listener.onPrimaryActionClick(frameWorkUser.question_framework_id!!)
                }
            }

            holder.binding.arrowView.setOnClickListener { view ->
                if (frameWorkUser.question_framework_id != null) {
                    listener.onSecondaryActionClick(frameWorkUser.question_framework_id!!)
                }
            }

            holder.binding.root.setOnClickListener {
                listener.onItemClick(frameWorkUser)
            }
            // Larger top margin on the first item, extra bottom space after the last one
            val layoutParams = holder.binding.cardView.layoutParams as RecyclerView.LayoutParams
            // Both branches assign a value because holders are recycled, so a view that was once
            // first would otherwise keep its 16dp top margin.
            if (position == 0) {
                layoutParams.topMargin = DensityUtils.dp2px(context, 16.toFloat())
            } else {
                layoutParams.topMargin = DensityUtils.dp2px(context, 8.toFloat())
            }
            // With 5 items, position 4 gets an 8dp top and a 128dp bottom margin, and a
            // single-item list gets 16dp top and 128dp bottom.
            if (position == itemCount - 1) {
                layoutParams.bottomMargin = DensityUtils.dp2px(context, 128.toFloat())
            } else {
                layoutParams.bottomMargin = DensityUtils.dp2px(context, 8.toFloat())
            }
            // Assigning layoutParams again makes the view lay out with the new margins.
            holder.binding.cardView.layoutParams = layoutParams

        }
    }

    class FrameWorkViewHolder(val binding: FrameworkMineItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
