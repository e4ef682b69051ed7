/*
 * Holds a creatable flag and a rules string, each stored and returned unchanged by its plain
 * accessor.
 */
package com.rennevio.ui.team.entity;

public class TeamCreatInfo {

    private boolean creatable;
    private String rules;

    public String getRules() {
        return rules;
    }

    public boolean isCreatable() {
        return creatable;
    }

    public void setCreatable(boolean creatable) {
        this.creatable = creatable;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }
}
