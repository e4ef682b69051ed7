/*
 * Handles the score action on the detail screen for write tasks and for ssts or core_ssts topics.
 * A VIP user gets the answer scored, or a verification dialog if the account is unverified. Other
 * users see an AI-score popup, and its confirm button goes through MachineDetailScoresListener to
 * score the same answer.
 */
package com.rennevio.ui.practice.view.activity;

import android.view.View;

import com.rennevio.ui.practice.entity.TopicEvent;
import com.rennevio.weight.pupwindow.AIScorePupWindow;
import com.branelix.rxbus.RxBus;

class MachineDetailClickListener implements View.OnClickListener {
    final MachineDetailActivityV2 activity;
    final String answerId;
    final boolean noLanguage;

    MachineDetailClickListener(final MachineDetailActivityV2 activity, final String answerId, final boolean noLanguage) {
        this.activity = activity;
        this.answerId = answerId;
        this.noLanguage = noLanguage;
    }

    @Override
    public void onClick(View v) {
        // Any other learn type or topic type skips scoring; such a click only closes the confirm
        // dialog.
        if ("type_write".equals(this.activity.getLearnType()) || "ssts".equals(this.activity.getTopicType()) || "core_ssts".equals(this.activity.getTopicType())) {
            if (this.activity.isVipUser()) {
                if (this.activity.userInfo != null && "unverified".equals(this.activity.userInfo.getVerification_status())) {
                    this.activity.showVerifyDialog();
                } else {
                    this.activity.scoreAnswer(this.answerId, this.noLanguage);
                }
                // The hide event is posted for VIP users whether scoring started or the
                // verification dialog was shown.
                RxBus.getDefault().post(new TopicEvent("TYPE_HIDE_PUP"));
            } else if (this.activity.getAiScoreCount() > 0) {
                this.activity.aiScorePopup = new AIScorePupWindow();
                // When score uses remain, the popup gets a listener wrapping this one, so
                // confirming scores answerId with noLanguage. At zero the popup gets no listener.
                this.activity.aiScorePopup.showPupWindow(this.activity.activityContext, 120, 151, 137, this.activity.getAiScoreCount(), this.activity.getActionText(), new MachineDetailScoresListener(this));
            } else {
                this.activity.aiScorePopup = new AIScorePupWindow();
                this.activity.aiScorePopup.showPupWindow(this.activity.activityContext, 121, 150, 137, this.activity.getAiScoreCount(), this.activity.getActionText(), null);
            }
        }
        // Runs in every branch, so the confirm dialog closes after any click.
        if (this.activity.scoreConfirmDialog.isShowing()) {
            this.activity.scoreConfirmDialog.dismiss();
        }
    }
}
