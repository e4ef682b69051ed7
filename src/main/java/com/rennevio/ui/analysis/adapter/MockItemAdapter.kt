/*
 * Lists mock and formal exam results as cards showing a title, accuracy, an optional candidate
 * tag, the date and the change from a previous result, and routes a tap to the matching record or
 * report screen. onBindViewHolder styles each card first by exam_type and then by the sign of
 * accuracy_diff; the second step can replace the background the first one set. It then attaches a
 * click listener that picks the destination from which id is present, report_version,
 * formal_exam_type and the date compared with a fixed cutoff. The view holder captures the
 * layout's own background when it is created, so non-formal rows can restore it after recycling.
 */
package com.rennevio.ui.analysis.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.AbilityMockItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.analysis.entity.MockList
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.utils.DensityUtils
import com.branelix.util.date.DateUtils

class MockItemAdapter(context: Context, list: List<MockList>) :
    BaseRecyclerAdapter<MockList>(context, list) {

    /**
     * defaultBackground is read once, when the holder is created and before any bind has changed
     * the background.
     */
    class MockItemViewHolder(val binding: AbilityMockItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Background from the layout, restored on rows that do not set their own.
        val defaultBackground: Drawable? = binding.layoutContent.background
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MockItemViewHolder -> {
                // Only the last card gets a 160dp bottom margin. Every other card is reset to 0,
                // because a recycled holder may still carry the larger margin.
                val lp = holder.binding.cardRoot.layoutParams as ConstraintLayout.LayoutParams
                if (position == list.size - 1) {
                    lp.bottomMargin = DensityUtils.dp2px(context,160f)
                } else {
                    lp.bottomMargin = DensityUtils.dp2px(context,0f)
                }
                holder.binding.cardRoot.layoutParams = lp
                val mock = list[position]
                if (null != mock) {
                    holder.binding.textValue.text = mock.title
                    // Formal results clear the background, use a 12dp top padding and band the
                    // accuracy. For example, 95 shows "90-100%", 8 shows "0-10%" and 50 shows
                    // "50%". Other results restore the layout background, use an 8dp top padding
                    // and show the raw accuracy.
                    if ("formal" == mock.exam_type) {
                        holder.binding.layoutContent.setBackgroundResource(0)
                        holder.binding.layoutContent.setPadding(0,
                            DensityUtils.dp2px(context, 12f),
                            0,
                            DensityUtils.dp2px(context, 8f))
                        val accuracy = if (mock.accuracy >= 90) {
                            "90-100"
                        } else if (mock.accuracy <= 10) {
                            "0-10"
                        } else {
                            mock.accuracy
                        }
                        holder.binding.textUnit.text = "${accuracy}%"
                    } else {
                        holder.binding.layoutContent.background = holder.defaultBackground
                        holder.binding.layoutContent.setPadding(0,
                            DensityUtils.dp2px(context, 8f),
                            0,
                            DensityUtils.dp2px(context, 8f))
                        holder.binding.textUnit.text = "${mock.accuracy}%"
                    }
                    // An empty or null candidate name hides the tag with GONE, so it takes no
                    // space in the card.
                    if (!TextUtils.isEmpty(mock.candidate_name)) {
                        holder.binding.textTag.visibility = View.VISIBLE
                        holder.binding.textTag.text = mock.candidate_name
                    } else {
                        holder.binding.textTag.visibility = View.GONE
                    }
                    holder.binding.textSubtitle.text = mock.date
                    // The sign of accuracy_diff, checked after toInt(), picks the card background,
                    // arrow icon and text color. Positive is green with an up arrow, 0 is gray
                    // with no icon, and negative is red with a down arrow. This background
                    // replaces the one chosen by the exam_type branch.
                    if (null != mock.accuracy_diff) {
                        holder.binding.textTitle.text = "${mock.accuracy_diff}%"
                        if (mock.accuracy_diff!!.toInt() > 0) {
                            holder.binding.layoutContent.setBackgroundResource(R.drawable.bg_d7f8f4_button_circle_12)
                            holder.binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_acc_up, 0, 0, 0)
                            holder.binding.textTitle.setTextColor(context.resources.getColor(R.color.color_green_nodark))
                        } else if (0 == mock.accuracy_diff!!.toInt()) {
                            holder.binding.layoutContent.setBackgroundResource(R.drawable.bg_eaeaea_button_circle_12)
                            holder.binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            holder.binding.textTitle.setTextColor(context.resources.getColor(R.color.color_gray))
                        } else if (mock.accuracy_diff!!.toInt() < 0) {
                            holder.binding.layoutContent.setBackgroundResource(R.drawable.bg_ffe8e8_button_circle_12)
                            holder.binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_acc_down, 0, 0, 0)
                            holder.binding.textTitle.setTextColor(context.resources.getColor(R.color.color_red_1))
                        }
                    } else {
                        // With no diff, the text, icon and color are reset for reuse. The
                        // background keeps whatever the exam_type branch set.
                        holder.binding.textTitle.text = ""
                        holder.binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        holder.binding.textTitle.setTextColor(context.resources.getColor(R.color.color_gray))
                    }
                    // The listener is set again on every bind so it captures the current item. A
                    // mock record id takes precedence over a score report id. If both are null,
                    // the tap does nothing.
                    holder.binding.root.setOnClickListener {
                        val bundle = Bundle()
                        if (mock.mock_exam_record_id != null) {
                            bundle.putSerializable("MOCK_EXAM_RECORD_ID", mock.mock_exam_record_id)
                            AppNavigator.openMockExamRecord(context, bundle)
                        } else if (mock.score_report_id != null) {
                            bundle.putSerializable("GRADE_ID", mock.score_report_id)
                            // Reports whose version is "v2" go to the grade report or the v2
                            // detail page. Any other version opens the older detail page with
                            // PAGE_TYPE set to TYPE_DETAIL.
                            if ("v2" == mock.report_version) {
                                // A midnight time is appended to the date so it has the same shape
                                // as the cutoff string, and both are compared as timestamps.
                                val testTime: Long = DateUtils.dateStrToTimestamp(mock.date + " 00:00:00")
                                val limitTime: Long = DateUtils.dateStrToTimestamp("2025-08-07 00:00:00")
                                if ("formal" == mock.exam_type) {
                                    // Formal non-Core reports dated before the cutoff open the detail page
                                    if ("pte_core" == mock.formal_exam_type || testTime >= limitTime) {
                                        // Example: a formal report that is not Core and is dated
                                        // on the cutoff day gives testTime == limitTime, so it
                                        // opens the grade report.
                                        AppNavigator.openGradeReport(context, bundle)
                                    } else {
                                        bundle.putSerializable("PAGE_TYPE", "TYPE_DETAIL")
                                        AppNavigator.openGradeDetailV2(context, bundle)
                                    }
                                } else {
                                    // Non-formal v2 reports always open the v2 detail page,
                                    // whatever their date.
                                    bundle.putSerializable("PAGE_TYPE", "TYPE_DETAIL")
                                    AppNavigator.openGradeDetailV2(context, bundle)
                                }
                            } else {
                                bundle.putSerializable("PAGE_TYPE", "TYPE_DETAIL")
                                AppNavigator.openGradeDetail(context, bundle)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflated binding is cast to AbilityMockItemBinding because DataBindingUtil returns
        // the generic type for the layout id passed in.
        val itemView: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ability_mock_item, viewGroup, false)
        return MockItemViewHolder(itemView as AbilityMockItemBinding)
    }

}
