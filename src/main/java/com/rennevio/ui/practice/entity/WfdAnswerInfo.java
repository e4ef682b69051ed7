package com.rennevio.ui.practice.entity;

import java.io.Serializable;

/**
 * One word of a marked written answer (rich text): the word and how it was marked ("correct",
 * "other", "missing").
 */
public class WfdAnswerInfo implements Serializable {

    private String text;
    private String type;

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }
}
