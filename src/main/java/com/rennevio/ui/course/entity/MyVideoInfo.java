/*
 * Holds a video link and a list of navigation strings, both null until set; distinct from the
 * nested MyVideoListEntity.MyVideoInfo.
 */
package com.rennevio.ui.course.entity;

import java.util.List;

public class MyVideoInfo {

    private String link;

    private List<String> navs;

    public String getLink() {
        return link;
    }

    public List<String> getNavs() {
        return navs;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNavs(List<String> navs) {
        this.navs = navs;
    }
}
