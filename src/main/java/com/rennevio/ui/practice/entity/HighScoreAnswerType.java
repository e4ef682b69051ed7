/*
 * Describes one selectable option with an id (nameid), a label, an action string and a selected
 * flag. SELECTION_HIGH, DESC and ALL are string constants declared with the class. Neither
 * constructor sets action, so it stays null until setAction is called.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;

public class HighScoreAnswerType implements Serializable {

    public static final String SELECTION_HIGH = "selection_high";
    public static final String DESC = "desc";
    public static final String ALL = "all";

    private String nameid;
    private String label;
    private String action;
    private boolean isSelected;


    public HighScoreAnswerType(String nameid, String label, boolean isSelected) {
        this.nameid = nameid;
        this.label = label;
        this.isSelected = isSelected;
    }

    /**
     * Leaves isSelected false.
     */
    public HighScoreAnswerType(String nameid, String label) {
        this.nameid = nameid;
        this.label = label;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public String getNameid() {
        return nameid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNameid(String nameid) {
        this.nameid = nameid;
    }

    /**
     * Writes the same isSelected field that isSelected() reads.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
