/*
 * Shows AI versions as a single-choice list. The constructor finds the row already marked
 * isSelected and keeps both its index and its item; if several rows are marked, the last one wins.
 * A tap clears the old row's flag, sets the new one and asks for both rows to be rebound. Binding
 * styles each row from its own flag, and binding a selected row updates seleteComm, so seleteComm
 * tracks the current choice.
 */
package com.rennevio.weight.pupwindow.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.branelix.base.ApeuniInfo.AIVersion

class AIVersionChoiceAdapter : BaseRecyclerAdapter<AIVersion>  {

    /**
     * Index of the selected row, or -1 when nothing is selected yet.
     */
    private var mSelectPoc = -1
    private var inflater: LayoutInflater? = null
    val context: Context
    /**
     * The currently chosen version, or null if no row was ever selected.
     */
    var seleteComm:AIVersion?=null

    constructor(context: Context, communities: List<AIVersion>) : super(context, communities) {
        this.context = context
        mSelectPoc = -1
        inflater = LayoutInflater.from(context)
        for (i in list.indices) {
            if (list[i].isSelected) {
                mSelectPoc = i
                seleteComm = list[i]
            }
        }
    }

    /**
     * Each position gets its own view type, so RecyclerView, which pools holders by type, never
     * reuses one row's holder for another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (holder is ItemViewHolder) {
            val info = list[position]
            if (info != null) {
                holder.tvaiVersion.text = info.label+" ("+info.desc+")"
                // Selected rows get the filled background and white text; all other rows get the
                // gray style.
                holder.tvaiVersion.setBackgroundResource(if (info.isSelected) R.drawable.bg_btn_verify_16 else R.drawable.bg_gray_circle_8_new)
                holder.tvaiVersion.setTextColor(if (info.isSelected) context.resources.getColor(R.color.color_white_nodark) else context.resources.getColor(R.color.color_gray_4))
                if (info.isSelected) {
                    // seleteComm is also set while binding a selected row. After a click it
                    // follows through the notifyItemChanged rebind of the new row.
                    seleteComm=info
                }
                holder.tvaiVersion.setOnClickListener {
                    // Example: mSelectPoc is 2 and row 0 is tapped. Row 2 is cleared and rebound,
                    // then row 0 is marked and rebound. Tapping the row that is already selected
                    // does nothing, so a choice cannot be cleared.
                    if (mSelectPoc == -1) {
                        mSelectPoc = position
                        list[position].isSelected = true
                        notifyItemChanged(mSelectPoc)
                    } else if (mSelectPoc != position) {
                        list[mSelectPoc].isSelected = false
                        notifyItemChanged(mSelectPoc)
                        mSelectPoc = position
                        list[position].isSelected = true
                        notifyItemChanged(mSelectPoc)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored; every row uses the same layout.
        val view: View = inflater?.inflate(R.layout.community_choice_item, parent, false)!!
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvaiVersion: TextView

        init {
            tvaiVersion = view.findViewById(R.id.tv_community)
        }
    }
}
