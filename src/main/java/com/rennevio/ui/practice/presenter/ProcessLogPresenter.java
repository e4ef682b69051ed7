/*
 * Sends event logs to the server, one method per event type. Each method posts through a
 * PracticeController created in the constructor and serializes with the gson inherited from
 * ApiBase. Callers learn nothing of the outcome, and no state besides the controller lasts between
 * calls.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.course.entity.ClassLog;
import com.rennevio.ui.practice.PracticeController;
import com.rennevio.ui.practice.entity.MediaError;
import com.rennevio.ui.practice.entity.ProcessLogsInfo;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;

import java.util.Map;

/**
 * Fire-and-forget logging to postProcessLog. Each log has a fixed category and action, with the entity
 * sent as a JSON string under "data".
 */
public class ProcessLogPresenter extends ApiBase {

    private PracticeController practiceController;
    public ProcessLogPresenter(Context context) {
        super(context);
        practiceController = new PracticeController();
    }

    public void logSubmitAnswer(ProcessLogsInfo processLogsInfo) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("category", "submit_answer");
        params.put("action", "submit_audio_answer");
        params.put("data", gson.toJson(processLogsInfo));
        // A subscriber is still built because postProcessLog takes one. Its empty onNext discards
        // whatever the server returns.
        BaseSubscriber commmonSubscriber = new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {

            }
        });

        practiceController.postProcessLog(commmonSubscriber, ParamUtils.convertParam(params));
    }

    public void logUploadFail(ClassLog classLog) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("category", "course_recordings_status");
        params.put("action", "upload_finish_fail");
        params.put("data", gson.toJson(classLog));
        BaseSubscriber commmonSubscriber = new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {

            }
        });

        practiceController.postProcessLog(commmonSubscriber, ParamUtils.convertParam(params));
    }

    public void logAudioLoadFail(MediaError mediaError) {
        Map<String, Object> params = new ArrayMap<>();
        // Only this log adds a "number" key, and its value is always 1.
        params.put("number", 1);
        params.put("category", "audioLoadFailCallback");
        params.put("action", "audioLoadFail");
        params.put("data", gson.toJson(mediaError));
        // This is the only log that calls the static BaseSubscriber.closeCurrentLoadingDialog, and
        // it does so before building its own subscriber.
        BaseSubscriber.closeCurrentLoadingDialog();
        BaseSubscriber commmonSubscriber = new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {

            }
        });

        practiceController.postProcessLog(commmonSubscriber, ParamUtils.convertParam(params));
    }
}
