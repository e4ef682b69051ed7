package view;

import com.rennevio.ui.analysis.entity.AIadvice;

/**
 * The learning centre: receives the AI advice summary from AdvicePresenter.
 */
public interface LearningCenterView {
    void showAdvice(AIadvice advice);
}
