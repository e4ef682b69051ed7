/*
 * Retrofit endpoint that sends each map entry as a form field to the relative path track,
 * delivering the BaseEntity reply through an RxJava Observable.
 */
package app.analytics;

import com.branelix.base.BaseEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface TrackingApi {

    /**
     * Posts a tracking event as form-encoded fields.
     */
    @FormUrlEncoded
    @POST("track")
    Observable<BaseEntity> sendTrackingEvent(@FieldMap Map<String, Object> param);
}
