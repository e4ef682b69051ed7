/*
 * Lists homework attachments: images appear as rounded thumbnails with a file name, and audio
 * appears as a duration label. Rows of any other file_type are hidden. Tapping a thumbnail opens a
 * single-image preview, and tapping a duration asks the hosting comment activity to play the file.
 * Both actions depend on the Context being one of two activity types. Tapping the avatar or badge
 * opens a confirm dialog whose main button deletes that item from the backing list.
 */
package com.rennevio.ui.course.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.HomeWorkCommentItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.course.entity.HomeWorkAttachMent
import com.rennevio.ui.course.view.activity.HomeWorkCommentActivity
import com.rennevio.ui.course.view.activity.SassHomeWorkCommentActivity
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.ImageManager
import com.rennevio.weight.ToastDialogV2

class HomeWorkAttachAdapter(
    val context: Context,
    list: MutableList<HomeWorkAttachMent>,
) :
    BaseRecyclerAdapter<HomeWorkAttachMent>(context, list) {

    /**
     * Kept in a field so that the button lambdas, built before create() returns, can reach the
     * dialog to dismiss it. Each call to showDeleteDialog replaces it.
     */
    private var dialog: ToastDialogV2? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeWorkAttachViewHolder) {
            val binding = holder.binding
            val item = list[position]
            val attach_type = item.file_type
            // Each branch sets every visibility it relies on, since a recycled holder may still
            // carry the state of another attachment type.
            if ("image" == attach_type) {
                ImageManager.loadRoundUrl(
                    context,
                    item.file_url,
                    binding.icon,
                    DensityUtils.dp2px(
                        context,
                        8f
                    ),
                    R.mipmap.default_banner
                )
                binding.root.visibility = View.VISIBLE
                binding.nameText.text = item.file_name
                binding.footerLayout.visibility = View.VISIBLE
                binding.itemLayout.visibility = View.GONE
                binding.icon.setOnClickListener {
                    // The preview list holds only this one URL, so the start index is 0.
                    val imgList = arrayListOf<String?>()
                    imgList.add(item.file_url)
                    val bundle = Bundle()
                    bundle.putSerializable("imageList", imgList)
                    bundle.putSerializable("imageIndex", 0)
                    // 只跳转时修改Status状态
                    if (context is HomeWorkCommentActivity) {
                        // A host of any other type skips this flag but still opens the preview.
                        context.setResumed(false)
                    } else if (context is SassHomeWorkCommentActivity) {
                        context.canResume = false
                    }
                    AppNavigator.openImagePreview(context, bundle)
                }
            } else if ("audio" == attach_type) {
                binding.root.visibility = View.VISIBLE
                binding.footerLayout.visibility = View.GONE
                binding.itemLayout.visibility = View.VISIBLE
                if (item.extra_info != null) {
                    // Shown as a whole number followed by ″. When extra_info is null the time text
                    // is cleared.
                    binding.timeText.text = "${item.extra_info?.timetaken?.toInt()}″"
                } else {
                    binding.timeText.text = ""
                }
                binding.timeText.setOnClickListener {
                    // There is no else branch, so in any other context a tap does nothing.
                    when (context) {
                        is HomeWorkCommentActivity -> {
                            context.showVideoPreview(item.file_url)
                        }

                        is SassHomeWorkCommentActivity -> {
                            context.showVideoPopup(item.file_url)
                        }
                    }
                }
            } else {
                binding.root.visibility = View.GONE
            }
            // Both targets open the same dialog, using the position captured when this row was
            // bound.
            binding.avatar.setOnClickListener {
                showDeleteDialog(position)
            }
            binding.badge.setOnClickListener {
                showDeleteDialog(position)
            }
            // adapter触底时 添加margin bottom
            val attachMent = binding.root.layoutParams as RecyclerView.LayoutParams
            // Only the last row gets a 96dp bottom margin. Other rows are reset to 0 so a recycled
            // former last row loses it.
            if (itemCount - 1 == position) {
                attachMent.bottomMargin = DensityUtils.dp2px(context, 96f)
            } else {
                attachMent.bottomMargin = DensityUtils.dp2px(context, 0f)
            }
            binding.root.layoutParams = attachMent
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            HomeWorkCommentItemBinding.inflateViewWithParent(LayoutInflater.from(context), parent, false)
        return HomeWorkAttachViewHolder(itemBinding)
    }

    class HomeWorkAttachViewHolder(val binding: HomeWorkCommentItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Builds a titled two-button dialog. The main button deletes the item at index and the
     * secondary button only dismisses.
     */
    private fun showDeleteDialog(index: Int) {
        dialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(context.getString(R.string.tv_alert))
            .setMessage(context.getString(R.string.tv_home_work_sure_delete))
            .setMainBtnText(context.getString(R.string.tv_sure_null))
            .setSecondaryBtnText(context.getString(R.string.tv_cancel_null))
            .setMainClickListener {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                // notifyDataSetChanged after the removal rebinds every row. This refreshes the
                // positions captured by the delete listeners and recomputes which row is last for
                // the bottom margin.
                list.removeAt(index)
                notifyItemRemoved(index)
                notifyDataSetChanged()
            }
            .setSecondaryClickListener {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            }.create()
        /**
         * The dialog is shown only when it was created and is not already on screen.
         */
        if (dialog != null && !dialog!!.isShowing) {
            dialog!!.show()
        }
    }
}
