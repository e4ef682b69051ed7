/*
 * Holds one text item with a position index and a selected flag, which can be flipped through
 * setSelected. The two-argument constructor leaves index at 0. Any code that needs a real index
 * must use the three-argument form or call setIndex.
 */
package com.rennevio.ui.practice.entity;

public class HiwEntity {
    private int index;
    private String content;
    private boolean isSelected;

    /**
     * index defaults to 0, which looks the same as a real first position.
     */
    public HiwEntity(String content, boolean isSelected) {
        this.content = content;
        this.isSelected = isSelected;
    }

    public HiwEntity(int index, String content, boolean isSelected) {
        this.index = index;
        this.content = content;
        this.isSelected = isSelected;
    }

    public String getContent() {
        return content;
    }

    public int getIndex() {
        return index;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
