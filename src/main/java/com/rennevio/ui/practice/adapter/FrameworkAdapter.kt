/*
 * Lists Framework entries as cards showing the entry's name and the content of its chosen section,
 * if it has one. Tapping a card's divider sends the entry to OnFrameworkClickListener. The adapter
 * keeps no state beyond the list, listener and context.
 */
package com.rennevio.ui.practice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.databinding.FrameworkCreateItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.practice.entity.Framework
import com.rennevio.utils.DensityUtils

class FrameworkAdapter(
    private val context: Context,
    list: List<Framework>,
    private val listener: OnFrameworkClickListener,
) : BaseRecyclerAdapter<Framework>(context, list) {

    interface OnFrameworkClickListener {
        fun onClick(framework: Framework)
    }

    class FrameworkViewHolder(private val binding: FrameworkCreateItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): FrameworkCreateItemBinding {
            return binding
        }
    }

    /**
     * All rows share view type 0, so any holder can be recycled for any position, and margins are
     * reset on each bind.
     */
    public override fun getItemViewType(position: Int): Int {
        return 0
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FrameworkViewHolder) {
            val entity = list[position]

            holder.getBinding().textTag.text = entity.name
            // A missing selectSection sets the subtitle to null, which clears text left over from
            // a recycled card.
            holder.getBinding().textSubtitle.text = if (entity.selectSection != null) entity.selectSection!!.content else null
            holder.getBinding().divider.setOnClickListener { v -> listener.onClick(entity!!) }

            // Cards get 16 dp at the outer edges of the list and 8 dp elsewhere, so neighbouring
            // cards sit 16 dp apart. With three items, item 0 gets top 16 and bottom 8, item 1
            // gets 8 and 8, and item 2 gets 8 and 16. A single item gets 16 on both sides.
            val params = holder.getBinding().cardView.layoutParams as RecyclerView.LayoutParams
            if (position == 0)
                params.topMargin = DensityUtils.dp2px(context, 16f)
            else
                params.topMargin = DensityUtils.dp2px(context, 8f)

            if (position == itemCount - 1)
                params.bottomMargin = DensityUtils.dp2px(context, 16f)
            else
                params.bottomMargin = DensityUtils.dp2px(context, 8f)
            holder.getBinding().root.layoutParams = params
        }
    }

    fun getListener(): OnFrameworkClickListener {
        return listener
    }

    fun getContext(): Context {
        return context
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FrameworkCreateItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return FrameworkViewHolder(binding)
    }
}
