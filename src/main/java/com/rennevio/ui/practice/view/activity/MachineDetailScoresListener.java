package com.rennevio.ui.practice.view.activity;

import com.rennevio.ui.practice.entity.TopicEvent;
import com.rennevio.weight.pupwindow.AIScorePupWindow;
import com.branelix.rxbus.RxBus;

/**
 * Scores the answer id and noLanguage captured by the click listener once the popup is confirmed.
 */
class MachineDetailScoresListener implements AIScorePupWindow.Btnclicklistener {
    final MachineDetailClickListener clickListener;

    MachineDetailScoresListener(final MachineDetailClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void toScores() {
        this.clickListener.activity.scoreAnswer(this.clickListener.answerId, this.clickListener.noLanguage);
        // Sends the same hide event as the VIP path in MachineDetailClickListener.
        RxBus.getDefault().post(new TopicEvent("TYPE_HIDE_PUP"));
    }
}
