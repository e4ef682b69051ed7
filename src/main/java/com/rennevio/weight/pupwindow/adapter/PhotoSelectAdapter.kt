/*
 * Lists PhotoEntity options as text rows. Each row passes its entry's tag to the
 * PhotoItemClickListener when tapped. A divider is shown above every row except the first.
 */
package com.rennevio.weight.pupwindow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.PhotoSelectItemBinding
import com.rennevio.ui.base.BaseListAdapter
import com.rennevio.weight.pupwindow.entity.PhotoEntity

class PhotoSelectAdapter(val context: Context, option: MutableList<PhotoEntity>, private val optionItem: PhotoItemClickListener) :
    BaseListAdapter<PhotoEntity?>(context, option) {

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OptionViewHolder) {
            val item: PhotoEntity? = list[position]
            // A null entry leaves the row's text, colour and click listener as the layout or
            // earlier bind left them.
            item?.run {
                // color is used as a colour resource id. A null color falls back to black.
                holder.binding.tvName.setTextColor(context.getColor(color ?: R.color.color_black))
                holder.binding.tvName.text = name
                holder.binding.root.setOnClickListener {
                    optionItem.itemClick(tag)
                }
            }
            // Hiding the divider on row 0 keeps a line from showing above the first option.
            if (position == 0) {
                holder.binding.viewDivider.visibility = View.GONE
            } else {
                holder.binding.viewDivider.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: PhotoSelectItemBinding = PhotoSelectItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return OptionViewHolder(binding)
    }

    inner class OptionViewHolder(val binding: PhotoSelectItemBinding) : RecyclerView.ViewHolder(binding.root)
}
