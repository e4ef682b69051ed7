/*
 * Shows a list of comment threads, each a lead comment with its text, author, image grid, like
 * state and any nested replies, and routes taps to a CommentActionListener. A full bind sets every
 * view and installs the click handlers. A like tap flips the stored like state on the item in
 * place, then calls notifyItemChanged with the "like" payload, so the partial bind redraws only
 * the like icon, colour and count. Replies are drawn by a nested adapter from the practice package
 * whose callbacks are forwarded to the same listener.
 */
package com.rennevio.ui.learning.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.community.adapter.PicPreviewAdapter;
import com.rennevio.ui.practice.entity.AnswerInfo;
import com.rennevio.ui.practice.entity.CommentOut;
import com.rennevio.utils.ImageManager;
import com.branelix.util.ToastUtils;
import com.branelix.util.sp.SPUtils;

import java.util.List;

/**
 * Renders a comment/lead including its replies and like actions.
 * Callbacks provide like/reply/more interactions.
 */
public class CommentAdapter extends BaseRecyclerAdapter<CommentOut.Lead> {

    /**
     * Callbacks raised by this adapter. commentId arrives as a number for likes but as a decimal
     * string for replies and more actions, built by appending the long id to an empty string.
     */
    public interface CommentActionListener {
        void onLikeChanged(long commentId, String category, boolean liked);
        void onReplyClick(String replyMessage, boolean isNested, String commentId);
        void onMoreClick(String commentId, boolean isOwner);
    }

    private CommentActionListener listener;

    /** Partial update for like state only */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a normal rebind, so the full bind runs. Any payload, such as
        // the "like" sent by the like tap, only refreshes the like views from the already-updated
        // item.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder == null || !(holder instanceof CommentViewHolder)) {
                return;
            }
            CommentOut.Lead item = this.list.get(position);
            if (item == null) return;
            AnswerInfo.Comments lead = item.getLead();
            // With no like_info, the partial bind leaves the like views as the last full bind drew
            // them.
            if (lead == null || lead.getLike_info() == null) return;
            CommentViewHolder viewHolder = (CommentViewHolder) holder;
            viewHolder.getLikeIcon().setImageResource(lead.getLike_info().isLiked() ? R.drawable.ic_like_green : R.drawable.ic_like_gray);
            viewHolder.getLikesCount().setTextColor(context.getResources().getColor(lead.getLike_info().isLiked() ? R.color.color_green_nodark : R.color.color_gray_11_nodark));
            // A count of zero or less shows no text instead of "0"; a count of 4 shows "4".
            viewHolder.getLikesCount().setText(lead.getLike_info().getLike_count() > 0 ? lead.getLike_info().getLike_count() + "" : "");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder == null || !(holder instanceof CommentViewHolder)) {
            return;
        }
        // list comes from BaseRecyclerAdapter and is indexed directly, so position must be within
        // its bounds. A null item leaves the recycled views unchanged.
        CommentOut.Lead item = list.get(position);
        if (item == null) return;
        // A null lead skips all lead views, but the replies section below is still bound.
        AnswerInfo.Comments lead = item.getLead();
        if (lead != null) {
            CommentViewHolder viewHolder = (CommentViewHolder) holder;
            viewHolder.getAvatar().setVisibility(View.VISIBLE);
            viewHolder.getNameView().setText(lead.getUser_nickname());
            ImageManager.loadCirUrlHead(context, lead.getUser_image_url(), viewHolder.getAvatar(), R.mipmap.user_default);
            viewHolder.getTextView().setVisibility(View.VISIBLE);
            // Only text comments are drawn here, so the voice view is hidden on every bind.
            viewHolder.getVoiceView().setVisibility(View.GONE);
            viewHolder.getTextView().setText(lead.getText());

            // Images grid
            if (lead.getImages() != null && lead.getImages().size() > 0) {
                viewHolder.getImagesList().setVisibility(View.VISIBLE);
                // The column count equals the image count, capped at three: one image gives one
                // column, two give two, and five give three columns over two rows.
                viewHolder.getImagesList().setLayoutManager(new GridLayoutManager(context, lead.getImages().size() > 2 ? 3 : lead.getImages().size()));
                viewHolder.getImagesList().setAdapter(new PicPreviewAdapter(context, lead.getImages(), lead.getImages().size()));
            } else {
                viewHolder.getImagesList().setVisibility(View.GONE);
            }

            // Like UI
            viewHolder.getLikeContainer().setVisibility(View.VISIBLE);
            viewHolder.getLikeIcon().setVisibility(View.VISIBLE);
            viewHolder.getLikesCount().setVisibility(View.VISIBLE);
            // The icon, count colour and count text are reset first so a recycled holder does not
            // keep the previous like state when like_info is null.
            viewHolder.getLikeIcon().setImageResource(R.drawable.ic_like_gray);
            viewHolder.getLikesCount().setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
            viewHolder.getLikesCount().setText("");
            if (lead.getLike_info() != null) {
                viewHolder.getLikeIcon().setImageResource(lead.getLike_info().isLiked() ? R.drawable.ic_like_green : R.drawable.ic_like_gray);
                viewHolder.getLikesCount().setTextColor(context.getResources().getColor(lead.getLike_info().isLiked() ? R.color.color_green_nodark : R.color.color_gray_11_nodark));
                viewHolder.getLikesCount().setText(lead.getLike_info().getLike_count() > 0 ? lead.getLike_info().getLike_count() + "" : "");
            }

            // Reply
            viewHolder.getReplyIcon().setVisibility(View.VISIBLE);
            viewHolder.getReplyIcon().setImageResource(R.drawable.ic_comment_comment);
            viewHolder.getReplyIcon().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply prompt is filled from the tv_reply_msg format with the author's
                    // short name and the comment text, and is marked as not nested.
                    String msg = String.format(context.getString(R.string.tv_reply_msg), lead.getShortUserName(), lead.getText());
                    if (listener != null) {
                        listener.onReplyClick(msg, false, lead.getId()+"");
                    }
                }
            });

            // Like toggle
            viewHolder.getLikeContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored user is reread on each tap, which also updates the mUser field
                    // that the owner check on the more icon reads. Without a user, the login
                    // screen opens and nothing changes.
                    mUser = SPUtils.getUserInfo(context);
                    if (mUser == null) {
                        AppNavigator.openLogin(context, null);
                        return;
                    }
                    // Unverified accounts get a toast and cannot like; the item is left untouched.
                    if ("unverified".equals(mUser.getVerification_status())) {
                        ToastUtils.getInstance(context).shortToast(R.string.tv_verifity_to_like);
                        return;
                    }
                    if (lead.getLike_info() == null) {
                        return;
                    }
                    // optimistic local toggle
                    if (lead.getLike_info().isLiked()) {
                        lead.getLike_info().setLike_count(lead.getLike_info().getLike_count() - 1);
                    } else {
                        lead.getLike_info().setLike_count(lead.getLike_info().getLike_count() + 1);
                    }
                    // The count was adjusted from the old state before this flip. A comment at 3
                    // likes and not liked becomes 4 and liked, and tapping again returns it to 3
                    // and not liked.
                    lead.getLike_info().setLiked(!lead.getLike_info().isLiked());
                    // position is the value captured when this handler was bound, and the "like"
                    // payload routes the redraw to the partial bind above. The listener then
                    // receives the new liked state.
                    notifyItemChanged(position, "like");
                    if (listener != null) {
                        listener.onLikeChanged(lead.getId(), lead.getCategory(), lead.getLike_info().isLiked());
                    }
                }
            });

            // More actions; the flag tells whether the comment is the current user's
            viewHolder.getMoreIcon().setVisibility(View.VISIBLE);
            viewHolder.getMoreIcon().setImageResource(R.drawable.ic_comment_more);
            // Ownership holds only when both uuids are non-empty and equal. mUser is read as it
            // stands at bind time, so a null mUser makes every comment count as someone else's.
            if (!TextUtils.isEmpty(lead.getUser_uuid()) && mUser != null && !TextUtils.isEmpty(mUser.getUuid()) && lead.getUser_uuid().equals(mUser.getUuid())) {
                viewHolder.getMoreIcon().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onMoreClick(lead.getId()+"", true);
                        }
                    }
                });
            } else {
                viewHolder.getMoreIcon().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onMoreClick(lead.getId()+"", false);
                        }
                    }
                });
            }
        }

        // Nested replies
        if (item.getReplies() != null && item.getReplies().size() > 0) {
            // A fresh nested adapter and layout manager are created on every bind, with load-more
            // off.
            CommentViewHolder viewHolder = (CommentViewHolder) holder;
            viewHolder.getRepliesContainer().setVisibility(View.VISIBLE);
            viewHolder.getRepliesList().setLayoutManager(new LinearLayoutManager(context));
            viewHolder.getRepliesList().setAdapter(new com.rennevio.ui.practice.adapter.CommentAdapter(context, item.getReplies(), false, new com.rennevio.ui.practice.adapter.CommentAdapter.CommentActionListener() {
                @Override
                public void onLike(long commentId, String category, boolean isLiked) {
                    if (listener != null) listener.onLikeChanged(commentId, category, isLiked);
                }

                @Override
                public void onReply(String replyUserName, String replyContent, boolean isIntersectReply, String commentId) {
                    // The nested adapter's reply user name is not forwarded; only the content, the
                    // nesting flag and the id reach the listener.
                    if (listener != null) listener.onReplyClick(replyContent, isIntersectReply, commentId);
                }

                @Override
                public void onDelete(long commentId, boolean isMyComment) {
                    // Delete taps from replies are reported as more actions, with the id turned
                    // into a string and the ownership flag passed through.
                    if (listener != null) listener.onMoreClick(commentId + "", isMyComment);
                }
            }));
        } else {
            CommentViewHolder viewHolder = (CommentViewHolder) holder;
            viewHolder.getRepliesContainer().setVisibility(View.GONE);
        }
    }

    /**
     * canLoadMore goes to the base adapter. listener may be null, and every callback checks for
     * null before use.
     */
    public CommentAdapter(Context context, List<CommentOut.Lead> list, boolean canLoadMore, CommentActionListener listener) {
        super(context, list, canLoadMore);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same study_comment_item layout, so only one view type exists.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.study_comment_item, parent, false));
    }

    /**
     * Holds the views found by id in study_comment_item. iv_one, iv_second and iv_third serve as
     * the more, reply and like icons.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar, moreIcon, replyIcon, likeIcon;
        private TextView nameView, scoreView, textView, voiceView, likesCount;
        private RelativeLayout likeContainer;
        private LinearLayout repliesContainer;
        private RecyclerView repliesList, imagesList;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_head);
            moreIcon = itemView.findViewById(R.id.iv_one);
            replyIcon = itemView.findViewById(R.id.iv_second);
            likeIcon = itemView.findViewById(R.id.iv_third);
            nameView = itemView.findViewById(R.id.tv_name);
            scoreView = itemView.findViewById(R.id.tv_score);
            textView = itemView.findViewById(R.id.tv_comment);
            voiceView = itemView.findViewById(R.id.tv_voice);
            repliesList = itemView.findViewById(R.id.rv_comment);
            likeContainer = itemView.findViewById(R.id.rl_third);
            likesCount = itemView.findViewById(R.id.tv_likes);
            repliesContainer = itemView.findViewById(R.id.ll_comment);
            imagesList = itemView.findViewById(R.id.rv_pic);
        }

        public ImageView getAvatar() { return avatar; }
        public ImageView getMoreIcon() { return moreIcon; }
        public ImageView getReplyIcon() { return replyIcon; }
        public ImageView getLikeIcon() { return likeIcon; }
        public LinearLayout getRepliesContainer() { return repliesContainer; }
        public RelativeLayout getLikeContainer() { return likeContainer; }
        public RecyclerView getRepliesList() { return repliesList; }
        public RecyclerView getImagesList() { return imagesList; }
        public TextView getTextView() { return textView; }
        public TextView getLikesCount() { return likesCount; }
        public TextView getNameView() { return nameView; }
        public TextView getVoiceView() { return voiceView; }
    }
}
