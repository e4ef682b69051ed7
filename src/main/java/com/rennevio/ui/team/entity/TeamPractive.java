/*
 * A practice count tied to a question_type string; TeamDetails.Members, TeamInfoMine.MyMember and
 * TeamMemberRecord keep lists of these.
 */
package com.rennevio.ui.team.entity;

public class TeamPractive {

    private int practices_count;
    private String question_type;

    public int getPractices_count() {
        return practices_count;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setPractices_count(int practices_count) {
        this.practices_count = practices_count;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }
}
