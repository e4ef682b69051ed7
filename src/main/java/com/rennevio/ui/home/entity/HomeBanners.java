package com.rennevio.ui.home.entity;

/**
 * One app-config entry, asked for by its meta_key: meta_value is a list of BannerImg for the
 * banner keys, a single ShadowImg for "shadowing_guide_config", or plain text for others.
 */
public class HomeBanners<T> {
    private T meta_value;

    public T getMeta_value() {
        return meta_value;
    }

    /**
     * A banner; a tap opens link_url, or the item named by item_type and item_id.
     */
    public class BannerImg {
        private String title;
        private String ads_txt;
        private String ads_url;
        private String link_url;
        private Integer item_id;
        private String item_type;

        public String getTitle() {
            return title;
        }

        public String getAds_txt() {
            return ads_txt;
        }

        public String getAds_url() {
            return ads_url;
        }

        public String getLink_url() {
            return link_url;
        }

        public Integer getItem_id() {
            return item_id;
        }

        public String getItem_type() {
            return item_type;
        }
    }

    /**
     * The shadowing guide picture and the page it links to.
     */
    public static class ShadowImg<T> {
        private String image_url;
        private String link;

        public String getImage_url() {
            return image_url;
        }

        public String getLink() {
            return link;
        }
    }
}
