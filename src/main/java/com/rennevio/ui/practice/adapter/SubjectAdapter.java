/*
 * Binds a mixed list: position 0 is a SubjectHeader and the later positions are QuestionOutItem
 * rows drawn from topic_main_item. The header shows topic name, practice time and sort text, a
 * horizontal tag strip built with QuestionTagAdapter, and sort and filter buttons. Sort and filter
 * taps and tag picks are all passed to one SubjectClickListener. Item rows show the serial number
 * and name, the preview, a LabelAdapter strip and a collection triangle, and a tap on a row or its
 * labels calls Mp3ListActivity.openQuestion when the context is that activity. The constructor
 * keeps the header from index 0 so resetList can put it back after clearing.
 */
package com.rennevio.ui.practice.adapter;

import android.content.Context;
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
import com.rennevio.ui.practice.entity.QuestionItem;
import com.rennevio.ui.practice.entity.QuestionItemAdditon;
import com.rennevio.ui.practice.entity.QuestionOutItem;
import com.rennevio.ui.practice.entity.QuestionTagV2;
import com.rennevio.ui.practice.entity.SubjectHeader;
import com.rennevio.ui.practice.view.activity.Mp3ListActivity;
import com.rennevio.utils.ScreenUtil;

import java.util.List;

/**
 * Uses the raw base type because the list holds a header and items of different classes, and each
 * is cast at bind time.
 */
public class SubjectAdapter extends BaseRecyclerAdapter {

    public static final long VIEW_TYPE_ID = 17;

    private SubjectClickListener clickListener;
    private String orderKey;
    /**
     * Kept apart from the list so resetList can restore it after the list is cleared.
     */
    private SubjectHeader header;

    /**
     * The list must be non-empty and hold a SubjectHeader at index 0. Otherwise get(0) throws
     * IndexOutOfBoundsException or the cast throws ClassCastException.
     */
    public SubjectAdapter(Context context, List list,String orderKey,SubjectClickListener clickListener) {
        super(context, list);
        this.orderKey = orderKey;
        this.clickListener = clickListener;
        header = (SubjectHeader) list.get(0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives type 0 (header) and any other position gives 1 (item), which
        // onCreateViewHolder maps to layouts.
        if(position==0){
            return 0;
        }else {
            return 1;
        }
    }

    /**
     * Leaves only the header, so the list size is 1 afterwards. It does not notify the adapter, so
     * the caller must call a notify method for the screen to change.
     */
    public void resetList(){
        if(list !=null){
            list.clear();
            list.add(0,header);
        }
    }

    public SubjectHeader getHeader() {
        return header;
    }

    /**
     * Only replaces the field. Index 0 of the list keeps the old header until resetList puts this
     * one there.
     */
    public void setHeader(SubjectHeader header) {
        this.header = header;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;
        if (holder instanceof HeaderViewHolder) {
            // Reads the header from the list, not from the field, and the local variable hides the
            // field inside this block.
            SubjectHeader header = (SubjectHeader) list.get(position);
            if (header == null) return;
            ((HeaderViewHolder) holder).getTopicView().setText(header.getTopicName());
            ((HeaderViewHolder) holder).getPracticeView().setText(header.getPracticeTime());
            ((HeaderViewHolder) holder).getOrderByView().setText(header.getOrderBy());
            ((HeaderViewHolder) holder).getTabList().setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            ((HeaderViewHolder) holder).getTabList().setAdapter(new QuestionTagAdapter(context, header.getTopTagList(), false, header.getPageType(), new QuestionTagAdapter.OnTagPickListener() {
                @Override
                public void onTagSelected(QuestionTagV2 questionTagV2) {
                    if(clickListener!=null){
                        clickListener.onTagSelected(questionTagV2);
                    }
                }
            }));
            // Scrolls to every selected tag after index 0, so if several are selected the last one
            // wins. A selection at index 0 needs no scroll because the new layout manager starts
            // there.
            for(int i = 0; i<header.getTopTagList().size(); i++){
                if(header.getTopTagList().get(i).isSelect()&&i!=0){
                    ((HeaderViewHolder) holder).getTabList().scrollToPosition(i);
                }
            }
            ((HeaderViewHolder) holder).getOrderByView().setTextColor(context.getResources().getColor(R.color.color_green_nodark));
            ((HeaderViewHolder)holder).getOrderByView().setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_order_green,0);
            // isNeedColor picks the green text and icon. Otherwise the gray pair is set, so
            // recycled headers never keep the wrong colour.
            if(header.isNeedColor()){
                ((HeaderViewHolder) holder).getFilterView().setTextColor(context.getResources().getColor(R.color.color_green_nodark));
                ((HeaderViewHolder) holder).getFilterView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filtrate_green, 0);
            }else {
                ((HeaderViewHolder) holder).getFilterView().setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
                ((HeaderViewHolder) holder).getFilterView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filtrate_gray, 0);
            }
            ((HeaderViewHolder) holder).getOrderByView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener!=null){
                        // Passes the tapped TextView itself, not the row, as the argument.
                        clickListener.onOrderClick(((HeaderViewHolder) holder).getOrderByView());
                    }
                }
            });
            ((HeaderViewHolder) holder).getFilterView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener!=null){
                        clickListener.onFilterClick(((HeaderViewHolder) holder).getFilterView());
                    }
                }
            });
        }
        // The row is bound only when the entry is a QuestionOutItem. Any other entry at that
        // position leaves the holder untouched.
        if (holder instanceof ItemViewHolder && list.get(position) instanceof QuestionOutItem) {
            QuestionOutItem questionOutItem = (QuestionOutItem) list.get(position);
            if (questionOutItem == null) return;

            final QuestionItem item = questionOutItem.getQuestionItem();
            final QuestionItemAdditon itemAddition = questionOutItem.getItem_addition();

            // Both parts are needed, because the title combines the serial number from the
            // addition with the name from the item.
            if (item == null || itemAddition == null) return;
            ((ItemViewHolder) holder).getDetailView().setText(item.getPreview());
            ((ItemViewHolder) holder).getTimesView().setVisibility(View.GONE);

            ((ItemViewHolder) holder).getTopicView().setText(itemAddition.getSerial_number() + ". " + item.getName_without_num());


            // The label strip is shown and rebuilt only for a non-empty list. Hiding it otherwise
            // stops a recycled row from showing another question's labels.
            if (item.getLabels() != null && item.getLabels().size() > 0) {
                ((ItemViewHolder) holder).getTagList().setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).getTagList().setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                ((ItemViewHolder) holder).getTagList().setAdapter(new LabelAdapter(context, item.getLabels(), false, new LabelAdapter.ItemClickListener2() {
                    @Override
                    public void clickItem() {
                        // Opens the question only when the adapter's context is Mp3ListActivity.
                        // In any other context a tag tap does nothing.
                        if(context instanceof Mp3ListActivity) {
                            ((Mp3ListActivity) context).openQuestion(item);
                        }
                    }
                }, ScreenUtil.getScreenWidth(context)));
            } else {
                ((ItemViewHolder) holder).getTagList().setVisibility(View.GONE);
            }

            ((ItemViewHolder) holder).getItemLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(context instanceof Mp3ListActivity) {
                        ((Mp3ListActivity) context).openQuestion(item);
                    }
                }
            });

            // A non-empty tag picks the triangle colour by name. An empty tag falls back to the
            // orange triangle when a collection id exists, and otherwise to resource 0, which
            // clears the image.
            if (!TextUtils.isEmpty(itemAddition.getCollection_tag())) {
                switch (itemAddition.getCollection_tag()) {
                    case "orange":
                        ((ItemViewHolder) holder).getCollectionIcon().setImageResource(R.drawable.ic_triangle);
                        break;
                    case "blue":
                        ((ItemViewHolder) holder).getCollectionIcon().setImageResource(R.drawable.ic_triangle_blue);
                        break;
                    case "green":
                        ((ItemViewHolder) holder).getCollectionIcon().setImageResource(R.drawable.ic_triangle_green);
                        break;
                    case "red":
                        ((ItemViewHolder) holder).getCollectionIcon().setImageResource(R.drawable.ic_triangle_red);
                        break;
                }
            } else {
                if (itemAddition.getCollection_id() != null) {
                    ((ItemViewHolder) holder).getCollectionIcon().setImageResource(R.drawable.ic_triangle);
                } else {
                    ((ItemViewHolder) holder).getCollectionIcon().setImageResource(0);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the header layout, and any other type inflates the item layout.
        if (viewType == 0) {
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.mp3_list_header,parent,false ));
        } else {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.topic_main_item, parent, false));
        }
    }

    /**
     * Looks up the header's tag strip, texts and buttons once per created header.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView tabList;
        private TextView topicView;
        private TextView practiceView;
        private TextView orderByView;
        private TextView filterView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tabList = itemView.findViewById(R.id.rv_tab);
            topicView = itemView.findViewById(R.id.tv_topic);
            practiceView = itemView.findViewById(R.id.tv_practice);
            orderByView = itemView.findViewById(R.id.tv_order_by);
            filterView = itemView.findViewById(R.id.tv_filtrate);
        }

        public RecyclerView getTabList() {
            return tabList;
        }

        public TextView getTopicView() {
            return topicView;
        }

        public TextView getPracticeView() {
            return practiceView;
        }

        public TextView getOrderByView() {
            return orderByView;
        }

        public TextView getFilterView() {
            return filterView;
        }
    }

    /**
     * Looks up the views of one question row once per created holder.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView topicView;
        private RelativeLayout itemLayout;
        private RecyclerView tagList;
        private TextView timesView;
        private ImageView collectionIcon;
        private TextView detailView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            topicView = itemView.findViewById(R.id.tv_topic);
            tagList = itemView.findViewById(R.id.rv_tag);
            timesView = itemView.findViewById(R.id.tv_times);
            collectionIcon = itemView.findViewById(R.id.iv_collection);
            itemLayout = itemView.findViewById(R.id.rl_item);
            detailView = itemView.findViewById(R.id.tv_detail);
        }

        public TextView getTopicView() {
            return topicView;
        }

        public RecyclerView getTagList() {
            return tagList;
        }

        public TextView getTimesView() {
            return timesView;
        }

        public ImageView getCollectionIcon() {
            return collectionIcon;
        }

        public RelativeLayout getItemLayout() {
            return itemLayout;
        }

        public TextView getDetailView() {
            return detailView;
        }
    }

    /**
     * Sort and filter callbacks get the tapped TextView, and the tag callback gets the picked tag.
     */
    public interface SubjectClickListener {
        void onOrderClick(View itemView);

        void  onFilterClick(View itemView);

        void onTagSelected(QuestionTagV2 questionTagV2);
    }
}
