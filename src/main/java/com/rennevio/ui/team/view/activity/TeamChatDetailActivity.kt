/*
 * Displays a single team comment thread, the lead comment followed by its replies, and turns list
 * actions into presenter calls or navigation. onCreate reads the detail id, group id and origin
 * flag from the intent, builds the presenters, then requests the detail with loadCommentDetail.
 * The showComment callback rebuilds the list and a fresh TeamFeedAdapter, whose listener routes
 * likes, replies, menus and delete requests back here. A confirmed delete goes to
 * StudyGroupCommentPresenter. onCommentDeleted then reloads and posts a TeamChatEvent, and any
 * TeamEvent on the RxBus also forces a reload.
 */
package com.rennevio.ui.team.view.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.TeamChatDetailBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.community.entity.CommunityEntity
import com.rennevio.ui.community.entity.CommunityMainEntity
import com.rennevio.ui.community.entity.TeamEvent
import com.rennevio.ui.community.persenter.CommentDetailPresenter
import com.rennevio.ui.community.persenter.CommentLikePresenter
import com.rennevio.ui.team.adapter.TeamFeedAdapter
import com.rennevio.ui.team.entity.TeamChatEvent
import com.rennevio.ui.team.presenter.StudyGroupCommentPresenter
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.MutableOptionPopupwindow
import com.rennevio.weight.pupwindow.adapter.OptionItem
import com.rennevio.weight.pupwindow.entity.OptionEntity
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.rxbus.RxBus
import teamview.StudyGroupCommentView
import views.CommunityMainView

class TeamChatDetailActivity : BaseActivity(),
    CommunityMainView, StudyGroupCommentView {

    /**
     * The delete confirmation most recently built by showDeleteConfirm; each call replaces it, and
     * both button handlers dismiss it only while it is showing.
     */
    private var dialog: ToastDialogV2? = null
    /**
     * Reloads the thread whenever a TeamEvent is posted on the default RxBus, first closing any
     * loading dialog left open by BaseSubscriber. It runs last in onCreate, so communityPresenter
     * already exists when an event arrives.
     */
    private fun subscribeTeamEvent() {
        val rxBus: RxBus? = RxBus.getDefault()
        val eventType = TeamEvent::class.java
        val teamEvents = rxBus?.toObservable(eventType)
        subscription = teamEvents!!.subscribe {
            // Null events are ignored without a reload.
            if (it == null){
                return@subscribe
            } else {
                BaseSubscriber.closeCurrentLoadingDialog()
                communityPresenter?.loadCommentDetail(detailId, comeFrom)
            }
        }
    }


    // Time of the last accepted reply tap, used to ignore taps within one second
    private var lastClickTime: Long = 0

    private var binding: TeamChatDetailBinding? = null
    private var communityPresenter: CommentDetailPresenter? = null
    private var commentPresenter: CommentLikePresenter? = null
    private var detailId: Long = 0
    private var commentList: MutableList<CommunityEntity>? = null
    private var adapter: TeamFeedAdapter? = null
    /**
     * Set only in onCreate and passed unchanged to every loadCommentDetail call.
     */
    private var comeFrom = false
    private var teamPresenter: StudyGroupCommentPresenter? = null
    /**
     * Set from the lead comment in showComment and sent as REPLY_MSG by openReply; it stays null
     * until a lead has been shown.
     */
    private var replyText: String? = null
    private var groupId = 0
    private var optionList: MutableList<OptionEntity>? = null
    private var popupWindow: MutableOptionPopupwindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves -1 for the detail and group ids and false for comeFrom.
        detailId = intent.getLongExtra(
                EXTRA_DETAIL_ID,
                -1
        )
        groupId = intent.getIntExtra(
                EXTRA_GROUP_ID,
                -1
        )
        comeFrom = intent.getBooleanExtra(
                EXTRA_COME_FROM,
                false
        )
        // The binding is inflated and the presenters built before initViews and the first load,
        // because those read them.
        binding = TeamChatDetailBinding.inflate(layoutInflater)
        teamPresenter = StudyGroupCommentPresenter(context, this)
        communityPresenter = CommentDetailPresenter(
                context, this
        )
        commentPresenter = CommentLikePresenter(context)
        setContentView(binding!!.root)
        initViews()
        communityPresenter?.loadCommentDetail(detailId, comeFrom)
        initRefresh()
        subscribeTeamEvent()
    }

    /**
     * Empties and releases the comment list and the adapter after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        commentList?.clear()
        commentList = null
        adapter?.clearList()
        adapter = null
    }


    /**
     * Pull-to-refresh is disabled and load-more enabled; the refresh listener reloads the same
     * detail, and showComment calls finishRefresh to stop the indicator.
     */
    private fun initRefresh() {
        binding?.refreshLayout?.setEnableRefresh(false)
        binding?.refreshLayout?.setEnableLoadMore(true)
        binding?.refreshLayout?.setOnRefreshListener {
            communityPresenter?.loadCommentDetail(detailId, comeFrom)
        }
    }

    private fun initViews() {
        applyTopInsetListener(
                binding?.teamChatHeader?.leftLayout,
                true
        )
        binding?.teamChatHeader?.actionText?.text = context.getString(
                R.string.tv_team_all_msg
        )
        binding?.rvMessages?.layoutManager = LinearLayoutManager(context)
        binding?.teamChatHeader?.leftRelative?.setOnClickListener {
            appManager?.finishActivity(this)
        }
        // Tapping the content area replies to the lead comment through openReply, not to a reply
        // row.
        binding?.llContent?.setOnClickListener {
            openReply()
        }
    }

    /**
     * Asks for confirmation before calling deleteComment; the id is taken as a string, so callers
     * convert their Long ids by concatenation, e.g. 57 becomes "57".
     */
    private fun showDeleteConfirm(commentId: String) {
        val deleteListener: (View?) -> Unit = {
            if (dialog != null && true == dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            teamPresenter?.deleteComment(commentId)
        }
        val cancelListener: (View?) -> Unit = {
            if (dialog != null && true == dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
        dialog = ToastDialogV2.Builder()
                .setContext(context)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(
                        getString(R.string.tv_alert)
                )
                .setMessage(
                        getString(R.string.tv_sure_delete)
                )
                .setMainBtnText(
                        context.getString(R.string.tv_delete)
                )
                .setSecondaryBtnText(
                        context.getString(R.string.tv_cancel)
                )
                .setMainClickListener {
                    deleteListener(it)
                }
                .setSecondaryClickListener {
                    cancelListener(it)
                }
                .create()
        dialog?.show()
    }

    /**
     * Builds a popup menu whose REPORT entry is always present and whose DELETE entry appears only
     * when canDelete is true, so it has one or two items. The action strings given to OptionEntity
     * must match those checked in itemClick.
     */
    private fun showCommentMenu(commentId: Long, canDelete: Boolean) {
        optionList = ArrayList<OptionEntity>().also {
            it.add(
                    OptionEntity(
                            context.getString(
                                    R.string.tv_report_comment
                            ), "REPORT"
                    )
            )
            if (canDelete) {
                it.add(
                        OptionEntity(
                                context.getString(
                                        R.string.tv_delete_comment
                                ), "DELETE"
                        )
                )
            }
        }
        popupWindow = MutableOptionPopupwindow(
                context, optionList, object : OptionItem {
                    override fun itemClick(action: String?) {
                        if ("REPORT" == action) {

                            // REPORT opens the report page with the comment id under COMMENT_ID;
                            // the same bundle is also stored in savedBundle.
                            val bundle = Bundle()
                            savedBundle = bundle
                            savedBundle?.putSerializable(
                                    "COMMENT_ID",
                                    commentId
                            )
                            AppNavigator.openReportPage(
                                    context,
                                    bundle
                            )
                        } else if ("DELETE" == action) {
                            showDeleteConfirm("" + commentId)
                        }
                        // The popup closes after either action, and also after an unmatched one.
                        popupWindow?.dismiss()
                    }
                })
        popupWindow?.showPopupWindow(
                binding?.tvEmpty!!
        )
    }

    override fun onCommentAdded() {}

    /**
     * Ends any refresh, puts the lead comment at index 0 of a new list, appends the replies and,
     * if the list has at least one item, binds a new adapter to the RecyclerView. A null result
     * only stops the refresh.
     */
    override fun showComment(commList: CommunityMainEntity.CommList?) {
        binding?.refreshLayout?.finishRefresh()
        if (commList != null) {
            if (null != commList.lead) {
                commentList = ArrayList()
                commentList!!.add(0, commList.lead)
                // The reply prompt is built from tv_reply_msg with the lead's short user name and
                // text as its two format arguments.
                replyText = String.format(
                        getString(R.string.tv_reply_msg),
                        commList.lead.shortUserName,
                        commList.lead.text
                )
                if (commList.lead.commentable != null) {
                    // If the commentable id cannot be converted to an Int, the exception is
                    // printed and groupId keeps its previous value.
                    try {
                        groupId = commList.lead.commentable.id.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Replies are appended only when a list exists; with a null lead on the first load
            // commentList is still null and the safe call skips them.
            if (commList.replies != null && commList.replies.size > 0) {
                commentList?.addAll(commList.replies)
            }
            if (commentList != null && commentList!!.size > 0) {
                adapter = TeamFeedAdapter(
                        context, commentList, object : TeamFeedAdapter.OnFeedActionListener {
                    // This callback opens the delete confirmation for the given id.
                    override fun onDetailRequested(position: Int, id: Long) {
                        showDeleteConfirm("" + id)
                    }

                    override fun onLikeChanged(id: Long, targetType: String?, isLiked: Boolean) {
                        commentPresenter?.likeComment(
                                id, targetType, isLiked
                        )
                    }

                    // Replying to a single row sends that row's id and message rather than the
                    // lead's.
                    override fun onReplyClicked(id: Long, replyMsgs: String) {
                        val bundle = Bundle()
                        savedBundle = bundle
                        savedBundle?.putSerializable(
                                "PAGE_TYPE",
                                "TYPE_REPLY"
                        )
                        savedBundle?.putSerializable(
                                "PAGE_FROM",
                                "PAGE_TEAM"
                        )
                        savedBundle?.putSerializable(
                                "REPLY_MSG",
                                replyMsgs
                        )
                        savedBundle?.putSerializable(
                                "COMMENT_ID",
                                id
                        )
                        AppNavigator.openReplyPage(context, bundle)
                    }

                    override fun onMoreClicked(position: Int, id: Long, isOwner: Boolean) {
                        showCommentMenu(id, isOwner)
                    }
                })
                binding?.rvMessages?.adapter = adapter
            }
        }
    }

    /**
     * After a delete succeeds the thread is reloaded and a TeamChatEvent is posted on the default
     * RxBus.
     */
    override fun onCommentDeleted() {
        communityPresenter?.loadCommentDetail(detailId, comeFrom)
        RxBus.getDefault().post(
                TeamChatEvent()
        )
    }

    /**
     * Opens the reply page for the lead comment using detailId and replyText. With lastClickTime
     * at 4500, a tap at 5000 returns early; since a dropped tap does not update the time, a tap at
     * 5600 is accepted.
     */
    fun openReply() {
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        val bundle = Bundle()
        savedBundle = bundle
        savedBundle?.putSerializable(
                "PAGE_TYPE",
                "TYPE_REPLY"
        )
        savedBundle?.putSerializable(
                "PAGE_FROM",
                "PAGE_TEAM"
        )
        savedBundle?.putSerializable(
                "REPLY_MSG",
                replyText
        )
        savedBundle?.putSerializable(
                "COMMENT_ID",
                detailId
        )
        AppNavigator.openReplyPage(context, bundle)
    }

    companion object {
        const val EXTRA_DETAIL_ID = "DETAIL_ID"
        const val EXTRA_GROUP_ID = "GROUP_ID"
        const val EXTRA_COME_FROM = "COME_FROM"
    }
}
