/*
 * Shows a comment thread in one of two modes chosen by intent extras: a single comment with its
 * replies, or a paged list of comments on an answer. onCreate reads the extras and creates the
 * presenters, then initViews starts the first load. Results return through view callbacks:
 * showComment builds a lead-plus-replies list, and setComments builds a list sorted by creation
 * time for one page. Row callbacks send likes, bookmarks, deletes, reports and replies to
 * presenters, or open other screens through AppNavigator with a Bundle held in savedBundle. Paging
 * uses the inherited minHeight as the page number, together with hasMore.
 */
package com.rennevio.ui.community.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.CommunityDetailActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.community.adapter.CommunityAdapter2
import com.rennevio.ui.community.entity.CommunityEntity
import com.rennevio.ui.community.entity.CommunityEvent
import com.rennevio.ui.community.entity.CommunityMainEntity
import com.rennevio.ui.community.persenter.CommentDetailPresenter
import com.rennevio.ui.community.persenter.CommentLikePresenter
import com.rennevio.ui.community.persenter.CommentListPresenter
import com.rennevio.ui.community.persenter.CommentSubmitPresenter
import com.rennevio.ui.practice.entity.CommentOut
import com.rennevio.ui.practice.presenter.BookmarkPresenter
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.MutableOptionPopupwindow
import com.rennevio.weight.pupwindow.adapter.OptionItem
import com.rennevio.weight.pupwindow.entity.OptionEntity
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.rxbus.RxBus
import stats.EventCounter
import analytics.EventTracker
import views.CommentListView
import views.CommunityMainView
import views.ReplyView

class CommunityDetailActivity : BaseActivity(), CommunityMainView, CommentListView, ReplyView {
    /**
     * Id of the comment (reply mode) or the answer (answer mode) being shown. It is -1 when the
     * launching intent omits EXTRA_DETAIL_ID.
     */
    private var detailId: Long = 0
    /**
     * Chooses every branch between PAGE_TYPE_REPLY and PAGE_TYPE_ANSWER. Any value other than
     * these two makes loadComments do nothing, while the other handlers treat it as reply mode.
     */
    private var pageType = PAGE_TYPE_REPLY
    /**
     * When true, answer-mode loads call loadComments with the "shadowing_answer" model type
     * instead of loadAnswerComments.
     */
    private var shadowAnswer = false
    /**
     * Backing list handed to the adapter. Each showComment or setComments call that gets as far as
     * building a list replaces it with a new one.
     */
    private var entities: ArrayList<CommunityEntity>? = null
    private var showCollect = false
    private var showLink = true
    /**
     * Set only in setComments. In reply mode it stays false unless setComments has run, so
     * load-more finishes at once.
     */
    private var hasMore = false
    /**
     * Text passed as REPLY_MSG when the content area is tapped in reply mode. It stays null until
     * showComment receives a lead comment.
     */
    private var replyMessage: String? = null
    /**
     * Time of the last accepted tap on the content area, used for the one-second debounce.
     */
    private var lastClickTime: Long = 0

    private var binding: CommunityDetailActivityBinding? = null
    private var replyPresenter: CommentDetailPresenter? = null
    private var answerPresenter: CommentListPresenter? = null
    private var deletePresenter: CommentSubmitPresenter? = null
    private var likePresenter: CommentLikePresenter? = null
    private var popupWindow: MutableOptionPopupwindow? = null
    private var options: MutableList<OptionEntity>? = null

    private var commentAdapter: CommunityAdapter2? = null

    private var practicePresenter: BookmarkPresenter? = null
    private var dialog: ToastDialogV2? = null


    override fun onSubmitResult(isLike: Boolean) {
    }

    /**
     * Reply-mode result. The lead comment goes first, followed by its replies in the order
     * received, and a new adapter is attached on every call that has at least one entity.
     */
    override fun showComment(commList: CommunityMainEntity.CommList?) {
        // The refresh indicator is stopped even when commList is null, so a failed or empty load
        // does not leave it spinning.
        binding?.refreshLayout?.finishRefresh()
        if (commList != null) {
            if (commList.lead != null) {
                entities = ArrayList()
                entities!!.add(0, commList.lead)
                // The formatted message combines the lead's short user name and text through the
                // tv_reply_msg format string.
                replyMessage = String.format(
                    getString(R.string.tv_reply_msg),
                    commList.lead.shortUserName,
                    commList.lead.text
                )
            }
            // Replies are appended only when entities exists. If no lead came back and no earlier
            // list exists, the replies are not shown.
            if (commList.replies != null && commList.replies.size > 0) entities?.addAll(
                commList.replies
            )
            if (entities != null && entities!!.size > 0) {
                // This adapter receives showCollect and routes bookmark changes to
                // practicePresenter. The answer-mode adapter in setComments does neither.
                commentAdapter = CommunityAdapter2(
                    context,
                    showCollect,
                    entities,
                    object : CommunityAdapter2.CommunityListener {
                        override fun onEnterPractice() {}
                        override fun onLikeChanged(id: Long, type: String?, isLiked: Boolean) {
                            likePresenter?.likeComment(id, type, isLiked)
                        }

                        override fun onEnterGroup() {
                        }

                        override fun onDeleteItem(pos: Int, id: Long) {
                            showDeleteDialog(id.toString() + "")
                        }

                        override fun onCollectChanged(id: Long, isCollect: Boolean) {
                            practicePresenter?.setBookmark(id,isCollect)
                        }

                        // Opens the reply screen for the tapped comment, passing its id and text
                        // under the same keys that the content-area tap uses in reply mode.
                        override fun onReply(id: Long, reple_msg: String) {
                            savedBundle = Bundle()
                            savedBundle!!.putSerializable("PAGE_TYPE", "TYPE_REPLY")
                            savedBundle!!.putSerializable(
                                "PAGE_FROM",
                                "PAGE_COMMUN"
                            )
                            savedBundle!!.putSerializable("REPLY_MSG", reple_msg)
                            savedBundle!!.putSerializable("COMMENT_ID", id)
                            AppNavigator.openReply(context, savedBundle)
                        }

                        override fun onItemAction(pos: Int, id: Long, isOwner: Boolean) {
                            showCommentMenu(id, isOwner)
                        }
                    }
                )
                binding?.recyclerView?.adapter = commentAdapter
            }
        }
    }

    /**
     * Reloads the current mode after a deletion, then posts CommunityEvent on RxBus so that
     * subscribers can refresh.
     */
    override fun onDeleteSuccess() {
        if (pageType == PAGE_TYPE_ANSWER) {
            if (shadowAnswer) {
                // In answer mode this reload uses the current minHeight page value without
                // resetting it to 1.
                answerPresenter?.loadComments(
                    detailId,
                    minHeight,
                    maxHeight,
                    "shadowing_answer"
                )
            } else answerPresenter?.loadAnswerComments(detailId, minHeight, maxHeight)
        } else {
            replyPresenter?.loadCommentDetail(detailId, showLink)
        }
        RxBus.getDefault().post(CommunityEvent())
    }

    /**
     * Answer-mode result for one page. It flattens each thread into its lead followed by its
     * replies, then sorts the whole page by created_at_time.
     */
    override fun setComments(commentOut: CommentOut?) {
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
        if (commentOut != null) {
            // For example, current_page "2" with total_pages "3" gives hasMore = true, while "3"
            // with "3" gives false and stops further load-more requests.
            hasMore = commentOut.page_info.current_page.toInt() < commentOut.page_info.total_pages
                .toInt()
            // On a later page a null or empty comment list leaves entities and the current adapter
            // untouched. On the first page or a refresh it clears the shown list.
            if (minHeight == 1 || commentOut.comments != null && commentOut.comments.size > 0) {
                entities = ArrayList()
                for (leaf in commentOut.comments.orEmpty()) {
                    // Each lead and each reply is converted with ansComToCome, so leads and
                    // replies end up as items in one flat list.
                    entities?.add(CommunityEntity.ansComToCome(leaf.lead))
                    if (leaf.replies == null || leaf.replies.size <= 0) continue
                    for (comments in leaf.replies) {
                        entities?.add(CommunityEntity.ansComToCome(comments))
                    }
                }
                // On page 1 an empty result still passes this check, so a new empty adapter
                // replaces the old list.
                if (entities != null && (entities!!.size > 0 || minHeight == 1)) {
                    // Sorting puts the entries in ascending creation time, which can separate
                    // replies from their lead in the flattened order.
                    if (entities != null && entities!!.size > 1) entities!!.sortWith(
                        CreatedAtComparator()
                    )
                    // Only the first page creates and attaches a new adapter. Later pages give
                    // just that page's entities to the existing adapter through updateList.
                    if (minHeight == 1) {
                        commentAdapter = CommunityAdapter2(
                            context,
                            entities,
                            object : CommunityAdapter2.CommunityListener {
                                override fun onEnterPractice() {}
                                override fun onLikeChanged(
                                    id: Long,
                                    type: String?,
                                    isLiked: Boolean
                                ) {
                                    likePresenter?.likeComment(id, type, isLiked)
                                }

                                override fun onEnterGroup() {
                                }

                                override fun onDeleteItem(pos: Int, id: Long) {
                                    showDeleteDialog(id.toString() + "")
                                }

                                override fun onCollectChanged(id: Long, isCollect: Boolean) {

                                }

                                override fun onReply(id: Long, reple_msg: String) {
                                    savedBundle = Bundle()
                                    savedBundle!!.putSerializable("PAGE_TYPE", "TYPE_REPLY")
                                    savedBundle!!.putSerializable(
                                        "PAGE_FROM",
                                        "PAGE_COMMUN"
                                    )
                                    savedBundle!!.putSerializable("REPLY_MSG", reple_msg)
                                    // Unlike the reply-mode handler in showComment, this one also
                                    // sets IMAGE_SHOW to false.
                                    savedBundle!!.putSerializable("IMAGE_SHOW", false)
                                    savedBundle!!.putSerializable("COMMENT_ID", id)
                                    AppNavigator.openReply(context, savedBundle)
                                }

                                override fun onItemAction(pos: Int, id: Long, isOwner: Boolean) {
                                    showCommentMenu(id, isOwner)
                                }
                            },
                            false
                        )
                        binding?.recyclerView?.adapter = commentAdapter
                    } else {
                        // Does nothing if no adapter has been created yet, for example when the
                        // first page loaded here is not page 1.
                        commentAdapter?.updateList(entities)
                    }
                    commentAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Starts the first load for the current mode and sets the empty-state text. It opens the
     * shared loading dialog before the request is sent.
     */
    private fun loadComments() {
        BaseSubscriber.openCurrentLoadingDialog()
        when (pageType) {
            PAGE_TYPE_REPLY -> {
                replyPresenter?.loadCommentDetail(detailId, showLink)
                binding?.emptyText?.text = context.getString(R.string.tv_reply_comment)
            }

            PAGE_TYPE_ANSWER -> {
                // Only answer mode changes the refresh layout's background.
                binding?.refreshLayout?.setBackgroundResource(R.color.color_gray_35)
                if (shadowAnswer) {
                    answerPresenter?.loadComments(
                        detailId,
                        minHeight,
                        maxHeight,
                        "shadowing_answer"
                    )
                } else {
                    answerPresenter?.loadAnswerComments(detailId, minHeight, maxHeight)
                }
                binding?.emptyText?.text = context.getString(R.string.tv_comment_title)
            }
        }
    }

    /**
     * Stores the RxBus subscription in the inherited subscription field. On each event it closes
     * the loading dialog and reloads: answer mode restarts from page 1, and reply mode reloads the
     * detail.
     */
    private fun subscribeToEvents() {
        subscription = RxBus.getDefault()
            .toObservable<CommunityEvent>(CommunityEvent::class.java)
            .subscribe { communityEvent: CommunityEvent? ->
                if (communityEvent != null) {
                    BaseSubscriber.closeCurrentLoadingDialog()
                    if (pageType == PAGE_TYPE_ANSWER) {
                        minHeight = 1
                        if (shadowAnswer) {
                            answerPresenter?.loadComments(
                                detailId,
                                minHeight,
                                maxHeight,
                                "shadowing_answer"
                            )
                        } else {
                            answerPresenter?.loadAnswerComments(detailId, minHeight, maxHeight)
                        }
                    } else {
                        replyPresenter?.loadCommentDetail(detailId, showLink)
                    }
                }
            }
    }

    private fun initRefreshLayout() {
        // Pull-to-refresh is turned off in reply mode, so the reply branch of the refresh listener
        // below is reached only if refresh is enabled elsewhere.
        binding?.refreshLayout?.setEnableRefresh(pageType != PAGE_TYPE_REPLY)
        binding?.refreshLayout?.setEnableLoadMore(true)
        binding?.refreshLayout?.setOnRefreshListener {
            if (pageType == PAGE_TYPE_REPLY) {
                replyPresenter?.loadCommentDetail(detailId, showLink)
            } else {
                // A refresh restarts paging at page 1, which makes setComments build a new
                // adapter.
                minHeight = 1
                if (shadowAnswer) {
                    answerPresenter?.loadComments(
                        detailId,
                        minHeight,
                        maxHeight,
                        "shadowing_answer"
                    )
                } else {
                    answerPresenter?.loadAnswerComments(detailId, minHeight, maxHeight)
                }
            }
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            if (hasMore) {
                // The page number advances before the request. For example, with minHeight at 2
                // the next load asks for page 3.
                minHeight++
                if (shadowAnswer) {
                    answerPresenter?.loadComments(
                        detailId,
                        minHeight,
                        maxHeight,
                        "shadowing_answer"
                    )
                } else {
                    answerPresenter?.loadAnswerComments(detailId, minHeight, maxHeight)
                }
            } else {
                // When there are no more pages, the load-more indicator is stopped without sending
                // a request.
                binding?.refreshLayout?.finishLoadMore()
            }
        }
    }

    private fun initViews() {
        // Applies status-bar padding to the header and bottom inset padding to the content layout.
        applyStatusBarPaddingDefault(binding?.headerBinding?.layoutRight)
        applyBottomInset(binding?.contentLayout)
        binding?.headerBinding?.textLeft?.setText(R.string.tv_team_all_msg)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.headerBinding?.layoutTitle?.setOnClickListener {
            // Tapping the header title closes this activity through the inherited appManager.
            appManager?.finishActivity(this@CommunityDetailActivity)
        }
        binding?.contentLayout?.setOnClickListener {
            // Ignore repeated taps within one second
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            // A fresh Bundle is built on each accepted tap. In answer mode it opens a new comment
            // on the answer, and in reply mode it opens a reply to the comment shown.
            savedBundle = Bundle()
            if (pageType == PAGE_TYPE_ANSWER) {
                savedBundle!!.putSerializable("PAGE_TYPE", "TYPE_ANSWER_COMMENT")
                savedBundle!!.putSerializable(
                    "MODEL_TYPE",
                    if (shadowAnswer) "shadowing_answer" else "answer"
                )
                savedBundle!!.putSerializable("MODEL_ID", detailId)
            } else {
                savedBundle!!.putSerializable("PAGE_TYPE", "TYPE_REPLY")
                savedBundle!!.putSerializable("REPLY_MSG", replyMessage)
                savedBundle!!.putSerializable("COMMENT_ID", detailId)
            }
            savedBundle!!.putSerializable(
                "PAGE_FROM", "PAGE_COMMUN"
            )
            AppNavigator.openReply(context, savedBundle)
        }
        // This load runs inside initViews, so the presenters must already exist when initViews is
        // called from onCreate.
        loadComments()
    }

    /**
     * The id arrives as a String because deleteComment takes one. The dialog is dismissed first,
     * and the delete request is sent only from the main button.
     */
    private fun showDeleteDialog(id: String) {
        dialog = ToastDialogV2.Builder().setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_alert))
            .setMessage(getString(R.string.tv_sure_delete))
            .setMainBtnText(context.getString(R.string.tv_delete))
            .setSecondaryBtnText(context.getString(R.string.tv_cancel))
            .setMainClickListener {
                // The dialog field is checked because the listener reads the instance assigned by
                // this builder chain.
                if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
                deletePresenter?.deleteComment(id)
            }.setSecondaryClickListener {
                if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
            }.create()
        dialog?.show()
    }

    /**
     * Builds a popup menu with a report option for every comment and a delete option only when
     * isOwner is true. The chosen option's key is matched in itemClick.
     */
    private fun showCommentMenu(id: Long, isOwner: Boolean) {
        options = ArrayList()
        options!!.add(
            OptionEntity(context.getString(R.string.tv_report_comment), "REPORT")
        )
        if (isOwner) options?.add(
            OptionEntity(
                context.getString(R.string.tv_delete_comment),
                "DELETE"
            )
        )
        popupWindow = MutableOptionPopupwindow(context, options, object : OptionItem {
            //点击事件
            override fun itemClick(name: String?) {
                // The keys "REPORT" and "DELETE" must match the second argument given to each
                // OptionEntity above.
                if ("REPORT" == name) {
                    savedBundle = Bundle()
                    savedBundle!!.putSerializable("COMMENT_ID", id)
                    AppNavigator.openReport(
                        context, savedBundle
                    )
                } else if ("DELETE" == name) {
                    showDeleteDialog(id.toString() + "")
                }
                // The popup is closed after either action, including when the name matches neither
                // key.
                if (popupWindow != null) popupWindow!!.dismiss()
            }
        })
        // The popup is anchored to the empty-state text view.
        popupWindow!!.showPopupWindow(binding?.emptyText!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Intent extras must be read before initViews, because the first load depends on detailId,
        // pageType, showLink and shadowAnswer.
        detailId = intent.getLongExtra(EXTRA_DETAIL_ID, -1)
        pageType = intent.getIntExtra(EXTRA_PAGE_TYPE, PAGE_TYPE_REPLY)
        showLink = intent.getBooleanExtra(EXTRA_IS_SHOW_LINK, true)
        showCollect = intent.getBooleanExtra(EXTRA_IS_SHOW_COLL, false)
        shadowAnswer = intent.getBooleanExtra(EXTRA_SHADOW_ANSWER, false)
        // The binding is inflated before the presenters and the content view, so the views and
        // presenters exist by the time initViews starts loading.
        binding = CommunityDetailActivityBinding.inflate(layoutInflater)
        deletePresenter = CommentSubmitPresenter(context, this)
        replyPresenter = CommentDetailPresenter(context, this)
        likePresenter = CommentLikePresenter(context)
        practicePresenter = BookmarkPresenter(context)
        answerPresenter = CommentListPresenter(context, this)
        setContentView(binding?.root)
        initViews()
        initRefreshLayout()
        // Records an analytics event with EventCounter and a named event with EventTracker each
        // time the screen is created.
        EventCounter.onEvent(context, "1002039")
        EventTracker.track(context, "circle.replies.more.click")
        // Every CommunityEvent posted while the subscription is active reloads this screen,
        // including the one posted by onDeleteSuccess.
        subscribeToEvents()
    }

    /**
     * Orders entities by ascending created_at_time. compareValues treats null as smaller, so
     * entries or times that are null sort first. For example, times 30, null and 10 sort as null,
     * 10, 30.
     */
    internal class CreatedAtComparator : Comparator<CommunityEntity?> {
        override fun compare(lhs: CommunityEntity?, rhs: CommunityEntity?): Int {
            return compareValues(lhs?.created_at_time, rhs?.created_at_time)
        }
    }

    companion object {
        /**
         * Intent extra keys read in onCreate. A launcher must use these keys for the values to
         * take effect.
         */
        const val EXTRA_DETAIL_ID = "DETAIL_ID"
        const val EXTRA_PAGE_TYPE = "PAGE_TYPE"
        const val EXTRA_IS_SHOW_COLL = "IS_SHOW_COLL"
        const val EXTRA_SHADOW_ANSWER = "SHADOW_ANSWER"
        const val EXTRA_IS_SHOW_LINK = "IS_SHOW_LINK"

        /**
         * pageType values. Reply mode shows one comment with its replies, and answer mode shows
         * paged comments on an answer.
         */
        const val PAGE_TYPE_REPLY = 0
        const val PAGE_TYPE_ANSWER = 1
    }
}
