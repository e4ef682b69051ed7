/*
 * Shows Community items as tappable labels and moves a single selection between them. The selected
 * index is kept in mSelectPoc and in each item's isSelected flag. A tap changes the flags and asks
 * RecyclerView to rebind the affected rows, and that rebind restyles the rows and records the
 * selected item in seleteComm.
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
import com.branelix.base.Community

class CommunityAdapter(
    val context: Context,
    communities: List<Community>
) : BaseRecyclerAdapter<Community>(context, communities) {

    /**
     * Set during binding, not on tap, so it points to a newly selected item only after that row
     * has been rebound.
     */
    var seleteComm: Community? = null

    private var inflater: LayoutInflater? = null
    /**
     * Index of the selected row, or -1 when none is selected.
     */
    private var mSelectPoc = -1

    init {
        inflater = LayoutInflater.from(context)
        // If several items arrive selected, the last one's index wins.
        list.forEachIndexed { index, community ->
            if (community.isSelected) {
                mSelectPoc = index
            }
        }
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater?.inflate(R.layout.community_choice_item, parent, false)
        return ItemViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as? ItemViewHolder
        val itemDto = list[position]
        itemDto?.let {
            itemHolder?.run {
                tvCommunity.text = it.name
                tvCommunity.setBackgroundResource(
                    if (it.isSelected) R.drawable.bg_btn_verify_16
                    else R.drawable.bg_gray_circle_8
                )
                tvCommunity.setTextColor(
                    if (it.isSelected) context.resources.getColor(
                        R.color.color_white_nodark
                    )
                    else context.resources.getColor(R.color.color_gray_4_nodark)
                )
                if(it.isSelected){
                    seleteComm = it
                }
                // Tapping the already selected row does nothing, so a selection can be moved but
                // not cleared here. Example: with row 2 selected, a tap on row 5 clears row 2's
                // flag and rebinds it, then sets mSelectPoc to 5, flags row 5 and rebinds it.
                tvCommunity.setOnClickListener {
                    if (mSelectPoc == -1) {//没有选择, 则直接更新
                        mSelectPoc = position
                        list[mSelectPoc].isSelected = true
                        notifyItemChanged(mSelectPoc)
                    } else if (mSelectPoc != position) { //选择的不是自己，则刷新原来选择项以及自身
                        list[mSelectPoc].isSelected = false
                        notifyItemChanged(mSelectPoc)
                        mSelectPoc = position
                        list[mSelectPoc].isSelected = true
                        notifyItemChanged(mSelectPoc)
                    }
                }
            }
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCommunity: TextView = itemView.findViewById(R.id.tv_community)
    }
}
