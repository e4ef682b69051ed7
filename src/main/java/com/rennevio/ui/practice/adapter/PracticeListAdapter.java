/*
 * Renders a practice list whose position 0 is a SubjectHeader and whose later rows are
 * QuestionOutItem entries. The header row shows topic details, a horizontal tag strip, and order
 * and filter controls styled by page type. It also shows a banner while incompleteCount is above
 * zero. The header buttons forward to HeaderActionListener. The banner taps log an analytics event
 * and then either launch practice or hide the banner and record pageId in
 * ApeApplication.courseIds. Question rows show either preview text or an answer count, optional
 * labels and a collection marker, and a tap opens the question through whichever host activity the
 * context is. The header is also kept in a field so refreshHeader can rebuild the list around it.
 */
package com.rennevio.ui.practice.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.EventTracker;

import com.rennevio.R;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.practice.entity.QuestionItem;
import com.rennevio.ui.practice.entity.QuestionItemAdditon;
import com.rennevio.ui.practice.entity.QuestionOutItem;
import com.rennevio.ui.practice.entity.QuestionTagV2;
import com.rennevio.ui.practice.entity.SubjectHeader;
import com.rennevio.ui.practice.view.activity.SubMachineActivity;
import com.rennevio.ui.practice.view.activity.SubjectMainActivity;
import com.rennevio.utils.DensityUtils;
import com.rennevio.utils.ScreenUtil;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.util.Utils;

import java.util.HashMap;
import java.util.List;

/**
 * Uses the raw BaseRecyclerAdapter, so the list mixes a header with question items and every read
 * casts to the expected type.
 */
public class PracticeListAdapter extends BaseRecyclerAdapter {
    /**
     * Combines the same horizontal and vertical centering bits as Gravity.CENTER.
     */
    public static final int CENTER_GRAVITY = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
    /**
     * Chooses between showing preview text and the answer count on question rows, and is passed
     * along whenever a question is opened.
     */
    private boolean previewMode;
    /**
     * Taken from list element 0 in the constructor and reinserted by refreshHeader; binding itself
     * reads the header from list position 0, not from this field.
     */
    private SubjectHeader header;
    private String pageType;
    private HeaderActionListener actionListener;
    /**
     * Number shown in the header banner, which is visible only while this is above zero;
     * setIncompleteCount stores it without requesting a rebind of row 0.
     */
    private int incompleteCount;

    /**
     * Recorded in ApeApplication.courseIds when the banner is dismissed; the five-argument
     * constructor leaves it null.
     */
    private String pageId;

    public PracticeListAdapter(Context context, List list, boolean previewMode, String pageType, HeaderActionListener actionListener) {
        // Delegates with a null pageId.
        this(context, list, previewMode, pageType, null, actionListener);
    }

    public PracticeListAdapter(Context context, List list, boolean previewMode, String pageType, String pageId, HeaderActionListener actionListener) {
        super(context, list);
        this.previewMode = previewMode;
        this.pageType = pageType;
        this.pageId = pageId;
        this.actionListener = actionListener;
        // Requires a non-empty list whose first element is a SubjectHeader; an empty list or
        // another type there makes get or the cast throw.
        this.header = (SubjectHeader) list.get(0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets the header layout and every other position the question layout, matching
        // the viewType 0 check in onCreateViewHolder.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            if (holder instanceof HeaderViewHolder) {
                final SubjectHeader objectItem = (SubjectHeader) list.get(position);
                if (objectItem != null) {
                    // String.format inserts incompleteCount into the tv_incomplement string and
                    // Html.fromHtml renders its markup; the banner and shadow image are always set
                    // to opposite visibilities.
                    if (this.incompleteCount > 0) {
                        ((HeaderViewHolder) holder).contentLayout.setVisibility(View.VISIBLE);
                        ((HeaderViewHolder) holder).shadowImage.setVisibility(View.GONE);
                        ((HeaderViewHolder) holder).contentText.setText(Html.fromHtml(String.format(context.getString(R.string.tv_incomplement), incompleteCount)));
                    } else {
                        ((HeaderViewHolder) holder).shadowImage.setVisibility(View.VISIBLE);
                        ((HeaderViewHolder) holder).contentLayout.setVisibility(View.GONE);
                    }
                    ((HeaderViewHolder) holder).contentLayout.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Has an effect only when the host is SubjectMainActivity.
                            openSubjectMain(view);
                        }
                    });
                    ((HeaderViewHolder) holder).deleteImage.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Hides the banner on this holder and records the page.
                            onPracticeClick(holder, view);
                        }
                    });

                    ((HeaderViewHolder) holder).topicName.setText(objectItem.getTopicName());
                    ((HeaderViewHolder) holder).topicImage.setImageResource(objectItem.getHeadImage());
                    ((HeaderViewHolder) holder).practiceTime.setText(objectItem.getPracticeTime());
                    ((HeaderViewHolder) holder).orderByText.setText(objectItem.getOrderBy());

                    ((HeaderViewHolder) holder).tabList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    // A new QuestionTagAdapter is built on every header bind, and each tag pick is
                    // relayed to actionListener if one was given.
                    QuestionTagAdapter adapter = new QuestionTagAdapter(context, objectItem.getTopTagList(), false, objectItem.getPageType(), new QuestionTagAdapter.OnTagPickListener() {
                        @Override
                        public void onTagSelected(QuestionTagV2 tag) {
                            if (actionListener != null) {
                                actionListener.onTagSelected(tag);
                            }
                        }
                    });
                    ((HeaderViewHolder) holder).tabList.setAdapter(adapter);
                    // Scrolls the strip so a selected tag is in view; index 0 is already visible
                    // at the start, and if several tags are flagged the last scroll wins.
                    for (int i = 0; i < objectItem.getTopTagList().size(); i++) {
                        if (objectItem.getTopTagList().get(i).isSelect()) {
                            if (i != 0) {
                                ((HeaderViewHolder) holder).tabList.scrollToPosition(i);
                            }
                        }
                    }
                    // TYPE_PRACTICE styles the controls green and TYPE_MACHINE blue, and the
                    // filter text takes that accent only when isNeedColor is true, gray otherwise;
                    // any other page type leaves these views' text, colors and drawables as they
                    // were.
                    if (objectItem.getPageType().equals("TYPE_PRACTICE")) {
                        ((HeaderViewHolder) holder).learnButton.setText(R.string.tv_tutorial);
                        ((HeaderViewHolder) holder).learnButton.setBackgroundResource(R.drawable.tv_bg_left_circle);
                        ((HeaderViewHolder) holder).orderByText.setTextColor(context.getResources().getColor(R.color.color_green_nodark));
                        ((HeaderViewHolder) holder).orderByText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_order_green, 0);
                        if (objectItem.isNeedColor()) {
                            ((HeaderViewHolder) holder).filterText.setTextColor(context.getResources().getColor(R.color.color_green_nodark));
                            ((HeaderViewHolder) holder).filterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filtrate_green, 0);
                        } else {
                            ((HeaderViewHolder) holder).filterText.setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
                            ((HeaderViewHolder) holder).filterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filtrate_gray, 0);
                        }
                    } else if (objectItem.getPageType().equals("TYPE_MACHINE")) {
                        ((HeaderViewHolder) holder).learnButton.setText(R.string.tv_download_machine);
                        ((HeaderViewHolder) holder).learnButton.setBackgroundResource(R.drawable.tv_bg_left_circle_blue);
                        ((HeaderViewHolder) holder).orderByText.setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
                        ((HeaderViewHolder) holder).orderByText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_order_blue, 0);
                        if (objectItem.isNeedColor()) {
                            ((HeaderViewHolder) holder).filterText.setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
                            ((HeaderViewHolder) holder).filterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filtrate_blue, 0);
                        } else {
                            ((HeaderViewHolder) holder).filterText.setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
                            ((HeaderViewHolder) holder).filterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filtrate_gray, 0);
                        }
                    }
                    ((HeaderViewHolder) holder).learnButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (actionListener != null) {
                                actionListener.onLearnClick();
                            }
                        }
                    });
                    ((HeaderViewHolder) holder).orderByText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (actionListener != null) {
                                // Hands the header's own order text view to the listener.
                                actionListener.onOrderClick(((HeaderViewHolder) holder).orderByText);
                            }
                        }
                    });
                    ((HeaderViewHolder) holder).filterText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (actionListener != null) {
                                // Hands the header's own filter text view to the listener.
                                actionListener.onFilterClick(((HeaderViewHolder) holder).filterText);
                            }
                        }
                    });
                }

            }
            // Non-header rows are bound only when the element is a QuestionOutItem; text, labels
            // and marker also need both its QuestionItem and its addition to be non-null.
            if (holder instanceof QuestionViewHolder) {
                if (list.get(position) instanceof QuestionOutItem) {
                    QuestionOutItem item = (QuestionOutItem) list.get(position);
                    if (item != null) {
                        final QuestionItem questionItem = item.getQuestionItem();
                        final QuestionItemAdditon item_addition = item.getItem_addition();
                        if (questionItem != null && item_addition != null) {
                            // Preview mode fills the detail text and hides the count; otherwise
                            // the detail is hidden and the answer count is formatted into
                            // tv_the_times_you_done.
                            if (previewMode) {
                                ((QuestionViewHolder) holder).detailText.setText(questionItem.getPreview());
                                ((QuestionViewHolder) holder).timesText.setVisibility(View.GONE);
                            } else {
                                ((QuestionViewHolder) holder).detailText.setVisibility(View.GONE);
                                ((QuestionViewHolder) holder).timesText.setText(String.format(context.getString(R.string.tv_the_times_you_done), item_addition.getMy_answer_count()));
                            }
                            ((QuestionViewHolder) holder).topicName.setText(item_addition.getSerial_number() + ". " + questionItem.getName_without_num());

                            // Labels get their own horizontal list, rebuilt on each bind and given
                            // the screen width; tapping a label opens the same question as tapping
                            // the row, and a null or empty label list hides the strip.
                            if (questionItem.getLabels() != null && questionItem.getLabels().size() > 0) {
                                ((QuestionViewHolder) holder).tagList.setVisibility(View.VISIBLE);
                                ((QuestionViewHolder) holder).tagList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                                LabelAdapter questionAdapter = new LabelAdapter(context, questionItem.getLabels(), false, new LabelAdapter.ItemClickListener2() {
                                    @Override
                                    public void clickItem() {
                                        // SubjectMainActivity opens the question through its
                                        // current fragment, SubMachineActivity through
                                        // openQuestion; any other host ignores the tap.
                                        if (context instanceof SubjectMainActivity) {
                                            ((SubjectMainActivity) context).currentFragment.openPractice(questionItem, previewMode);
                                        } else if (context instanceof SubMachineActivity) {
                                            ((SubMachineActivity) context).openQuestion(questionItem, previewMode);
                                        }
                                    }
                                }, ScreenUtil.getScreenWidth(context));
                                ((QuestionViewHolder) holder).tagList.setAdapter(questionAdapter);
                            } else {
                                ((QuestionViewHolder) holder).tagList.setVisibility(View.GONE);
                            }

                            ((QuestionViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Same host dispatch as for a label tap.
                                    if (context instanceof SubjectMainActivity) {
                                        ((SubjectMainActivity) context).currentFragment.openPractice(questionItem, previewMode);
                                    } else if (context instanceof SubMachineActivity) {
                                        ((SubMachineActivity) context).openQuestion(questionItem, previewMode);
                                    }
                                }
                            });

                            // A non-empty collection_tag picks one of four colored triangles; any
                            // other non-empty value makes no setImageResource call, so the image
                            // keeps what it showed before.
                            if (!TextUtils.isEmpty(item_addition.getCollection_tag())) {
                                switch (item_addition.getCollection_tag()) {
                                    case "orange":
                                        ((QuestionViewHolder) holder).collectionImage.setImageResource(R.drawable.ic_triangle);
                                        break;
                                    case "red":
                                        ((QuestionViewHolder) holder).collectionImage.setImageResource(R.drawable.ic_triangle_red);
                                        break;
                                    case "blue":
                                        ((QuestionViewHolder) holder).collectionImage.setImageResource(R.drawable.ic_triangle_blue);
                                        break;
                                    case "green":
                                        ((QuestionViewHolder) holder).collectionImage.setImageResource(R.drawable.ic_triangle_green);
                                        break;
                                }
                            } else {
                                // 如果新的tag为空 判断是否有collection_id 没有id 就是没有tag 有id就是橙色
                                if (item_addition.getCollection_id() != null) {
                                    ((QuestionViewHolder) holder).collectionImage.setImageResource(R.drawable.ic_triangle);
                                } else {
                                    ((QuestionViewHolder) holder).collectionImage.setImageResource(0);
                                }
                            }
                        }
                    }

                    // The last row gets a 36 dp bottom margin and every other row is reset to 0;
                    // the reset matters because holders are recycled, and a holder that once sat
                    // last would otherwise carry the extra margin to another position.
                    if (position == list.size() - 1) {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                        params.bottomMargin = DensityUtils.dp2px(context, 36);
                        holder.itemView.setLayoutParams(params);
                    } else {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                        params.bottomMargin = DensityUtils.dp2px(context, 0);
                        holder.itemView.setLayoutParams(params);
                    }
                }

            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 only ever comes from position 0, so exactly one header holder is needed.
        if (viewType == 0) {
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.topic_header_main_item, parent, false));
        }
        return new QuestionViewHolder(LayoutInflater.from(context).inflate(R.layout.topic_main_item, parent, false));
    }

    /**
     * Views from topic_main_item for one question row.
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder {
        private TextView topicName;
        private RecyclerView tagList;
        private TextView timesText;
        private ImageView collectionImage;
        private RelativeLayout itemLayout;
        private TextView detailText;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            topicName = itemView.findViewById(R.id.tv_topic);
            tagList = itemView.findViewById(R.id.rv_tag);
            timesText = itemView.findViewById(R.id.tv_times);
            collectionImage = itemView.findViewById(R.id.iv_collection);
            itemLayout = itemView.findViewById(R.id.rl_item);
            detailText = itemView.findViewById(R.id.tv_detail);
        }
    }

    /**
     * Views from topic_header_main_item for the header row.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private ImageView topicImage;
        private Button learnButton;
        private RecyclerView tabList;
        private TextView topicName;
        private TextView practiceTime;
        private TextView orderByText;
        private TextView filterText;
        private ImageView shadowImage;
        private ImageView deleteImage;
        private TextView contentText;
        private RelativeLayout contentLayout;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            topicImage = itemView.findViewById(R.id.iv_topic);
            learnButton = itemView.findViewById(R.id.btn_learn);
            tabList = itemView.findViewById(R.id.rv_tab);
            topicName = itemView.findViewById(R.id.tv_topic);
            practiceTime = itemView.findViewById(R.id.tv_practice);
            orderByText = itemView.findViewById(R.id.tv_order_by);
            filterText = itemView.findViewById(R.id.tv_filtrate);
            shadowImage = itemView.findViewById(R.id.iv_shadow);
            deleteImage = itemView.findViewById(R.id.iv_delete);
            contentText = itemView.findViewById(R.id.tv_content);
            contentLayout = itemView.findViewById(R.id.rl_content);
        }
    }

    /**
     * Does nothing unless the host is SubjectMainActivity; it logs the event with a locale
     * parameter, then calls launchPractice.
     */
    private void openSubjectMain(View view) {
        if (context instanceof SubjectMainActivity) {
            HashMap<String, String> params = new HashMap<>();
            String langDefault = AppLanguageUtils.getLocale(Utils.context);


            // The locale parameter is "en" only when the app locale is exactly "en"; an empty
            // value or any other locale reports "zh-CN".
            if (!TextUtils.isEmpty(langDefault) &&langDefault.equals("en")){
                params.put("locale","en");
            } else {
                params.put("locale","zh-CN");
            }
            EventTracker.onEvent(context, "1002061", params);
            ((SubjectMainActivity) context).launchPractice();
        }
    }

    /**
     * Logs the event, then swaps the banner for the shadow directly on the holder without a
     * rebind; incompleteCount is left unchanged, so a later bind of row 0 with a count above zero
     * shows the banner again.
     */
    private void onPracticeClick(RecyclerView.ViewHolder holder, View view) {

        HashMap<String, String> params = new HashMap<>();
        String langDefault = AppLanguageUtils.getLocale(Utils.context);


        if (!TextUtils.isEmpty(langDefault) &&langDefault.equals("en")){
            params.put("locale","en");
        } else {
            params.put("locale","zh-CN");
        }
        EventTracker.onEvent(context, "1002062", params);

        ((HeaderViewHolder) holder).contentLayout.setVisibility(View.GONE);
        ((HeaderViewHolder) holder).shadowImage.setVisibility(View.VISIBLE);

        // pageId is null when the adapter came from the five-argument constructor.
        ApeApplication.courseIds.add(pageId);
    }

    /**
     * Drops every question row and leaves only the stored header at position 0; it does not notify
     * RecyclerView, so the caller must do so after refilling the list.
     */
    public void refreshHeader() {
        if (list != null) {
            list.clear();
            list.add(0, header);
        }
    }

    public SubjectHeader getHeader() {
        return header;
    }

    public int getIncompleteCount() {
        return incompleteCount;
    }

    /**
     * Replaces the header that refreshHeader will reinsert; rows already in the list are not
     * changed.
     */
    public void setHeader(SubjectHeader header) {
        this.header = header;
    }

    public void setIncompleteCount(int incompleteCount) {
        this.incompleteCount = incompleteCount;
    }

    /**
     * Callbacks for the header controls: tag picks, the learn button, and the order and filter
     * texts, whose own views are passed in.
     */
    public interface HeaderActionListener {
        void onTagSelected(QuestionTagV2 selectedTag);
        void onLearnClick();
        void onOrderClick(View view);
        void onFilterClick(View view);
    }
}
