/*
 * Loads the data behind the home screen and passes each result to the HomeView: app configuration,
 * banners, study data, user profile, mock accuracy and activity navigation. Each load builds a
 * parameter map, wraps it with ParamUtils.convertParam and sends it through HomeRepository or
 * LoginApi with a BaseSubscriber whose listeners call the view. loadAppInfo also copies the
 * configuration into the stored ApeuniInfo and, when a user is stored, into the stored UserInfo.
 * It writes both back through SPUtils and may set ApeApplication fields through applyS3Key. The
 * loads share only the view, the repository and stored preferences, and no call order is required
 * between them.
 */
package com.rennevio.ui.home.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.collection.ArrayMap;

import com.rennevio.ui.WebUrls;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.home.HomeRepository;
import com.rennevio.ui.home.entity.ActivityBean;
import com.rennevio.ui.home.entity.AppInfo;
import com.rennevio.ui.home.entity.HomeBanners;
import com.rennevio.ui.home.entity.MockAccuracy;
import com.rennevio.ui.home.entity.StudyData;
import com.rennevio.utils.aws.S3Key;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.ApiEndpoints;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.ApeuniInfo;
import com.branelix.base.BaseEntity;
import com.branelix.base.UserInfo;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import api.LoginApi;
import app.view.HomeView;

public class HomePresenter extends ApiBase {
    private HomeView view;
    private HomeRepository repository;

    public HomePresenter(Context context, HomeView view) {
        super(context);
        this.view = view;
        this.repository = new HomeRepository();
    }

    /**
     * Sends an empty parameter map. On success, shared settings and preferences are updated before
     * the view is told, so the view sees stored data already refreshed. On error the view gets
     * null.
     */
    public void loadAppInfo() {
        Map<String, Object> maps = new ArrayMap<>();
        BaseSubscriber.closeCurrentLoadingDialog();

        repository.getAppInfo(new BaseSubscriber<BaseEntity<AppInfo>>(context, new SubscriberOnNextListener<BaseEntity<AppInfo>>() {
            @Override
            public void onNext(BaseEntity<AppInfo> appInfoBaseEntity) {
                if (appInfoBaseEntity != null && appInfoBaseEntity.getData() != null) {

                    // The customer-service app URL replaces the static
                    // WebUrls.currentFreeVipQrcodeUrl only when it is non-empty, so an empty value
                    // keeps the previous one.
                    if (appInfoBaseEntity.getData().getCs_info() != null && !TextUtils.isEmpty(appInfoBaseEntity.getData().getCs_info().getCs_app_url())) {
                        WebUrls.currentFreeVipQrcodeUrl = appInfoBaseEntity.getData().getCs_info().getCs_app_url();
                    }

                    // Refreshes the inherited userInfo field from preferences. That copy is
                    // updated and saved further down only if a user was stored.
                    userInfo = SPUtils.getUserInfo(context);
                    ApeuniInfo apeInfo = SPUtils.getApeInfo(context);
                    // With nothing stored yet, a new empty ApeuniInfo is filled, so the first run
                    // still produces a record to save.
                    if (apeInfo == null) {
                        apeInfo = new ApeuniInfo();
                    }
                    //保存信息
                    if (appInfoBaseEntity.getData().getCs_info() != null) {
                        apeInfo.setWechat_id(appInfoBaseEntity.getData().getCs_info().getWechat_id());
                        apeInfo.setWechat_img(appInfoBaseEntity.getData().getCs_info().getWechat_img());
                    }
                    //aliyun_config
                    if (appInfoBaseEntity.getData().getAliyun_config() != null) {
                        apeInfo.setEndpoint(appInfoBaseEntity.getData().getAliyun_config().getEndpoint());
                        apeInfo.setBucket(appInfoBaseEntity.getData().getAliyun_config().getBucket());
                        apeInfo.setRegion(appInfoBaseEntity.getData().getAliyun_config().getRegion());
                        apeInfo.setPrefetch(appInfoBaseEntity.getData().getAliyun_config().getPrefetch());
                    }
                    if (appInfoBaseEntity.getData().getCs_info() != null) {
                        apeInfo.setTelegram(appInfoBaseEntity.getData().getCs_info().getTelegram());
                    }
                    apeInfo.setGoogle_pay_on(appInfoBaseEntity.getData().getGoogle_pay_on());
                    apeInfo.setDtk(appInfoBaseEntity.getData().getDtk());
                    // These lines need the response to carry comment and its tags. A null there
                    // throws inside onNext before either save below runs.
                    apeInfo.setCommentTags(appInfoBaseEntity.getData().getComment().getTags().getQuestion());
                    apeInfo.setComplanTags(appInfoBaseEntity.getData().getComment().getTags().getComplaint());
                    apeInfo.setWeb_view_white_list(appInfoBaseEntity.getData().getWeb_view_white_list());
                    apeInfo.setExam(appInfoBaseEntity.getData().getComment().getExam());
                    apeInfo.setAds_images(appInfoBaseEntity.getData().getAds_images());

                    if (appInfoBaseEntity.getData().getAliyun_config() != null) {
                        apeInfo.setType(appInfoBaseEntity.getData().getAliyun_config().getType());
                        apeInfo.setAcceleration(appInfoBaseEntity.getData().getAliyun_config().getAcceleration());
                    }

                    apeInfo.setQuestionTip(appInfoBaseEntity.getData().getQuestion());
                    apeInfo.setRecommended_lessons(appInfoBaseEntity.getData().getRecommended_lessons());

                    if (appInfoBaseEntity.getData().getCs_info() != null) {
                        apeInfo.setWechat_cs_link(appInfoBaseEntity.getData().getCs_info().getWechat_cs_link());
                        apeInfo.setCs_app_url(appInfoBaseEntity.getData().getCs_info().getCs_app_url());
                    }

                    apeInfo.setQuestion_material_ads(appInfoBaseEntity.getData().getQuestion_material_ads());
                    // applyS3Key runs only for a non-empty sum_hash. Any exception it raises is
                    // caught here, so a bad value does not stop the rest of the save.
                    if (appInfoBaseEntity.getData().getAliyun_config() != null && !TextUtils.isEmpty(appInfoBaseEntity.getData().getAliyun_config().getSum_hash())) {
                        try {
                            applyS3Key(appInfoBaseEntity.getData().getAliyun_config().getSum_hash());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Every branch below sets the flag again, so this default is always replaced.
                    apeInfo.setHideLang(false);

                    // hide_lang true hides the switch. Otherwise allow_language_switch true shows
                    // it. Otherwise, including when switch_config is null, it is hidden. For
                    // example, a null switch_config gives true here.
                    if (appInfoBaseEntity.getData().getSwitch_config() != null && appInfoBaseEntity.getData().getSwitch_config().isHide_lang()) {
                        apeInfo.setHideLang(true);
                    } else if (appInfoBaseEntity.getData().getSwitch_config() != null && appInfoBaseEntity.getData().getSwitch_config().isAllow_language_switch()) {
                        apeInfo.setHideLang(false);
                    } else {
                        apeInfo.setHideLang(true);
                    }

                    // A whitelisted user always gets the switch shown, overriding the result
                    // above; the earlier example with a whitelisted user ends false.
                    if (appInfoBaseEntity.getData().getUser() != null && appInfoBaseEntity.getData().getUser().isIn_language_switch_whitelist()) {
                        apeInfo.setHideLang(false);
                    }

                    // shadowing_paid is a string compared exactly with "true", so "True" or "1"
                    // give false, as does a missing switch_config.
                    if (appInfoBaseEntity.getData().getSwitch_config() != null && "true".equals(appInfoBaseEntity.getData().getSwitch_config().getShadowing_paid())){
                        apeInfo.setShadowing_paid(true);
                    }else{
                        apeInfo.setShadowing_paid(false);
                    }

                    // question_framework and prepare_trial are booleans and fall back to false
                    // when switch_config is null.
                    if (appInfoBaseEntity.getData().getSwitch_config() != null && appInfoBaseEntity.getData().getSwitch_config().isQuestion_framework()){
                        apeInfo.setQuestion_framework(true);
                    }else{
                        apeInfo.setQuestion_framework(false);
                    }

                    if (appInfoBaseEntity.getData().getSwitch_config() != null && appInfoBaseEntity.getData().getSwitch_config().isPrepare_trial()){
                        apeInfo.setPrepare_trial(true);
                    }else{
                        apeInfo.setPrepare_trial(false);
                    }

                    // bc and pcc are false when the response has no user object.
                    apeInfo.setBc(appInfoBaseEntity.getData().getUser()!= null&& appInfoBaseEntity.getData().getUser().isBc());
                    apeInfo.setPcc(appInfoBaseEntity.getData().getUser()!= null&& appInfoBaseEntity.getData().getUser().isPcc());



                    // This local shadows the outer request map of the same name. ApeuniInfo is
                    // stored as JSON under "user_key" in the "app_info" preferences file, written
                    // through Utils.context rather than the presenter's context.
                    Map<String, String> maps = new HashMap<>();
                    maps.put("user_key", new Gson().toJson(apeInfo));
                    SPUtils.saveDatas(Utils.context, "app_info", Context.MODE_PRIVATE, maps);

                    // With no stored user, only the app info is saved. part_size and algo are
                    // copied only to UserInfo, while ads images, type, acceleration, language and
                    // switch flags go only to ApeuniInfo.
                    if (userInfo != null) {
                        if (appInfoBaseEntity.getData().getCs_info() != null) {
                            userInfo.setWechat_id(appInfoBaseEntity.getData().getCs_info().getWechat_id());
                            userInfo.setWechat_img(appInfoBaseEntity.getData().getCs_info().getWechat_img());
                        }
                        //aliyun_config
                        if (appInfoBaseEntity.getData().getAliyun_config() != null) {
                            userInfo.setEndpoint(appInfoBaseEntity.getData().getAliyun_config().getEndpoint());
                            userInfo.setPart_size(appInfoBaseEntity.getData().getAliyun_config().getPart_size());
                            userInfo.setBucket(appInfoBaseEntity.getData().getAliyun_config().getBucket());
                            userInfo.setPrefetch(appInfoBaseEntity.getData().getAliyun_config().getPrefetch());
                            userInfo.setRegion(appInfoBaseEntity.getData().getAliyun_config().getRegion());
                        }

                        if (appInfoBaseEntity.getData().getCs_info() != null) {
                            userInfo.setTelegram(appInfoBaseEntity.getData().getCs_info().getTelegram());
                        }
                        userInfo.setGoogle_pay_on(appInfoBaseEntity.getData().getGoogle_pay_on());
                        userInfo.setDtk(appInfoBaseEntity.getData().getDtk());
                        userInfo.setCommentTags(appInfoBaseEntity.getData().getComment().getTags().getQuestion());
                        userInfo.setComplanTags(appInfoBaseEntity.getData().getComment().getTags().getComplaint());
                        userInfo.setWeb_view_white_list(appInfoBaseEntity.getData().getWeb_view_white_list());
                        userInfo.setExam(appInfoBaseEntity.getData().getComment().getExam());

                        //算法版本号
                        userInfo.setAlgo(appInfoBaseEntity.getData().getAlgo());

                        // Uses the same "user_key" key as above, but in the separate "user_file"
                        // preferences file.
                        Map<String, String> userMaps = new HashMap<>();
                        userMaps.put("user_key", new Gson().toJson(userInfo));
                        SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, userMaps);
                    }

                    // The view is told last, after both saves, and only when data is non-null; a
                    // success with null data gives no callback.
                    view.onAppInfoLoaded(appInfoBaseEntity.getData());
                }
            }
        }, new SubscriberOnErrorListener<BaseEntity<AppInfo>>() {
            @Override
            public void onError(BaseEntity<AppInfo> appInfoBaseEntity) {
                // On error the view receives null, so it must cope with a missing AppInfo.
                view.onAppInfoLoaded(null);
            }
        }), ParamUtils.convertParam(maps));
    }

    public void loadHomeBanners() {
        // A null type falls back to the "home_banners" meta key in loadBanners.
        loadBanners(null);
    }

    public void loadBanners(String type) {
        Map<String, Object> maps = new ArrayMap<>();
        // A null or empty type sends "home_banners"; any other type is sent as given.
        maps.put("meta_key", TextUtils.isEmpty(type) ? "home_banners":type);
        // Only "shadowing_guide_config" uses getShadowBanners and reports through
        // onBannersUpdated, with no error listener. Every other key, including the default, uses
        // getBanners and onBannersLoaded. For example, loadBanners("x") sends meta_key "x" through
        // getBanners.
        if ("shadowing_guide_config".equals(type)) {
            repository.getShadowBanners(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity<HomeBanners>>() {
                @Override
                public void onNext(BaseEntity<HomeBanners> homeBannersBaseEntity) {
                    if (homeBannersBaseEntity != null && homeBannersBaseEntity.getData() != null) {
                        view.onBannersUpdated(homeBannersBaseEntity.getData());
                    }
                }
            }), ParamUtils.convertParam(maps));
        } else {
            repository.getBanners(new BaseSubscriber(context, new SubscriberOnNextListener<BaseEntity<HomeBanners>>() {
                @Override
                public void onNext(BaseEntity<HomeBanners> homeBannersBaseEntity) {
                    if (homeBannersBaseEntity != null && homeBannersBaseEntity.getData() != null) {
                        view.onBannersLoaded(homeBannersBaseEntity.getData());
                    }
                }
            }, new SubscriberOnErrorListener<BaseEntity<HomeBanners>>() {
                // Errors are swallowed, and the view is not told.
                @Override
                public void onError(BaseEntity<HomeBanners> homeBannersBaseEntity) {

                }
            }), ParamUtils.convertParam(maps));
        }
    }

    public void loadStudyData() {
        UserInfo info = SPUtils.getUserInfo(context);
        // The request is sent only when the stored user has non-empty client, token, acc_type and
        // user_detail. Otherwise nothing happens and the view is never called.
        if (info != null
                && !TextUtils.isEmpty(info.getClient())
                && !TextUtils.isEmpty(info.getToken())
                && !TextUtils.isEmpty(info.getAcc_type())
                && !TextUtils.isEmpty(info.getUser_detail())) {
            Map<String, Object> maps = new ArrayMap<>();
            maps.put("client", info.getClient());
            maps.put("token", info.getToken());
            maps.put("acc_type", info.getAcc_type());
            maps.put("user_detail", info.getUser_detail());

            repository.getStudyData(new BaseSubscriber<BaseEntity<StudyData>>(context, new SubscriberOnNextListener<BaseEntity<StudyData>>() {
                @Override
                public void onNext(BaseEntity<StudyData> studyDataBaseEntity) {
                    if (studyDataBaseEntity != null && studyDataBaseEntity.getData() != null) {
                        view.onStudyDataLoaded(studyDataBaseEntity.getData());
                    }
                }
            }, new SubscriberOnErrorListener<BaseEntity<StudyData>>() {
                @Override
                public void onError(BaseEntity<StudyData> studyDataBaseEntity) {

                }
            }), ParamUtils.convertParam(maps));
        }
    }

    public void loadUserInfo() {
        UserInfo info = SPUtils.getUserInfo(context);
        // Uses the same credential check as loadStudyData, but the view always hears back. It gets
        // the user on success, and null on empty data, on error or when credentials are missing.
        if (info != null
                && !TextUtils.isEmpty(info.getClient())
                && !TextUtils.isEmpty(info.getToken())
                && !TextUtils.isEmpty(info.getAcc_type())
                && !TextUtils.isEmpty(info.getUser_detail())) {
            Map<String, Object> maps = new ArrayMap<>();
            maps.put("client", info.getClient());
            maps.put("token", info.getToken());
            maps.put("acc_type", info.getAcc_type());
            maps.put("user_detail", info.getUser_detail());
            // Sends the device's default time zone ID, such as "Asia/Shanghai".
            maps.put("timezone", TimeZone.getDefault().getID());
            new LoginApi().getUserInfo(new BaseSubscriber<BaseEntity<UserInfo>>(context, new SubscriberOnNextListener<BaseEntity<UserInfo>>() {
                @Override
                public void onNext(BaseEntity<UserInfo> userInfoBaseEntity) {
                    if (userInfoBaseEntity != null && userInfoBaseEntity.getData() != null) {
                        view.onUserInfoLoaded(userInfoBaseEntity.getData());
                    }else{
                        view.onUserInfoLoaded(null);
                    }
                }
            }, new SubscriberOnErrorListener<BaseEntity<UserInfo>>() {
                @Override
                public void onError(BaseEntity<UserInfo> userInfoBaseEntity) {
                    view.onUserInfoLoaded(null);
                }
            }), ParamUtils.convertParam(maps));
        }else{
            view.onUserInfoLoaded(null);
        }
    }

    public void loadMockAccuracy() {
        // Sends no parameters. A success with null data gives no callback, while an error gives
        // null.
        repository.getMockAccuracy(new BaseSubscriber<BaseEntity<MockAccuracy>>(context, new SubscriberOnNextListener<BaseEntity<MockAccuracy>>() {
            @Override
            public void onNext(BaseEntity<MockAccuracy> mockAccuracyBaseEntity) {
                if (mockAccuracyBaseEntity != null && mockAccuracyBaseEntity.getData() != null) {
                    view.onMockAccuracyLoaded(mockAccuracyBaseEntity.getData());
                }
            }
        }, new SubscriberOnErrorListener<BaseEntity<MockAccuracy>>() {
            @Override
            public void onError(BaseEntity<MockAccuracy> mockAccuracyBaseEntity) {
                view.onMockAccuracyLoaded(null);
            }
        }), ParamUtils.convertParam(null));
    }

    public void loadActivityNav() {
        Map<String, Object> maps = new ArrayMap<>();
        // The activity list is chosen by the fixed meta key "ios_events_nav", and errors are
        // swallowed.
        maps.put("meta_key", "ios_events_nav");
        repository.getActivities(new BaseSubscriber<BaseEntity<ActivityBean>>(context, new SubscriberOnNextListener<BaseEntity<ActivityBean>>() {
            @Override
            public void onNext(BaseEntity<ActivityBean> activityBeanBaseEntity) {
                if (activityBeanBaseEntity != null && activityBeanBaseEntity.getData() != null) {
                    view.onActivityLoaded(activityBeanBaseEntity.getData());
                }
            }
        }, new SubscriberOnErrorListener<BaseEntity<ActivityBean>>() {
            @Override
            public void onError(BaseEntity<ActivityBean> activityBeanBaseEntity) {

            }
        }), ParamUtils.convertParam(maps));
    }

    /**
     * Rebuilds the string through ApiEndpoints.charMap and parses the decoded text into an S3Key.
     * When parsing yields an object, its access key goes to ApeApplication.userToken and its
     * secret to ApeApplication.userId. Any failure is thrown to the caller, loadAppInfo, which
     * catches it.
     */
    private void applyS3Key(String s3key) throws Exception {

        // Undo the character substitution, then Base64-decode the JSON key
        char[] chars = s3key.toCharArray();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            // A character with no entry in charMap is kept unchanged.
            if (ApiEndpoints.charMap.containsKey(chars[i])) {
                s.append(ApiEndpoints.charMap.get(chars[i]));
            } else {
                s.append(chars[i]);
            }
        }

        String decode = s.toString();

        // An invalid Base64 string makes Base64.decode throw IllegalArgumentException, which
        // reaches the catch in loadAppInfo.
        String decoded = new String(Base64.decode(decode.getBytes(), Base64.DEFAULT), "utf-8");

        S3Key bean = gson.fromJson(decoded, new TypeToken<S3Key>() {
        }.getType());
        // A JSON null parses to null and leaves both ApeApplication fields unchanged.
        if (bean != null) {
            ApeApplication.userToken = bean.getAccess_key();
            ApeApplication.userId = bean.getSecret();
        }
    }
}
