package com.rennevio.ui.practice.view.activity;

import com.rennevio.ui.practice.entity.TopicEvent;
import com.rennevio.weight.pupwindow.AIScorePupWindow;
import com.branelix.rxbus.RxBus;

/**
 * Score button of the AI score popup. It requests a score with the answer id and noLanguage of the
 * originating listener, then broadcasts a hide-popup event.
 */
class ScorePopupCallback implements AIScorePupWindow.Btnclicklistener {
    final ScoreClickListener scoreClickListener;

    ScorePopupCallback(final ScoreClickListener listener) {
        scoreClickListener = listener;
    }

    @Override
    public void toScores() {
        scoreClickListener.activity.requestScore(scoreClickListener.answerId, scoreClickListener.noLanguage);
        RxBus.getDefault().post(new TopicEvent("TYPE_HIDE_PUP"));
    }
}
