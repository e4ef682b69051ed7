package com.rennevio.ui.home.entity;

import com.rennevio.ui.learning.entity.LearnItem;
import com.branelix.base.ApeuniInfo;

import java.util.List;

/**
 * The app configuration the home screen loads: support contacts, upload settings, comment tags,
 * switches, the signed-in user's flags, banners, the home popup, vouchers, an alternative host and
 * the latest version. Any part the server leaves out stays null.
 */
public class AppInfo {
    private CsInfo cs_info;
    private AliyunConfig aliyun_config;
    private ApeuniInfo.GoogleInfo google_pay_on;
    private String dtk;
    private Comment comment;
    private List<String> web_view_white_list;
    private ApeuniInfo.AdsImages ads_images;
    private ApeuniInfo.QuestionTip question;
    private List<ApeuniInfo.Recommend> recommended_lessons;
    private Object question_material_ads;
    private SwitchConfig switch_config;
    private User user;
    private ApeuniInfo.AIGo algo;
    private PopupSetting home_popup_settings;
    private VoucherInfo voucher_info;
    private HostConfig host_config;
    private VersionInfo version_info;

    public CsInfo getCs_info() {
        return cs_info;
    }

    public AliyunConfig getAliyun_config() {
        return aliyun_config;
    }

    public ApeuniInfo.GoogleInfo getGoogle_pay_on() {
        return google_pay_on;
    }

    public String getDtk() {
        return dtk;
    }

    public Comment getComment() {
        return comment;
    }

    public List<String> getWeb_view_white_list() {
        return web_view_white_list;
    }

    public ApeuniInfo.AdsImages getAds_images() {
        return ads_images;
    }

    public ApeuniInfo.QuestionTip getQuestion() {
        return question;
    }

    public List<ApeuniInfo.Recommend> getRecommended_lessons() {
        return recommended_lessons;
    }

    public Object getQuestion_material_ads() {
        return question_material_ads;
    }

    public SwitchConfig getSwitch_config() {
        return switch_config;
    }

    public User getUser() {
        return user;
    }

    public ApeuniInfo.AIGo getAlgo() {
        return algo;
    }

    public PopupSetting getHome_popup_settings() {
        return home_popup_settings;
    }

    public VoucherInfo getVoucher_info() {
        return voucher_info;
    }

    public HostConfig getHost_config() {
        return host_config;
    }

    public VersionInfo getVersion_info() {
        return version_info;
    }

    /**
     * Customer-service contacts.
     */
    public static class CsInfo {
        private String cs_app_url;
        private String wechat_id;
        private String wechat_img;
        private String wechat_cs_link;
        private String telegram;

        public String getCs_app_url() {
            return cs_app_url;
        }

        public String getWechat_id() {
            return wechat_id;
        }

        public String getWechat_img() {
            return wechat_img;
        }

        public String getWechat_cs_link() {
            return wechat_cs_link;
        }

        public String getTelegram() {
            return telegram;
        }
    }

    /**
     * Upload bucket settings; sum_hash carries the encoded upload key.
     */
    public static class AliyunConfig {
        private String endpoint;
        private String bucket;
        private String region;
        private String type;
        private String acceleration;
        private String sum_hash;
        private long part_size;
        private List<ApeuniInfo.Prefetch> prefetch;

        public String getEndpoint() {
            return endpoint;
        }

        public String getBucket() {
            return bucket;
        }

        public String getRegion() {
            return region;
        }

        public String getType() {
            return type;
        }

        public String getAcceleration() {
            return acceleration;
        }

        public String getSum_hash() {
            return sum_hash;
        }

        public long getPart_size() {
            return part_size;
        }

        public List<ApeuniInfo.Prefetch> getPrefetch() {
            return prefetch;
        }
    }

    public static class Comment {
        private Tags tags;
        private ApeuniInfo.Exam exam;

        public Tags getTags() {
            return tags;
        }

        public ApeuniInfo.Exam getExam() {
            return exam;
        }
    }

    public static class Tags {
        private List<ApeuniInfo.CommentTag> question;
        private List<ApeuniInfo.CommentTag> complaint;

        public List<ApeuniInfo.CommentTag> getQuestion() {
            return question;
        }

        public List<ApeuniInfo.CommentTag> getComplaint() {
            return complaint;
        }
    }

    /**
     * Feature switches. shadowing_paid comes as text ("true" turns it on).
     */
    public static class SwitchConfig {
        private boolean hide_lang;
        private boolean allow_language_switch;
        private String shadowing_paid;
        private boolean question_framework;
        private boolean prepare_trial;
        private boolean weekly_priority;
        private boolean keyking;
        private boolean tested;
        private boolean exam_ui_change;
        private boolean one_line_ra;

        public boolean isHide_lang() {
            return hide_lang;
        }

        public boolean isAllow_language_switch() {
            return allow_language_switch;
        }

        public String getShadowing_paid() {
            return shadowing_paid;
        }

        public boolean isQuestion_framework() {
            return question_framework;
        }

        public boolean isPrepare_trial() {
            return prepare_trial;
        }

        public boolean isWeekly_priority() {
            return weekly_priority;
        }

        public boolean isKeyking() {
            return keyking;
        }

        public boolean isTested() {
            return tested;
        }

        public boolean isExam_ui_change() {
            return exam_ui_change;
        }

        public boolean isOne_line_ra() {
            return one_line_ra;
        }
    }

    /**
     * What the server knows of the requesting user.
     */
    public static class User {
        private boolean in_language_switch_whitelist;
        private boolean bc;
        private boolean pcc;
        private String ip_country;

        public boolean isIn_language_switch_whitelist() {
            return in_language_switch_whitelist;
        }

        public boolean isBc() {
            return bc;
        }

        public boolean isPcc() {
            return pcc;
        }

        public String getIp_country() {
            return ip_country;
        }
    }

    /**
     * The popup shown once on the home screen; item_type says what a tap opens.
     */
    public static class PopupSetting {
        private boolean show_popup;
        private String nameid;
        private String title;
        private String img_url;
        private String ads_txt;
        private String ads_url;
        private Integer item_id;
        private String item_type;
        private String web_url;
        private String and_page_url;
        private List<LearnItem.AdsPop> ads_pop;

        public boolean isShow_popup() {
            return show_popup;
        }

        public String getNameid() {
            return nameid;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getAds_txt() {
            return ads_txt;
        }

        public String getAds_url() {
            return ads_url;
        }

        public Integer getItem_id() {
            return item_id;
        }

        public String getItem_type() {
            return item_type;
        }

        public String getWeb_url() {
            return web_url;
        }

        public String getAnd_page_url() {
            return and_page_url;
        }

        public List<LearnItem.AdsPop> getAds_pop() {
            return ads_pop;
        }
    }

    public static class VoucherInfo {
        private String title;
        private List<VoucherItem> products;

        public String getTitle() {
            return title;
        }

        public List<VoucherItem> getProducts() {
            return products;
        }
    }

    public static class VoucherItem {
        private String title;
        private String price;
        private String img_url;
        private String app_url;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getApp_url() {
            return app_url;
        }
    }

    public static class HostConfig {
        private String host;

        public String getHost() {
            return host;
        }
    }

    /**
     * version_status is "soft" or "hard" when an update is offered.
     */
    public static class VersionInfo {
        private String version_message;
        private String latest_link;
        private String version_status;

        public String getVersion_message() {
            return version_message;
        }

        public String getLatest_link() {
            return latest_link;
        }

        public String getVersion_status() {
            return version_status;
        }
    }
}
