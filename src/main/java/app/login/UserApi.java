/*
 * Declares Retrofit endpoints for sign-in, registration, one-time codes, account removal and app
 * configuration, each returning an RxJava 1 Observable. POST methods are form-encoded and send the
 * caller's map as form fields, while GET methods send it as query parameters. The paths are
 * relative, so each one resolves against the base URL of the Retrofit instance that builds this
 * interface.
 */
package app.login;

import com.rennevio.ui.home.entity.HomeBanners;
import com.rennevio.ui.login.entity.CountryCode;
import com.rennevio.ui.login.entity.VerifyEntity;
import com.branelix.base.BaseEntity;
import com.branelix.base.UserInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface UserApi {
    /**
     * This returns UserInfo, the same type as signIn, signUp and getUserInfo.
     */
    @FormUrlEncoded
    @POST("api/v1/users/registration/wx_sign_in_simple")
    Observable<BaseEntity<UserInfo>> wxSignIn(@FieldMap Map<String, Object> map);

    /**
     * The accounts paths include two send calls, for email and general codes, but only one verify
     * call, verifyOtp.
     */
    @FormUrlEncoded
    @POST("api/v1/accounts/send_email_otp")
    Observable<BaseEntity> sendEmailOtp(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/accounts/verify_otp")
    Observable<BaseEntity> verifyOtp(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/users/registration/sign_in")
    Observable<BaseEntity<UserInfo>> signIn(@FieldMap Map<String, Object> map);

    @GET("api/v1/lookup/country_codes")
    Observable<BaseEntity<List<CountryCode>>> getCountryCodes(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/users/registration/sign_up")
    Observable<BaseEntity<UserInfo>> signUp(@FieldMap Map<String, Object> map);

    @GET("api/v1/users/authed/userinfo")
    Observable<BaseEntity<UserInfo>> getUserInfo(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/accounts/verify_email")
    Observable<BaseEntity> verifyEmail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/accounts/send_otp")
    Observable<BaseEntity> sendOtp(@FieldMap Map<String, Object> map);

    /**
     * Deregistration has its own pair of code calls under users/deregistration. Only this verify
     * call returns a typed VerifyEntity.
     */
    @FormUrlEncoded
    @POST("api/v1/users/deregistration/verify_otp")
    Observable<BaseEntity<VerifyEntity>> verifyDeregistrationOtp(@FieldMap Map<String, Object> map);

    /**
     * App configuration is parsed as HomeBanners<String>, an entity from the home package.
     */
    @GET("api/v1/appconfigs")
    Observable<BaseEntity<HomeBanners<String>>> getAppConfigs(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/users/deregistration/send_otp")
    Observable<BaseEntity> sendDeregistrationOtp(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(value = "api/v1/users/deregistration")
    Observable<BaseEntity> deregister(@FieldMap Map<String, Object> map);
}
