/*
 * Marks a word's position inside a piece of text by start and end offsets, with a flag telling
 * whether that span should be coloured; every field can be changed after construction through its
 * setter.
 */
package com.rennevio.ui.word.entity;

public class WordRange {

    private String word;
    private int start;
    private int end;
    private boolean changeColor;

    public WordRange(String word, int start, int end, boolean changeColor) {
        this.word = word;
        this.start = start;
        this.end = end;
        this.changeColor = changeColor;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public String getWord() {
        return word;
    }

    public boolean isChangeColor() {
        return changeColor;
    }

    public void setChangeColor(boolean changeColor) {
        this.changeColor = changeColor;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
