/*
 * Shows one row per Components entry with its score over its maximum and a localized label chosen
 * from its cid, and reports a tap on a row to the OnComponentClickListener given at construction.
 * BaseRecyclerAdapter supplies the list, onCreateViewHolder inflates an AiScoreItemBinding for
 * each row, and onBindViewHolder fills it in. There is a single view type, so every row shares one
 * holder class.
 */
package com.rennevio.ui.practice.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.AiScoreItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.practice.entity.Components
import com.branelix.util.NumberUtilsV2

class ComponentAdapter(val context: Context, list: List<Components>,
                       val listener: OnComponentClickListener
) : BaseRecyclerAdapter<Components>(context, list) {

    /**
     * Callback the host implements; show receives the Components object bound to the row that was
     * tapped.
     */
    interface OnComponentClickListener {
        fun show(item: Components)
    }

    class ComponentViewHolder (val binding: AiScoreItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Always 0, so every row is created by the same onCreateViewHolder path and the viewType
     * argument there is not consulted.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound; onCreateViewHolder here only produces
        // ComponentViewHolder.
        if (holder is ComponentViewHolder) {
            val components = list[position]
            // Builds the text "score/max", formatting both values with the same "#.##" pattern
            // through NumberUtilsV2 so the two halves read alike.
            holder.binding.textFirst.text = "${NumberUtilsV2.formatDoubleVal("#.##", components.score)}/${NumberUtilsV2
                .formatDoubleVal("#.##",components.max)}"

            // Maps each known cid to its localized label. A cid not listed here clears
            // textSecond.
            when (components.cid) {
                "spelling" -> {
                    holder.binding.textSecond.text = context.getString(R.string.tv_cid_spelling)
                }
                "linguistic" -> {
                    holder.binding.textSecond.text = context.getString(R.string.tv_cid_linguistic)
                }
                "choice" ->{
                    holder.binding.textSecond.text = context.getString(R.string.tv_cid_choice)
                }
                "fluency" -> {
                    holder.binding.textSecond.text = context.getString(R.string.tv_cid_fluency)
                }
                "pronunciation" -> {
                    holder.binding.textSecond.text = context.getString(R.string.tv_cid_pronunciation)
                }
                "development" -> {
                    holder.binding.textSecond.text = context.getString(R.string.tv_cid_development)
                }
                "form" -> {
                    holder.binding.textSecond.text = context.getString(R.string.tv_cid_form)
                }
                "pair" -> {
                    holder.binding.textSecond.text = context.getString(R.string.tv_cid_pair)
                }
                "vocab" -> {
                    holder.binding.textSecond.text = context.getString(R.string.tv_cid_vocab)
                }
                "grammar" -> {
                    holder.binding.textSecond.text = context.getString(R.string.tv_cid_grammar)
                }
                "content" -> {
                    holder.binding.textSecond.text = context.getString(R.string.tv_cid_content)
                }
                else -> holder.binding.textSecond.text = ""
            }

            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows rather than the one it showed before.
            holder.binding.root.setOnClickListener { listener.show(components) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AiScoreItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ComponentViewHolder(binding)
    }

}
