/*
 * Carries one study group id through a plain getter and setter, with STUDY_GROUP kept as a public
 * string constant.
 */
package com.rennevio.ui.team.entity;

public class Team {
    private int study_group_id;

    public static final String STUDY_GROUP = "study_group";

    public int getStudy_group_id() {
        return study_group_id;
    }

    public void setStudy_group_id(int study_group_id) {
        this.study_group_id = study_group_id;
    }
}
