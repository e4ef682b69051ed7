/*
 * Shows the answer rows of a practice question in a RecyclerView, one AnswerEntity per row.
 * onBindViewHolder sets the row's title, then picks how the content is drawn from the entity's
 * title type and topic type. Title type 57 rows show a nested string list. Other rows send their
 * text through TextProcessor or through setClickableWords, which both make words tappable. Every
 * tapped word goes to the single WordClickListener, and each path also resets the tip, content and
 * list views, because a holder may be reused for a row of another kind.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.practice.entity.AnswerEntity;
import com.rennevio.utils.TextProcessor;

import java.util.List;

public class AnswerAdapter extends BaseRecyclerAdapter<AnswerEntity> {
    /**
     * Receives the word from any tap on a row's content text; when it is null, taps do nothing.
     */
    private WordClickListener listener;
    /**
     * Passed to each StringListAdapter built for title type 57 rows; the four-argument constructor
     * leaves it null.
     */
    private StringListAdapter.OnItemClickListener adsListener;
    public AnswerAdapter(Context context, List<AnswerEntity> list, boolean selectable, WordClickListener listener) {
        this(context, list, selectable, listener, null);
    }

    public AnswerAdapter(Context context, List<AnswerEntity> list, boolean selectable, WordClickListener listener, StringListAdapter.OnItemClickListener adsListener) {
        super(context, list, selectable);
        this.listener = listener;
        this.adsListener = adsListener;
    }

    /**
     * 处理句子中的单词，将其变为可点击
     * @param textView 显示文字的控件
     * @param text 文本
     * @param highlightTextColor 要高亮显示单词的颜色
     */
    private void processWords(TextView textView, String text, int highlightTextColor) {
        // Empty text clears the view and returns, so a reused row shows no earlier text.
        if(TextUtils.isEmpty(text)){
            textView.setText("");
            return;
        }
        // TextProcessor does the rendering and the word splitting; this adapter only forwards the
        // tapped word to listener, and skips the call when listener is null.
        TextProcessor.INSTANCE.processText(context, textView, text, highlightTextColor, new TextProcessor.WordClickListener() {
            @Override
            public void clickWord(@NonNull String word) {
                if(listener != null){
                    listener.onWordClick(word);
                }
            }
        });
    }

    /**
     * 用文字颜色和高亮颜色显示文本，点击单词时回调
     * @param textView 显示文字的控件
     * @param text 文本
     * @param textColor 文字颜色
     * @param highlightTextColor 高亮文字的颜色
     */
    private void processHighlightText(TextView textView, String text, int textColor, int highlightTextColor) {
        // The content view is shared by every kind of row, so empty text must still overwrite what
        // an earlier binding drew.
        if(TextUtils.isEmpty(text)){
            textView.setText("");
            return;
        }
        // processTextDif gets both the base text color and the highlight color; the tap goes
        // through onWordClick, which does the null check on listener.
        TextProcessor.INSTANCE.processTextDif(context, textView, text, textColor, highlightTextColor, word -> onWordClick(word));
    }

    /**
     * 设置可点击的单词
     * @param textView 显示文本的控件
     * @param text 文本内容
     */
    private void setClickableWords(TextView textView, String text){
        if(TextUtils.isEmpty(text)){
            textView.setText("");
            return;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        // Both a space and a line break end a word, and each separator is one character, so the
        // running offset stays aligned: "go home\nnow" gives spans [0,2), [3,7) and [8,11).
        String[] words = text.split(" |\n");
        int startIndex = 0;
        for (int i = 0; i < words.length; i++) {
            final int wordIndex = i;

            // Each span captures its own wordIndex, so a tap reports the word under it and not the
            // last word of the loop.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if(listener != null){
                        listener.onWordClick(words[wordIndex]);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The words are drawn in color_black with no underline, so they look like
                    // plain text rather than links.
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.color_black));
                    ds.setUnderlineText(false);  // 去除下划线
                }
            };

            spannableString.setSpan(clickableSpan, startIndex, startIndex + words[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Empty pieces from doubled separators, as in "a  b", get a zero-length span but still
            // advance the offset by one, which keeps "b" at [3,4).
            startIndex += words[i].length() + 1;  // 加1是为了跳过分隔符
        }

        // LinkMovementMethod passes touches to the ClickableSpans; without it the spans are drawn
        // but onClick never fires.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        textView.setText(spannableString);
    }

    private void onWordClick(String word){
        if(listener != null){
            listener.onWordClick(word);
        }
    }
    /**
     * Every row uses the single answer_item layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder == null || !(holder instanceof AnswerViewHolder)){
            return;
        }
        // A null entity leaves the row as it was. Otherwise the divider icon is hidden only on the
        // last row (with 3 items, only position 2 has none), and the title is set before the
        // content branches.
        AnswerEntity entity = list.get(position);

        if(entity == null){
            return;
        }
        ((AnswerViewHolder) holder).divideIcon.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        ((AnswerViewHolder) holder).answerView.setText(entity.getTitle());

        // Title type 57 rows replace the text with a nested list. A new LinearLayoutManager and a
        // new StringListAdapter over getQuestionAds() are set on every bind, and the return skips
        // all the text branches below.
        if(57 == entity.getTitleType()){
            ((AnswerViewHolder)holder).tipView.setVisibility(View.GONE);
            ((AnswerViewHolder)holder).contentView.setVisibility(View.GONE);
            ((AnswerViewHolder)holder).adsRecycler.setVisibility(View.VISIBLE);
            ((AnswerViewHolder)holder).adsRecycler.setLayoutManager(new LinearLayoutManager(context));
            ((AnswerViewHolder)holder).adsRecycler.setAdapter(new StringListAdapter(context, entity.getQuestionAds(), adsListener));
            return;
        }

        ((AnswerViewHolder)holder).adsRecycler.setVisibility(View.GONE);
        ((AnswerViewHolder)holder).contentView.setVisibility(View.VISIBLE);

        // The ads list is hidden and the content is shown again above, because this holder may
        // last have shown a type 57 row. For the same reason every branch below sets tipView's
        // visibility.
        if(!TextUtils.isEmpty(entity.getTopicType())){
            switch (entity.getTopicType()){
                case "core_ssts":
                case "ssts":
                    // Within core_ssts and ssts, only title types 51 and 54 get highlighted text.
                    // The tip appears only when the text holds both 【 and 】, and its string is the
                    // answer one for 51 and the text one for 54.
                    if(51 == entity.getTitleType()
                        || 54 == entity.getTitleType()){
                        if(entity.getText().contains("【")  && entity.getText().contains("】")){
                            ((AnswerViewHolder)holder).tipView.setVisibility(View.VISIBLE);
                            ((AnswerViewHolder)holder).tipView.setText(context.getString(entity.getTitleType() == 51 ? R.string.tv_sst_high_light_answer : R.string.tv_sst_high_light_text));
                        }else{
                            ((AnswerViewHolder)holder).tipView.setVisibility(View.GONE);
                        }
                        // color_red_1 is the highlight color handed to TextProcessor.
                        processWords(((AnswerViewHolder)holder).contentView, entity.getText(), context.getColor(R.color.color_red_1));
                    }else{
                        ((AnswerViewHolder)holder).tipView.setVisibility(View.GONE);
                        setClickableWords(((AnswerViewHolder)holder).contentView, entity.getText());
                    }
                    break;
                case "core_swts":
                case "swts":
                    ((AnswerViewHolder)holder).tipView.setVisibility(View.GONE);
                    // For core_swts and swts, title types 55 and 56 are drawn with
                    // color_green_nodark text and color_red_1 highlights; other types fall back to
                    // plain tappable words.
                    if(56 == entity.getTitleType() || 55 == entity.getTitleType()){
                        processHighlightText(((AnswerViewHolder)holder).contentView, entity.getText(), context.getColor(R.color.color_green_nodark), context.getColor(R.color.color_red_1));
                    }else{
                        setClickableWords(((AnswerViewHolder)holder).contentView, entity.getText());
                    }
                    break;
                // Any other topic type, like an empty one below, gets plain tappable words and no
                // tip.
                default:
                    ((AnswerViewHolder)holder).tipView.setVisibility(View.GONE);
                    setClickableWords(((AnswerViewHolder)holder).contentView, entity.getText());
                    break;
            }
        }else{
            ((AnswerViewHolder)holder).tipView.setVisibility(View.GONE);
            setClickableWords(((AnswerViewHolder)holder).contentView, entity.getText());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself while parent still supplies
        // the layout params.
        return new AnswerViewHolder(LayoutInflater.from(context).inflate(R.layout.answer_item,parent,false));
    }

    /**
     * Holds the answer_item views, looked up once per inflated row and reused on every bind.
     */
    class AnswerViewHolder extends RecyclerView.ViewHolder {
        private TextView answerView;
        private TextView contentView;
        private TextView tipView;
        private View divideView;
        private ImageView divideIcon;
        private RecyclerView adsRecycler;

        public AnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            answerView = itemView.findViewById(R.id.tv_answer);
            contentView = itemView.findViewById(R.id.tv_content);
            tipView = itemView.findViewById(R.id.tv_tip);
            divideView = itemView.findViewById(R.id.view_divide);
            divideIcon = itemView.findViewById(R.id.iv_divide);
            adsRecycler = itemView.findViewById(R.id.rv_ads);
        }
    }
}
