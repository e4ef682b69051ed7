/*
 * Carries one type string, set in the constructor and replaceable through setType. The six TYPE_
 * constants are strings whose text equals their own names.
 */
package com.rennevio.ui.team.entity;

import java.io.Serializable;

public class TeamInfoEvent implements Serializable {

    public static final String TYPE_TEAM_JOIN = "TYPE_TEAM_JOIN";
    public static final String TYPE_CREAT = "TYPE_CREAT";
    public static final String TYPE_QUIT = "TYPE_QUIT";
    public static final String TYPE_EDIT = "TYPE_EDIT";
    public static final String TYPE_CHANGE_SETTING = "TYPE_CHANGE_SETTING";
    public static final String TYPE_CHANGE_MEMBER = "TYPE_CHANGE_MEMBER";

    private String type;

    /**
     * Any string is accepted, null included; nothing checks it against the TYPE_ constants.
     */
    public TeamInfoEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
