/*
 * Binds AvailableMock records into list rows that show the candidate name, exam title,
 * short-formatted last submission time, overall score and four section scores, plus a link button.
 * The row whose id equals linkedMockId shows a gray linked label; every other row shows a green
 * link label that passes its id to the listener. onCreateViewHolder inflates each row and
 * onBindViewHolder fills it and sets its margins.
 */
package com.rennevio.ui.analysis.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.LinkMockItemBinding
import com.rennevio.ui.analysis.entity.AvailableMock
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.course.entity.convertISO8601ToDesiredFormat
import com.rennevio.utils.DensityUtils
import com.branelix.util.date.DateUtils

class AvailableMockAdapter(
    context: Context,
    list: MutableList<AvailableMock>,
    val linkedMockId: Long?,
    val listener: OnLinkClickListener?
) : BaseRecyclerAdapter<AvailableMock>(context, list) {

    interface OnLinkClickListener {
        fun onLinkRequested(mockId: Long)
    }

    /**
     * Every row uses one view type, so any recycled holder can be rebound to any position.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder !is MockViewHolder) return
        val mock = list[position]

        holder.binding.textField1.text = mock.candidate_name ?: ""
        // When the name is null or empty, the name view is hidden and the title's top margin grows
        // from 8dp to 16dp. Both branches set the margin and visibility because recycled holders
        // keep values from earlier rows.
        val container = holder.binding.textField2.layoutParams as ConstraintLayout.LayoutParams
        if (TextUtils.isEmpty(mock.candidate_name)) {
            holder.binding.textField1.visibility = View.GONE
            container.topMargin = DensityUtils.dp2px(context, 16f)
        } else {
            holder.binding.textField1.visibility = View.VISIBLE
            container.topMargin = DensityUtils.dp2px(context, 8f)
        }
        holder.binding.textField2.layoutParams = container

        holder.binding.textField2.text = mock.mock_exam_title
        holder.binding.textField3.text =
            convertISO8601ToDesiredFormat(mock.last_submission_at, DateUtils.FORMAT_SHORT)
        holder.binding.textField4.text = mock.scores.overall_score.toString()
        holder.binding.textField5.text = mock.scores.breakdown.listening.toString()
        holder.binding.textField6.text = mock.scores.breakdown.reading.toString()
        holder.binding.textField7.text = mock.scores.breakdown.speaking.toString()
        holder.binding.textField8.text = mock.scores.breakdown.writing.toString()

        // A null linkedMockId marks no row as linked.
        if (linkedMockId != null && mock.id == linkedMockId) {
            holder.binding.textField9.text = context.getString(R.string.tv_linked)
            holder.binding.textField9.setTextColor(context.getColor(R.color.color_gray_11_nodark))
            holder.binding.textField9.setBackgroundResource(R.drawable.bg_f0f0f0_ciecle_120)
            // The empty listener replaces one left from an earlier binding of this recycled view,
            // so tapping a linked row does nothing.
            holder.binding.textField9.setOnClickListener { }
        } else {
            holder.binding.textField9.text = context.getString(R.string.tv_link)
            holder.binding.textField9.setTextColor(context.getColor(R.color.color_white_nodark))
            holder.binding.textField9.setBackgroundResource(R.drawable.bg_green_circle_120)
            holder.binding.textField9.setOnClickListener { listener?.onLinkRequested(mock.id) }
        }

        // The last row gets a 96dp bottom margin and the others 8dp. For example, with 5 items,
        // position 4 gets 96dp.
        val layoutParams = holder.binding.root.layoutParams as RecyclerView.LayoutParams
        if (position == itemCount - 1) {
            layoutParams.bottomMargin = DensityUtils.dp2px(context, 96f)
        } else {
            layoutParams.bottomMargin = DensityUtils.dp2px(context, 8f)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated against the parent but not attached, since RecyclerView attaches it
        // itself. Its root therefore carries the RecyclerView.LayoutParams that binding casts to.
        val binding = LinkMockItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MockViewHolder(binding)
    }

    class MockViewHolder(val binding: LinkMockItemBinding) : RecyclerView.ViewHolder(binding.root)
}
