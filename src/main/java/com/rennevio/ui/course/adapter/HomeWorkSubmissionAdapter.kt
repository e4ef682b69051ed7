/*
 * Renders homework submissions as cards, one per list entry, and each card holds a nested list
 * built by HomeWorkAdapter. reviewMode decides what the header shows: either the review count,
 * review time and reviewer name, or the submission count and submit time with the reviewer label
 * hidden. The nested list holds the submission's items, and in review mode its comprehensive
 * evaluation comes first; when that list is empty, a placeholder text shows instead. Status,
 * listener and readOnly pass unchanged to every nested adapter, and the last card gets extra
 * bottom space.
 */
package com.rennevio.ui.course.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branelix.util.date.DateUtils
import com.rennevio.R
import com.rennevio.databinding.HomeWorkItemBinding2
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.course.entity.HWItem
import com.rennevio.ui.course.entity.HWSubmission
import com.rennevio.ui.course.entity.convertISO8601ToDesiredFormat
import com.rennevio.utils.DensityUtils

class HomeWorkSubmissionAdapter(
    val context: Context, list: List<HWSubmission>, val reviewMode: Boolean = false, val status: String, val listener: HomeWorkAdapter.HomeWorkListener, val readOnly: Boolean = false
) : BaseRecyclerAdapter<HWSubmission>(context, list) {

    /**
     * Every row uses one view type, so each holder is a SubmissionViewHolder.
     */
    override fun getItemViewType(position: Int): Int = 0

    class SubmissionViewHolder(val binding: HomeWorkItemBinding2) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = HomeWorkItemBinding2.inflate(LayoutInflater.from(context), parent, false)
        return SubmissionViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is SubmissionViewHolder) return
        val data = list[position]
    if (reviewMode) {
            holder.binding.itemTime.text = String.format(context.getString(R.string.tv_home_work_com_times), data.submission_count)
            // Only an exception from the ISO-8601 conversion falls back to the seconds timestamp
            // times 1000, so 1234 becomes 1234000 ms; a null result shows "-", and a null
            // timestamp is formatted as 0.
            holder.binding.itemTitle.text = String.format(context.getString(R.string.tv_home_work_comment_time), try {
                convertISO8601ToDesiredFormat(data.review_finished_at) ?: "-"
            } catch (e: Exception) {
                DateUtils.timeStampToDateStr(1000 * (data.review_finished_at_ts ?: 0L), DateUtils.FORMAT_SHORT)
            })
            holder.binding.itemLabel.apply {
                text = String.format(this@HomeWorkSubmissionAdapter.context.getString(R.string.tv_home_work_comment_teacher), data.reviewer_nickname ?: "-")
                visibility = View.VISIBLE
            }
        } else {
            holder.binding.itemTime.text = String.format(context.getString(R.string.tv_home_work_sub_times), data.submission_count)
            holder.binding.itemTitle.text = String.format(context.getString(R.string.tv_home_work_submit_time), try {
                // Here a null conversion result means the work is not yet submitted, so the
                // waiting text shows.
                convertISO8601ToDesiredFormat(data.submitted_at) ?: context.getString(R.string.tv_homework_wait_submmit)
            } catch (e: Exception) {
                DateUtils.timeStampToDateStr(1000 * (data.submitted_at_ts ?: 0L), DateUtils.FORMAT_SHORT)
            })
            // Visibility is set in both branches because a recycled holder keeps the label state
            // from its previous binding.
            holder.binding.itemLabel.visibility = View.GONE
        }

        // Ghép danh sách item gồm comprehensive_evaluation + items
        val finalList: MutableList<Any> = mutableListOf()
        // The evaluation is added before the items so that it sits at the top of the nested list.
        if (reviewMode && data.comprehensive_evaluation != null) {
            data.comprehensive_evaluation?.let { finalList.add(it) }
        }

        if (reviewMode)
            holder.binding.itemSubtitle.text = context.getString(R.string.tv_no_comment)
        else
            holder.binding.itemSubtitle.text = context.getString(R.string.tv_homework_no_record)

        finalList.addAll(data.items)

        if (finalList.isEmpty()) {
            holder.binding.itemSubtitle.visibility = View.VISIBLE
            holder.binding.scrollList.visibility = View.GONE
        } else {
            holder.binding.itemSubtitle.visibility = View.GONE
            holder.binding.scrollList.visibility = View.VISIBLE
            holder.binding.scrollList.layoutManager = LinearLayoutManager(context)
            // Outside review mode exactly one of rework and read-only is true, chosen by whether
            // submitted_at is null; in review mode both are false.
            holder.binding.scrollList.adapter = HomeWorkAdapter(
                context, finalList, status,
                isReworkAllowed = !reviewMode && data.submitted_at == null,
                isReadOnly = !reviewMode && data.submitted_at != null,
                listener,
                readOnly
            )
        }

        // The margin is reset to 0 on every row but the last, because a recycled holder may still
        // carry the 196dp from the last row; with itemCount 5, only position 4 gets it.
        val lp = holder.binding.root.layoutParams as RecyclerView.LayoutParams
        if (itemCount - 1 == position) lp.bottomMargin = DensityUtils.dp2px(context, 196f)
        else lp.bottomMargin = DensityUtils.dp2px(context, 0f)
        holder.binding.root.layoutParams = lp
    }
}
