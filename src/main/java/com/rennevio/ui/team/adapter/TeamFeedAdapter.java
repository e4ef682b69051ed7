/*
 * Binds a team discussion feed in which each list element is either a CommunityMainEntity.CommList
 * (a lead post plus its replies) or a bare CommunityEntity post. All of them are drawn in one row
 * layout held by FeedViewHolder. A full bind fills author, text, time, badges, images and like
 * state through bindItemContent, adds a nested CommentAdapter for replies, and wires taps either
 * to AppNavigator screens or to the OnFeedActionListener. A like tap changes the entity's
 * like_info in place and then calls notifyItemChanged with a payload, so the three-argument
 * onBindViewHolder redraws only the like views; after that it informs the listener. The context,
 * list and mUser come from BaseRecyclerAdapter, and the like handler reloads mUser from SPUtils
 * before using it.
 */
package com.rennevio.ui.team.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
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

import analytics.EventTracker;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.community.adapter.CommentAdapter;
import com.rennevio.ui.community.adapter.PicPreviewAdapter;
import com.rennevio.ui.community.entity.CommunityEntity;
import com.rennevio.ui.community.entity.CommunityMainEntity;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.utils.ImageManager;
import com.branelix.util.ToastUtils;
import com.branelix.util.date.DateUtils;
import com.branelix.util.sp.SPUtils;

import java.util.List;

public class TeamFeedAdapter extends BaseRecyclerAdapter {

    /**
     * May be null; every callback checks it before calling.
     */
    private OnFeedActionListener listener;
    /**
     * Sent to the detail screen as GROUP_ID; the three-argument constructor sets it to -1.
     */
    private int groupId;

    /**
     * Delegates with a groupId of -1, which openDetail forwards unchanged.
     */
    public TeamFeedAdapter(Context context, List list, OnFeedActionListener listener) {
        this(context, list, listener, -1);
    }

    public TeamFeedAdapter(Context context, List list, OnFeedActionListener listener, int groupId) {
        super(context, list);
        this.listener = listener;
        this.groupId = groupId;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.community_team_item, parent, false);
        RecyclerView.ViewHolder holder = new FeedViewHolder(view);

        return holder;
    }

    /**
     * All rows share one type, so any holder can be rebound for a CommList or for a bare entity.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    /**
     * Chooses the binding by the element's runtime type; an element of any other type leaves the
     * holder as last bound. Click handlers capture this position, so callbacks report the position
     * at bind time.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder != null && holder instanceof FeedViewHolder) {
            if (list.get(position) instanceof CommunityMainEntity.CommList) {
                CommunityMainEntity.CommList commList = (CommunityMainEntity.CommList) list.get(position);
                if (commList != null) {
                    // A CommList without a lead skips all lead binding and only updates its
                    // replies section.
                    if (commList.getLead() != null) {
                        CommunityEntity lead = commList.getLead();
                        bindLeadItem(lead, (FeedViewHolder) holder, position);
                        // The third argument to onMoreClicked is true only when a signed-in user
                        // owns the lead, compared by uuid; when mUser is null it is false.
                        FeedViewHolder.getDeleteIcon((FeedViewHolder) holder).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mUser != null && lead.getUser_uuid().equals(mUser.getUuid())) {
                                    if (listener != null) {
                                        listener.onMoreClicked(position, lead.getId(), true);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onMoreClicked(position, lead.getId(), false);
                                    }
                                }
                            }
                        });
                        // Tapping the row or its text opens the lead's detail screen with this
                        // adapter's groupId.
                        holder.itemView.setOnClickListener(v -> onLeadClick(lead, v));
                        FeedViewHolder.getContentView((FeedViewHolder) holder).setOnClickListener(v -> onLeadTextClick(lead, v));
                    }

                    // Replies show only for a non-null, non-empty list. A new LinearLayoutManager
                    // and CommentAdapter are set on each bind, so a recycled holder doesn't keep
                    // another post's replies.
                    if (commList.getReplies() != null && commList.getReplies().size() > 0) {
                        FeedViewHolder.getRepliesContainer((FeedViewHolder) holder).setVisibility(View.VISIBLE);
                        FeedViewHolder.getCommentRecycler((FeedViewHolder) holder)
                                .setLayoutManager(new LinearLayoutManager(context));
                        CommentAdapter commentAdapter = new CommentAdapter(context, commList.getReplies(), new CommentAdapter.OnCommentActionListener() {
                            @Override
                            public void onLikeChanged(long replyId, String category, boolean liked) {
                                if (TeamFeedAdapter.this.listener != null) {
                                    TeamFeedAdapter.this.listener.onLikeChanged(replyId, category, liked);
                                }
                            }

                            // The reply's own commentPos is dropped; the outer row position goes
                            // out with the reply's id, and isLike becomes onMoreClicked's third
                            // argument.
                            @Override
                            public void onCommentMore(int commentPos, long commentId, boolean isLike) {
                                if (TeamFeedAdapter.this.listener != null) {
                                    TeamFeedAdapter.this.listener.onMoreClicked(position, commentId, isLike);
                                }
                            }

                            @Override
                            public void onReply(long commentId, String userName) {
                                if (TeamFeedAdapter.this.listener != null) {
                                    TeamFeedAdapter.this.listener.onReplyClicked(commentId, userName);
                                }
                            }
                        });
                        FeedViewHolder.getCommentRecycler((FeedViewHolder) holder)
                                .setAdapter(commentAdapter);
                        // The more label appears from three replies up: three replies show it, two
                        // hide it.
                        if (commList.getReplies().size() > 2) {
                            FeedViewHolder.getMoreView((FeedViewHolder) holder).setVisibility(View.VISIBLE);
                        } else {
                            FeedViewHolder.getMoreView((FeedViewHolder) holder).setVisibility(View.GONE);
                        }
                    } else {
                        FeedViewHolder.getRepliesContainer((FeedViewHolder) holder).setVisibility(View.GONE);
                    }
                }
            } else if (list.get(position) instanceof CommunityEntity) {
                CommunityEntity commEntity = (CommunityEntity) list.get(position);
                if (commEntity != null) {

                    // For a bare entity at position 0 the more callback always reports false; at
                    // any other position it reports true only when the signed-in user owns the
                    // post.
                    if (position != 0) {
                        FeedViewHolder.getDeleteIcon((FeedViewHolder) holder).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mUser != null && commEntity.getUser_uuid().equals(mUser.getUuid())) {
                                    if (listener != null) {
                                        listener.onMoreClicked(position, commEntity.getId(), true);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onMoreClicked(position, commEntity.getId(), false);
                                    }
                                }
                            }
                        });
                    } else {
                        FeedViewHolder.getDeleteIcon((FeedViewHolder) holder).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onMoreClicked(position, commEntity.getId(), false);
                                }
                            }
                        });
                    }

                    // Position 0 is bound in lead style (white background, commentable card).
                    // Later positions get the gray background and a short divider.
                    bindItemContent(commEntity, (FeedViewHolder) holder,position, position == 0);
                    FeedViewHolder.getShortDivider((FeedViewHolder) holder).setVisibility(position != 0 ? View.VISIBLE : View.GONE);
                    // A bare entity has no replies, so its replies section is hidden.
                    FeedViewHolder.getRepliesContainer((FeedViewHolder) holder).setVisibility(View.GONE);
                }
            }
        }
    }


    // Partial rebind: only the like state is refreshed when a payload is present
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // An empty payload list means a full rebind, so the two-argument bind runs.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (holder != null && holder instanceof FeedViewHolder) {
            // For a CommList the like views show the lead's state; a null lead or missing
            // like_info leaves them unchanged.
            if (list.get(position) instanceof CommunityMainEntity.CommList) {
                CommunityMainEntity.CommList commList = (CommunityMainEntity.CommList) list.get(position);
                if (commList != null) {
                    CommunityEntity commEntity = commList.getLead();
                    if (commEntity != null && commEntity.getLike_info() != null) {
                        FeedViewHolder.getLikeIcon((FeedViewHolder) holder).setImageResource(commEntity.getLike_info().isLiked() ? R.drawable.ic_like_green : R.drawable.ic_like_gray);
                        FeedViewHolder.getLikeCountView((FeedViewHolder) holder).setTextColor(context.getResources().getColor(commEntity.getLike_info().isLiked() ? R.color.color_green_nodark : R.color.color_gray_11_nodark));
                        // A zero count shows empty text instead of 0: a count of 3 shows "3", a
                        // count of 0 shows nothing.
                        FeedViewHolder.getLikeCountView((FeedViewHolder) holder).setText(commEntity.getLike_info().getLike_count() > 0 ? commEntity.getLike_info().getLike_count() + "" : "");
                    }
                }
            } else if (list.get(position) instanceof CommunityEntity) {
                CommunityEntity commEntity = (CommunityEntity) list.get(position);
                if (commEntity != null && commEntity.getLike_info() != null) {
                    FeedViewHolder.getLikeIcon((FeedViewHolder) holder).setImageResource(commEntity.getLike_info().isLiked() ? R.drawable.ic_like_green : R.drawable.ic_like_gray);
                    FeedViewHolder.getLikeCountView((FeedViewHolder) holder).setTextColor(context.getResources().getColor(commEntity.getLike_info().isLiked() ? R.color.color_green_nodark : R.color.color_gray_11_nodark));
                    FeedViewHolder.getLikeCountView((FeedViewHolder) holder).setText(commEntity.getLike_info().getLike_count() > 0 ? commEntity.getLike_info().getLike_count() + "" : "");
                }
            }
        }
    }

    /**
     * Routes by the commentable's category. study_group opens the study group screen. Practice and
     * prediction open question practice with a type derived from the model. Any other category,
     * null included, opens a web page built by LearnItem.comentAbleToLearnItem.
     */
    private void openCommentable(CommunityEntity.Comentable commentable) {
        Bundle bundle = new Bundle();
        if ("study_group".equals(commentable.getCategory())) {
            try {
                Bundle param = new Bundle();
                // The id is narrowed to int for GROUP_ID. An exception while opening is printed,
                // and the method returns without falling through to the web page.
                param.putSerializable("GROUP_ID", (int) commentable.getId());
                param.putSerializable("GROUP_NAME", commentable.getTitle());
                AppNavigator.openStudyGroup(context, param);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else if ("practice".equals(commentable.getCategory()) || "prediction".equals(commentable.getCategory())) {
            String queType = "";
            // Map the question model to its practice type
            switch (commentable.getModel()) {
                case "retell_lectures":
                case "ptea_respond_situations":
                case "read_alouds":
                case "describe_images":
                case "repeat_sentences":
                case "answer_questions":
                case "respond_situations":
                case "summarize_group_discussions":
                    queType = "type_voice";
                    break;
                case "write_emails":
                case "core_swts":
                case "essays":
                case "swts":
                    queType = "type_write";
                    break;
                case "fib_rd":
                case "fib_wr":
                case "ro":
                case "r_mcm":
                case "r_mcs":
                    queType = "type_read";
                    break;
                // Unlisted models default to the listening type, so a new speaking, writing or
                // reading model needs its own case here to be opened with the right type.
                default:
                    queType = "type_listen";
                    break;
            }
            try {
                // The id goes through a string into Integer.parseInt, so an id outside the int
                // range throws; the catch prints it and no screen opens. Only type, model, num, id
                // and title vary here; the other arguments are fixed.
                QuestionIntentParam questionIntentParam = new QuestionIntentParam(queType, commentable.getModel(),
                        "all", null,
                        "updated_at", null, commentable.getNum(), Integer.parseInt(commentable.getId() + ""), commentable.getTitle());
                bundle.putSerializable("INTENT_PARAM", questionIntentParam);
                bundle.putSerializable("FROM_COMMUNITY", true);
                AppNavigator.openQuestionPractice(context, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning here keeps practice and prediction items from also opening the web page
            // below.
            return;
        }
        bundle.putSerializable("WEB_INFO", LearnItem.comentAbleToLearnItem(commentable));
        AppNavigator.openWebPage(context, bundle);
    }

    private void openVipPage() {
        // The vip.enter event is tagged is_vip only when the cached mUser has vip info marked VIP;
        // a null user or missing info logs not_vip.
        EventTracker.onEvent(context, "vip.enter", mUser != null && mUser.getVip_info() != null && mUser.getVip_info().isIs_vip() ? "is_vip" : "not_vip", "vip_label");
        AppNavigator.openVipCenter(context);
    }

    /**
     * Leads are always bound with showLink true.
     */
    private void bindLeadItem(CommunityEntity entity, FeedViewHolder holder, int position) {
        bindItemContent(entity, holder, position, true);
    }


    /**
     * Fills the row's shared views from the entity and sets its click handlers. showLink picks the
     * lead style (white background, plus a tappable card when the post has a commentable) or the
     * reply style (gray background, no card). When like_info is null, the like views keep whatever
     * the holder showed before.
     */
    private void bindItemContent(CommunityEntity commEntity, FeedViewHolder holder, int position, boolean showLink) {
        FeedViewHolder.getNameView(holder).setText(commEntity.getUser_nickname());
        ImageManager.loadCirUrlHead(context, commEntity.getUser_image_url(), FeedViewHolder.getHeadView(holder),
                R.mipmap.user_default);
        FeedViewHolder.getContentView(holder).setText(commEntity.getText());
        FeedViewHolder.getVipView(holder).setVisibility(commEntity.getVip_info() != null && commEntity.getVip_info().isIs_vip() ? View.VISIBLE : View.GONE);
        // created_at_time is in seconds; the 1000L factor makes the product a long in milliseconds
        // before formatting.
        FeedViewHolder.getTimeView(holder).setText(DateUtils.timeStampToDateStr(commEntity.getCreated_at_time() * 1000L, DateUtils.FORMAT_LONG_YYYY_MM__DD));
        // The pass badge shows only for posts whose category is exam.
        FeedViewHolder.getPassView(holder).setVisibility("exam".equals(commEntity.getCategory()) ? View.VISIBLE : View.GONE);
        if (commEntity.getLike_info() != null) {
            FeedViewHolder.getLikeIcon(holder).setImageResource(commEntity.getLike_info().isLiked() ? R.drawable.ic_like_green : R.drawable.ic_like_gray);
            FeedViewHolder.getLikeCountView(holder).setTextColor(context.getResources().getColor(commEntity.getLike_info().isLiked() ? R.color.color_green_nodark : R.color.color_gray_11_nodark));
            FeedViewHolder.getLikeCountView(holder).setText(commEntity.getLike_info().getLike_count() > 0 ? commEntity.getLike_info().getLike_count() + "" : "");
        }
        if (commEntity.getImages() != null && commEntity.getImages().size() > 0) {
            FeedViewHolder.getPicRecycler(holder).setVisibility(View.VISIBLE);
            // Grid columns follow the image count up to three: one image gives one column, two
            // give two, and five give three columns over two rows.
            FeedViewHolder.getPicRecycler(holder).setLayoutManager(new GridLayoutManager(context,
                    commEntity.getImages().size() > 2 ? 3 : commEntity.getImages().size()));
            // showLink and the image count are passed on to PicPreviewAdapter along with the
            // images.
            PicPreviewAdapter picPreviewAdapter = new PicPreviewAdapter(context,
                    commEntity.getImages(), commEntity.getImages().size(), showLink);
            FeedViewHolder.getPicRecycler(holder).setAdapter(picPreviewAdapter);
        } else {
            FeedViewHolder.getPicRecycler(holder).setVisibility(View.GONE);
        }

        if (showLink) {
            FeedViewHolder.getItemLayout(holder).setBackgroundResource(R.color.color_white);
            if (commEntity.getCommentable() != null) {
                FeedViewHolder.getCommentableLayout(holder).setVisibility(View.VISIBLE);
                ImageManager.loadImageDetail(context, commEntity.getCommentable().getImage_url(), FeedViewHolder.getApeImageView(holder),
                        R.mipmap.ape_logo);
                // The card text is the tv_team_team_chat format filled with the commentable's
                // title.
                FeedViewHolder.getApeView(holder).setText(String.format(context.getString(R.string.tv_team_team_chat), commEntity.getCommentable().getTitle()));
                FeedViewHolder.getCommentableLayout(holder).setOnClickListener(v -> onCommentableClick(commEntity, v));
            } else {
                FeedViewHolder.getCommentableLayout(holder).setVisibility(View.GONE);
            }

        } else {
            FeedViewHolder.getCommentableLayout(holder).setVisibility(View.GONE);
            FeedViewHolder.getItemLayout(holder).setBackgroundResource(R.color.color_gray_35);

        }

        FeedViewHolder.getVipView(holder).setOnClickListener(v -> onVipClick(v));
        FeedViewHolder.getCommentIcon(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply prompt is the tv_reply_msg format filled with the author's short name
                // and the post text, sent as onReplyClicked's second argument.
                String commentText = String.format(context.getString(R.string.tv_reply_msg), commEntity.getShortUserName(), commEntity.getText());
                if (listener != null) {
                    listener.onReplyClicked(commEntity.getId(), commentText);
                }
            }
        });
        FeedViewHolder.getLikeLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The signed-in user is reloaded on every tap and stored in the shared mUser,
                // which the more handlers and openVipPage read later. A missing user is sent to
                // login; an unverified one gets a toast, and neither changes the like.
                mUser = SPUtils.getUserInfo(context);
                if (mUser == null) {
                    AppNavigator.openLogin(context, null);
                    return;
                } else if ("unverified".equals(mUser.getVerification_status())){
                    ToastUtils.getInstance(context).shortToast(R.string.tv_verifity_to_like);
                    return;
                }
                // The count is adjusted from the old liked flag before the flag is flipped.
                // Swapping these steps would move the count the wrong way. Without like_info the
                // tap does nothing.
                if (commEntity.getLike_info() == null) {
                    return;
                }
                // Example: a liked post with 5 likes drops to 4 and then becomes unliked; an
                // unliked post with 0 likes rises to 1 and becomes liked.
                if (commEntity.getLike_info().isLiked()) {
                    commEntity.getLike_info().setLike_count(commEntity.getLike_info().getLike_count() - 1);
                } else {
                    commEntity.getLike_info().setLike_count(commEntity.getLike_info().getLike_count() + 1);
                }
                commEntity.getLike_info().setLiked(!commEntity.getLike_info().isLiked());
                // The like payload makes RecyclerView call the three-argument bind, which redraws
                // only this row's like icon, color and count.
                notifyItemChanged(position, "like");
                if (listener != null) {
                    // The listener gets the new liked state after the local change, so it sees the
                    // same state the row now shows.
                    listener.onLikeChanged(commEntity.getId(), commEntity.getCategory(), commEntity.getLike_info().isLiked());
                }
            }
        });
    }


    private void onCommentableClick(CommunityEntity comentEntity, View v) {
        openCommentable(comentEntity.getCommentable());
    }

    private void onVipClick(View v) {
        openVipPage();
    }

    /**
     * Row and text taps both call openDetail with the lead's id and this adapter's groupId.
     */
    private void onLeadClick(CommunityEntity lead, View v) {
        openDetail(lead.getId(), groupId);
    }

    private void onLeadTextClick(CommunityEntity lead, View v) {
        openDetail(lead.getId(), groupId);
    }

    /**
     * DETAIL_ID and GROUP_ID are the bundle keys the team comment detail screen is opened with;
     * GROUP_ID is -1 when the adapter was built without a group.
     */
    private void openDetail(long id, int groupId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DETAIL_ID", id);
        bundle.putSerializable("GROUP_ID", groupId);
        AppNavigator.openTeamCommentDetail(context, bundle);
    }

    /**
     * Receives the feed's reply, like and more actions. The positions and ids passed are those
     * captured when the row was bound.
     */
    public interface OnFeedActionListener {
        void onReplyClicked(long commentId, String commentText);

        void onLikeChanged(long entityId, String entityType, boolean liked);

        /**
         * For posts, isDelete is true when the signed-in user owns the post; for replies it
         * carries CommentAdapter's flag unchanged.
         */
        void onMoreClicked(int position, long id, boolean isDelete);

        void onDetailRequested(int position, long id);
    }


    /**
     * Finds the feed row's views once at creation; the adapter reads them through the static
     * accessors below, passing the holder in.
     */
    class FeedViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView picRecycler;
        private RecyclerView commentRecycler;
        private TextView nameView;
        private TextView timeView;
        private TextView passView;
        private TextView vipView;
        private TextView contentView;
        private TextView apeView;
        private ImageView headView;
        private ImageView apeImageView;
        private ImageView deleteIcon;
        private ImageView commentIcon;
        private RelativeLayout commentableLayout;
        private LinearLayout repliesContainer;
        private TextView moreView;
        private View longDivider;
        private View shortDivider;
        private ImageView likeIcon;
        private TextView likeCountView;
        private RelativeLayout likeLayout;
        private RelativeLayout itemLayout;


        public FeedViewHolder(@NonNull View itemView) {
            super(itemView);
            picRecycler = itemView.findViewById(R.id.rv_pic);
            commentRecycler = itemView.findViewById(R.id.rv_comment);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            passView = itemView.findViewById(R.id.tv_pass);
            vipView = itemView.findViewById(R.id.tv_vip);
            contentView = itemView.findViewById(R.id.tv_comment);
            apeView = itemView.findViewById(R.id.tv_ape);
            headView = itemView.findViewById(R.id.iv_head);
            apeImageView = itemView.findViewById(R.id.iv_ape);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            commentIcon = itemView.findViewById(R.id.iv_comment);
            commentableLayout = itemView.findViewById(R.id.rl_lick);
            repliesContainer = itemView.findViewById(R.id.ll_comment);
            moreView = itemView.findViewById(R.id.tv_more);
            longDivider = itemView.findViewById(R.id.view_divide_long);
            shortDivider = itemView.findViewById(R.id.view_divide_short);
            likeIcon = itemView.findViewById(R.id.iv_like);
            likeCountView = itemView.findViewById(R.id.tv_like);
            likeLayout = itemView.findViewById(R.id.rl_like);
            itemLayout = itemView.findViewById(R.id.rl_item);
        }

        static RecyclerView getPicRecycler(FeedViewHolder holder) {
            return holder.picRecycler;
        }

        static RecyclerView getCommentRecycler(FeedViewHolder holder) {
            return holder.commentRecycler;
        }

        static TextView getNameView(FeedViewHolder holder) {
            return holder.nameView;
        }

        static TextView getTimeView(FeedViewHolder holder) {
            return holder.timeView;
        }

        static TextView getPassView(FeedViewHolder holder) {
            return holder.passView;
        }

        static TextView getVipView(FeedViewHolder holder) {
            return holder.vipView;
        }

        static TextView getContentView(FeedViewHolder holder) {
            return holder.contentView;
        }

        static TextView getApeView(FeedViewHolder holder) {
            return holder.apeView;
        }

        static ImageView getHeadView(FeedViewHolder holder) {
            return holder.headView;
        }

        static ImageView getApeImageView(FeedViewHolder holder) {
            return holder.apeImageView;
        }

        static ImageView getDeleteIcon(FeedViewHolder holder) {
            return holder.deleteIcon;
        }

        static ImageView getCommentIcon(FeedViewHolder holder) {
            return holder.commentIcon;
        }

        static RelativeLayout getCommentableLayout(FeedViewHolder holder) {
            return holder.commentableLayout;
        }

        static LinearLayout getRepliesContainer(FeedViewHolder holder) {
            return holder.repliesContainer;
        }

        static TextView getMoreView(FeedViewHolder holder) {
            return holder.moreView;
        }

        static View getShortDivider(FeedViewHolder holder) {
            return holder.shortDivider;
        }

        static ImageView getLikeIcon(FeedViewHolder holder) {
            return holder.likeIcon;
        }

        static TextView getLikeCountView(FeedViewHolder holder) {
            return holder.likeCountView;
        }

        static RelativeLayout getLikeLayout(FeedViewHolder holder) {
            return holder.likeLayout;
        }

        static RelativeLayout getItemLayout(FeedViewHolder holder) {
            return holder.itemLayout;
        }
    }
}
