/*
 * Describes one titled block of text, with an optional topic type and an optional list of question
 * ad strings. The two-argument constructor takes the title directly and leaves titleType at 0,
 * which matches none of the codes. The Context constructors chain down to the five-argument form,
 * which looks up the title in string resources from titleType.
 */
package com.rennevio.ui.practice.entity;

import android.content.Context;

import com.rennevio.R;

import java.io.Serializable;
import java.util.List;

public class AnswerEntity implements Serializable {

    /**
     * Title type codes 51 to 57; the five-argument constructor maps each one to its own string
     * resource.
     */
    public static final int TITLE_TYPE_ANSWER = 51;
    public static final int TITLE_TYPE_ANALYSIS = 52;
    public static final int TITLE_TYPE_COMMENT = 53;
    public static final int TITLE_TYPE_SOURCE = 54;
    public static final int TITLE_TYPE_SIMPLE_ANSWER = 55;
    public static final int TITLE_TYPE_FULL_ANSWER = 56;
    public static final int TITLE_TYPE_QUES_ADS = 57;

    private int titleType;
    private String title;
    private String text;
    private String topicType;
    private List<String> questionAds;

    public AnswerEntity(String title, String text) {
        this.title = title;
        this.text = text;
    }

    /**
     * Chains with topicType and questionAds both null.
     */
    public AnswerEntity(Context context, int titleType, String text) {
        this(context, titleType, text, null);
    }

    /**
     * Chains with questionAds null.
     */
    public AnswerEntity(Context context, int titleType, String text, String topicType) {
        this(context, titleType, text, topicType, null);
    }

    /**
     * context is dereferenced only inside the seven matching cases, so it is needed only when
     * titleType is one of the codes. For example, 52 reads R.string.tv_title_anaysis.
     */
    public AnswerEntity(Context context, int titleType, String text, String topicType, List<String> questionAds) {
        this.titleType = titleType;
        this.text = text;
        this.topicType = topicType;
        this.questionAds = questionAds;
        switch (titleType) {
            case TITLE_TYPE_ANSWER:
                this.title = context.getResources().getString(R.string.tv_title_answer);
                break;
            case TITLE_TYPE_COMMENT:
                this.title = context.getResources().getString(R.string.tv_title_comment);
                break;
            case TITLE_TYPE_ANALYSIS:
                this.title = context.getResources().getString(R.string.tv_title_anaysis);
                break;
            case TITLE_TYPE_SOURCE:
                this.title = context.getResources().getString(R.string.tv_title_source);
                break;
            case TITLE_TYPE_SIMPLE_ANSWER:
                this.title = context.getResources().getString(R.string.tv_simple_answer);
                break;
            case TITLE_TYPE_FULL_ANSWER:
                this.title = context.getResources().getString(R.string.tv_full_answer);
                break;
            case TITLE_TYPE_QUES_ADS:
                this.title = context.getResources().getString(R.string.tv_question_ads);
                break;
            // Any other code, including 0, leaves title null; getTitle then returns null until
            // setTitle is called.
            default:
        }
    }

    public List<String> getQuestionAds() {
        return questionAds;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleType() {
        return titleType;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setQuestionAds(List<String> questionAds) {
        this.questionAds = questionAds;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }
}
