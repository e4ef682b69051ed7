/*
 * Forwards home-screen requests to a HomeService and hands each result to the caller's subscriber.
 * Every public method has the same shape. It takes a subscriber and an untyped argument map, gets
 * the service through getHomeService and calls the matching service method with the map unchanged.
 * It then passes the returned Observable and the subscriber to the inherited rxHelper.toSubscribe.
 * The only state is the locale flag, computed once per instance and used in every service lookup.
 */
package com.rennevio.ui.home;

import com.rennevio.ui.home.entity.ActivityBean;
import com.rennevio.ui.home.entity.AppInfo;
import com.rennevio.ui.home.entity.FreeVIP;
import com.rennevio.ui.home.entity.HomeBanners;
import com.rennevio.ui.home.entity.MockAccuracy;
import com.rennevio.ui.home.entity.StudyData;
import com.rennevio.ui.home.entity.TimeZone;
import com.rennevio.ui.learning.entity.LearnInfo;
import com.rennevio.ui.practice.entity.MachineInfo;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.api.ServiceCache;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.BaseEntity;
import com.branelix.base.Community;
import com.branelix.util.Utils;

import java.util.List;
import java.util.Map;

import rx.Observable;
import service.HomeService;

public class HomeRepository extends ServiceCache {

    /**
     * Set once when the repository is built, so a later change of app language does not affect
     * this instance. The test is an exact equals against "zh": null or any other value, such as a
     * region-qualified code, makes the flag true.
     */
    private boolean isNonChineseLocale = !"zh".equals(AppLanguageUtils.getLocale(Utils.context));

    /**
     * Looked up on every request under the key "home_mode" with the locale flag; whether the same
     * service instance is reused is up to ServiceCache.getService.
     */
    private HomeService getHomeService() {
        return getService("home_mode", HomeService.class, isNonChineseLocale);
    }

    public void updateUserInfo(
        BaseSubscriber<BaseEntity> subscriber,
        Map<String, Object> args) {
        // The map goes to the service as-is; no keys are added or checked here.
        Observable<BaseEntity> observable = getHomeService().updateUserInfo(args);
        rxHelper.toSubscribe(observable, subscriber);
    }

    /**
     * The payload is untyped, like updateUserInfo.
     */
    public void submitFeedback(
        BaseSubscriber<BaseEntity> subscriber,
        Map<String, Object> args) {
        Observable<BaseEntity> observable = getHomeService().submitFeedback(args);
        rxHelper.toSubscribe(observable, subscriber);
    }

    public void getMockAccuracy(
        BaseSubscriber<BaseEntity<MockAccuracy>> subscriber,
        Map<String, Object> args) {
        Observable<BaseEntity<MockAccuracy>> observable = getHomeService().getMockAccuracy(args);
        rxHelper.toSubscribe(observable, subscriber);
    }

    public void getActivities(
        BaseSubscriber<BaseEntity<ActivityBean>> subscriber,
        Map<String, Object> args) {
        Observable<BaseEntity<ActivityBean>> observable = getHomeService().getActivities(args);
        rxHelper.toSubscribe(observable, subscriber);
    }

    public void getAppInfo (
        BaseSubscriber<BaseEntity<AppInfo>> subscriber,
        Map<String, Object> args) {
        Observable<BaseEntity<AppInfo>> observable = getHomeService().getAppInfo(args);
        rxHelper.toSubscribe(observable, subscriber);
    }

    /**
     * The response is a HomeBanners whose payload is a list of BannerImg, unlike getShadowBanners,
     * whose payload is a single ShadowImg.
     */
    public void getBanners(
        BaseSubscriber<BaseEntity<HomeBanners<List<HomeBanners.BannerImg>>>> subscriber,
        Map<String, Object> args) {
        Observable<BaseEntity<HomeBanners<List<HomeBanners.BannerImg>>>> observable =
            getHomeService().getBanners(args);
        rxHelper.toSubscribe(observable, subscriber);
    }

    public void getCommunities(
        BaseSubscriber<BaseEntity<List<Community>>> subscriber,
        Map<String, Object> args) {
        // Communities come back as a plain list directly inside BaseEntity, with no wrapper type.
        Observable<BaseEntity<List<Community>>> observable =
            getHomeService().getCommunities(args);
        rxHelper.toSubscribe(observable, subscriber);
    }

    public void getMachineInfo(
        BaseSubscriber<BaseEntity<MachineInfo>> subscriber,
        Map<String, Object> args) {
        Observable<BaseEntity<MachineInfo>> observable = getHomeService().getMachineInfo(args);
        rxHelper.toSubscribe(observable, subscriber);
    }

    public void getLearnInfo(BaseSubscriber<BaseEntity<LearnInfo>> subscriber, Map<String, Object> args) {
        Observable<BaseEntity<LearnInfo>> observable = getHomeService().getLearnInfo(args);
        rxHelper.toSubscribe(observable, subscriber);
    }

    public void getShadowBanners(
        BaseSubscriber<BaseEntity<HomeBanners<HomeBanners.ShadowImg>>> subscriber,
        Map<String, Object> args) {
        Observable<BaseEntity<HomeBanners<HomeBanners.ShadowImg>>> observable =
            getHomeService().getShadowBanners(args);
        rxHelper.toSubscribe(observable, subscriber);
    }

    public void getStudyData(
        BaseSubscriber<BaseEntity<StudyData>> subscriber,
        Map<String, Object> args) {
        Observable<BaseEntity<StudyData>> observable = getHomeService().getStudyData(args);
        rxHelper.toSubscribe(observable, subscriber);
    }
    
    public void getTimeZones(
        BaseSubscriber<BaseEntity<List<TimeZone>>> subscriber,
        Map<String, Object> args) {
        Observable<BaseEntity<List<TimeZone>>> observable = getHomeService().getTimeZones(args);
        rxHelper.toSubscribe(observable, subscriber);
    }

    /**
     * Like updateUserInfo and submitFeedback, the response is a raw BaseEntity with no typed
     * payload.
     */
    public void logout(
        BaseSubscriber<BaseEntity> subscriber,
        Map<String, Object> args) {
        Observable<BaseEntity> observable = getHomeService().logout(args);
        rxHelper.toSubscribe(observable, subscriber);
    }

    public void getFreeVip(
        BaseSubscriber<BaseEntity<FreeVIP>> subscriber,
        Map<String, Object> args) {
        Observable<BaseEntity<FreeVIP>> observable = getHomeService().getFreeVip(args);
        rxHelper.toSubscribe(observable, subscriber);
    }
}
