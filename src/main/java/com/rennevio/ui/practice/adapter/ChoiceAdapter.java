/*
 * Shows a question's options in a RecyclerView, where each list entry is either a QuestionChoice,
 * drawn as "label. choice", or a QuestionParas, drawn as "id)\tpara". In selectable mode choice
 * rows react to taps, in single-choice mode through selectedIndex and in multi-choice mode by
 * toggling. Binding then copies each row's isSelected flag into selectedChoice or selectedChoices
 * for callers to read. In non-selectable mode a row gets a background chosen from getBackColor and
 * its words become tappable, reported through wordListener. The DragSortCallback methods let rows
 * be reordered by swapping list entries.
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

public class ChoiceAdapter extends BaseRecyclerAdapter implements DragSortCallback {
    private WordClickListener wordListener;
    /**
     * Codes that onBindViewHolder matches against QuestionChoice.getBackColor in non-selectable
     * mode; any other value leaves the row's background as it was.
     */
    public static final int BACK_RED = 20;
    public static final int BACK_GREEN_RIGHT = 21;
    public static final int BACK_GRAY = 22;
    public static final int BACK_WHITE = 23;
    /**
     * True unless the six-argument constructor is given false; it decides whether a tap replaces
     * the selection or toggles it.
     */
    private boolean singleChoice;
    /**
     * Starts true whatever selectable value the constructor got, because that argument goes only
     * to super; setSelectable changes it, and onBindViewHolder reads it.
     */
    private boolean selectable = true;
    private QuestionChoice selectedChoice;
    /**
     * Created only in multi-choice mode, so it stays null for single choice unless
     * setSelectedChoices is called.
     */
    private List<QuestionChoice> selectedChoices;
    /**
     * Position of the row tapped last in single-choice mode; -1 until the first tap.
     */
    private int selectedIndex = -1;
    private List<QuestionParas> questionParas;
    private String questionType;
    /**
     * Defaults to single choice.
     */
    public ChoiceAdapter(Context context, List list, boolean selectable,String questionType, WordClickListener listener) {
        this(context, list, selectable, true,questionType, listener);
    }

    public ChoiceAdapter(Context context, List list, boolean selectable, boolean singleChoice, String questionType, WordClickListener listener) {
        super(context, list, selectable);
        this.singleChoice = singleChoice;
        this.questionType=questionType;
        this.wordListener = listener;
        if(!singleChoice){
            selectedChoices = new ArrayList<>();
        }

        // A list whose first element is a QuestionParas is also kept as questionParas; a null or
        // empty list leaves that field null.
        if(list != null && list.size() > 0 && list.get(0) instanceof QuestionParas){
            questionParas = list;
        }
    }

    private void setClickableWords(TextView textView, String text){
        // Empty text returns without touching the view; the only caller has already set this text
        // as plain text, so the row still shows it.
        if(TextUtils.isEmpty(text)){
            return;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        // Only spaces split words here, so a line break stays inside a piece: "a\nb c" gives
        // "a\nb" and "c".
        String[] words = text.split(" ");
        int startIndex = 0;
        for (int i = 0; i < words.length; i++) {
            final int wordIndex = i;

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if(wordListener != null){
                        wordListener.onWordClick(words[wordIndex]);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The words are drawn black with no underline, so they look like the plain
                    // label.
                    ds.setColor(context.getResources().getColor(R.color.color_black));
                    ds.setUnderlineText(false);  // 去除下划线
                }
            };

            spannableString.setSpan(clickableSpan, startIndex, startIndex + words[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Offsets for "A. big cat": "A." at [0,2), "big" at [3,6), "cat" at [7,10).
            startIndex += words[i].length() + 1;  // 加1是为了跳过空格
        }

        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        textView.setText(spannableString);
    }

    /**
     * Every row may be dragged, paragraph rows included.
     */
    @Override
    public boolean isPositionDraggable(int position) {
        return true;
    }

    /**
     * notifyDataSetChanged throws IllegalStateException when RecyclerView is computing a layout or
     * scrolling; that exception is caught and the refresh is dropped, and the refresh flag is not
     * read.
     */
    @Override
    public void refreshData(boolean refresh) {
        try {
            notifyDataSetChanged();
        }catch (IllegalStateException e){

        }
    }

    /**
     * Swaps the two entries and animates the move, so dragging from 0 to 1 exchanges list[0] and
     * list[1]. An out-of-range index is printed and the list is left unchanged, and the move is
     * always reported as handled.
     */
    @Override
    public boolean onItemMove(int fromPos, int toPos) {
        try {
            Collections.swap(list, fromPos, toPos);
            notifyItemMoved(fromPos, toPos);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * All rows share the choice_answer_item layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Returns the list kept by the constructor or by setQuestionParas; null when neither gave one.
     */
    public List<QuestionParas> getQuestionParas() {
        return questionParas;
    }

    /**
     * Set in onBindViewHolder when a selected choice row binds in single-choice mode, which a tap
     * brings about through notifyItemChanged.
     */
    public QuestionChoice getSelectedChoice() {
        return selectedChoice;
    }

    /**
     * Filled and pruned as choice rows bind in multi-choice mode.
     */
    public List<QuestionChoice> getSelectedChoices() {
        return selectedChoices;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setQuestionParas(List<QuestionParas> questionParas) {
        this.questionParas = questionParas;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder == null || !(holder instanceof ChoiceViewHolder)){
            return;
        }
        // Choice rows and paragraph rows use the same layout; each kind fills its own TextView.
        if(list.get(position) instanceof QuestionChoice){
            ((ChoiceViewHolder)holder).answerView.setVisibility(View.VISIBLE);
            QuestionChoice choice = (QuestionChoice) list.get(position);

            if(choice == null){
                return;
            }
            ((ChoiceViewHolder)holder).answerView.setText(choice.getLabel() + ". " + choice.getChoice());
            // The background and the selection fields follow choice.isSelected(). A duplicate add
            // is skipped, and a row that binds unselected is removed from selectedChoices.
            if(selectable){
                if(choice.isSelected()){
                    holder.itemView.setBackgroundResource(R.drawable.tv_bg_choice_green);
                    if(singleChoice) {
                        selectedChoice = choice;
                    }else if(!selectedChoices.contains(choice)){
                        selectedChoices.add(choice);
                    }
                }else{
                    holder.itemView.setBackgroundResource(R.drawable.tv_bg_choice_white);
                    if(!singleChoice && selectedChoices.contains(choice)){
                        selectedChoices.remove(choice);
                    }
                }

                // The listener is set again on every bind and captures this bind's position and
                // choice.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single choice: the first tap clears any other choice that arrived
                        // already selected, then selects this row. Example: with B preselected,
                        // tapping C at position 2 unselects B, sets selectedIndex to 2 and selects
                        // C; a later tap on A at position 0 unselects C and selects A.
                        if(singleChoice) {
                            if (selectedIndex == -1) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (i != position && list.get(i) instanceof QuestionChoice
                                            && ((QuestionChoice)list.get(i)).isSelected()) {
                                        ((QuestionChoice)list.get(i)).setSelected(false);
                                        notifyItemChanged(i);
                                    }
                                }
                                selectedIndex = position;
                                ((QuestionChoice)list.get(selectedIndex)).setSelected(true);
                                notifyItemChanged(selectedIndex);
                            } else {
                                // Tapping the row that is already selected changes nothing, so a
                                // single choice cannot be cleared by tapping it.
                                if (selectedIndex != position) {
                                    ((QuestionChoice)list.get(selectedIndex)).setSelected(false);
                                    notifyItemChanged(selectedIndex);

                                    selectedIndex = position;
                                    ((QuestionChoice)list.get(selectedIndex)).setSelected(true);
                                    notifyItemChanged(selectedIndex);
                                }
                            }
                        }else{
                            // Multi choice flips only this row; the full rebind then lets every
                            // bound row update selectedChoices.
                            choice.setSelected(!choice.isSelected());
                            notifyItemChanged(position);
                            notifyDataSetChanged();
                        }
                    }
                });
            }else{
                // Without selection, the background comes from the row's back color code.
                switch (choice.getBackColor()){
                    case BACK_GREEN_RIGHT:
                        holder.itemView.setBackgroundResource(R.drawable.tv_bg_choice_green_right);
                        break;
                    case BACK_RED:
                        holder.itemView.setBackgroundResource(R.drawable.tv_bg_choice_red);
                        break;
                    case BACK_GRAY:
                        holder.itemView.setBackgroundResource(R.drawable.tv_bg_choice_gray);
                        break;
                    case BACK_WHITE:
                        holder.itemView.setBackgroundResource(R.drawable.tv_bg_choice_white);
                        break;
                    default:
                        break;
                }
                // Removes the tap listener that a selectable bind may have left on this holder.
                holder.itemView.setOnClickListener(null);
                setClickableWords(((ChoiceViewHolder)holder).answerView,choice.getLabel() + ". " + choice.getChoice());
            }



            // Padding is set on every bind so a reused holder drops the padding of its previous
            // question type: l_mcs, r_mcm and r_mcs get 24dp top and bottom, all other types 16dp
            // on each side.
            switch (questionType){
            case "l_mcs":
            case "r_mcm":
            case "r_mcs":
                ((ChoiceViewHolder)holder).answerView.setPadding(DensityUtil.dp2px(16), DensityUtil.dp2px(24), DensityUtil.dp2px(16), DensityUtil.dp2px(24));
                break;
            default:
                ((ChoiceViewHolder)holder).answerView.setPadding(DensityUtil.dp2px(16), DensityUtil.dp2px(16), DensityUtil.dp2px(16), DensityUtil.dp2px(16));
                break;
        }


        }else if(list.get(position) instanceof QuestionParas){
            // Paragraph rows show answerRoView on a white background with "id)", a tab and the
            // paragraph text.
            QuestionParas questionPara = (QuestionParas) list.get(position);

            if(questionPara == null){
                return;
            }
            ((ChoiceViewHolder)holder).answerRoView.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundResource(R.drawable.tv_bg_choice_white);
            ((ChoiceViewHolder)holder).answerRoView.setText(questionPara.getId() + ")\t" + questionPara.getPara());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself.
        return new ChoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.choice_answer_item,parent,false));
    }

    /**
     * Lets a caller seed the selection; the next bind of a selected row in single-choice mode
     * overwrites it.
     */
    public void setSelectedChoice(QuestionChoice selectedChoice) {
        this.selectedChoice = selectedChoice;
    }

    public void setSelectedChoices(List<QuestionChoice> selectedChoices) {
        this.selectedChoices = selectedChoices;
    }

    /**
     * Holds the choice text view and the paragraph text view of one inflated row.
     */
    class ChoiceViewHolder extends RecyclerView.ViewHolder {
        private TextView answerView;
        private TextView answerRoView;

        public ChoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            answerView = itemView.findViewById(R.id.tv_answer);
            answerRoView = itemView.findViewById(R.id.tv_answer_ro);
        }
    }
}
