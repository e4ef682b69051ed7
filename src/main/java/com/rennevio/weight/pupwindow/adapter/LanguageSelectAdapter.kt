/*
 * Shows AiLanguage rows with a selection icon and handles two special values apart from ordinary
 * languages. Tapping the "Chinese" row calls OnChineseClickListener, and tapping the "NONE" row
 * opens a page through AppNavigator; neither tap selects the row. Any other row takes over the
 * single selection, which is tracked in mSelectPoc and the items' selected flags, and the affected
 * rows are rebound. Binding restyles each row and records the selected item in seleteComm.
 */
package com.rennevio.weight.pupwindow.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.rennevio.R
import com.rennevio.databinding.LanguageSelectItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.utils.DensityUtils
import com.rennevio.weight.pupwindow.entity.AiLanguage

class LanguageSelectAdapter(
    val context: Context,
    language: List<AiLanguage>,
    val chineseClickListener: OnChineseClickListener
) : BaseRecyclerAdapter<AiLanguage>(context, language) {

    /**
     * Seeded from the initial data and updated whenever a selected row binds. Only taps on the
     * special rows while nothing is selected set it back to null.
     */
    var seleteComm: AiLanguage? = null

    private var inflater: LayoutInflater? = null
    /**
     * Index of the selected row, or -1 when none is selected.
     */
    private var mSelectPoc = -1

    init {
        inflater = LayoutInflater.from(context)
        // If several items arrive selected, the last one wins for both fields.
        list.forEachIndexed { index, community ->
            if (community.selected) {
                mSelectPoc = index
                seleteComm = community
            }
        }
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.language_select_item,
            viewGroup,
            false
        )
        return ItemViewHolder(binding as LanguageSelectItemBinding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val itemHolder = holder as? ItemViewHolder
        val itemDto = list[position]
        itemDto?.let {
            itemHolder?.run {
                binding.languageName.text = itemDto.label
                // The "NONE" row gets a 32.5dp end margin and the ic_community_more icon instead
                // of the selected or unselected mark. The params are assigned back so the new
                // margin takes effect.
                val params =
                    binding.icon.layoutParams as ConstraintLayout.LayoutParams;
                if ("NONE" == it.value) {
                    params.marginEnd = DensityUtils.dp2px(context, 32.5f)
                    binding.icon.setImageResource(R.drawable.ic_community_more)
                } else {
                    params.marginEnd = DensityUtils.dp2px(context, 24f)
                    binding.icon.setImageResource(if (it.selected) R.drawable.ic_selected else R.drawable.bg_unselected)
                }
                binding.icon.layoutParams = params
                if (it.selected) {
                    seleteComm = it
                }
                binding.root.setOnClickListener {
                    // With nothing selected, the special rows also reset mSelectPoc and
                    // seleteComm, while an ordinary row becomes the selection.
                    if (mSelectPoc == -1) {//没有选择, 则直接更新
                        if ("Chinese" == itemDto.value) {
                            mSelectPoc = -1
                            seleteComm = null
                            chineseClickListener.clickChinese()
                        } else {
                            if ("NONE" == itemDto.value) {
                                mSelectPoc = -1
                                seleteComm = null
                                // The bundle carries PAGE_TYPE "TYPE_PROBLEM" and category
                                // "translation" and is handed to AppNavigator with this adapter's
                                // context, the same as in the branch below.
                                val bundle = Bundle()
                                bundle.putSerializable(
                                    "PAGE_TYPE",
                                    "TYPE_PROBLEM"
                                )
                                bundle.putSerializable("category", "translation")
                                AppNavigator.navigate(context, bundle)
                            } else {
                                mSelectPoc = position
                                list[mSelectPoc].selected = true
                                notifyItemChanged(mSelectPoc)
                            }
                        }
                    } else if (mSelectPoc != position) { //选择的不是自己，则刷新原来选择项以及自身
                        // A selection exists on another row here, and the special rows leave it
                        // untouched. Only an ordinary row moves it: for example, from row 1 to row
                        // 4 by clearing row 1's flag, rebinding it, then flagging and rebinding
                        // row 4. Tapping the selected row itself matches neither branch and does
                        // nothing.
                        if ("Chinese" == itemDto.value) {
                            chineseClickListener.clickChinese()
                        } else {
                            if ("NONE" == itemDto.value) {
                                val bundle = Bundle()
                                bundle.putSerializable(
                                    "PAGE_TYPE",
                                    "TYPE_PROBLEM"
                                )
                                bundle.putSerializable("category", "translation")
                                AppNavigator.navigate(
                                    context,
                                    bundle
                                )
                            } else {
                                list[mSelectPoc].selected = false
                                notifyItemChanged(mSelectPoc)
                                mSelectPoc = position
                                list[mSelectPoc].selected = true
                                notifyItemChanged(mSelectPoc)
                            }
                        }
                    }
                }
            }
        }
    }

    inner class ItemViewHolder(val binding: LanguageSelectItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnChineseClickListener {
        fun clickChinese()
    }
}
