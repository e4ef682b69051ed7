/*
 * Renders FrameWorkExample entries as numbered article cards, each with a topic and a formatted
 * body. Bodies go through TextProcessor with the green highlight colour. The last card is set
 * apart by a larger bottom margin and a hidden cover image. No click handlers are attached.
 */
package com.rennevio.ui.practice.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.FrameworkArticleItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.practice.entity.FrameWorkExample
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.TextProcessor

class FrameworkArticleAdapter(
    private val context: Context,
    list: List<FrameWorkExample>,
) : BaseRecyclerAdapter<FrameWorkExample>(context, list) {

    fun getContext(): Context {
        return context
    }

    public override fun getItemViewType(position: Int): Int {
        return 0
    }

    class FrameworkArticleViewHolder(private val binding: FrameworkArticleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): FrameworkArticleItemBinding {
            return binding
        }
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FrameworkArticleViewHolder) {
            val entity = list[position]
            // Numbering starts at one, so position 0 is formatted with 1.
            holder.getBinding().sourceText.text = String.format(context.getString(R.string.tv_frame_work_article), position + 1)
            holder.getBinding().dateText.text = entity.topic
            // An empty or null body clears the text instead of calling TextProcessor, so a reused
            // holder does not show the previous article.
            if (!TextUtils.isEmpty(entity.body)) {
                TextProcessor.processText(context, holder.getBinding().titleText, entity.body!!, context.getColor(R.color.color_green_nodark))
            } else {
                holder.getBinding().titleText.text = ""
            }
            val params = holder.getBinding().root.layoutParams as RecyclerView.LayoutParams
            // Both branches set the margin and the visibility because holders are reused. The last
            // card gets 32 dp below it and no cover image; every other card gets 0 dp and a
            // visible image.
            if (position == itemCount - 1) {
                params.bottomMargin = DensityUtils.dp2px(context, 32f)
                holder.getBinding().coverImage.visibility = View.GONE
            } else {
                params.bottomMargin = DensityUtils.dp2px(context, 0f)
                holder.getBinding().coverImage.visibility = View.VISIBLE
            }

            holder.getBinding().root.layoutParams = params
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = FrameworkArticleItemBinding.inflateViewInGroup(LayoutInflater.from(context), parent, false)
        return FrameworkArticleViewHolder(binding)
    }
}
