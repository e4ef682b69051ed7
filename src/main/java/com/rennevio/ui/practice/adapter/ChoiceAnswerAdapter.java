/*
 * Binds a mixed list of QuestionChoice and QuestionParas items into rows of one layout, so a
 * learner can pick answers and tap single words. In answering mode a tap flips the selected flag
 * on the list items and notifies the adapter, and the rebind that follows records the pick in
 * selectedChoice and selectedPosition (single choice) or in selectedChoices (multiple choice). In
 * review mode, rows are coloured from each choice's back colour code and every space-separated
 * word becomes a link to the WordClickListener. Drag reordering comes through DragSortCallback,
 * and onItemMove moves selectedPosition along with the row.
 */
package com.rennevio.ui.practice.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.practice.entity.QuestionChoice;
import com.rennevio.ui.practice.entity.QuestionParas;
import com.rennevio.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChoiceAnswerAdapter extends BaseRecyclerAdapter implements DragSortCallback {

    /**
     * Codes compared with QuestionChoice.getBackColor() in review mode, each one picking a row
     * background drawable.
     */
    public static final int BACK_RED = 20;
    public static final int BACK_GREEN_RIGHT = 21;
    public static final int BACK_GRAY = 22;
    public static final int BACK_WHITE = 23;
    /**
     * Starts true and changes only through setSelectable; true gives tappable answer rows, false
     * gives coloured review rows with clickable words.
     */
    private boolean selectable = true;


    private boolean singleChoice = false;

    /**
     * Set while binding, not while tapping: only a row that is bound with isSelected() true
     * becomes the single-choice pick.
     */
    private QuestionChoice selectedChoice;

    /**
     * Built only for multiple choice; in single-choice mode it stays null unless
     * setSelectedChoices supplies a list.
     */
    private List<QuestionChoice> selectedChoices;

    /**
     * Filled by the constructor only when the first list item is a QuestionParas, so a list that
     * starts with a choice leaves it null.
     */
    private List<QuestionParas> paras;

    /**
     * Row of the current single-choice pick, or -1 until a selected row is bound or tapped.
     */
    private int selectedPosition = -1;

    /**
     * Must not be null, because switching on a null String throws NullPointerException in
     * onBindViewHolder.
     */
    private String layoutMode;


    private WordClickListener listener;

    /**
     * Defaults to single choice.
     */
    public ChoiceAnswerAdapter(Context context, List list, boolean selectable, String layoutMode, WordClickListener listener) {
        this(context, list, selectable, true, layoutMode, listener);
    }

    public ChoiceAnswerAdapter(Context context, List list, boolean selectable, boolean singleChoice, String layoutMode, WordClickListener listener) {
        super(context, list, selectable);
        this.singleChoice = singleChoice;
        this.layoutMode = layoutMode;
        this.listener = listener;
        if (!singleChoice) {
            selectedChoices = new ArrayList<>();
        }
        // The same list object is kept, so getParas returns the adapter's live list, including any
        // reordering from drags.
        if (list != null && list.size() > 0 && list.get(0) instanceof QuestionParas) {
            paras = list;
        }
    }

    // Makes every space-separated word of the text clickable and reports it to the listener
    private void setClickableText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Span offsets are tracked by hand: each word ends at start plus its length, and the next
        // word starts one character later to skip the space. For "A. cat dog" the spans are [0,2),
        // [3,6) and [7,10). A double space gives an empty token whose zero-length span still
        // advances the offset by one, so later offsets stay correct.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        String[] strArray = text.split(" ");
        int startIndex = 0;
        for (int i = 0; i < strArray.length; i++) {
            // Copied into a local so the anonymous span can capture the word index; the loop
            // variable i cannot be captured because it changes.
            int k = i;
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onWordClick(strArray[k]);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the words black and without underline so they read as plain text, not
                    // as links.
                    ds.setColor(context.getResources().getColor(R.color.color_black));//设置颜色
                    ds.setUnderlineText(false);//去除下划线
                }
            }, startIndex, startIndex + strArray[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex += strArray[i].length() + 1;
        }

        // Without LinkMovementMethod the TextView never sends touches to the ClickableSpans, so
        // word taps would do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
    }

    @Override
    public boolean isPositionDraggable(int position) {
        // Every row, paragraph rows included, may be dragged.
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // Choices and paragraphs share one view type; the holder decides which of its two
        // TextViews to show.
        return 0;
    }

    @Override
    public void refreshData(boolean deletePages) {
        // notifyDataSetChanged throws IllegalStateException while RecyclerView is computing a
        // layout or scrolling; that case is dropped, so no refresh happens for that call. The
        // deletePages argument is not used.
        try {
            notifyDataSetChanged();
        } catch (IllegalStateException ex) {

        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        try {
            // The rows are swapped, and selectedPosition follows whichever of the two rows was
            // picked: with the pick at 2, a move from 2 to 3 sets it to 3, and a move from 3 to 2
            // also sets it to 3.
            Collections.swap(list, fromPosition, toPosition);
            if (selectedPosition == fromPosition) {
                selectedPosition = toPosition;
            } else if (selectedPosition == toPosition) {
                selectedPosition = fromPosition;
            }
            notifyItemMoved(fromPosition, toPosition);
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }

        // Reports the move as handled even when the positions were out of range and the list was
        // left unchanged.
        return true;
    }

    public List<QuestionParas> getParas() {
        return paras;
    }

    public QuestionChoice getSelectedChoice() {
        return selectedChoice;
    }

    public List<QuestionChoice> getSelectedChoices() {
        return selectedChoices;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setParas(List<QuestionParas> paras) {
        this.paras = paras;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null && holder instanceof ChoiceViewHolder) {
            if (list.get(position) instanceof QuestionChoice) {
                ((ChoiceViewHolder) holder).getAnswerView().setVisibility(View.VISIBLE);
                QuestionChoice choice = (QuestionChoice) list.get(position);
                if (choice != null) {
                    ((ChoiceViewHolder) holder).getAnswerView().setText(choice.getLabel() + ". " + choice.getChoice());
                    // In answering mode the background shows the current flag and the selection
                    // fields are brought up to date from it, so this bind is where tap results
                    // reach selectedChoice and selectedChoices.
                    if (selectable) {

                        // In multiple-choice mode the contains checks keep each choice at most
                        // once in selectedChoices across repeated binds.
                        if (choice.isSelected()) {
                            holder.itemView.setBackgroundResource(R.drawable.tv_bg_choice_green);
                            if (singleChoice) {
                                selectedChoice = choice;
                                selectedPosition = position;
                            } else {
                                if (!selectedChoices.contains(choice)) {
                                    selectedChoices.add(choice);
                                }
                            }
                        } else {
                            holder.itemView.setBackgroundResource(R.drawable.tv_bg_choice_white);
                            if (!singleChoice) {
                                if (selectedChoices.contains(choice)) {
                                    selectedChoices.remove(choice);
                                }
                            }
                        }

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position is read at tap time because rows may have been
                                // dragged since binding; NO_POSITION means the row is being
                                // removed or laid out, so the tap is ignored.
                                int position = holder.getAdapterPosition();
                                if (position == RecyclerView.NO_POSITION) {
                                    return;
                                }
                                if (singleChoice) {
                                    // In single-choice mode a first tap selects the row; tapping a
                                    // different row clears the old flag, sets the new one and
                                    // rebinds both rows. Tapping the row that is already picked
                                    // changes nothing, so a pick cannot be undone by tapping.
                                    if (selectedPosition == -1) {
                                        selectedPosition = position;
                                        ((QuestionChoice) list.get(selectedPosition)).setSelected(true);
                                        notifyItemChanged(selectedPosition);
                                    } else if (selectedPosition != position) {
                                        ((QuestionChoice) list.get(selectedPosition)).setSelected(false);
                                        notifyItemChanged(selectedPosition);
                                        selectedPosition = position;
                                        ((QuestionChoice) list.get(selectedPosition)).setSelected(true);
                                        notifyItemChanged(selectedPosition);
                                    }
                                } else {
                                    // Uses the choice captured when the row was bound. Flipping
                                    // its flag and rebinding lets the bind add it to or remove it
                                    // from selectedChoices.
                                    choice.setSelected(!choice.isSelected());
                                    notifyItemChanged(position);
                                    notifyDataSetChanged();
                                }

                            }
                        });

                    } else {
                        // Any code other than the four constants leaves the background the view
                        // already had.
                        switch (choice.getBackColor()) {
                            case BACK_RED:
                                holder.itemView.setBackgroundResource(R.drawable.tv_bg_choice_red);
                                break;
                            case BACK_GREEN_RIGHT:
                                holder.itemView.setBackgroundResource(R.drawable.tv_bg_choice_green_right);
                                break;
                            case BACK_GRAY:
                                holder.itemView.setBackgroundResource(R.drawable.tv_bg_choice_gray);
                                break;
                            case BACK_WHITE:
                                holder.itemView.setBackgroundResource(R.drawable.tv_bg_choice_white);
                                break;
                        }
                        // Removes any tap handler left from answering mode on a recycled view, so
                        // review rows react only to word taps.
                        holder.itemView.setOnClickListener(null);

                        // Replaces the plain text set above with the same text made of clickable
                        // words.
                        setClickableText(((ChoiceViewHolder) holder).getAnswerView(), choice.getLabel() + ". " + choice.getChoice());
                    }
                }

                // The three listed modes get 24dp vertical padding; every other mode gets 16dp on
                // all sides.
                switch (layoutMode) {
                    case "l_mcs":
                        ((ChoiceViewHolder) holder).getAnswerView().setPadding(DensityUtil.dp2px(16), DensityUtil.dp2px(24), DensityUtil.dp2px(16), DensityUtil.dp2px(24));
                        break;
                    case "r_mcs":
                    case "r_mcm":
                        ((ChoiceViewHolder) holder).getAnswerView().setPadding(DensityUtil.dp2px(16), DensityUtil.dp2px(24), DensityUtil.dp2px(16), DensityUtil.dp2px(24));
                        break;
                    default:
                        ((ChoiceViewHolder) holder).getAnswerView().setPadding(DensityUtil.dp2px(16), DensityUtil.dp2px(16), DensityUtil.dp2px(16), DensityUtil.dp2px(16));
                        break;
                }
            } else if (list.get(position) instanceof QuestionParas) {

                // Paragraph rows always get a white background and are never selectable. The id
                // and the first word are joined by a tab, not a space, so they form one clickable
                // token.
                QuestionParas paras = (QuestionParas) list.get(position);
                if (paras != null) {

                    ((ChoiceViewHolder) holder).getAnswerRoView().setVisibility(View.VISIBLE);
                    holder.itemView.setBackgroundResource(R.drawable.tv_bg_choice_white);

                    ((ChoiceViewHolder) holder).getAnswerRoView().setText(paras.getId() + ")\t" + paras.getPara());
                    setClickableText(((ChoiceViewHolder) holder).getAnswerRoView(), paras.getId() + ")\t" + paras.getPara());
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout for both item kinds; it holds the answer TextView and the read-only TextView.
        return new ChoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.choice_answer_item, parent, false));
    }

    class ChoiceViewHolder extends RecyclerView.ViewHolder {

        private TextView answerView;

        private TextView answerRoView;

        public ChoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            answerView = itemView.findViewById(R.id.tv_answer);
            answerRoView = itemView.findViewById(R.id.tv_answer_ro);
        }

        public TextView getAnswerView() {
            return answerView;
        }

        public TextView getAnswerRoView() {
            return answerRoView;
        }
    }

    /**
     * Only changes the field; the next bind of a selected row in single-choice mode overwrites it.
     */
    public void setSelectedChoice(QuestionChoice selectedChoice) {
        this.selectedChoice = selectedChoice;
    }

    /**
     * Supplying a list here allows multiple-choice tracking to work in an adapter built in
     * single-choice mode.
     */
    public void setSelectedChoices(List<QuestionChoice> selectedChoices) {
        this.selectedChoices = selectedChoices;
    }
}
