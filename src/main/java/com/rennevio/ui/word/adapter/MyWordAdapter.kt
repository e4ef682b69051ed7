/*
 * Shows each word set as a card bound to a WordType, with its icon, a coloured progress ring and
 * the learned share, and opens that set when the card is tapped. onCreateViewHolder inflates
 * my_word_item through data binding. onBindViewHolder fills the card from the list held by
 * BaseRecyclerAdapter and sends taps to openWordSet, which packs the set's id and mode into a
 * Bundle for AppNavigator.
 */
package com.rennevio.ui.word.adapter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.rennevio.R
import com.rennevio.databinding.MyWordItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.word.entity.WordType
import com.rennevio.utils.ImageManager

class MyWordAdapter(context: Context, list: List<WordType>) :
    BaseRecyclerAdapter<WordType>(context, list) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<MyWordItemBinding>(
            LayoutInflater.from(context),
            R.layout.my_word_item,
            parent,
            false
        )
        return MyWordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyWordViewHolder) {
            val wordType = list.get(position)
            holder.binding.setWordType(wordType)
            ImageManager.loadImageDetail(context, wordType.icon, holder.binding.icon, 0)

            // Color.parseColor throws IllegalArgumentException when wordType.color is not a colour
            // string it recognises, such as "#RRGGBB".
            holder.binding.progressBar.setOutsideColor(Color.parseColor(wordType.color))
            holder.binding.progressBar.setProgress(wordType.learned_percentage.toInt())

            holder.binding.root.setOnClickListener {
                openWordSet(wordType, this, it)
            }

            // This applies the binding changes now rather than on the next frame, so the card is
            // complete before RecyclerView measures and draws it.
            holder.binding.executePendingBindings()
        }
    }

    private fun openWordSet(wordType: WordType, adapter: MyWordAdapter, view: View) {
        var bundle: Bundle = Bundle()

        bundle.putSerializable("WORD_SET_ID", wordType.id)
        bundle.putSerializable("WORD_MODE_TYPE", wordType.wordModel)
        bundle.putSerializable("MY_SELF_WORD", true)

        AppNavigator.toWordSet(adapter.context, bundle)
    }

    /**
     * Every row uses the same layout, so a single view type of 0 is enough.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class MyWordViewHolder(val binding: MyWordItemBinding) : RecyclerView.ViewHolder(binding.root)
}
