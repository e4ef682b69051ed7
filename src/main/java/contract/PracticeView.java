package contract;

import com.rennevio.ui.practice.entity.PracticeEntity;

/**
 * The practice overview (question types with their counts) loaded by PracticePresenter.
 */
public interface PracticeView {

    void showPracticeData(PracticeEntity entity);
}
