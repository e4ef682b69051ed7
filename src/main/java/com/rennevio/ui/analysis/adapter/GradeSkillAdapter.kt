/*
 * Shows one row per GradeSkillInfo with its score, skill title and skill content. Rows are created
 * in onCreateViewHolder and filled in onBindViewHolder from the inherited list, using a single
 * view type.
 */
package com.rennevio.ui.analysis.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.databinding.LearningGradeSkillItemBinding
import com.rennevio.ui.analysis.entity.GradeSkillInfo
import com.rennevio.ui.base.BaseRecyclerAdapter

class GradeSkillAdapter(val context: Context, list: List<GradeSkillInfo>) : BaseRecyclerAdapter<GradeSkillInfo>(context, list) {

    class GradeSkillViewHolder constructor(val binding : LearningGradeSkillItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Always 0, so there is only one row layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GradeSkillViewHolder -> {
                val info = list[position]
                // A null score is shown as "0", which looks the same as a real zero. Otherwise the
                // result of toInt() is shown.
                holder.binding.scoreText.text = "${if (null != info.score) info.score!!.toInt() else 0}"
                holder.binding.levelText.text = info.skillTitle
                holder.binding.titleText.text = info.skillContent
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val view = LearningGradeSkillItemBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return GradeSkillViewHolder(view)
    }

}
