/*
 * Shows the paged comment list for one LearnItem and keeps its comment count in step with the host
 * screen. newInstance stores the item, onCreate reads it back, onCreateView inflates and binds the
 * views, and onViewCreated runs initData. initData builds the presenters, wires refresh and
 * load-more, loads page 1 and subscribes to BlogEvent. Results return through showComments. The
 * refresh, event, delete and display paths all share paging state (firstPage, pageSize, hasMore)
 * and commentCount. Several paths cast the context to LearnWebActivity without a type check.
 */
package com.rennevio.ui.learning.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseFragment;
import com.rennevio.ui.community.entity.BlogEvent;
import com.rennevio.ui.community.persenter.CommentLikePresenter;
import com.rennevio.ui.learning.adapter.CommentAdapter;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.ui.learning.view.activity.LearnWebActivity;
import com.rennevio.ui.practice.entity.AnswerListEntity;
import com.rennevio.ui.practice.entity.AnswerScoreEntity;
import com.rennevio.ui.practice.entity.CommentOut;
import com.rennevio.ui.practice.entity.TopicEntity;
import com.rennevio.ui.practice.presenter.AnswerCommentPresenter;
import com.rennevio.weight.ToastDialogV2;
import com.rennevio.weight.pupwindow.MutableOptionPopupwindow;
import com.rennevio.weight.pupwindow.adapter.OptionItem;
import com.rennevio.weight.pupwindow.entity.OptionEntity;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.rxbus.RxBus;
import com.branelix.util.sp.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import views.AnswerListView;
import views.TopicView;
import rx.functions.Action1;

public class BlogCommentFragment extends BaseFragment implements AnswerListView, TopicView
{
    public static final String ARG_ITEM="ITEM_TYPE";
    private View rootView;
    private TextView commentCountView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * True while the last loaded page is below the total page count. onLoadMore requests another
     * page only when it is set.
     */
    private boolean hasMore;
    private CommentAdapter commentAdapter;
    private AnswerCommentPresenter commentPresenter;
    private CommentLikePresenter communityPresenter;
    private ToastDialogV2 dialog;
    /**
     * Local count shown in the header. It starts from the item's comment_count, rises on each
     * BlogEvent and falls on each deletion. It is reset to 0 when a page comes back empty and is
     * never read from the server response.
     */
    private int commentCount;
    private LearnItem learnItem;
    private String itemType;
    private int itemId;
    private ImageView deleteButton;
    private LinearLayout commentLayout;
    private List<OptionEntity> optionEntities;
    private MutableOptionPopupwindow optionPopup;
    /**
     * Time of the last accepted comment-editor click, in milliseconds. It starts at 0, so the
     * first click always passes.
     */
    private long lastClickTime;

    /**
     * onCreate dereferences getArguments(), so instances need the Bundle built here. The item
     * travels in it as a Serializable under ARG_ITEM.
     */
    public static final BlogCommentFragment newInstance(LearnItem learnItem)
    {
        BlogCommentFragment learnInfoFragment=new BlogCommentFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable(ARG_ITEM,learnItem);
        learnInfoFragment.setArguments(bundle);

        return learnInfoFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        learnItem= (LearnItem) getArguments().getSerializable(ARG_ITEM);
        // userInfo is an inherited field, filled from SPUtils before any view exists.
        userInfo= SPUtils.getUserInfo(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        rootView=inflater.inflate(R.layout.comment_fragment,container,false);
        bindViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // initData runs only after bindViews, because it writes to commentCountView, refreshLayout
        // and recyclerView.
        initData();
    }

    /**
     * 接受编辑评论成功事件
     */
    private void registerBlogEvent()
    {
        // Each BlogEvent counts as one new comment. The header count goes up, the value is
        // mirrored into LearnWebActivity, any loading dialog is closed, and the list reloads from
        // page 1. The subscription is kept in the inherited subscription field.
        subscription = RxBus.getDefault().toObservable(BlogEvent.class).subscribe(new Action1<BlogEvent>()
        {
            @Override
            public void call(BlogEvent busEvent)
            {
                if (busEvent != null)
                {
                    commentCount++;
                    commentCountView.setText(String.format(getString(R.string.tv_comment_num),commentCount + ""));
                    if(context instanceof LearnWebActivity)
                    {
                        ((LearnWebActivity)context).setCommentCount(commentCount);
                    }
                    firstPage = 1;
                    BaseSubscriber.closeCurrentLoadingDialog();
                    commentPresenter.loadTopComments(itemType, itemId, firstPage,pageSize);
                }
            }
        });
    }

    private void initRefresh()
    {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout)
            {
                // Refresh clears the host activity's web content frame and restarts from page 1.
                // The cast assumes the host is LearnWebActivity.
                if(((LearnWebActivity)context).contentFrame.getChildCount()>0)
                {
                    ((LearnWebActivity)context).contentFrame.removeAllViews();
                }
                firstPage=1;
                commentPresenter.loadTopComments(itemType,itemId,firstPage,pageSize);
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout)
            {
                // The page number advances only while hasMore is true. Otherwise no request is
                // made, and the load-more indicator is closed after a 100 ms delay.
                if(hasMore)
                {
                    firstPage++;
                    commentPresenter.loadTopComments(itemType,itemId,firstPage,pageSize);
                }else {
                    refreshLayout.finishLoadMore(100);
                }
            }
        });
    }

    /**
     * Used by the delete button. It does the same clearing as the refresh handler, with the same
     * cast.
     */
    void removeWebChildViews()
    {
        if(((LearnWebActivity)context).contentFrame.getChildCount()>0)
        {
            ((LearnWebActivity)context).contentFrame.removeAllViews();
        }
    }

    /**
     * Callbacks from AnswerListView and TopicView that this screen does not use are left empty.
     */
    @Override
    public void showFibRdTopics(TopicEntity questionOut){}

    @Override
    public void showFibWrTopics(TopicEntity topicEntity) {}

    @Override
    public void showTopics(TopicEntity answerList){}

    @Override
    public void showAnswers(AnswerListEntity answerList){}

    @Override
    public void onAnswerScore(AnswerScoreEntity scoreEntity) { }

    @Override
    public void onCommentSubmitted(){}

    @Override
    public void showBookmark(boolean isLoading) {}

    @Override
    public void showComments(CommentOut commentOut)
    {
        // Both indicators are finished first, so a null response still stops the spinners.
        if(refreshLayout!=null)
        {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }

        if(commentOut==null)
            return;

        // hasMore compares server page numbers: page 2 of 3 gives true, and page 3 of 3 gives
        // false. page_info is dereferenced without a null check.
        int currentPage=commentOut.getPage_info().getCurrent_page();
        int totalPage=commentOut.getPage_info().getTotal_pages();
        hasMore = currentPage < totalPage;

        if(commentOut.getComments()!=null&&commentOut.getComments().size()>0)
        {
            // Page 1 replaces the adapter with a new one bound to the recycler. Later pages go to
            // the existing adapter's updateList, which needs an earlier page-1 response to have
            // created it.
            if(commentOut.getPage_info().getCurrent_page()==1)
            {
                commentAdapter= new CommentAdapter(context, commentOut.getComments(), hasMore, new CommentAdapter.CommentActionListener()
                {
                    @Override
                    public void onReplyClick(String message, boolean isReply, String id)
                    {

                        // Opens the comment editor in reply mode with the quoted message. The
                        // comment id is converted with Long.valueOf, which throws
                        // NumberFormatException for a non-numeric id.
                        bundle = new Bundle();
                        bundle.putSerializable("PAGE_TYPE", "TYPE_REPLY");
                        bundle.putSerializable("PAGE_FROM", "PAGE_BLOG");
                        bundle.putSerializable("REPLY_MSG", message);
                        bundle.putSerializable("MODEL_TYPE", itemType);
                        bundle.putSerializable("MODEL_ID", itemId);
                        bundle.putSerializable("COMMENT_ID", Long.valueOf(id));
                        AppNavigator.openCommentEditor(context, bundle);
                    }

                    @Override
                    public void onMoreClick(String id,boolean isOwner)
                    {
                        // The string id is parsed to a long here. isOwner decides whether delete
                        // is offered.
                        showCommentOptions(Long.parseLong(id),isOwner);
                    }

                    @Override
                    public void onLikeChanged(long id, String type, boolean isLiked)
                    {
                        // 评论点赞/取消赞
                        communityPresenter.likeComment(id,type, isLiked);
                    }
                });
                recyclerView.setAdapter(commentAdapter);
            }else{
                commentAdapter.updateList(commentOut.getComments(), hasMore);
            }

            if(commentAdapter!=null){
                commentAdapter.notifyDataSetChanged();
            }

        }else{
            // An empty or missing list sets the local count to 0. The adapter is cleared only when
            // firstPage is 1, so an empty later page leaves earlier pages visible.
            commentCount=0;
            if(firstPage==1&&commentAdapter!=null)
            {
                commentAdapter.clearList();
                commentAdapter.notifyDataSetChanged();
            }
        }

        // Counts of 0 or below are shown as "0", so a comment_count of -1 displays as 0. The same
        // text is copied into the activity's commentCountText.
        commentCountView.setText(String.format(getString(R.string.tv_comment_num),(commentCount > 0 ? commentCount : "0")));
        if(context instanceof LearnWebActivity)
        {
            ((LearnWebActivity)context).commentCountText.setText((commentCount > 0 ? commentCount : "0")+"");
        }
    }

    @Override
    public void onDeleted()
    {
        // After a delete, the keyboard is hidden and the list reloads from page 1. The count drops
        // by one; the header clamps it at "0", but setCommentCount receives the raw value.
        toggleSoftInput((Activity)context,false);
        firstPage=1;
        commentPresenter.loadTopComments(itemType, itemId,1,pageSize);
        commentCount--;
        commentCountView.setText(String.format(getString(R.string.tv_comment_num),(commentCount > 0 ? commentCount : "0")));
        if(context instanceof LearnWebActivity)
        {
            ((LearnWebActivity)context).setCommentCount(commentCount);
        }
    }

    void initData()
    {
        // Without an item, itemType stays null, itemId 0 and the count 0. The first page is still
        // requested with those values.
        if(learnItem!=null)
        {
            itemType=learnItem.getItem_type();
            itemId=learnItem.getItem_id();
            commentCount=learnItem.getComment_count();
            commentCountView.setText(String.format(getString(R.string.tv_comment_num),commentCount +""));
        }
        // The presenters are created before initRefresh and the first load, because the refresh
        // listeners and the BlogEvent handler all call commentPresenter.
        commentPresenter = new AnswerCommentPresenter(context, this);
        communityPresenter = new CommentLikePresenter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        initRefresh();
        commentPresenter.loadTopComments(itemType, itemId,firstPage,pageSize);
        registerBlogEvent();
    }

    private void bindViews()
    {
        commentCountView=rootView.findViewById(R.id.tv_count);
        refreshLayout=rootView.findViewById(R.id.sr_content);
        recyclerView=rootView.findViewById(R.id.rv_content);
        deleteButton=rootView.findViewById(R.id.iv_delete);
        commentLayout=rootView.findViewById(R.id.ll_comment);
        // Method references send taps on the comment bar to the editor and taps on the delete icon
        // to removeWebChildViews.
        commentLayout.setOnClickListener(this::onCommentClick);
        deleteButton.setOnClickListener(this::onDeleteClick);
    }

    private void onCommentClick(View v)
    {
        openCommentPage();
    }

    private void onDeleteClick(View v)
    {
        removeWebChildViews();
    }

    void openCommentPage()
    {
        // Clicks less than 1000 ms after the last accepted one are ignored. With an accepted click
        // at 0 ms, a click at 600 ms returns early, and one at 1200 ms opens the editor.
        if(System.currentTimeMillis()-lastClickTime<1000)
            return;

        lastClickTime=System.currentTimeMillis();
        bundle = new Bundle();
        // Unlike the reply bundle, this one carries no REPLY_MSG or COMMENT_ID.
        bundle.putSerializable("PAGE_TYPE", "TYPE_COMMENT");
        bundle.putSerializable("PAGE_FROM", "PAGE_BLOG");
        bundle.putSerializable("MODEL_TYPE", itemType);
        bundle.putSerializable("MODEL_ID", itemId);
        AppNavigator.openCommentEditor(context, bundle);
    }

    private void showDeleteDialog(String commentId)
    {
        // Builds a two-button confirmation dialog. Either button dismisses it if it is still
        // showing, and only the main button calls deleteComment with the id string.
        dialog = new ToastDialogV2.Builder().setContext(context)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE).setTitle(getString(R.string.tv_alert))
                .setMessage(getString(R.string.tv_sure_delete))
                .setMainBtnText(context.getString(R.string.tv_delete))
                .setSecondaryBtnText(context.getString(R.string.tv_cancel))
                .setMainClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (dialog.isShowing())
                        {
                            dialog.dismiss();
                        }
                        commentPresenter.deleteComment(commentId);
                    }
                }).setSecondaryClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (dialog.isShowing())
                        {
                            dialog.dismiss();
                        }
                    }
                }).create();
        dialog.show();
    }

    /**
     * Options for a comment, which can be reported or, when allowed, deleted
     */
    private void showCommentOptions(final long commentId,boolean isOwner)
    {
        // The option list is rebuilt on every call. DELETE is offered only when isOwner is true.
        optionEntities = new ArrayList<>();
        optionEntities.add(new OptionEntity(context.getString(R.string.tv_report_comment), "REPORT"));
        if(isOwner)
        {
            optionEntities.add(new OptionEntity(context.getString(R.string.tv_delete_comment), "DELETE"));
        }
        optionPopup =
                new MutableOptionPopupwindow(context, optionEntities, new OptionItem()
                {
                    @Override
                    public void itemClick(String clickType)
                    {
                        // REPORT passes the id as a long to the report screen. DELETE passes it as
                        // a String to the confirmation dialog. The popup is dismissed after any
                        // choice.
                        if ("REPORT".equals(clickType))
                        {
                            bundle = new Bundle();
                            bundle.putSerializable("COMMENT_ID", commentId);
                            AppNavigator.openReportComment(context, bundle);
                        } else if ("DELETE".equals(clickType))
                        {
                            showDeleteDialog(commentId + "");
                        }

                        if (optionPopup != null)
                        {
                            optionPopup.dismiss();
                        }
                    }
                });
        // The popup is anchored to the comment-count header view, not the tapped row.
        optionPopup.showPopupWindow(commentCountView);
    }
}
