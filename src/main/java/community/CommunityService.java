package community;

import com.rennevio.ui.community.entity.CommentCount;
import com.rennevio.ui.community.entity.CommunityMainEntity;
import com.branelix.base.BaseEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit service behind CommunityApi: discussion threads, comment counts, likes and reports.
 * Paths are relative to the base URL.
 */
public interface CommunityService {
    // 举报: a comment, a user or a study group (complainable_type, complainable_id, category, text)
    @FormUrlEncoded
    @POST("api/v1/complaints")
    Observable<BaseEntity> submitComplaint(@FieldMap Map<String, Object> map);

    @GET("api/v1/comments/count")
    Observable<BaseEntity<CommentCount>> getCommentCount(@QueryMap Map<String, Object> map);

    // 一条讨论: its lead comment and replies (id, load_commentable)
    @GET("api/v1/comments/thread")
    Observable<BaseEntity<CommunityMainEntity.CommList>> getCommList(@QueryMap Map<String, Object> map);

    @GET("api/v1/comments/discussions")
    Observable<BaseEntity<CommunityMainEntity>> getCommunityMain(@QueryMap Map<String, Object> map);

    // 点赞或取消 (likable_type, likable_id, action like/cancel)
    @FormUrlEncoded
    @POST("api/v1/likes")
    Observable<BaseEntity> sendLike(@FieldMap Map<String, Object> map);
}
