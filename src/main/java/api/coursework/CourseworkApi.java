/*
 * Declares the HTTP endpoints for several areas: homework bundles with their items, feedback,
 * issues and reworks; school-student bundles and invitations; notifications; course configuration;
 * paid classes and their recordings; and voiceprint enrollment. Retrofit turns these declarations
 * into a working client. Each method maps to one relative path under api/v1 and returns an RxJava
 * 1 Observable of BaseEntity, and the typed ones name the class the response body is converted
 * into. Homework calls come in two parallel families: coursework paths always carry the bundle
 * uuid as a path segment, while educational homework_bundles paths use it only for whole-bundle
 * operations and otherwise leave identifiers to the query map or body. The methods share no state,
 * and the interface imposes no order of calls, so any sequencing is up to callers.
 */
package api.coursework;

import com.rennevio.ui.course.entity.ClassVideoInfo;
import com.rennevio.ui.course.entity.CourseGroup;
import com.rennevio.ui.course.entity.HWFeedBack;
import com.rennevio.ui.course.entity.HWIssues;
import com.rennevio.ui.course.entity.HomeWorkAdd;
import com.rennevio.ui.course.entity.HomeWorkCheck;
import com.rennevio.ui.course.entity.HomeWorkDetail;
import com.rennevio.ui.course.entity.HomeWorkItem;
import com.rennevio.ui.course.entity.HomeWorkQues;
import com.rennevio.ui.course.entity.MyCourse;
import com.rennevio.ui.course.entity.MyVideoInfo;
import com.rennevio.ui.course.entity.MyVideoListEntity;
import com.rennevio.ui.course.entity.ReWork;
import com.rennevio.ui.course.entity.SassCheck;
import com.rennevio.ui.course.entity.SassClassRoom;
import com.rennevio.ui.course.entity.SassHomeWordItem;
import com.rennevio.ui.course.entity.SassHomeWork;
import com.rennevio.ui.course.entity.SassInfo;
import com.rennevio.ui.course.entity.SassInvite;
import com.rennevio.ui.course.entity.SassMsgCount;
import com.rennevio.ui.course.entity.VipClass;
import com.rennevio.ui.home.entity.CourseDetail;
import com.rennevio.ui.practice.entity.PraCourse;
import com.branelix.base.BaseEntity;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime, and the rx.Observable return types need an RxJava
 * 1 call adapter registered on it. With that adapter, a request is made when the Observable is
 * subscribed, not when the method is called. Paths have no leading slash, so they resolve relative
 * to the base URL, which Retrofit requires to end in a slash. Map values are turned into strings,
 * and Retrofit rejects a null map or a null value with an IllegalArgumentException.
 */
public interface CourseworkApi {
    //作业模块信息获取
    @GET("api/v1/coursework/info")
    Observable<BaseEntity<SassInfo>> getCourseworkInfo(@QueryMap Map<String, Object> queryMap);

    //发布作业
    @POST("api/v1/coursework/homeworks/bundles/{bundle_uuid}/items")
    Observable<BaseEntity<HomeWorkAdd>> addCourseworkItem(@Path("bundle_uuid") String bundle_uuid, @Body RequestBody body);

    /**
     * This shares its path with addCourseworkItem, and GET versus POST alone selects listing
     * instead of publishing. The uuid is URL-encoded as a path segment, so a value containing a
     * slash becomes %2F rather than adding a segment.
     */
    @GET("api/v1/coursework/homeworks/bundles/{bundle_uuid}/items")
    Observable<BaseEntity<HomeWorkQues>> getCourseworkItems(@Path("bundle_uuid") String bundle_uuid, @QueryMap Map<String, Object> queryMap);

    //作业展示
    @GET("api/v1/coursework/homeworks/bundles/{bundle_uuid}")
    Observable<BaseEntity<SassHomeWordItem>> getCourseworkBundle(@Path("bundle_uuid") String bundle_uuid, @QueryMap Map<String, Object> queryMap);

    @DELETE("api/v1/coursework/homeworks/bundles/{bundle_uuid}/items/{id}")
    Observable<BaseEntity> deleteCourseworkItem(@Path("bundle_uuid") String bundle_uuid, @Path("id") int id, @QueryMap Map<String, Object> queryMap);

    /**
     * The RequestBody is sent unchanged, so the caller fixes its content type. The raw BaseEntity
     * return declares no payload type for the reply.
     */
    @PUT("api/v1/coursework/homeworks/bundles/{bundle_uuid}/submit")
    Observable<BaseEntity> submitCourseworkBundle(@Path("bundle_uuid") String bundle_uuid, @Body RequestBody body);

    //作业评论点评
    @GET("api/v1/coursework/homeworks/bundles/{bundle_uuid}/evaluations")
    Observable<BaseEntity<HomeWorkQues>> getCourseworkEvaluations(@Path("bundle_uuid") String bundle_uuid, @QueryMap Map<String, Object> queryMap);

    //作业点评提交
    @POST("api/v1/coursework/homeworks/bundles/{bundle_uuid}/feedbacks")
    Observable<BaseEntity<HWFeedBack>> addCourseworkFeedback(@Path("bundle_uuid") String bundle_uuid, @Body RequestBody body);

    //作业点评编辑
    @PUT("api/v1/coursework/homeworks/bundles/{bundle_uuid}/feedbacks/{id}")
    Observable<BaseEntity> updateCourseworkFeedback(@Path("bundle_uuid") String bundle_uuid, @Path("id") int id, @Body RequestBody body);

    //作业点评删除
    @DELETE("api/v1/coursework/homeworks/bundles/{bundle_uuid}/feedbacks/{id}")
    Observable<BaseEntity> deleteCourseworkFeedback(@Path("bundle_uuid") String bundle_uuid, @Path("id") int id, @QueryMap Map<String, Object> queryMap);

    /**
     * This is a query-only GET, and nothing here links it to submitCourseworkBundle, so a caller
     * wanting both must chain the two Observables itself.
     */
    @GET("api/v1/coursework/homeworks/bundles/{bundle_uuid}/prepare_submit")
    Observable<BaseEntity> getCourseworkPrepareSubmit(@Path("bundle_uuid") String bundle_uuid, @QueryMap Map<String, Object> queryMap);

    //作业订正
    @GET("api/v1/coursework/homeworks/bundles/{bundle_uuid}/rework_items")
    Observable<BaseEntity<ReWork>> getCourseworkReworkItems(@Path("bundle_uuid") String bundle_uuid, @QueryMap Map<String, Object> queryMap);


    //获取通知数量
    @GET("api/v1/coursework/notifications/count")
    Observable<BaseEntity<SassMsgCount>> getNotificationCount(@QueryMap Map<String, Object> queryMap);

    /**
     * The same path accepts a form POST in createStudentBundle, and the HTTP method decides which
     * operation runs.
     */
    @GET("api/v1/coursework/school_student/bundles")
    Observable<BaseEntity<SassHomeWork>> getStudentBundles(@QueryMap Map<String, Object> queryMap);

    /**
     * The SassCheck reply is independent at this level, since createStudentBundle does not require
     * this call first.
     */
    @GET("api/v1/coursework/school_student/bundles/create_check")
    Observable<BaseEntity<SassCheck>> checkCreateStudentBundle(@QueryMap Map<String, Object> queryMap);

    @FormUrlEncoded
    @POST("api/v1/coursework/school_student/bundles")
    Observable<BaseEntity<SassHomeWordItem>> createStudentBundle(@FieldMap Map<String, Object> queryMap);

    /**
     * This lists invitations, and the accept and reject calls below address one invitation by an
     * int id in the path.
     */
    @GET("api/v1/coursework/invitations")
    Observable<BaseEntity<SassInvite>> getCourseworkInvitations(@QueryMap Map<String, Object> queryMap);

    /**
     * The invitation id goes into the path, so 7 gives invitations/7/accept, and the caller builds
     * the body.
     */
    @POST("api/v1/coursework/invitations/{id}/accept")
    Observable<BaseEntity> acceptCourseworkInvitation(@Path("id") int id, @Body RequestBody body);

    /**
     * This mirrors acceptCourseworkInvitation with the reject segment, and both return a raw
     * BaseEntity.
     */
    @POST("api/v1/coursework/invitations/{id}/reject")
    Observable<BaseEntity> rejectCourseworkInvitation(@Path("id") int id, @Body RequestBody body);

    /**
     * Being form-encoded, the map entries become fields of the POST body.
     */
    @FormUrlEncoded
    @POST("api/v1/coursework/notifications/clear")
    Observable<BaseEntity> clearNotifications(@FieldMap Map<String, Object> queryMap);

    /**
     * This is a query-only GET whose reply is converted to SassClassRoom.
     */
    @GET("api/v1/coursework/school_student/classrooms")
    Observable<BaseEntity<SassClassRoom>> getStudentClassrooms(@QueryMap Map<String, Object> queryMap);

    /**
     * Revoking uses PUT with a body, unlike the delete of the same bundle below, which can only
     * send query parameters.
     */
    @PUT("api/v1/coursework/homeworks/bundles/{bundle_uuid}/revoke")
    Observable<BaseEntity> revokeCourseworkBundle(@Path("bundle_uuid") String bundle_uuid, @Body RequestBody body);

    /**
     * With no trailing segment, this targets the whole bundle, whereas deleteCourseworkItem
     * targets one item in it.
     */
    @DELETE("api/v1/coursework/homeworks/bundles/{bundle_uuid}")
    Observable<BaseEntity> deleteCourseworkBundle(@Path("bundle_uuid") String bundle_uuid, @QueryMap Map<String, Object> queryMap);

    /**
     * This starts the educational homework_bundles family, where listing, items, evaluations and
     * feedback creation carry no path identifier. Any bundle they act on must therefore be named
     * in the query map or body.
     */
    @GET("api/v1/educational/homework_bundles")
    Observable<BaseEntity<HomeWorkItem>> getHomeWorkBundles(@QueryMap Map<String, Object> queryMap);

    /**
     * The bundle is absent from the path here, unlike addCourseworkFeedback, so the body alone
     * must identify what the feedback belongs to.
     */
    @POST("api/v1/educational/homework_bundles/feedbacks")
    Observable<BaseEntity<HWFeedBack>> addHomeWorkFeedback(@Body RequestBody body);

    //作业点评编辑
    @PUT("api/v1/educational/homework_bundles/feedbacks/{id}")
    Observable<BaseEntity> updateHomeWorkFeedback(@Path("id") int id, @Body RequestBody body);

    //作业点评删除
    @DELETE("api/v1/educational/homework_bundles/feedbacks/{id}")
    Observable<BaseEntity> deleteHomeWorkFeedback(@Path("id") int id, @QueryMap Map<String, Object> queryMap);

    //软件作业发布检测
    @GET("api/v1/educational/homework_bundles/items/check_exists")
    Observable<BaseEntity<HomeWorkCheck>> checkHomeWorkItemExists(@QueryMap Map<String, Object> queryMap);

    //软件作业发布检测
    @GET("api/v1/educational/homework_bundles/items/check_addable")
    Observable<BaseEntity> checkHomeWorkItemAddable(@QueryMap Map<String, Object> queryMap);

    //作业软件发布
    @POST("api/v1/educational/homework_bundles/items")
    Observable<BaseEntity<HomeWorkAdd>> addHomeWorkItem(@Body RequestBody body);

    /**
     * Only the item id is in the path, so any bundle reference must go in the query map, because
     * DELETE sends no body.
     */
    @DELETE("api/v1/educational/homework_bundles/items/{id}")
    Observable<BaseEntity> deleteHomeWorkItem(@Path("id") int id, @QueryMap Map<String, Object> queryMap);

    /**
     * From here through revokeHomeWorkBundle, whole-bundle calls put the identifier in the path
     * under the name uuid. This call returns HomeWorkDetail rather than the coursework
     * SassHomeWordItem.
     */
    @GET("api/v1/educational/homework_bundles/{uuid}")
    Observable<BaseEntity<HomeWorkDetail>> getHomeWorkBundle(@Path("uuid") String uuid, @QueryMap Map<String, Object> queryMap);

    //作业订正
    @GET("api/v1/educational/homework_bundles/{uuid}/rework_items")
    Observable<BaseEntity<ReWork>> getHomeWorkReworkItems(@Path("uuid") String uuid, @QueryMap Map<String, Object> queryMap);

    /**
     * Like the coursework prepare_submit, this is a query-only GET returning a raw BaseEntity.
     */
    @GET("api/v1/educational/homework_bundles/{uuid}/prepare_submit")
    Observable<BaseEntity> getHomeWorkPrepareSubmit(@Path("uuid") String uuid, @QueryMap Map<String, Object> queryMap);

    /**
     * This has the same shape as submitCourseworkBundle, a PUT with a caller-built body, but under
     * the educational path.
     */
    @PUT("api/v1/educational/homework_bundles/{uuid}/submit")
    Observable<BaseEntity> submitHomeWorkBundle(@Path("uuid") String uuid, @Body RequestBody body);

    /**
     * As with the other deletes, any extra parameters can only go in the query map.
     */
    @DELETE("api/v1/educational/homework_bundles/{uuid}")
    Observable<BaseEntity> deleteHomeWorkBundle(@Path("uuid") String uuid, @QueryMap Map<String, Object> queryMap);

    /**
     * Like revokeCourseworkBundle, this is a PUT whose body the caller supplies.
     */
    @PUT("api/v1/educational/homework_bundles/{uuid}/revoke")
    Observable<BaseEntity> revokeHomeWorkBundle(@Path("uuid") String uuid, @Body RequestBody body);

    //作业提问提交
    @POST("api/v1/educational/homework_bundles/issues/question")
    Observable<BaseEntity<HWIssues>> postHomeWorkIssue(@Body RequestBody body);

    /**
     * Only issue_id is in the path, whereas deleteCourseworkIssue also needs the bundle uuid.
     */
    @DELETE("api/v1/educational/homework_bundles/issues/{issue_id}")
    Observable<BaseEntity> deleteHomeWorkIssue(@Path("issue_id") int issue_id, @QueryMap Map<String, Object> queryMap);

    /**
     * This returns HomeWorkQues, like getCourseworkItems and both evaluations calls, so callers
     * handle all four replies with one type.
     */
    @GET("api/v1/educational/homework_bundles/items")
    Observable<BaseEntity<HomeWorkQues>> getHomeWorkItems(@QueryMap Map<String, Object> queryMap);

    /**
     * Evaluations here are selected purely through query parameters, with no bundle segment in the
     * path.
     */
    @GET("api/v1/educational/homework_bundles/evaluations")
    Observable<BaseEntity<HomeWorkQues>> getHomeWorkEvaluations(@QueryMap Map<String, Object> queryMap);

    //作业提问提交
    @POST("api/v1/coursework/homeworks/bundles/{bundle_uuid}/issues/question")
    Observable<BaseEntity<HWIssues>> postCourseworkIssue(@Path("bundle_uuid") String bundle_uuid, @Body RequestBody body);

    /**
     * Each path parameter is encoded separately, so bundle abc and issue 5 give
     * bundles/abc/issues/5.
     */
    @DELETE("api/v1/coursework/homeworks/bundles/{bundle_uuid}/issues/{issue_id}")
    Observable<BaseEntity> deleteCourseworkIssue(@Path("bundle_uuid") String bundle_uuid, @Path("issue_id") int issue_id, @QueryMap Map<String, Object> queryMap);

    //课程分类列表
    @GET("api/v1/appconfigs/paid_classes")
    Observable<BaseEntity<CourseGroup>> getPaidClassConfig(@QueryMap Map<String, Object> queryMap);

    /**
     * The v2 endpoint returns VipClass instead of the CourseGroup of paid_classes, so switching
     * between them changes the type callers handle.
     */
    @GET("api/v1/appconfigs/paid_classes_v2")
    Observable<BaseEntity<VipClass>> getPaidClassConfigV2(@QueryMap Map<String, Object> queryMap);

    /**
     * This returns CourseGroup, like paid_classes and intro_lessons, and only the path differs.
     */
    @GET("api/v1/appconfigs/lesson_nav")
    Observable<BaseEntity<CourseGroup>> getLessonNavConfig(@QueryMap Map<String, Object> map);

    //公开课
    @GET("api/v1/appconfigs/intro_lessons")
    Observable<BaseEntity<CourseGroup>> getIntroLessonConfig(@QueryMap Map<String, Object> map);

    //获取用户已经购买的课程列表
    @GET("api/v1/paid_classes")
    Observable<BaseEntity<MyCourse>> getPaidClasses(@QueryMap Map<String, Object> queryMap);

    /**
     * Its reply is converted to PraCourse, the only type here taken from the practice entities.
     */
    @GET("api/v1/paid_classes/video_explanation")
    Observable<BaseEntity<PraCourse>> getVideoExplanation(@QueryMap Map<String, Object> queryMap);

    /**
     * This returns the recording list, while the link and detail calls below fetch per-recording
     * data as separate types.
     */
    @GET("api/v1/paid_classes/class_recordings")
    Observable<BaseEntity<MyVideoListEntity>> getClassRecordings(@QueryMap Map<String, Object> queryMap);

    //更新视屏行为
    @FormUrlEncoded
    @POST("api/v1/paid_classes/class_recordings/behaviors/update")
    Observable<BaseEntity> updateRecordingBehavior(@FieldMap Map<String, Object> queryMap);

    //视屏链接详情
    @GET("api/v1/paid_classes/class_recordings/link")
    Observable<BaseEntity<MyVideoInfo>> getRecordingLink(@QueryMap Map<String, Object> queryMap);

    //课程视屏详情
    @GET("api/v1/paid_classes/class_recordings/detail")
    Observable<BaseEntity<ClassVideoInfo>> getRecordingDetail(@QueryMap Map<String, Object> queryMap);

    //声纹注册
    @FormUrlEncoded
    @POST("api/v1/users/voiceprint_enrollments")
    Observable<BaseEntity> enrollVoiceprint(@FieldMap Map<String, Object> map);

    //课程详情
    @GET("api/v1/paid_classes/detail")
    Observable<BaseEntity<CourseDetail>> getPaidClassDetail(@QueryMap Map<String, Object> queryMap);

}
