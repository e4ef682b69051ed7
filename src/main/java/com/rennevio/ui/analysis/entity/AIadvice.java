package com.rennevio.ui.analysis.entity;

/**
 * The AI advice summary shown on the learning centre card.
 */
public class AIadvice {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
