package view;

import com.rennevio.ui.analysis.entity.GoalAndScoreMainEntity;

/**
 * Goal and scores, from GoalScorePresenter: the loaded goal with the latest scores, and a saved goal.
 */
public interface GoalView {
    void showGoalScore(GoalAndScoreMainEntity goalAndScore);

    void saveSuccess();
}
