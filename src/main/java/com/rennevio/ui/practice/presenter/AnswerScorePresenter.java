/*
 * Asks the server to score one answer, optionally for a given dialect. The result goes back
 * through AnswerScoreListener: onScoreLoaded with the score entity and the answer id, or
 * onScoreFailed with a flag derived from the error's code. A success whose data is null produces
 * neither callback.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.ui.practice.entity.AnswerScoreEntity;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import views.AnswerScoreListener;

public class AnswerScorePresenter extends ApiBase {

    private AnswerScoreListener view;
    private PracticeController practiceController;

    /**
     * Dialect values a caller can pass to submitScore. The method sends whatever string it
     * receives; it does not check the string against these constants.
     */
    public static final String ACCENT_AMERICAN = "american";
    public static final String ACCENT_BRITISH = "british";

    public AnswerScorePresenter(Context context, AnswerScoreListener view) {
        super(context);
        this.view = view;
        practiceController = new PracticeController();
    }

    public void submitScore(String answerId, String dialect) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("answer_id", answerId);
        // mode is always sent as "async", whatever the caller passes.
        param.put("mode", "async");
        // A null or empty dialect leaves the key out of the request altogether, rather than
        // sending an empty value.
        if (!TextUtils.isEmpty(dialect)) {
            param.put("dialect", dialect);
        }
        practiceController.getAnswerScore(
                new BaseSubscriber<BaseEntity<AnswerScoreEntity>>(
                        context,
                        new SubscriberOnNextListener() {
                            @Override
                            public void onNext(Object data) {
                                // When either data or its payload is null, neither onScoreLoaded
                                // nor onScoreFailed is called, so the view hears nothing.
                                if (data != null && ((BaseEntity<AnswerScoreEntity>) data).getData() != null) {
                                    view.onScoreLoaded(((BaseEntity<AnswerScoreEntity>) data).getData(), answerId);
                                }
                            }
                        },
                        new SubscriberOnErrorListener() {
                            @Override
                            public void onError(Object e) {
                                // The flag is true only when the error is a BaseEntity whose code
                                // is exactly 16002. For example, code 16002 gives (answerId,
                                // true), while code 500 or a non-BaseEntity error such as an
                                // exception gives (answerId, false).
                                boolean isProcessingError = false;
                                if (e instanceof BaseEntity) {
                                    int code = ((BaseEntity) e).getCode();
                                    if (code == 16002) {
                                        isProcessingError = true;
                                    }
                                }
                                view.onScoreFailed(answerId, isProcessingError);
                            }
                        }),
                ParamUtils.convertParam(param));

    }
}
