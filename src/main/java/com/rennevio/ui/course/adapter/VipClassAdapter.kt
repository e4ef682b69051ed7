/*
 * Shows VIP classes as rows with a loaded image and a title. Tapping a row may log an analytics
 * event and then opens the course detail screen for that class. Each click handler captures its
 * own VipClassInfo, so the id used is the one bound to that row.
 */
package com.rennevio.ui.course.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.VipClassItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.course.entity.VipClassInfo
import com.rennevio.utils.ImageManager
import stats.EventLogger

class VipClassAdapter(context: Context, list: List<VipClassInfo>) :
    BaseRecyclerAdapter<VipClassInfo>(context, list) {
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return VipClassViewHolder(
            VipClassItemBinding.inflate(
                LayoutInflater.from(this.context),
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (viewHolder is VipClassViewHolder) {
            val classInfo = list[i]
            ImageManager.loadImageDetail(context, classInfo.image_url, viewHolder.binding.classIcon, R.drawable.ic_placeholder_c)

            viewHolder.binding.classNameText.text = classInfo.title
            // Only four item_id values log an event, each with its own code; any other id skips
            // logging but still navigates.
            viewHolder.binding.root.setOnClickListener { view: View? ->
                when (classInfo.item_id) {
                    7956 -> {
                        EventLogger.log(this.context, "1002267")
                    }

                    7507 -> {
                        EventLogger.log(this.context, "1002269")
                    }

                    8811 -> {
                        EventLogger.log(this.context, "1002271")
                    }

                    8448 -> {
                        EventLogger.log(this.context, "1002273")
                    }

                    else -> {}
                }
                // The course detail bundle carries the class's item_id as COURSE_ID and always
                // selects tab index 1.
                val bundle = Bundle()
                bundle.putSerializable("COURSE_ID", classInfo.item_id)
                bundle.putSerializable("CURRENT_TAB", 1)
                AppNavigator.openCourseDetail(context, bundle)
            }
        }
    }

    /**
     * Holds the binding so bind code can reach the icon and title without view lookups.
     */
    class VipClassViewHolder(binding: VipClassItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: VipClassItemBinding


        init {
            this.binding = binding
        }
    }
}
