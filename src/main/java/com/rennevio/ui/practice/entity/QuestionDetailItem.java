/*
 * Holds the content of one question: identifiers, several text and answer forms, media references,
 * a choices list, paragraphs, audios, labels and timestamps. It is a plain bean with one getter
 * and one setter for each of its fields and no logic, so each value is exactly what was last set.
 * The type parameter T only sets the element type of choices, which lets the same class hold
 * different kinds of option, and QuestionDetail<T> passes its own T into it. The COLLECTION_ and
 * TYPE_ values are static strings shared by name.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionDetailItem<T> implements Serializable {
    /**
     * Any use of these constants is an exact, case-sensitive string match. COLLECTION_ holds
     * lowercase colour words, and TYPE_COMPLETE and TYPE_INCOMPLETE differ only by the "in"
     * prefix.
     */
    public static final String COLLECTION_RED = "red";
    public static final String COLLECTION_GREEN = "green";
    public static final String COLLECTION_ORANGE = "orange";
    public static final String COLLECTION_BLUE = "blue";
    public static final String TYPE_COMPLETE = "complete";
    public static final String TYPE_INCOMPLETE = "incomplete";
    private String answer;
    private String question_shared_link;
    /**
     * id and num are primitive ints, so they read 0 until set and a stored 0 looks the same as a
     * value that was never set.
     */
    private int id;
    private String name;
    private int num;
    private String image_url;

    /**
     * text, question, original_text, transcript and the mark_ strings are separate fields. None is
     * derived from another here, so each has to be filled on its own and may be null while the
     * others are set.
     */
    private String text;
    private String question;
    private String mark_transcript;
    /**
     * answer, mark_answer, full_mark_answer and answer_in_text are also independent of one
     * another. A setter for one does not touch the others.
     */
    private String mark_answer;
    private String full_mark_answer;

    private String preview;
    private String answer_in_text;
    private String explanation_in_locale;
    /**
     * audio_url and the audios list are stored separately, and has_mp3 is its own flag, not
     * computed from either of them.
     */
    private String audio_url;
    /**
     * The caller's type argument fixes the element type. The list is neither copied nor wrapped,
     * so getChoices returns the same list setChoices stored, and any changes to it are visible
     * through this object.
     */
    private List<T> choices;
    private String kind;
    private boolean has_mp3;
    private boolean has_video_explanation;
    private String original_text;
    private String mark_question;
    private String title;
    /**
     * paras and labels are held by reference in the same way and stay null until set. A caller
     * iterating them must handle null.
     */
    private List<QuestionParas> paras;
    private String pte_short_name;
    private String exam_note;
    private List<AudioEntity> audios;
    private List<QuestionLabel> labels;
    /**
     * created_at and updated_at stay as strings, and no parsing or comparison of them happens
     * here.
     */
    private String created_at;
    private String updated_at;
    private String transcript;

    public String getAnswer() {
        return answer;
    }

    public String getAnswer_in_text() {
        return answer_in_text;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public List<AudioEntity> getAudios() {
        return audios;
    }

    /**
     * Returns the stored list itself, or null if setChoices was never called.
     */
    public List<T> getChoices() {
        return choices;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getExam_note() {
        return exam_note;
    }

    public String getExplanation_in_locale() {
        return explanation_in_locale;
    }

    public String getFull_mark_answer() {
        return full_mark_answer;
    }

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getKind() {
        return kind;
    }

    public List<QuestionLabel> getLabels() {
        return labels;
    }

    public String getMark_answer() {
        return mark_answer;
    }

    public String getMark_question() {
        return mark_question;
    }

    public String getMark_transcript() {
        return mark_transcript;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getOriginal_text() {
        return original_text;
    }

    public List<QuestionParas> getParas() {
        return paras;
    }

    public String getPreview() {
        return preview;
    }

    public String getPte_short_name() {
        return pte_short_name;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestion_shared_link() {
        return question_shared_link;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getTranscript() {
        return transcript;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    /**
     * These boolean flags read false until set, so an unset flag looks the same as an explicit
     * false.
     */
    public boolean isHas_mp3() {
        return has_mp3;
    }

    public boolean isHas_video_explanation() {
        return has_video_explanation;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswer_in_text(String answer_in_text) {
        this.answer_in_text = answer_in_text;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setAudios(List<AudioEntity> audios) {
        this.audios = audios;
    }

    /**
     * Stores the given list as is, including null, and replaces any earlier list.
     */
    public void setChoices(List<T> choices) {
        this.choices = choices;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setExam_note(String exam_note) {
        this.exam_note = exam_note;
    }

    public void setExplanation_in_locale(String explanation_in_locale) {
        this.explanation_in_locale = explanation_in_locale;
    }

    public void setFull_mark_answer(String full_mark_answer) {
        this.full_mark_answer = full_mark_answer;
    }

    public void setHas_mp3(boolean has_mp3) {
        this.has_mp3 = has_mp3;
    }

    public void setHas_video_explanation(boolean has_video_explanation) {
        this.has_video_explanation = has_video_explanation;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLabels(List<QuestionLabel> labels) {
        this.labels = labels;
    }

    public void setMark_answer(String mark_answer) {
        this.mark_answer = mark_answer;
    }

    public void setMark_question(String mark_question) {
        this.mark_question = mark_question;
    }

    public void setMark_transcript(String mark_transcript) {
        this.mark_transcript = mark_transcript;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOriginal_text(String original_text) {
        this.original_text = original_text;
    }

    public void setParas(List<QuestionParas> paras) {
        this.paras = paras;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setPte_short_name(String pte_short_name) {
        this.pte_short_name = pte_short_name;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestion_shared_link(String question_shared_link) {
        this.question_shared_link = question_shared_link;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTranscript(String transcript) {
        this.transcript = transcript;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
