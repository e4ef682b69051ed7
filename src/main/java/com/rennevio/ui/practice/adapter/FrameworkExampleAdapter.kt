/*
 * Shows FrameWorkExample entries as numbered, collapsible cards. Each card has a header line and a
 * toggle label with an up or down arrow. It also has a topic line and a formatted body, which are
 * shown only while the entry's open flag is true. The open flag lives on the entity rather than
 * the holder, so the expanded state survives scrolling and recycling. Tapping the divider flips
 * that flag and asks RecyclerView to rebind just that row.
 */
package com.rennevio.ui.practice.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.FrameworkExampleItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.practice.entity.FrameWorkExample
import com.rennevio.utils.TextProcessor

class FrameworkExampleAdapter(
    private val context: Context,
    list: List<FrameWorkExample>,
) : BaseRecyclerAdapter<FrameWorkExample>(context, list) {

    fun getContext(): Context {
        return context
    }

    public override fun getItemViewType(position: Int): Int {
        return 0
    }

    class FrameworkExampleViewHolder(private val binding: FrameworkExampleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): FrameworkExampleItemBinding {
            return binding
        }
    }

    @SuppressLint("SetTextI18n")
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FrameworkExampleViewHolder) {
            val entity = list[position]
            holder.getBinding().textDescription.text = String.format(context.getString(R.string.tv_frame_work_t), position + 1)
            // For position 2 this builds the tv_topic string followed by 3, a colon, a line break
            // and the topic.
            holder.getBinding().textStatus.text = context.getString(R.string.tv_topic) + (position + 1) + ":\n" + entity.topic

            // An empty or null body clears the title, so a recycled card does not keep older text.
            if (!TextUtils.isEmpty(entity.body)) {
                TextProcessor.processText(context, holder.getBinding().textTitle, entity.body!!, context.getColor(R.color.color_green_nodark))
            } else {
                holder.getBinding().textTitle.text = ""
            }

            // Open cards show the close label with an up arrow. Closed cards show the open label
            // with a down arrow and hide both text blocks.
            if (entity.open) {
                holder.getBinding().textSubtitle.text = context.getString(R.string.tv_frame_work_close)
                holder.getBinding().textSubtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_frame_work_up, 0)
                holder.getBinding().textStatus.visibility = View.VISIBLE
                holder.getBinding().textTitle.visibility = View.VISIBLE
            } else {
                holder.getBinding().textSubtitle.text = context.getString(R.string.tv_frame_work_open)
                holder.getBinding().textSubtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_frame_work_down, 0)
                holder.getBinding().textStatus.visibility = View.GONE
                holder.getBinding().textTitle.visibility = View.GONE
            }

            holder.getBinding().divider.setOnClickListener { v ->
                entity.open = !entity.open
                notifyItemChanged(position)
            }

            val params = holder.getBinding().root.layoutParams as RecyclerView.LayoutParams
            // The icon is hidden only on the last card. Both branches are needed because holders
            // are reused.
            if (position == itemCount - 1) {
                holder.getBinding().imageIcon.visibility = View.GONE
            } else {
                holder.getBinding().imageIcon.visibility = View.VISIBLE
            }

            holder.getBinding().root.layoutParams = params
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FrameworkExampleItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return FrameworkExampleViewHolder(binding)
    }
}
