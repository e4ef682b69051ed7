/*
 * Holds one answer option: its text, its label, whether it is correct, a background colour value
 * and whether it is currently selected.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;

public class QuestionChoice implements Serializable {

    private int backColor;
    private String choice;
    private boolean correct;

    public int getBackColor() {
        return backColor;
    }

    public String getChoice() {
        return choice;
    }

    public String getLabel() {
        return label;
    }

    public boolean isCorrect() {
        return correct;
    }


    private String label;
    /**
     * Starts false. The selected state and the correct flag are stored separately, and nothing
     * here compares them.
     */
    private boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }


    public void setChoice(String choice) {
        this.choice = choice;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
