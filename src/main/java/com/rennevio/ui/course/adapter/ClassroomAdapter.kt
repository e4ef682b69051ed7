/*
 * Binds a list of classrooms to cards showing the name, up to three teachers, and the join date.
 * Spacing differs for the first and last rows. A tap on a card passes its classroom to the
 * listener given at construction. The adapter uses one view type, so onCreateViewHolder always
 * builds the same binding.
 */
package com.rennevio.ui.course.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.branelix.util.date.DateUtils
import com.rennevio.databinding.SassClassItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.course.entity.Classroom
import com.rennevio.utils.AppUniversalConstants
import com.rennevio.utils.DensityUtils

class ClassroomAdapter(
    val context: Context,
    list: List<Classroom>,
    val listener: (Classroom) -> Unit
) : BaseRecyclerAdapter<Classroom>(context, list) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ClassroomViewHolder) {
            val classroom = list[position]
            val binding = holder.binding
            binding.tvTitle.text = classroom.name
            // Null teachers count as 0, so the else branch joins a null list. With 5 teachers the
            // text is the first three joined by commas plus "..."; with 2 it is both names joined
            // by a comma.
            val teachSum = classroom.teachers?.size ?: 0
            binding.tvAction.text = if (teachSum > 3) {
                classroom.teachers?.take(3)?.joinToString(",") + "..."
            } else {
                classroom.teachers?.joinToString(",")
            }
            // joined_at is multiplied by 1000, so it is treated as seconds and passed on as
            // milliseconds. A null value becomes 0.
            binding.tvDetail.text = DateUtils.timeStampToDateStr(
                (classroom.joined_at ?: 0L) * 1000,
                DateUtils.FORMAT_LONG_YYYY_MM__DD
            )
            val cardLayout = binding.cardContainer.layoutParams as ConstraintLayout.LayoutParams
            // Both branches set the margin and visibility because holders are recycled. Only the
            // first row gets the 16dp top margin and shows tvStatus.
            if (position == 0) {
                cardLayout.topMargin = DensityUtils.dp2px(context, 16f)
                binding.tvStatus.visibility = View.VISIBLE
            } else {
                cardLayout.topMargin = DensityUtils.dp2px(context, 8f)
                binding.tvStatus.visibility = View.GONE
            }
            // The last row's bottom margin adds 16 to navigationBarHeight before dp conversion.
            // For example, a height of 48 gives 64dp.
            if (position == itemCount - 1) {
                cardLayout.bottomMargin =
                    DensityUtils.dp2px(context, AppUniversalConstants.INSTANCE.navigationBarHeight + 16f)
            } else {
                cardLayout.bottomMargin = DensityUtils.dp2px(context, 8f)
            }
            binding.cardContainer.layoutParams = cardLayout
            binding.itemLayout.setOnClickListener {
                listener.invoke(classroom)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            SassClassItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ClassroomViewHolder(itemBinding)
    }

    class ClassroomViewHolder(val binding: SassClassItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
