package com.rennevio.ui.word.entity;

/**
 * The passage of a question as the translate page reads it.
 */
public class ArticleInfo {
    private String full_text;

    public String getFull_text() {
        return full_text;
    }

    public void setFull_text(String full_text) {
        this.full_text = full_text;
    }
}
