/*
 * Shows a word list whose entries are a header bean and word items. A DialogWithItemBean gets the
 * header view with the current sort label, the total word count and an empty-state message. Each
 * WordList item gets a row with the word and how often it was reviewed. The header fills the list
 * area and shows the message only while the list holds at most one entry. Tapping the sort row
 * calls back through OrderByListener, and tapping a word opens the review or dictation screen
 * chosen by mode, carrying tag, set id and category along.
 */
package com.rennevio.ui.word.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.word.entity.WordListInfo.WordList;
import com.branelix.weight.alert.DialogWithItemBean;

import java.util.List;

public class WordListAdapter extends BaseRecyclerAdapter {
    private OrderByListener listener;
    private String tag;
    private int setId;
    private String mode;
    private String category;
    /**
     * Picks the empty-state text and is passed to the review screen as MY_SELF_WORD.
     */
    private boolean mySelf;
    /**
     * Shown in the header as the total; it is not derived from the list size.
     */
    private int wordCount;

    public WordListAdapter(Context context, List list,
                           String tag, int setId, String mode, String category,
                           boolean mySelf,
                           int wordCount,
                           OrderByListener listener) {
        super(context, list);
        this.tag = tag;
        this.setId = setId;
        this.mode = mode;
        this.category = category;
        this.mySelf = mySelf;
        this.listener = listener;
        this.wordCount = wordCount;
        // A null placeholder keeps the list non-empty; it is not a DialogWithItemBean, so it gets
        // view type 0 and binding leaves that row unfilled.
        if (list.isEmpty()) {
            list.add(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the header bean maps to type 1; word items and the null placeholder map to 0,
        // matching onCreateViewHolder.
        if (list.get(position) instanceof DialogWithItemBean) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Only the unlearned category changes the text: tv_null_not_word_my for the user's own
            // words and tv_word_type_no_null otherwise; every other category uses tv_null_word_my.
            if (mySelf) {
                if ("unlearned".equals(category)) {
                    headerViewHolder.nullText.setText(context.getString(R.string.tv_null_not_word_my));
                } else {
                    headerViewHolder.nullText.setText(context.getString(R.string.tv_null_word_my));
                }
            } else {
                if ("unlearned".equals(category)) {
                    headerViewHolder.nullText.setText(context.getString(R.string.tv_word_type_no_null));
                } else {
                    headerViewHolder.nullText.setText(context.getString(R.string.tv_null_word_my));
                }
            }


            if (list.get(position) instanceof DialogWithItemBean) {
                DialogWithItemBean dialogWithItemBean = (DialogWithItemBean) list.get(position);
                if (dialogWithItemBean != null) {
                    headerViewHolder.orderByText.setText(dialogWithItemBean.getText());
                }
            }

            // Example: with wordCount 25 the tv_all_of_words format receives 25, whatever the list
            // length.
            headerViewHolder.wordNumText.setText(String.format(context.getString(R.string.tv_all_of_words), wordCount));

            headerViewHolder.orderByLayout.setOnClickListener(this::onOrderByClick);

            // Both branches set height and visibility because holders are recycled. Example:
            // [header, word] has size 2, so the header wraps its content and hides the message;
            // [header] alone stretches to the parent's height and shows it.
            if (list.size() > 1) {
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.itemView.setLayoutParams(layoutParams);
                headerViewHolder.nullText.setVisibility(View.GONE);
            } else {
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.itemView.setLayoutParams(layoutParams);
                headerViewHolder.nullText.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof WordViewHolder) {
            if (list.get(position) instanceof WordList) {
                WordList worldItem = (WordList) list.get(position);
                if (worldItem != null) {
                    WordViewHolder wordViewHolder = (WordViewHolder) holder;
                    wordViewHolder.wordText.setText(worldItem.getWord());
                    // The lambda captures this item, so a recycled row opens the word it currently
                    // shows.
                    wordViewHolder.wordText.setOnClickListener(v -> onWordClick(worldItem, v));
                    // A null or zero count shows the gray prompt; any other count shows the green
                    // badge with the number, e.g. 3 is formatted into tv_you_review_times.
                    if (worldItem.getReview_count() != null && worldItem.getReview_count() != 0) {
                        wordViewHolder.reviewTimesText.setBackgroundResource(R.drawable.tv_bg_green_null_50);
                        wordViewHolder.reviewTimesText.setTextColor(context.getResources().getColor(R.color.color_green_nodark));
                        wordViewHolder.reviewTimesText.setText(String.format(context.getString(R.string.tv_you_review_times), worldItem.getReview_count()));
                    } else {
                        wordViewHolder.reviewTimesText.setBackgroundResource(R.drawable.tv_bg_gray_null_50);
                        wordViewHolder.reviewTimesText.setTextColor(context.getResources().getColor(R.color.color_gray_11));
                        wordViewHolder.reviewTimesText.setText(context.getString(R.string.tv_review_acs));
                    }
                }
            }
        }
    }

    private void onOrderByClick(View view) {
        if (listener != null) {
            listener.onOrderBySelected();
        }
    }

    private void onWordClick(WordList worldItem, View v) {
        openWordList(worldItem, tag, setId, category, mode);
    }

    /**
     * Every value goes into the bundle before the mode check; meaning also adds the review type
     * and mySelf and opens the review screen, dictation opens the dictation screen, and any other
     * mode opens nothing.
     */
    private void openWordList(WordList worldItem, String tag, int setId, String category, String mode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_WORD_ID", worldItem.getWord_id());
        bundle.putSerializable("INTENT_TAG", tag);
        bundle.putSerializable("INTENT_CATEGORY", category);
        bundle.putSerializable("INTENT_MODE", mode);
        bundle.putSerializable("INTENT_SET_ID", setId);
        if ("meaning".equals(mode)) {
            bundle.putSerializable("INTENT_TYPE", "TYPE_REVIEW");
            bundle.putSerializable("MY_SELF_WORD", mySelf);
            AppNavigator.openWordReview(context, bundle);
        } else if ("dictation".equals(mode)) {
            AppNavigator.openWordDictation(context, bundle);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 0 inflates a word row; every other value inflates the header layout.
        if (viewType == 0) {
            viewHolder = new WordViewHolder(LayoutInflater.from(context).inflate(R.layout.word_list_item, parent, false));
        } else {
            viewHolder = new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.word_null_item, parent, false));
        }
        return viewHolder;
    }

    class WordViewHolder extends RecyclerView.ViewHolder {
        private TextView wordText;
        private TextView reviewTimesText;
        private TextView nullText;

        public WordViewHolder(@NonNull View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.tv_word);
            reviewTimesText = itemView.findViewById(R.id.tv_review_times);
            nullText = itemView.findViewById(R.id.tv_null);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout orderByLayout;
        private TextView wordNumText;
        private TextView orderByText;
        private TextView nullText;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            orderByLayout = itemView.findViewById(R.id.rl_order_by);
            wordNumText = itemView.findViewById(R.id.tv_word_num);
            orderByText = itemView.findViewById(R.id.tv_order_by);
            nullText = itemView.findViewById(R.id.tv_null);
        }
    }

    /**
     * Called when the header's sort row is tapped; with a null listener the tap does nothing.
     */
    public interface OrderByListener {
        void onOrderBySelected();
    }
}
