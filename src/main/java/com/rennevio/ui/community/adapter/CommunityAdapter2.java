/*
 * Shows community comments in a RecyclerView and relays likes, bookmarks, replies, deletes and
 * navigation to a CommunityListener. The backing list can hold a single placeholder string,
 * CommunityMainEntity.CommList threads, CommentOut.Lead threads or plain CommunityEntity comments;
 * onBindViewHolder picks a branch by the item's runtime type. CommList and CommentOut.Lead items
 * are reduced to CommunityEntity values and rendered through bindEntityContent, and their replies
 * go to a nested CommentAdapter. Like and bookmark taps change the entity in place, then call
 * notifyItemChanged with a "like" or "collect" payload, so the payload overload of
 * onBindViewHolder redraws only those views. The cached user mUser is reloaded from SPUtils before
 * login and ownership checks.
 */
package com.rennevio.ui.community.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.rennevio.ui.community.entity.CommunityEntity;
import com.rennevio.ui.community.entity.CommunityMainEntity;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.ui.practice.entity.AnswerInfo;
import com.rennevio.ui.practice.entity.CommentOut;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.utils.DensityUtils;
import com.rennevio.utils.ImageManager;
import com.branelix.util.ToastUtils;
import com.branelix.util.date.DateUtils;
import com.branelix.util.sp.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表适配器
 */
public class CommunityAdapter2 extends BaseRecyclerAdapter {

    /**
     * View type for the single placeholder string, which inflates the entry-only layout;
     * getItemViewType returns it.
     */
    public static final int VIEW_TYPE_NULL = 1;
    /**
     * View type for every real comment row, backed by CommunityViewHolder.
     */
    public static final int VIEW_TYPE_ITEM = 2;

    private CommunityListener listener;
    /**
     * Only takes effect at position 0: the enter-group row, or its placeholder when the list is
     * empty.
     */
    private boolean showEnterEntry;// 第一条是否显示入口
    /**
     * When true, the bookmark control is shown on the row at position 0 only (see
     * bindEntityContent).
     */
    private boolean showCollectEntry;// 第一条是否显示收藏
    /**
     * Controls whether a plain CommunityEntity at position 0 gets the white background, the
     * linked-content card and no short divider.
     */
    private boolean isFirstItemFeatured;// 第一条是否按主评论样式显示

    /**
     * Bookmark-capable variant: no enter entry, first row featured, and the bookmark control at
     * position 0 shown when isCollect is true.
     */
    public CommunityAdapter2(Context context, boolean isCollect, List list, CommunityListener listener) {
        this(context, list, false, listener);
        isFirstItemFeatured = true;
        showCollectEntry = isCollect;
    }

    /**
     * Variant without an enter entry whose caller decides whether position 0 is styled as the main
     * comment.
     */
    public CommunityAdapter2(Context context, List list, CommunityListener listener, boolean featured) {
        this(context, list, false, listener);
        isFirstItemFeatured = featured;
    }

    /**
     * Base constructor that the other two delegate to; showEnter decides whether the enter-group
     * entry can appear at position 0.
     */
    public CommunityAdapter2(Context context, List list, boolean showEnter, CommunityListener listener) {
        super(context, list);
        this.listener = listener;
        this.showEnterEntry = showEnter;
        // An empty list gets the string "null" added so that a single row exists, which
        // getItemViewType maps to VIEW_TYPE_NULL and the entry layout. The list passed in is
        // changed in place.
        if (showEnter && list.isEmpty()) {
            list.add("null");
        }
        // Featured by default; the other constructors overwrite this after delegating.
        isFirstItemFeatured = true;
    }

    /**
     * Partial-bind overload. The payloads are the strings handed to notifyItemChanged by the like
     * and bookmark click handlers.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // No payload means a full rebind, so the work goes to the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder != null && holder instanceof CommunityViewHolder) {
                // For thread items only the like views of the lead are refreshed, whatever the
                // payload says.
                if (list.get(position) instanceof CommunityMainEntity.CommList) {
                    CommunityMainEntity.CommList commList = (CommunityMainEntity.CommList) list.get(position);
                    if (commList != null) {
                        CommunityEntity lead = commList.getLead();
                        if (lead != null && lead.getLike_info() != null) {
                            ((CommunityViewHolder) holder).likeImage.setImageResource(lead.getLike_info().isLiked() ? R.drawable.ic_like_green : R.drawable.ic_like_gray);
                            ((CommunityViewHolder) holder).likeText.setTextColor(context.getResources().getColor(lead.getLike_info().isLiked() ? R.color.color_green_nodark : R.color.color_gray_11_nodark));
                            ((CommunityViewHolder) holder).likeText.setText(lead.getLike_info().getLike_count() > 0 ? lead.getLike_info().getLike_count() + "" : "");
                        }
                    }
                } else if (list.get(position) instanceof CommentOut.Lead) {
                    // The lead is rebuilt with ansComToCome, the same conversion the full bind
                    // uses, so both paths read the same like state.
                    CommentOut.Lead lead = (CommentOut.Lead) list.get(position);
                    if (lead != null) {
                        CommunityEntity entity = CommunityEntity.ansComToCome(lead.getLead());
                        if (entity != null && entity.getLike_info() != null) {
                            ((CommunityViewHolder) holder).likeImage.setImageResource(entity.getLike_info().isLiked() ? R.drawable.ic_like_green : R.drawable.ic_like_gray);
                            ((CommunityViewHolder) holder).likeText.setTextColor(context.getResources().getColor(entity.getLike_info().isLiked() ? R.color.color_green_nodark : R.color.color_gray_11_nodark));
                            ((CommunityViewHolder) holder).likeText.setText(entity.getLike_info().getLike_count() > 0 ? entity.getLike_info().getLike_count() + "" : "");

                        }
                    }
                } else if (list.get(position) instanceof CommunityEntity) {
                    CommunityEntity entity = (CommunityEntity) list.get(position);
                    if (entity != null) {
                        // Only plain CommunityEntity rows look at the payload, and only the first
                        // one; "like" refreshes the like views and "collect" refreshes the
                        // bookmark views.
                        if (payloads.get(0).equals("like")) {
                            // With no like info the views keep their earlier state. A count of 0
                            // or below shows empty text instead of a number.
                            if (entity.getLike_info() != null) {
                                ((CommunityViewHolder) holder).likeImage.setImageResource(entity.getLike_info().isLiked() ? R.drawable.ic_like_green : R.drawable.ic_like_gray);
                                ((CommunityViewHolder) holder).likeText.setTextColor(context.getResources().getColor(entity.getLike_info().isLiked() ? R.color.color_green_nodark : R.color.color_gray_11_nodark));
                                ((CommunityViewHolder) holder).likeText.setText(entity.getLike_info().getLike_count() > 0 ? entity.getLike_info().getLike_count() + "" : "");
                            }
                        } else if (payloads.get(0).equals("collect")) {
                            // Missing bookmark info leaves the bookmark views unchanged here;
                            // onCollectClick creates it before it sends "collect".
                            if (entity.getBookmark_info() != null) {
                                ((CommunityViewHolder) holder).collectImage.setImageResource(entity.getBookmark_info().isBookmarked() ? R.drawable.ic_collect_yes : R.drawable.ic_collect_not);
                                ((CommunityViewHolder) holder).collectText.setTextColor(context.getResources().getColor(entity.getBookmark_info().isBookmarked() ? R.color.color_green_nodark : R.color.color_gray_11_nodark));
                                ((CommunityViewHolder) holder).collectText.setText(entity.getBookmark_info().getBookmark_count() > 0 ? entity.getBookmark_info().getBookmark_count() + "" : "");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Full bind. Holders are recycled, so every branch resets the visibility it changes, such as
     * the choice button and the enter layouts, for rows other than position 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The placeholder holder is filled only when the enter entry is on; if it is off, the
        // layout keeps its inflated defaults.
        if (holder == null) return;
        if (holder instanceof EnterViewHolder) {
            if (showEnterEntry) {
                ((EnterViewHolder) holder).teamThreeText.setVisibility(isEnglish ? View.GONE : View.VISIBLE);
                ((EnterViewHolder) holder).enterLayout.setVisibility(View.VISIBLE);
                ((EnterViewHolder) holder).enterCnLayout.setVisibility(View.GONE);
                ((EnterViewHolder) holder).enterLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onEnterGroup();
                        }
                    }
                });
            }
        } else if (holder instanceof CommunityViewHolder) {
            // Thread item (a lead plus its replies).
            if (list.get(position) instanceof CommunityMainEntity.CommList) {
                // Only the first row of an enter-enabled adapter carries the entry. mUser is
                // reloaded here so the community-code check uses the latest stored user.
                if (showEnterEntry && position == 0) {
                    mUser = SPUtils.getUserInfo(context);
                    // The choice button appears only for the "en" locale, and only when the user
                    // is missing or has no community code. Example: locale "en" with an empty code
                    // shows the button; any other locale hides it.
                    if (locale.equals("en")) {
                        if (mUser != null && mUser.getCommunity() != null && !TextUtils.isEmpty(mUser.getCommunity().getCode())) {
                            ((CommunityViewHolder) holder).choiceButton.setVisibility(View.GONE);
                        } else {
                            ((CommunityViewHolder) holder).choiceButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ((CommunityViewHolder) holder).choiceButton.setVisibility(View.GONE);
                    }
                    ((CommunityViewHolder) holder).teamThreeText.setVisibility(isEnglish ? View.GONE : View.VISIBLE);
                    ((CommunityViewHolder) holder).enterLayout.setVisibility(View.VISIBLE);
                    ((CommunityViewHolder) holder).enterCnLayout.setVisibility(View.GONE);
                    ((CommunityViewHolder) holder).enterLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onEnterGroup();
                            }
                        }
                    });
                    ((CommunityViewHolder) holder).choiceButton.setOnClickListener((view) -> {
                        // Goes to listener.onEnterPractice through onEnterClick.
                        onEnterClick(view);
                    });

                } else {
                    ((CommunityViewHolder) holder).choiceButton.setVisibility(View.GONE);
                    ((CommunityViewHolder) holder).enterLayout.setVisibility(View.GONE);
                    ((CommunityViewHolder) holder).enterCnLayout.setVisibility(View.GONE);
                }

                // The null check covers a null item; a null item fails instanceof and never gets
                // here, so it is skipped before this point.
                CommunityMainEntity.CommList commList = (CommunityMainEntity.CommList) list.get(position);
                if (commList != null) {
                    if (commList.getLead() != null) {
                        CommunityEntity lead = commList.getLead();
                        // Leads are always drawn as featured: white background and the
                        // linked-content card when one exists.
                        bindLeadEntity(lead, (CommunityViewHolder) holder, position);
                        // 点击删除按钮
                        ((CommunityViewHolder) holder).deleteImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 判断是否自己的评论
                                if (mUser == null || !lead.getUser_uuid().equals(mUser.getUuid())) {
                                    if (listener != null) {
                                        listener.onItemAction(position, lead.getId(), false);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onItemAction(position, lead.getId(), true);
                                    }
                                }
                            }
                        });
                        // Tapping the row or the text opens the detail screen for the lead's id.
                        holder.itemView.setOnClickListener((view) -> {
                            onLeadItemClick(lead, view);
                        });
                        ((CommunityViewHolder) holder).commentText.setOnClickListener((view) -> {
                            onLeadTextClick(lead, view);
                        });
                    }

                    // Replies get a fresh vertical LinearLayoutManager and a new CommentAdapter on
                    // every bind, because the nested RecyclerView may be showing another thread.
                    if (commList.getReplies() != null && commList.getReplies().size() > 0) {
                        ((CommunityViewHolder) holder).commentLayout.setVisibility(View.VISIBLE);
                        ((CommunityViewHolder) holder).commentRecycler.setLayoutManager(new LinearLayoutManager(context));
                        // Reply callbacks go to the same listener. onCommentMore passes the outer
                        // row position, not the reply's own position, together with the reply id.
                        CommentAdapter adapter = new CommentAdapter(context, commList.getReplies(), new CommentAdapter.OnCommentActionListener() {
                            @Override
                            public void onLikeChanged(long id, String category, boolean isLiked) {
                                if (listener != null) {
                                    listener.onLikeChanged(id, category, isLiked);
                                }
                            }

                            @Override
                            public void onCommentMore(int replyPosition, long id, boolean isDelete) {
                                if (listener != null) {
                                    listener.onItemAction(position, id, isDelete);
                                }
                            }

                            @Override
                            public void onReply(long id, String text) {
                                if (listener != null) {
                                    listener.onReply(id, text);
                                }
                            }
                        });
                        ((CommunityViewHolder) holder).commentRecycler.setAdapter(adapter);
                        ((CommunityViewHolder) holder).moreText.setVisibility(commList.getReplies().size() > 2 ? View.VISIBLE : View.GONE);
                    } else {
                        ((CommunityViewHolder) holder).commentLayout.setVisibility(View.GONE);
                    }
                }
            } else if (list.get(position) instanceof CommentOut.Lead) {
                // Same entry logic as the CommList branch. The enter-group layout is not shown in
                // this branch; only the choice button changes.
                if (showEnterEntry && position == 0) {
                    mUser = SPUtils.getUserInfo(context);
                    if (locale.equals("en")) {
                        if (mUser != null && mUser.getCommunity() != null && !TextUtils.isEmpty(mUser.getCommunity().getCode())) {
                            ((CommunityViewHolder) holder).choiceButton.setVisibility(View.GONE);
                        } else {
                            ((CommunityViewHolder) holder).choiceButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ((CommunityViewHolder) holder).choiceButton.setVisibility(View.GONE);
                    }

                    ((CommunityViewHolder) holder).choiceButton.setOnClickListener((view) -> {
                        onLeadEnterClick(view);
                    });
                } else {
                    ((CommunityViewHolder) holder).choiceButton.setVisibility(View.GONE);
                    ((CommunityViewHolder) holder).enterLayout.setVisibility(View.GONE);
                    ((CommunityViewHolder) holder).enterCnLayout.setVisibility(View.GONE);
                }

                CommentOut.Lead lead = (CommentOut.Lead) list.get(position);
                if (lead != null) {
                    if (lead.getLead() != null) {
                        // The answer-comment lead becomes a CommunityEntity. With isHideAnser
                        // false the linked-content card stays hidden even though the row is drawn
                        // as featured.
                        CommunityEntity entity = CommunityEntity.ansComToCome(lead.getLead());
                        bindEntityContent(entity, (CommunityViewHolder) holder, position, true, false);
                        // 点击删除按钮
                        ((CommunityViewHolder) holder).deleteImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 判断是否自己的评论
                                if (mUser == null || !entity.getUser_uuid().equals(mUser.getUuid())) {
                                    if (listener != null) {
                                        listener.onItemAction(position, entity.getId(), false);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onItemAction(position, entity.getId(), true);
                                    }
                                }
                            }
                        });
                        holder.itemView.setOnClickListener((view) -> {
                            onReplyItemClick(entity, view);
                        });
                        ((CommunityViewHolder) holder).commentText.setOnClickListener((view) -> {
                            onReplyTextClick(entity, view);
                        });
                    }

                    if (lead.getReplies() != null && lead.getReplies().size() > 0) {
                        ((CommunityViewHolder) holder).commentLayout.setVisibility(View.VISIBLE);
                        ((CommunityViewHolder) holder).commentRecycler.setLayoutManager(new LinearLayoutManager(context));
                        // Replies come as AnswerInfo.Comments and are each converted, so
                        // CommentAdapter receives CommunityEntity values in the same order.
                        List<CommunityEntity> replies = new ArrayList<>();
                        for (AnswerInfo.Comments comments : lead.getReplies()) {
                            replies.add(CommunityEntity.ansComToCome(comments));
                        }
                        CommentAdapter adapter = new CommentAdapter(context, replies, new CommentAdapter.OnCommentActionListener() {
                            @Override
                            public void onLikeChanged(long id, String category, boolean isLiked) {
                                if (listener != null) {
                                    listener.onLikeChanged(id, category, isLiked);
                                }
                            }

                            @Override
                            public void onCommentMore(int replyPosition, long id, boolean isDelete) {
                                if (listener != null) {
                                    listener.onItemAction(position, id, isDelete);
                                }
                            }

                            @Override
                            public void onReply(long id, String text) {
                                if (listener != null) {
                                    listener.onReply(id, text);
                                }
                            }
                        });
                        ((CommunityViewHolder) holder).commentRecycler.setAdapter(adapter);
                        ((CommunityViewHolder) holder).moreText.setVisibility(lead.getReplies().size() > 2 ? View.VISIBLE : View.GONE);
                    } else {
                        ((CommunityViewHolder) holder).commentLayout.setVisibility(View.GONE);
                    }
                }
            } else if (list.get(position) instanceof CommunityEntity) {
                // Plain comment row. Its look depends on position and isFirstItemFeatured.
                CommunityEntity entity = (CommunityEntity) list.get(position);
                if (entity != null) {
                    // Rows after the first get the ownership check. The first row always reports
                    // isDelete false, so it is never flagged as the user's own deletable comment.
                    if (position != 0) {
                        // 点击删除按钮
                        ((CommunityViewHolder) holder).deleteImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 判断是否自己的评论
                                if (mUser == null || !entity.getUser_uuid().equals(mUser.getUuid())) {
                                    if (listener != null) {
                                        listener.onItemAction(position, entity.getId(), false);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onItemAction(position, entity.getId(), true);
                                    }
                                }
                            }
                        });
                    } else {
                        // 点击删除
                        ((CommunityViewHolder) holder).deleteImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    listener.onItemAction(position, entity.getId(), false);
                                }
                            }
                        });
                    }
                    // isFirst is true only when featuring is on and the row is at position 0. For
                    // example, with featuring off, position 0 gets the gray background like the
                    // others.
                    bindEntityState(entity, (CommunityViewHolder) holder, position, isFirstItemFeatured ? position == 0 : false);
                    ((CommunityViewHolder) holder).shortDivider.setVisibility(isFirstItemFeatured ? position == 0 ? View.GONE : View.VISIBLE : View.VISIBLE);
                }
            }
        }
    }

    /**
     * Draws a thread lead: featured styling, with the linked-content card allowed.
     */
    private void bindLeadEntity(CommunityEntity entity, CommunityViewHolder holder, int position) {
        bindEntityState(entity, holder, position, true);
    }

    /**
     * Draws with the card allowed; isFirst decides the background and whether the card is
     * considered.
     */
    private void bindEntityState(CommunityEntity entity, CommunityViewHolder holder, int position, boolean isFirst) {
        bindEntityContent(entity, holder, position, isFirst, true);
    }

    /**
     * Fills one comment row and attaches its click handlers. isFirst selects the white or gray
     * background, and the card shows only when isFirst and isHideAnser are both true and the
     * entity has commentable content. Every visibility and margin is set on both branches because
     * the holder may have been used for another row.
     */
    private void bindEntityContent(CommunityEntity entity, CommunityViewHolder holder, int position, boolean isFirst, boolean isHideAnser) {
        holder.nameText.setText(entity.getUser_nickname());
        ImageManager.loadCirUrlHead(context, entity.getUser_image_url(), holder.headImage, R.mipmap.user_default);
        holder.commentText.setText(entity.getText());
        holder.vipText.setVisibility(entity.getVip_info() != null && entity.getVip_info().isIs_vip() ? View.VISIBLE : View.GONE);
        // created_at_time is read as seconds and multiplied by 1000L to get the milliseconds the
        // formatter takes, done in long arithmetic. Example: 1700000000 gives 1700000000000.
        holder.timeText.setText(DateUtils.timeStampToDateStr((entity.getCreated_at_time() * 1000L), DateUtils.FORMAT_LONG_YYYY_MM__DD));
        // An "exam" category always shows the red passed badge. Otherwise only the first tag is
        // used, with its label as the text and its tag value picking the badge color.
        if ("exam".equals(entity.getCategory())) {
            holder.passText.setVisibility(View.VISIBLE);
            holder.passText.setText(context.getString(R.string.tv_passed));
            holder.passText.setBackgroundResource(R.drawable.bg_tv_red_circle);
        } else if (entity.getTags() != null && entity.getTags().size() > 0) {
            holder.passText.setVisibility(View.VISIBLE);
            holder.passText.setText(entity.getTags().get(0).getLabel());
            if ("complement".equals(entity.getTags().get(0).getTag())) {
                holder.passText.setBackgroundResource(R.drawable.bg_tv_blue_circle);
            } else if ("correction".equals(entity.getTags().get(0).getTag())) {
                holder.passText.setBackgroundResource(R.drawable.bg_tv_yellow_circle);
            } else if ("new_question".equals(entity.getTags().get(0).getTag())) {
                holder.passText.setBackgroundResource(R.drawable.bg_tv_blue_circle);
            } else if ("exam_memory".equals(entity.getTags().get(0).getTag())) {
                holder.passText.setBackgroundResource(R.drawable.bg_tv_blue_circle);
            }
        } else {
            // With no category match and no tags the badge is hidden, so a recycled row does not
            // keep a stale badge.
            holder.passText.setVisibility(View.GONE);
        }

        // With the bookmark control shown, the comment and delete icons move further left to make
        // room: comment 50→104 dp and delete 104→160 dp. The else branch sets them back.
        if (showCollectEntry && position == 0) {
            holder.collectLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.commentImage.getLayoutParams();
            params.rightMargin = DensityUtils.dp2px(context, 104f);
            holder.commentImage.setLayoutParams(params);
            RelativeLayout.LayoutParams deleteParams = (RelativeLayout.LayoutParams) holder.deleteImage.getLayoutParams();
            deleteParams.rightMargin = DensityUtils.dp2px(context, 160f);
            holder.deleteImage.setLayoutParams(deleteParams);
            // A missing bookmark info is drawn as not bookmarked with an empty count.
            if (entity.getBookmark_info() != null) {
                holder.collectImage.setImageResource(entity.getBookmark_info().isBookmarked() ? R.drawable.ic_collect_yes : R.drawable.ic_collect_not);
                holder.collectText.setTextColor(context.getResources().getColor(entity.getBookmark_info().isBookmarked() ? R.color.color_green_nodark : R.color.color_gray_11_nodark));
                holder.collectText.setText(entity.getBookmark_info().getBookmark_count() > 0 ? entity.getBookmark_info().getBookmark_count() + "" : "");
            } else {
                holder.collectImage.setImageResource(R.drawable.ic_collect_not);
                holder.collectText.setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
                holder.collectText.setText("");
            }
        } else {
            holder.collectLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.commentImage.getLayoutParams();
            params.rightMargin = DensityUtils.dp2px(context, 50f);
            holder.commentImage.setLayoutParams(params);
            RelativeLayout.LayoutParams deleteParams = (RelativeLayout.LayoutParams) holder.deleteImage.getLayoutParams();
            deleteParams.rightMargin = DensityUtils.dp2px(context, 104f);
            holder.deleteImage.setLayoutParams(deleteParams);
        }
        // With no like info the like views are left as they were, which on a recycled holder can
        // be the previous row's state.
        if (entity.getLike_info() != null) {
            holder.likeImage.setImageResource(entity.getLike_info().isLiked() ? R.drawable.ic_like_green : R.drawable.ic_like_gray);
            holder.likeText.setTextColor(context.getResources().getColor(entity.getLike_info().isLiked() ? R.color.color_green_nodark : R.color.color_gray_11_nodark));
            holder.likeText.setText(entity.getLike_info().getLike_count() > 0 ? entity.getLike_info().getLike_count() + "" : "");
        }
        // 图片
        if (entity.getImages() != null && entity.getImages().size() > 0) {
            holder.picRecycler.setVisibility(View.VISIBLE);
            // Grid columns equal the image count, capped at three. Example: 1 image gives 1
            // column, 2 give 2, 5 give 3.
            holder.picRecycler.setLayoutManager(new GridLayoutManager(context, entity.getImages().size() > 2 ? 3 : entity.getImages().size()));
            PicPreviewAdapter picPreviewAdapter = new PicPreviewAdapter(context, entity.getImages(), entity.getImages().size(), isFirst);
            holder.picRecycler.setAdapter(picPreviewAdapter);
        } else {
            holder.picRecycler.setVisibility(View.GONE);
        }
        if (isFirst) {
            // The featured row gets a white background and other rows gray.
            holder.itemLayout.setBackgroundResource(R.color.color_white);
            if (entity.getCommentable() != null && isHideAnser) {
                holder.lickLayout.setVisibility(View.VISIBLE);
                ImageManager.loadImageDetail(context, entity.getCommentable().getImage_url(), holder.apeImage, R.mipmap.ape_logo);
                holder.apeText.setText(entity.getCommentable().getTitle());
                holder.lickLayout.setOnClickListener((view) -> {
                    onCommentableClick(entity, view);
                });
            } else {
                holder.lickLayout.setVisibility(View.GONE);
            }
        } else {
            holder.itemLayout.setBackgroundResource(R.color.color_gray_35);
            holder.lickLayout.setVisibility(View.GONE);
        }
        holder.vipText.setOnClickListener((view) -> {
            onVipClick(view);
        });
        // The reply text is built from the tv_reply_msg format string, filled with the short user
        // name and the comment text, and sent with the comment id.
        holder.commentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String format = String.format(context.getString(R.string.tv_reply_msg), entity.getShortUserName(), entity.getText());
                if (listener != null) {
                    listener.onReply(entity.getId(), format);
                }
            }
        });
        // The like handler changes the entity in place, redraws it with a "like" payload, then
        // reports the new state.
        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps within 500 ms of the last like tap on any row are dropped, because
                // lastLikeClickTime is one field on the adapter, not one per row.
                if (System.currentTimeMillis() - lastLikeClickTime < 500) {
                    return;
                } else {
                    lastLikeClickTime = System.currentTimeMillis();
                }

                // The stored user is reloaded before the check. A logged-out user goes to login
                // and an unverified user only sees a toast; in both cases nothing changes.
                mUser = SPUtils.getUserInfo(context);
                if (mUser == null) {
                    AppNavigator.toLogin(context, null);
                    return;
                }
                if ("unverified".equals(mUser.getVerification_status())) {
                    ToastUtils.getInstance(context).shortToast(R.string.tv_verifity_to_like);
                    return;
                }

                if (entity.getLike_info() == null) {
                    return;
                }
                // The count is adjusted before the flag flips. Example: liked with 3 becomes
                // unliked with 2; unliked with 0 becomes liked with 1.
                if (entity.getLike_info().isLiked()) {
                    entity.getLike_info().setLike_count(entity.getLike_info().getLike_count() - 1);
                } else {
                    entity.getLike_info().setLike_count(entity.getLike_info().getLike_count() + 1);
                }

                entity.getLike_info().setLiked(!entity.getLike_info().isLiked());
                // Redraws only the like views through the payload overload instead of rebinding
                // the whole row.
                notifyItemChanged(position, "like");
                if (listener != null) {
                    listener.onLikeChanged(entity.getId(), entity.getCategory(), entity.getLike_info().isLiked());
                }
            }
        });
        // Bookmark taps are handled in onCollectClick with the position captured at bind time.
        holder.collectLayout.setOnClickListener((view) -> {
            onCollectClick(entity, position, view);
        });
    }

    /**
     * Opens the screen for the comment's linked content.
     */
    private void onCommentableClick(CommunityEntity entity, View view) {
        openCommentable(entity.getCommentable());
    }

    /**
     * Records the VIP label tap and opens the VIP screen.
     */
    private void onVipClick(View view) {
        openVip();
    }

    /**
     * Bookmark toggle, debounced with its own 500 ms timestamp so it does not interfere with like
     * taps. A login is required, but no verification check runs here.
     */
    private void onCollectClick(CommunityEntity entity, int position, View view) {
        if (System.currentTimeMillis() - lastCollectClickTime < 500) {
            return;
        } else {
            lastCollectClickTime = System.currentTimeMillis();
        }

        mUser = SPUtils.getUserInfo(context);
        if (mUser == null) {
            AppNavigator.toLogin(context, null);
            return;
        }
        // A missing bookmark info is created as not bookmarked with a count of 0, so the first tap
        // becomes bookmarked with a count of 1.
        if (entity.getBookmark_info() == null) {
            entity.setBookmark_info(new CommunityEntity().new BookmarkInfo(false, 0));
        }
        if (entity.getBookmark_info().isBookmarked()) {
            entity.getBookmark_info().setBookmark_count(entity.getBookmark_info().getBookmark_count() - 1);
        } else {
            entity.getBookmark_info().setBookmark_count(entity.getBookmark_info().getBookmark_count() + 1);
        }

        // The flag flips after the count changes, and the listener then receives the new
        // bookmarked state.
        entity.getBookmark_info().setBookmarked(!entity.getBookmark_info().isBookmarked());
        notifyItemChanged(position, "collect");
        if (listener != null) {
            listener.onCollectChanged(entity.getId(), entity.getBookmark_info().isBookmarked());
        }
    }

    /**
     * Choice-button tap on a CommList row; it asks the listener to enter practice.
     */
    private void onEnterClick(View view) {
        if (listener != null) {
            listener.onEnterPractice();
        }
    }

    /**
     * Row tap and text tap on a lead both open the same detail screen.
     */
    private void onLeadItemClick(CommunityEntity entity, View view) {
        openDetail(entity.getId());
    }

    private void onLeadTextClick(CommunityEntity entity, View view) {
        openDetail(entity.getId());
    }

    /**
     * Choice-button tap on a CommentOut.Lead row; it does the same as onEnterClick.
     */
    private void onLeadEnterClick(View view) {
        if (listener != null) {
            listener.onEnterPractice();
        }
    }

    /**
     * Row and text taps on an answer-comment lead open the detail screen with the converted
     * entity's id.
     */
    private void onReplyItemClick(CommunityEntity entity, View view) {
        openDetail(entity.getId());
    }

    private void onReplyTextClick(CommunityEntity entity, View view) {
        openDetail(entity.getId());
    }

    /**
     * Logs an analytics event, then opens community detail with the id under "DETAIL_ID".
     */
    private void openDetail(long detailId) {
        analytics.EventTracker.onEvent(context, "3001");
        Bundle bundle = new Bundle();
        bundle.putSerializable("DETAIL_ID", detailId);
        AppNavigator.toCommunityDetail(context, bundle);
    }

    /**
     * Navigation for the comment's linked content depends on its category: study groups stay put,
     * practice and prediction items open a question, and anything else with a non-empty web_url
     * opens a web view.
     */
    private void openCommentable(CommunityEntity.Comentable comentable) {
        Bundle bundle = new Bundle();
        if ("study_group".equals(comentable.getCategory())) {
            // 学习小组不跳转
        } else if ("practice".equals(comentable.getCategory()) || "prediction".equals(comentable.getCategory())) {
            String type;
            // Maps the question model to a section type. Models not listed fall through to
            // "type_listen".
            switch (comentable.getModel()) {
                case "retell_lectures":
                case "ptea_respond_situations":
                case "read_alouds":
                case "describe_images":
                case "repeat_sentences":
                case "answer_questions":
                case "respond_situations":
                case "summarize_group_discussions":
                    type = "type_voice";
                    break;
                case "write_emails":
                case "core_swts":
                case "essays":
                case "swts":
                    type = "type_write";
                    break;
                case "fib_rd":
                case "fib_wr":
                case "ro":
                case "r_mcm":
                case "r_mcs":
                    type = "type_read";
                    break;
                default:
                    type = "type_listen";
                    break;
            }
            // The id is turned into text and parsed back as an int. A value outside the int range
            // throws, the catch prints the stack trace, and no navigation happens. Example: id 42
            // parses to 42.
            try {
                bundle.putSerializable("INTENT_PARAM", new QuestionIntentParam(type, comentable.getModel(), "all", null, "updated_at", null, comentable.getNum(), Integer.parseInt(comentable.getId() + ""), comentable.getTitle()));
                bundle.putSerializable("FROM_COMMUNITY", true);
                AppNavigator.toPracticeQuestion(context, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(comentable.getWeb_url())) {
            // Converts the linked content to a LearnItem and shows its page in the web view.
            bundle.putSerializable("WEB_INFO", LearnItem.comentAbleToLearnItem(comentable));
            AppNavigator.toWebView(context, bundle);
        }
    }

    private void openVip() {
        // The event is tagged "is_vip" or "not_vip" from the cached user; with no cached user it
        // is tagged "not_vip".
        analytics.EventReporter.reportEvent(context, "vip.enter", mUser != null && mUser.getVip_info() != null && mUser.getVip_info().isIs_vip() ? "is_vip" : "not_vip", "vip_label");
        AppNavigator.toVip(context);
    }

    /**
     * Callbacks to the hosting screen. Ids are comment ids, and position is the outer row
     * position, including for actions on nested replies.
     */
    public interface CommunityListener {
        void onLikeChanged(long id, String category, boolean isLiked);

        void onEnterPractice();

        void onEnterGroup();

        void onItemAction(int position, long id, boolean isDelete);

        void onReply(long id, String text);

        void onDeleteItem(int position, long id);

        void onCollectChanged(long id, boolean collected);
    }

    @Override
    public int getItemViewType(int position) {
        // The placeholder view type is used only when the list holds exactly one item and it is a
        // String. A String in a longer list gets the normal row type and matches none of the bind
        // branches.
        if (list.size() == 1 && list.get(position) instanceof String) {
            return VIEW_TYPE_NULL;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The placeholder gets the entry-only layout; every other row uses the full comment
        // layout.
        if (viewType == VIEW_TYPE_NULL) {
            return new EnterViewHolder(LayoutInflater.from(context).inflate(R.layout.community_item_null, parent, false));
        } else {
            return new CommunityViewHolder(LayoutInflater.from(context).inflate(R.layout.community_item, parent, false));
        }
    }

    /**
     * Timestamps of the last accepted like and bookmark taps. The adapter has one of each, shared
     * by all rows.
     */
    private long lastLikeClickTime;
    private long lastCollectClickTime;

    /**
     * Holder for the placeholder row; it holds only the entry views.
     */
    class EnterViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout enterLayout;
        private LinearLayout enterCnLayout;
        private TextView teamThreeText;

        public EnterViewHolder(@NonNull View itemView) {
            super(itemView);
            enterLayout = itemView.findViewById(R.id.ll_enter);
            enterCnLayout = itemView.findViewById(R.id.ll_enter_cn);
            teamThreeText = itemView.findViewById(R.id.tv_team_three);
        }
    }

    /**
     * Holder for a full comment row. It also holds the entry views so that position 0 can show the
     * enter entry above the comment.
     */
    class CommunityViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView vipText;
        private TextView passText;
        private TextView timeText;
        private TextView commentText;
        private ImageView deleteImage;
        private RecyclerView picRecycler;
        private RelativeLayout lickLayout;
        private RecyclerView commentRecycler;
        private LinearLayout commentLayout;
        private TextView moreText;
        private View longDivider;
        private TextView apeText;
        private ImageView apeImage;
        private View shortDivider;
        private ImageView likeImage;
        private TextView likeText;
        private RelativeLayout likeLayout;
        private ImageView commentImage;
        private LinearLayout enterLayout;
        private LinearLayout enterCnLayout;
        private TextView teamThreeText;
        private ImageView headImage;
        private RelativeLayout itemLayout;
        private RelativeLayout collectLayout;
        private ImageView collectImage;
        private TextView collectText;
        private Button choiceButton;

        public CommunityViewHolder(@NonNull View itemView) {
            super(itemView);
            picRecycler = itemView.findViewById(R.id.rv_pic);
            commentRecycler = itemView.findViewById(R.id.rv_comment);
            nameText = itemView.findViewById(R.id.tv_name);
            timeText = itemView.findViewById(R.id.tv_time);
            vipText = itemView.findViewById(R.id.tv_vip);
            passText = itemView.findViewById(R.id.tv_pass);
            commentText = itemView.findViewById(R.id.tv_comment);
            apeText = itemView.findViewById(R.id.tv_ape);
            headImage = itemView.findViewById(R.id.iv_head);
            apeImage = itemView.findViewById(R.id.iv_ape);
            deleteImage = itemView.findViewById(R.id.iv_delete);
            lickLayout = itemView.findViewById(R.id.rl_lick);
            commentLayout = itemView.findViewById(R.id.ll_comment);
            moreText = itemView.findViewById(R.id.tv_more);
            longDivider = itemView.findViewById(R.id.view_divide_long);
            shortDivider = itemView.findViewById(R.id.view_divide_short);
            likeImage = itemView.findViewById(R.id.iv_like);
            likeText = itemView.findViewById(R.id.tv_like);
            likeLayout = itemView.findViewById(R.id.rl_like);
            commentImage = itemView.findViewById(R.id.iv_comment);
            enterLayout = itemView.findViewById(R.id.ll_enter);
            enterCnLayout = itemView.findViewById(R.id.ll_enter_cn);
            teamThreeText = itemView.findViewById(R.id.tv_team_three);
            itemLayout = itemView.findViewById(R.id.rl_item);
            collectText = itemView.findViewById(R.id.tv_coll);
            collectImage = itemView.findViewById(R.id.iv_coll);
            collectLayout = itemView.findViewById(R.id.rl_coll);
            choiceButton = itemView.findViewById(R.id.btn_choice);
        }
    }
}
