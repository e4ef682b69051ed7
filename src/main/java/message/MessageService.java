package message;

import com.rennevio.ui.course.entity.HomeWorkMsg;
import com.rennevio.ui.message.entity.MessageListInfo;
import com.rennevio.ui.message.entity.MsgTag;
import com.rennevio.ui.message.entity.MsgUnReadInfo;
import com.branelix.base.BaseEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit service behind MessageApi: the user's notifications (message centre). Paths are
 * relative to the base URL.
 */
public interface MessageService {
    // 消息列表 (category, page, page_size)
    @GET("api/v1/notifications")
    Observable<BaseEntity<MessageListInfo>> getMessageList(@QueryMap Map<String, Object> map);

    @GET("api/v1/notifications/tags")
    Observable<BaseEntity<List<MsgTag>>> getMsgTags(@QueryMap Map<String, Object> map);

    @GET("api/v1/notifications/unread_count")
    Observable<BaseEntity<MsgUnReadInfo>> getUnreadInfo(@QueryMap Map<String, Object> map);

    @GET("api/v1/notifications/homework_popovers")
    Observable<BaseEntity<HomeWorkMsg>> getHomeWork(@QueryMap Map<String, Object> map);

    // 标记为已读 (notification_id)
    @FormUrlEncoded
    @POST("api/v1/notifications/mark_read")
    Observable<BaseEntity> markRead(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/notifications/delete")
    Observable<BaseEntity> deleteMessage(@FieldMap Map<String, Object> map);

    // 推送注册ID: a JPush registration id or "google_" + a Firebase token
    @FormUrlEncoded
    @POST("api/v1/users/authed/push_registration")
    Observable<BaseEntity> uploadRegistrationId(@FieldMap Map<String, Object> map);
}
