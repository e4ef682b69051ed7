/*
 * Shows one community comment thread: the lead comment (or, when its parent carries a graded
 * answer, that answer with its score and colored text), plus sectioned lists of new, recently
 * liked and all replies. onCreate reads the intent extras and wires views, observers, event-bus
 * subscriptions and keyboard tracking, then asks CommunityPresenter for data. Each
 * commentsLiveData emission goes through renderComments, which rebuilds the items list and a fresh
 * CommentAdapter. User actions (like, reply, send, report, delete) go to LikePresenter,
 * ActionPresenter or the reply and report screens, and most completions loop back into a presenter
 * refresh. The hasAnswer and isCommentLike flags, set from the data and the intent, steer most
 * layout and listing choices.
 */
package com.rennevio.ui.community.view.activity

import analytics.EventReporter
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.CommunityDetailActivityV2Binding
import com.rennevio.ui.ActivityLauncher
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.community.adapter.CommentAdapter
import com.rennevio.ui.community.adapter.ImageAdapter
import com.rennevio.ui.community.entity.CommentLike
import com.rennevio.ui.community.entity.CommentTitle
import com.rennevio.ui.community.entity.CommunityEntity
import com.rennevio.ui.community.entity.CommunityEvent
import com.rennevio.ui.community.entity.CommunityMainEntity
import com.rennevio.ui.community.entity.TeamEvent
import com.rennevio.ui.community.persenter.ActionPresenter
import com.rennevio.ui.community.persenter.CommunityPresenter
import com.rennevio.ui.community.persenter.LikePresenter
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.ui.message.presenter.MessagePresenter
import com.rennevio.ui.practice.entity.AnswerInfo
import com.rennevio.ui.practice.entity.QuestionIntentParam
import com.rennevio.ui.practice.entity.WfdAnswerInfo
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.ImageManager
import com.rennevio.utils.listener.KeyboardUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.MutableOptionPopupwindow
import com.rennevio.weight.pupwindow.adapter.OptionItem
import com.rennevio.weight.pupwindow.entity.OptionEntity
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.rxbus.RxBus
import com.branelix.util.NumberUtilsV2
import com.branelix.util.ToastUtils
import com.branelix.util.date.DateUtils
import com.branelix.util.sp.SPUtils
import listener.CommentRefreshListener
import rx.Subscription
import java.util.Comparator

/**
 * Implements CommentRefreshListener so onCommentSent and onCommentDeleted can be called back;
 * ActionPresenter receives this activity in onCreate.
 */
class CommunityDetailActivityV2 : BaseActivity(), CommentRefreshListener {
    /**
     * Holds the delete confirmation so its own button handlers can dismiss it; it is replaced on
     * each showDeleteConfirm call.
     */
    private var dialog: ToastDialogV2? = null
    private var optionPopup: MutableOptionPopupwindow? = null
    /**
     * Rebuilt from scratch on every showCommentOptions call: REPORT is always added, DELETE only
     * when requested.
     */
    private var options: MutableList<OptionEntity>? = null

    /**
     * Per-comment new-like counts from newCommentsLiveData; filled only by the first emission and
     * then reused on every render in comment-like mode.
     */
    private var commentLikes: MutableList<CommentLike>? = null

    /**
     * True when the lead's commentable has an answer; set in renderComments and read by the input
     * bar, the answer-detail taps, the adapter's reply bundle and the section layout.
     */
    private var hasAnswer = false

    /**
     * Taken from the lead on each render; it is null until the first data arrives, so taps on the
     * parent card do nothing before then.
     */
    private var comentable: CommunityEntity.Comentable? = null   // 父帖可评论信息
    private var leadEntity: CommunityEntity? = null              // 主评论/父评论实体

    /**
     * Thread id from the intent (-1 when the extra is missing); every refresh and refreshLiked
     * call in this screen uses it.
     */
    private var commentId: Long = 0L
    /**
     * From EXTRA_COMMENT_LIKE; selects refreshLiked over refresh for the first load and for bus
     * events, and the liked-comments sections instead of the new-comments section.
     */
    private var isCommentLike = false
    /**
     * Mixed list of CommentTitle headers and CommunityEntity rows handed to CommentAdapter; the
     * observer clears it before each render.
     */
    private var items: MutableList<Any> = mutableListOf()
    /**
     * Time of the last accepted like tap, used for the 500 ms debounce.
     */
    private var lastLikeClickTime = 0L
    /**
     * Message id marked read once, after the first comments emission; -1 when the intent has none.
     */
    private var msgId: Long = -1L
    /**
     * From EXTRA_IS_GROUP; switches the title bar styling and the PAGE_FROM value sent to the
     * reply screen.
     */
    private var isGroup = false
    private var teamEventSubscription: Subscription? = null
    /**
     * Shared by openReplyDialog and sendComment, so a tap on either blocks both for one second.
     */
    private var lastReplyClickTime = 0L
    /**
     * Makes markRead run only on the first comments emission, not on pull-to-refresh or later
     * reloads.
     */
    private var firstLoad = true

    /**
     * Input bar offset measured in checkKeyboardHeight and applied whenever the keyboard is
     * reported open.
     */
    private var bottomMargin: Int = 0
    /**
     * Last visible frame height seen while nothing covered the window; it starts at 0, so the
     * first layout pass only records a height.
     */
    private var lastWindowHeight: Int = 0

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private lateinit var binding: CommunityDetailActivityV2Binding
    private var presenter: CommunityPresenter? = null
    private var likePresenter: LikePresenter? = null
    private var actionPresenter: ActionPresenter? = null
    private var messagePresenter: MessagePresenter? = null
    /**
     * Rendered line count of tvComment, read after layout; decides whether the fold toggle is
     * shown.
     */
    private var lineCount: Int = 0
    /**
     * When true and the text exceeds six lines, the text is capped at six lines and the toggle
     * offers to show everything; false shows all lines with a fold option.
     */
    private var expanded: Boolean = true

    private fun applyRichText(list: List<WfdAnswerInfo>?, view: TextView) {
        if (list.isNullOrEmpty()) return
        val ssb = SpannableStringBuilder()

        for (item in list) {
            ssb.append("${item.text} ")
        }
        var start = 0
        for (item in list) {
            when (item.type) {
                "correct" -> {
                    val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.color_green_1))
                    ssb.setSpan(
                        colorSpan,
                        start,
                        start + item.text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                "missing" -> {
                    val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.color_red_1))
                    ssb.setSpan(
                        colorSpan,
                        start,
                        start + item.text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                "other" -> {
                    val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.color_gray_4))
                    // 添加删除线
                    val strikethroughSpan = StrikethroughSpan()
                    ssb.setSpan(
                        colorSpan,
                        start,
                        start + item.text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ssb.setSpan(
                        strikethroughSpan,
                        start,
                        start + item.text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // Moves past the word and the space appended after it; without the +1 every later span
            // would shift one character left per preceding word.
            start += item.text.length + 1 // 为了加上空格
        }

        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = ssb

    }

    /**
     * Installs two observers: a global-layout listener that measures the keyboard offset, and a
     * soft-input callback that shows or hides the input bar with that offset. Called once from
     * onCreate after the views exist.
     */
    private fun registerLayoutListeners() {
        // 检测键盘高度
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkKeyboardHeight() }
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        // 键盘弹出/隐藏监听
        KeyboardUtils.registerSoftInputChangedListener(this) { height -> updateInputVisibility(height) }
    }

    /**
     * Compares the current visible frame with the last height recorded while nothing covered it.
     * Example: last 2000 px, now 1200 px, status bar 60 px gives bottomMargin 2000 + 60 - 1200 =
     * 860. After the first shrink the listener removes itself, so the offset is measured once per
     * activity and later keyboard size changes keep that first figure.
     */
    private fun checkKeyboardHeight() {
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)
        val visibleHeight = r.height()

        if (lastWindowHeight - visibleHeight > 0) {
            // 软键盘弹出：输入栏的底边距 = 可见高度的减少量 + 状态栏高度
            bottomMargin = lastWindowHeight + statusBarHeight - visibleHeight
            // layoutListener is assigned in registerLayoutListeners before this listener can fire,
            // so the non-null assertion holds here.
            window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener!!)
        } else {
            // No shrink means the window is uncovered; this height becomes the baseline for the
            // next comparison.
            lastWindowHeight = visibleHeight
        }
    }

    /**
     * Any positive keyboard height shows the input bar lifted by bottomMargin; zero hides it and
     * resets the margin to 0. The params are assigned back so the view takes the new margin.
     */
    private fun updateInputVisibility(height: Int) {
        val layoutParams = binding.includeInput.llInputBar.layoutParams as RelativeLayout.LayoutParams
        if (height > 0) {
            binding.includeInput.llInputBar.visibility = View.VISIBLE
            layoutParams.bottomMargin = bottomMargin
        } else {
            binding.includeInput.llInputBar.visibility = View.GONE
            layoutParams.bottomMargin = 0
        }
        binding.includeInput.llInputBar.layoutParams = layoutParams
    }

    /**
     * CommunityEvent and TeamEvent both lead to the same reload of this thread. The first
     * subscription goes into the inherited subscription field, the second into
     * teamEventSubscription.
     */
    private fun subscribeRxBus() {
        subscription = RxBus.getDefault()
            .toObservable(CommunityEvent::class.java)
            .subscribe { event -> handleCommunityEvent(event) }

        teamEventSubscription = RxBus.getDefault()
            .toObservable(TeamEvent::class.java)
            .subscribe { event -> handleTeamEvent(event) }
    }

    /**
     * A null event is ignored; otherwise the current loading dialog is closed and the thread
     * reloaded with the same mode choice as the first load.
     */
    private fun handleCommunityEvent(event: CommunityEvent?) {
        event?.let {
            BaseSubscriber.closeCurrentLoadingDialog()
            if (isCommentLike) {
                presenter?.refreshLiked(commentId)
            } else {
                presenter?.refresh(commentId)
            }
        }
    }

    /**
     * Same reload path as handleCommunityEvent, driven by TeamEvent instead.
     */
    private fun handleTeamEvent(event: TeamEvent?) {
        event?.let {
            BaseSubscriber.closeCurrentLoadingDialog()
            if (isCommentLike) {
                presenter?.refreshLiked(commentId)
            } else {
                presenter?.refresh(commentId)
            }
        }
    }

    /**
     * Wires the title bar and every click handler once; the handlers read leadEntity, comentable
     * and hasAnswer at tap time, so they act on whatever the latest render stored.
     */
    private fun bindViews() {
        val r = binding ?: return

        // 标题栏
        if (isGroup) {
            r.includeTitle.ivBack.setImageResource(R.drawable.ic_back_black)
            r.includeTitle.rlTitleBar.setBackgroundResource(R.color.color_white)
            r.includeTitle.tvTitle.setTextColor(context.getColor(R.color.color_black))
            setStatusBar(r.includeTitle.viewStatusBar, true)
        } else {
            setDefaultStatusBar(r.includeTitle.viewStatusBar)
        }
        setupView(r.rvComments)
        setupView(r.llReply)
        r.includeTitle.tvTitle.text = context.getString(R.string.tv_team_all_msg)

        r.includeTitle.rlBack.setOnClickListener { _: View? -> appManager?.finishActivity(this) }

        // 下拉刷新
        r.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh always calls refresh, even in comment-like mode; the spinner is
            // stopped in the commentsLiveData observer.
            presenter?.refresh(
                commentId
            )
        }

        // 展开/收起正文
        r.llExpand.setOnClickListener {
            // Flips the fold state and re-applies it; see updateContentFold for which state caps
            // the lines.
            expanded = !expanded
            updateContentFold()
        }
        // 点击进入父主题
        r.llQuestion.setOnClickListener { _: View? -> comentable?.let { openComentable(it) } }

        r.llCommentable.setOnClickListener { _: View? -> comentable?.let { openComentable(it) } }

        // 主评论 “三个点”
        r.ivMore.setOnClickListener { _: View? ->
            // 主评论使用 leadEntity 的 id
            leadEntity?.let { showCommentOptions(it.id, false) }
        }

        // 输入条
        r.llReplyInput.setOnClickListener { v: View? ->
            if (hasAnswer) {
                r.includeInput.etComment.requestFocus()
                showInput(true)
            } else {
                openReplyDialog()
            }
        }

        // 点赞
        r.llLike.setOnClickListener { v: View? ->
            if (leadEntity == null) return@setOnClickListener
            // Optimistic like toggle: one tap per 500 ms, a logged-in user is required (otherwise
            // the login screen opens), and an unverified user only gets a toast. The count and
            // icon change locally before LikePresenter is told. Example: liked with count 5
            // becomes not liked with 4, and toggleLike receives false.
            if (System.currentTimeMillis() - lastLikeClickTime < 500) return@setOnClickListener
            lastLikeClickTime = System.currentTimeMillis()

            // Also stores the user in the inherited userInfo, which the VIP tap reads.
            val info = SPUtils.getUserInfo(context)
            userInfo = info
            if (info == null) {
                ActivityLauncher.toLoginActivity(context, null)
                return@setOnClickListener
            }
            if ("unverified" == info.verification_status) {
                ToastUtils.getInstance(context).shortToast(R.string.tv_verifity_to_like)
                return@setOnClickListener
            }


            //前端刷新点赞状态
            val item = leadEntity!!
            // 点击加一/减一
            if (item.like_info.isLiked) {
                // The count is adjusted from the old liked state before isLiked is flipped below;
                // reversing that order would move the count the wrong way.
                item.like_info.like_count = item.like_info.like_count.toInt() - 1
            } else {
                item.like_info.like_count = item.like_info.like_count.toInt() + 1
            }
            item.like_info.isLiked = !item.like_info.isLiked


            val likeInfo = item.like_info

            if (likeInfo != null) {
                val liked = likeInfo.isLiked
                r.ivLike.setImageResource(if (liked) R.drawable.ic_like_green else R.drawable.ic_like_gray)
                r.tvLikeCount.setTextColor(
                    context.getColor(
                        if (liked) R.color.color_green_nodark else R.color.color_gray_11_nodark
                    )
                )
                // A count of 0 or less shows an empty label instead of a number.
                r.tvLikeCount.text = if ((likeInfo.like_count ?: 0) > 0) likeInfo.like_count
                    .toString() else ""
            }
            // Sends the state after the flip, that is, the state the user just chose.
            likePresenter?.toggleLike(item.id, item.category, item.like_info.isLiked)
        }

        // 跳转回答详情
        r.rlAnswer.setOnClickListener { v: View? ->
            if (hasAnswer) {
                // Answer taps only act in the answer layout and only when the answer is present;
                // rlAnswer, tvComment and ivAvatar all share this behavior.
                val c = comentable
                if (c != null && c.answer != null) {
                    openAnswerDetail(c.answer, c.num)
                }
            }
        }
        // 跳转回答详情
        r.tvComment.setOnClickListener { v: View? ->
            if (hasAnswer) {
                val c = comentable
                if (c != null && c.answer != null) {
                    openAnswerDetail(c.answer, c.num)
                }
            }
        }
        // 跳转回答详情
        r.ivAvatar.setOnClickListener { v: View? ->
            if (hasAnswer) {
                val c = comentable
                if (c != null && c.answer != null) {
                    openAnswerDetail(c.answer, c.num)
                }
            }
        }
        // 发送评论按钮
        r.includeInput.tvSend.setOnClickListener { _: View? -> sendComment() }
        // 回复主题
        r.llReply.setOnClickListener { _: View? -> openReplyDialog() }
        //跳转到VIP
        r.ivVip.setOnClickListener {
            // Reports is_vip only when userInfo has vip_info with the VIP flag set; a null
            // userInfo or missing vip_info reports not_vip. The VIP screen opens in both cases.
            var value: String
            val info = userInfo
            if (info?.vip_info != null && userInfo?.vip_info?.isIs_vip == true) {
                value = "is_vip"
            } else {
                value = "not_vip"
            }
            EventReporter.report(
                context,
                "vip.enter",
                value,
                "vip_label"
            )
            ActivityLauncher.toVipActivity(context)
        }
    }

    // ========= ViewModel 监听 =========
    private fun observeData() {
        // Full thread data. It stops the refresh spinner, marks the source message read on the
        // first emission only, then re-renders. A null payload is treated as a missing thread: a
        // no-data toast is shown and the screen closes.
        presenter?.commentsLiveData()?.observe(this) { data ->
            val entity = data as CommunityMainEntity.CommList?
            binding.refreshLayout.finishRefresh()
            if (firstLoad) {
                messagePresenter?.markRead(msgId)
                firstLoad = false
            }
            if (entity != null) {
                // items must be emptied first because renderComments only appends to it.
                items.clear()
                renderComments(entity)
            } else {
                toastUtils?.shortToast(context.getString(R.string.tv_no_data))
                appManager?.finishActivity(this)
            }
        }

        // New-like counts are kept from the first emission only; later emissions leave
        // commentLikes unchanged. Every emission still closes the loading dialog and requests
        // refresh(commentId).
        presenter?.newCommentsLiveData()?.observe(this) { data ->
            if (commentLikes == null) {
                commentLikes = data as MutableList<CommentLike>?
            }
            BaseSubscriber.closeCurrentLoadingDialog()
            presenter?.refresh(commentId)
        }
    }

    // ========= 渲染 =========
    private fun renderComments(data: CommunityMainEntity.CommList) {
        val r = binding ?: return
        val leadItem = data.lead
        // 初始化 leadEntity
        leadEntity = leadItem

        // allItems is only listed in the answer layout; the plain layout lists data.replies
        // instead.
        val allItems = mutableListOf<CommunityEntity>()

        val isEmpty = data.comments.isNullOrEmpty()

        // 1、添加主评论及其回复
        if (!isEmpty) {
            for (comment in data.comments) {
                val list1 = comment.lead
                allItems.add(list1)
                if (!comment.replies.isNullOrEmpty()) {
                    allItems.addAll(comment.replies)
                }
            }
        }


        // 按创建时间升序排列
        if (allItems.size > 1) {
            // Ascending by created_at_time; the comparator assumes no null entries.
            allItems.sortWith(CreatedAtComparator())
        }
        comentable = leadItem.commentable

        // Answer layout: hides the reply, like, new-like and commentable rows, shows the question
        // card and answer info, and moves the menu icon 50 dp from the end while the reply input
        // loses its end margin.
        if (leadItem.commentable != null && leadItem.commentable.answer != null) {
            hasAnswer = true
            // UI 相关显示调整
            r.llReply.visibility = View.GONE
            r.llQuestion.visibility = View.VISIBLE

            r.llNewLike.visibility = View.GONE
            r.llCommentable.visibility = View.GONE
            r.llAnswerInfo.visibility = View.VISIBLE
            r.tvTag.visibility = View.GONE
            r.llLike.visibility = View.GONE
            val layoutParams = r.llReplyInput.layoutParams as RelativeLayout.LayoutParams
            val layoutParamsZan = r.ivMore.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginEnd = DensityUtils.dp2px(context, 0f)
            layoutParamsZan.marginEnd = DensityUtils.dp2px(context, 50f)
            r.llReplyInput.layoutParams = layoutParams
            r.ivMore.layoutParams = layoutParamsZan
            r.tvNickname.setTextColor(context.getColor(R.color.color_gray_11_nodark))

            r.tvComment.textSize = 18f
            r.tvNickname.textSize = 14f

            val answerEntity = leadItem.commentable.answer
            ImageManager.loadCirUrlHead(
                context,
                leadItem.commentable.answer.user.image_url,
                r.ivAvatar, R.mipmap.user_default
            )
            r.tvNickname.text = leadItem.commentable.answer.user.nickname
            ImageManager.loadImageDetail(
                context,
                leadItem.commentable.image_url,
                r.ivQuestion, R.mipmap.ape_logo
            )

            r.tvQuestionTitle.text = leadItem.commentable.title
            r.tvScore.text =
                context.getString(R.string.tv_your_got_score) + NumberUtilsV2.formatDoubleVal(
                    "#.##",
                    leadItem.commentable.answer.total_score
                ) + "/" + NumberUtilsV2.formatDoubleVal(
                    "#",
                    leadItem.commentable.answer.plain_max_score
                )
            if (leadItem.commentable.answer.algo_version_tag != null) {
                r.tvAlgoTag.visibility = View.VISIBLE
                r.tvAlgoTag.text = leadItem.commentable.answer.algo_version_tag.tag_name
            } else {
                r.tvAlgoTag.visibility = View.GONE

            }

            r.tvDate.text = DateUtils.format(
                DateUtils.parse(
                    leadItem.commentable.answer.created_at,
                    DateUtils.FORMAT_UNKNOW
                ),
                DateUtils.FORMAT_LONG_YYYY_MM__DD
            )

            r.ivVip.visibility =
                if (leadItem.vip_info != null && leadItem.vip_info.isIs_vip) View.VISIBLE else View.GONE


            // 文本 / 音频
            if (!TextUtils.isEmpty(leadItem.commentable.answer.audio_url)) {
                // Audio answers show only the duration (timetaken followed by ″, or nothing when
                // it is null) and never the fold toggle. Text answers use the rich text when
                // present, else the plain answer text.
                r.tvAudio.visibility = View.VISIBLE
                r.tvComment.visibility = View.GONE
                r.llExpand.visibility = View.GONE
                r.tvAudio.text =
                    if (leadItem.commentable.answer.timetaken != null) "${leadItem.commentable.answer.timetaken}″" else ""
            } else {
                r.tvComment.visibility = View.VISIBLE
                r.tvAudio.visibility = View.GONE
                if (leadItem.commentable.answer.rich_text != null && !leadItem.commentable.answer.rich_text.isEmpty()) {
                    applyRichText(leadItem.commentable.answer.rich_text, r.tvComment)
                } else {
                    r.tvComment.text = answerEntity.text
                }
                // 关键：等布局完成再拿行数并决定是否显示“展开全部内容”
                r.tvComment.post { updateLineCountAfterBind(r) }
            }
        } else {
            // Plain comment layout: lead author, date, tag, text, images, parent card and like
            // state.
            hasAnswer = false
            r.llReply.visibility = View.VISIBLE
            r.llQuestion.visibility = View.GONE

            r.llAnswerInfo.visibility = View.GONE
            r.tvAudio.visibility = View.GONE
            r.llAnswerInfo.visibility = View.GONE
            r.tvNickname.setTextColor(context.getColor(R.color.color_black))
            r.tvComment.textSize = 16f
            r.tvNickname.textSize = 16f
            ImageManager.loadCirUrlHead(
                context,
                leadItem.user_image_url,
                r.ivAvatar, R.mipmap.user_default
            )
            r.tvNickname.text = leadItem.user_nickname
            // created_at_time is multiplied by 1000 before formatting, treating it as seconds.
            r.tvDate.text = DateUtils.timeStampToDateStr(
                leadItem.created_at_time * 1000,
                DateUtils.FORMAT_LONG_YYYY_MM__DD
            )

            r.ivVip.visibility =
                if (leadItem.vip_info != null && leadItem.vip_info.isIs_vip) View.VISIBLE else View.GONE

            // exam 类评论显示通过标签
            if ("exam" == leadItem.category) {
                // exam comments always get the red passed tag; other categories show only their
                // first tag, if any.
                r.tvTag.visibility = View.VISIBLE
                r.tvTag.text = context.getString(R.string.tv_passed)
                r.tvTag.setBackgroundResource(R.drawable.bg_tv_red_circle)
            } else {
                val tagItem =
                    (leadItem.tags)?.firstOrNull()

                // Tag colors: correction is yellow; complement, exam_memory and new_question are
                // blue; any other tag is red.
                if (tagItem != null) {
                    r.tvTag.visibility = View.VISIBLE
                    r.tvTag.text = tagItem.label
                    // complement,correction,new_question,exam_memory
                    val drawable = when (tagItem.tag) {
                        "correction" -> R.drawable.bg_tv_yellow_circle
                        "complement" -> R.drawable.bg_tv_blue_circle
                        "exam_memory" -> R.drawable.bg_tv_blue_circle
                        "new_question" -> R.drawable.bg_tv_blue_circle
                        else -> R.drawable.bg_tv_red_circle
                    }

                    r.tvTag.setBackgroundResource(drawable)
                } else {
                    r.tvTag.visibility = View.GONE
                }
            }


            r.tvComment.text = leadItem.text
            if (!leadItem.images.isNullOrEmpty()) {
                r.rvImages.visibility = View.VISIBLE
                // The column count equals the image count, capped at three: 1 image gives 1
                // column, 2 give 2, 5 give 3.
                val gm = GridLayoutManager(
                    context,
                    if (leadItem.images.size > 2) 3 else leadItem.images.size
                )
                r.rvImages.layoutManager = gm

                r.rvImages.adapter = ImageAdapter(
                    context,
                    (leadItem.images), leadItem.images.size, true
                )
            } else {
                r.rvImages.visibility = View.GONE
            }

            if (leadItem.commentable != null) {
                r.llCommentable.visibility = View.VISIBLE
                ImageManager.loadImageDetail(
                    context,
                    leadItem.commentable.image_url,
                    r.ivCommentable, R.mipmap.ape_logo
                )
                r.tvCommentableTitle.text = leadItem.commentable.title

            } else {
                r.llCommentable.visibility = View.GONE
            }

            val likeInfo = leadItem.like_info

            if (likeInfo != null) {
                val liked = likeInfo.isLiked
                r.ivLike.setImageResource(if (liked) R.drawable.ic_like_green else R.drawable.ic_like_gray)
                r.tvLikeCount.setTextColor(
                    context.getColor(
                        if (liked) R.color.color_green_nodark else R.color.color_gray_11_nodark
                    )
                )
                r.tvLikeCount.text = if ((likeInfo.like_count ?: 0) > 0) likeInfo.like_count
                    .toString() else ""
            }

            // 关键：等布局完成再拿行数并决定是否显示“展开全部内容”

            r.tvComment.post { updateLineCountAfterBind(r) }
        }

        // 主评论区 标题处理
        if (isCommentLike) {
            // The liked-comments section is only built when counts were received; with null or
            // empty commentLikes nothing is added here.
            if (!commentLikes.isNullOrEmpty()) {

                if (hasAnswer) {
                    //回答对评论 不展示 最近新的点赞个数
                    r.llNewLike.visibility = View.GONE

                    // Copies new_like_count onto each flattened comment whose id matches a
                    // CommentLike; comments without a match keep their own value.
                    for (resp in allItems) {
                        commentLikes?.let { list ->
                            for (like in list) {
                                if (resp.id == like.comment_id) {
                                    resp.new_like_count = like.new_like_count
                                }
                            }
                        }
                    }
                    // 过滤新增点赞评论
                    val newLikedComments = allItems.filter { it.new_like_count > 0 }
                    // Only comments with a positive new_like_count go under this header; they are
                    // also added again in the all-comments list below, so they appear twice.
                    if (newLikedComments.isNotEmpty()) {
                        // 添加“最近点赞过的评论”标题
                        items.add(CommentTitle(context.getString(R.string.tv_like_coment_t)))
                        // 添加被新增点赞的评论
                        items.addAll(newLikedComments)
                    }
                } else {
                    // 找到主评论的点赞信息，决定是否显示新增点赞数
                    val mainCommentLike = commentLikes?.find { it.comment_id == leadItem.id }
                    // The lead's own new likes go to the banner above the list, not into it.
                    if (mainCommentLike != null && mainCommentLike.new_like_count > 0) {
                        r.llNewLike.visibility = View.VISIBLE
                        r.tvNewLikeCount.text = context.getString(
                            R.string.tv_new_like_count,
                            mainCommentLike.new_like_count
                        )
                    } else {
                        r.llNewLike.visibility = View.GONE
                    }

                    if (data.replies != null) {
                        for (resp in data.replies) {
                            commentLikes?.let { list ->
                                for (like in list) {
                                    if (resp.id == like.comment_id) {
                                        resp.new_like_count = like.new_like_count
                                    }
                                }
                            }
                        }
                    }
                    // Same matching as in the answer case, but over data.replies only.
                    val newLikedComments = data.replies?.filter { it.new_like_count > 0 }
                    if (!newLikedComments.isNullOrEmpty()) {
                        // 添加“最近点赞过的评论”标题
                        items.add(CommentTitle(context.getString(R.string.tv_like_coment_t)))
                        // 添加被新增点赞的评论
                        items.addAll(newLikedComments)
                    }



                }
            }
        } else {
            r.llNewLike.visibility = View.GONE
            // Outside comment-like mode the section lists new_comments under a header with the
            // unread count; for example three new comments with two is_unread flags give a count
            // of 2.
            if (!data.new_comments.isNullOrEmpty()) {
                var unreadCount = 0
                for (item in data.new_comments) {
                    if (item.isIs_unread) unreadCount++
                }
                items.add(CommentTitle(context.getString(R.string.tv_new_comment_t), unreadCount))
                items.addAll(data.new_comments)
            }
        }

        // 所有评论 标题处理
        if (hasAnswer) {
            // In the answer layout the all-comments header is always added, even when there are no
            // comments.
            items.add(CommentTitle(context.getString(R.string.tv_all_comment_t)))
        } else {
            if (!data.replies.isNullOrEmpty()) {
                items.add(CommentTitle(context.getString(R.string.tv_all_comment_t)))
            }
        }

        if (hasAnswer) {
            items.addAll(allItems)
        } else if (!data.replies.isNullOrEmpty()) {
            items.addAll(data.replies)
        }
        // A new layout manager and adapter are created on every render rather than updating the
        // existing adapter.
        r.rvComments.layoutManager = LinearLayoutManager(context)
        val listener: CommentAdapter.Listener = object : CommentAdapter.Listener {

            override fun onLikeClick(id: Long, category: String, liked: Boolean) {
                likePresenter?.toggleLike(id, category, liked)
            }

            override fun onMoreClick(position: Int, commentId: Long, isMainReply: Boolean) {
                // The adapter's isMainReply flag becomes isDeleteShow, deciding whether DELETE is
                // offered.
                this@CommunityDetailActivityV2.showCommentOptions(commentId, isMainReply)


            }


            /**
             * 对评论的回复
             * @param id 被回复的评论 id
             * @param content 回复提示文字
             */
            override fun onReplyClick(
                id: Long,
                content: String
            ) {
                // Same keys as openReplyDialog, but PAGE_FROM is always PAGE_COMMUN, COMMENT_ID is
                // the tapped reply's id, and IMAGE_SHOW false is added in the answer layout.
                bundle = Bundle()
                bundle.putSerializable("PAGE_TYPE", "TYPE_REPLY")
                bundle.putSerializable("PAGE_FROM", "PAGE_COMMUN")
                bundle.putSerializable("REPLY_MSG", content)
                if (hasAnswer) {
                    bundle.putSerializable("IMAGE_SHOW", false)

                }
                bundle.putSerializable("COMMENT_ID", id)

                ActivityLauncher.toReplyActivity(context, bundle)

            }
        }

        val adapter = CommentAdapter(context, items, listener, isCommentLike)
        r.rvComments.adapter = adapter

    }

    /**
     * Runs from tvComment.post so the text has been laid out; lineCount is 0 while a TextView has
     * no layout.
     */
    private fun updateLineCountAfterBind(r: CommunityDetailActivityV2Binding) {
        // 这里不强制清折叠，具体逻辑放到 updateContentFold
        lineCount = r.tvComment.lineCount
        updateContentFold()
    }

    // ========= 展开 / 收起逻辑 =========
    private fun updateContentFold() {
        val r = binding ?: return
        // Six lines is the fold threshold. Example: 10 lines with expanded true caps the text at 6
        // and shows the toggle with the show-all label; a tap sets expanded to false, lifting the
        // cap and switching to the fold label. Text of six lines or fewer is never capped and the
        // toggle is hidden.
        if (lineCount > 6) {
            if (expanded) {
                r.tvComment.maxLines = 6
            } else {
                r.tvComment.maxLines = Int.MAX_VALUE
            }
            r.llExpand.visibility = View.VISIBLE
            updateFoldText()
        } else {
            r.tvComment.maxLines = Int.MAX_VALUE
            r.llExpand.visibility = View.GONE
        }
    }

    // ========= 回复 / 发送评论 =========
    private fun openReplyDialog() {
        // One-second debounce shared with sendComment; nothing opens before leadEntity is loaded.
        if (System.currentTimeMillis() - lastReplyClickTime < 1000) return
        lastReplyClickTime = System.currentTimeMillis()
        val entity = leadEntity ?: return

        val replyMsg =
            String.format(context.getString(R.string.tv_reply_msg), entity.shortUserName, entity.text)
        bundle = Bundle()
        bundle.putSerializable("PAGE_TYPE", "TYPE_REPLY")
        bundle.putSerializable("REPLY_MSG", replyMsg)
        bundle.putSerializable("COMMENT_ID", entity.id)
        // PAGE_FROM is PAGE_TEAM for group threads and PAGE_COMMUN otherwise; the prompt fills
        // tv_reply_msg with the lead's shortUserName and text.
        bundle.putSerializable("PAGE_FROM", if (isGroup) "PAGE_TEAM" else "PAGE_COMMUN")
        ActivityLauncher.toReplyActivity(context, bundle)
    }

    private fun sendComment() {
        // Sends the inline input as a comment on the lead's answer; it does nothing without an
        // answer, or within a second of the last reply action.
        if (System.currentTimeMillis() - lastReplyClickTime < 1000) return
        lastReplyClickTime = System.currentTimeMillis()
        val c = comentable ?: return
        if (c.answer == null) return

        // 校验空白...
        val comment = binding.includeInput.etComment.text.toString()
        // Strips characters up to and including the space from both ends. Example: "  hi " leaves
        // st at 2 and end at 3, giving "hi". An empty or all-blank string ends with st equal to
        // end + 1, so the result is empty and the toast is shown.
        var st = 0
        var end = comment.length - 1
        var start = false
        while (st <= end) {
            val ch = comment[if (!start) st else end]
            if (!start) {
                if (ch > ' ') start = true else st++
            } else {
                if (ch <= ' ') end-- else break
            }
        }
        val input = comment.substring(st, end + 1)
        if (TextUtils.isEmpty(input)) {
            toastUtils?.shortToast(getString(R.string.tv_input_your_msg))
            return
        }
        // The target is the answer's id, with type "answer", not the lead comment's id.
        actionPresenter?.sendComment("answer", c.answer.id.toString(), binding.includeInput.etComment.text.toString(), null)
    }



    private fun showDeleteConfirm(commentId: String) {
        // Both buttons dismiss the dialog if it is still showing; only the main button then asks
        // ActionPresenter to delete the comment by its id string.
        dialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(274)
            .setContainsTitle(275)
            .setTitle(getString(R.string.tv_alert))
            .setMessage(getString(R.string.tv_sure_delete))
            .setMainBtnText(context.getString(R.string.tv_delete))
            .setSecondaryBtnText(context.getString(R.string.tv_cancel))
            .setMainClickListener { v: View? ->
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                actionPresenter?.deleteComment(commentId)
            }
            .setSecondaryClickListener { v: View? ->
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            }
            .create()
        dialog?.show()
    }

    // ========= 三个点菜单 =========
    private fun showCommentOptions(mainOrCommentId: Long, isDeleteShow: Boolean) {
        // Builds a REPORT option and, when isDeleteShow is true, a DELETE option, then shows the
        // popup anchored to tvComment. REPORT opens the report screen with COMMENT_ID, DELETE goes
        // through showDeleteConfirm, and the popup is dismissed after either choice.
        options = mutableListOf()
        options!!.add(
            OptionEntity(
                context.getString(R.string.tv_report_comment),
                "REPORT"
            )
        )
        if (isDeleteShow) {
            options!!.add(
                OptionEntity(
                    context.getString(R.string.tv_delete_comment),
                    "DELETE"
                )
            )
        }

        val optionItem: OptionItem = object : OptionItem() {
            override fun itemClick(text: String?) {
                if ("REPORT" == text) {

                    bundle = Bundle()
                    bundle.putSerializable("COMMENT_ID", mainOrCommentId)
                    ActivityLauncher.toReportActivity(context, bundle)

                } else if ("DELETE" == text) {
                    showDeleteConfirm(mainOrCommentId.toString() + "")
                }
                if (optionPopup != null) {
                    optionPopup!!.dismiss()
                }
            }
        }

        optionPopup = MutableOptionPopupwindow(context, options!!, optionItem)
        optionPopup!!.showPopupWindow(binding.tvComment)
    }

    // ========= 父主题跳转 =========
    private fun openComentable(c: CommunityEntity.Comentable) {
        // Routes by category: study_group opens the group screen; practice, prediction and answer
        // open a question screen; anything else opens the web page when web_url is set and
        // otherwise does nothing. Exceptions in the first two paths are caught and printed, so the
        // user stays on this screen.
        val bd = Bundle()
        if ("study_group" == c.category) {
            try {
                bd.putSerializable("GROUP_ID", c.id.toInt())
                bd.putSerializable("GROUP_NAME", c.title)
                ActivityLauncher.toStudyGroupActivity(context, bd)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        if ("practice" == c.category || "prediction" == c.category || "answer" == c.category) {
            // className defaults to type_listen; the listed models switch it to type_write,
            // type_read or type_voice.
            var className = "type_listen"
            if ("write_emails" == c.model || "core_swts" == c.model || "essays" == c.model || "swts" == c.model) {
                className = "type_write"
            } else if ("fib_wr" == c.model || "fib_rd" == c.model || "ro" == c.model || "r_mcm" == c.model || "r_mcs" == c.model) {
                className = "type_read"
            } else if ("retell_lectures" == c.model || "ptea_respond_situations" == c.model || "read_alouds" == c.model || "describe_images" == c.model || "repeat_sentences" == c.model || "answer_questions" == c.model || "respond_situations" == c.model || "summarize_group_discussions" == c.model) {
                className = "type_voice"
            }

            try {
                // Answer parents use model_class, a shortened title, the answer's model_id and the
                // complete-question screen; practice and prediction use model, no title, item_id
                // and the plain question screen.
                val modelClassName = if ("answer".equals(c.category)) {
                    c.model_class
                } else {
                    c.model
                }
                val title = if ("answer".equals(c.category)) {
                    // Titles longer than 32 characters are cut to their first 30; titles of 31 or
                    // 32 characters pass whole.
                    if (c.title.length > 32) c.title.substring(
                        0,
                        30
                    ) else c.title
                } else {
                    null
                }

                val modelId = if ("answer".equals(c.category)) {
                    c.answer.model_id
                } else {
                    c.item_id.toInt()
                }
                bd.putSerializable(
                    "INTENT_PARAM",
                    QuestionIntentParam(
                        className,
                        modelClassName,
                        "all",
                        title, "updated_at", null,
                        c.num, modelId, c.title
                    )
                )

                if ("answer" == c.category) {
                    bd.putSerializable("INTENT_COMPLETE", true)
                    ActivityLauncher.toCompleteQuestionActivity(context, bd)
                } else {
                    bd.putSerializable("FROM_COMMUNITY", true)
                    ActivityLauncher.toQuestionActivity(context, bd)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        if (!TextUtils.isEmpty(c.web_url)) {
            bd.putSerializable("WEB_INFO", LearnItem.comentAbleToLearnItem(c))
            ActivityLauncher.toWebActivity(context, bd)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: the binding is inflated and set before bindViews touches views, and the
        // presenters exist before the observers and the first request are wired.
        super.onCreate(savedInstanceState)

        // 读取入参
        commentId = intent.getLongExtra(EXTRA_COMMENT_ID, -1)
        isCommentLike = intent.getBooleanExtra(EXTRA_COMMENT_LIKE, false)
        msgId = intent.getLongExtra(EXTRA_MSG_ID, -1)
        isGroup = intent.getBooleanExtra(EXTRA_IS_GROUP, false)

        // 初始化 Binding & VM & Presenters
        binding = CommunityDetailActivityV2Binding.inflate(layoutInflater)
        presenter = ViewModelProvider(this).get(CommunityPresenter::class.java)
        likePresenter = LikePresenter(context)
        messagePresenter = MessagePresenter(context)
        actionPresenter = ActionPresenter(context, this)
        setContentView(binding.root)

        // 绑定控件 & 交互
        bindViews()

        // 订阅数据
        observeData()

        // Rx 事件
        subscribeRxBus()

        // 键盘监听
        registerLayoutListeners()

        // 首次请求
        if (isCommentLike) presenter?.refreshLiked(commentId) else presenter?.refresh(commentId)
    }


    override fun onCommentSent(isSendSuccess: Boolean) {
        // 发送成功后刷新评论
        if (isSendSuccess) {
            presenter?.refresh(commentId)
        }
    }

    override fun onCommentDeleted() {
        // Reloads after a delete, also through refresh regardless of mode.
        presenter?.refresh(commentId)
    }

    override fun onDestroy() {
        // Stops TeamEvent delivery to this destroyed screen and empties items.
        super.onDestroy()

        teamEventSubscription?.unsubscribe()
        items.clear()
    }

    // 排序：以 created_at 升序
    private class CreatedAtComparator : Comparator<CommunityEntity?> {
        override fun compare(left: CommunityEntity?, right: CommunityEntity?): Int {
            // Orders by created_at_time ascending; both entries must be non-null, since a null one
            // throws.
            return compareValues(left!!.created_at_time, right!!.created_at_time)
        }
    }

    /**
     * Maps the answer's model_class to a detail type: speaking, writing or wfds; any other class
     * returns without navigating. Example: read_alouds gives TOP_SPEAKING and ssts gives
     * TOP_WRITING. The bundle carries num, the answer id, SUPPORT_HOME true and the type.
     */
    fun openAnswerDetail(answer: AnswerInfo.Attributes, num: Int?) {
        var top = ""
        if ("repeat_sentences" == answer.model_class || "read_alouds" == answer.model_class || "retell_lectures" == answer.model_class || "answer_questions" == answer.model_class || "ptea_respond_situations" == answer.model_class || "summarize_group_discussions" == answer.model_class || "describe_images" == answer.model_class || "respond_situations" == answer.model_class) {
            top = "TOP_SPEAKING"
        } else if ("essays" == answer.model_class || "swts" == answer.model_class || "write_emails" == answer.model_class || "core_swts" == answer.model_class || "ssts" == answer.model_class || "core_ssts" == answer.model_class) {
            top = "TOP_WRITING"
        } else if ("wfds" == answer.model_class) {
            top = "TOP_WFDS"
        } else {
            return
        }

        if (TextUtils.isEmpty(top) || TextUtils.isEmpty(answer.id.toString())) return
        bundle = Bundle()
        bundle.putSerializable("DETAIL_NUM", num)
        bundle.putSerializable("DETAIL_ANSWER_ID", answer.id)
        bundle.putSerializable("SUPPORT_HOME", true)
        bundle.putSerializable("DETAIL_QUESTION_TYPE", top)
        ActivityLauncher.toAnswerDetailActivity(context, bundle)
    }

    /**
     * The label follows expanded: true (text capped) offers show-all with the open icon, false
     * offers fold with the fold icon, both drawn at the end of the text.
     */
    private fun updateFoldText() {
        val r = binding ?: return
        if (expanded) {
            r.tvExpand.text = context.getString(R.string.tv_show_all_content)
            r.tvExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_content_open,
                0
            )
        } else {
            r.tvExpand.text = context.getString(R.string.tv_fold_content)
            r.tvExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_content_fold,
                0
            )
        }
    }

    /**
     * Intent extra keys read in onCreate; callers use them to pass the thread id, like mode,
     * message id and group flag.
     */
    companion object {
        const val EXTRA_COMMENT_ID: String = "COMMENT_ID"
        const val EXTRA_COMMENT_LIKE: String = "COMMENT_LIKE"
        const val EXTRA_MSG_ID: String = "MSG_ID"
        const val EXTRA_IS_GROUP: String = "IS_GROUP"
    }
}
