/*
 * Lists the HWDetail entries inside one feedback comment, showing each entry's text, its mark
 * count, a checked or unchecked mark icon, and any attachments in a further nested
 * HomeWorkAttachAdapter2. showContent chooses between two text layouts: plain content alone, or a
 * bold title with the content shown beneath it as a score line. Mark-count taps and attachment
 * taps are reported through DetailListener together with the owning HWDetail, so the caller knows
 * which entry they came from.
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
import com.rennevio.databinding.AnswerHomeWorkMarkItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.course.entity.HWDetail
import com.rennevio.ui.course.entity.HomeWorkAttachMent

class HomeWorkDetailAdapter(
    val context: Context,
    list: List<HWDetail>,
    val listener: DetailListener,
    val showContent: Boolean = false,
) : BaseRecyclerAdapter<HWDetail>(context, list) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            AnswerHomeWorkMarkItemBinding.inflate(
                LayoutInflater.from(context),
                viewGroup,
                false
            )
        return DetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        (holder as? DetailViewHolder)?.binding?.let { binding ->
            val item = list[position]
            // With showContent, the score line is hidden because content already fills the main
            // text. Otherwise content goes to scoreText, which is hidden when content is null or
            // empty.
            if (showContent) {
                binding.commentText.text = item.content
                binding.commentText.setTypeface(null, Typeface.NORMAL)
                binding.scoreText.visibility = View.GONE
            } else {
                binding.commentText.text = item.title
                binding.commentText.setTypeface(null, Typeface.BOLD)
                if (item.content.isNullOrEmpty()) {
                    binding.scoreText.visibility = View.GONE
                } else {
                    binding.scoreText.visibility = View.VISIBLE
                    binding.scoreText.text = item.content
                }
            }

            // The mark row appears only for a non-empty mark list. Its count fills the
            // tv_hw_mark_count format string, so 3 marks format that string with 3, and the result
            // is parsed as HTML. Null or empty marks hide the row.
            item.mark?.takeIf { it.isNotEmpty() }?.let {
                binding.rootLayout.visibility = View.VISIBLE
                val text = context.getString(R.string.tv_hw_mark_count).format(it.size)
                binding.dateText.text = Html.fromHtml(text)
                binding.rootLayout.setOnClickListener {
                    listener.onMarkClick(item)
                }
            } ?: kotlin.run {
                binding.rootLayout.visibility = View.GONE
            }

            // The icon follows item.selected as read at bind time, so a change to selected shows
            // only after a rebind.
            if (item.selected) {
                binding.markIcon.setImageResource((R.drawable.ic_mark_checked))
            } else {
                binding.markIcon.setImageResource((R.drawable.ic_mark_uncheck))
            }

            item.attachments?.takeIf { it.isNotEmpty() }?.let {
                binding.markList.visibility = View.VISIBLE
                binding.markList.layoutManager = LinearLayoutManager(context)
                // Each attachment tap is reported with this detail as its parent.
                binding.markList.adapter = HomeWorkAttachAdapter2(
                    context,
                    it,
                    object : HomeWorkAttachAdapter2.AttachListener {
                        override fun onAttachClick(attachment: HomeWorkAttachMent) {
                            listener.onFileClick(attachment, item)
                        }
                    }
                )
            } ?: kotlin.run {
                binding.markList.visibility = View.GONE
            }

            // The divider is hidden only after the last entry, and it is shown again on recycled
            // rows elsewhere.
            if (itemCount - 1 == position) {
                binding.divider.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class DetailViewHolder(val binding: AnswerHomeWorkMarkItemBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Both callbacks carry the HWDetail the tap came from.
     */
    interface DetailListener {
        fun onFileClick(file: HomeWorkAttachMent, parent: HWDetail)
        fun onMarkClick(hwDetail: HWDetail)
    }
}
