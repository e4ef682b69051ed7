package com.rennevio.ui.practice.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A question as the older topic lists send it. T is the element type of its content: a String, a
 * list of strings, or a Choice.
 */
public class TopicBean<T> implements Serializable {

    private int id;
    private int num;
    private String name;
    private String kind;
    private String transcript;
    private String answer_in_text;
    private String explanation_in_locale;
    private String exam_note;
    private Long collection_id;
    private List<TopicLab> labels;

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getKind() {
        return kind;
    }

    public String getTranscript() {
        return transcript;
    }

    public String getAnswer_in_text() {
        return answer_in_text;
    }

    public String getExplanation_in_locale() {
        return explanation_in_locale;
    }

    public String getExam_note() {
        return exam_note;
    }

    public Long getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(Long collection_id) {
        this.collection_id = collection_id;
    }

    public List<TopicLab> getLabels() {
        return labels;
    }

    /**
     * One option of a choice question.
     */
    public static class Choice implements Serializable {
        private String choice;
        private boolean truth;

        public String getChoice() {
            return choice;
        }

        public boolean isTruth() {
            return truth;
        }
    }

    /**
     * A label of the question, as QuestionLabel.
     */
    public static class TopicLab extends QuestionLabel {
    }
}
