/*
 * Binds a RecyclerView list whose element 0 is a SubjectHeader and whose later elements are
 * question entries. The header appears as a summary row with a horizontal tag strip and sort and
 * filter controls. Each question appears as a row with preview text, labels and a collection
 * marker. The view type depends only on position, so getItemViewType, onCreateViewHolder and the
 * header cast in onBindViewHolder all rely on the header staying at index 0. Header clicks and tag
 * picks go to the HeaderActionListener given at construction, and question taps call openQuestion
 * only when the context is a StreamListActivity.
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
import com.rennevio.ui.looper.view.activity.StreamListActivity;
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

public class StreamListAdapter extends BaseRecyclerAdapter {

    /**
     * Header that resetHeader puts back into the list; it is taken from list element 0 in the
     * constructor and can be replaced through setHeader.
     */
    private SubjectHeader header;
    private String filterTag;
    /**
     * Receiver for header events; it may be null, and every callback checks it before calling.
     */
    private HeaderActionListener listener;

    public static final long HEADER_ID = 17L;

    /**
     * Requires a non-empty list whose first element is a SubjectHeader: an empty list makes get(0)
     * throw IndexOutOfBoundsException, and any other first element makes the cast throw
     * ClassCastException.
     */
    public StreamListAdapter(Context context, List list, String filterTag, HeaderActionListener listener) {
        super(context, list);
        this.filterTag = filterTag;
        this.listener = listener;
        header = (SubjectHeader) list.get(0);
    }

    private void applyTagColor(TextView textView, String tag, boolean isBorder) {
        if (!tag.startsWith("#")) {
            tag = "#" + tag;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F});
        try {
            if (isBorder) {
                gradientDrawable.setStroke(DensityUtils.dp2px(context, 1f), Color.parseColor(tag));
                textView.setTextColor(Color.parseColor(tag));
            } else {
                gradientDrawable.setColor(Color.parseColor(tag));
            }
            textView.setBackground(gradientDrawable);
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 (header) is returned only for position 0 and type 1 (question) for every other
        // position; onCreateViewHolder uses the same values to pick the layout.
        return position == 0 ? 0 : 1;
    }

    /**
     * Removes every loaded row and puts the stored header back at index 0, so the position-based
     * view types still line up; a null list is left untouched.
     */
    public void resetHeader() {
        if (list != null) {
            list.clear();
            list.add(0, header);
        }
    }

    public SubjectHeader getHeader() {
        return header;
    }

    /**
     * Changes only the field that resetHeader uses; the object already at list index 0 stays in
     * place until resetHeader runs.
     */
    public void setHeader(SubjectHeader header) {
        this.header = header;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            return;
        }

        if (viewHolder instanceof HeaderViewHolder) {
            // Reads list.get(position) rather than the header field, so whatever SubjectHeader
            // sits at index 0 is the one shown.
            SubjectHeader headerInfo = (SubjectHeader) list.get(position);
            if (headerInfo != null) {
                HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
                holder.topicText.setText(headerInfo.getTopicName());
                holder.practiceText.setText(headerInfo.getPracticeTime());
                holder.orderByText.setText(headerInfo.getOrderBy());

                // Each bind attaches a new layout manager and a new QuestionTagAdapter, and tag
                // picks go straight to the listener.
                holder.tabList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                holder.tabList.setAdapter(new QuestionTagAdapter(context, headerInfo.getTopTagList(), false, headerInfo.getPageType(), new QuestionTagAdapter.OnTagPickListener() {
                    @Override
                    public void onTagSelected(QuestionTagV2 questionTag) {
                        if (listener != null) {
                            listener.onTagSelected(questionTag);
                        }
                    }
                }));

                // Scrolls the strip to every selected tag after the first one, so the last
                // selected index is the final scroll. For example, selected flags at indices 0 and
                // 3 produce one scrollToPosition(3), while a selection at index 0 alone causes no
                // scroll.
                for (int i = 0; i < headerInfo.getTopTagList().size(); i++) {
                    if (headerInfo.getTopTagList().get(i).isSelect() && i != 0) {
                        holder.tabList.scrollToPosition(i);
                    }
                }

                // The sort control is always green; the filter control below is green only when
                // isNeedColor is true and gray otherwise.
                holder.orderByText.setTextColor(context.getResources().getColor(R.color.color_green_nodark));
                holder.orderByText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_order_green, 0);

                if (headerInfo.isNeedColor()) {
                    holder.filtrateText.setTextColor(context.getResources().getColor(R.color.color_green_nodark));
                    holder.filtrateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filtrate_green, 0);
                } else {
                    holder.filtrateText.setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
                    holder.filtrateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filtrate_gray, 0);
                }

                // Both click handlers pass the tapped TextView itself to the listener.
                holder.orderByText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onOrderByClick(holder.orderByText);
                        }
                    }
                });
                holder.filtrateText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFiltrateClick(holder.filtrateText);
                        }
                    }
                });
            }
        }

        // A row is not bound here when its element is not a QuestionOutItem or when its question
        // or addition is null.
        if (viewHolder instanceof QuestionViewHolder) {
            if (list.get(position) instanceof QuestionOutItem) {
                QuestionOutItem topicItem = (QuestionOutItem) list.get(position);
                if (topicItem != null) {
                    QuestionItem questionItem = topicItem.getQuestionItem();
                    QuestionItemAdditon item_addition = topicItem.getItem_addition();
                    if (questionItem == null || item_addition == null) {
                        return;
                    }
                    QuestionViewHolder holder = (QuestionViewHolder) viewHolder;
                    holder.detailText.setText(questionItem.getPreview());
                    // The times view is always hidden in this list.
                    holder.timesText.setVisibility(View.GONE);
                    // The title is the serial number, a period and a space, then the name: serial
                    // 7 with the name "Describe" gives "7. Describe".
                    holder.topicText.setText(item_addition.getSerial_number() + ". " + questionItem.getName_without_num());
                    // The label strip appears only for a non-null, non-empty label list, and
                    // tapping a label opens the same question as tapping the row.
                    if (questionItem.getLabels() != null && questionItem.getLabels().size() > 0) {
                        holder.tagList.setVisibility(View.VISIBLE);
                        holder.tagList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        holder.tagList.setAdapter(new LabelAdapter(context, questionItem.getLabels(), false,
                                new LabelAdapter.ItemClickListener2() {
                                    @Override
                                    public void clickItem() {
                                        if (context instanceof StreamListActivity) {
                                            ((StreamListActivity) context).openQuestion(questionItem);
                                        }
                                    }
                                }, ScreenUtil.getScreenWidth(context)));
                    } else {
                        holder.tagList.setVisibility(View.GONE);
                    }
                    holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (context instanceof StreamListActivity) {
                                ((StreamListActivity) context).openQuestion(questionItem);
                            }
                        }
                    });

                    // A non-empty collection tag picks one of four coloured triangles by name. An
                    // empty tag falls back to the plain triangle when a collection id exists, and
                    // to no image (resource 0) otherwise.
                    if (!TextUtils.isEmpty(item_addition.getCollection_tag())) {
                        switch (item_addition.getCollection_tag()) {
                            case "orange":
                                holder.collectionIcon.setImageResource(R.drawable.ic_triangle);
                                break;
                            case "red":
                                holder.collectionIcon.setImageResource(R.drawable.ic_triangle_red);
                                break;
                            case "blue":
                                holder.collectionIcon.setImageResource(R.drawable.ic_triangle_blue);
                                break;
                            case "green":
                                holder.collectionIcon.setImageResource(R.drawable.ic_triangle_green);
                                break;
                        }
                    } else {
                        if (item_addition.getCollection_id() != null) {
                            holder.collectionIcon.setImageResource(R.drawable.ic_triangle);
                        } else {
                            holder.collectionIcon.setImageResource(0);
                        }

                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 0 inflates the header layout, and any other value inflates the question row
        // layout.
        if (viewType == 0) {
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.stream_list_header, parent, false));
        }
        else {
            return new QuestionViewHolder(LayoutInflater.from(context).inflate(R.layout.topic_main_item, parent, false));
        }
    }

    /**
     * Looks up the header row's tag strip and four text views by id once for each inflated view.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView tabList;
        private TextView topicText, practiceText, orderByText, filtrateText;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tabList = itemView.findViewById(R.id.rv_tab);
            topicText = itemView.findViewById(R.id.tv_topic);
            practiceText = itemView.findViewById(R.id.tv_practice);
            orderByText = itemView.findViewById(R.id.tv_order_by);
            filtrateText = itemView.findViewById(R.id.tv_filtrate);
        }
    }

    /**
     * Looks up the question row's title, times, preview, label strip, collection icon and
     * clickable container by id once for each inflated view.
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder {

        private TextView topicText, timesText, detailText;
        private RelativeLayout itemLayout;
        private RecyclerView tagList;
        private ImageView collectionIcon;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            topicText = itemView.findViewById(R.id.tv_topic);
            tagList = itemView.findViewById(R.id.rv_tag);
            timesText = itemView.findViewById(R.id.tv_times);
            collectionIcon = itemView.findViewById(R.id.iv_collection);
            itemLayout = itemView.findViewById(R.id.rl_item);
            detailText = itemView.findViewById(R.id.tv_detail);
        }
    }

    /**
     * Callbacks for header interactions; onOrderByClick and onFiltrateClick receive the clicked
     * TextView.
     */
    public interface HeaderActionListener {

        void onTagSelected(QuestionTagV2 questionTag);

        void onOrderByClick(View view);

        void onFiltrateClick(View view);

    }

}
