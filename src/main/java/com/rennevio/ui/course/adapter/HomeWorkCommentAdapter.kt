/*
 * Renders a homework feedback thread in which each HWComment row is styled as the user's own
 * issue, a teacher's answer to it, or a teacher evaluation, and then shows its author, time and
 * body. The body is either a nested HomeWorkDetailAdapter when the comment has details, or plain
 * content text plus a nested HomeWorkAttachAdapter2 for its attachments. File, mark, add and
 * issue-edit taps are forwarded to the CommentListener, except the imageAvatar button, which
 * builds a Bundle and navigates by itself. The showBottomButton and editable flags are mutable and
 * are read only while binding, so callers change them through setIssueState or updateState.
 */
package com.rennevio.ui.course.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.AnswerHomeWorkItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.course.entity.HWComment
import com.rennevio.ui.course.entity.HWDetail
import com.rennevio.ui.course.entity.HomeWorkAttachMent
import com.rennevio.ui.course.entity.convertISO8601ToDesiredFormat
import com.rennevio.ui.practice.view.activity.HomeWorkAnswerDetailActivity
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.ImageManager
import com.branelix.util.date.DateUtils

/**
 * fromDetail selects which edit screen the imageAvatar button opens and whether the homework UUID
 * is added to the Bundle.
 */
class HomeWorkCommentAdapter(
    val context: Context,
    list: MutableList<HWComment>,
    var showBottomButton: Boolean,
    var editable: Boolean,
    val listener: CommentListener,
    val fromDetail: Boolean = false,
) : BaseRecyclerAdapter<HWComment>(context, list) {

    /**
     * After the user raises an issue it can no longer ask another one but can edit it; after the
     * issue is withdrawn, the reverse.
     */
    fun setIssueState(showBottomButton: Boolean, editable: Boolean) {
        this.showBottomButton = showBottomButton
        this.editable = editable
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AnswerHomeWorkItemBinding.inflate(
            LayoutInflater.from(context),
            viewGroup,
            false
        )
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (holder is CommentViewHolder) {
            val item = list[position]
            val binding: AnswerHomeWorkItemBinding = holder.binding

            // Issue rows get a white background and the user's own label. The edit controls appear
            // only while editing is allowed and questionable is true; a null questionable counts
            // as false.
            if ("issue_question" == item.hwType) {
                binding.rootLayout.setBackgroundColor(context.getColor(R.color.color_white))
                binding.textComment.setBackgroundResource(R.drawable.ic_home_work_my_bg)
                binding.textComment.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_home_work_my_w, 0, 0, 0
                )
                binding.textComment.text = context.getString(R.string.tv_home_work_issues)
                if (editable && item.questionable == true) {
                    binding.imageStar.visibility = View.VISIBLE
                    binding.imageAvatar.visibility = View.VISIBLE
                    // Nothing happens when issuesId is null, and false is always passed as
                    // isSendToTeacher.
                    binding.imageStar.setOnClickListener {
                        item.issuesId?.let { it1 -> listener.onEditIssue(it1, false, binding.imageStar) }
                    }
                    binding.imageAvatar.setOnClickListener {
                        // Type 4 plus the feedback id identify the issue to edit. When details
                        // exist, the first detail's id, attachments and content are sent;
                        // otherwise the comment's own attachments and content are sent. The elvis
                        // branch runs only for null or empty details, because the let block ends
                        // with a put that returns Unit.
                        val bundle = Bundle()
                        bundle.putSerializable("HOME_WORK_TYPE", 4)
                        bundle.putSerializable("HOME_WORK_FEEDBACK_ID", item.id)
                        item.details?.takeIf { it.isNotEmpty() }?.let {
                            bundle.putSerializable("HOME_WORK_DETAIL_ID", it[0].id)
                            bundle.putSerializable("HOME_WORK_ATTACH", it[0].attachments)
                            bundle.putSerializable("HOME_WORK_CONTENT", it[0].content)
                        }?: kotlin.run {
                            bundle.putSerializable("HOME_WORK_ATTACH", item.attachments)
                            bundle.putSerializable("HOME_WORK_CONTENT", item.content)
                        }
                        // From the answer detail screen, the answer-edit page opens and the
                        // homework UUID is added only when the host is
                        // HomeWorkAnswerDetailActivity; otherwise the plain homework edit page
                        // opens.
                        if (fromDetail) {
                            if (context is HomeWorkAnswerDetailActivity) {
                                bundle.putSerializable(
                                    "HOME_WORK_UUID",
                                    context.getHomeWorkUuid()
                                )
                            }
                            AppNavigator.toHomeWorkAnswerEdit(context, bundle)
                        } else {
                            AppNavigator.toHomeWorkEdit(context, bundle)
                        }
                    }
                } else {
                    binding.imageStar.visibility = View.GONE
                    binding.imageAvatar.visibility = View.GONE
                }
            } else if ("issue_answer" == item.hwType) {
                // Teacher answer and evaluation rows share the same styling and never show edit
                // controls; they differ only in their label text. The background drawable switches
                // to its _en variant when isEnglish is true.
                binding.imageStar.visibility = View.GONE
                binding.imageAvatar.visibility = View.GONE
                binding.rootLayout.setBackgroundColor(context.getColor(R.color.color_f8fcff))
                val resId =
                    if (isEnglish) R.drawable.ic_home_work_teacher_bg_en else R.drawable.ic_home_work_teacher_bg
                binding.textComment.setBackgroundResource(resId)
                binding.textComment.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_home_work_teacher_w, 0, 0, 0
                )
                binding.textComment.text = context.getString(R.string.tv_home_work_issues_answer)
            } else if ("evaluation" == item.hwType) {
                binding.imageStar.visibility = View.GONE
                binding.imageAvatar.visibility = View.GONE
                binding.rootLayout.setBackgroundColor(context.getColor(R.color.color_f8fcff))
                val resId =
                    if (isEnglish) R.drawable.ic_home_work_teacher_bg_en else R.drawable.ic_home_work_teacher_bg
                binding.textComment.setBackgroundResource(resId)
                binding.textComment.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_home_work_teacher_w, 0, 0, 0
                )
                binding.textComment.text = context.getString(R.string.tv_home_work_teacher)
            }

            // user wins over member. If both are null, the default avatar and an empty name are
            // shown.
            val user = item.user
            val member = item.member
            if (user != null) {
                ImageManager.loadCirUrlHead(
                    context, user.image_url, binding.imageStatus, R.mipmap.user_default
                )
                // Names longer than 10 characters are cut to their first 10 plus "...", so a
                // 12-character nickname becomes 10 characters and an ellipsis, while names of 10
                // or fewer stay whole.
                var name = user.nickname
                if (name.length > 10) {
                    name = name.substring(0, 10) + "..."
                }
                binding.textScore.text = name
            } else if (member != null) {
                ImageManager.loadCirUrlHead(
                    context, member.image_url, binding.imageStatus, R.mipmap.user_default
                )
                // The same 10-character cut applies to member names.
                var name = member.name
                if (name.length > 10) {
                    name = name.substring(0, 10) + "..."
                }
                binding.textScore.text = name
            } else {
                binding.imageStatus.setImageResource(R.mipmap.user_default)
                binding.textScore.text = ""
            }

            // The ISO 8601 created_at is tried first, and a null result shows as empty. If the
            // conversion throws, created_at_ts is read as seconds and multiplied by 1000 to get
            // milliseconds, so 90 becomes 90000; a null timestamp becomes 0.
            var time = ""
            try {
                time = convertISO8601ToDesiredFormat(item.created_at, DateUtils.FORMAT_SHORT) ?: ""
            } catch (e: Exception) {
                time = DateUtils.timeStampToDateStr((item.created_at_ts ?: 0L) * 1000, DateUtils.FORMAT_SHORT)
            }
            binding.textTime.text = time

            // Detail rows replace both the plain content text and the attachment list.
            if (item.details != null && item.details.isNotEmpty()) {
                binding.textName.visibility = View.GONE
                binding.listImages.visibility = View.GONE

                binding.listAnswers.visibility = View.VISIBLE
                binding.listAnswers.layoutManager = LinearLayoutManager(context)
                // showContent is true only for issue questions, so the nested rows show each
                // detail's content there and its title otherwise. Mark taps are dropped for issue
                // questions.
                binding.listAnswers.adapter = HomeWorkDetailAdapter(
                    context, item.details,
                    object : HomeWorkDetailAdapter.DetailListener {
                        override fun onFileClick(file: HomeWorkAttachMent, parent: HWDetail) {
                            listener.onFileClick(file, parent)
                        }

                        override fun onMarkClick(mark: HWDetail) {
                            if ("issue_question" != item.hwType) {
                                listener.onMarkClick(mark)
                            }
                        }
                    },
                    "issue_question" == item.hwType,
                )
            } else {
                binding.listAnswers.visibility = View.GONE

                if (!TextUtils.isEmpty(item.content)) {
                    binding.textName.visibility = View.VISIBLE
                    binding.textName.text = item.content
                } else {
                    binding.textName.visibility = View.GONE
                }

                // Null and empty attachment lists both hide the list.
                if (item.attachments != null) {
                    val paths = item.attachments!!
                    if (paths.isNotEmpty()) {
                        binding.listImages.visibility = View.VISIBLE
                        binding.listImages.layoutManager = LinearLayoutManager(context)
                        binding.listImages.adapter = HomeWorkAttachAdapter2(
                            context, paths,
                            object : HomeWorkAttachAdapter2.AttachListener {
                                override fun onAttachClick(attachment: HomeWorkAttachMent) {
                                    // Attachment taps here are forwarded with no parent detail, so
                                    // onFileClick receives its default null.
                                    listener.onFileClick(attachment)
                                }
                            }
                        )
                    } else {
                        binding.listImages.visibility = View.GONE
                    }
                } else {
                    binding.listImages.visibility = View.GONE
                }
            }

            // The add button is wired on every row but is made visible only on the last one.
            binding.textContent.setOnClickListener { listener.onAddClick() }
            val params = binding.getRoot().layoutParams as RecyclerView.LayoutParams
            // Only the last row gets a 96dp bottom margin and, when showBottomButton is set, the
            // add button. Every other row resets the margin to 0 and hides the button, because
            // recycled holders keep the values from their previous position.
            if (itemCount - 1 == position) {
                params.bottomMargin = DensityUtils.dp2px(context, 96f)
                if (showBottomButton) {
                    binding.textContent.visibility = View.VISIBLE
                } else {
                    binding.textContent.visibility = View.GONE
                }
            } else {
                binding.textContent.visibility = View.GONE
                params.bottomMargin = DensityUtils.dp2px(context, 0f)
            }
            // Reassigning layoutParams makes the view request a new layout, so the margin change
            // takes effect.
            binding.getRoot().layoutParams = params
        }
    }

    // Sets both flags at once; takes effect on the next bind
    fun updateState(showBottomButton: Boolean, editable: Boolean) {
        this.showBottomButton = showBottomButton
        this.editable = editable
    }

    /**
     * All rows share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class CommentViewHolder(val binding: AnswerHomeWorkItemBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Receives the taps the adapter does not handle itself. parent defaults to null for
     * attachments that do not belong to a detail.
     */
    interface CommentListener {
        fun onAddClick()
        fun onFileClick(file: HomeWorkAttachMent, parent: HWDetail? = null)
        /**
         * index receives the row's issuesId.
         */
        fun onEditIssue(index: Int, isSendToTeacher: Boolean, view: View)
        fun onMarkClick(hwDetail: HWDetail)
    }
}
