package contract;

import com.rennevio.ui.learning.entity.LearnInfo;

/**
 * Receives the learn info (description and groups) of one tutorial page.
 */
public interface LearnInfoView {
    void onLearnInfoLoaded(LearnInfo info);
}
