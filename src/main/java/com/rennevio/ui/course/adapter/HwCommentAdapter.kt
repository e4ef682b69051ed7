/*
 * Binds homework comment rows for a RecyclerView from a list of HWComment. Each row gets a
 * question or answer header chosen by hwType, the author, and a formatted time. The body comes
 * from a nested HwDetailAdapter when details exist, or else from plain content plus a
 * HomeWorkAttachAdapter2 list. Clicks from the rows and from the nested adapters all end at the
 * one HwCommentListener passed in, so the host screen handles replies, edits and attachments. The
 * flags canReview, showDivider and isTeacherView are fixed at construction and decide which icons
 * appear, how the last answer row is shaped and which detail screen opens.
 */
package com.rennevio.ui.course.adapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branelix.util.date.DateUtils
import com.rennevio.R
import com.rennevio.databinding.HomeWorkIssuesItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.course.entity.HWComment
import com.rennevio.ui.course.entity.HomeWorkAttachMent
import com.rennevio.ui.course.entity.convertISO8601ToDesiredFormat
import com.rennevio.ui.course.view.activity.SassHomeWorkDetailActivity
import com.rennevio.utils.ImageManager

class HwCommentAdapter(
    val context: Context,
    list: List<HWComment>,
    val showDivider: Boolean,
    val canReview: Boolean,
    val listener: HwCommentListener,
    val isTeacherView: Boolean = false
) : BaseRecyclerAdapter<HWComment>(context, list) {

    /**
     * Callbacks for the hosting screen; onEditClicked receives the issue id, a status flag that
     * this adapter only ever passes as false, and the view that was tapped.
     */
    interface HwCommentListener {
        fun onReplyClicked()
        fun onEditClicked(interactionId: Int, statusType: Boolean, visualView: View)
        fun onAttachmentClicked(attachment: HomeWorkAttachMent)
    }

    /**
     * Every row uses the same layout, so any holder may be recycled for any comment, which is why
     * each bind resets visibility, backgrounds and text instead of relying on earlier state.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return HwCommentViewHolder(
            HomeWorkIssuesItemBinding.inflate(
                LayoutInflater.from(this.context),
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (viewHolder is HwCommentViewHolder) {
            val hwComment = list[i]
            // set Header
            if ("issue_question" == hwComment.hwType) {
                // Clearing the row background undoes the light fill that an answer row may have
                // left on this recycled holder.
                viewHolder.binding.issueListLayout.setBackgroundResource(0)
                viewHolder.binding.fourthTitleText.setBackgroundResource(R.drawable.ic_home_work_my_bg)
                //set icon
                viewHolder.binding.fourthTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_home_work_my_w,
                    0,
                    0,
                    0
                )
                viewHolder.binding.fourthTitleText.text = this.context?.getString(R.string.tv_home_work_issues)
                // The edit and open-detail icons appear only when the adapter allows review and
                // the comment is flagged questionable; a null flag counts as not questionable.
                if (canReview && hwComment.questionable == true) {
                    viewHolder.binding.secondIssueImage.visibility = View.VISIBLE
                    viewHolder.binding.firstIssueImage.visibility = View.VISIBLE
                    viewHolder.binding.secondIssueImage.setOnClickListener {
                        // The edit callback fires only when the comment carries an issuesId; the
                        // icon itself is passed so the host knows which view was tapped.
                        if (hwComment.issuesId != null) {
                            listener.onEditClicked(
                                hwComment.issuesId!!,
                                false,
                                viewHolder.binding.secondIssueImage
                            )
                        }
                    }
                    viewHolder.binding.firstIssueImage.setOnClickListener {
                        val bundle = Bundle()
                        // The detail screen receives type 4 with this comment's id. When details
                        // exist, the first detail's id, attachments and content are sent;
                        // otherwise the comment's own attachments and content are sent.
                        bundle.putSerializable("HOME_WORK_TYPE", 4)
                        bundle.putSerializable("HOME_WORK_FEEDBACK_ID", hwComment.id)
                        if (!hwComment.details.isNullOrEmpty()) {
                            bundle.putSerializable("HOME_WORK_DETAIL_ID", hwComment.details!![0].id)
                            bundle.putSerializable("HOME_WORK_ATTACH", hwComment.details!![0].attachments)
                            bundle.putSerializable("HOME_WORK_CONTENT", hwComment.details!![0].content)
                        } else {
                            bundle.putSerializable("HOME_WORK_ATTACH", hwComment.attachments)
                            bundle.putSerializable("HOME_WORK_CONTENT", hwComment.content)
                        }
                        // Teacher view opens the teacher detail screen and, when the host is
                        // SassHomeWorkDetailActivity, adds that activity's homework uuid; any
                        // other host sends no uuid.
                        if(isTeacherView){
                            if (this@HwCommentAdapter.context is SassHomeWorkDetailActivity) {
                                bundle.putSerializable("HOME_WORK_UUID", (this@HwCommentAdapter.context as? SassHomeWorkDetailActivity)?.getHomeWorkUuid())
                            }
                            AppNavigator.openTeacherHomeWorkDetail(this@HwCommentAdapter.context, bundle)
                        }else{
                            AppNavigator.openHomeWorkDetail(context, bundle)
                        }
                    }
                } else {
                    viewHolder.binding.secondIssueImage.visibility = View.GONE
                    viewHolder.binding.firstIssueImage.visibility = View.GONE
                }
            } else if ("issue_answer" == hwComment.hwType) {
                //set background
                if (!showDivider && this.itemCount - 1 == i) {
                    // Only the final row, and only when no divider follows the list, gets the
                    // rounded-bottom background. With three items and showDivider false, index 2
                    // takes this drawable while indices 0 and 1 get the flat fill below.
                    viewHolder.binding.issueListLayout.setBackgroundResource(R.drawable.bg_f8fcff_bottom_circle_16)
                } else {
                    viewHolder.binding.issueListLayout.setBackgroundColor(this.context?.getColor(R.color.color_f8fcff)!!)
                }
                //set title text
                viewHolder.binding.fourthTitleText.setBackgroundResource(
                    if (isEnglish) R.drawable.ic_home_work_teacher_bg_en else R.drawable.ic_home_work_teacher_bg
                )
                //set icon
                viewHolder.binding.fourthTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_home_work_teacher_w,
                    0,
                    0,
                    0
                )
                viewHolder.binding.fourthTitleText.text = this.context?.getString(R.string.tv_home_work_issues_answer)
            }
            // set user icon and name
            if (hwComment.user != null) {
                // The user takes priority over member as the author. Either name longer than ten
                // characters is cut to its first ten plus an ellipsis, so the twelve-letter name
                // abcdefghijkl shows as abcdefghij...
                ImageManager.loadCirUrlHead(this.context, hwComment.user!!.image_url, viewHolder.binding.thirdIssueImage, R.mipmap.user_default)

                if (hwComment.user!!.nickname.length > 10) {
                    viewHolder.binding.thirdTitleText.text = hwComment.user!!.nickname.substring(0, 10) + "..."
                } else {
                    viewHolder.binding.thirdTitleText.text = hwComment.user!!.nickname
                }
            } else if (hwComment.member != null) {
                ImageManager.loadCirUrlHead(this.context, hwComment.member!!.image_url, viewHolder.binding.thirdIssueImage, R.mipmap.user_default)
                if (hwComment.member!!.name.length > 10) {
                    viewHolder.binding.thirdTitleText.text = hwComment.member!!.name.substring(0, 10) + "..."
                } else {
                    viewHolder.binding.thirdTitleText.text = hwComment.member!!.name
                }
            } else {
                // With no author at all, the default avatar and an empty name are set so nothing
                // from a recycled row remains visible.
                viewHolder.binding.thirdIssueImage.setImageResource(R.mipmap.user_default)
                viewHolder.binding.thirdTitleText.text = ""
            }
            // set time
            viewHolder.binding.secondTitleText.text = try {
                // The ISO 8601 created_at string is tried first. If conversion throws,
                // created_at_ts is read as seconds and multiplied by 1000 for milliseconds, so
                // 1500 becomes 1500000, and a null timestamp becomes 0.
                convertISO8601ToDesiredFormat(hwComment.created_at, DateUtils.FORMAT_SHORT)
            } catch (e: Exception) {
                DateUtils.timeStampToDateStr(
                    (hwComment.created_at_ts ?: 0) * 1000,
                    DateUtils.FORMAT_SHORT
                )
            }
            // set content
            if (hwComment.details != null && !hwComment.details!!.isEmpty()) {
                // When details exist they replace the plain content and attachment views entirely.
                // A fresh HwDetailAdapter is built on every bind, in question mode for
                // issue_question comments.
                viewHolder.binding.firstTitleText.visibility = View.GONE
                viewHolder.binding.secondRecycleView.visibility = View.GONE
                viewHolder.binding.firstRecycleView.visibility = View.VISIBLE
                viewHolder.binding.firstRecycleView.layoutManager = LinearLayoutManager(this.context)
                // 当是问题组件的时候，使用特殊模式
                viewHolder.binding.firstRecycleView.adapter = HwDetailAdapter(
                    this.context,
                    hwComment.details!!,
                    object : HwDetailAdapter.HwDetailListener {
                        override fun onAttachmentClicked(attachment: HomeWorkAttachMent) {
                            listener.onAttachmentClicked(attachment)
                        }
                        // A mark tap counts as a reply request only on answer comments; on
                        // question comments it is ignored.
                        override fun onMarkClicked() {
                            if ("issue_answer" == hwComment.hwType) {
                                listener.onReplyClicked()
                            }
                        }
                    },
                    questionMode = "issue_question" == hwComment.hwType
                )
            } else {
                // Without details, the content text and the attachment list are shown
                // independently, and each is hidden when empty or null.
                viewHolder.binding.firstRecycleView.visibility = View.GONE
                if(!TextUtils.isEmpty(hwComment.content)){
                    viewHolder.binding.firstTitleText.visibility = View.VISIBLE
                    viewHolder.binding.firstTitleText.text = hwComment.content
                }else{
                    viewHolder.binding.firstTitleText.visibility = View.GONE
                }

                // set attachments
                if(hwComment.attachments != null && !hwComment.attachments!!.isEmpty()){
                    viewHolder.binding.secondRecycleView.visibility = View.VISIBLE
                    viewHolder.binding.secondRecycleView.layoutManager = LinearLayoutManager( this.context)
                    viewHolder.binding.secondRecycleView.adapter = HomeWorkAttachAdapter2(this.context, hwComment.attachments!!, object : HomeWorkAttachAdapter2.AttachListener {
                        override fun onAttachClick(file: HomeWorkAttachMent) {
                            listener.onAttachmentClicked(file)
                        }
                    })
                }else{
                    viewHolder.binding.secondRecycleView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Holds the generated binding so the adapter reaches row views directly.
     */
    class HwCommentViewHolder(binding: HomeWorkIssuesItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: HomeWorkIssuesItemBinding

        init {
            this.binding = binding
        }
    }
}
