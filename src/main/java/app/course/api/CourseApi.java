/*
 * Exposes course, homework and coursework requests as methods that each take a subscriber plus
 * some mix of a query map, an id, an int index or a request body. Every method asks
 * courseService() for the CourseworkApi proxy, calls one of its endpoints to get an rx Observable,
 * and passes that observable with the subscriber to the inherited apiExecutor.toSubscribe. Results
 * reach the caller only through the subscriber; no method returns anything. The only per-instance
 * state is the language flag set in the constructor, which goes to getService on every request.
 */
package app.course.api;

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
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.api.ServiceCache;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.BaseEntity;
import com.branelix.util.Utils;

import java.util.Map;

import api.coursework.CourseworkApi;

import okhttp3.RequestBody;

import rx.Observable;

public class CourseApi extends ServiceCache {
    /**
     * Fixed at construction: a language switch afterwards does not change the flag passed to
     * getService, so a new CourseApi instance is needed to pick it up.
     */
    private boolean isNonChinese;

    public CourseApi() {
        // Exact match only: a locale of "zh" gives false, while "en", "zh-CN" or any other value
        // gives true.
        isNonChinese = !"zh".equals(AppLanguageUtils.getLocale(Utils.context));
    }

    /**
     * Every request method calls this anew, always with the "course" key, the CourseworkApi
     * interface and this instance's flag.
     */
    private CourseworkApi courseService() {
        return getService("course", CourseworkApi.class, isNonChinese);
    }
    
    /**
     * Calls getPaidClassDetail with the query map as given; the CourseDetail payload arrives in
     * the subscriber.
     */
    public void getCourseDetail(BaseSubscriber<BaseEntity<CourseDetail>> baseSubscriber, Map<String, Object> data) {
        Observable<BaseEntity<CourseDetail>> observable = courseService().getPaidClassDetail(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Paid-class list comes from getPaidClasses, with the map as the only input.
     */
    public void getMyCourses(BaseSubscriber<BaseEntity<MyCourse>> baseSubscriber, Map<String, Object> data) {
        Observable<BaseEntity<MyCourse>> observable = courseService().getPaidClasses(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Calls getRecordingDetail, which is a different endpoint from the recording link and
     * recordings list used by getMyVideoInfo and getMyVideoList.
     */
    public void getClassVideoInfo(BaseSubscriber<BaseEntity<ClassVideoInfo>> baseSubscriber, Map<String, Object> data) {
        Observable<BaseEntity<ClassVideoInfo>> observable = courseService().getRecordingDetail(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * One of three methods delivering CourseGroup; this one calls getIntroLessonConfig, while
     * getCourseGroups and getCourseGroupsByFilter call other config endpoints.
     */
    public void getCourseGroupPage(BaseSubscriber<BaseEntity<CourseGroup>> baseSubscriber, Map<String, Object> data) {
        Observable<BaseEntity<CourseGroup>> observable = courseService().getIntroLessonConfig(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * PraCourse data comes from the getVideoExplanation endpoint.
     */
    public void getPraCourses(BaseSubscriber<BaseEntity<PraCourse>> baseSubscriber, Map<String, Object> data) {
        Observable<BaseEntity<PraCourse>> observable = courseService().getVideoExplanation(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Calls getLessonNavConfig; same payload type as getCourseGroupPage but a different endpoint.
     */
    public void getCourseGroups(BaseSubscriber<BaseEntity<CourseGroup>> baseSubscriber, Map<String, Object> data) {
        Observable<BaseEntity<CourseGroup>> observable = courseService().getLessonNavConfig(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Homework bundles come from getHomeWorkBundles; the student-side list is fetched by
     * getSassHomeWorks below.
     */
    public void getHomeWorkItems(BaseSubscriber<BaseEntity<HomeWorkItem>> baseSubscriber, Map<String, Object> data) {
        Observable<BaseEntity<HomeWorkItem>> observable = courseService().getHomeWorkBundles(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Calls getStudentBundles and delivers SassHomeWork rather than HomeWorkItem.
     */
    public void getSassHomeWorks(BaseSubscriber<BaseEntity<SassHomeWork>> baseSubscriber, Map<String, Object> data) {
        Observable<BaseEntity<SassHomeWork>> observable = courseService().getStudentBundles(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Calls getPaidClassConfig; getVipClasses uses the separate getPaidClassConfigV2 endpoint and
     * a VipClass payload.
     */
    public void getCourseGroupsByFilter(BaseSubscriber<BaseEntity<CourseGroup>> baseSubscriber, Map<String, Object> data) {
        Observable<BaseEntity<CourseGroup>> observable = courseService().getPaidClassConfig(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Classroom list for the student comes from getStudentClassrooms.
     */
    public void getSassClassRooms(BaseSubscriber<BaseEntity<SassClassRoom>> baseSubscriber, Map<String, Object> data) {
        Observable<BaseEntity<SassClassRoom>> observable = courseService().getStudentClassrooms(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Calls getCourseworkInfo with the map only; no id is taken here.
     */
    public void getSassInfo(BaseSubscriber<BaseEntity<SassInfo>> baseSubscriber, Map<String, Object> data) {
        Observable<BaseEntity<SassInfo>> observable = courseService().getCourseworkInfo(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Lists invitations through getCourseworkInvitations; answering one goes through
     * rejectCourseworkInvitation or acceptCourseworkInvitation with an index.
     */
    public void getSassInvites(BaseSubscriber<BaseEntity<SassInvite>> baseSubscriber, Map<String, Object> data) {
        Observable<BaseEntity<SassInvite>> observable = courseService().getCourseworkInvitations(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Unread count comes from getNotificationCount; clearSassMsgCount calls clearNotifications to
     * reset it.
     */
    public void getSassMsgCount(BaseSubscriber<BaseEntity<SassMsgCount>> baseSubscriber, Map<String, Object> data) {
        Observable<BaseEntity<SassMsgCount>> observable = courseService().getNotificationCount(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Calls getRecordingLink and delivers MyVideoInfo.
     */
    public void getMyVideoInfo(BaseSubscriber<BaseEntity<MyVideoInfo>> baseSubscriber, Map<String, Object> data) {
        Observable<BaseEntity<MyVideoInfo>> observable = courseService().getRecordingLink(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Calls getClassRecordings and delivers MyVideoListEntity.
     */
    public void getMyVideoList(BaseSubscriber<BaseEntity<MyVideoListEntity>> baseSubscriber, Map<String, Object> data) {
        Observable<BaseEntity<MyVideoListEntity>> observable = courseService().getClassRecordings(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Calls getPaidClassConfigV2, a different endpoint from getPaidClassConfig.
     */
    public void getVipClasses(BaseSubscriber<BaseEntity<VipClass>> baseSubscriber, Map<String, Object> data) {
        Observable<BaseEntity<VipClass>> observable = courseService().getPaidClassConfigV2(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * The id goes to getHomeWorkBundle as its own argument, apart from the query map.
     */
    public void getHomeWorkDetail(BaseSubscriber<BaseEntity<HomeWorkDetail>> baseSubscriber, String id, Map<String, Object> data) {
        Observable<BaseEntity<HomeWorkDetail>> observable = courseService().getHomeWorkBundle(id, data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Calls getCourseworkBundle with the id and map, delivering SassHomeWordItem.
     */
    public void getSassHomeWorkItem(BaseSubscriber<BaseEntity<SassHomeWordItem>> baseSubscriber, String id, Map<String, Object> data) {
        Observable<BaseEntity<SassHomeWordItem>> observable = courseService().getCourseworkBundle(id, data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Without an id this calls addHomeWorkFeedback; submitHWFeedBackById calls
     * addCourseworkFeedback instead.
     */
    public void submitHWFeedBack(BaseSubscriber<BaseEntity<HWFeedBack>> baseSubscriber, RequestBody body) {
        Observable<BaseEntity<HWFeedBack>> observable = courseService().addHomeWorkFeedback(body);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * The id and body go to addCourseworkFeedback; the payload type matches submitHWFeedBack.
     */
    public void submitHWFeedBackById(BaseSubscriber<BaseEntity<HWFeedBack>> baseSubscriber, String id, RequestBody body) {
        Observable<BaseEntity<HWFeedBack>> observable = courseService().addCourseworkFeedback(id, body);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * getHomeWorkReworkItems and getCourseworkReworkItems deliver ReWork; getReWorks, getReWorkList and
     * deleteReWorkById deliver HomeWorkQues. Each calls a different endpoint.
     */
    public void getReWorks(BaseSubscriber<BaseEntity<HomeWorkQues>> baseSubscriber, Map<String, Object> data) {
        // Calls getHomeWorkItems with the query map.
        Observable<BaseEntity<HomeWorkQues>> observable = courseService().getHomeWorkItems(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Also delivers HomeWorkQues, but from getCourseworkItems with an id, unlike getReWorks.
     */
    public void getHomeWorkQuesById(BaseSubscriber<BaseEntity<HomeWorkQues>> baseSubscriber, String id, Map<String, Object> data) {
        Observable<BaseEntity<HomeWorkQues>> observable = courseService().getCourseworkItems(id, data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Posts the body through postHomeWorkIssue; the id form below calls postCourseworkIssue.
     */
    public void submitHWIssues(BaseSubscriber<BaseEntity<HWIssues>> baseSubscriber, RequestBody body) {
        Observable<BaseEntity<HWIssues>> observable = courseService().postHomeWorkIssue(body);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * The id and body go to postCourseworkIssue, delivering HWIssues like submitHWIssues.
     */
    public void submitHWIssuesById(BaseSubscriber<BaseEntity<HWIssues>> baseSubscriber, String id, RequestBody body) {
        Observable<BaseEntity<HWIssues>> observable = courseService().postCourseworkIssue(id, body);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Uses the raw BaseEntity type, so the subscriber gets no typed payload; calls
     * getHomeWorkPrepareSubmit with the id and map.
     */
    public void getHomeWorkPrepareSubmit(BaseSubscriber<BaseEntity> baseSubscriber, String id, Map<String, Object> data) {
        Observable<BaseEntity> observable = courseService().getHomeWorkPrepareSubmit(id, data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Coursework form of the prepare-submit call, with the same raw BaseEntity result.
     */
    public void getCourseworkPrepareSubmit(BaseSubscriber<BaseEntity> baseSubscriber, String id, Map<String, Object> data) {
        Observable<BaseEntity> observable = courseService().getCourseworkPrepareSubmit(id, data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * The int index and body go to rejectCourseworkInvitation; acceptCourseworkInvitation below is
     * its counterpart.
     */
    public void rejectCourseworkInvitation(BaseSubscriber<BaseEntity> baseSubscriber, int index, RequestBody body) {
        // The index is passed through without any range check here.
        Observable<BaseEntity> observable = courseService().rejectCourseworkInvitation(index, body);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * The call made is revokeHomeWorkBundle; its coursework counterpart is revokeCourseworkBundle.
     */
    public void revokeHomeWorkBundle(BaseSubscriber<BaseEntity> baseSubscriber, String id, RequestBody body) {
        // Calls revokeHomeWorkBundle with the id and body.
        Observable<BaseEntity> observable = courseService().revokeHomeWorkBundle(id, body);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void revokeCourseworkBundle(BaseSubscriber<BaseEntity> baseSubscriber, String id, RequestBody body) {
        // Calls revokeCourseworkBundle with the id and body.
        Observable<BaseEntity> observable = courseService().revokeCourseworkBundle(id, body);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Calls getHomeWorkReworkItems with the id and map, delivering ReWork.
     */
    public void getHomeWorkReworkItems(BaseSubscriber<BaseEntity<ReWork>> baseSubscriber, String id, Map<String, Object> data) {
        Observable<BaseEntity<ReWork>> observable = courseService().getHomeWorkReworkItems(id, data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Calls getCourseworkReworkItems with the id and map, delivering ReWork.
     */
    public void getCourseworkReworkItems(BaseSubscriber<BaseEntity<ReWork>> baseSubscriber, String id, Map<String, Object> data) {
        Observable<BaseEntity<ReWork>> observable = courseService().getCourseworkReworkItems(id, data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * The call made is submitHomeWorkBundle with the id and body; submitCourseworkBundle is the
     * coursework counterpart.
     */
    public void submitHomeWorkBundle(BaseSubscriber<BaseEntity> baseSubscriber, String id, RequestBody body) {
        // Calls submitHomeWorkBundle with the id and body; the result is a raw BaseEntity.
        Observable<BaseEntity> observable = courseService().submitHomeWorkBundle(id, body);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void submitCourseworkBundle(BaseSubscriber<BaseEntity> baseSubscriber, String id, RequestBody body) {
        // Calls submitCourseworkBundle with the id and body; the result is a raw BaseEntity.
        Observable<BaseEntity> observable = courseService().submitCourseworkBundle(id, body);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Calls acceptCourseworkInvitation with the same index and body shape as the reject call.
     */
    public void acceptCourseworkInvitation(BaseSubscriber<BaseEntity> baseSubscriber, int index, RequestBody body) {
        Observable<BaseEntity> observable = courseService().acceptCourseworkInvitation(index, body);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * The index and body go to updateHomeWorkFeedback; updateCourseworkFeedback is the coursework form,
     * taking an id as well.
     */
    public void updateHomeWorkFeedback(BaseSubscriber<BaseEntity> baseSubscriber, int index, RequestBody body) {
        // Calls updateHomeWorkFeedback; no id is sent, only the index and body.
        Observable<BaseEntity> observable = courseService().updateHomeWorkFeedback(index, body);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    /**
     * Without an id this calls addHomeWorkItem; addHomeWorkById calls addCourseworkItem.
     */
    public void addHomeWork(BaseSubscriber<BaseEntity<HomeWorkAdd>> baseSubscriber, RequestBody body) {
        Observable<BaseEntity<HomeWorkAdd>> observable = courseService().addHomeWorkItem(body);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void updateCourseworkFeedback(BaseSubscriber<BaseEntity> baseSubscriber, String id, int index, RequestBody body) {
        // Calls updateCourseworkFeedback and sends both the id and the index.
        Observable<BaseEntity> observable = courseService().updateCourseworkFeedback(id, index, body);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void addHomeWorkById(BaseSubscriber<BaseEntity<HomeWorkAdd>> baseSubscriber, String id, RequestBody body) {
        // Calls addCourseworkItem with the id and body, delivering HomeWorkAdd like addHomeWork.
        Observable<BaseEntity<HomeWorkAdd>> observable = courseService().addCourseworkItem(id, body);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void updateRecordingBehavior(BaseSubscriber<BaseEntity> baseSubscriber, Map<String, Object> data) {
        // Calls updateRecordingBehavior with the map only and gets an untyped result.
        Observable<BaseEntity> observable = courseService().updateRecordingBehavior(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void checkHomeWorkItemAddable(BaseSubscriber<BaseEntity> baseSubscriber, Map<String, Object> data) {
        // Calls checkHomeWorkItemAddable and gets a raw BaseEntity; getHomeWorkCheck calls
        // checkHomeWorkItemExists and gets a typed HomeWorkCheck.
        Observable<BaseEntity> observable = courseService().checkHomeWorkItemAddable(data);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void enrollVoiceprint(BaseSubscriber<BaseEntity> baseSubscriber, Map<String, Object> querys) {
        // The query map is the only input; no request body is sent.
        Observable<BaseEntity> observable = courseService().enrollVoiceprint(querys);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void getHomeWorkCheck(BaseSubscriber<BaseEntity<HomeWorkCheck>> baseSubscriber, Map<String, Object> querys) {
        // Calls checkHomeWorkItemExists, a different endpoint from checkHomeWorkItemAddable.
        Observable<BaseEntity<HomeWorkCheck>> observable = courseService().checkHomeWorkItemExists(querys);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void clearSassMsgCount(BaseSubscriber<BaseEntity> baseSubscriber, Map<String, Object> querys) {
        // Calls clearNotifications, the reset counterpart of getSassMsgCount.
        Observable<BaseEntity> observable = courseService().clearNotifications(querys);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void getSassCheck(BaseSubscriber<BaseEntity<SassCheck>> baseSubscriber, Map<String, Object> querys) {
        // Calls checkCreateStudentBundle, delivering SassCheck.
        Observable<BaseEntity<SassCheck>> observable = courseService().checkCreateStudentBundle(querys);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void getSassHomeWorkItemList(BaseSubscriber<BaseEntity<SassHomeWordItem>> baseSubscriber, Map<String, Object> querys) {
        // Issues createStudentBundle with the map and delivers the resulting SassHomeWordItem.
        Observable<BaseEntity<SassHomeWordItem>> observable = courseService().createStudentBundle(querys);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void getByIndexWithMap(BaseSubscriber<BaseEntity> baseSubscriber, int index, Map<String, Object> querys) {
        // Issues deleteHomeWorkFeedback with the index and map.
        Observable<BaseEntity> observable = courseService().deleteHomeWorkFeedback(index, querys);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void getByIdIndexWithMap(BaseSubscriber<BaseEntity> baseSubscriber, String id, int index, Map<String, Object> querys) {
        // Issues deleteCourseworkFeedback with the id, index and map.
        Observable<BaseEntity> observable = courseService().deleteCourseworkFeedback(id, index, querys);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void getByIdWithMap(BaseSubscriber<BaseEntity> baseSubscriber, String id, Map<String, Object> querys) {
        // Issues deleteHomeWorkBundle with the id and map.
        Observable<BaseEntity> observable = courseService().deleteHomeWorkBundle(id, querys);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void queryByIdWithMap(BaseSubscriber<BaseEntity> baseSubscriber, String id, Map<String, Object> querys) {
        // Issues deleteCourseworkBundle with the id and map.
        Observable<BaseEntity> observable = courseService().deleteCourseworkBundle(id, querys);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void queryByIndexWithMap(BaseSubscriber<BaseEntity> baseSubscriber, int index, Map<String, Object> querys) {
        // Issues deleteHomeWorkIssue with the index and map.
        Observable<BaseEntity> observable = courseService().deleteHomeWorkIssue(index, querys);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void queryByIdIndexWithMap(BaseSubscriber<BaseEntity> baseSubscriber, String id, int index, Map<String, Object> querys) {
        // Issues deleteCourseworkIssue with the id, index and map.
        Observable<BaseEntity> observable = courseService().deleteCourseworkIssue(id, index, querys);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void fetchByIndexWithMap(BaseSubscriber<BaseEntity> baseSubscriber, int index, Map<String, Object> querys) {
        // Issues deleteHomeWorkItem with the index and map.
        Observable<BaseEntity> observable = courseService().deleteHomeWorkItem(index, querys);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void fetchByIdIndexWithMap(BaseSubscriber<BaseEntity> baseSubscriber, String id, int index, Map<String, Object> querys) {
        // Issues deleteCourseworkItem with the id, index and map.
        Observable<BaseEntity> observable = courseService().deleteCourseworkItem(id, index, querys);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void getReWorkList(BaseSubscriber<BaseEntity<HomeWorkQues>> baseSubscriber, Map<String, Object> querys) {
        // Calls getHomeWorkEvaluations with the map and delivers HomeWorkQues.
        Observable<BaseEntity<HomeWorkQues>> observable = courseService().getHomeWorkEvaluations(querys);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }

    public void deleteReWorkById(BaseSubscriber<BaseEntity<HomeWorkQues>> baseSubscriber, String id, Map<String, Object> querys) {
        // Calls getCourseworkEvaluations with the id and map and delivers HomeWorkQues, the same
        // type as getReWorkList.
        Observable<BaseEntity<HomeWorkQues>> observable = courseService().getCourseworkEvaluations(id, querys);
        apiExecutor.toSubscribe(observable, baseSubscriber);
    }
}
