package app.view;

import com.rennevio.ui.learning.entity.LearnInfo;

/**
 * onLoading carries no data; onLearnInfoLoaded delivers the loaded LearnInfo.
 */
public interface LearningView {
    void onLoading();

    void onLearnInfoLoaded(LearnInfo learnInfo);

}
