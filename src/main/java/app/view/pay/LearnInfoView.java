package app.view.pay;

import com.rennevio.ui.learning.entity.LearnInfo;

/**
 * Single callback that hands loaded LearnInfo to the view.
 */
public interface LearnInfoView {
    void onLearnInfo(LearnInfo learnInfo);
}
