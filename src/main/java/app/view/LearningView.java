package app.view;

import com.rennevio.ui.learning.entity.LearnInfo;

/**
 * onFeedbackSubmitted carries no data; onLearnInfoLoaded delivers the loaded LearnInfo.
 */
public interface LearningView {
    void onFeedbackSubmitted();

    void onLearnInfoLoaded(LearnInfo learnInfo);

}
