/*
 * Holds a paged listing result: page_info from BasePageInfo plus study_groups and recommendations,
 * both lists of TeamListInfo rows. It shares that row type with TeamMyList, whose recommendations
 * field has the same name and type.
 */
package com.rennevio.ui.team.entity;

import com.branelix.base.BasePageInfo;

import java.util.List;

public class TeamRecommendList {

    private BasePageInfo page_info;
    private List<TeamListInfo> study_groups;

    private List<TeamListInfo> recommendations;

    public BasePageInfo getPage_info() {
        return page_info;
    }

    public List<TeamListInfo> getRecommendations() {
        return recommendations;
    }

    public List<TeamListInfo> getStudy_groups() {
        return study_groups;
    }

    public void setPage_info(BasePageInfo page_info) {
        this.page_info = page_info;
    }

    public void setRecommendations(List<TeamListInfo> recommendations) {
        this.recommendations = recommendations;
    }

    public void setStudy_groups(List<TeamListInfo> study_groups) {
        this.study_groups = study_groups;
    }
}
