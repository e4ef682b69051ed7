/*
 * Shows a list of ApeuniInfo.AIVersion entries as a single-choice list, where the chosen row gets
 * green text and the selected background. The adapter keeps selectedPosition in step with each
 * entry's isSelected flag, so a tap changes the caller's list in place. getSelectedAiVersion reads
 * the current choice back.
 */
package com.rennevio.weight.pupwindow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.AiVersionChoiceItemBinding
import com.branelix.base.ApeuniInfo

class AIVersionChoiceV2Adapter(
    private val context: Context,
    private val aiVersions: List<ApeuniInfo.AIVersion>
) : RecyclerView.Adapter<AIVersionChoiceV2Adapter.ItemViewHolder>() {
    /**
     * indexOfLast takes the last flagged entry when several are flagged. It gives -1 when none is,
     * so no row is highlighted and getSelectedAiVersion returns null until the user taps a row.
     */
    private var selectedPosition = aiVersions.indexOfLast { it.isSelected }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = aiVersions[position]
        val isSelected = position == selectedPosition
        val colorRes = if (isSelected) R.color.color_green_nodark else R.color.color_black

        holder.binding.root.setBackgroundResource(
            if (isSelected) R.drawable.bg_ai_version_choice_option_selected
            else R.drawable.bg_ai_version_choice_option_normal
        )

        holder.binding.tvLabel.text = item.label.orEmpty()
        holder.binding.tvDesc.text = item.desc.orEmpty()
        holder.binding.tvDesc.visibility =
            if (item.desc.isNullOrBlank()) View.GONE else View.VISIBLE

        holder.binding.tvLabel.setTextColor(ContextCompat.getColor(context, colorRes))
        holder.binding.tvDesc.setTextColor(ContextCompat.getColor(context, colorRes))

        holder.binding.root.setOnClickListener {
            // The position is read when the click happens, not captured at bind time, so it stays
            // right after rows move. NO_POSITION, for a row being removed, is ignored by
            // selectItem.
            selectItem(holder.bindingAdapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            AiVersionChoiceItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Clears the old entry's flag, sets the new one and rebinds only those two rows; for example,
     * moving from row 1 to row 3 calls notifyItemChanged(1) and then notifyItemChanged(3). Tapping
     * the row that is already chosen returns early, so a tap never clears the choice.
     */
    private fun selectItem(position: Int) {
        if (position == RecyclerView.NO_POSITION || position == selectedPosition) {
            return
        }
        val previous = selectedPosition
        // Skips the clearing step while selectedPosition is still -1 from a list with no flagged
        // entry.
        if (previous in aiVersions.indices) {
            aiVersions[previous].isSelected = false
            notifyItemChanged(previous)
        }
        selectedPosition = position
        aiVersions[position].isSelected = true
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = aiVersions.size

    fun getSelectedAiVersion(): ApeuniInfo.AIVersion? {
        return aiVersions.getOrNull(selectedPosition)
    }

    class ItemViewHolder(
        val binding: AiVersionChoiceItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
