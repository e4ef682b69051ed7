/*
 * Carries a filter event: a practice flag, the current QuestionTagMain.RightTag list and a tag
 * string. The four constructors each fill a longer leading run of these three fields, leaving the
 * rest false or null. Every field can still be changed through its setter after construction.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;
import java.util.List;

public class FiltrateEvent implements Serializable {

    private boolean isPractice;
    private List<QuestionTagMain.RightTag> currentTags;
    private String tag;

    /**
     * Leaves isPractice false and both currentTags and tag null.
     */
    public FiltrateEvent() {

    }

    public FiltrateEvent(boolean isPractice) {
        this.isPractice = isPractice;
    }

    /**
     * tag stays null.
     */
    public FiltrateEvent(boolean isPractice, List<QuestionTagMain.RightTag> currentTags) {
        this.isPractice = isPractice;
        this.currentTags = currentTags;
    }

    public FiltrateEvent(boolean isPractice, List<QuestionTagMain.RightTag> currentTags, String tag) {
        this.isPractice = isPractice;
        this.currentTags = currentTags;
        this.tag = tag;
    }

    public List<QuestionTagMain.RightTag> getCurrentTags() {
        return currentTags;
    }

    public String getTag() {
        return tag;
    }

    public boolean isPractice() {
        return isPractice;
    }

    public void setCurrentTags(List<QuestionTagMain.RightTag> currentTags) {
        this.currentTags = currentTags;
    }

    /**
     * Writes the same isPractice field that isPractice() reads.
     */
    public void setPractice(boolean practice) {
        isPractice = practice;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
