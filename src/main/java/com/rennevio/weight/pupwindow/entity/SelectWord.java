package com.rennevio.weight.pupwindow.entity;

/**
 * A word of the word bank and the blank it was placed in, or -1 while it is still in the bank.
 */
public class SelectWord {
    private String word;
    private int position = -1;

    public SelectWord(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
