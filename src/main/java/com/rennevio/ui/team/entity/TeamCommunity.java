package com.rennevio.ui.team.entity;

/**
 * A community (country or region group) a study-group profile belongs to.
 */
public class TeamCommunity {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
