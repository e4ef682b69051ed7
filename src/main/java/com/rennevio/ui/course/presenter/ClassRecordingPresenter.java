/*
 * Sends class-recording requests and hands their results to the VideoPlayCallback view. Each
 * public method builds an ArrayMap of parameters and wraps a listener in a BaseSubscriber bound to
 * the inherited context. It then converts the map with ParamUtils.convertParam and passes both to
 * a repository call. The two detail loads report only non-null data and pass no error listener.
 * The like and behavior requests first close the current loading dialog and supply an error
 * listener of their own.
 */
package com.rennevio.ui.course.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.course.entity.ClassVideoInfo;
import com.rennevio.ui.course.entity.MyVideoInfo;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import course.callback.VideoPlayCallback;
import app.community.api.CommunityApi;
import app.course.api.CourseApi;

public class ClassRecordingPresenter extends ApiBase {
    /**
     * Receives every result of this presenter; each callback runs from a subscriber's listener.
     */
    private VideoPlayCallback view;
    /**
     * Serves the two detail loads and the behavior report.
     */
    private CourseApi repository;
    /**
     * Used only by sendLike.
     */
    private CommunityApi recordingRepository;

    public ClassRecordingPresenter(Context context, VideoPlayCallback view) {
        super(context);
        this.view = view;
        this.repository = new CourseApi();
        this.recordingRepository = new CommunityApi();
    }

    /**
     * 课堂录像回放详情
     */
    public void loadClassVideoInfo(int class_recording_id) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("class_recording_id", class_recording_id);

        // Only success is handled here. No error listener is passed, so the view is never told
        // about a failed load.
        BaseSubscriber<BaseEntity<ClassVideoInfo>> baseSubscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity<ClassVideoInfo>>() {
            @Override
            public void onNext(BaseEntity<ClassVideoInfo> entity) {
                // A response with no data is dropped silently rather than passed on as null.
                if (entity != null && entity.getData() != null) {
                    view.onClassVideoSelected(entity.getData());
                }
            }
        });

        Map<String, Object> fields = ParamUtils.convertParam(params);
        repository.getClassVideoInfo(baseSubscriber, fields);
    }

    /**
     * Sends the same class_recording_id key as loadClassVideoInfo but calls a different endpoint.
     * The result is a MyVideoInfo, reported through onVideoSelected.
     */
    public void loadMyVideoInfo(int class_recording_id) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("class_recording_id", class_recording_id);

        BaseSubscriber<BaseEntity<MyVideoInfo>> baseSubscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity<MyVideoInfo>>() {
            @Override
            public void onNext(BaseEntity<MyVideoInfo> entity) {
                if (entity != null && entity.getData() != null) {
                    view.onVideoSelected(entity.getData());
                }
            }
        });

        Map<String, Object> fields = ParamUtils.convertParam(params);
        repository.getMyVideoInfo(baseSubscriber, fields);
    }


    ////////////////////////////////  like 和 dislike 开始   ///////////////////////////////


    /**
     * 课堂录像的like和dislike
     */
    public void sendLike(long id, String type, String action) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("likable_id", id);//课堂录像 id
        // The likable type is fixed, so this method only ever likes or dislikes class recordings.
        params.put("likable_type", "ClassRecording");
        params.put("action", action);

        // Any loading dialog already open is closed before the request is issued.
        BaseSubscriber.closeCurrentLoadingDialog();
        BaseSubscriber<BaseEntity> baseSubscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity<Object>>() {
            @Override
            public void onNext(BaseEntity<Object> entity) {
                // Called on any response, without looking at the entity's content.
                view.onLikeSent();
            }
        }, new SubscriberOnErrorListener<Throwable>() {
            // Errors are swallowed, so onLikeSent is the only signal the view gets, and it comes
            // only on success.
            @Override
            public void onError(Throwable e) {
                // 忽略错误
            }
        });
        Map<String, Object> fields = ParamUtils.convertParam(params);
        recordingRepository.sendLike(baseSubscriber, fields);

    }

    /////////////////////////////////  like 和 dislike 结束   //////////////////////////////////


    ///////////////////////////////////   课堂视频增加行为 服务器请求   ///////////////////////////

    /**
     * 课堂视频增加行为
     * 看完视频: finished_playing
     * 完成随堂测验 completed_test
     */

    public void reportBehavior(int videoId, boolean isPaid) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("class_recording_id", videoId);
        // true sends finished_playing and false sends completed_test. For example,
        // reportBehavior(42, true) sends class_recording_id 42 with behavior finished_playing.
        params.put("behavior", isPaid ? "finished_playing" : "completed_test");
        BaseSubscriber.closeCurrentLoadingDialog();
        BaseSubscriber<BaseEntity> baseSubscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity<Object>>() {
            @Override
            public void onNext(BaseEntity<Object> entity) {
                // Both outcomes echo isPaid back, so the view can tell which behavior the result
                // belongs to.
                view.onBehaviorReported(true, isPaid);
            }
        }, new SubscriberOnErrorListener<Throwable>() {
            @Override
            public void onError(Throwable e) {
                view.onBehaviorReported(false, isPaid);
            }
        });
        Map<String, Object> fields = ParamUtils.convertParam(params);
        repository.updateRecordingBehavior(baseSubscriber, fields);
    }

    ///////////////////////////////////////  增加行为 结束  /////////////////////////////////////

  }
