/*
 * Shows numbered suggestions, each row prefixed with its one-based position. Rows whose Suggestion
 * has a video are rendered from the tv_ai_suggestion_msg HTML template and open that video when
 * tapped, while the rest are plain text with no tap action. A divider separates rows and is hidden
 * under the last one.
 */
package com.rennevio.ui.practice.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.AiSuggestionItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.practice.entity.Suggestion

class SuggestionAdapter(
    val context: Context,
    list: List<Suggestion>,
) : BaseRecyclerAdapter<Suggestion>(context, list) {

    class SuggestionViewHolder (val binding: AiSuggestionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SuggestionViewHolder) {
            val suggestion = list[position]

            if (suggestion.video == null) {
                holder.binding.textView.text = "${position + 1}. ${suggestion.content}"
                // Clearing the listener stops a recycled row from keeping the video action of an
                // item it showed earlier.
                holder.binding.root.setOnClickListener(null)
            } else {
                // The string resource receives the one-based number and the content as format
                // arguments, and the result is parsed as HTML.
                holder.binding.textView.text = Html.fromHtml(
                    String.format(
                        context.getString(R.string.tv_ai_suggestion_msg),
                        position + 1, suggestion.content
                    )
                )
                holder.binding.root.setOnClickListener {
                    val bundle = Bundle().apply {
                        putSerializable("INTENT_VIDEO_ID",suggestion.video.video_id)
                    }
                    AppNavigator.openVideo(context,bundle)
                }
            }

            // With three items, position 2 is the last and loses its divider.
            if (itemCount - 1 == position) {
                holder.binding.divider.visibility = View.GONE
            } else {
                holder.binding.divider.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AiSuggestionItemBinding.inflate(LayoutInflater.from(context),parent,false)
        return SuggestionViewHolder(binding)
    }

}
