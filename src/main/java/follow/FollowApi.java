package follow;

import com.rennevio.ui.follow.entity.ExampleEntity;
import com.rennevio.ui.follow.entity.FollowAnswer;
import com.rennevio.ui.follow.entity.FollowInfo;
import com.rennevio.ui.follow.entity.FollowList;
import com.rennevio.ui.follow.entity.FollowMaterial;
import com.rennevio.ui.follow.entity.Material;
import com.rennevio.ui.follow.entity.ShadowingAnswer;
import com.branelix.base.BaseEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit service of shadowing (FollowService calls it): the shadowing questions and their
 * teacher audios, the answers (recordings) users submit, the read-aloud examples, and the
 * Describe-Image materials users write.
 */
public interface FollowApi {
    @GET("api/v1/shadowings")
    Observable<BaseEntity<FollowList>> getFollowList(@QueryMap Map<String, Object> map);

    @GET("api/v1/shadowings/info")
    Observable<BaseEntity<FollowInfo>> getFollowInfo(@QueryMap Map<String, Object> map);

    @GET("api/v1/shadowings/examples")
    Observable<BaseEntity<ExampleEntity>> getExamples(@QueryMap Map<String, Object> map);

    @GET("api/v1/shadowings/answers")
    Observable<BaseEntity<FollowAnswer>> getAnswers(@QueryMap Map<String, Object> map);

    @GET("api/v1/shadowings/answers/detail")
    Observable<BaseEntity<ShadowingAnswer>> getAnswer(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/shadowings/answers/create")
    Observable<BaseEntity> createAnswer(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/shadowings/answers/delete")
    Observable<BaseEntity> deleteAnswer(@FieldMap Map<String, Object> map);

    @GET("api/v1/shadowings/materials")
    Observable<BaseEntity<FollowMaterial>> getMaterials(@QueryMap Map<String, Object> map);

    @GET("api/v1/shadowings/materials/detail")
    Observable<BaseEntity<Material>> getMaterial(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/shadowings/materials/create")
    Observable<BaseEntity<Material>> createMaterial(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/shadowings/materials/update")
    Observable<BaseEntity<Material>> updateMaterial(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/shadowings/materials/regenerate")
    Observable<BaseEntity<Material>> regenerateMaterial(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/shadowings/materials/delete")
    Observable<BaseEntity> deleteMaterial(@FieldMap Map<String, Object> map);
}
