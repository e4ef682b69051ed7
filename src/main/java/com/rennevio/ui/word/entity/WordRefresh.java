/*
 * Pairs a word id with an action string, DELETE_WORD being the one action defined here; it
 * implements Serializable and offers both an empty constructor and one that sets both fields.
 */
package com.rennevio.ui.word.entity;

import java.io.Serializable;

public class WordRefresh implements Serializable {

    public static final String DELETE_WORD = "DELETE_WORD";

    private int wordId;
    private String action;

    public WordRefresh() {
    }

    public WordRefresh(int wordId, String action) {
        this.wordId = wordId;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public int getWordId() {
        return wordId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
    }
}
