/*
 * Binds a mixed list of homework records into one RecyclerView, where each element is either a
 * standalone teacher comment (HWComment) or a homework item (HWItem). Both kinds use the same
 * inflated inner-item layout, and onBindViewHolder shows, hides and re-margins its sections per
 * row. A row's body uses HwDetailAdapter when rich details exist, and otherwise plain content plus
 * HomeWorkAttachAdapter2 for attachments. Homework items add a reviewer evaluation block, a nested
 * issue thread through HwCommentAdapter, and student answer or comment blocks. The adapter-wide
 * status string, isReworkAllowed and isReadOnly decide which delete, edit, submit and follow-up
 * controls appear. Clicks either call back through HomeWorkListener or build a Bundle for
 * AppNavigator, and isFromDetail picks the Sass submit screen.
 */
package com.rennevio.ui.course.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.HomeWorkInnerItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.course.entity.HWComment
import com.rennevio.ui.course.entity.HWIssues
import com.rennevio.ui.course.entity.HWItem
import com.rennevio.ui.course.entity.HomeWorkAttachMent
import com.rennevio.ui.course.entity.ReWorkQuestion
import com.rennevio.ui.course.entity.convertISO8601ToDesiredFormat
import com.rennevio.ui.course.view.activity.SassHomeWorkDetailActivity
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.ImageManager
import com.branelix.util.NumberUtilsV2
import com.branelix.util.date.DateUtils

/**
 * The list is expected to hold only HWComment and HWItem elements, because onBindViewHolder casts
 * every non-HWComment element to HWItem. The status, isReworkAllowed and isReadOnly values apply
 * to every row alike. The status strings the code compares against are pending_submission,
 * rework_required and review_completed.
 */
class HomeWorkAdapter(
    val context: Context,
    list: List<Any>,
    val status: String,
    val isReworkAllowed: Boolean,
    val isReadOnly: Boolean,
    val listener: HomeWorkListener,
    val isFromDetail: Boolean = false
) : BaseRecyclerAdapter<Any>(context, list) {

    /**
     * A single view type covers every row. The comment-versus-item difference is handled entirely
     * inside onBindViewHolder by toggling parts of the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated against the parent with attachToRoot false, so the RecyclerView
        // attaches it itself while the root still receives layout params sized for the parent.
        val binding =
            HomeWorkInnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return HomeWorkViewHolder(binding)
    }

    /**
     * Only HomeWorkViewHolder instances are bound. Because holders are recycled between comment
     * rows and item rows, each branch sets the visibility, text, listeners and margins of the
     * views it relies on instead of trusting the layout defaults.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (holder is HomeWorkViewHolder) {
            // Comment rows hide the item-only views: the question title, assessment badge, answer
            // block, submit and delete icons, and the add entry.
            if (list[position] is HWComment) {
                val item = list[position] as HWComment
                holder.binding.textEighteenth.visibility = View.GONE
                holder.binding.textFifteenth.visibility = View.GONE
                holder.binding.layoutFifth.visibility = View.GONE
                holder.binding.textNineteenth.visibility = View.GONE
                holder.binding.imageFirst.visibility = View.GONE
                holder.binding.imageFourth.visibility = View.GONE
                holder.binding.textEighth.visibility = View.GONE
                holder.binding.textFirst.visibility = View.GONE
                // The top margin of layoutThird is set explicitly because item rows change it to
                // 0dp or 16dp, and a recycled holder would otherwise keep whichever value it had
                // last.
                var layoutParams =
                    holder.binding.layoutThird.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = DensityUtils.dp2px(context, 16f)
                holder.binding.layoutThird.layoutParams = layoutParams
                // A comment row is always labelled with the teacher string, which replaces
                // whatever question label a recycled item row left behind.
                holder.binding.textSeventeenth.visibility = View.VISIBLE
                holder.binding.textSeventeenth.text = context.getString(R.string.tv_home_work_teacher)
                // The author is taken from user (nickname) first, then from member (name). Names
                // longer than 10 characters are cut to their first 10 plus "...". For example, a
                // 13-character nickname is shown as 10 characters followed by "...", while a name
                // of exactly 10 characters is shown whole.
                if (item.user != null) {
                    ImageManager.loadCirUrlHead(
                        context,
                        item.user!!.image_url,
                        holder.binding.imageFifth,
                        R.mipmap.user_default
                    )
                    holder.binding.textTenth.text = if (item.user!!.nickname.length > 10) {
                        item.user!!.nickname.substring(0, 10) + "..."
                    } else {
                        item.user!!.nickname
                    }
                } else if (item.member != null) {
                    ImageManager.loadCirUrlHead(
                        context,
                        item.member!!.image_url,
                        holder.binding.imageFifth,
                        R.mipmap.user_default
                    )
                    holder.binding.textTenth.text = if (item.member!!.name.length > 10) {
                        item.member!!.name.substring(0, 10) + "..."
                    } else {
                        item.member!!.name
                    }
                } else {
                    // With neither a user nor a member, the avatar and name are reset to defaults
                    // so that a previous row's author does not linger on the recycled holder.
                    holder.binding.imageFifth.setImageResource(R.mipmap.user_default)
                    holder.binding.textTenth.text = ""
                }
                // The ISO-8601 created_at string is tried first. If it throws, created_at_ts is
                // read as seconds and multiplied by 1000 to get milliseconds. For example,
                // 1,700,000,000 s becomes 1,700,000,000,000 ms. A null timestamp falls back to 0,
                // which is the epoch start.
                holder.binding.textFifth.text = try {
                    convertISO8601ToDesiredFormat(item.created_at, DateUtils.FORMAT_SHORT)
                } catch (e: Exception) {
                    DateUtils.timeStampToDateStr(
                        (item.created_at_ts ?: 0) * 1000,
                        DateUtils.FORMAT_SHORT
                    )
                }
                // The same variable is reused for the layout params of scrollThird, which sits
                // below the author line and holds either the details list or the attachments list.
                layoutParams = holder.binding.scrollThird.layoutParams as ConstraintLayout.LayoutParams
                // A non-empty details list takes precedence over content and attachments, so the
                // plain text view is hidden and the list is pulled up by a -8dp top margin.
                if (item.details != null && item.details.isNotEmpty()) {
                    layoutParams.topMargin = DensityUtils.dp2px(context, -8f)
                    holder.binding.textSecond.visibility = View.GONE
                    holder.binding.scrollThird.visibility = View.VISIBLE
                    // A fresh LinearLayoutManager and adapter are created on every bind. The
                    // nested list therefore always reflects the current row, even when the holder
                    // is being reused.
                    holder.binding.scrollThird.layoutManager = LinearLayoutManager(context)
                    // In this nested list, attachment taps are forwarded to the host listener.
                    // Mark taps have no effect for comment rows.
                    holder.binding.scrollThird.adapter =
                        HwDetailAdapter(context, item.details, object : HwDetailAdapter.HwDetailListener {
                            override fun onAttachmentClicked(file: HomeWorkAttachMent) {
                                listener.onAttachmentClick(file)
                            }

                            override fun onMarkClicked() {
                            }

                        }, true)
                } else {
                    // Without details the margin returns to 0dp. Content and attachments are then
                    // shown independently, so a comment can show text only, attachments only, both
                    // or neither.
                    layoutParams.topMargin = DensityUtils.dp2px(context, 0f)
                    if (!TextUtils.isEmpty(item.content)) {
                        holder.binding.textSecond.visibility = View.VISIBLE
                        holder.binding.textSecond.text = item.content
                    } else {
                        holder.binding.textSecond.visibility = View.GONE
                    }
                    // A null attachments list and an empty one both hide scrollThird. The list is
                    // shown only when at least one attachment exists.
                    if (item.attachments != null) {
                        if (item.attachments!!.isNotEmpty()) {
                            holder.binding.scrollThird.visibility = View.VISIBLE
                            holder.binding.scrollThird.layoutManager = LinearLayoutManager(context)
                            holder.binding.scrollThird.adapter =
                                HomeWorkAttachAdapter2(
                                    context,
                                    item.attachments!!,
                                    object : HomeWorkAttachAdapter2.AttachListener {
                                        override fun onAttachClick(file: HomeWorkAttachMent) {
                                            listener.onAttachmentClick(file)
                                        }

                                    }
                                )
                        } else {
                            holder.binding.scrollThird.visibility = View.GONE
                        }
                    } else {
                        holder.binding.scrollThird.visibility = View.GONE
                    }
                }
                // The params are written back after either branch so that the chosen -8dp or 0dp
                // margin actually takes effect on scrollThird.
                holder.binding.scrollThird.layoutParams = layoutParams
                // Comment rows never show the student comment block or the evaluation block. Both
                // are hidden here because an item row may have left them visible.
                holder.binding.layoutFirst.visibility = View.GONE
                holder.binding.layoutThird.visibility = View.GONE
            } else {
                // Item branch. Every element that is not an HWComment is treated as an HWItem from
                // here on.
                val item = list[position] as HWItem
                // The assessment badge starts hidden with no click handler. Only the need_rework
                // case below re-attaches a listener, so clearing it here keeps a recycled holder
                // from reusing a stale tap action.
                holder.binding.textFifteenth.visibility = View.GONE
                holder.binding.textFifteenth.setOnClickListener(null)
                // The delete icon appears while the homework is pending submission, or while it
                // needs rework and rework is allowed. A tap passes the item id and true to
                // deleteHomeWork, with the icon as the anchor view.
                if ("pending_submission" == status || ("rework_required" == status && isReworkAllowed)) {
                    holder.binding.imageFourth.visibility = View.VISIBLE
                    holder.binding.imageFourth.setOnClickListener {
                        listener.deleteHomeWork(
                            item.id,
                            true,
                            holder.binding.imageFourth
                        )
                    }
                } else {
                    holder.binding.imageFourth.visibility = View.GONE
                }
                // A recognised assessment result shows a badge and hides the delete icon even if
                // the status check above made it visible. not_met and need_rework get the red
                // background and met gets the green one. Only need_rework is tappable, and it
                // opens practice. Null or unknown values leave the badge hidden.
                if (item.assessment_status != null) {
                    when (item.assessment_status) {
                        "not_met" -> {
                            holder.binding.textFifteenth.visibility = View.VISIBLE
                            holder.binding.imageFourth.visibility = View.GONE
                            holder.binding.textFifteenth.text =
                                context.getString(R.string.tv_home_work_not_met)
                            holder.binding.textFifteenth.setBackgroundResource(R.drawable.tv_bg_red_8)
                        }

                        "met" -> {
                            holder.binding.textFifteenth.visibility = View.VISIBLE
                            holder.binding.imageFourth.visibility = View.GONE
                            holder.binding.textFifteenth.text =
                                context.getString(R.string.tv_home_work_passed)
                            holder.binding.textFifteenth.setBackgroundResource(R.drawable.tv_bg_green_8)
                        }

                        "need_rework" -> {
                            holder.binding.textFifteenth.visibility = View.VISIBLE
                            holder.binding.imageFourth.visibility = View.GONE
                            holder.binding.textFifteenth.text =
                                context.getString(R.string.tv_home_work_need_rework)
                            holder.binding.textFifteenth.setBackgroundResource(R.drawable.tv_bg_red_8)
                            holder.binding.textFifteenth.setOnClickListener {
                                onPracClick(item)
                            }
                        }

                        else -> {
                            holder.binding.textFifteenth.visibility = View.GONE
                        }
                    }
                } else {
                    holder.binding.textFifteenth.visibility = View.GONE
                }
                // For items with a question, the label depends on the answer type and category.
                // ShadowingAnswer shows the example text when the answer itself is a demonstration
                // and the shadowing text otherwise. The question_to_teacher category shows the
                // ask-teacher text. Anything else hides the label.
                if (item.question != null) {
                    if ("ShadowingAnswer" == item.answer_type) {
                        holder.binding.textSeventeenth.visibility = View.VISIBLE
                        if (item.answer != null && "demonstration" == item.answer!!.answer_type) {
                            holder.binding.textSeventeenth.text =
                                context.getString(R.string.tv_read_example)
                        } else {
                            holder.binding.textSeventeenth.text =
                                context.getString(R.string.tv_shdawing)
                        }
                    } else if ("question_to_teacher" == item.category) {
                        holder.binding.textSeventeenth.visibility = View.VISIBLE
                        holder.binding.textSeventeenth.text =
                            context.getString(R.string.tv_home_work_ask_teacher)
                    } else {
                        holder.binding.textSeventeenth.visibility = View.GONE
                    }
                    // The title is the short name, " #", the number and a trailing space. For
                    // example, a short name "Part 2" with num 5 becomes "Part 2 #5 ".
                    holder.binding.textEighteenth.visibility = View.VISIBLE
                    holder.binding.textEighteenth.text =
                        item.question!!.short_name + " #" + item.question!!.num + " "
                    // Both the title and the label open practice for this question. Their handlers
                    // can dereference the question safely because these listeners are installed
                    // only inside this non-null branch.
                    holder.binding.textEighteenth.setOnClickListener { onQuestionClick(item) }
                    holder.binding.textSeventeenth.setOnClickListener { onExampleClick(item) }
                } else {
                    // An item without a question tells the hosting detail activity that other
                    // homework exists, but only when the adapter's context is that activity. The
                    // label then shows the other-work text and has its click handler cleared.
                    if (context is SassHomeWorkDetailActivity) {
                        context.setHasOtherHomework(true)
                    }
                    holder.binding.textEighteenth.visibility = View.GONE
                    holder.binding.textSeventeenth.visibility = View.VISIBLE
                    holder.binding.textSeventeenth.setOnClickListener(null)
                    holder.binding.textSeventeenth.text =
                        context.getString(R.string.tv_home_work_other_work)
                }
                // The item's author follows the same user-then-member order and 10-character cut
                // as comment rows. On the member path, safe calls treat a null name as length 0,
                // so it is not truncated.
                if (item.user != null) {
                    ImageManager.loadCirUrlHead(
                        context,
                        item.user!!.image_url,
                        holder.binding.imageFifth,
                        R.mipmap.user_default
                    )
                    holder.binding.textTenth.text = if (item.user!!.nickname.length > 10) {
                        item.user!!.nickname.substring(0, 10) + "..."
                    } else {
                        item.user!!.nickname
                    }
                } else if (item.member != null) {
                    ImageManager.loadCirUrlHead(
                        context,
                        item.member?.image_url,
                        holder.binding.imageFifth,
                        R.mipmap.user_default
                    )
                    holder.binding.textTenth.text =
                        if ((item.member?.name?.length ?: 0) > 10) {
                            item.member?.name?.substring(0, 10) + "..."
                        } else {
                            item.member?.name
                        }
                }
                // The same date fallback as for comment rows applies: the ISO string is tried
                // first, then created_at_ts in seconds times 1000.
                holder.binding.textFifth.text = try {
                    convertISO8601ToDesiredFormat(item.created_at, DateUtils.FORMAT_SHORT)
                } catch (e: Exception) {
                    DateUtils.timeStampToDateStr(
                        (item.created_at_ts ?: 0) * 1000,
                        DateUtils.FORMAT_SHORT
                    )
                }
                // First issue that has a question but no answer yet
                val lastIssues: HWIssues? = item.issues?.firstOrNull {
                    it.issue_question != null && it.issue_answer == null
                }
                // When lastIssues is null, no issue is waiting for an answer. That fact is one
                // part of the follow-up rule used throughout this method: the status is
                // review_completed or rework_required, issuable is true, isReadOnly is true, and
                // no unanswered issue exists. The textSixteenth background is picked by isEnglish.
                if (item.evaluation != null) {
                    holder.binding.textSixteenth.setBackgroundResource(
                        if (isEnglish) {
                            R.drawable.ic_home_work_teacher_bg_en
                        } else {
                            R.drawable.ic_home_work_teacher_bg
                        }
                    )
                    // The background of layoutThird depends on what follows it. When follow-up is
                    // allowed (textNinth is shown below) or issues exist (scrollFirst is shown
                    // below), a flat color is used. The drawable background is used only when
                    // neither follows, and a null issues list counts as empty through the ?: true.
                    if (("review_completed" == status || "rework_required" == status) && item.issuable == true
                        && isReadOnly && lastIssues == null
                    ) {
                        holder.binding.layoutThird.setBackgroundColor(context.getColor(R.color.color_f8fcff))
                    } else if (item.issues?.isNullOrEmpty() ?: true) {
                        holder.binding.layoutThird.setBackgroundResource(R.drawable.bg_f8fcff_bottom_circle_16)
                    } else {
                        holder.binding.layoutThird.setBackgroundColor(context.getColor(R.color.color_f8fcff))
                    }

                    holder.binding.layoutThird.visibility = View.VISIBLE
                    // The evaluator's avatar and name follow the same user-then-member order and
                    // 10-character cut. With neither present, the default avatar and an empty name
                    // are set.
                    if (item.evaluation!!.user != null) {
                        ImageManager.loadCirUrlHead(
                            context,
                            item.evaluation!!.user!!.image_url,
                            holder.binding.imageSeventh,
                            R.mipmap.user_default
                        )
                        holder.binding.textTwelfth.text =
                            if (item.evaluation!!.user!!.nickname.length > 10) {
                                item.evaluation!!.user!!.nickname.substring(0, 10) + "..."
                            } else {
                                item.evaluation!!.user!!.nickname
                            }
                    } else if (item.evaluation!!.member != null) {
                        ImageManager.loadCirUrlHead(
                            context,
                            item.evaluation!!.member!!.image_url,
                            holder.binding.imageSeventh,
                            R.mipmap.user_default
                        )
                        holder.binding.textTwelfth.text =
                            if (item.evaluation!!.member!!.name.length > 10) {
                                item.evaluation!!.member!!.name.substring(0, 10) + "..."
                            } else {
                                item.evaluation!!.member!!.name
                            }
                    } else {
                        holder.binding.imageSeventh.setImageResource(R.mipmap.user_default)
                        holder.binding.textTwelfth.text = ""
                    }
                    // The evaluation date uses the same fallback: the ISO string first, then
                    // created_at_ts in seconds times 1000, with 0 when the timestamp is null.
                    holder.binding.textSixth.text = try {
                        convertISO8601ToDesiredFormat(
                            item.evaluation!!.created_at,
                            DateUtils.FORMAT_SHORT
                        )
                    } catch (e: Exception) {
                        DateUtils.timeStampToDateStr(
                            (item.evaluation!!.created_at_ts ?: 0) * 1000,
                            DateUtils.FORMAT_SHORT
                        )
                    }
                    // Evaluation details replace the evaluation text and attachments, so
                    // textFourth and scrollFifth are hidden before scrollSecond is filled.
                    if (item.evaluation!!.details != null && item.evaluation!!.details!!.isNotEmpty()) {
                        holder.binding.textFourth.visibility = View.GONE
                        holder.binding.scrollFifth.visibility = View.GONE
                        holder.binding.scrollSecond.visibility = View.VISIBLE
                        holder.binding.scrollSecond.layoutManager = LinearLayoutManager(context)
                        holder.binding.scrollSecond.adapter = HwDetailAdapter(context,
                            item.evaluation!!.details!!,
                            object : HwDetailAdapter.HwDetailListener {
                                override fun onAttachmentClicked(file: HomeWorkAttachMent) {
                                    listener.onAttachmentClick(file)
                                }

                                override fun onMarkClicked() {
                                    // A mark tap recomputes the follow-up rule at tap time. Status
                                    // and flags come from the adapter, but lastIssues is the value
                                    // captured when this row was bound. The call passes true as
                                    // the final isEdit argument, unlike answer taps.
                                    item.canIssues =
                                        ("review_completed" == status || "rework_required" == status) && item.issuable == true
                                                && isReadOnly && lastIssues == null
                                    // canEdit is simply the inverse of isReadOnly. It is written
                                    // onto the item before the host receives it.
                                    item.canEdit = !isReadOnly
                                    listener.answerDetail(item, item.question?.num, true)
                                }
                            })
                    } else {
                        // Without evaluation details, the content text and attachments list are
                        // each shown only when present, in the same way as comment bodies.
                        holder.binding.scrollSecond.visibility = View.GONE
                        if (!TextUtils.isEmpty(item.evaluation!!.content)) {
                            holder.binding.textFourth.visibility = View.VISIBLE
                            holder.binding.textFourth.text = item.evaluation!!.content
                        } else {
                            holder.binding.textFourth.visibility = View.GONE
                        }
                        if (item.evaluation!!.attachments != null) {
                            if (item.evaluation!!.attachments!!.isNotEmpty()) {
                                holder.binding.scrollFifth.visibility = View.VISIBLE
                                holder.binding.scrollFifth.layoutManager =
                                    LinearLayoutManager(context)
                                holder.binding.scrollFifth.adapter =
                                    HomeWorkAttachAdapter2(
                                        context,
                                        item.evaluation!!.attachments!!,
                                        object : HomeWorkAttachAdapter2.AttachListener {
                                            override fun onAttachClick(file: HomeWorkAttachMent) {
                                                listener.onAttachmentClick(file)
                                            }

                                        }
                                    )
                            } else {
                                holder.binding.scrollFifth.visibility = View.GONE
                            }
                        } else {
                            holder.binding.scrollFifth.visibility = View.GONE
                        }
                    }
                } else {
                    holder.binding.layoutThird.visibility = View.GONE
                }
                // The issue thread is shown only for a non-empty issues list. It gets no top
                // margin when the evaluation block sits above it and 16dp when it starts the
                // section on its own.
                if (!item.issues.isNullOrEmpty()) {
                    val layoutParams: ConstraintLayout.LayoutParams =
                        holder.binding.scrollFirst.layoutParams as ConstraintLayout.LayoutParams
                    if (item.evaluation != null) {
                        layoutParams.topMargin = DensityUtils.dp2px(context, 0f)
                    } else {
                        layoutParams.topMargin = DensityUtils.dp2px(context, 16f)
                    }
                    holder.binding.scrollFirst.layoutParams = layoutParams
                    holder.binding.scrollFirst.visibility = View.VISIBLE
                    holder.binding.scrollFirst.layoutManager = LinearLayoutManager(context)
                    // Issues are flattened in list order, each question followed by its answer,
                    // when present. For example, issues [A with question and answer, B with
                    // question only] become [A.question, A.answer, B.question]. This writes
                    // hwType, questionable and issuesId onto the model's HWComment objects, and
                    // binding again writes the same values.
                    val commentList = arrayListOf<HWComment>()
                    item.issues?.forEach {
                        if (it.issue_question != null) {
                            it.issue_question!!.hwType = "issue_question"
                            it.issue_question!!.questionable = it.questionable
                            it.issue_question!!.issuesId = it.id
                            commentList.add(it.issue_question!!)
                        }
                        if (it.issue_answer != null) {
                            it.issue_answer!!.hwType = "issue_answer"
                            commentList.add(it.issue_answer!!)
                        }
                    }
                    // The nested adapter receives the follow-up rule computed from the bind-time
                    // lastIssues, the editable flag !isReadOnly, a callback bridge and
                    // isFromDetail.
                    holder.binding.scrollFirst.adapter = HwCommentAdapter(context,
                        commentList,
                        ("review_completed" == status || "rework_required" == status) && item.issuable == true
                                && isReadOnly
                                && lastIssues == null,
                        !isReadOnly,
                        object : HwCommentAdapter.HwCommentListener {
                            override fun onAttachmentClicked(file: HomeWorkAttachMent) {
                                listener.onAttachmentClick(file)
                            }

                            // Issue edits are routed to deleteHomeWork with the issue id and
                            // confirm set to true, which distinguishes them from the row-level
                            // delete icons that use the default false.
                            override fun onEditClicked(issueId: Int, isEdit: Boolean, view: View) {
                                listener.deleteHomeWork(issueId, isEdit, view, true)
                            }

                            // A reply tap sets canIssues and canEdit exactly as a mark tap does,
                            // then opens the answer detail in edit mode.
                            override fun onReplyClicked() {
                                item.canIssues =
                                    ("review_completed" == status || "rework_required" == status) && item.issuable == true
                                            && isReadOnly && lastIssues == null
                                item.canEdit = !isReadOnly
                                listener.answerDetail(item, item.question?.num, true)
                            }

                        },
                        isFromDetail
                    )
                } else {
                    holder.binding.scrollFirst.visibility = View.GONE
                }
                // Any category other than normal is treated as a submitted-homework row. The
                // submit icon appears only while the status is pending_submission. The answer,
                // comment and add sections are hidden, and layoutThird gets a 16dp top margin.
                if ("normal" != item.category) {
                    if ("pending_submission" == status) {
                        holder.binding.imageFirst.visibility = View.VISIBLE
                        holder.binding.imageFirst.setOnClickListener {
                            onSubmitHomeworkClick(item)
                        }
                    } else {
                        holder.binding.imageFirst.visibility = View.GONE
                    }
                    holder.binding.layoutFirst.visibility = View.GONE
                    holder.binding.layoutFifth.visibility = View.GONE
                    holder.binding.textEighth.visibility = View.GONE
                    holder.binding.textFirst.visibility = View.GONE
                    var layoutParams =
                        holder.binding.layoutThird.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = DensityUtils.dp2px(context, 16f)
                    holder.binding.layoutThird.layoutParams = layoutParams
                    holder.binding.textNineteenth.visibility = View.GONE
                    // With no homework attached, the body views are hidden.
                    if (item.homework != null) {
                        // This inner variable shadows the outer layoutParams and targets
                        // scrollThird. It applies the same details-first rule and -8dp/0dp margins
                        // to item.homework that comment rows apply to their own body.
                        var layoutParams =
                            holder.binding.scrollThird.layoutParams as ConstraintLayout.LayoutParams
                        if (item.homework!!.details != null && item.homework!!.details!!.isNotEmpty()) {
                            layoutParams.topMargin = DensityUtils.dp2px(context, -8f)
                            holder.binding.textSecond.visibility = View.GONE
                            holder.binding.scrollThird.visibility = View.VISIBLE
                            holder.binding.scrollThird.layoutManager =
                                LinearLayoutManager(context)
                            // Mark taps have no effect for the homework body. Only attachment taps
                            // reach the host.
                            holder.binding.scrollThird.adapter =
                                HwDetailAdapter(context,
                                    item.homework!!.details!!,
                                    object : HwDetailAdapter.HwDetailListener {
                                        override fun onAttachmentClicked(file: HomeWorkAttachMent) {
                                            listener.onAttachmentClick(file)
                                        }

                                        override fun onMarkClicked() {
                                        }

                                    },
                                    true
                                )
                        } else {
                            layoutParams.topMargin = DensityUtils.dp2px(context, 0f)
                            if (!TextUtils.isEmpty(item.homework!!.content)) {
                                holder.binding.textSecond.visibility = View.VISIBLE
                                holder.binding.textSecond.text = item.homework!!.content
                            } else {
                                holder.binding.textSecond.visibility = View.GONE
                            }
                            if (item.homework!!.attachments != null) {
                                if (item.homework!!.attachments!!.isNotEmpty()) {
                                    holder.binding.scrollThird.visibility = View.VISIBLE
                                    holder.binding.scrollThird.layoutManager =
                                        LinearLayoutManager(context)
                                    holder.binding.scrollThird.adapter =
                                        HomeWorkAttachAdapter2(
                                            context,
                                            item.homework!!.attachments!!,
                                            object : HomeWorkAttachAdapter2.AttachListener {
                                                override fun onAttachClick(file: HomeWorkAttachMent) {
                                                    listener.onAttachmentClick(file)
                                                }

                                            }
                                        )
                                } else {
                                    holder.binding.scrollThird.visibility = View.GONE
                                }
                            } else {
                                holder.binding.scrollThird.visibility = View.GONE
                            }
                        }
                        // The params are written back only when homework exists. Without it, both
                        // body views are hidden and scrollThird keeps its previous margin.
                        holder.binding.scrollThird.layoutParams = layoutParams
                    } else {
                        holder.binding.textSecond.visibility = View.GONE
                        holder.binding.scrollThird.visibility = View.GONE
                    }
                } else {
                    // Normal-category rows show the student's answer and comment instead of a
                    // homework body, so scrollThird and the submit icon are hidden.
                    holder.binding.scrollThird.visibility = View.GONE
                    holder.binding.imageFirst.visibility = View.GONE
                    if (item.answer != null) {
                        holder.binding.layoutFifth.visibility = View.VISIBLE
                        // The version tag is shown only when tag_name is non-null, and it is
                        // hidden otherwise.
                        if (item.answer!!.algo_version_tag?.tag_name != null) {
                            holder.binding.textFourteenth.visibility = View.VISIBLE
                            holder.binding.textFourteenth.text = item.answer!!.algo_version_tag?.tag_name
                        } else {
                            holder.binding.textFourteenth.visibility = View.GONE
                        }
                        // The answer's name is used when present. Otherwise the score string is
                        // filled with total_score formatted with "#.#" and plain_max_score
                        // formatted with "#", which ask for at most one and zero decimals. For
                        // example, 8.5 and 10.0 give "8.5" and "10".
                        holder.binding.textThirteenth.text = item.answer!!.name ?: String.format(
                            context.getString(R.string.tv_mock_get_score),
                            NumberUtilsV2.formatDoubleVal("#.#", item.answer!!.total_score),
                            NumberUtilsV2.formatDoubleVal("#", item.answer!!.plain_max_score)
                        )

                        // An answer with audio opens the shadow flow when tapped. Its text views
                        // are hidden, and the duration shows timetaken with a ″ suffix, so 12
                        // becomes "12″".
                        if (item.answer!!.audio_url != null) {
                            holder.binding.dividerSecond.setOnClickListener { onShadowClick(item, lastIssues) }
                            holder.binding.textSecond.visibility = View.GONE
                            holder.binding.textEighth.visibility = View.GONE
                            holder.binding.textNineteenth.visibility = View.VISIBLE
                            holder.binding.textNineteenth.text =
                                item.answer!!.timetaken.toString() + "″"
                        } else {
                            // Text answers open the answer detail. The answer text and textEighth
                            // are shown or hidden together depending on whether text is non-null.
                            holder.binding.dividerSecond.setOnClickListener { onAnswerClick(item, lastIssues) }
                            if (item.answer!!.text != null) {
                                holder.binding.textSecond.text = item.answer!!.text
                                holder.binding.textSecond.visibility = View.VISIBLE
                                holder.binding.textEighth.visibility = View.VISIBLE
                            } else {
                                holder.binding.textSecond.visibility = View.GONE
                                holder.binding.textEighth.visibility = View.GONE
                            }
                            holder.binding.textNineteenth.visibility = View.GONE
                        }
                    } else {
                        // With no answer, the click handler on dividerSecond is cleared along with
                        // the views, so a recycled holder cannot open a previous row's answer.
                        holder.binding.layoutFifth.visibility = View.GONE
                        holder.binding.dividerSecond.setOnClickListener(null)
                        holder.binding.textSecond.visibility = View.GONE
                        holder.binding.textEighth.visibility = View.GONE
                        holder.binding.textNineteenth.visibility = View.GONE
                    }
                    if (item.comment != null) {
                        // The comment's edit and delete icons use the same editable-status rule as
                        // the row's delete icon. Delete passes the comment id and false, and edit
                        // opens onCommentDetailClick.
                        if ("pending_submission" == status || ("rework_required" == status && isReworkAllowed)) {
                            holder.binding.imageSecond.visibility = View.VISIBLE
                            holder.binding.imageThird.visibility = View.VISIBLE
                            holder.binding.imageThird.setOnClickListener {
                                listener.deleteHomeWork(
                                    item.comment!!.id,
                                    false,
                                    holder.binding.imageThird
                                )
                            }
                            holder.binding.imageSecond.setOnClickListener { onCommentDetailClick(item) }
                        } else {
                            holder.binding.imageSecond.visibility = View.GONE
                            holder.binding.imageThird.visibility = View.GONE
                        }
                        holder.binding.textFirst.visibility = View.GONE
                        // When a comment exists, the add entry is hidden and layoutThird gets a
                        // 16dp top margin so the evaluation sits below the comment block.
                        var layoutParams =
                            holder.binding.layoutThird.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = DensityUtils.dp2px(context, 16f)
                        holder.binding.layoutThird.layoutParams = layoutParams
                        holder.binding.layoutFirst.visibility = View.VISIBLE
                        // The commenter's avatar and name follow the user-then-member order with
                        // the 10-character cut. With neither present, the default avatar and an
                        // empty name are set.
                        if (item.comment!!.user != null) {
                            ImageManager.loadCirUrlHead(
                                context,
                                item.comment!!.user?.image_url,
                                holder.binding.imageSixth,
                                R.mipmap.user_default
                            )
                            holder.binding.textEleventh.text =
                                if ((item.comment!!.user?.nickname?.length ?: 0) > 10) {
                                    item.comment!!.user?.nickname?.substring(0, 10) + "..."
                                } else {
                                    item.comment!!.user?.nickname
                                }
                        } else if (item.comment!!.member != null) {
                            ImageManager.loadCirUrlHead(
                                context,
                                item.comment!!.member?.image_url,
                                holder.binding.imageSixth,
                                R.mipmap.user_default
                            )
                            holder.binding.textEleventh.text =
                                if ((item.comment!!.member?.name?.length ?: 0) > 10) {
                                    item.comment!!.member?.name?.substring(0, 10) + "..."
                                } else {
                                    item.comment!!.member?.name
                                }
                        } else {
                            holder.binding.imageSixth.setImageResource(R.mipmap.user_default)
                            holder.binding.textEleventh.text = ""
                        }
                        // The comment date uses the same fallback: the ISO string first, then
                        // created_at_ts in seconds times 1000.
                        holder.binding.textSeventh.text = try {
                            convertISO8601ToDesiredFormat(
                                item.comment!!.created_at,
                                DateUtils.FORMAT_SHORT
                            )
                        } catch (e: Exception) {
                            DateUtils.timeStampToDateStr(
                                (item.comment!!.created_at_ts ?: 0) * 1000,
                                DateUtils.FORMAT_SHORT
                            )
                        }
                        // The comment body uses the details-first rule in scrollFourth and
                        // textThird, with a -8dp margin when details exist and 0dp otherwise.
                        layoutParams =
                            holder.binding.scrollFourth.layoutParams as ConstraintLayout.LayoutParams
                        if (item.comment!!.details != null && item.comment!!.details!!.isNotEmpty()) {
                            layoutParams.topMargin = DensityUtils.dp2px(context, -8f)
                            holder.binding.textThird.visibility = View.GONE
                            holder.binding.scrollFourth.visibility = View.VISIBLE
                            holder.binding.scrollFourth.layoutManager =
                                LinearLayoutManager(context)
                            holder.binding.scrollFourth.adapter =
                                HwDetailAdapter(context,
                                    item.comment!!.details!!,
                                    object : HwDetailAdapter.HwDetailListener {
                                        override fun onAttachmentClicked(file: HomeWorkAttachMent) {
                                            listener.onAttachmentClick(file)
                                        }

                                        override fun onMarkClicked() {
                                        }

                                    },
                                    true
                                )
                        } else {
                            layoutParams.topMargin = DensityUtils.dp2px(context, 0f)
                            if (!TextUtils.isEmpty(item.comment!!.content)) {
                                holder.binding.textThird.visibility = View.VISIBLE
                                holder.binding.textThird.text = item.comment!!.content
                            } else {
                                holder.binding.textThird.visibility = View.GONE
                            }
                            if (item.comment!!.attachments != null) {
                                if (item.comment!!.attachments!!.isNotEmpty()) {
                                    holder.binding.scrollFourth.visibility = View.VISIBLE
                                    holder.binding.scrollFourth.layoutManager =
                                        LinearLayoutManager(context)
                                    holder.binding.scrollFourth.adapter =
                                        HomeWorkAttachAdapter2(
                                            context,
                                            item.comment!!.attachments!!,
                                            object : HomeWorkAttachAdapter2.AttachListener {
                                                override fun onAttachClick(file: HomeWorkAttachMent) {
                                                    listener.onAttachmentClick(file)
                                                }

                                            }
                                        )
                                } else {
                                    holder.binding.scrollFourth.visibility = View.GONE
                                }
                            } else {
                                holder.binding.scrollFourth.visibility = View.GONE
                            }
                        }
                        holder.binding.scrollFourth.layoutParams = layoutParams
                    } else {
                        // Without a comment, textFirst opens onHomeworkItemClick under the
                        // editable-status rule. layoutThird then sits flush at 0dp, while in other
                        // states textFirst is hidden and the margin is 16dp.
                        if ("pending_submission" == status || ("rework_required" == status && isReworkAllowed)) {
                            holder.binding.textFirst.visibility = View.VISIBLE
                            val layoutParams =
                                holder.binding.layoutThird.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.topMargin = DensityUtils.dp2px(context, 0f)
                            holder.binding.layoutThird.layoutParams = layoutParams
                            holder.binding.textFirst.setOnClickListener { onHomeworkItemClick(item) }
                        } else {
                            holder.binding.textFirst.visibility = View.GONE
                            val layoutParams =
                                holder.binding.layoutThird.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.topMargin = DensityUtils.dp2px(context, 16f)
                            holder.binding.layoutThird.layoutParams = layoutParams
                        }
                        holder.binding.layoutFirst.visibility = View.GONE
                    }
                }
                // textNinth, which opens onDetailClick, appears only when the full follow-up rule
                // holds. The same condition also drives the issue-thread flag and canIssues.
                if (("review_completed" == status || "rework_required" == status) && item.issuable == true
                    && isReadOnly && lastIssues == null
                ) {
                    holder.binding.textNinth.visibility = View.VISIBLE
                    holder.binding.textNinth.setOnClickListener { onDetailClick(item) }
                } else {
                    holder.binding.textNinth.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The issues argument is the bind-time lastIssues, and a null value is what permits a
     * follow-up. The call uses the default isEdit of false.
     */
    private fun onAnswerClick(
        item: HWItem,
        issues: HWIssues?
    ) {
        item.canIssues =
            ("review_completed" == status || "rework_required" == status) && item.issuable == true
                    && isReadOnly && issues == null
        item.canEdit = !isReadOnly
        listener.answerDetail(item, item.question?.num)
    }

    /**
     * This handler is installed only when the answer is non-null. Shadowing answers go to the
     * shadow detail with the answer id as a String and mUser's nickname and image. Other answer
     * types fall back to the same path as onAnswerClick.
     */
    private fun onShadowClick(
        item: HWItem,
        issues: HWIssues?
    ) {
        if ("ShadowingAnswer" == item.answer_type) {
            val bundle = Bundle()
            bundle.putSerializable("SHADOW_ID", item.answer?.id.toString())
            bundle.putSerializable("SHADOW_USER_NAME", mUser?.nickname)
            bundle.putSerializable("SHADOW_USER_IMAGE", mUser?.image_url)
            AppNavigator.toShadowDetail(
                context,
                bundle,
                0
            )
        } else {
            item.canIssues =
                ("review_completed" == status || "rework_required" == status) && item.issuable == true
                        && isReadOnly && issues == null
            item.canEdit = !isReadOnly
            listener.answerDetail(item, item.question?.num)
        }
    }

    /**
     * The question is non-null here because this handler is attached only in the branch where
     * item.question is non-null. isExample is true when the answer's own type is demonstration.
     */
    private fun onQuestionClick(item: HWItem) {
        listener.toPrac(
            item.answer_type,
            item.question!!,
            "demonstration" == item.answer?.answer_type
        )
    }

    /**
     * The label tap builds the same practice request as the title tap.
     */
    private fun onExampleClick(item: HWItem) {
        listener.toPrac(
            item.answer_type,
            item.question!!,
            "demonstration" == item.answer?.answer_type
        )
    }

    /**
     * Opens the submit screen with type 4 and the item id widened to Long. The Sass route is used
     * when isFromDetail is set, and it adds the homework uuid only when the context is the detail
     * activity.
     */
    private fun onDetailClick(item: HWItem) {
        val bundle = Bundle()
        bundle.putSerializable("HOME_WORK_TYPE", 4)
        bundle.putSerializable("HOME_WORK_ITEM_ID", item.id.toLong())
        if (isFromDetail) {
            if (context is SassHomeWorkDetailActivity) {
                bundle.putSerializable("HOME_WORK_UUID", context.homeWorkUuid)
            }
            AppNavigator.toSassHomeWorkSubmit(context, bundle)
        } else {
            AppNavigator.toHomeWorkSubmit(context, bundle)
        }
    }

    /**
     * Type 2 with only the item id and no feedback id. The same isFromDetail routing and uuid rule
     * apply as in onDetailClick.
     */
    private fun onHomeworkItemClick(item: HWItem) {
        val bundle = Bundle()
        bundle.putSerializable("HOME_WORK_TYPE", 2)
        bundle.putSerializable("HOME_WORK_ITEM_ID", item.id.toLong())
        if (isFromDetail) {
            if (context is SassHomeWorkDetailActivity) {
                bundle.putSerializable("HOME_WORK_UUID", context.homeWorkUuid)
            }
            AppNavigator.toSassHomeWorkSubmit(context, bundle)
        } else {
            AppNavigator.toHomeWorkSubmit(context, bundle)
        }
    }

    /**
     * Type 2 plus a feedback id opens an existing comment for editing. When details is non-empty
     * only the first entry is sent.
     */
    private fun onCommentDetailClick(item: HWItem) {
        // The comment is non-null here because this handler is attached only inside the
        // item.comment != null branch. The comment's id becomes the feedback id.
        val bundle = Bundle()
        bundle.putSerializable("HOME_WORK_TYPE", 2)
        bundle.putSerializable("HOME_WORK_FEEDBACK_ID", item.comment!!.id)
        if (!item.comment!!.details.isNullOrEmpty()) {
            bundle.putSerializable("HOME_WORK_DETAIL_ID", item.comment!!.details!![0].id)
            bundle.putSerializable("HOME_WORK_ATTACH", item.comment!!.details!![0].attachments)
            bundle.putSerializable("HOME_WORK_CONTENT", item.comment!!.details!![0].content)
        } else {
            bundle.putSerializable("HOME_WORK_ATTACH", item.comment!!.attachments)
            bundle.putSerializable("HOME_WORK_CONTENT", item.comment!!.content)
        }
        if (isFromDetail) {
            if (context is SassHomeWorkDetailActivity) {
                bundle.putSerializable("HOME_WORK_UUID", context.homeWorkUuid)
            }
            AppNavigator.toSassHomeWorkSubmit(context, bundle)
        } else {
            AppNavigator.toHomeWorkSubmit(context, bundle)
        }
    }

    /**
     * Type 1 is used when the item has a question and 3 when it has none. As with comments, only
     * the first entry of a non-empty details list is sent.
     */
    private fun onSubmitHomeworkClick(item: HWItem) {
        // item.homework may be null on this path. In that case the feedback id, attachments and
        // content are put into the bundle as null, and the null-safe isNullOrEmpty check sends
        // control to the else branch.
        val bundle = Bundle()
        bundle.putSerializable(
            "HOME_WORK_TYPE",
            if (item.question == null) 3 else 1
        )
        bundle.putSerializable("HOME_WORK_FEEDBACK_ID", item.homework?.id)
        if (!item.homework?.details.isNullOrEmpty()) {
            bundle.putSerializable("HOME_WORK_DETAIL_ID", item.homework!!.details!![0].id)
            bundle.putSerializable("HOME_WORK_ATTACH", item.homework!!.details!![0].attachments)
            bundle.putSerializable("HOME_WORK_CONTENT", item.homework!!.details!![0].content)
        } else {
            bundle.putSerializable("HOME_WORK_ATTACH", item.homework?.attachments)
            bundle.putSerializable("HOME_WORK_CONTENT", item.homework?.content)
        }
        if (isFromDetail) {
            if (context is SassHomeWorkDetailActivity) {
                bundle.putSerializable("HOME_WORK_UUID", context.homeWorkUuid)
            }
            AppNavigator.toSassHomeWorkSubmit(context, bundle)
        } else {
            AppNavigator.toHomeWorkSubmit(context, bundle)
        }
    }

    /**
     * Unlike the title and label handlers, this one checks for a missing question and silently
     * does nothing, since the need_rework badge can appear on items without one.
     */
    private fun onPracClick(item: HWItem) {
        if (item.question != null) {
            listener.toPrac(
                item.answer_type,
                item.question!!,
                "demonstration" == item.answer?.answer_type
            )
        }
    }

    /**
     * Callbacks that the host must implement. The adapter never deletes, opens attachments or
     * starts practice itself; it only forwards the ids, views and items involved.
     */
    interface HomeWorkListener {
        /**
         * confirm defaults to false for the row-level delete icons and is passed as true for issue
         * edits coming from the nested thread.
         */
        fun deleteHomeWork(id: Int, isEdit: Boolean, view: View, confirm: Boolean = false)
        fun onAttachmentClick(file: HomeWorkAttachMent)
        /**
         * isEdit defaults to false for answer taps and is passed as true from mark and reply taps.
         */
        fun answerDetail(item: HWItem, questionNum: Int?, isEdit: Boolean = false)
        /**
         * question is non-null at every call site in this adapter. isExample reflects whether the
         * answer type is demonstration.
         */
        fun toPrac(answerType: String?, question: ReWorkQuestion, isExample: Boolean = false)
    }

    /**
     * The holder only keeps the binding, and onBindViewHolder reaches every view through it.
     */
    class HomeWorkViewHolder(val binding: HomeWorkInnerItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
