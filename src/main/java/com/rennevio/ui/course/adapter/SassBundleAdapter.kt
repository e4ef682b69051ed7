/*
 * Binds SassBundle items into HomeWorkItemBinding cards. Each card shows a status label with text,
 * colour and icon derived from state, plus the homework title, classroom name, assigner name,
 * formatted deadline, and a text block joining the content with labels for its attachments.
 * showHeader controls the feedback label on the first card and the textTitle view on every card.
 * Tapping textTitle passes the uuid to the optional onUuidClick, and tapping the card opens the
 * detail screen.
 */
package com.rennevio.ui.course.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.HomeWorkItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.course.entity.SassBundle
import com.rennevio.ui.course.entity.getIcon
import com.rennevio.ui.course.entity.getStatusContent
import com.rennevio.ui.course.entity.getTextColor
import com.rennevio.ui.course.view.activity.SassSelectHomeWorkActivity
import com.rennevio.utils.AppUniversalConstants
import com.rennevio.utils.DensityUtils
import com.branelix.util.date.DateUtils

class SassBundleAdapter(
    val context: Context,
    list: List<SassBundle>?,
    val showHeader: Boolean = false,
    val onUuidClick: ((String) -> Unit)? = null
) : BaseRecyclerAdapter<SassBundle>(context, list) {

    class SassBundleHolder(val binding: HomeWorkItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SassBundleHolder) {
            val item = list[position]
            val binding = holder.binding
            val params = binding.cardContainer.layoutParams as ConstraintLayout.LayoutParams
            // Only the first card gets the 16 dp top margin and the feedback label, and only when
            // showHeader is true. All other cases reset to 8 dp with the label hidden, which also
            // cleans up recycled holders.
            if (position == 0 && showHeader) {
                params.topMargin = DensityUtils.dp2px(context, 16f)
                binding.textFeedback.visibility = View.VISIBLE
            } else {
                params.topMargin = DensityUtils.dp2px(context, 8f)
                binding.textFeedback.visibility = View.GONE
            }
            // Here navigationBarHeight is added after dp2px, so it is added directly to the
            // converted 16 dp pixel value rather than being converted itself. Non-last cards get 8
            // dp.
            if (position == itemCount - 1) {
                params.bottomMargin =
                    DensityUtils.dp2px(context, 16f) + AppUniversalConstants.INSTANCE.navigationBarHeight
            } else {
                params.bottomMargin = DensityUtils.dp2px(context, 8f)
            }
            binding.cardContainer.layoutParams = params
            if (showHeader) {
                binding.textTitle.visibility = View.VISIBLE
            } else {
                binding.textTitle.visibility = View.GONE
            }
            // When onUuidClick is null the tap does nothing. Otherwise it receives this bind's
            // item uuid.
            binding.textTitle.setOnClickListener {
                onUuidClick?.invoke(item.uuid)
            }
            binding.root.setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable("HOME_WORK_UUID", item.uuid)
                // The smart cast lets homeWorkParam be read only when the adapter's context is a
                // SassSelectHomeWorkActivity. From any other context the bundle carries the uuid
                // alone.
                if (context is SassSelectHomeWorkActivity){
                    bundle.putSerializable("HOME_WORK_PARAMS", context.homeWorkParam)
                }
                AppNavigator.toSassHomeWorkDetail(context, bundle)
            }
            binding.textListen.text = getStatusContent(context, item.state)
            binding.textListen.setTextColor(context.getColor(getTextColor(item.state)))
            binding.textListen.setCompoundDrawablesWithIntrinsicBounds(getIcon(item.state), 0, 0, 0)
            // A null homework makes the title, assigner and deadline fields each show "-". The
            // classroom name is handled separately through item.classroom.
            val homework =  item.homework
            binding.textSubject.text = homework?.title ?: "-"
            binding.textAddress.text = item.classroom?.name ?: "-"
            binding.textDeadline.text = homework?.assigner?.name ?: "-"
            binding.textWrite.text = if (homework != null) {
                // The deadline is multiplied by 1000 before formatting, so 60 becomes 60000 when
                // passed to timeStampToDateStr.
                DateUtils.timeStampToDateStr(homework.deadline * 1000, DateUtils.FORMAT_LONG_YYYY_MM__DD_HH_MM)
            } else "-"
            // A newline is added only when content is non-empty. Attachments are labelled per
            // file_type and joined with "、". For example, content "Read" with image and audio
            // attachments gives "Read", a newline, then the image label, "、" and the audio label.
            // With null content the result is "-" directly followed by the labels, with no
            // newline. Null or empty attachments add nothing.
            val scoreText = StringBuilder(homework?.content ?: "-")
                .append(if (homework?.content.isNullOrEmpty()) "" else "\n")
                .append(homework?.attachments?.joinToString("、") {
                    // Only "image" and "audio" get their own labels. Any other file_type,
                    // including null, falls back to the generic file label.
                    when(it.file_type){
                        "image" -> context.getString(R.string.tv_sass_append_image)
                        "audio" -> context.getString(R.string.tv_sass_append_audio)
                        else -> context.getString(R.string.tv_sass_append_file)
                    }
                }?: "")
            binding.textScore.text = scoreText
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = HomeWorkItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return SassBundleHolder(binding)
    }

}
