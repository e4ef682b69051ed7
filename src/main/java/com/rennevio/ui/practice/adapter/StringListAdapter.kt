/*
 * Lists plain strings, one QuestionAdsItemBinding row each, and forwards the tapped row's string
 * to an optional OnItemClickListener.
 */
package com.rennevio.ui.practice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.databinding.QuestionAdsItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter

class StringListAdapter
constructor(val context: Context, list: List<String?>?, val listener: OnItemClickListener?) : BaseRecyclerAdapter<String?>(
    context, list) {

    interface OnItemClickListener {
        fun onClick(item: String?)
    }

    class StringViewHolder (val binding: QuestionAdsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Single view type, so viewType in onCreateViewHolder is ignored.
    override fun getItemViewType(position: Int): Int {
        return 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StringViewHolder) {
            holder.binding.questionText.text = list[position]
            // Reads list[position] when the tap happens, using the position captured at bind time;
            // with no listener the tap does nothing.
            holder.binding.root.setOnClickListener { listener?.onClick(list[position]) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = QuestionAdsItemBinding.inflate(LayoutInflater.from(context),parent,false)
        return StringViewHolder(binding)
    }

}
