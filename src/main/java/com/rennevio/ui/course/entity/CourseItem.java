package com.rennevio.ui.course.entity;

/**
 * One course of a course group, opened as a web page (web_url) or by its item type and id.
 */
public class CourseItem {
    private String ads_txt;
    private String ads_url;
    private int comment_count;
    private String image_url;
    private int item_id;
    private String item_type;
    private String nameid;
    private String sub_title;
    private String title;
    private String web_url;

    public String getAds_txt() {
        return ads_txt;
    }

    public String getAds_url() {
        return ads_url;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getItem_id() {
        return item_id;
    }

    public String getItem_type() {
        return item_type;
    }

    public String getNameid() {
        return nameid;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public String getWeb_url() {
        return web_url;
    }
}
