/*
 * RecyclerView adapter for a question list in which position 0 is a SubjectHeader and every later
 * position is a question entry. getItemViewType maps position 0 to type 0 and every other position
 * to type 1. onCreateViewHolder inflates the header or item layout for that type. onBindViewHolder
 * fills the header with topic, practice time, sort order, a horizontal tag strip and filter
 * styling. It fills each item with a preview, a status tag, a numbered title, labels and a
 * collection marker. Header actions go to OnLoopItemListener, and item taps call openQuestion when
 * context is a LoopListActivity. The constructor caches list.get(0) as header, and resetHeader
 * puts it back.
 */
package com.rennevio.ui.looper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.looper.view.activity.LoopListActivity;
import com.rennevio.ui.practice.adapter.LabelAdapter;
import com.rennevio.ui.practice.adapter.QuestionTagAdapter;
import com.rennevio.ui.practice.entity.QuestionItem;
import com.rennevio.ui.practice.entity.QuestionItemAdditon;
import com.rennevio.ui.practice.entity.QuestionOutItem;
import com.rennevio.ui.practice.entity.QuestionTagV2;
import com.rennevio.ui.practice.entity.SubjectHeader;
import com.rennevio.utils.DensityUtils;
import com.rennevio.utils.ScreenUtil;

import java.util.List;

public class LoopListAdapter extends BaseRecyclerAdapter {
    public static final long HEADER_ID = 17L;

    /**
     * Callbacks for the header row. The order and filter callbacks receive the tapped TextView
     * itself, and tag picks from the strip are passed on unchanged.
     */
    public interface OnLoopItemListener {
        void onOrderClick(View view);
        void onFilterClick(View view);
        void onTagSelected(QuestionTagV2 questionTag);
    }
    private SubjectHeader header;
    private OnLoopItemListener listener;
    private String subjectId;
    /**
     * Precondition: list is non-empty and its index 0 holds a SubjectHeader. Otherwise get(0) or
     * the cast throws.
     */
    public LoopListAdapter(Context context, List list, String subjectId,OnLoopItemListener listener) {
        super(context, list);
        this.subjectId = subjectId;
        this.listener = listener;
        header = (SubjectHeader) list.get(0);
    }
    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header type, so the list's first element must always be the
        // header.
        if (position == 0){
            return 0;
        }else{
            return 1;
        }
    }

    /**
     * Clears every row and puts the cached header back, leaving a list of one row. It does nothing
     * when list is null and does not notify the adapter, so a refresh must follow.
     */
    public void resetHeader(){
        if (list != null){
            list.clear();
            list.add(0, header);
        }
    }

    public SubjectHeader getHeader() {
        return header;
    }

    /**
     * Replaces only the cached reference that resetHeader reinserts. The header row is bound from
     * list.get(0), so the list entry must change too before a new header shows.
     */
    public void setHeader(SubjectHeader header) {
        this.header = header;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class follows the view type, so at most one of the two branches below runs
        // for a given position.
        if (holder != null) {
            if (holder instanceof HeaderViewHolder) {
                // Reads the row from list rather than the cached field, so what is shown matches
                // the list's current element at position 0.
                SubjectHeader header = (SubjectHeader) list.get(position);
                if (header != null){
                    ((HeaderViewHolder) holder).topicView.setText(header.getTopicName());
                    ((HeaderViewHolder) holder).practiceView.setText(header.getPracticeTime());
                    ((HeaderViewHolder) holder).orderView.setText(header.getOrderBy());
                    ((HeaderViewHolder) holder).tabRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
                    ((HeaderViewHolder) holder).tabRecycler.setAdapter(new QuestionTagAdapter(context, header.getTopTagList(), false, header.getPageType(), new QuestionTagAdapter.OnTagPickListener() {
                        @Override
                        public void onTagSelected(QuestionTagV2 questionTag) {
                            // Null-checked because the listener may be null. A new tag adapter is
                            // built on every header bind.
                            if (listener != null){
                                listener.onTagSelected(questionTag);
                            }
                        }
                    }));
                    // Scrolls the strip to a selected tag. Index 0 is skipped because the strip
                    // already starts there, and with several selected tags the last one wins. For
                    // example, a selected tag at index 3 gives scrollToPosition(3).
                    for (int i = 0; i < header.getTopTagList().size(); i++) {
                        if (header.getTopTagList().get(i).isSelect() && i != 0) {
                            ((HeaderViewHolder) holder).tabRecycler.scrollToPosition(i);
                        }
                    }
                    ((HeaderViewHolder) holder).orderView.setTextColor(context.getResources().getColor(R.color.color_green_nodark));
                    ((HeaderViewHolder) holder).orderView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_order_green, 0);
                    // The order view is always green, while the filter view turns green only when
                    // isNeedColor is true and is grey otherwise.
                    if (header.isNeedColor()){
                        ((HeaderViewHolder) holder).filterView.setTextColor(context.getResources().getColor(R.color.color_green_nodark));
                        ((HeaderViewHolder) holder).filterView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_filtrate_green, 0);
                    }else{
                        ((HeaderViewHolder) holder).filterView.setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
                        ((HeaderViewHolder) holder).filterView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_filtrate_gray, 0);
                    }
                    ((HeaderViewHolder) holder).orderView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null){
                                // Passes the order TextView, not v, although the two refer to the
                                // same view here.
                                listener.onOrderClick(((HeaderViewHolder) holder).orderView);
                            }
                        }
                    });
                    ((HeaderViewHolder) holder).filterView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null){
                                listener.onFilterClick(((HeaderViewHolder) holder).filterView);
                            }
                        }
                    });
                }
            }
            // Only rows holding a QuestionOutItem with both a question item and an addition are
            // bound. Other rows are not updated.
            if(holder instanceof ItemViewHolder){
                if (list.get(position) instanceof QuestionOutItem){
                    QuestionOutItem item = (QuestionOutItem) list.get(position);
                    if (item != null){
                        QuestionItem questionItem = item.getQuestionItem();
                        QuestionItemAdditon item_addition = item.getItem_addition();
                        if (questionItem != null && item_addition != null){
                            ((ItemViewHolder) holder).detailView.setText(questionItem.getPreview());
                            // Status 0 shows the "got it" tag and status 1 the "never got it" tag,
                            // each with a bordered colour. Any other value hides the tag. Padding
                            // is 4 dp on each side and 1 dp at the bottom.
                            if (item.getTopicStatus() == 0) {
                                ((ItemViewHolder) holder).timesView.setText(R.string.tv_loop_list_got_it);
                                ((ItemViewHolder) holder).timesView.setVisibility(View.VISIBLE);
                                ((ItemViewHolder) holder).timesView.setPadding(DensityUtils.dp2px(context,4),0,DensityUtils.dp2px(context,4),DensityUtils.dp2px(context,1));
                                applyTagStyle(((ItemViewHolder) holder).timesView, "#12D3BF", true);
                            } else if (1 == item.getTopicStatus()) {
                                ((ItemViewHolder) holder).timesView.setText(R.string.tv_loop_list_never_got_it);
                                ((ItemViewHolder) holder).timesView.setVisibility(View.VISIBLE);
                                ((ItemViewHolder) holder).timesView.setPadding(DensityUtils.dp2px(context,4),0,DensityUtils.dp2px(context,4),DensityUtils.dp2px(context,1));
                                applyTagStyle(((ItemViewHolder) holder).timesView, "#FF6666", true);
                            } else {
                                ((ItemViewHolder) holder).timesView.setVisibility(View.GONE);
                            }
                            ((ItemViewHolder) holder).topicView.setText(item_addition.getSerial_number() + ". " + questionItem.getName_without_num());
                            // The label strip shows only when there is at least one label. Tapping
                            // a label opens the same question as tapping the row.
                            if (questionItem.getLabels() != null && questionItem.getLabels().size() > 0) {
                                ((ItemViewHolder) holder).tagRecycler.setVisibility(View.VISIBLE);
                                ((ItemViewHolder) holder).tagRecycler.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                                ((ItemViewHolder) holder).tagRecycler.setAdapter(new LabelAdapter(context, questionItem.getLabels(), false, new LabelAdapter.ItemClickListener2() {
                                    @Override
                                    public void clickItem() {
                                        if (context instanceof LoopListActivity){
                                            ((LoopListActivity)context).openQuestion(questionItem);
                                        }
                                    }
                                }, ScreenUtil.getScreenWidth(context)));
                            } else {
                                ((ItemViewHolder) holder).tagRecycler.setVisibility(View.GONE);
                            }
                            ((ItemViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Row taps reach openQuestion only when the adapter's context
                                    // is a LoopListActivity, and are otherwise ignored.
                                    if (context instanceof LoopListActivity){
                                        ((LoopListActivity)context).openQuestion(questionItem);
                                    }
                                }
                            });
                            // A non-empty collection tag is matched against red, orange, blue and
                            // green, and each picks a triangle icon. Other values leave the image
                            // as it was.
                            if (!TextUtils.isEmpty(item_addition.getCollection_tag())) {
                                switch (item_addition.getCollection_tag()) {
                                    case "red":
                                        ((ItemViewHolder) holder).collectionIcon.setImageResource(R.drawable.ic_triangle_red);
                                        break;
                                    case "orange":
                                        ((ItemViewHolder) holder).collectionIcon.setImageResource(R.drawable.ic_triangle);
                                        break;
                                    case "blue":
                                        ((ItemViewHolder) holder).collectionIcon.setImageResource(R.drawable.ic_triangle_blue);
                                        break;
                                    case "green":
                                        ((ItemViewHolder) holder).collectionIcon.setImageResource(R.drawable.ic_triangle_green);
                                        break;
                                }
                            } else {
                                // With no tag, a collection id alone gets the same triangle as
                                // orange, and having neither clears the image with resource 0.
                                if (item_addition.getCollection_id() != null) {
                                    ((ItemViewHolder) holder).collectionIcon.setImageResource(R.drawable.ic_triangle);
                                } else {
                                    ((ItemViewHolder) holder).collectionIcon.setImageResource(0);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Caches the header row's views once per holder, so a bind does not look them up again.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView tabRecycler;
        private TextView filterView;
        private TextView orderView;
        private TextView practiceView;
        private TextView topicView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tabRecycler = itemView.findViewById(R.id.rv_tab);
            topicView = itemView.findViewById(R.id.tv_topic);
            practiceView = itemView.findViewById(R.id.tv_practice);
            orderView = itemView.findViewById(R.id.tv_order_by);
            filterView = itemView.findViewById(R.id.tv_filtrate);
        }
    }

    /**
     * Caches the item row's views once per holder.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView topicView;
        private RecyclerView tagRecycler;
        private TextView timesView;
        private ImageView collectionIcon;
        private RelativeLayout itemLayout;
        private TextView detailView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            topicView = itemView.findViewById(R.id.tv_topic);
            tagRecycler = itemView.findViewById(R.id.rv_tag);
            timesView = itemView.findViewById(R.id.tv_times);
            collectionIcon = itemView.findViewById(R.id.iv_collection);
            itemLayout = itemView.findViewById(R.id.rl_item);
            detailView = itemView.findViewById(R.id.tv_detail);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the header layout and every other type the item layout, matching
        // getItemViewType.
        if (viewType == 0) {
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.loop_list_header, parent, false));
        } else {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.topic_main_item, parent, false));
        }
    }

    /**
     * Styles a tag TextView with a rounded background in the given colour. A colour without a
     * leading "#" gets one, so "12D3BF" and "#12D3BF" parse the same. With hasBorder, the text and
     * a 1 dp stroke take the colour. Without it, the background is filled instead.
     */
    private void applyTagStyle(TextView timesView, String color, boolean hasBorder) {
        if (!color.startsWith("#")){
            color = "#" + color;
        }
        GradientDrawable drawable = new GradientDrawable();
        // Eight values are the x and y radii of the four corners, 5 px each.
        drawable.setCornerRadii(new float[]{5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f});
        // When parseColor throws, setBackground is skipped, so an unparsable colour leaves the
        // view's background and text colour unchanged.
        try {
            if (hasBorder) {
                drawable.setStroke(DensityUtils.dp2px(context,1), Color.parseColor(color));
                timesView.setTextColor(Color.parseColor(color));
            } else {
                drawable.setColor(Color.parseColor(color));
            }
            timesView.setBackground(drawable);
        } catch (IllegalArgumentException e) {
            // 不合法的颜色会导致异常，避免崩溃
        }
    }
}
