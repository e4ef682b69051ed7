/*
 * Fills one CourseAnswerItemBinding row per HomeworkBundle. Each row shows three formatted
 * timestamps, a status label whose text, colour and icon all come from the item's state, and the
 * submitted count. Position decides the spacing: the first row's top margin and header label
 * depend on hasHeader, and the last row's bottom margin and scoreText link depend on compact.
 * Tapping a row opens the homework detail for its uuid, and tapping scoreText opens the
 * more-homework screen.
 */
package com.rennevio.ui.course.adapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.databinding.CourseAnswerItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.course.entity.HomeworkBundle
import com.rennevio.ui.course.entity.convertISO8601ToDesiredFormat
import com.rennevio.ui.course.entity.getIcon
import com.rennevio.ui.course.entity.getStatusContent
import com.rennevio.ui.course.entity.getTextColor
import com.rennevio.utils.DensityUtils

/**
 * compact only affects the last row, where it shows scoreText and uses a 32 dp bottom margin
 * instead of 128 dp. hasHeader affects the first row and also sets the HOME_FROM_LIST flag sent on
 * click.
 */
class HomeworkBundleAdapter(
    val context: Context,
    list: List<HomeworkBundle>?,
    val compact: Boolean = false,
    val hasHeader: Boolean = false
) : BaseRecyclerAdapter<HomeworkBundle>(context, list) {
    class HomeworkBundleHolder(val binding: CourseAnswerItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * There is one view type, so onCreateViewHolder always builds a HomeworkBundleHolder and the
     * instance check in onBindViewHolder always passes.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeworkBundleHolder) {
            val item = list[position]
            val binding = holder.binding
            // Each date shows "-" in two cases: when the field is empty, or when
            // convertISO8601ToDesiredFormat returns null. An unparseable value therefore never
            // reaches the view.
            binding.answerD.text = if (TextUtils.isEmpty(item.first_submitted_at)) "-"
            else convertISO8601ToDesiredFormat(item.first_submitted_at) ?: "-"
            binding.answerF.text = if (TextUtils.isEmpty(item.last_submitted_at)) "-"
            else convertISO8601ToDesiredFormat(item.last_submitted_at) ?: "-"
            binding.answerB.text = if (TextUtils.isEmpty(item.last_reviewed_at)) "-"
            else convertISO8601ToDesiredFormat(item.last_reviewed_at) ?: "-"
            binding.timeText.text = getStatusContent(context, item.state)
            binding.timeText.setTextColor(context.getColor(getTextColor(item.state)))
            binding.timeText.setCompoundDrawablesWithIntrinsicBounds(getIcon(item.state), 0, 0, 0)
            val submittedCount = item.submitted_count
            // A null, zero or negative count shows "-". For example, 0 gives "-" and 3 gives "3".
            if (submittedCount != null && submittedCount > 0) {
                binding.questionNumber.text = submittedCount.toString()
            } else {
                binding.questionNumber.text = "-"
            }
            // Both branches set topMargin and submitText visibility because holders are recycled.
            // A holder bound at position 0 with the header would otherwise keep the header when
            // reused further down. With hasHeader true the first row gets 16 dp; without it, 20
            // dp; every other row gets 4 dp.
            val params = binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams
            if (position == 0) {
                if (hasHeader) {
                    params.topMargin = DensityUtils.dp2px(context, 16f)
                    binding.submitText.visibility = View.VISIBLE
                } else {
                    binding.submitText.visibility = View.GONE
                    params.topMargin = DensityUtils.dp2px(context, 20f)
                }
            } else {
                params.topMargin = DensityUtils.dp2px(context, 4f)
                binding.submitText.visibility = View.GONE
            }
            binding.rootLayout.layoutParams = params
            val rootParams = binding.root.layoutParams as RecyclerView.LayoutParams
            // The last row is checked separately from the first, so a one-item list gets both
            // treatments. Non-last rows reset the bottom margin to 0 and hide scoreText, which
            // clears the state a recycled holder may carry.
            if (position == itemCount - 1) {
                binding.scoreText.visibility = if (compact) View.VISIBLE else View.GONE
                rootParams.bottomMargin = DensityUtils.dp2px(context, if (compact) 32f else 128f)
            } else {
                binding.scoreText.visibility = View.GONE
                rootParams.bottomMargin = DensityUtils.dp2px(context, 0f)
            }
            // The listener captures this bind's item, and a later bind replaces it. HOME_FROM_LIST
            // is the inverse of hasHeader.
            binding.root.setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable("HOME_WORK_UUID", item.uuid)
                bundle.putSerializable("HOME_FROM_LIST", !hasHeader)
                AppNavigator.toHomeWorkDetail(context, bundle)
            }
            binding.root.layoutParams = rootParams
            binding.scoreText.setOnClickListener {
                AppNavigator.toMoreHomeWork(context)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CourseAnswerItemBinding.inflateViewInGroup(
            LayoutInflater.from(context), parent, false
        )
        return HomeworkBundleHolder(binding)
    }

}
