package com.rennevio.ui.home.entity;

import com.rennevio.ui.learning.entity.LearnItem;

import java.io.Serializable;
import java.util.List;

/**
 * One group of the home screen's activity nav; each item is an image that opens a web page.
 */
public class ActivityItem implements Serializable {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public static class Item implements Serializable {
        private String title;
        private String img_url;
        private String web_url;
        private String ads_txt;
        private String ads_url;
        private int item_id;
        private String item_type;
        private int comment_count;
        private List<LearnItem.AdsPop> ads_pop;

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getWeb_url() {
            return web_url;
        }

        public String getAds_txt() {
            return ads_txt;
        }

        public String getAds_url() {
            return ads_url;
        }

        public int getItem_id() {
            return item_id;
        }

        public String getItem_type() {
            return item_type;
        }

        public int getComment_count() {
            return comment_count;
        }

        public List<LearnItem.AdsPop> getAds_pop() {
            return ads_pop;
        }
    }
}
