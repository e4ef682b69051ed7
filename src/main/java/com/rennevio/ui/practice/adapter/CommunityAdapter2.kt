/*
 * Shows Community entries as single-choice rows, each with the community name and a check icon
 * when that entry reports itself selected. The constructor scans the list once to find the
 * selected entry. onBindViewHolder updates that choice whenever a selected row is bound, so
 * getSeleteComm returns whichever selected entry was seen last. Taps do not change the selection
 * here. They only pass the tapped Community to OnCommunityClickListener, so any change of
 * selection has to be made on the entries outside this adapter and then rebound.
 */
package com.rennevio.ui.practice.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.LanguageSelectItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.utils.DensityUtils
import com.branelix.base.Community

class CommunityAdapter2(
    private val context: Context,
    communities: List<Community>,
    private val listener: OnCommunityClickListener,
) : BaseRecyclerAdapter<Community>(context, communities) {

    private var inflater: LayoutInflater? = null
    private var selectedIndex = -1
    private var selectedCommunity: Community? = null

    /**
     * If several entries report selected, the last one wins. With none, selectedCommunity stays
     * null.
     */
    init {
        inflater = LayoutInflater.from(context)
        for (index in list.indices) {
            if (list[index].isSelected()) {
                selectedIndex = index
                selectedCommunity = list[index]
            }
        }
    }

    fun getListener(): OnCommunityClickListener {
        return listener
    }

    fun getContext(): Context {
        return context
    }

    /**
     * Returns whichever came last: the community found in init, the one passed to setSeleteComm,
     * or the most recently bound selected row.
     */
    fun getSeleteComm(): Community? {
        return selectedCommunity
    }

    fun setSeleteComm(selectedCommunity: Community?) {
        this.selectedCommunity = selectedCommunity
    }

    interface OnCommunityClickListener {
        fun onClick(community: Community)
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position; onCreateViewHolder ignores the value.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class CommunityViewHolder(private val binding: LanguageSelectItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): LanguageSelectItemBinding {
            return binding
        }
    }

    @SuppressLint("SetTextI18n")
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (holder is CommunityViewHolder) {
            val entity = list[position]
            if (entity != null) {
                val selectedHolder = holder as CommunityViewHolder
                // Margins are applied again on every bind: 16 dp before the name and 16 dp after
                // the icon.
                val params = selectedHolder.getBinding().languageName.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart = DensityUtils.dp2px(context, 16f)
                selectedHolder.getBinding().languageName.layoutParams = params

                val paramsIcon = selectedHolder.getBinding().icon.layoutParams as ConstraintLayout.LayoutParams
                paramsIcon.marginEnd = DensityUtils.dp2px(context, 16f)
                selectedHolder.getBinding().icon.layoutParams = paramsIcon

                selectedHolder.getBinding().languageName.text = entity.getName()
                // Resource id 0 clears the icon, so a row bound again after its entry is
                // deselected loses the check mark.
                selectedHolder.getBinding().icon.setImageResource(if (entity.isSelected()) R.drawable.ic_selected else 0)
                if (entity.isSelected()) {
                    this.selectedCommunity = entity
                }
                selectedHolder.getBinding().root.setOnClickListener { v ->
                    listener.onClick(entity)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding: LanguageSelectItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.language_select_item, parent, false)
        return CommunityViewHolder(binding)
    }
}
