/*
 * Shows answer comments, each with author name, avatar, text, an image grid and like state, and
 * passes reply, like and delete taps to a CommentActionListener. A like tap first checks login and
 * verification, then updates the comment's like info, rebinds the row with a "like" payload that
 * the partial bind path applies only to the like views, and then tells the listener. mUser, which
 * is not declared here, is reloaded on every like tap and read during binding to decide who owns a
 * comment. In preview mode at most two comments are shown.
 */
package com.rennevio.ui.practice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.community.adapter.PicPreviewAdapter;
import com.rennevio.ui.practice.entity.AnswerInfo;
import com.rennevio.utils.ImageManager;
import com.branelix.util.ToastUtils;
import com.branelix.util.sp.SPUtils;

import java.util.List;

public class CommentAdapter extends BaseRecyclerAdapter<AnswerInfo.Comments> {

    private CommentActionListener listener;

    /**
     * When true and more than one comment exists, getItemCount caps the rows at two.
     */
    private boolean showPreview = false;

    /**
     * Shared by every row, so a like tap on any comment blocks like taps on all comments for the
     * next 500 ms.
     */
    private long lastClickTime;

    /**
     * reply and delete flags let the receiver tell the different calls apart; this adapter always
     * sends false from a row tap and sends true on delete only for the user's own comments.
     */
    public interface CommentActionListener {
        void onLike(long commentId, String category, boolean like);
        void onReply(String shortName, String at, boolean reply, String replyId);
        void onDelete(long commentId, boolean delete);
    }

    public CommentAdapter(Context context, List<AnswerInfo.Comments> list, boolean selectable, CommentActionListener listener) {
        this(context, list, selectable, listener, false);
    }

    public CommentAdapter(Context context, List<AnswerInfo.Comments> list, boolean selectable, CommentActionListener listener, boolean showPreview) {
        super(context, list, selectable);
        this.listener = listener;
        this.showPreview = showPreview;
    }

    @Override
    public int getItemCount() {
        // For example, 5 comments in preview show 2 rows, 1 comment shows 1, and 0 comments show
        // none; without preview all 5 show.
        if (list.size() > 1 && showPreview) {
            return 2;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder != null && holder instanceof CommentViewHolder) {
            AnswerInfo.Comments comment = list.get(position);
            if (comment != null) {
                ((CommentViewHolder) holder).getNameView().setText(comment.getUser_nickname());
                ImageManager.loadCirUrlHead(context, comment.getUser_image_url(), ((CommentViewHolder) holder).getHeadView(), R.mipmap.user_default);
                ((CommentViewHolder) holder).getCommentView().setText(comment.getText());

                // Columns match the image count up to three: 1 image gives 1 column, 2 give 2, and
                // 5 give 3 columns over two rows.
                if (comment.getImages() != null && comment.getImages().size() > 0) {
                    ((CommentViewHolder) holder).getPicturesView().setVisibility(View.VISIBLE);
                    ((CommentViewHolder) holder).getPicturesView().setLayoutManager(new GridLayoutManager(context, comment.getImages().size() > 2 ? 3 : comment.getImages().size()));
                    ((CommentViewHolder) holder).getPicturesView().setAdapter(new PicPreviewAdapter(context, comment.getImages(), comment.getImages().size()));
                } else {
                    ((CommentViewHolder) holder).getPicturesView().setVisibility(View.GONE);
                }

                // The like icon, colour and count are reset first so a recycled row without like
                // info does not keep the ones it last showed. A count of 0 shows blank rather than "0".
                ((CommentViewHolder) holder).getLikeIcon().setImageResource(R.drawable.ic_like_gray);
                ((CommentViewHolder) holder).getLikeCountView().setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
                ((CommentViewHolder) holder).getLikeCountView().setText("");
                if (comment.getLike_info() != null) {
                    ((CommentViewHolder) holder).getLikeIcon().setImageResource(comment.getLike_info().isLiked() ? R.drawable.ic_like_green : R.drawable.ic_like_gray);
                    ((CommentViewHolder) holder).getLikeCountView().setTextColor(context.getResources().getColor(comment.getLike_info().isLiked() ? R.color.color_green_nodark : R.color.color_gray_11_nodark));
                    ((CommentViewHolder) holder).getLikeCountView().setText(comment.getLike_info().getLike_count() > 0 ? "" + comment.getLike_info().getLike_count() : "");
                }

                // A tap on the whole row starts a reply: the quoted text is built from the
                // tv_reply_msg format with the author's short name and the comment text, and the
                // comment id is passed as a string.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String at = String.format(context.getString(R.string.tv_reply_msg), comment.getShortUserName(), comment.getText());
                        if (listener != null) {
                            listener.onReply(comment.getShortUserName(), at, false, "" + comment.getId());
                        }
                    }
                });


                ((CommentViewHolder) holder).getLikeLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps within 500 ms of the last accepted tap are dropped, so double taps
                        // cannot toggle the like twice and send two requests.
                        if ((System.currentTimeMillis() - lastClickTime) < 500) {
                            return;
                        }

                        lastClickTime = System.currentTimeMillis();
                        // A missing user opens the login screen, and a user whose status is
                        // "unverified" only gets a toast; in both cases the like does not change.
                        mUser = com.branelix.util.sp.SPUtils.getUserInfo(context);
                        if (mUser == null) {
                            AppNavigator.startLogin(context, null);
                            return;
                        } else if ("unverified".equals(mUser.getVerification_status())) { // 验证
                            ToastUtils.getInstance(context).shortToast(R.string.tv_verifity_to_like);
                            return;
                        }

                        // A comment without like info cannot be liked; the bind has already shown
                        // it grey with no count.
                        if (comment.getLike_info() == null) {
                            return;
                        }
                        // The count changes before the liked flag flips, so its direction follows
                        // the old state: a liked comment with 7 likes becomes unliked with 6.
                        if (comment.getLike_info().isLiked()) {
                            comment.getLike_info().setLike_count(comment.getLike_info().getLike_count() - 1);
                        } else {
                            comment.getLike_info().setLike_count(comment.getLike_info().getLike_count() + 1);
                        }
                        comment.getLike_info().setLiked(!comment.getLike_info().isLiked());
                        // The "like" payload sends the rebind through the partial path, which
                        // updates only the icon, colour and count. The position is the one
                        // captured at bind time, as the lint suppression on the parameter allows.
                        notifyItemChanged(position, "like");
                        if (listener != null) {
                            // Runs after the local change and passes the new liked state, so the
                            // screen is already updated before the listener sends anything.
                            listener.onLike(comment.getId(), comment.getCategory(), comment.getLike_info().isLiked());
                        }
                    }
                });

                // A comment counts as the current user's own only when both uuids are non-empty
                // and equal. mUser holds whatever was loaded last, so it may be null before any
                // like tap.
                if (mUser != null && !TextUtils.isEmpty(comment.getUser_uuid()) && !TextUtils.isEmpty(mUser.getUuid()) && mUser.getUuid().equals(comment.getUser_uuid())) {
                    ((CommentViewHolder) holder).getDeleteView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onDelete(comment.getId(), true);
                            }
                        }
                    });
                } else {
                    ((CommentViewHolder) holder).getDeleteView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onDelete(comment.getId(), false);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the comment_item layout, which holds the views that CommentViewHolder looks up.
        return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind; any payload, such as "like" from a like tap,
        // refreshes only the like views and leaves the text, images and listeners as they are.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder != null && holder instanceof CommentViewHolder) {
                AnswerInfo.Comments comment = list.get(position);
                if (comment != null && comment.getLike_info() != null) {
                    ((CommentViewHolder) holder).getLikeIcon().setImageResource(comment.getLike_info().isLiked() ? R.drawable.ic_like_green : R.drawable.ic_like_gray);
                    ((CommentViewHolder) holder).getLikeCountView().setTextColor(context.getResources().getColor(comment.getLike_info().isLiked() ? R.color.color_green_nodark : R.color.color_gray_11_nodark));
                    ((CommentViewHolder) holder).getLikeCountView().setText(comment.getLike_info().getLike_count() > 0 ? "" + comment.getLike_info().getLike_count() : "");
                }
            }
        }
    }

    /**
     * Looks up the row's views once at creation so each bind only sets their contents.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {

        private ImageView deleteView;

        private ImageView headView;

        private ImageView likeIcon;

        private TextView commentView;

        private TextView likeCountView;

        private RelativeLayout likeLayout;

        private TextView nameView;

        private RecyclerView picturesView;

        private View dividerView;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.iv_head);
            nameView = itemView.findViewById(R.id.tv_name);
            commentView = itemView.findViewById(R.id.tv_comment);
            deleteView = itemView.findViewById(R.id.iv_delete);
            dividerView = itemView.findViewById(R.id.view_divide);
            likeIcon = itemView.findViewById(R.id.iv_like);
            likeCountView = itemView.findViewById(R.id.tv_like);
            likeLayout = itemView.findViewById(R.id.rl_like);
            picturesView = itemView.findViewById(R.id.rv_pic);
        }

        public ImageView getDeleteView() {
            return deleteView;
        }

        public ImageView getHeadView() {
            return headView;
        }

        public ImageView getLikeIcon() {
            return likeIcon;
        }

        public RelativeLayout getLikeLayout() {
            return likeLayout;
        }

        public RecyclerView getPicturesView() {
            return picturesView;
        }

        public TextView getCommentView() {
            return commentView;
        }

        public TextView getLikeCountView() {
            return likeCountView;
        }

        public TextView getNameView() {
            return nameView;
        }
    }
}
