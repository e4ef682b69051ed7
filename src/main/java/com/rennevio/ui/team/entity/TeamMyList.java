/*
 * Pairs two lists of TeamListInfo rows, my_groups and recommendations. Both getters return the
 * stored lists, which stay null until set.
 */
package com.rennevio.ui.team.entity;

import java.util.List;

public class TeamMyList {

    private List<TeamListInfo> my_groups;
    private List<TeamListInfo> recommendations;

    public List<TeamListInfo> getMy_groups() {
        return my_groups;
    }

    public List<TeamListInfo> getRecommendations() {
        return recommendations;
    }

    public void setMy_groups(List<TeamListInfo> my_groups) {
        this.my_groups = my_groups;
    }

    public void setRecommendations(List<TeamListInfo> recommendations) {
        this.recommendations = recommendations;
    }
}
