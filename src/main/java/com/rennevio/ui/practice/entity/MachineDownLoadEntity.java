package com.rennevio.ui.practice.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One section of the downloads page: its type, title and the files in it.
 */
public class MachineDownLoadEntity implements Serializable {

    private String type;
    private String title;
    private List<DownLoadInfo> items;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<DownLoadInfo> getItems() {
        return items;
    }

    /**
     * One file: how it opens ("render", "download", or "lock" for VIP only, with whom to contact),
     * its page and the ad shown beside it.
     */
    public static class DownLoadInfo implements Serializable {
        private String title;
        private String action;
        private String web_url;
        private String item_id;
        private String item_type;
        private int comment_count;
        private String ads_txt;
        private String ads_url;
        private String contact_title;
        private String contact_url;

        public String getTitle() {
            return title;
        }

        public String getAction() {
            return action;
        }

        public String getWeb_url() {
            return web_url;
        }

        public String getItem_id() {
            return item_id;
        }

        public String getItem_type() {
            return item_type;
        }

        public int getComment_count() {
            return comment_count;
        }

        public String getAds_txt() {
            return ads_txt;
        }

        public String getAds_url() {
            return ads_url;
        }

        public String getContact_title() {
            return contact_title;
        }

        public String getContact_url() {
            return contact_url;
        }
    }
}
