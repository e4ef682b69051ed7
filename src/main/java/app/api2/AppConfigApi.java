/*
 * Declares a Retrofit service with one GET call that sends caller-supplied query parameters and
 * emits the wrapped LearnInfo response as an RxJava Observable.
 */
package app.api2;

import com.rennevio.ui.learning.entity.LearnInfo;
import com.branelix.base.BaseEntity;

import java.util.Map;

import app.config2.AppConfigPaths;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AppConfigApi {
    @GET(AppConfigPaths.APP_CONFIG_PATH)
    Observable<BaseEntity<LearnInfo>> fetchIosNavConfig(@QueryMap Map<String, Object> queryMap);
}
