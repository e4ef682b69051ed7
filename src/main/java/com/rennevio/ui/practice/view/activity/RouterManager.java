package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.rennevio.ui.AppNavigator;

/**
 * Opens the pages a score span links to: a web page, or the explanation of one scored word.
 */
public class RouterManager {

    /** The keys are WebActivity's EXTRA_WEB_URL and EXTRA_WEB_TITLE. */
    public static void startWebViewActivity(Activity activity, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putString("web_title", title);
        AppNavigator.openWebUrl(activity, bundle);
    }

    /**
     * answerData is the word's tip as JSON; modelName is the question type it was scored under.
     */
    public static void startAnswerExplanationDetailActivity(Activity activity, String answerData, String modelName) {
        Bundle bundle = new Bundle();
        bundle.putString("ANSWER_DATA", answerData);
        bundle.putString("MODEL_NAME", modelName);
        AppNavigator.toExplanationActivity(activity, bundle);
    }
}
