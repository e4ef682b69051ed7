package com.rennevio.ui.analysis.entity;

import java.io.Serializable;

public class GradeEvent implements Serializable {
    /**
     * Defaults to false, so the no-argument constructor builds an event with isUpdateGoal false.
     */
    private boolean isUpdateGoal;

    public GradeEvent() {
    }

    public GradeEvent(boolean isUpdateGoal) {
        this.isUpdateGoal = isUpdateGoal;
    }

    public boolean isUpdateGoal() {
        return isUpdateGoal;
    }

    public void setUpdateGoal(boolean updateGoal) {
        isUpdateGoal = updateGoal;
    }
}
