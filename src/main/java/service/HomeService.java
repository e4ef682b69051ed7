package service;

import com.rennevio.ui.home.entity.ActivityBean;
import com.rennevio.ui.home.entity.AppInfo;
import com.rennevio.ui.home.entity.FreeVIP;
import com.rennevio.ui.home.entity.HomeBanners;
import com.rennevio.ui.home.entity.MockAccuracy;
import com.rennevio.ui.home.entity.StudyData;
import com.rennevio.ui.home.entity.TimeZone;
import com.rennevio.ui.learning.entity.LearnInfo;
import com.rennevio.ui.practice.entity.MachineInfo;
import com.branelix.api.ApiEndpoints;
import com.branelix.base.BaseEntity;
import com.branelix.base.Community;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The home screen's service (HomeRepository): the signed-in user's profile updates and logout,
 * feedback, the app setup and configs, study statistics, mock accuracy and the week's predictions.
 * Paths are relative to the base URL the Retrofit instance is built with.
 */
public interface HomeService {
    /**
     * Updates the fields sent (nickname, email, image, exam_type, timezone, community, ...).
     */
    @FormUrlEncoded
    @POST(ApiEndpoints.updateUserInfo)
    Observable<BaseEntity> updateUserInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ApiEndpoints.feedbacks)
    Observable<BaseEntity> submitFeedback(@FieldMap Map<String, Object> map);

    @GET(ApiEndpoints.mockAccuracySummary)
    Observable<BaseEntity<MockAccuracy>> getMockAccuracy(@QueryMap Map<String, Object> map);

    @GET(ApiEndpoints.iosNav)
    Observable<BaseEntity<ActivityBean>> getActivities(@QueryMap Map<String, Object> map);

    @GET(ApiEndpoints.mobileSetup)
    Observable<BaseEntity<AppInfo>> getAppInfo(@QueryMap Map<String, Object> map);

    @GET(ApiEndpoints.appConfigs)
    Observable<BaseEntity<HomeBanners<List<HomeBanners.BannerImg>>>> getBanners(@QueryMap Map<String, Object> map);

    @GET(ApiEndpoints.communities)
    Observable<BaseEntity<List<Community>>> getCommunities(@QueryMap Map<String, Object> map);

    @GET(ApiEndpoints.curWeekStats)
    Observable<BaseEntity<MachineInfo>> getMachineInfo(@QueryMap Map<String, Object> map);

    @GET(ApiEndpoints.commonNav)
    Observable<BaseEntity<LearnInfo>> getLearnInfo(@QueryMap Map<String, Object> map);

    @GET(ApiEndpoints.appConfigs)
    Observable<BaseEntity<HomeBanners<HomeBanners.ShadowImg>>> getShadowBanners(@QueryMap Map<String, Object> map);

    @GET(ApiEndpoints.studySummary)
    Observable<BaseEntity<StudyData>> getStudyData(@QueryMap Map<String, Object> map);

    @GET(ApiEndpoints.timezones)
    Observable<BaseEntity<List<TimeZone>>> getTimeZones(@QueryMap Map<String, Object> map);

    /**
     * Signs the user out.
     */
    @FormUrlEncoded
    @POST(ApiEndpoints.logout)
    Observable<BaseEntity> logout(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/users/free_vip")
    Observable<BaseEntity<FreeVIP>> getFreeVip(@FieldMap Map<String, Object> map);
}
