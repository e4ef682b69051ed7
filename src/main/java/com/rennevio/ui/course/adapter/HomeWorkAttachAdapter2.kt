/*
 * Binds homework attachments into a list, picking one of three looks per item from file_type: an
 * image thumbnail, an audio duration label, or a file name. Each row uses one inflated layout
 * whose three areas are set to visible or gone in every branch, so a recycled holder never keeps
 * the previous row's look. Image taps open the image browser directly. Audio and other file taps
 * go to the AttachListener supplied by the caller; HomeWorkCommentAdapter and
 * HomeWorkDetailAdapter both supply one.
 */
package com.rennevio.ui.course.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.HomeWorkFileItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.course.entity.HomeWorkAttachMent
import com.rennevio.ui.course.view.activity.HomeWorkDetailActivity
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.ImageManager

class HomeWorkAttachAdapter2(
    val context: Context,
    list: List<HomeWorkAttachMent>,
    val listener: AttachListener
) : BaseRecyclerAdapter<HomeWorkAttachMent>(context, list) {


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = HomeWorkFileItemBinding.inflate(
            LayoutInflater.from(context),
            viewGroup,
            false
        )
        return AttachViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? AttachViewHolder)?.binding?.let { binding ->
            val item = list[position]
            // Only the exact strings "image" and "audio" are special-cased; any other file_type,
            // including an unknown one, falls through to the generic file row.
            when (item.file_type) {
                "image" -> {
                    binding.container.visibility = View.GONE
                    binding.sizeText.visibility = View.GONE
                    binding.icon.visibility = View.VISIBLE
                    // The thumbnail corner radius is 8dp converted to pixels for this screen, and
                    // default_banner is passed as the placeholder resource.
                    ImageManager.loadRoundUrl(
                        context,
                        item.file_url,
                        binding.icon,
                        DensityUtils.dp2px(context, 8f),
                        R.mipmap.default_banner
                    )
                    binding.root.setOnClickListener {
                        // The image browser gets a one-element list and index 0, so it opens on
                        // this image alone rather than on the other attachments in the list.
                        val list = ArrayList<String>()
                        list.add(item.file_url)
                        val bundle = Bundle()
                        bundle.putSerializable("imageList", list)
                        bundle.putSerializable("imageIndex", 0)

                        // setAllowPauseVoice(false) is called before leaving when the host is
                        // HomeWorkDetailActivity.
                        if (context is HomeWorkDetailActivity) {
                            (context as HomeWorkDetailActivity).setAllowPauseVoice(false)
                        }
                        AppNavigator.toImageBrowse(context, bundle)
                    }
                }

                "audio" -> {
                    binding.container.visibility = View.GONE
                    binding.sizeText.visibility = View.VISIBLE
                    binding.icon.visibility = View.GONE
                    // A null extra_info leaves sizeText empty. timetaken is
                    // cut toward zero, so 12.7 shows as 12″.
                    binding.sizeText.text = ""
                    item.extra_info?.let {
                        binding.sizeText.text = "${it.timetaken.toInt()}″"
                    }
                    // Playback is left to the listener; this adapter only shows the duration.
                    binding.root.setOnClickListener { listener?.onAttachClick(item) }
                }

                else -> {
                    // Generic files show just their name, and opening them is left to the
                    // listener.
                    binding.container.visibility = View.VISIBLE
                    binding.sizeText.visibility = View.GONE
                    binding.icon.visibility = View.GONE
                    binding.nameText.text = item.file_name
                    binding.root.setOnClickListener { listener?.onAttachClick(item) }
                }
            }
        }
    }

    /**
     * Every row uses the same layout, so a single view type is reported.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }


    class AttachViewHolder(val binding: HomeWorkFileItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callback for non-image taps; image taps never reach it.
     */
    interface AttachListener {
        fun onAttachClick(attachment: HomeWorkAttachMent)
    }
}
