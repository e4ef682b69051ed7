/*
 * Displays a list of OptionEntity items as text rows inflated from option_item, one row per
 * entity. Binding sets the row text to the entity's name and attaches a click listener that passes
 * the entity's tag, which may be null, to the supplied OptionItem callback, so the caller
 * identifies the chosen option by its tag rather than by position.
 */
package com.rennevio.weight.pupwindow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.weight.pupwindow.entity.OptionEntity

class OptionAdapter(
    val context: Context,
    val option: List<OptionEntity>,
    private val optionItem: OptionItem
) : BaseRecyclerAdapter<OptionEntity>(context, option) {
    //LayoutInflater实例
    private var inflater: LayoutInflater? = LayoutInflater.from(context)

    /**
     * Each position reports its own view type, so RecyclerView never hands a holder built for one
     * position to another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater?.inflate(
            R.layout.option_item, parent, false
        )
        return OptionViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OptionViewHolder) {
            val entitt = list.get(position)
            entitt?.apply {
                holder.tvContent.text = name
                holder.itemView.setOnClickListener {
                    optionItem.itemClick(tag, )
                }
            }
        }
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val tvContent: TextView = view.findViewById(R.id.tv_content)
    }
}
