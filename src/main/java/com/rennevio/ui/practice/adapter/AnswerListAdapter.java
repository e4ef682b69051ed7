/*
 * Feeds a RecyclerView of practice answers or community comments from one mixed list. Each
 * position gets either an empty-state row or a content row, and the row is filled according to the
 * list mode held in listType. Content rows carry either an AnswerInfo, drawn with user or date,
 * audio or text, score state and mode-specific action icons, or a CommentOut.Lead, drawn with a
 * tag badge, images, like and bookmark counters and nested replies. The first row also hosts the
 * sort or tag strip, and the last row hosts the closing extras. Taps become calls on the host's
 * AnswerListListener, and like and bookmark taps change the model in place and redraw through
 * payloads handled by the three-argument onBindViewHolder.
 */
package com.rennevio.ui.practice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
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
import stats.StatTracker;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.community.adapter.PicPreviewAdapter;
import com.rennevio.ui.community.entity.CommunityEntity;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.ui.practice.entity.AnswerInfo;
import com.rennevio.ui.practice.entity.CommentOut;
import com.rennevio.ui.practice.entity.HighScoreAnswerType;
import com.rennevio.ui.practice.entity.WfdAnswerInfo;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity;
import com.rennevio.utils.DensityUtil;
import com.rennevio.utils.DensityUtils;
import com.rennevio.utils.ImageManager;
import com.rennevio.utils.ScreenUtil;
import com.rennevio.utils.language.AppLanguageUtils;
import com.rennevio.weight.FixGridLayout;
import com.rennevio.weight.RecycleViewScroll;
import com.branelix.base.ApeuniInfo;
import com.branelix.base.Community;
import com.branelix.util.NumberUtilsV2;
import com.branelix.util.ToastUtils;
import com.branelix.util.Utils;
import com.branelix.util.date.DateUtils;
import com.branelix.util.sp.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Elements of the base class's list are tested by type at bind time. A lone String means the empty
 * state, and AnswerInfo and CommentOut.Lead get content layouts. Any other element in a content
 * row is left unfilled apart from the bottom spacer.
 */
public class AnswerListAdapter extends BaseRecyclerAdapter {

    /**
     * Returned by getItemViewType for the placeholder row. onCreateViewHolder maps it to a
     * HeaderViewHolder, which carries the mode's empty-state text as well as the strips shown
     * above it.
     */
    public static final int VIEW_TYPE_EMPTY = 1;
    /**
     * Every other position uses this type and gets a CommentViewHolder, whatever the model class
     * of its element.
     */
    public static final int VIEW_TYPE_ITEM = 2;
    /**
     * Fixed at construction to the English language code or the simplified-Chinese tag. Several
     * branches compare it with the English code to decide whether the community guide, the blog
     * row or the read-aloud choice link appears.
     */
    private final String locale;
    /**
     * Index of the last element when the adapter was built; only the constructor assigns it. In
     * TYPE_MINE mode the recommended-lesson block therefore sits under the row that was last at
     * construction time, even after more pages arrive.
     */
    private int lastPosition = 0;
    /**
     * Selects the binding branch. TYPE_COLLECTION, TYPE_DISCUSS and TYPE_MINE are handled; any
     * other value leaves the empty row unfilled and gives content rows no mode-specific action
     * icons.
     */
    public String listType;
    /**
     * When true, answer rows show avatar, nickname and VIP label. When false, the name slot shows
     * the creation time, the comment block is indented, and an answer still waiting for AI scoring
     * shows the scoring text. Only the constructor sets it, so every row of one adapter takes the
     * same branch.
     */
    private boolean showUserInfo;
    private AnswerListListener listener;
    /**
     * Currently applied sort, or null for none. It picks the sort label's color, icon and text and
     * the end-of-list wording, and it is reported to onFilterClick as whether a sort is active.
     * Only the first constructor sets it.
     */
    private HighScoreAnswerType selectedSort;
    /**
     * Options for the tag strip on the first row; the strip appears only when there are two or
     * more. Tag taps flip the selected flag on these objects directly, so the caller's list
     * carries the selection.
     */
    private List<HighScoreAnswerType> sortOptions;
    private Community community;
    /**
     * Handed to openAnswerDetail as the source type. The two constructors without a Community
     * parameter store -1 here.
     */
    private int sourceType;
    /**
     * Time in milliseconds of the last accepted like tap. One field serves every row, so a like on
     * one comment blocks a like on any other comment for 500 ms. It starts at 0, so the first tap
     * always passes.
     */
    private long lastLikeClickTime;
    /**
     * Same debounce timestamp as for likes, but kept separately for bookmark taps, so liking and
     * bookmarking do not block each other.
     */
    private long lastBookmarkClickTime;
    /**
     * Set through setHideReadAlouds. When true, the read-aloud AI choice link stays hidden in
     * TYPE_MINE rows whatever the user's configuration.
     */
    private boolean hideReadAlouds = false;
    /**
     * Question type of the page. It filters the recommended lessons, gates the read-aloud link in
     * the empty row, and in TYPE_MINE and TYPE_COLLECTION decides whether text answers get the
     * share icon. Only the first constructor sets it; otherwise it stays null and
     * getRecommendedLessons returns an empty list.
     */
    private String questionType;
    /**
     * Enables the community input banner on the first TYPE_DISCUSS or lead-comment row. Only the
     * constructor that takes it sets it.
     */
    private boolean showCommunityEntry;
    /**
     * Without a multi-option tag strip, shows a bare sort label at screen width on the first row.
     * With a strip, it lets the sort label appear while the all option is selected.
     */
    private boolean showSortBar = false;
    /**
     * Width cap for the sort label. It is computed once from the first measured tag and then
     * reused by both holder kinds; 0 means not yet computed.
     */
    private int maxTagWidth;
    private boolean isSelectMode;

    /**
     * Builds an adapter for a question page with sort options and sort state. It delegates to the
     * seven-argument constructor, which gives source type -1 and no community, and then stores the
     * sort settings and question type.
     */
    public AnswerListAdapter(Context mContext, List list, boolean hasNext, String listType, boolean showUserInfo,
                             List<HighScoreAnswerType> sortOptions, String questionType, boolean showSortBar, HighScoreAnswerType selectedSort,
                             AnswerListListener listener) {
        this(mContext, list, hasNext, listType, showUserInfo, -1, listener);
        this.sortOptions = sortOptions;
        this.questionType = questionType;
        this.showSortBar = showSortBar;
        this.selectedSort = selectedSort;
    }

    /**
     * Partial rebind used by the like and bookmark taps. With no payload the full bind runs.
     * Otherwise only the counter views of a CommentOut.Lead row are refreshed, so images, nested
     * replies and tag strips are not rebuilt.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // RecyclerView passes an empty payload list for plain changes, and those fall through to
        // the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Payloads are acted on only for lead-comment rows; answer rows with a payload are
            // left as they are.
            if (holder != null && holder instanceof CommentViewHolder) {
                if (list.get(position) instanceof CommentOut.Lead) {
                    CommentOut.Lead info = (CommentOut.Lead) list.get(position);
                    if (info != null) {
                        AnswerInfo.Comments comments = info.getLead();
                        if (comments != null) {
                            // Only the first payload is read. A like payload redraws icon, color
                            // and count in the ivFour and tvCollect views, and a count of zero
                            // shows an empty label instead of 0.
                            if (payloads.get(0).equals("like")) {
                                if (comments.getLike_info() != null) {
                                    ((CommentViewHolder) holder).getIvFour().setImageResource(comments.getLike_info().isLiked() ? R.drawable.ic_like_green : R.drawable.ic_like_gray);
                                    ((CommentViewHolder) holder).getTvCollect().setTextColor(context.getResources().getColor(comments.getLike_info().isLiked() ? R.color.color_green_nodark : R.color.color_gray_11_nodark));
                                    ((CommentViewHolder) holder).getTvCollect().setText(comments.getLike_info().getLike_count() > 0 ? comments.getLike_info().getLike_count() + "" : "");
                                }
                            } else if (payloads.get(0).equals("collect")) {
                                // The collect payload redraws bookmark state in the third badge
                                // and the tvLikes label, matching the full bind. If bookmark_info
                                // is missing, nothing is drawn.
                                if (comments.getBookmark_info() != null) {
                                    ((CommentViewHolder) holder).getIvThirdBadge().setImageResource(comments.getBookmark_info().isBookmarked() ? R.drawable.ic_collect_yes : R.drawable.ic_collect_not);
                                    ((CommentViewHolder) holder).getTvLikes().setTextColor(context.getResources().getColor(comments.getBookmark_info().isBookmarked() ? R.color.color_green_nodark : R.color.color_gray_11_nodark));
                                    ((CommentViewHolder) holder).getTvLikes().setText(comments.getBookmark_info().getBookmark_count() > 0 ? comments.getBookmark_info().getBookmark_count() + "" : "");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates to the eight-argument constructor with source type -1 and a null community. Rows
     * built through it leave the community name unwritten and keep the blog row hidden.
     */
    public AnswerListAdapter(Context mContext, List list, boolean hasNext, String listType, boolean showUserInfo
            , int sourceType, AnswerListListener listener) {
        this(mContext, list, hasNext, listType, showUserInfo, -1, null, listener);
    }

    /**
     * Community-page variant. It passes the source type and community through, then adds the sort
     * options and the community entry flag, leaving questionType and selectedSort null.
     */
    public AnswerListAdapter(Context mContext, List list, boolean hasNext, String listType, boolean showUserInfo
            , int sourceType, List<HighScoreAnswerType> sortOptions, Community community, boolean showCommunityEntry, AnswerListListener listener) {
        this(mContext, list, hasNext, listType, showUserInfo, sourceType, community, listener);
        this.sortOptions = sortOptions;
        this.showCommunityEntry = showCommunityEntry;
    }

    /**
     * No notify is issued here, so the new value reaches only rows bound after the call.
     */
    public void setHideReadAlouds(boolean hideReadAlouds) {
        this.hideReadAlouds = hideReadAlouds;
    }

    /**
     * The constructor every other one reaches. An empty list gets a String placeholder, so that
     * exactly one row exists and getItemViewType reports the empty type.
     */
    public AnswerListAdapter(Context mContext, List list, boolean hasNext, String listType, boolean showUserInfo
            , int sourceType, Community community, AnswerListListener listener) {
        super(mContext, list, hasNext);
        // The placeholder is added to the list object passed in, so the caller sees it too. If
        // other items later join it, the size exceeds 1 and the String row is bound as an unfilled
        // content row.
        if (list.isEmpty()) {
            list.add("null");
        }
        // Example: a list of 20 answers gives 19, and a placeholder-only list gives 0.
        this.lastPosition = list.size() - 1;
        this.listType = listType;
        this.showUserInfo = showUserInfo;
        this.listener = listener;
        this.sourceType = sourceType;
        this.community = community;
        // Only an exact match of the app locale with the English code yields English. Anything
        // else, including an empty value, falls back to the simplified-Chinese tag.
        this.locale = !TextUtils.isEmpty(AppLanguageUtils.getLocale(Utils.context)) && AppLanguageUtils.getLocale(Utils.context).equals(Locale.ENGLISH.getLanguage()) ? Locale.ENGLISH.getLanguage() : Locale.SIMPLIFIED_CHINESE.toLanguageTag();
    }

    public void releaseResources() {

    }


    /**
     * Example: ["null"] gives the empty type and [answer] gives the item type. A list of two
     * Strings also gives the item type, because the test requires a size of exactly 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.size() == 1&&list.get(position) instanceof String) {
            return VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_ITEM;
    }

    /**
     * Inflates the empty-state layout for the empty type and the shared answer and comment layout
     * for everything else. The parent is passed only for layout parameters, not attached.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY)
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.study_null_item, viewGroup, false));
        else {
            return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.study_comment_item, viewGroup, false));
        }
    }

    /**
     * Full bind. The empty row is filled per listType; content rows are filled per model class and
     * then, for answers, per listType. Holders are recycled, so a view shown for one row must be
     * set back for another, which is why most blocks set both the visible and the gone state.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            if (holder instanceof HeaderViewHolder) {
                // TYPE_COLLECTION empty row. It still shows the sort label with its open or clear
                // icon and, on the first row, the tag strip.
                switch (listType) {
                    case "TYPE_COLLECTION":
                        // With no sort applied the label is gray with the open icon, and the plain
                        // empty-board text is shown.
                        if (selectedSort == null) {
                            ((HeaderViewHolder) holder).getTvSort().setTextColor(context.getColor(R.color.color_gray_4));
                            ((HeaderViewHolder) holder).getTvSort().setText(R.string.tv_answer_sort_filter);
                            ((HeaderViewHolder) holder).getTvSort().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_sort_open, 0);
                            ((HeaderViewHolder) holder).getTvEmptyText().setText(R.string.tv_board_null);
                        } else {
                            // With a desc sort the plain empty text stays. Any other nameid shows
                            // the sort-specific no-data text, and the label turns green with the
                            // clear icon and the sort's label.
                            if ("desc".equals(selectedSort.getNameid())) {
                                ((HeaderViewHolder) holder).getTvEmptyText().setText(R.string.tv_board_null);
                            } else {
                                ((HeaderViewHolder) holder).getTvEmptyText().setText(R.string.tv_sort_no_data);
                            }
                            ((HeaderViewHolder) holder).getTvSort().setTextColor(context.getColor(R.color.color_green_nodark));
                            ((HeaderViewHolder) holder).getTvSort().setText(selectedSort.getLabel());
                            ((HeaderViewHolder) holder).getTvSort().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_sort_clear, 0);
                        }

                        // The empty row is normally position 0; the check keeps the strip off any
                        // other row bound with this holder.
                        if (position == 0) {
                            // Strip only with two or more options. The listener on the strip
                            // container is cleared, but setOnClickListener still marks the
                            // container clickable, so taps on it are absorbed instead of reaching
                            // the row.
                            if (sortOptions != null && sortOptions.size() > 1) {
                                ((HeaderViewHolder) holder).getLlHighScore().setVisibility(View.VISIBLE);
                                ((HeaderViewHolder) holder).getLlHighScore().setOnClickListener(null);
                                // Tag views are added only when the grid's child count differs
                                // from the option count, so rebinding the same holder does not
                                // duplicate them.
                                addHeaderSortTags(sortOptions, ((HeaderViewHolder) holder));
                                ((HeaderViewHolder) holder).getRlWay().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Guard shared by several taps. If a hosting
                                        // QuestionDetailActivity returns true from
                                        // ensureKeyboardHidden, or reports that its fragment is
                                        // not idle, the tap is dropped; any other host skips both
                                        // checks.
                                        if (context instanceof QuestionDetailActivity) {
                                            if (((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                                                return;
                                            }
                                        }
                                        if (context instanceof QuestionDetailActivity) {
                                            if (!((QuestionDetailActivity) context).isFragmentIdle()) {
                                                return;
                                            }
                                        }
                                        // Opens an in-app web page through the WEB_INFO item
                                        // route. The adapter's locale string is substituted into
                                        // the page address, so the page follows the app language.
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("WEB_INFO", new LearnItem(String.format("https://www.app.example/blog/mobile/get_high_marks?locale=%s", locale), "blog", 314));
                                        AppNavigator.openWebInfo(context, bundle);
                                        // The analytics event is logged only when mUser is set.
                                        // The user id is the locale, an underscore and the uuid,
                                        // so locale en and uuid abc give en_abc.
                                        if (mUser != null) {
                                            HashMap<String, String> map = new HashMap<>();
                                            map.put("language", AppLanguageUtils.getLocale(context));
                                            map.put("userId", AppLanguageUtils.getLocale(context) + "_" + mUser.getUuid());
                                            EventTracker.logEvent(context, "7007", map);
                                        }

                                    }
                                });
                            } else if (showSortBar) {
                                ((HeaderViewHolder) holder).getLlHighScore().setVisibility(View.VISIBLE);
                                ((HeaderViewHolder) holder).getTvSort().setVisibility(View.VISIBLE);
                                ((HeaderViewHolder) holder).getTvSort().setMaxWidth(ScreenUtil.getScreenWidth(context));
                                ((HeaderViewHolder) holder).getGridContent().setVisibility(View.INVISIBLE);
                                ((HeaderViewHolder) holder).getViewHeaderDivider().setVisibility(View.GONE);
                                ((HeaderViewHolder) holder).getRlWay().setVisibility(View.GONE);
                            } else {
                                ((HeaderViewHolder) holder).getLlHighScore().setVisibility(View.GONE);
                            }
                            ((HeaderViewHolder) holder).getTvSort().setOnClickListener(view -> {
                                // The sort label's click is bound even when the strip is hidden.
                                // onFilterClick receives whether a sort is currently applied.
                                onSortBarClick(view);
                            });
                        } else {
                            ((HeaderViewHolder) holder).getLlHighScore().setVisibility(View.GONE);
                        }
                        break;
                    // TYPE_DISCUSS empty row. It mirrors the lead-comment content row, with the
                    // high-score tags, community banner, guide and blog rows, but shows the
                    // discussion empty text.
                    case "TYPE_DISCUSS":
                        ((HeaderViewHolder) holder).getTvEmptyText().setText(R.string.tv_comment_null);
                        if (position == 0) {
                            if (sortOptions != null && sortOptions.size() > 1) {
                                ((HeaderViewHolder) holder).getLlHighScore().setVisibility(View.VISIBLE);
                                // Uses the high-score tag variant, which reports taps through
                                // onHighScoreSelected and leaves the sort label and the way link
                                // alone.
                                addHighScoreTags(sortOptions, ((HeaderViewHolder) holder).getGridContent());
                                ((HeaderViewHolder) holder).getLlHighScore().setOnClickListener(null);
                            } else {
                                ((HeaderViewHolder) holder).getLlHighScore().setVisibility(View.GONE);
                            }
                        } else {
                            ((HeaderViewHolder) holder).getLlHighScore().setVisibility(View.GONE);
                        }
                        // Community banner only on the first row, and only when the entry flag is
                        // on.
                        if (position == 0 && showCommunityEntry) {
                            ((HeaderViewHolder) holder).getRlInput().setVisibility(View.VISIBLE);
                            // In English, the setting link and guide show when no community is
                            // chosen and hide when one is. In other locales these two views keep
                            // whatever visibility they already had.
                            if (locale.equals(Locale.ENGLISH.getLanguage())) {
                                if (community != null) {
                                    ((HeaderViewHolder) holder).getLlSetting().setVisibility(View.GONE);
                                    ((HeaderViewHolder) holder).getRlCommunityGuide().setVisibility(View.GONE);
                                } else {
                                    ((HeaderViewHolder) holder).getLlSetting().setVisibility(View.VISIBLE);
                                    ((HeaderViewHolder) holder).getRlCommunityGuide().setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ((HeaderViewHolder) holder).getRlInput().setVisibility(View.GONE);
                        }

                        // Without a community, the community-name line is not written and keeps
                        // its previous text.
                        if (community != null) {
                            ((HeaderViewHolder) holder).getTvYouCommunity().setText(String.format(context.getString(R.string.tv_your_community), community.getName()));
                        }
                        ((HeaderViewHolder) holder).getTvBlogLink().getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        // Blog row only on the last row, in English, with a community set. For the
                        // single empty row, the last row is also the first.
                        if (position == list.size() - 1) {
                            if (locale.equals(Locale.ENGLISH.getLanguage())) {
                                if (community != null) {
                                    ((HeaderViewHolder) holder).getRlCommunityBlog().setVisibility(View.VISIBLE);
                                } else {
                                    ((HeaderViewHolder) holder).getRlCommunityBlog().setVisibility(View.GONE);
                                }
                            } else {
                                ((HeaderViewHolder) holder).getRlCommunityBlog().setVisibility(View.GONE);
                            }
                        } else {
                            ((HeaderViewHolder) holder).getRlCommunityBlog().setVisibility(View.GONE);
                        }
                        ((HeaderViewHolder) holder).getLlInput().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    listener.onCommunityBannerClick();
                                }
                            }
                        });
                        ((HeaderViewHolder) holder).getLlSetting().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    listener.onCommunityGuideClick();
                                }
                            }
                        });
                        ((HeaderViewHolder) holder).getRlCommunityBlog().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Same keyboard and idle guard as the other taps. It then opens a
                                // fixed web page through openWebUrl instead of the WEB_INFO item
                                // route.
                                if ((context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden())) {
                                    return;
                                }
                                if ((context instanceof QuestionDetailActivity && !((QuestionDetailActivity) context).isFragmentIdle())) {
                                    return;
                                }
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("web_url", "https://www.app.example/blog/mobile/change_community");
                                AppNavigator.openWebUrl(context, bundle);
                            }
                        });
                        break;
                    // TYPE_MINE empty row. It shows the read-aloud AI choice link at the top and,
                    // when lessons exist for this question type, a lesson list in place of the
                    // empty message.
                    case "TYPE_MINE":
                        if (position == 0) {
                            // Every one of these must hold for the link to show: the link is not
                            // hidden, the host is QuestionDetailActivity, the locale is English,
                            // the question type is read_alouds, and the user has more than one
                            // read-aloud algorithm configured.
                            if (!hideReadAlouds && context instanceof QuestionDetailActivity && locale.equals(Locale.ENGLISH.getLanguage()) && "read_alouds".equals(questionType)) {
                                // Each link in the chain from mUser down to the read-aloud list is
                                // null-checked, so a missing configuration at any level hides the
                                // link. The list size must exceed 1 because a single algorithm
                                // leaves nothing to choose.
                                if (mUser != null && mUser.getAlgo() != null && mUser.getAlgo().getConfig() != null && mUser.getAlgo().getConfig().getRead_alouds() != null && mUser.getAlgo().getConfig().getRead_alouds().size() > 1) {
                                    ((HeaderViewHolder) holder).getTvChoiceAi().setVisibility(View.VISIBLE);
                                } else {
                                    ((HeaderViewHolder) holder).getTvChoiceAi().setVisibility(View.GONE);
                                }
                            } else {
                                ((HeaderViewHolder) holder).getTvChoiceAi().setVisibility(View.GONE);
                            }
                        } else {
                            ((HeaderViewHolder) holder).getTvChoiceAi().setVisibility(View.GONE);
                        }
                        ((HeaderViewHolder) holder).getTvChoiceAi().setOnClickListener(view -> {
                            onMineMoreClick(view);
                        });
                        // getRecommendedLessons reads stored app info and filters it on each call,
                        // and this branch calls it twice.
                        if (getRecommendedLessons().isEmpty()) {
                            ((HeaderViewHolder) holder).getRlClass().setVisibility(View.GONE);
                            ((HeaderViewHolder) holder).getLlEmpty().setVisibility(View.VISIBLE);
                            ((HeaderViewHolder) holder).getTvEmptyText().setText(R.string.tv_mine_null);
                            ((HeaderViewHolder) holder).getView110().setVisibility(View.GONE);
                        } else {
                            // The row height is set to wrap content before the lesson list is
                            // shown, so the row grows with the list.
                            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                            holder.itemView.setLayoutParams(params);
                            ((HeaderViewHolder) holder).getView110().setVisibility(View.VISIBLE);
                            ((HeaderViewHolder) holder).getRlClass().setVisibility(View.VISIBLE);
                            ((HeaderViewHolder) holder).getLlEmpty().setVisibility(View.GONE);
                            ((HeaderViewHolder) holder).getViewEmpty().setVisibility(View.VISIBLE);
                            ((HeaderViewHolder) holder).getTvClassEmpty().setVisibility(View.VISIBLE);
                            ((HeaderViewHolder) holder).getRvClass().setLayoutManager(new LinearLayoutManager(context));
                            ((HeaderViewHolder) holder).getRvClass().setAdapter(new RecommendAdapter(context, getRecommendedLessons(), false));
                        }
                        break;
                }
            } else if (holder instanceof CommentViewHolder) {
                // Answer row. The sort strip comes first, then identity, body, nested comments and
                // score, and finally the listType-specific action icons.
                if (list.get(position) instanceof AnswerInfo) {
                    AnswerInfo info = (AnswerInfo) list.get(position);
                    if (info != null) {
                        // Only the first row carries the sort strip. Later rows hide it, which
                        // also resets recycled holders that had shown it.
                        if (position == 0) {
                            // Two or more options give the tag strip and the way link; otherwise
                            // showSortBar decides between a bare full-width sort label and
                            // nothing.
                            if (sortOptions != null && sortOptions.size() > 1) {
                                ((CommentViewHolder) holder).getLlHighScore().setVisibility(View.VISIBLE);
                                ((CommentViewHolder) holder).getLlHighScore().setOnClickListener(null);
                                // Comment-holder variant of the sort strip. Besides updating the
                                // selection, it toggles the way link and the sort label, and it
                                // reports through onSortTypeSelected.
                                addCommentSortTags(sortOptions, ((CommentViewHolder) holder));
                                ((CommentViewHolder) holder).getRlWay().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (context instanceof QuestionDetailActivity) {
                                            if (((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                                                return;
                                            }
                                        }
                                        if (context instanceof QuestionDetailActivity) {
                                            if (!((QuestionDetailActivity) context).isFragmentIdle()) {
                                                return;
                                            }
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("WEB_INFO", new LearnItem(String.format("https://www.app.example/blog/mobile/get_high_marks?locale=%s", locale), "blog", 314));
                                        AppNavigator.openWebInfo(context, bundle);
                                        if (mUser != null) {
                                            HashMap<String, String> map = new HashMap<>();
                                            map.put("language", AppLanguageUtils.getLocale(context));
                                            map.put("userId", AppLanguageUtils.getLocale(context) + "_" + mUser.getUuid());
                                            EventTracker.logEvent(context, "7007", map);
                                        }
                                    }
                                });

                            } else if (showSortBar) {
                                ((CommentViewHolder) holder).getLlHighScore().setVisibility(View.VISIBLE);
                                ((CommentViewHolder) holder).getTvSort().setVisibility(View.VISIBLE);
                                ((CommentViewHolder) holder).getTvSort().setMaxWidth(ScreenUtil.getScreenWidth(context));
                                ((CommentViewHolder) holder).getGridContent().setVisibility(View.INVISIBLE);
                                ((CommentViewHolder) holder).getViewHeaderDivider().setVisibility(View.GONE);
                                ((CommentViewHolder) holder).getRlWay().setVisibility(View.GONE);
                            } else {
                                ((CommentViewHolder) holder).getLlHighScore().setVisibility(View.GONE);
                            }
                            ((CommentViewHolder) holder).getTvSort().setOnClickListener(view -> {
                                // Same callback as the empty row's sort label: onFilterClick with
                                // a flag telling whether selectedSort is set.
                                onHeaderSortClick(view);
                            });
                        } else {
                            ((CommentViewHolder) holder).getLlHighScore().setVisibility(View.GONE);
                        }
                        // User-info mode: VIP label, avatar and nickname. The other mode shows the
                        // creation time instead.
                        if (showUserInfo) {
                            // An author with no vip_info counts as non-VIP; the label appears only
                            // when vip_info exists and reports is_vip.
                            if (info.getUser().getVip_info() != null && info.getUser().getVip_info().isIs_vip()) {
                                ((CommentViewHolder) holder).getTvVip().setVisibility(View.VISIBLE);
                            } else {
                                ((CommentViewHolder) holder).getTvVip().setVisibility(View.GONE);
                            }
                            ((CommentViewHolder) holder).getIvAvatar().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getTvName().setText(info.getUser().getNickname());
                            // Loads the avatar as a circle, with the default user image as
                            // placeholder.
                            ImageManager.loadCirUrlHead(context, info.getUser().getImage_url(), ((CommentViewHolder) holder).getIvAvatar(), R.mipmap.user_default);

                            ((CommentViewHolder) holder).getTvVip().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (context instanceof QuestionDetailActivity) {
                                        if (((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                                            return;
                                        }
                                    }
                                    if (context instanceof QuestionDetailActivity) {
                                        if (!((QuestionDetailActivity) context).isFragmentIdle()) {
                                            return;
                                        }
                                    }
                                    // The analytics value reflects the viewer's own VIP state,
                                    // read from mUser, not the answer author's state.
                                    StatTracker.track(context, "vip.enter", mUser != null && mUser.getVip_info() != null && mUser.getVip_info().isIs_vip() ? "is_vip" : "not_vip", "vip_label");
                                    AppNavigator.openVip(context);
                                }
                            });
                        } else {
                            ((CommentViewHolder) holder).getTvName().setText(DateUtils.format(DateUtils.parse(info.getAttributes().getCreated_at(), DateUtils.FORMAT_UNKNOW), DateUtils.FORMAT_SHORT_MM_DD_HH_MM));
                            ((CommentViewHolder) holder).getIvAvatar().setVisibility(View.GONE);
                            // Without user info, the name slot shows the creation time reformatted
                            // to month, day, hour and minute. The comment block is pushed 46 dp
                            // right and 18 dp down to fill the avatar's space.
                            ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) ((CommentViewHolder) holder).getLlComment().getLayoutParams();
                            layoutParams.setMargins(DensityUtil.dp2px(46), DensityUtil.dp2px(18), 0, 0);
                            ((CommentViewHolder) holder).getLlComment().setLayoutParams(layoutParams);
                        }
                        // Audio answers show a duration label instead of text. A null timetaken
                        // leaves the label empty; otherwise 35 becomes 35″.
                        if (!TextUtils.isEmpty(info.getAttributes().getAudio_url())) {
                            ((CommentViewHolder) holder).getTvVoice().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getTvComment().setVisibility(View.GONE);
                            ((CommentViewHolder) holder).getTvVoice().setText(info.getAttributes().getTimetaken() == null ? "" : info.getAttributes().getTimetaken() + "″");
                            // Tapping an audio answer row reports onAnswerClick, while text
                            // answers report onAnswerItemClick, so the host can tell the two
                            // apart.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (listener != null) {
                                        listener.onAnswerClick(info);
                                    }
                                }
                            });
                            ((CommentViewHolder) holder).getRlInfo().setOnClickListener(new View.OnClickListener() {
                                // The empty listener makes the info block clickable, so taps on it
                                // are absorbed and do not fall through to the row's click.
                                @Override
                                public void onClick(View view) {

                                }
                            });
                        } else {
                            // Text answer row: the row tap reports onAnswerItemClick, and the info
                            // block again absorbs its own taps.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (listener != null) {
                                        listener.onAnswerItemClick(info);
                                    }
                                }
                            });
                            ((CommentViewHolder) holder).getRlInfo().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                            ((CommentViewHolder) holder).getTvComment().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getTvVoice().setVisibility(View.GONE);

                            // Rich text takes priority over plain text. applyRichText gives the
                            // text view a link movement method, which lets the view take touches,
                            // so the view gets its own click that reports the same callback as the
                            // row.
                            if (info.getAttributes().getRich_text() != null && info.getAttributes().getRich_text().size() > 0) {
                                applyRichText(info.getAttributes().getRich_text(), ((CommentViewHolder) holder).getTvComment());
                                ((CommentViewHolder) holder).getTvComment().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (listener != null) {
                                            listener.onAnswerItemClick(info);
                                        }
                                    }
                                });
                            } else {
                                // The detail label shows for the six written task classes once AI
                                // scoring has completed, and it is hidden for every other class. A
                                // null model_class throws NullPointerException from this String
                                // switch.
                                switch (info.getAttributes().getModel_class()) {
                                    case "ssts":
                                    case "swts":
                                    case "essays":
                                    case "core_ssts":
                                    case "core_swts":
                                    case "write_emails":
                                        // Any score status other than ai_completed, such as
                                        // waiting_ai or ai_failed, hides the detail label even for
                                        // written tasks.
                                        if ("ai_completed".equals(info.getAttributes().getScore_status())) {
                                            ((CommentViewHolder) holder).getTvDetailAnswer().setVisibility(View.VISIBLE);
                                        } else {
                                            ((CommentViewHolder) holder).getTvDetailAnswer().setVisibility(View.GONE);
                                        }
                                        break;
                                    default:
                                        ((CommentViewHolder) holder).getTvDetailAnswer().setVisibility(View.GONE);
                                        break;
                                }
                                ((CommentViewHolder) holder).getTvComment().setText(info.getAttributes().getText());
                            }
                        }
                        // Nested comments get their own CommentAdapter. Its callbacks are
                        // translated into this adapter's listener calls, and with no nested
                        // comments the block is hidden.
                        if (info.getComments() != null && info.getComments().size() > 0) {
                            ((CommentViewHolder) holder).getLlComment().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getRvComment().setLayoutManager(new LinearLayoutManager(context));
                            ((CommentViewHolder) holder).getRvComment().setAdapter(new CommentAdapter(context, info.getComments(), false, new CommentAdapter.CommentActionListener() {
                                // The nested adapter's third flag says whether a sub-comment was
                                // liked, and it is forwarded as the isLike argument.
                                @Override
                                public void onLike(long commentId, String category, boolean isSubComment) {
                                    if (listener != null) {
                                        listener.onLikeChanged(commentId, category, isSubComment);
                                    }
                                }

                                @Override
                                public void onReply(String shortName, String text, boolean reply, String id) {
                                    if (listener != null) {
                                        // The reply request always counts as a reply and joins the
                                        // answer id and the nested comment id with &, so answer 42
                                        // and comment 7 give 42&7.
                                        listener.onReplyRequested(shortName, true, info.getId() + "&" + id);
                                    }
                                }

                                @Override
                                public void onDelete(long id, boolean showDelete) {
                                    // Delete from a nested comment becomes a Comment more-menu
                                    // request, with the nested adapter's own showDelete flag.
                                    if (listener != null) {
                                        listener.onCommentMoreClick(id, "Comment", showDelete);
                                    }
                                }
                            }, true));
                            // The more link appears only with three or more nested comments, and
                            // it opens the answer detail on page type 1. With two or fewer, the
                            // link and its listener are cleared.
                            if (info.getComments().size() > 2) {
                                ((CommentViewHolder) holder).getLlMore().setOnClickListener(view -> {
                                    onRepliesMoreClick(info, view);
                                });
                                ((CommentViewHolder) holder).getTvMore().setVisibility(View.VISIBLE);
                            } else {
                                ((CommentViewHolder) holder).getLlMore().setOnClickListener(null);
                                ((CommentViewHolder) holder).getTvMore().setVisibility(View.GONE);
                            }
                        } else {
                            ((CommentViewHolder) holder).getLlComment().setVisibility(View.GONE);
                        }
                        ((CommentViewHolder) holder).getLlScore().setVisibility(View.GONE);
                        ((CommentViewHolder) holder).getTvScoreTag().setVisibility(View.GONE);
                        ((CommentViewHolder) holder).getTvScore().setVisibility(View.GONE);
                        // The score area is hidden first and then exactly one message is shown.
                        // Waiting for AI is shown only without user info; with user info, a
                        // waiting answer falls through to the not-scored text.
                        if (!showUserInfo && "waiting_ai".equals(info.getAttributes().getScore_status())) {
                            ((CommentViewHolder) holder).getLlScore().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getTvScore().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getTvScore().setText(context.getString(R.string.tv_ai_scoring));
                        } else if ("ai_completed".equals(info.getAttributes().getScore_status())) {
                            ((CommentViewHolder) holder).getLlScore().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getTvScore().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getTvScore().setText(context.getString(R.string.tv_your_got_score) + NumberUtilsV2.formatDoubleVal("#.##", info.getAttributes().getTotal_score()) + "/" + NumberUtilsV2.formatDoubleVal("#", info.getAttributes().getPlain_max_score()));
                            // A completed score reads as the label followed by total/max, with the
                            // total formatted by #.## and the maximum by #. The algorithm tag is
                            // added only when present, and it was hidden above for the other
                            // cases.
                            if (info.getAttributes().getAlgo_version_tag() != null) {
                                ((CommentViewHolder) holder).getTvScoreTag().setVisibility(View.VISIBLE);
                                ((CommentViewHolder) holder).getTvScoreTag().setText(info.getAttributes().getAlgo_version_tag().getTag_name());
                            }
                        } else if ("ai_failed".equals(info.getAttributes().getScore_status())) {
                            ((CommentViewHolder) holder).getLlScore().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getTvScore().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getTvScore().setText(context.getString(R.string.tv_loop_score_fialed));
                        } else {
                            ((CommentViewHolder) holder).getLlScore().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getTvScore().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getTvScore().setText(context.getString(R.string.tv_no_scored));
                        }
                        // Mode-specific footer and action icons for answer rows; TYPE_DISCUSS and
                        // other modes add nothing here.
                        switch (listType) {
                            case "TYPE_MINE":
                                // The end-of-list text appears on the final row only when the base
                                // class reports no further page.
                                if (position == list.size() - 1 && !hasNext) {
                                    ((CommentViewHolder) holder).getTvMineEmpty().setVisibility(View.VISIBLE);
                                } else {
                                    ((CommentViewHolder) holder).getTvMineEmpty().setVisibility(View.GONE);
                                }
                                // The lesson list hangs under the row at lastPosition, the last
                                // index at construction time. Every other row hides it.
                                if (position == lastPosition) {
                                    if (getRecommendedLessons().isEmpty()) {
                                        ((CommentViewHolder) holder).getRlClass().setVisibility(View.GONE);
                                    } else {
                                        ((CommentViewHolder) holder).getRlClass().setVisibility(View.VISIBLE);
                                        ((CommentViewHolder) holder).getRvClass().setLayoutManager(new LinearLayoutManager(context));
                                        ((CommentViewHolder) holder).getRvClass().setAdapter(new RecommendAdapter(context, getRecommendedLessons(), false));
                                    }
                                } else {
                                    ((CommentViewHolder) holder).getRlClass().setVisibility(View.GONE);
                                }
                                // Read-aloud choice link only on the first row.
                                if (position == 0) {
                                    // Same test as the empty row's link, but it checks the
                                    // answer's own model class instead of the page's questionType.
                                    // A tap on the link calls onMoreClick.
                                    if (!hideReadAlouds && context instanceof QuestionDetailActivity && locale.equals(Locale.ENGLISH.getLanguage()) && "read_alouds".equals(info.getAttributes().getModel_class())) {
                                        if (mUser != null && mUser.getAlgo() != null && mUser.getAlgo().getConfig() != null && mUser.getAlgo().getConfig().getRead_alouds() != null && mUser.getAlgo().getConfig().getRead_alouds().size() > 1) {
                                            ((CommentViewHolder) holder).getTvChoiceAi().setVisibility(View.VISIBLE);
                                        } else {
                                            ((CommentViewHolder) holder).getTvChoiceAi().setVisibility(View.GONE);
                                        }
                                    } else {
                                        ((CommentViewHolder) holder).getTvChoiceAi().setVisibility(View.GONE);
                                    }
                                } else {
                                    ((CommentViewHolder) holder).getTvChoiceAi().setVisibility(View.GONE);
                                }

                                ((CommentViewHolder) holder).getTvChoiceAi().setOnClickListener(view -> {
                                    onMoreCommentClick(view);
                                });
                                ((CommentViewHolder) holder).getRlThird().setVisibility(View.VISIBLE);
                                ((CommentViewHolder) holder).getIvThirdBadge().setVisibility(View.VISIBLE);
                                ((CommentViewHolder) holder).getIvThirdBadge().setImageResource(R.drawable.ic_comment_comment);
                                // Text answers outside the six written task types get only a
                                // delete icon, in the second slot. Audio answers and written tasks
                                // get delete in the first slot and share in the second. In this
                                // mode the third slot starts a reply to the answer's author.
                                if (TextUtils.isEmpty(info.getAttributes().getAudio_url())
                                        && !"ssts".equals(questionType)
                                        && !"swts".equals(questionType)
                                        && !"essays".equals(questionType)
                                        && !"core_swts".equals(questionType)
                                        && !"write_emails".equals(questionType)
                                        && !"core_ssts".equals(questionType)) {
                                    ((CommentViewHolder) holder).getIvFirstBadge().setVisibility(View.GONE);
                                    ((CommentViewHolder) holder).getIvSecondBadge().setVisibility(View.VISIBLE);
                                    ((CommentViewHolder) holder).getIvSecondBadge().setImageResource(R.drawable.ic_comment_delete);
                                    ((CommentViewHolder) holder).getIvSecondBadge().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // isAnswer is true for both delete icons in this mode,
                                            // and the id is the answer's id string.
                                            if (listener != null) {
                                                listener.onDeleteClick(true, info.getId());
                                            }
                                        }
                                    });
                                } else {
                                    ((CommentViewHolder) holder).getIvFirstBadge().setVisibility(View.VISIBLE);
                                    ((CommentViewHolder) holder).getIvFirstBadge().setImageResource(R.drawable.ic_comment_delete);
                                    ((CommentViewHolder) holder).getIvSecondBadge().setVisibility(View.VISIBLE);
                                    ((CommentViewHolder) holder).getIvSecondBadge().setImageResource(R.drawable.ic_share_comment);
                                    ((CommentViewHolder) holder).getIvSecondBadge().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (listener != null) {
                                                listener.onShareClick(info);
                                            }
                                        }
                                    });
                                    ((CommentViewHolder) holder).getIvFirstBadge().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (listener != null) {
                                                listener.onDeleteClick(true, info.getId());
                                            }
                                        }
                                    });
                                }

                                ((CommentViewHolder) holder).getRlThird().setOnClickListener(new View.OnClickListener() {
                                    // A reply to an answer uses the author's nickname as its text
                                    // and the answer id unchanged, with the reply flag set.
                                    @Override
                                    public void onClick(View view) {
                                        if (listener != null) {
                                            listener.onReplyRequested(info.getUser().getNickname(), true, info.getId());
                                        }
                                    }
                                });
                                break;
                            case "TYPE_COLLECTION":
                                // TYPE_COLLECTION answer row. It uses the same end-of-list rule as
                                // TYPE_MINE, with the wording chosen by the sort state, plus the
                                // sort label's text and icon.
                                if (position == list.size() - 1 && !hasNext) {
                                    ((CommentViewHolder) holder).getTvMineEmpty().setVisibility(View.VISIBLE);
                                } else {
                                    ((CommentViewHolder) holder).getTvMineEmpty().setVisibility(View.GONE);
                                }
                                // With no sort applied, the label is gray with the open icon and
                                // the end text is the plain no-more text.
                                if (selectedSort == null) {
                                    ((CommentViewHolder) holder).getTvSort().setTextColor(context.getColor(R.color.color_gray_4));
                                    ((CommentViewHolder) holder).getTvSort().setText(R.string.tv_answer_sort_filter);
                                    ((CommentViewHolder) holder).getTvSort().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_sort_open, 0);
                                    ((CommentViewHolder) holder).getTvMineEmpty().setText(R.string.tv_sort_not_more);
                                } else {
                                    // A non-desc sort switches the end text to the score-specific
                                    // variant; desc keeps the plain one.
                                    if ("desc".equals(selectedSort.getNameid())) {
                                        ((CommentViewHolder) holder).getTvMineEmpty().setText(R.string.tv_sort_not_more);
                                    } else {
                                        ((CommentViewHolder) holder).getTvMineEmpty().setText(R.string.tv_sort_score_not_more);
                                    }
                                    ((CommentViewHolder) holder).getTvSort().setTextColor(context.getColor(R.color.color_green_nodark));
                                    ((CommentViewHolder) holder).getTvSort().setText(selectedSort.getLabel());
                                    ((CommentViewHolder) holder).getTvSort().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_sort_clear, 0);
                                }
                                ((CommentViewHolder) holder).getRlThird().setVisibility(View.VISIBLE);
                                ((CommentViewHolder) holder).getIvThirdBadge().setVisibility(View.VISIBLE);
                                ((CommentViewHolder) holder).getIvThirdBadge().setImageResource(R.drawable.ic_comment_comment);
                                // Same split on audio and question type as TYPE_MINE, but here the
                                // icons open the more menu instead of deleting. In the share
                                // branch, both the first icon's more menu and the second icon's
                                // share are wired.
                                if (TextUtils.isEmpty(info.getAttributes().getAudio_url())
                                        && !"ssts".equals(questionType)
                                        && !"swts".equals(questionType)
                                        && !"essays".equals(questionType)
                                        && !"core_swts".equals(questionType)
                                        && !"write_emails".equals(questionType)
                                        && !"core_ssts".equals(questionType)) {
                                    ((CommentViewHolder) holder).getIvSecondBadge().setVisibility(View.VISIBLE);
                                    ((CommentViewHolder) holder).getIvSecondBadge().setImageResource(R.drawable.ic_comment_more);
                                    ((CommentViewHolder) holder).getIvSecondBadge().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (listener != null) {
                                                // Long.parseLong throws NumberFormatException if the
                                                // answer id is not a plain decimal number. The menu
                                                // is opened with type Answer and without delete.
                                                listener.onCommentMoreClick(Long.parseLong(info.getId()), "Answer", false);
                                            }
                                        }
                                    });
                                } else {
                                    ((CommentViewHolder) holder).getIvSecondBadge().setVisibility(View.VISIBLE);
                                    ((CommentViewHolder) holder).getIvSecondBadge().setImageResource(R.drawable.ic_share_comment);
                                    ((CommentViewHolder) holder).getIvSecondBadge().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (listener != null) {
                                                listener.onShareClick(info);
                                            }
                                        }
                                    });
                                    ((CommentViewHolder) holder).getIvFirstBadge().setVisibility(View.VISIBLE);
                                    ((CommentViewHolder) holder).getIvFirstBadge().setImageResource(R.drawable.ic_comment_more);
                                    ((CommentViewHolder) holder).getIvFirstBadge().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (listener != null) {
                                                listener.onCommentMoreClick(Long.parseLong(info.getId()), "Answer", false);
                                            }
                                        }
                                    });
                                }
                                ((CommentViewHolder) holder).getRlThird().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (listener != null) {
                                            // Same reply wiring as TYPE_MINE: the author's
                                            // nickname and the answer id.
                                            listener.onReplyRequested(info.getUser().getNickname(), true, info.getId());
                                        }
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                } else if (list.get(position) instanceof CommentOut.Lead) {
                    // Lead comment row. It takes the tag strip and community extras of the
                    // TYPE_DISCUSS empty row, then the lead comment with badge, images and
                    // counters, then its replies.
                    CommentOut.Lead info = (CommentOut.Lead) list.get(position);
                    if (info != null) {
                        // Only the first row carries the tag strip. Here the container listener is
                        // cleared before the strip is shown, which still leaves the container
                        // clickable.
                        if (position == 0) {
                            if (sortOptions != null && sortOptions.size() > 1) {
                                ((CommentViewHolder) holder).getLlHighScore().setOnClickListener(null);
                                ((CommentViewHolder) holder).getLlHighScore().setVisibility(View.VISIBLE);
                                // Lead rows use the high-score tag variant, which reports through
                                // onHighScoreSelected.
                                addHighScoreTags(sortOptions, ((CommentViewHolder) holder).getGridContent());
                            } else {
                                ((CommentViewHolder) holder).getLlHighScore().setVisibility(View.GONE);
                            }
                        } else {
                            ((CommentViewHolder) holder).getLlHighScore().setVisibility(View.GONE);
                        }

                        // Same banner rules as the empty row. Outside English, the setting link
                        // and guide keep their earlier visibility.
                        if (position == 0 && showCommunityEntry) {
                            ((CommentViewHolder) holder).getRlInput().setVisibility(View.VISIBLE);
                            if (locale.equals(Locale.ENGLISH.getLanguage())) {
                                if (community != null) {
                                    ((CommentViewHolder) holder).getLlSetting().setVisibility(View.GONE);
                                    ((CommentViewHolder) holder).getRlCommunityGuide().setVisibility(View.GONE);
                                } else {
                                    ((CommentViewHolder) holder).getLlSetting().setVisibility(View.VISIBLE);
                                    ((CommentViewHolder) holder).getRlCommunityGuide().setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ((CommentViewHolder) holder).getRlInput().setVisibility(View.GONE);
                        }

                        // The blog row appears only on the final list row, in English, with a
                        // community set.
                        if (position == list.size() - 1) {
                            if (locale.equals(Locale.ENGLISH.getLanguage())) {
                                if (community != null) {
                                    ((CommentViewHolder) holder).getRlCommunityBlog().setVisibility(View.VISIBLE);
                                } else {
                                    ((CommentViewHolder) holder).getRlCommunityBlog().setVisibility(View.GONE);
                                }
                            } else {
                                ((CommentViewHolder) holder).getRlCommunityBlog().setVisibility(View.GONE);
                            }
                        } else {
                            ((CommentViewHolder) holder).getRlCommunityBlog().setVisibility(View.GONE);
                        }


                        // Without a community, the community-name line keeps its previous text, as
                        // in the empty row.
                        if (community != null) {
                            ((CommentViewHolder) holder).getTvYouCommunity().setText(String.format(context.getString(R.string.tv_your_community), community.getName()));
                        }

                        ((CommentViewHolder) holder).getTvBlogLink().getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                        ((CommentViewHolder) holder).getLlInput().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onCommunityBannerClick();
                                }
                            }
                        });

                        ((CommentViewHolder) holder).getLlSetting().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onCommunityGuideClick();
                                }
                            }
                        });
                        ((CommentViewHolder) holder).getRlCommunityBlog().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if ((context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden())) {
                                    return;
                                }
                                if ((context instanceof QuestionDetailActivity && !((QuestionDetailActivity) context).isFragmentIdle())) {
                                    return;
                                }
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("web_url", "https://www.app.example/blog/mobile/change_community");
                                AppNavigator.openWebUrl(context, bundle);
                            }
                        });
                        // Everything below needs the lead comment; a Lead without one keeps the
                        // views from the holder's earlier use, except the reply block and the
                        // spacer.
                        AnswerInfo.Comments comments = info.getLead();
                        if (comments != null) {
                            // An exam category shows the passed label in red whatever the tags.
                            // Otherwise the first tag's label is shown, blue for complement and
                            // yellow for correction. With no tags the badge is hidden.
                            if ("exam".equals(comments.getCategory())) {
                                ((CommentViewHolder) holder).getTvPass().setVisibility(View.VISIBLE);
                                ((CommentViewHolder) holder).getTvPass().setText(context.getString(R.string.tv_passed));
                                ((CommentViewHolder) holder).getTvPass().setBackgroundResource(R.drawable.bg_tv_red_circle);
                            } else if (comments.getTags() != null && comments.getTags().size() > 0) {
                                ((CommentViewHolder) holder).getTvPass().setVisibility(View.VISIBLE);
                                ((CommentViewHolder) holder).getTvPass().setText(comments.getTags().get(0).getLabel());
                                // A first tag other than complement or correction keeps whatever
                                // background the badge view already had.
                                if ("complement".equals(comments.getTags().get(0).getTag())) {
                                    ((CommentViewHolder) holder).getTvPass().setBackgroundResource(R.drawable.bg_tv_blue_circle);
                                } else if ("correction".equals(comments.getTags().get(0).getTag())) {
                                    ((CommentViewHolder) holder).getTvPass().setBackgroundResource(R.drawable.bg_tv_yellow_circle);
                                }
                            } else {
                                ((CommentViewHolder) holder).getTvPass().setVisibility(View.GONE);
                            }
                            ((CommentViewHolder) holder).getIvAvatar().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getTvName().setText(comments.getUser_nickname());
                            // When the lead exists, the row shows avatar and nickname and uses
                            // plain text, with the voice label hidden.
                            ImageManager.loadCirUrlHead(context, comments.getUser_image_url(), ((CommentViewHolder) holder).getIvAvatar(), R.mipmap.user_default);
                            ((CommentViewHolder) holder).getTvComment().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getTvVoice().setVisibility(View.GONE);
                            ((CommentViewHolder) holder).getTvComment().setText(comments.getText());
                            // The column count is the image count capped at 3: one image gives 1
                            // column, two give 2, and five give 3 columns over 2 rows.
                            if (comments.getImages() != null && comments.getImages().size() > 0) {
                                ((CommentViewHolder) holder).getRvPic().setVisibility(View.VISIBLE);
                                ((CommentViewHolder) holder).getRvPic().setLayoutManager(new GridLayoutManager(context, comments.getImages().size() > 2 ? 3 : comments.getImages().size()));
                                ((CommentViewHolder) holder).getRvPic().setAdapter(new PicPreviewAdapter(context, comments.getImages(), comments.getImages().size()));
                            } else {
                                ((CommentViewHolder) holder).getRvPic().setVisibility(View.GONE);
                            }
                            ((CommentViewHolder) holder).getRlFour().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getIvFour().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getTvCollect().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getIvFour().setImageResource(R.drawable.ic_like_gray);
                            // The icon is reset to gray before like_info is applied, so a comment
                            // without like info shows as not liked. Its count label is not cleared
                            // in that case.
                            if (comments.getLike_info() != null) {
                                ((CommentViewHolder) holder).getIvFour().setImageResource(comments.getLike_info().isLiked() ? R.drawable.ic_like_green : R.drawable.ic_like_gray);
                                ((CommentViewHolder) holder).getTvCollect().setTextColor(context.getResources().getColor(comments.getLike_info().isLiked() ? R.color.color_green_nodark : R.color.color_gray_11_nodark));
                                ((CommentViewHolder) holder).getTvCollect().setText(comments.getLike_info().getLike_count() > 0 ? comments.getLike_info().getLike_count() + "" : "");
                            }
                            ((CommentViewHolder) holder).getRlFour().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Debounce: with the last accepted tap at 1000 ms, a tap at
                                    // 1300 is dropped (300 < 500) and a tap at 1600 is accepted
                                    // and becomes the new reference. The timestamp updates before
                                    // the other guards run, so a tap they drop still restarts the
                                    // 500 ms window.
                                    if (System.currentTimeMillis() - lastLikeClickTime >= 500) {
                                        lastLikeClickTime = System.currentTimeMillis();
                                    } else {
                                        return;
                                    }
                                    if (context instanceof QuestionDetailActivity) {
                                        if (((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                                            return;
                                        }
                                    }
                                    if (context instanceof QuestionDetailActivity) {
                                        if (!((QuestionDetailActivity) context).isFragmentIdle()) {
                                            return;
                                        }
                                    }
                                    // User info is re-read from storage at tap time, so a login
                                    // since the last bind is seen. With no user the login screen
                                    // opens.
                                    mUser = SPUtils.getUserInfo(context);
                                    if (mUser == null) {
                                        AppNavigator.openLogin(context, null);
                                        return;
                                    } else if ("unverified".equals(mUser.getVerification_status())) {
                                        // An unverified user gets a toast instead of a like, and
                                        // the model is left unchanged.
                                        ToastUtils.getInstance(context).shortToast(R.string.tv_verifity_to_like);
                                        return;
                                    }
                                    // Optimistic toggle: adjust the count, flip the flag, redraw
                                    // only the like views with the "like" payload, then report the
                                    // new state. Without like_info the tap does nothing; unlike the
                                    // bookmark handler, nothing creates it. Example: 3 likes, not
                                    // liked becomes 4 likes, liked.
                                    if (comments.getLike_info() == null) {
                                        return;
                                    }
                                    if (comments.getLike_info().isLiked()) {
                                        comments.getLike_info().setLike_count(comments.getLike_info().getLike_count() - 1);
                                    } else {
                                        comments.getLike_info().setLike_count(comments.getLike_info().getLike_count() + 1);
                                    }
                                    comments.getLike_info().setLiked(!comments.getLike_info().isLiked());
                                    notifyItemChanged(position,"like");
                                    if (listener != null) {
                                        listener.onLikeChanged(comments.getId(), comments.getCategory(), comments.getLike_info().isLiked());
                                    }
                                }
                            });
                            ((CommentViewHolder) holder).getRlThird().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getIvThirdBadge().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getTvLikes().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getIvThirdBadge().setImageResource(R.drawable.ic_collect_not);

                            // Bookmark state lives in the third badge and the tvLikes label.
                            // Without bookmark_info, both reset to the not-bookmarked look with no
                            // count.
                            if (comments.getBookmark_info() != null) {
                                ((CommentViewHolder) holder).getIvThirdBadge().setImageResource(comments.getBookmark_info().isBookmarked() ? R.drawable.ic_collect_yes : R.drawable.ic_collect_not);
                                ((CommentViewHolder) holder).getTvLikes().setTextColor(context.getResources().getColor(comments.getBookmark_info().isBookmarked() ? R.color.color_green_nodark : R.color.color_gray_11_nodark));
                                ((CommentViewHolder) holder).getTvLikes().setText(comments.getBookmark_info().getBookmark_count() > 0 ? comments.getBookmark_info().getBookmark_count() + "" : "");
                            } else {
                                ((CommentViewHolder) holder).getIvThirdBadge().setImageResource(R.drawable.ic_collect_not);
                                ((CommentViewHolder) holder).getTvLikes().setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
                                ((CommentViewHolder) holder).getTvLikes().setText("");
                            }
                            ((CommentViewHolder) holder).getRlThird().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Same 500 ms debounce as likes, on its own timestamp.
                                    if (System.currentTimeMillis() - lastBookmarkClickTime >= 500) {
                                        lastBookmarkClickTime = System.currentTimeMillis();
                                    } else {
                                        return;
                                    }
                                    if (context instanceof QuestionDetailActivity) {
                                        if (((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                                            return;
                                        }
                                    }
                                    if (context instanceof QuestionDetailActivity) {
                                        if (!((QuestionDetailActivity) context).isFragmentIdle()) {
                                            return;
                                        }
                                    }
                                    // Bookmarking needs a stored user but, unlike liking, no
                                    // verification check.
                                    mUser = SPUtils.getUserInfo(context);
                                    if (mUser == null) {
                                        AppNavigator.openLogin(context, null);
                                        return;
                                    }

                                    // A missing bookmark_info is created as not bookmarked with
                                    // count 0, so the first tap gives bookmarked with count 1.
                                    if (comments.getBookmark_info() == null) {
                                        comments.setBookmark_info(new CommunityEntity().new BookmarkInfo(false, 0));
                                    }
                                    // An optimistic local toggle: 5 bookmarked becomes 4 not
                                    // bookmarked, and 5 not bookmarked becomes 6 bookmarked.
                                    if (comments.getBookmark_info().isBookmarked()) {
                                        comments.getBookmark_info().setBookmark_count(comments.getBookmark_info().getBookmark_count() - 1);
                                    } else {
                                        comments.getBookmark_info().setBookmark_count(comments.getBookmark_info().getBookmark_count() + 1);
                                    }
                                    comments.getBookmark_info().setBookmarked(!comments.getBookmark_info().isBookmarked());
                                    // The collect payload limits the rebind to the bookmark views,
                                    // and the listener then gets the new state.
                                    notifyItemChanged(position,"collect");
                                    if (listener != null) {
                                        listener.onBookmarkChanged(comments.getId(), comments.getBookmark_info().isBookmarked());
                                    }
                                }
                            });
                            ((CommentViewHolder) holder).getIvSecondBadge().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getIvSecondBadge().setImageResource(R.drawable.ic_comment_comment);
                            ((CommentViewHolder) holder).getIvSecondBadge().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The reply prompt is built from the tv_reply_msg format with
                                    // the comment's short user name and text. reply is false, and
                                    // the id is the comment id as a string.
                                    String comment = String.format(context.getString(R.string.tv_reply_msg), comments.getShortUserName(), comments.getText());
                                    if (listener != null) {
                                        listener.onReplyRequested(comment, false, comments.getId() + "");
                                    }
                                }
                            });
                            ((CommentViewHolder) holder).getIvFirstBadge().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getIvFirstBadge().setImageResource(R.drawable.ic_comment_more);
                            // The more menu offers delete only when the comment author's uuid
                            // equals mUser's uuid and both are non-empty. mUser is the value
                            // current at bind time, or as refreshed by a like or bookmark tap.
                            if (!TextUtils.isEmpty(comments.getUser_uuid()) && mUser != null && !TextUtils.isEmpty(mUser.getUuid()) && comments.getUser_uuid().equals(mUser.getUuid())) {
                                ((CommentViewHolder) holder).getIvFirstBadge().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (listener != null) {
                                            listener.onCommentMoreClick(comments.getId(), "Comment", true);
                                        }
                                    }
                                });
                            } else {
                                ((CommentViewHolder) holder).getIvFirstBadge().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (listener != null) {
                                            listener.onCommentMoreClick(comments.getId(), "Comment", false);
                                        }
                                    }
                                });
                            }
                            // Tapping the lead row opens its detail on page type 0 with the
                            // collect option shown.
                            holder.itemView.setOnClickListener(view -> onCommentClick(comments, view));
                        }
                        // Replies use a nested CommentAdapter, and the more label shows with three
                        // or more replies.
                        if (info.getReplies() != null && info.getReplies().size() > 0) {
                            ((CommentViewHolder) holder).getLlComment().setVisibility(View.VISIBLE);
                            ((CommentViewHolder) holder).getRvComment().setLayoutManager(new LinearLayoutManager(context));
                            ((CommentViewHolder) holder).getRvComment().setAdapter(new CommentAdapter(context, info.getReplies(), false, new CommentAdapter.CommentActionListener() {
                                @Override
                                public void onLike(long commentId, String category, boolean isSubComment) {
                                    if (listener != null) {
                                        listener.onLikeChanged(commentId, category, isSubComment);
                                    }
                                }

                                @Override
                                public void onReply(String shortName, String text, boolean reply, String id) {
                                    if (listener != null) {
                                        // Reply callbacks from lead rows pass text, flag and id
                                        // unchanged, unlike answer rows, which join ids with &.
                                        listener.onReplyRequested(text, reply, id);
                                    }
                                }

                                @Override
                                public void onDelete(long id, boolean showDelete) {
                                    // Delete from a reply becomes a Comment more-menu request,
                                    // with the nested adapter's showDelete flag.
                                    if (listener != null) {
                                        listener.onCommentMoreClick(id, "Comment", showDelete);
                                    }
                                }
                            }, true));
                            ((CommentViewHolder) holder).getTvMore().setVisibility(info.getReplies().size() > 2 ? View.VISIBLE : View.GONE);
                        } else {
                            ((CommentViewHolder) holder).getLlComment().setVisibility(View.GONE);
                        }

                    }
                }
                // Bottom spacer only on the last row. It applies to every content row, including
                // elements that are neither answers nor lead comments.
                if (position == list.size() - 1) {
                    ((CommentViewHolder) holder).getView110().setVisibility(View.VISIBLE);
                } else {
                    ((CommentViewHolder) holder).getView110().setVisibility(View.GONE);
                }


            }
        }
    }

    /**
     * Sort label tap from the empty row. It reports the view and whether a sort is applied.
     */
    private void onSortBarClick(View view) {
        listener.onFilterClick(view, selectedSort != null);
    }

    /**
     * Read-aloud AI choice tap from the empty row, forwarded as onMoreClick when a listener
     * exists.
     */
    private void onMineMoreClick(View view) {
        if (listener != null) {
            listener.onMoreClick();
        }
    }

    /**
     * Sort label tap from the first answer row. It reports the same flag as the empty row's label.
     */
    private void onHeaderSortClick(View view) {
        listener.onFilterClick(view, selectedSort != null);
    }

    /**
     * Opens the answer's detail on page type 1 without the collect option; the id string must
     * parse as a long.
     */
    private void onRepliesMoreClick(AnswerInfo info, View view) {
        openAnswerDetail(Long.parseLong(info.getId()), sourceType, 1, false);
    }

    /**
     * Read-aloud AI choice tap from the first TYPE_MINE answer row, forwarded as onMoreClick when
     * a listener exists.
     */
    private void onMoreCommentClick(View view) {
        if (listener != null) {
            listener.onMoreClick();
        }
    }

    /**
     * Opens a lead comment's detail by its numeric id, on page type 0 and with the collect option.
     */
    private void onCommentClick(AnswerInfo.Comments comments, View view) {
        openAnswerDetail(comments.getId(), sourceType, 0, true);
    }


    /**
     * Returns a new list on each call, holding the stored recommended lessons whose question type
     * equals questionType, in stored order.
     */
    private List<ApeuniInfo.Recommend> getRecommendedLessons() {
        List<ApeuniInfo.Recommend> recommends = new ArrayList<>();
        // The stored info is read on each call, so a change in storage shows on the next bind.
        ApeuniInfo info = SPUtils.getApeInfo(context);
        if (info != null && info.getRecommended_lessons() != null && !info.getRecommended_lessons().isEmpty()) {
            for (ApeuniInfo.Recommend r : info.getRecommended_lessons()) {
                // An empty or null questionType matches nothing, so the result stays empty.
                if (!TextUtils.isEmpty(questionType) && questionType.equals(r.getQuestion_type())) {
                    recommends.add(r);
                }
            }
        }
        return recommends;
    }


    /**
     * Joins the segments with a space after each and colors them by type: correct green, other
     * gray with strikethrough, missing red, anything else unstyled. Example: a (correct) and bc
     * (missing) build "a bc ", with green on 0..1 and red on 2..4.
     */
    private void applyRichText(List<WfdAnswerInfo> content, TextView tvHigh) {
        int len = 0;
        // Null or empty content leaves the text view unchanged.
        if (content != null && content.size() > 0) {
            SpannableStringBuilder richText = new SpannableStringBuilder();
            for (int i = 0; i < content.size(); i++) {
                richText.append(content.get(i).getText() + " ");
            }
            for (int i = 0; i < content.size(); i++) {
                // Span ranges cover the segment's text only, not the space after it, so the
                // separators stay unstyled.
                if ("correct".equals(content.get(i).getType())) {
                    richText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_green_1)), len, len + content.get(i).getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if ("other".equals(content.get(i).getType())) {
                    richText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_gray_4)), len, len + content.get(i).getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    richText.setSpan(new StrikethroughSpan(), len, len + content.get(i).getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if ("missing".equals(content.get(i).getType())) {
                    richText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_red_1)), len, len + content.get(i).getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Advances past the segment and the space added after it, which keeps the offsets
                // aligned with the text built by the first loop.
                len = len + content.get(i).getText().length() + 1;
            }
            // The movement method is set on the view before the text, and it lets the view take
            // touch events.
            tvHigh.setMovementMethod(LinkMovementMethod.getInstance());
            tvHigh.setText(richText);
        }
    }


    /**
     * Caps the comment holder's sort label width. The cap is screen width minus twice the first
     * measured tag's width minus 54 dp: a 1080 px screen, a 200 px tag and density 3 give 1080 -
     * 400 - 162 = 518 px.
     */
    private void limitTagWidth(TextView tagView, CommentViewHolder holder) {
        if (maxTagWidth == 0) {
            // Computed only while the cached value is 0; later tags, and later holders of either
            // kind, reuse the first result.
            maxTagWidth = ScreenUtil.getScreenWidth(context) - tagView.getWidth() * 2 - DensityUtils.dp2px(context, 54);
        }
        holder.getTvSort().setMaxWidth(maxTagWidth);
    }

    /**
     * Empty-row twin of limitTagWidth. Both write the same cached maxTagWidth, so whichever runs
     * first sets the cap for both.
     */
    private void limitHeaderTagWidth(TextView tagView, HeaderViewHolder holder) {
        if (maxTagWidth == 0) {
            maxTagWidth = ScreenUtil.getScreenWidth(context) - tagView.getWidth() * 2 - DensityUtils.dp2px(context, 54);
        }
        holder.getTvSort().setMaxWidth(maxTagWidth);
    }

    /**
     * Fills the grid with one tag view per option for discussion lists. A tap restyles the tags
     * and reports through onHighScoreSelected; tapping the tag that is already selected does
     * nothing.
     */
    private void addHighScoreTags(List<HighScoreAnswerType> tags, FixGridLayout gridContent) {
        if (tags == null) {
            return;
        }
        // A grid that already holds as many children as there are options is left alone. Any other
        // count, including a partly filled grid, gets a full set appended.
        if (gridContent.getChildCount() == tags.size()) {
            return;
        }
        for (HighScoreAnswerType t : tags) {
            // Inflated without a parent. The restyling code later reads child i as a LinearLayout
            // whose first child is the label, so the layout's root and the grid order must match
            // the options list.
            View view = LayoutInflater.from(context).inflate(R.layout.tv_high_answer, null);
            TextView tvHigh = view.findViewById(R.id.tv_word);
            tvHigh.setText(t.getLabel());
            tvHigh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the keyboard check applies to tag taps; the idle check is not made
                    // here.
                    if (context instanceof QuestionDetailActivity) {
                        if (((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                            return;
                        }
                    }
                    if (!t.isSelected()) {
                        // Resets the tags to the unselected gray style before the tapped one is
                        // marked, so exactly one tag ends up selected in both the model and the
                        // grid.
                        for (int i = 0; i < tags.size(); i++) {
                            if (!t.getNameid().equals(tags.get(i))) {
                                tags.get(i).setSelected(false);
                                ((TextView) ((LinearLayout) gridContent.getChildAt(i)).getChildAt(0)).setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_circle_100));
                                ((TextView) ((LinearLayout) gridContent.getChildAt(i)).getChildAt(0)).setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
                            }
                        }
                        // The selection is written into the shared option object, so later binds
                        // and the caller see it.
                        t.setSelected(true);
                        tvHigh.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_green_circle_stoke_100));
                        tvHigh.setTextColor(context.getResources().getColor(R.color.color_green_nodark));
                        String nameid = t.getNameid();
                        if (listener != null) {
                            listener.onHighScoreSelected(nameid);
                        }
                    }

                }
            });
            // The initial look follows each option's selected flag, so a selection made before
            // binding is drawn.
            tvHigh.setBackground(t.isSelected() ? context.getResources().getDrawable(R.drawable.tv_bg_green_circle_stoke_100) : context.getResources().getDrawable(R.drawable.tv_bg_gray_circle_100));
            tvHigh.setTextColor(t.isSelected() ? context.getResources().getColor(R.color.color_green_nodark) : context.getResources().getColor(R.color.color_gray_11_nodark));
            gridContent.addView(view);
        }
    }

    /**
     * Sort strip for answer rows. It works like addHighScoreTags, but each tag posts a width limit
     * for the sort label, and a tap also toggles the way link and sort label before calling
     * onSortTypeSelected.
     */
    private void addCommentSortTags(List<HighScoreAnswerType> tags, CommentViewHolder holder) {
        if (tags == null) {
            return;
        }
        // The same child-count check as addHighScoreTags guards against adding the tags twice.
        if (holder.getGridContent().getChildCount() == tags.size()) {
            return;
        }
        for (HighScoreAnswerType t : tags) {
            View view = LayoutInflater.from(context).inflate(R.layout.tv_high_answer, null);
            TextView tvHigh = view.findViewById(R.id.tv_word);
            tvHigh.setText(t.getLabel());
            // Posted so the tag has been laid out and getWidth is non-zero by the time
            // limitTagWidth reads it.
            tvHigh.post(() -> {
                limitTagWidth(tvHigh, holder);
            });
            tvHigh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof QuestionDetailActivity) {
                        if (((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                            return;
                        }
                    }
                    if (!t.isSelected()) {
                        for (int i = 0; i < tags.size(); i++) {
                            if (!t.getNameid().equals(tags.get(i))) {
                                tags.get(i).setSelected(false);
                                ((TextView) ((LinearLayout) holder.getGridContent().getChildAt(i)).getChildAt(0)).setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_circle_100));
                                ((TextView) ((LinearLayout) holder.getGridContent().getChildAt(i)).getChildAt(0)).setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
                            }
                            // The all option hides the way link and, with showSortBar on, shows
                            // the sort label; any other option shows the way link and hides the
                            // label. Example: tapping all with showSortBar true leaves the way
                            // link gone and the label visible.
                            holder.getRlWay().setVisibility(t.getNameid().equals("all") ? View.GONE : View.VISIBLE);
                            if (showSortBar) {
                                holder.getTvSort().setVisibility(t.getNameid().equals("all") ? View.VISIBLE : View.GONE);
                            }
                        }
                        t.setSelected(true);
                        tvHigh.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_green_circle_stoke_100));
                        tvHigh.setTextColor(context.getResources().getColor(R.color.color_green_nodark));
                        // The host receives the nameid, for example all, and is expected to reload
                        // the list.
                        String codeValue = t.getNameid();
                        if (listener != null) {
                            listener.onSortTypeSelected(codeValue);
                        }
                    }
                }
            });
            // Initial state: a selected non-all option shows the way link, and a selected all
            // option shows the label when showSortBar is on. Neither view is hidden here, so
            // otherwise they keep their earlier visibility.
            if (!t.getNameid().equals("all") && t.isSelected()) {
                holder.getRlWay().setVisibility(View.VISIBLE);
            }
            if (showSortBar && t.getNameid().equals("all") && t.isSelected()) {
                holder.getTvSort().setVisibility(View.VISIBLE);
            }
            tvHigh.setBackground(t.isSelected() ? context.getResources().getDrawable(R.drawable.tv_bg_green_circle_stoke_100) : context.getResources().getDrawable(R.drawable.tv_bg_gray_circle_100));
            tvHigh.setTextColor(t.isSelected() ? context.getResources().getColor(R.color.color_green_nodark) : context.getResources().getColor(R.color.color_gray_11_nodark));
            holder.getGridContent().addView(view);
        }
    }

    /**
     * Same as addCommentSortTags for the empty row's holder, using background resource ids instead
     * of drawables.
     */
    private void addHeaderSortTags(List<HighScoreAnswerType> tags, HeaderViewHolder holder) {
        if (tags == null) {
            return;
        }
        // Guards against adding the tags twice when the empty row is rebound.
        if (holder.getGridContent().getChildCount() == tags.size()) {
            return;
        }
        for (HighScoreAnswerType t : tags) {
            View view = LayoutInflater.from(context).inflate(R.layout.tv_high_answer, null);
            TextView tvHigh = view.findViewById(R.id.tv_word);
            tvHigh.setText(t.getLabel());
            // Posted for the same reason as in addCommentSortTags: the tag's width is known only
            // after layout.
            tvHigh.post(() -> {
                limitHeaderTagWidth(tvHigh, holder);
            });
            tvHigh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof QuestionDetailActivity) {
                        if (((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                            return;
                        }
                    }
                    if (!t.isSelected()) {
                        for (int i = 0; i < tags.size(); i++) {
                            if (!t.getNameid().equals(tags.get(i))) {
                                tags.get(i).setSelected(false);
                                ((TextView) ((LinearLayout) holder.getGridContent().getChildAt(i)).getChildAt(0)).setBackgroundResource(R.drawable.tv_bg_gray_circle_100);
                                ((TextView) ((LinearLayout) holder.getGridContent().getChildAt(i)).getChildAt(0)).setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
                            }
                            // Same way-link and sort-label toggling as the answer-row strip.
                            holder.getRlWay().setVisibility(t.getNameid().equals("all") ? View.GONE : View.VISIBLE);
                            if (showSortBar) {
                                holder.getTvSort().setVisibility(t.getNameid().equals("all") ? View.VISIBLE : View.GONE);
                            }
                        }
                        t.setSelected(true);
                        tvHigh.setBackgroundResource(R.drawable.tv_bg_green_circle_stoke_100);
                        tvHigh.setTextColor(context.getResources().getColor(R.color.color_green_nodark));
                        String codeValue = t.getNameid();
                        if (listener != null) {
                            listener.onSortTypeSelected(codeValue);
                        }
                    }
                }
            });
            // Same initial visibility rules as the answer-row strip.
            if (!t.getNameid().equals("all") && t.isSelected()) {
                holder.getRlWay().setVisibility(View.VISIBLE);
            }

            if (showSortBar && t.getNameid().equals("all") && t.isSelected()) {
                holder.getTvSort().setVisibility(View.VISIBLE);
            }
            tvHigh.setBackgroundResource(t.isSelected() ? R.drawable.tv_bg_green_circle_stoke_100 : R.drawable.tv_bg_gray_circle_100);
            tvHigh.setTextColor(t.isSelected() ? context.getResources().getColor(R.color.color_green_nodark) : context.getResources().getColor(R.color.color_gray_11_nodark));
            holder.getGridContent().addView(view);

        }
    }

    /**
     * Opens the detail screen for an answer or a comment. Both guards run first, then the bundle
     * carries the id, link display off, the page type and whether to show the collect option.
     */
    private void openAnswerDetail(long id, int sourceType, int pageType, boolean isShowColl) {
        if (context instanceof QuestionDetailActivity) {
            if (((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                return;
            }
        }
        if (context instanceof QuestionDetailActivity) {
            if (!((QuestionDetailActivity) context).isFragmentIdle()) {
                return;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("DETAIL_ID", id);
        bundle.putSerializable("IS_SHOW_LINK", false);
        // Page type 1 comes from the answer more link and 0 from a lead comment tap.
        bundle.putSerializable("PAGE_TYPE", pageType);
        bundle.putSerializable("IS_SHOW_COLL", isShowColl);
        AppNavigator.openDetail(context, bundle);
    }

    /**
     * Host callbacks. onLikeChanged receives the new liked state from lead rows but the nested
     * adapters' own flag from replies, and onReplyRequested receives a nickname, a formatted
     * prompt or the reply text as commentText.
     */
    public interface AnswerListListener {
        /**
         * Tap on a text answer row or on its rich text.
         */
        void onAnswerItemClick(AnswerInfo info);

        /**
         * Sent by the sort tags on answer rows and on the collection empty row, with the tapped
         * option's nameid.
         */
        void onSortTypeSelected(String noteVal);

        /**
         * Sent by the tags in discussion lists, with the tapped option's nameid.
         */
        void onHighScoreSelected(String noteVal);

        /**
         * type is Answer or Comment. showDelete is true when the viewer wrote the lead comment,
         * and false for collection answers.
         */
        void onCommentMoreClick(long id, String type, boolean showDelete);

        /**
         * For lead comments, id and type are the comment's id and category, and isLike is the
         * state after the toggle.
         */
        void onLikeChanged(long id, String type, boolean isLike);

        void onCommunityBannerClick();

        void onShareClick(AnswerInfo info);

        /**
         * id may be an answer id, a comment id, or an answer id and a reply id joined by &.
         */
        void onReplyRequested(String commentText, boolean reply, String id);

        /**
         * Sent by the read-aloud AI choice link.
         */
        void onMoreClick();

        void onCommunityGuideClick();

        /**
         * Carries the comment id and the new bookmarked state after the local toggle.
         */
        void onBookmarkChanged(long id, boolean isBookmark);

        /**
         * Tap on an audio answer row.
         */
        void onAnswerClick(AnswerInfo info);

        /**
         * isAnswer is true at each call site in this adapter, and id is the answer id string.
         */
        void onDeleteClick(boolean isAnswer, String id);

        /**
         * isSort is true when selectedSort is set.
         */
        void onFilterClick(View view, boolean isSort);
    }

    /**
     * Holder for the empty-state layout, with each view looked up once by id. A view absent from
     * the layout comes back null from findViewById and fails when a bind branch touches it.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView tvEmptyText;

        private TextView tvYouCommunity;
        private TextView tvBlogLink;
        private RelativeLayout rlCommunityBlog;
        private RelativeLayout rlInput;
        private LinearLayout llSetting;
        private LinearLayout llInput;
        private RelativeLayout rlCommunityGuide;

        private TextView tvChoiceAi;

        private LinearLayout llHighScore;

        private RelativeLayout rlWay;

        private FixGridLayout gridContent;

        private RelativeLayout rlClass;
        private TextView tvClassEmpty;
        private RecycleViewScroll rvClass;

        private LinearLayout llEmpty;
        private View viewEmpty;

        private View view110;
        private TextView tvSort;
        private View viewHeaderDivider;


        public HeaderViewHolder(@NonNull View mView) {
            super(mView);
            tvEmptyText = mView.findViewById(R.id.tv_null);
            tvYouCommunity = mView.findViewById(R.id.tv_you_comm);
            tvBlogLink = mView.findViewById(R.id.tv_blog);
            rlCommunityBlog = mView.findViewById(R.id.rl_comm_blog);
            rlInput = mView.findViewById(R.id.rl_input);
            llSetting = mView.findViewById(R.id.ll_setting);
            llInput = mView.findViewById(R.id.ll_input);
            rlCommunityGuide = mView.findViewById(R.id.rl_community_guid);
            tvChoiceAi = mView.findViewById(R.id.tv_choice_ai);

            llHighScore = mView.findViewById(R.id.ll_high);

            rlWay = mView.findViewById(R.id.ll_way);
            gridContent = mView.findViewById(R.id.fgl_content);

            rlClass = mView.findViewById(R.id.rl_class);
            tvClassEmpty = mView.findViewById(R.id.tv_class_null);
            rvClass = mView.findViewById(R.id.rv_class);

            llEmpty = mView.findViewById(R.id.ll_null);
            viewEmpty = mView.findViewById(R.id.view_null);
            view110 = mView.findViewById(R.id.view_110);
            tvSort = mView.findViewById(R.id.tv_sort);
            viewHeaderDivider = mView.findViewById(R.id.v_hd);
        }

        public LinearLayout getLlInput() {
            return llInput;
        }

        public LinearLayout getLlSetting() {
            return llSetting;
        }

        public RelativeLayout getRlCommunityGuide() {
            return rlCommunityGuide;
        }

        public RelativeLayout getRlInput() {
            return rlInput;
        }

        public RelativeLayout getRlCommunityBlog() {
            return rlCommunityBlog;
        }

        public TextView getTvBlogLink() {
            return tvBlogLink;
        }

        public TextView getTvYouCommunity() {
            return tvYouCommunity;
        }

        public TextView getTvChoiceAi() {
            return tvChoiceAi;
        }

        public FixGridLayout getGridContent() {
            return gridContent;
        }

        public LinearLayout getLlEmpty() {
            return llEmpty;
        }

        public View getViewEmpty() {
            return viewEmpty;
        }

        public TextView getTvClassEmpty() {
            return tvClassEmpty;
        }

        public RecycleViewScroll getRvClass() {
            return rvClass;
        }

        public RelativeLayout getRlClass() {
            return rlClass;
        }

        public RelativeLayout getRlWay() {
            return rlWay;
        }

        public LinearLayout getLlHighScore() {
            return llHighScore;
        }

        public View getView110() {
            return view110;
        }

        public TextView getTvEmptyText() {
            return tvEmptyText;
        }

        public TextView getTvSort() {
            return tvSort;
        }

        public View getViewHeaderDivider() {
            return viewHeaderDivider;
        }
    }

    /**
     * Holder for the shared layout. One layout serves answers and lead comments, so each bind
     * hides what the other kind had shown.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAvatar;
        private RelativeLayout rlInfo;
        private ImageView ivFirstBadge;
        private ImageView ivSecondBadge;
        private ImageView ivThirdBadge;
        private TextView tvName;
        private TextView tvPass;
        private TextView tvVip;
        private TextView tvScore;
        private TextView tvComment;
        private TextView tvDetailAnswer;
        private TextView tvVoice;
        private RecycleViewScroll rvComment;
        private TextView tvScoreTag;
        private LinearLayout llScore;
        private RelativeLayout rlThird;
        private TextView tvLikes;
        private TextView tvMore;
        private LinearLayout llComment;
        private TextView tvMineEmpty;
        private RecycleViewScroll rvPic;
        private View view110;

        private RelativeLayout rlCommunityBlog;
        private TextView tvYouCommunity;
        private TextView tvBlogLink;
        private RelativeLayout rlInput;
        private LinearLayout llSetting;
        private RelativeLayout rlCommunityGuide;
        private LinearLayout llInput;
        private RelativeLayout rlWay;
        private LinearLayout llHighScore;

        private FixGridLayout fglContent;
        private TextView tvChoiceAi;
        private LinearLayout llMore;
        //顶
        private TextView tvCollect;
        private ImageView ivFour;
        private RelativeLayout rlFour;

        private RelativeLayout rlClass;
        private TextView tvClassEmpty;
        private RecycleViewScroll rvClass;

        private TextView tvSort;

        private View viewHeaderDivider;


        /**
         * Views are looked up once. The badge slots iv_one, iv_second and iv_third hold different
         * icons per mode; the like counter uses iv_four with tv_coll, while bookmarks use iv_third
         * with tv_likes.
         */
        public CommentViewHolder(@NonNull View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_head);
            rlInfo = view.findViewById(R.id.rl_info);
            ivFirstBadge = view.findViewById(R.id.iv_one);
            ivSecondBadge = view.findViewById(R.id.iv_second);
            ivThirdBadge = view.findViewById(R.id.iv_third);
            tvName = view.findViewById(R.id.tv_name);
            tvPass = view.findViewById(R.id.tv_pass);
            tvVip = view.findViewById(R.id.tv_vip);
            tvScore = view.findViewById(R.id.tv_score);
            tvComment = view.findViewById(R.id.tv_comment);
            tvDetailAnswer = view.findViewById(R.id.tv_detail_answer);
            tvVoice = view.findViewById(R.id.tv_voice);
            rvComment = view.findViewById(R.id.rv_comment);
            tvScoreTag = view.findViewById(R.id.tv_score_tag);
            llScore = view.findViewById(R.id.ll_score);
            rlThird = view.findViewById(R.id.rl_third);
            tvLikes = view.findViewById(R.id.tv_likes);
            tvMore = view.findViewById(R.id.tv_more);
            llComment = view.findViewById(R.id.ll_comment);
            tvMineEmpty = view.findViewById(R.id.tv_mine_null);
            rvPic = view.findViewById(R.id.rv_pic);
            view110 = view.findViewById(R.id.view_110);

            rlCommunityBlog = view.findViewById(R.id.rl_comm_blog);
            tvYouCommunity = view.findViewById(R.id.tv_you_comm);
            tvBlogLink = view.findViewById(R.id.tv_blog);
            rlInput = view.findViewById(R.id.rl_input);
            llSetting = view.findViewById(R.id.ll_setting);
            rlCommunityGuide = view.findViewById(R.id.rl_community_guid);
            llInput = view.findViewById(R.id.ll_input);
            rlWay = view.findViewById(R.id.ll_way);
            llHighScore = view.findViewById(R.id.ll_high);

            fglContent = view.findViewById(R.id.fgl_content);
            tvChoiceAi = view.findViewById(R.id.tv_choice_ai);
            llMore = view.findViewById(R.id.ll_more);
            tvCollect = view.findViewById(R.id.tv_coll);
            ivFour = view.findViewById(R.id.iv_four);
            rlFour = view.findViewById(R.id.rl_four);

            rlClass = view.findViewById(R.id.rl_class);
            tvClassEmpty = view.findViewById(R.id.tv_class_null);
            rvClass = view.findViewById(R.id.rv_class);
            tvSort = view.findViewById(R.id.tv_sort);
            viewHeaderDivider = view.findViewById(R.id.v_hd);
        }

        public View getViewHeaderDivider() {
            return viewHeaderDivider;
        }

        public TextView getTvSort() {
            return tvSort;
        }

        public ImageView getIvFour() {
            return ivFour;
        }

        public RelativeLayout getRlFour() {
            return rlFour;
        }

        public TextView getTvChoiceAi() {
            return tvChoiceAi;
        }

        public TextView getTvCollect() {
            return tvCollect;
        }

        public RelativeLayout getRlWay() {
            return rlWay;
        }

        public RecycleViewScroll getRvPic() {
            return rvPic;
        }

        public RelativeLayout getRlThird() {
            return rlThird;
        }

        public TextView getTvScoreTag() {
            return tvScoreTag;
        }

        public TextView getTvDetailAnswer() {
            return tvDetailAnswer;
        }

        public TextView getTvName() {
            return tvName;
        }

        public RelativeLayout getRlInfo() {
            return rlInfo;
        }

        public RecycleViewScroll getRvComment() {
            return rvComment;
        }

        public TextView getTvComment() {
            return tvComment;
        }

        public ImageView getIvSecondBadge() {
            return ivSecondBadge;
        }

        public ImageView getIvThirdBadge() {
            return ivThirdBadge;
        }

        public LinearLayout getLlComment() {
            return llComment;
        }

        public LinearLayout getLlMore() {
            return llMore;
        }

        public TextView getTvMore() {
            return tvMore;
        }

        public TextView getTvLikes() {
            return tvLikes;
        }

        public LinearLayout getLlScore() {
            return llScore;
        }

        public ImageView getIvAvatar() {
            return ivAvatar;
        }

        public TextView getTvPass() {
            return tvPass;
        }

        public TextView getTvVip() {
            return tvVip;
        }

        public TextView getTvScore() {
            return tvScore;
        }

        public TextView getTvVoice() {
            return tvVoice;
        }

        public ImageView getIvFirstBadge() {
            return ivFirstBadge;
        }

        public TextView getTvMineEmpty() {
            return tvMineEmpty;
        }

        public View getView110() {
            return view110;
        }

        public RelativeLayout getRlCommunityBlog() {
            return rlCommunityBlog;
        }

        public TextView getTvYouCommunity() {
            return tvYouCommunity;
        }

        public LinearLayout getLlInput() {
            return llInput;
        }

        public RelativeLayout getRlCommunityGuide() {
            return rlCommunityGuide;
        }

        public LinearLayout getLlSetting() {
            return llSetting;
        }

        public TextView getTvBlogLink() {
            return tvBlogLink;
        }

        public RelativeLayout getRlInput() {
            return rlInput;
        }

        public FixGridLayout getGridContent() {
            return fglContent;
        }

        public LinearLayout getLlHighScore() {
            return llHighScore;
        }

        public RelativeLayout getRlClass() {
            return rlClass;
        }

        public TextView getTvClassEmpty() {
            return tvClassEmpty;
        }

        public RecycleViewScroll getRvClass() {
            return rvClass;
        }
    }
}
