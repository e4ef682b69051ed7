/*
 * Shows a study group's comment feed in pages and lets the user report, delete, like or reply to
 * comments. Paging state is the inherited minHeight, used as the page number, and maxHeight, the
 * page size. Both are passed to CommentListPresenter.loadComments, whose result comes back through
 * showComments. Pull-to-refresh and the TeamChatEvent and TeamEvent RxBus events all reset to page
 * 1, which makes showComments build a new TeamFeedAdapter, while load-more appends further pages
 * to the existing adapter. Deleting removes the row locally and then calls
 * StudyGroupCommentPresenter.deleteComment.
 */
package com.rennevio.ui.team.view.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.TeamChatActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.community.entity.CommunityMainEntity
import com.rennevio.ui.community.entity.TeamEvent
import com.rennevio.ui.community.persenter.CommentLikePresenter
import com.rennevio.ui.team.adapter.TeamFeedAdapter
import com.rennevio.ui.team.entity.TeamChatEvent
import com.rennevio.ui.team.presenter.CommentListPresenter
import com.rennevio.ui.team.presenter.StudyGroupCommentPresenter
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.MutableOptionPopupwindow
import com.rennevio.weight.pupwindow.adapter.OptionItem
import com.rennevio.weight.pupwindow.entity.OptionEntity
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.rxbus.RxBus
import teamview.CommentListView
import teamview.StudyGroupCommentView
import analytics.EventTracker
import rx.Subscription

class TeamChartActivity : BaseActivity(), CommentListView, StudyGroupCommentView {
    private lateinit var binding: TeamChatActivityBinding
    private lateinit var presenter: CommentListPresenter
    private lateinit var commentPresenter: StudyGroupCommentPresenter
    private lateinit var communityPresenter: CommentLikePresenter
    /**
     * Stays null until a page-1 result with comments arrives, so later-page results reaching the
     * ?. update path before then are dropped.
     */
    private var commentAdapter: TeamFeedAdapter? = null
    /**
     * Set from page_info on every result and read only by the load-more listener.
     */
    private var hasMore = false
    /**
     * Stays -1 when the intent has no GROUP_ID extra, and that value is still sent to loadComments
     * and the other pages.
     */
    private var groupId: Int = -1
    private var groupName: String? = null
    private var eventSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        groupId = intent.getIntExtra(GROUP_ID_KEY, -1)
        groupName = intent.getStringExtra(GROUP_NAME_KEY)
        binding = TeamChatActivityBinding.inflate(layoutInflater)
        presenter = CommentListPresenter(context, this)
        commentPresenter = StudyGroupCommentPresenter(context, this)
        communityPresenter = CommentLikePresenter(context)
        setContentView(binding.root)
        initViews()
        setRefreshListeners()
        bindRxBusEvents()
        // Records the screen view with the current language under the locale key before the first
        // load.
        val properties = HashMap<String, String>().apply {
            put("locale", language)
        }
        EventTracker.trackEvent(context, "1002059", properties)
        // The page size must be set before the first loadComments call, because every later call
        // reuses it.
        maxHeight = 25
        presenter.loadComments(groupId, minHeight, maxHeight)
    }

    private fun initViews() {
        applyTopInsetListener(binding.headerInclude.leftLayout, true)
        applyBottomInset(binding.inputLayout)
        applyBottomInset(binding.refreshLayout)

        binding.headerInclude.run {
            actionText.text = groupName
            binding.messageList.layoutManager = LinearLayoutManager(context)
            // Closing goes through appManager and does nothing if appManager is null.
            leftRelative.setOnClickListener { appManager?.finishActivity(this@TeamChartActivity) }
        }

        binding.run {
            // The back image opens the community comment page rather than finishing this activity.
            backImage.setOnClickListener { openCommunity() }
            inputLayout.setOnClickListener { openGroupSettings() }
        }
    }

    fun openGroupSettings() {
        Bundle().apply {
            // The group page gets this activity's groupId under GROUP_ID.
            putSerializable("GROUP_ID", groupId)
            AppNavigator.openGroupPage(context, this)
        }
    }

    private fun setRefreshListeners() {
        binding.refreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                // Pull-down restarts at page 1 so that showComments rebuilds the adapter.
                minHeight = 1
                presenter.loadComments(groupId, minHeight, maxHeight)
            }
            setOnLoadMoreListener {
                // The page number only advances when the last result reported more pages, so it
                // never moves past total_pages. Otherwise only the load-more spinner is stopped.
                if (hasMore) {
                    minHeight++
                    presenter.loadComments(groupId, minHeight, maxHeight)
                } else finishLoadMore()
            }
        }
    }

    private fun bindRxBusEvents() {
        // The TeamChatEvent subscription is kept in the inherited subscription field. Only
        // eventSubscription is released in onDestroy here.
        subscription = RxBus.getDefault().toObservable(TeamChatEvent::class.java).subscribe { event ->
            event?.let {
                minHeight = 1
                presenter.loadComments(groupId, minHeight, maxHeight)
            }
        }

        eventSubscription = RxBus.getDefault().toObservable(TeamEvent::class.java).subscribe { event ->
            event?.let {
                minHeight = 1
                // A loading dialog left open by another screen is closed before the page-1 reload.
                BaseSubscriber.closeCurrentLoadingDialog()
                presenter.loadComments(groupId, minHeight, maxHeight)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing stops TeamEvent from triggering loads after the views are gone.
        eventSubscription?.unsubscribe()
        eventSubscription = null
        // The adapter's list is cleared before the reference is dropped.
        commentAdapter?.clearList()
        commentAdapter = null
    }

    /**
     * Left as a no-op, so a successful delete does not reload the list and the local removal in
     * showDeleteDialog is all the user sees.
     */
    override fun onCommentAdded() = Unit

    override fun onCommentDeleted() = Unit

    override fun showComments(result: CommunityMainEntity?) {
        // Both spinners are stopped first, even when result is null.
        binding.refreshLayout.run { finishRefresh(); finishLoadMore() }
        result?.let { data ->
            hasMore = data.page_info.current_page < data.page_info.total_pages

            // A non-empty page hides toolbarLayout. An empty page 1 shows it. An empty later page
            // changes nothing.
            when {
                data.comments != null && data.comments.size > 0 -> {
                    binding.toolbarLayout.visibility = View.GONE
                    // Page 1 replaces the adapter and its list. Later pages hand their comments to
                    // updateList on the current adapter.
                    if (minHeight == 1) {
                        commentAdapter = TeamFeedAdapter(
                            context,
                            data.comments,
                            object : TeamFeedAdapter.OnFeedActionListener {
                                override fun onMoreClicked(position: Int, commentId: Long, isMine: Boolean) {
                                    showCommentMenu(position, commentId, isMine)
                                }
                                override fun onDetailRequested(position: Int, commentId: Long) {
                                    showDeleteDialog(position, "$commentId")
                                }

                                // The like is only forwarded to the presenter. The row is not
                                // redrawn here.
                                override fun onLikeChanged(commentId: Long, type: String?, isLiked: Boolean) {
                                    communityPresenter.likeComment(commentId, type, isLiked)
                                }

                                override fun onReplyClicked(commentId: Long, replyMsgs: String) {
                                    // The reply page receives the comment id and reply text,
                                    // tagged as a reply coming from the team page.
                                    savedBundle = Bundle()
                                    savedBundle.putSerializable("PAGE_TYPE", "TYPE_REPLY")
                                    savedBundle.putSerializable("PAGE_FROM", "PAGE_TEAM")
                                    savedBundle.putSerializable("REPLY_MSG", replyMsgs)
                                    savedBundle.putSerializable("COMMENT_ID", commentId)
                                    AppNavigator.openCommentPage(context, savedBundle)
                                }
                            },
                            groupId
                        )
                        binding.messageList.adapter = commentAdapter
                    } else {
                        commentAdapter?.run {
                            updateList(data.comments)
                            notifyDataSetChanged()
                        }
                    }
                }
                minHeight == 1 -> binding.toolbarLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun showCommentMenu(position: Int, commentId: Long, isMine: Boolean) {
        optionEntities = mutableListOf<OptionEntity>().apply {
            // Report is always offered. Delete is offered only for the user's own comment.
            add(OptionEntity(context.getString(R.string.tv_report_comment), "REPORT"))

            if (isMine) {
                add(OptionEntity(context.getString(R.string.tv_delete_comment), "DELETE"))
            }
        }

        optionPopup = MutableOptionPopupwindow(context, optionEntities, (object : OptionItem {
            override fun itemClick(item: String?) {
                // The keys must match the second argument of the OptionEntity entries built above.
                when (item) {
                    "REPORT" -> {
                        savedBundle = Bundle()
                        savedBundle.putSerializable("COMMENT_ID", commentId)
                        AppNavigator.openReportPage(context, savedBundle)
                    }
                    "DELETE" -> showDeleteDialog(position, "$commentId")
                }
                // The popup is dismissed after any item, including one with an unmatched key.
                optionPopup?.dismiss()
            }
        }))
        // The popup is anchored to titleView.
        optionPopup?.showPopupWindow(binding.titleView)
    }

    private fun showDeleteDialog(position: Int, commentId: String) {
        val shownAdapter = commentAdapter
        toastDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_alert))
            .setMessage(getString(R.string.tv_sure_delete))
            .setMainBtnText(context.getString(R.string.tv_delete))
            .setSecondaryBtnText(context.getString(R.string.tv_cancel))
            .setMainClickListener {
                // The dialog is dismissed only if it is still showing.
                toastDialog?.takeIf { it.isShowing }?.dismiss()
                BaseSubscriber.closeCurrentLoadingDialog()
                // The row is removed locally before deleteComment is sent, so the list changes
                // without waiting for the response. The position is the one captured when the menu
                // or dialog was opened. Nothing is removed when the list is null or empty, when the
                // list was rebuilt since then, or when the position is no longer in range.
                commentAdapter?.takeIf { it === shownAdapter }?.run {
                    if (!list.isNullOrEmpty() && position in list.indices) {
                        list.removeAt(position)
                        notifyDataSetChanged()
                    }
                }
                // The delete request is sent even when the local removal was skipped.
                commentPresenter.deleteComment(commentId)
            }
            .setSecondaryClickListener {
                toastDialog?.takeIf { it.isShowing }?.dismiss()
            }
            .create()
        toastDialog?.show()
    }

    fun openCommunity() {
        // The community page is opened for this group as a study_group model, tagged as coming
        // from the team page.
        savedBundle = Bundle()
        savedBundle.putSerializable("PAGE_TYPE", "TYPE_CIRCLE")
        savedBundle.putSerializable("PAGE_FROM", "PAGE_TEAM")
        savedBundle.putSerializable("MODEL_TYPE", "study_group")
        savedBundle.putSerializable("MODEL_ID", groupId)
        AppNavigator.openCommentPage(context, savedBundle)
    }

    private var optionPopup: MutableOptionPopupwindow? = null
    private var optionEntities: MutableList<OptionEntity>? = null
    private var toastDialog: ToastDialogV2? = null

    companion object {
        const val GROUP_ID_KEY = "GROUP_ID"
        const val GROUP_NAME_KEY = "GROUP_NAME"
    }
}
