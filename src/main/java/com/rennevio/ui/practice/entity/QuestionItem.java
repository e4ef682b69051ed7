/*
 * Holds the display data for one question: its id, name with and without its number, labels,
 * number, kind, transcript, preview, exam note, answer text and explanation. Each field has a
 * plain getter and setter with no checks or derived values, and QuestionOutItem carries one of
 * these beside its QuestionItemAdditon.
 */
package com.rennevio.ui.practice.entity;

import java.util.List;

public class QuestionItem {
    /**
     * id and num are Integer rather than int, so they read as null until set and callers that
     * unbox them must check first.
     */
    private Integer id;
    private String name;
    private String name_without_num;
    private List<QuestionLabel> labels;
    private Integer num;
    private String kind;
    private String transcript;

    private String preview;
    private String exam_note;
    private String answer_in_text;
    private String explanation_in_locale;

    public String getAnswer_in_text() {
        return answer_in_text;
    }

    public String getExam_note() {
        return exam_note;
    }

    public String getExplanation_in_locale() {
        return explanation_in_locale;
    }

    public Integer getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public List<QuestionLabel> getLabels() {
        return labels;
    }

    public String getName() {
        return name;
    }

    public String getName_without_num() {
        return name_without_num;
    }

    public Integer getNum() {
        return num;
    }

    public String getPreview() {
        return preview;
    }

    public String getTranscript() {
        return transcript;
    }

    public void setAnswer_in_text(String answer_in_text) {
        this.answer_in_text = answer_in_text;
    }

    public void setExam_note(String exam_note) {
        this.exam_note = exam_note;
    }

    public void setExplanation_in_locale(String explanation_in_locale) {
        this.explanation_in_locale = explanation_in_locale;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are visible through
     * getLabels, and a null list stays null.
     */
    public void setLabels(List<QuestionLabel> labels) {
        this.labels = labels;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_without_num(String name_without_num) {
        this.name_without_num = name_without_num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setTranscript(String transcript) {
        this.transcript = transcript;
    }
}
