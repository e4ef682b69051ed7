package com.rennevio.ui.practice.view.activity;

import android.view.View;

import com.rennevio.ui.practice.entity.TopicEvent;
import com.rennevio.weight.pupwindow.AIScorePupWindow;
import com.branelix.rxbus.RxBus;

/**
 * Scoring click on a question screen. It acts only for typed input or SST questions, but always
 * dismisses the score confirm dialog if it is showing.
 */
class ScoreClickListener implements View.OnClickListener {
    final QuestionDetailActivity activity;
    final String answerId;
    final boolean noLanguage;

    ScoreClickListener(final QuestionDetailActivity activity, final String answerId, final boolean noLanguage) {
        this.activity = activity;
        this.answerId = answerId;
        this.noLanguage = noLanguage;
    }

    @Override
    public void onClick(View v) {
        if ("type_write".equals(QuestionDetailActivity.getLearnType(activity)) || "ssts".equals(QuestionDetailActivity.getTopicType(activity))
                || "core_ssts".equals(QuestionDetailActivity.getTopicType(activity))) {
            // Once the timer has started, unverified users get the verify dialog instead
            // of a score request. Everyone else gets a score request.
            if (QuestionDetailActivity.isTimerStarted(activity)) {
                if (activity.userInfo != null && "unverified".equals(activity.userInfo.getVerification_status())) {
                    QuestionDetailActivity.showVerifyDialog(activity);
                } else {
                    activity.requestScore(answerId, noLanguage);
                }
                RxBus.getDefault().post(new TopicEvent("TYPE_HIDE_PUP"));
            } else {
                // Before the timer starts, the AI score popup is shown. Only with a positive topic
                // count does it get a callback for its score button.
                if (QuestionDetailActivity.getTopicCount(activity) > 0) {
                    QuestionDetailActivity.setAiScorePopup(activity, new AIScorePupWindow());
                    QuestionDetailActivity.getAiScorePopup(activity).showPupWindow(activity.activityContext, 120, 151, 137, QuestionDetailActivity.getTopicCount(activity), QuestionDetailActivity.getPlayImage(activity), new ScorePopupCallback(this));
                } else {
                    QuestionDetailActivity.setAiScorePopup(activity, new AIScorePupWindow());
                    QuestionDetailActivity.getAiScorePopup(activity).showPupWindow(activity.activityContext, 121, 150, 137, QuestionDetailActivity.getTopicCount(activity), QuestionDetailActivity.getPlayImage(activity), null);
                }
            }
        }
        // Runs for every question type, including those that skip the block above.
        if (QuestionDetailActivity.getScoreConfirmDialog(activity).isShowing()) {
            QuestionDetailActivity.getScoreConfirmDialog(activity).dismiss();
        }
    }
}
