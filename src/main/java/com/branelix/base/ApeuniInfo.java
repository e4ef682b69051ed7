package com.branelix.base;

import java.util.HashMap;
import java.util.List;

/**
 * The app's settings from the server (upload storage, support contacts, comment tags, banners,
 * switches) together with the user's own practice preferences; SPUtils stores it as one JSON value.
 */
public class ApeuniInfo {
    private String wechat_id;
    private String wechat_img;
    private String wechat_cs_link;
    private String cs_app_url;
    private String telegram;
    private String dtk;
    private String endpoint;
    private String bucket;
    private String region;
    private String type;
    private String acceleration;
    private List<Prefetch> prefetch;
    private GoogleInfo google_pay_on;
    private List<CommentTag> commentTags;
    private List<CommentTag> complanTags;
    private List<String> web_view_white_list;
    private Exam exam;
    private AdsImages ads_images;
    private QuestionTip questionTip;
    private List<Recommend> recommended_lessons;
    private Object question_material_ads;
    private String shadowingUrl;
    private String shadowingImgUrl;
    private String accentAudio;
    private List<String> autoScore;
    private HashMap<String, Integer> streamRandom;
    private int loopTopicCount;
    private boolean isStopAutoPlay;
    private boolean isHideLang;
    private boolean bc;
    private boolean pcc;
    private boolean shadowing_paid;
    private boolean question_framework;
    private boolean prepare_trial;

    public String getWechat_id() {
        return wechat_id;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }
    public String getWechat_img() {
        return wechat_img;
    }

    public void setWechat_img(String wechat_img) {
        this.wechat_img = wechat_img;
    }
    public String getWechat_cs_link() {
        return wechat_cs_link;
    }

    public void setWechat_cs_link(String wechat_cs_link) {
        this.wechat_cs_link = wechat_cs_link;
    }
    public String getCs_app_url() {
        return cs_app_url;
    }

    public void setCs_app_url(String cs_app_url) {
        this.cs_app_url = cs_app_url;
    }
    public String getTelegram() {
        return telegram;
    }

    public void setTelegram(String telegram) {
        this.telegram = telegram;
    }
    public String getDtk() {
        return dtk;
    }

    public void setDtk(String dtk) {
        this.dtk = dtk;
    }
    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }
    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String getAcceleration() {
        return acceleration;
    }

    public void setAcceleration(String acceleration) {
        this.acceleration = acceleration;
    }
    public List<Prefetch> getPrefetch() {
        return prefetch;
    }

    public void setPrefetch(List<Prefetch> prefetch) {
        this.prefetch = prefetch;
    }
    public GoogleInfo getGoogle_pay_on() {
        return google_pay_on;
    }

    public void setGoogle_pay_on(GoogleInfo google_pay_on) {
        this.google_pay_on = google_pay_on;
    }
    public List<CommentTag> getCommentTags() {
        return commentTags;
    }

    public void setCommentTags(List<CommentTag> commentTags) {
        this.commentTags = commentTags;
    }
    public List<CommentTag> getComplanTags() {
        return complanTags;
    }

    public void setComplanTags(List<CommentTag> complanTags) {
        this.complanTags = complanTags;
    }
    public List<String> getWeb_view_white_list() {
        return web_view_white_list;
    }

    public void setWeb_view_white_list(List<String> web_view_white_list) {
        this.web_view_white_list = web_view_white_list;
    }
    public Exam getExam() {
        return exam;
    }

    public void setExam(Exam exam) {
        this.exam = exam;
    }
    public AdsImages getAds_images() {
        return ads_images;
    }

    public void setAds_images(AdsImages ads_images) {
        this.ads_images = ads_images;
    }
    public QuestionTip getQuestionTip() {
        return questionTip;
    }

    public void setQuestionTip(QuestionTip questionTip) {
        this.questionTip = questionTip;
    }
    public List<Recommend> getRecommended_lessons() {
        return recommended_lessons;
    }

    public void setRecommended_lessons(List<Recommend> recommended_lessons) {
        this.recommended_lessons = recommended_lessons;
    }
    public Object getQuestion_material_ads() {
        return question_material_ads;
    }

    public void setQuestion_material_ads(Object question_material_ads) {
        this.question_material_ads = question_material_ads;
    }
    public String getShadowingUrl() {
        return shadowingUrl;
    }

    public void setShadowingUrl(String shadowingUrl) {
        this.shadowingUrl = shadowingUrl;
    }
    public String getShadowingImgUrl() {
        return shadowingImgUrl;
    }

    public void setShadowingImgUrl(String shadowingImgUrl) {
        this.shadowingImgUrl = shadowingImgUrl;
    }
    public String getAccentAudio() {
        return accentAudio;
    }

    public void setAccentAudio(String accentAudio) {
        this.accentAudio = accentAudio;
    }
    public List<String> getAutoScore() {
        return autoScore;
    }

    public void setAutoScore(List<String> autoScore) {
        this.autoScore = autoScore;
    }
    public HashMap<String, Integer> getStreamRandom() {
        return streamRandom;
    }

    public void setStreamRandom(HashMap<String, Integer> streamRandom) {
        this.streamRandom = streamRandom;
    }
    public int getLoopTopicCount() {
        return loopTopicCount;
    }

    public void setLoopTopicCount(int loopTopicCount) {
        this.loopTopicCount = loopTopicCount;
    }
    public boolean isStopAutoPlay() {
        return isStopAutoPlay;
    }

    public void setStopAutoPlay(boolean isStopAutoPlay) {
        this.isStopAutoPlay = isStopAutoPlay;
    }
    public boolean isHideLang() {
        return isHideLang;
    }

    public void setHideLang(boolean isHideLang) {
        this.isHideLang = isHideLang;
    }
    public boolean isBc() {
        return bc;
    }

    public void setBc(boolean bc) {
        this.bc = bc;
    }
    public boolean isPcc() {
        return pcc;
    }

    public void setPcc(boolean pcc) {
        this.pcc = pcc;
    }
    public boolean isShadowing_paid() {
        return shadowing_paid;
    }

    public void setShadowing_paid(boolean shadowing_paid) {
        this.shadowing_paid = shadowing_paid;
    }
    public boolean isQuestion_framework() {
        return question_framework;
    }

    public void setQuestion_framework(boolean question_framework) {
        this.question_framework = question_framework;
    }
    public boolean isPrepare_trial() {
        return prepare_trial;
    }

    public void setPrepare_trial(boolean prepare_trial) {
        this.prepare_trial = prepare_trial;
    }

    /**
     * A comment label: tag is what is sent, label what is shown, success the toast after posting.
     */
    public class CommentTag {
        private String tag;
        private String label;
        private String success;
        private boolean isSelected;

        public CommentTag(String tag, String label, String success) {
            this.tag = tag;
            this.label = label;
            this.success = success;
        }

        public String getTag() {
            return tag;
        }

        public String getLabel() {
            return label;
        }

        public String getSuccess() {
            return success;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    public static class Prefetch {
        private String endpoint;
        private String bucket;

        public String getEndpoint() {
            return endpoint;
        }

        public String getBucket() {
            return bucket;
        }
    }

    public static class GoogleInfo {
        private boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static class Exam {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class QuestionTip {
        private List<String> tips;

        public List<String> getTips() {
            return tips;
        }
    }

    public static class Recommend {
        private String class_id;
        private String question_type;
        private String recording_id;
        private String text;

        public String getClass_id() {
            return class_id;
        }

        public String getQuestion_type() {
            return question_type;
        }

        public String getRecording_id() {
            return recording_id;
        }

        public String getText() {
            return text;
        }
    }

    public static class Banner {
        private String title;
        private String ads_txt;
        private String ads_url;
        private String link_url;
        private Integer item_id;
        private String item_type;
        private String image_url;
        private String goto_type;
        private String page;

        public String getImage_url() {
            return image_url;
        }

        public String getGoto_type() {
            return goto_type;
        }

        public String getPage() {
            return page;
        }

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

    public static class AdsImages {
        private List<Banner> home_top_banner;
        private List<Banner> study_group_banner;
        private MockExamBanner mock_exam_banner;

        public List<Banner> getHome_top_banner() {
            return home_top_banner;
        }

        public List<Banner> getStudy_group_banner() {
            return study_group_banner;
        }

        public MockExamBanner getMock_exam_banner() {
            return mock_exam_banner;
        }
    }

    public static class MockExamBanner {
        private List<Banner> mock_exam;
        private List<Banner> section_mock;
        private List<Banner> question_mock;

        public List<Banner> getMock_exam() {
            return mock_exam;
        }

        public List<Banner> getSection_mock() {
            return section_mock;
        }

        public List<Banner> getQuestion_mock() {
            return question_mock;
        }
    }

    /**
     * The scoring engines offered per question type.
     */
    public static class AIGo {
        private Config config;

        public Config getConfig() {
            return config;
        }
    }

    public static class Config {
        private List<AIVersion> read_alouds;

        public List<AIVersion> getRead_alouds() {
            return read_alouds;
        }
    }

    public static class AIVersion {
        private String value;
        private String label;
        private String desc;
        private boolean isSelected;

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public String getDesc() {
            return desc;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
