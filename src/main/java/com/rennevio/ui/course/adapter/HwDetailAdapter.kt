/*
 * Renders each HWDetail of a homework comment as a row whose markTextThree view changes role by
 * mode: normal-weight content in question mode, bold title in answer mode. Both modes then share
 * the mark counter, an attachment list built with HomeWorkAttachAdapter2, and a bottom divider
 * that is hidden on the last row. Taps on the counter and on attachments go to the one
 * HwDetailListener, and neither callback carries an item index.
 */
package com.rennevio.ui.course.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.HomeMarkItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.course.entity.HWDetail
import com.rennevio.ui.course.entity.HomeWorkAttachMent

/**
 * Adapter for homework detail items, shown in answer mode (title and content)
 * or in question mode (content only).
 */
class HwDetailAdapter(
    val context: Context,
    list: List<HWDetail>,
    val listener: HwDetailListener,
    val questionMode: Boolean = false // 是否处于问题模式
    ) : BaseRecyclerAdapter<HWDetail>(context, list) {

    interface HwDetailListener {
        fun onAttachmentClicked(attachment: HomeWorkAttachMent)
        fun onMarkClicked()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = HomeMarkItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return HwDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (holder is HwDetailViewHolder) {
            val hwDetail = list[position]

            // 统一处理两种模式的内容显示
            if (questionMode) {
                // 问题模式：显示content
                holder.binding.markTextThree.text = hwDetail.content
                // The typeface is reset to normal because answer mode makes this same view bold
                // and holders are reused between rows.
                holder.binding.markTextThree.setTypeface(null, Typeface.NORMAL)
                holder.binding.markTextOne.visibility = View.GONE
            } else {
                // 答案模式：显示title和content
                if (!hwDetail.title.isNullOrEmpty()) {
                    // A missing title hides its view and shows markDividerTwo in its place.
                    holder.binding.markTextThree.visibility = View.VISIBLE
                    holder.binding.markDividerTwo.visibility = View.GONE
                } else {
                    holder.binding.markTextThree.visibility = View.GONE
                    holder.binding.markDividerTwo.visibility = View.VISIBLE
                }
                // The title is assigned even when empty, since the view is then already hidden.
                holder.binding.markTextThree.text = hwDetail.title
                holder.binding.markTextThree.setTypeface(null, Typeface.BOLD)

                if (!hwDetail.content.isNullOrEmpty()) {
                    holder.binding.markTextOne.visibility = View.VISIBLE
                    holder.binding.markTextOne.text = hwDetail.content
                } else {
                    holder.binding.markTextOne.visibility = View.GONE
                }
            }

            // 标记处理（两种模式共用）
            if (hwDetail.mark != null && hwDetail.mark.isNotEmpty()) {
                // The counter appears only for a non-empty mark list. Its resource string is
                // formatted with the list size, so three marks fill in 3, and the result is parsed
                // as HTML so the string may carry markup.
                holder.binding.markTextTwo.visibility = View.VISIBLE
                holder.binding.markTextTwo.text = Html.fromHtml(
                    context.getString(R.string.tv_hw_mark_count)
                        .format(hwDetail.mark.size)
                )
                // The click reports only that a counter was tapped, not which detail row it
                // belongs to.
                holder.binding.markTextTwo.setOnClickListener {
                    listener.onMarkClicked()
                }
            } else {
                holder.binding.markTextTwo.visibility = View.GONE
            }

            // 附件处理（两种模式共用）
            if (!hwDetail.attachments.isNullOrEmpty()) {
                // A new layout manager and attachment adapter are created for every bound row that
                // has attachments.
                holder.binding.markList.visibility = View.VISIBLE
                holder.binding.markList.layoutManager = LinearLayoutManager(context)
                holder.binding.markList.adapter = HomeWorkAttachAdapter2(
                    context,
                    hwDetail.attachments!!,
                    object : HomeWorkAttachAdapter2.AttachListener {
                        override fun onAttachClick(file: HomeWorkAttachMent) {
                            listener.onAttachmentClicked(file)
                        }
                    }
                )
            } else {
                holder.binding.markList.visibility = View.GONE
            }

            // 分隔线处理
            if (itemCount - 1 == position) {
                // The last row drops its bottom divider: with four details, position 3 hides it
                // and positions 0 to 2 show it.
                holder.binding.markDividerOne.visibility = View.GONE
            } else {
                holder.binding.markDividerOne.visibility = View.VISIBLE
            }
        }
    }

    /**
     * ViewHolder class for the detail panel
     */
    class HwDetailViewHolder(val binding: HomeMarkItemBinding) : RecyclerView.ViewHolder(binding.root)
}
