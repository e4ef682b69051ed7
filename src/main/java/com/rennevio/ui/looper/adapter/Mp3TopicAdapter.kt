/*
 * Shows Mp3Topic items as rows whose label and icon both come from the item's model, passed
 * through getTopicForModel and getIconForModel. Tapping a row passes the item to
 * Mp3TopicClickListener.
 */
package com.rennevio.ui.looper.adapter

import analysis.icon.getIconForModel
import analysis.icon.getTopicForModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.databinding.StreamTopicItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.practice.entity.Mp3Topic

class Mp3TopicAdapter(val context: Context, list: List<Mp3Topic>,val listener: Mp3TopicClickListener) : BaseRecyclerAdapter<Mp3Topic?>(context, list) {
    interface Mp3TopicClickListener {
        fun onTopicClick(item: Mp3Topic)
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Mp3ViewHolder) {
            // Items are asserted non-null, so a null entry in the list throws while binding.
            val itemModel = list[position]
            holder.binding.tvTopic.text = getTopicForModel(itemModel!!.model)
            holder.binding.ivIcon.setImageResource(getIconForModel(itemModel!!.model))
            holder.binding.root.setOnClickListener { onItemClick(this@Mp3TopicAdapter, itemModel, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBinding = StreamTopicItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return Mp3ViewHolder(mBinding)
    }

    private fun onItemClick(adapter: Mp3TopicAdapter, itemModel: Mp3Topic?, view: View) {
        // The adapter and view arguments are ignored; only the item reaches the listener.
        listener.onTopicClick(itemModel!!)
    }

    class Mp3ViewHolder(val binding: StreamTopicItemBinding) : RecyclerView.ViewHolder(binding.root)

}
