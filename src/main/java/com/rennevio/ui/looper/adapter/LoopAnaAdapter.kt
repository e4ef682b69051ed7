/*
 * Feeds loop-analysis rows to a RecyclerView with a header in the first slot. The constructor
 * inserts an empty placeholder at index 0 of the given list, and position 0 is then always given
 * the header view type. Every later position is bound from its own entry: the two counts and their
 * total, plus a label and background chosen by the entry's step, with the last row styled apart
 * from the rest.
 */
package com.rennevio.ui.looper.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.LoopAnaHeaderItemBinding
import com.rennevio.databinding.LoopAnalysisItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.looper.entity.LoopAnaInfo

class LoopAnaAdapter(val context: Context, list: ArrayList<LoopAnaInfo>) :
    BaseRecyclerAdapter<LoopAnaInfo>(context, list) {


    // 16: 表头, 17: 普通条目
    override fun getItemViewType(position: Int): Int {
        // Position 0 matches the placeholder inserted in init, so list[position] always lines up
        // with data rows.
        if (position == 0) {
            return 16
        }
        return 17
    }

    /**
     * Recomputed on each step-1 bind, so it only holds the number for the row bound most recently.
     */
    private var loopIndex = 0

    init {
        // Adds to the caller's ArrayList itself, moving every data entry down by one index.
        list.add(0, LoopAnaInfo())
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders are left as inflated, with no data bound.
        if (holder is ItemHolder) {
            val info = list[position]
            holder.binding.textOne.text = info.gotNum.toString()
            holder.binding.textTwo.text = info.neverGotNum.toString()
            // The fourth column is the sum, e.g. gotNum 3 and neverGotNum 5 show 8.
            holder.binding.textFour.text = (info.gotNum + info.neverGotNum).toString()
            // Rows whose step is neither 1 nor 2 only get the three number texts.
            if (info.step == 2) {
                holder.binding.textThree.text = context.getString(R.string.tv_loop_check)
                // The final row gets drawable backgrounds instead of the flat colours used by
                // other rows.
                if (position == list.size - 1) {
                    holder.binding.container.setBackgroundResource(R.drawable.bg_4f4b_botton_right_circle_12)
                    holder.binding.textThree.setBackgroundResource(R.drawable.bg_4f4b15_botton_left_circle_12)
                } else {
                    holder.binding.container.setBackgroundColor(context.getColor(R.color.color_4FB4_10))
                    holder.binding.textThree.setBackgroundColor(context.getColor(R.color.color_4FB4_15))
                }
            } else if (info.step == 1) {
                // Numbers count the step-1 rows up to and including this position, so a row keeps
                // the same number however often it is bound.
                loopIndex = list.subList(0, position + 1).count { it.step == 1 }
                // With step 1 at positions 1 and 3 and step 2 at position 2, position 3 shows 2,
                // unless the placeholder's step is also 1.
                holder.binding.textThree.text =
                    String.format(context.getString(R.string.tv_loop_index), loopIndex)
                holder.binding.container.setBackgroundColor(Color.TRANSPARENT)
                if (position == list.size - 1) {
                    holder.binding.textThree.setBackgroundResource(R.drawable.bg_4f4b_botton_left_12)
                } else {
                    holder.binding.textThree.setBackgroundColor(context.getColor(R.color.color_4FB4_10))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 16 inflates the header layout; any other type gets an item row.
        return if (viewType == 16) {
            val headerBinding = LoopAnaHeaderItemBinding.inflateViewWithParent(
                LayoutInflater.from(context),
                parent,
                false
            )
            HeaderHolder(headerBinding)
        } else {
            val binding = LoopAnalysisItemBinding.inflate(LayoutInflater.from(context), parent, false)
            ItemHolder(binding)
        }
    }

    class HeaderHolder(val binding: LoopAnaHeaderItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ItemHolder(val binding: LoopAnalysisItemBinding) : RecyclerView.ViewHolder(binding.root)
}
