package com.rennevio.ui.looper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.looper.entity.Record
import app.topic.TopicType

/**
 * One row a stream practice record: its question type, when it was done, how many questions and
 * the accuracy.
 */
class RecordAdapter(context: Context, list: List<Record>) : BaseRecyclerAdapter<Record>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecordHolder(LayoutInflater.from(context).inflate(R.layout.loop_record_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecordHolder) {
            val record = list[position]
            holder.typeText.text = TopicType.getShortTopicTitle(record.question_type) ?: record.question_type
            holder.timeText.text = record.created_at
            holder.countText.text = record.total_count.toString()
            holder.rateText.text = "${record.accuracy_rate}%"
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class RecordHolder(view: View) : RecyclerView.ViewHolder(view) {
        val typeText: TextView = view.findViewById(R.id.tv_type)
        val timeText: TextView = view.findViewById(R.id.tv_time)
        val countText: TextView = view.findViewById(R.id.tv_count)
        val rateText: TextView = view.findViewById(R.id.tv_rate)
    }
}
