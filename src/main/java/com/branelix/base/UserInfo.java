/*
 * Holds one user's account, profile, membership, quota and app-setting values as a mutable object
 * with a plain getter and setter for each field. Several nested inner classes group related values
 * (linked accounts, membership, time zone, language config, learning progress, AI quota,
 * deregistration and setup flags), and each is reached through a field of the outer object. The
 * string constants give the values that role, status and type fields are compared against. The
 * only logic is in isUserSure, which derives a yes/no from verification_status, and in VipInfo's
 * remaining-days getter, which turns a missing count into zero.
 */
package com.branelix.base;

import android.text.TextUtils;

import java.util.List;

/**
 * Apart from isUserSure and VipInfo.getRemaining_days, every accessor reads or writes its field
 * unchanged, so values are stored exactly as set, including null.
 */
public class UserInfo {
    public static final String PAIDCLASS = "PaidClass";
    public static final String EDITOR = "editor";
    public static final String ADMIN = "admin";
    public static final String TEACHER = "teacher";
    public static final String STAFF = "staff";
    /**
     * Has the same string value as EMAIL_UNVERIFIED, so a comparison against either constant
     * matches the same input; isUserSure compares verification_status against this one.
     */
    public static final String UNVERIFIED = "unverified";
    /**
     * These three describe email states, but email_status is kept as a raw string and nothing in
     * this class checks it against them.
     */
    public static final String EMAIL_VERIFIED = "verified";
    public static final String EMAIL_UNVERIFIED = "unverified";
    public static final String EMAIL_UNBOUND = "unbound";
    /**
     * Has the same value as Account.WECHAT, so either constant can be compared with an account
     * type string.
     */
    public static final String TYPE_WECHAT = "wechat";
    public static final String TYPE_EMAIL = "email";

    /**
     * Starts false for a new object, and only setLogin changes it.
     */
    private boolean isLogin=false;
    /**
     * Unlike the other reference fields, which start null, this one starts with a default value;
     * getTelegram returns that value until setTelegram replaces it, and setTelegram(null) leaves
     * it null.
     */
    private String telegram = "t.me/examplechannel";
    private String uuid;
    private String gender;
    private String image_url;
    private String nickname;
    private String acc_type;
    private String pws;
    /**
     * Both speeds start at 0.0f, and their setters store any float without a range check.
     */
    private float redioSpeed;
    private float mp3Speed;
    private String mp3Tag;
    private String audioTag;
    /**
     * The setters keep the list reference they are given, so later changes the caller makes to
     * that list show up through the getter.
     */
    private List<String> roles;
    private String email;
    private String phone;
    private String wechat_img;
    private String wechat_id;
    private List<Account> accounts;
    private String verification_status;
    private String email_status;
    /**
     * Starts at 0 and is stored unchanged; no unit or epoch is fixed by this class.
     */
    private long expiry;
    private String dtk;
    private VipInfo vip_info;
    private String city;
    private String region;
    private String country;
    /**
     * Both tag lists share the element type ApeuniInfo.CommentTag but are separate fields with
     * separate accessors.
     */
    private List<ApeuniInfo.CommentTag> commentTags;
    private List<ApeuniInfo.CommentTag> complanTags;
    private ApeuniInfo.AIGo algo;
    private List<ApeuniInfo.Prefetch> prefetch;
    private TimeZones timezone;
    private String wx_unionid;
    private List<String> privileges;
    private String client;
    private String token;
    private String user_detail;
    private String intro;
    private long part_size;
    private String bucket;
    private String endpoint;
    private ApeuniInfo.Exam exam;
    private ApeuniInfo.GoogleInfo google_pay_on;
    private AiCount ai_score_coupons;
    private StudentProfile student_profile;
    private boolean homework_available;
    private boolean study_group_setup;
    private Community community;
    private Config config;
    private Deregistration deregistration;
    private SetUp setup;
    /**
     * Stays null until set, so callers get null rather than an empty list when nothing was
     * provided.
     */
    private List<String> web_view_white_list;
    /**
     * The question types the user chose in the practice settings.
     */
    private List<String> pracSetting;

    public String getAcc_type() {
        return acc_type;
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    public AiCount getAi_score_coupons() {
        return ai_score_coupons;
    }

    public ApeuniInfo.AIGo getAlgo() {
        return algo;
    }

    public String getAudioTag() {
        return audioTag;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCity() {
        return city;
    }

    public String getClient() {
        return client;
    }

    public List<ApeuniInfo.CommentTag> getCommentTags() {
        return commentTags;
    }

    public Community getCommunity() {
        return community;
    }

    public List<ApeuniInfo.CommentTag> getComplanTags() {
        return complanTags;
    }

    public Config getConfig() {
        return config;
    }

    public String getCountry() {
        return country;
    }

    public Deregistration getDeregistration() {
        return deregistration;
    }

    public String getDtk() {
        return dtk;
    }

    public String getEmail() {
        return email;
    }

    public String getEmail_status() {
        return email_status;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public ApeuniInfo.Exam getExam() {
        return exam;
    }

    public long getExpiry() {
        return expiry;
    }

    public String getGender() {
        return gender;
    }

    public ApeuniInfo.GoogleInfo getGoogle_pay_on() {
        return google_pay_on;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getIntro() {
        return intro;
    }

    public float getMp3Speed() {
        return mp3Speed;
    }

    public String getMp3Tag() {
        return mp3Tag;
    }

    public String getNickname() {
        return nickname;
    }

    public long getPart_size() {
        return part_size;
    }

    public String getPhone() {
        return phone;
    }

    public List<ApeuniInfo.Prefetch> getPrefetch() {
        return prefetch;
    }

    public List<String> getPrivileges() {
        return privileges;
    }

    public String getPws() {
        return pws;
    }

    public float getRedioSpeed() {
        return redioSpeed;
    }

    public String getRegion() {
        return region;
    }

    public List<String> getRoles() {
        return roles;
    }

    public SetUp getSetup() {
        return setup;
    }

    public StudentProfile getStudent_profile() {
        return student_profile;
    }

    public String getTelegram() {
        return telegram;
    }

    public TimeZones getTimezone() {
        return timezone;
    }

    public String getToken() {
        return token;
    }

    public String getUser_detail() {
        return user_detail;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVerification_status() {
        return verification_status;
    }

    public VipInfo getVip_info() {
        return vip_info;
    }

    public List<String> getWeb_view_white_list() {
        return web_view_white_list;
    }

    public String getWechat_id() {
        return wechat_id;
    }

    public String getWechat_img() {
        return wechat_img;
    }

    public String getWx_unionid() {
        return wx_unionid;
    }

    public boolean isHomework_available() {
        return homework_available;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public boolean isStudy_group_setup() {
        return study_group_setup;
    }

    /**
     * Returns false when verification_status is null or empty, and true for every other value
     * except the exact, case-sensitive string of UNVERIFIED. For example, null gives false,
     * "verified" gives true, and "Unverified" or any unknown status also gives true.
     */
    public boolean isUserSure(){
        // This check must come first, because calling equals on a null status would throw a
        // NullPointerException.
        if (TextUtils.isEmpty(verification_status))
            return false;
        return !verification_status.equals(UNVERIFIED);
    }

    public void setAcc_type(String acc_type) {
        this.acc_type = acc_type;
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }

    public void setAi_score_coupons(AiCount ai_score_coupons) {
        this.ai_score_coupons = ai_score_coupons;
    }

    public void setAlgo(ApeuniInfo.AIGo algo) {
        this.algo = algo;
    }

    public void setAudioTag(String audioTag) {
        this.audioTag = audioTag;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setCommentTags(List<ApeuniInfo.CommentTag> commentTags) {
        this.commentTags = commentTags;
    }

    public void setCommunity(Community community) {
        this.community = community;
    }

    public void setComplanTags(List<ApeuniInfo.CommentTag> complanTags) {
        this.complanTags = complanTags;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeregistration(Deregistration deregistration) {
        this.deregistration = deregistration;
    }

    public void setDtk(String dtk) {
        this.dtk = dtk;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmail_status(String email_status) {
        this.email_status = email_status;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setExam(ApeuniInfo.Exam exam) {
        this.exam = exam;
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGoogle_pay_on(ApeuniInfo.GoogleInfo google_pay_on) {
        this.google_pay_on = google_pay_on;
    }

    public void setHomework_available(boolean homework_available) {
        this.homework_available = homework_available;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * This is the only method that writes isLogin; the field name differs from the parameter, so
     * no this qualifier is needed.
     */
    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setMp3Speed(float mp3Speed) {
        this.mp3Speed = mp3Speed;
    }

    public void setMp3Tag(String mp3Tag) {
        this.mp3Tag = mp3Tag;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPart_size(long part_size) {
        this.part_size = part_size;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrefetch(List<ApeuniInfo.Prefetch> prefetch) {
        this.prefetch = prefetch;
    }

    public void setPrivileges(List<String> privileges) {
        this.privileges = privileges;
    }

    public void setPws(String pws) {
        this.pws = pws;
    }

    public void setRedioSpeed(float redioSpeed) {
        this.redioSpeed = redioSpeed;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public void setSetup(SetUp setup) {
        this.setup = setup;
    }

    public void setStudent_profile(StudentProfile student_profile) {
        this.student_profile = student_profile;
    }

    public void setStudy_group_setup(boolean study_group_setup) {
        this.study_group_setup = study_group_setup;
    }

    /**
     * Replaces the starting value given in the field declaration.
     */
    public void setTelegram(String telegram) {
        this.telegram = telegram;
    }

    public void setTimezone(TimeZones timezone) {
        this.timezone = timezone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_detail(String user_detail) {
        this.user_detail = user_detail;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVerification_status(String verification_status) {
        this.verification_status = verification_status;
    }

    public void setVip_info(VipInfo vip_info) {
        this.vip_info = vip_info;
    }

    public void setWeb_view_white_list(List<String> web_view_white_list) {
        this.web_view_white_list = web_view_white_list;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    public void setWechat_img(String wechat_img) {
        this.wechat_img = wechat_img;
    }

    public void setWx_unionid(String wx_unionid) {
        this.wx_unionid = wx_unionid;
    }

    /**
     * A non-static inner class, so creating an instance from outside needs an enclosing UserInfo,
     * as in userInfo.new Account().
     */
    public class Account {
        // [{account_id,account_type,account_value,status}]
        private Integer account_id;
        private String account_type, account_value, status;

        /**
         * The type constants give values that account_type can be compared with; the setter itself
         * accepts any string.
         */
        public static final String WECHAT = "wechat";
        public static final String APPLE_ID = "apple_id";

        /**
         * Leaves every field null.
         */
        public Account() {
        }

        public Integer getAccount_id() {
            return account_id;
        }

        public String getAccount_type() {
            return account_type;
        }

        public String getAccount_value() {
            return account_value;
        }

        public String getStatus() {
            return status;
        }

        public void setAccount_id(Integer account_id) {
            this.account_id = account_id;
        }

        public void setAccount_type(String account_type) {
            this.account_type = account_type;
        }

        public void setAccount_value(String account_value) {
            this.account_value = account_value;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public class VipInfo {
        /**
         * Boxed so that an absent count can be held as null; the getter below hides that null from
         * callers.
         */
        private Integer remaining_days;
        private String status;
        /**
         * Both flags start false and are independent of status, so nothing here keeps is_vip and
         * status in agreement.
         */
        private boolean is_vip, free_trial;

        public static final String EXPIRED = "expired";
        public static final String NONE = "none";


        /**
         * Returns 0 when no count is stored, so callers can unbox the result without a null check:
         * stored null gives 0, and stored 12 gives 12.
         */
        public Integer getRemaining_days() {
            return remaining_days == null ? 0 : remaining_days;
        }

        public String getStatus() {
            return status;
        }

        public boolean isFree_trial() {
            return free_trial;
        }

        public boolean isIs_vip() {
            return is_vip;
        }

        public void setFree_trial(boolean free_trial) {
            this.free_trial = free_trial;
        }

        public void setIs_vip(boolean is_vip) {
            this.is_vip = is_vip;
        }

        /**
         * Accepts null, which the getter then reports as 0, so a cleared count and a zero count
         * look the same to callers.
         */
        public void setRemaining_days(Integer remaining_days) {
            this.remaining_days = remaining_days;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * All three parts are kept as strings; offset is not parsed into a number, so its format is
     * whatever was set.
     */
    public class TimeZones {
        private String name, value, offset;

        public TimeZones() {
        }

        /**
         * Assigns the arguments in the order name, value, offset; the no-argument constructor
         * leaves all three null.
         */
        public TimeZones(String name, String value, String offset) {
            this.name = name;
            this.value = value;
            this.offset = offset;
        }

        public String getName() {
            return name;
        }

        public String getOffset() {
            return offset;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOffset(String offset) {
            this.offset = offset;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public class Config {
        private String trans_lang, exam_type;

        public Config() {
        }

        /**
         * Sets only trans_lang, leaving exam_type null until setExam_type is called.
         */
        public Config(String trans_lang) {
            this.trans_lang = trans_lang;
        }

        public String getExam_type() {
            return exam_type;
        }

        public String getTrans_lang() {
            return trans_lang;
        }

        public void setExam_type(String exam_type) {
            this.exam_type = exam_type;
        }

        public void setTrans_lang(String trans_lang) {
            this.trans_lang = trans_lang;
        }
    }

    public class StudentProfile {
        /**
         * These constants give the expected learning_state values, but setLearning_state stores
         * any string without checking it.
         */
        public static final String UNSTARTED = "unstarted";
        public static final String LEARNING = "learning";
        public static final String GRADES_RELEASED = "grades_released";
        public static final String STAGE_GRADES_RELEASED = "stage_grades_released";
        public static final String TERMINATED = "terminated";

        private String learning_state;
        /**
         * Starts false and is set separately from learning_state, so the two can disagree.
         */
        private boolean completed;

        public String getLearning_state() {
            return learning_state;
        }

        public boolean isCompleted() {
            return completed;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        public void setLearning_state(String learning_state) {
            this.learning_state = learning_state;
        }
    }

    public class AiCount {
        /**
         * Both counts are primitive ints, so they start at 0 and can never be null; their setters
         * accept negative values too.
         */
        private int ai_s_count;
        private int ai_w_count;
        private String coupon_type;
        /**
         * Gives the coupon_type value for the VIP coupon kind; getCoupon_type returns the raw
         * string, so callers compare it against this constant themselves.
         */
        public static final String VIP = "Coupon::AiVip";


        public int getAi_s_count() {
            return ai_s_count;
        }

        public int getAi_w_count() {
            return ai_w_count;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public void setAi_s_count(int ai_s_count) {
            this.ai_s_count = ai_s_count;
        }

        public void setAi_w_count(int ai_w_count) {
            this.ai_w_count = ai_w_count;
        }

        public void setCoupon_type(String coupon_type) {
            this.coupon_type = coupon_type;
        }
    }

    public class Deregistration {
        /**
         * Starts false when the object is created without a value being set.
         */
        private boolean verify_code;

        public boolean isVerify_code() {
            return verify_code;
        }

        public void setVerify_code(boolean verify_code) {
            this.verify_code = verify_code;
        }
    }

    public class SetUp {
        /**
         * Starts false, like the deregistration flag, until setPhone_verification changes it.
         */
        private boolean phone_verification;

        public boolean isPhone_verification() {
            return phone_verification;
        }

        public void setPhone_verification(boolean phone_verification) {
            this.phone_verification = phone_verification;
        }
    }

    /**
     * Returns the stored list itself, or null when it was never set.
     */
    public List<String> getPracSetting() {
        return pracSetting;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later edits to that list change
     * what getPracSetting returns.
     */
    public void setPracSetting(List<String> pracSetting) {
        this.pracSetting = pracSetting;
    }
}
