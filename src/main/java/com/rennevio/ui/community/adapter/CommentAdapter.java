/*
 * Binds a list of community comments into rows that show an avatar, a name, the comment text, an
 * optional picture grid and a like toggle, and reports taps to an OnCommentActionListener supplied
 * by the host. The full bind sets every view and wires the row, like and more-button handlers. A
 * like tap changes the entity's like_info in place and calls notifyItemChanged with a payload,
 * which routes to the payload overload so only the like views refresh. The showAll flag caps the
 * row count at two and decides whether the more button can report a comment as the user's own.
 */
package com.rennevio.ui.community.adapter;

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
import com.rennevio.ui.community.entity.CommunityEntity;
import com.rennevio.utils.ImageManager;
import com.branelix.util.ToastUtils;
import com.branelix.util.sp.SPUtils;

import java.util.List;

public class CommentAdapter extends BaseRecyclerAdapter<CommunityEntity> {

    /**
     * Receives reply, like and more-button events; it may be null, and every call site checks it
     * before use.
     */
    private OnCommentActionListener listener;
    /**
     * When false the list is a two-row preview and the more button always reports isSelf as false.
     */
    private boolean showAll;
    /**
     * Time of the last accepted like tap in milliseconds. It is one value for the whole adapter,
     * so a tap on any row within 500 ms of an accepted tap on another row is dropped as well.
     */
    private long lastClickTime;

    public CommentAdapter(Context context, List<CommunityEntity> list, OnCommentActionListener listener) {
        // Defaults showAll to false, which gives the two-row preview.
        this(context, list, listener, false);
    }

    public CommentAdapter(Context context, List<CommunityEntity> list, OnCommentActionListener listener, boolean showAll) {
        super(context, list);
        this.listener = listener;
        this.showAll = showAll;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a normal bind, so the full bind runs instead.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // Partial rebind: only the like state changed
        if (holder != null && holder instanceof CommentViewHolder) {
            // Any non-empty payload takes this path, and the like handler sends "like". A null
            // like_info leaves the row as it was last bound.
            CommunityEntity object = list.get(position);
            if (object != null && object.getLike_info() != null) {
                CommentViewHolder viewHolder = (CommentViewHolder) holder;
                viewHolder.likeIcon.setImageResource(object.getLike_info().isLiked()? R.drawable.ic_like_green:R.drawable.ic_like_gray);
                viewHolder.likeCount.setTextColor(context.getResources().getColor(object.getLike_info().isLiked()? R.color.color_green_nodark:R.color.color_gray_11_nodark));
                // A count of zero or less shows blank text rather than 0, while a count of 3 shows
                // "3".
                viewHolder.likeCount.setText(object.getLike_info().getLike_count()>0?""+object.getLike_info().getLike_count():"");
            }
        }
    }

    // When not showing all, at most two comments are listed
    @Override
    public int getItemCount() {
        // For example, 5 comments show 2 rows, 1 comment shows 1 row and an empty list shows none;
        // with showAll set, every entry shows.
        if (showAll || list.size() <= 1) {
            return list.size();
        } else {
            return 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same comment layout, so one view type serves all rows.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder != null && holder instanceof CommentViewHolder) {
            CommunityEntity object = list.get(position);
            // A null entity leaves the recycled row showing whatever it last displayed.
            if (object != null) {
                ImageManager.loadCirUrlHead(context, object.getUser_image_url(), ((CommentViewHolder)holder).avatar, R.mipmap.user_default);
                ((CommentViewHolder)holder).nameView.setText(object.getUser_nickname());
                ((CommentViewHolder)holder).contentView.setText(object.getText());
                // The grid has one column per image, up to three: 1 image gives 1 column, 2 give 2
                // and 4 give 3. The preview adapter is told to show every image.
                if (object.getImages() != null && object.getImages().size()>0) {
                    ((CommentViewHolder)holder).picList.setVisibility(View.VISIBLE);
                    ((CommentViewHolder)holder).picList.setLayoutManager(new GridLayoutManager(context, object.getImages().size()>2?3:object.getImages().size()));
                    ((CommentViewHolder)holder).picList.setAdapter(new PicPreviewAdapter(context, object.getImages(), object.getImages().size()));
                } else {
                    ((CommentViewHolder)holder).picList.setVisibility(View.GONE);
                }

                ((CommentViewHolder)holder).likeIcon.setImageResource(R.drawable.ic_like_gray);
                ((CommentViewHolder)holder).likeCount.setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
                ((CommentViewHolder)holder).likeCount.setText("");
                // The like views are first reset to the gray, blank state so that a recycled row
                // whose like_info is null does not keep another comment's like state. When
                // like_info is present, it overrides that state by the same rules as the payload
                // bind.
                if (object.getLike_info() != null) {
                    ((CommentViewHolder)holder).likeIcon.setImageResource(object.getLike_info().isLiked()? R.drawable.ic_like_green:R.drawable.ic_like_gray);
                    ((CommentViewHolder)holder).likeCount.setTextColor(context.getResources().getColor(object.getLike_info().isLiked()? R.color.color_green_nodark:R.color.color_gray_11_nodark));
                    ((CommentViewHolder)holder).likeCount.setText(object.getLike_info().getLike_count()>0?""+object.getLike_info().getLike_count():"");
                }

                ((CommentViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the reply text from the tv_reply_msg format string using the
                        // author's short name and the comment text, then passes it on with the
                        // comment id.
                        String replyMsg = String.format(context.getString(R.string.tv_reply_msg), object.getShortUserName(), object.getText());
                        if (listener != null) {
                            listener.onReply(object.getId(), replyMsg);
                        }
                    }
                });

                ((CommentViewHolder) holder).likeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignore repeated taps within 500 ms
                        if ((System.currentTimeMillis() - lastClickTime) >= 500) {
                            // The timestamp is taken before the login and verification checks, so
                            // a rejected tap also starts a new 500 ms window.
                            lastClickTime = System.currentTimeMillis();
                            // Reloads the stored user on each accepted tap. With no user, the
                            // login screen opens and nothing else changes.
                            mUser = SPUtils.getUserInfo(context);
                            if (mUser == null) {
                                AppNavigator.openLogin(context, null);
                                return;
                            }
                            // An account whose verification status is "unverified" only gets a
                            // toast and cannot like.
                            if ("unverified".equals(mUser.getVerification_status())) {
                                ToastUtils.getInstance(context).shortToast(R.string.tv_verifity_to_like);
                                return;
                            }
                            if (object.getLike_info() == null) {
                                return;
                            }
                            // The count moves before the flag flips: a liked comment with 3 likes
                            // becomes unliked with 2, and an unliked one with 3 becomes liked with
                            // 4.
                            if (object.getLike_info().isLiked()) {
                                object.getLike_info().setLike_count(object.getLike_info().getLike_count()-1);
                            } else {
                                object.getLike_info().setLike_count(object.getLike_info().getLike_count()+1);
                            }
                            object.getLike_info().setLiked(!object.getLike_info().isLiked());
                            // The "like" payload sends the rebind to the payload overload, so only
                            // the like views refresh. The listener then gets the new liked state
                            // together with the comment's category.
                            notifyItemChanged(position, "like");
                            if (listener != null) {
                                listener.onLikeChanged(object.getId(), object.getCategory(), object.getLike_info().isLiked());
                            }
                        }
                    }
                });

                // There are three cases. The preview list reports isSelf as false, and the full
                // list reports true only when mUser is set and its uuid equals the comment's
                // non-empty user_uuid; otherwise it reports false. Each handler passes the adapter
                // position captured at bind time.
                if (!showAll) {
                    ((CommentViewHolder)holder).moreButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onCommentMore(position, object.getId(), false);
                            }
                        }
                    });
                } else if (mUser != null && !TextUtils.isEmpty(object.getUser_uuid()) && !TextUtils.isEmpty(mUser.getUuid()) && mUser.getUuid().equals(object.getUser_uuid())) {
                    ((CommentViewHolder)holder).moreButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onCommentMore(position, object.getId(), true);
                            }
                        }
                    });
                } else {
                    ((CommentViewHolder)holder).moreButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onCommentMore(position, object.getId(), false);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView adds the view itself.
        return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.community_comment_item, parent, false));
    }

    /**
     * Looks up the row's child views once, so later binds reuse them without searching the layout.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private TextView nameView;
        private TextView contentView;
        private ImageView likeIcon;
        private TextView likeCount;
        private RelativeLayout likeLayout;
        private RecyclerView picList;
        private ImageView moreButton;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_head);
            nameView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_comment);
            likeIcon = itemView.findViewById(R.id.iv_like);
            likeCount = itemView.findViewById(R.id.tv_like);
            likeLayout = itemView.findViewById(R.id.rl_like);
            picList = itemView.findViewById(R.id.rv_pic);
            moreButton = itemView.findViewById(R.id.iv_more);
        }
    }

    /**
     * Callbacks for the host. onCommentMore gets the row position, the comment id and whether the
     * signed-in user wrote it, and onReply gets the formatted reply text. onLikeChanged gets the
     * comment's category and its new liked state, after the local toggle has already been applied.
     */
    public interface OnCommentActionListener {
        void onCommentMore(int index, long commentId, boolean isSelf);
        void onReply(long commentId, String replyMsg);
        void onLikeChanged(long commentId, String type, boolean isLiked);
    }
}
