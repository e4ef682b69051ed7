package views;

import com.rennevio.ui.practice.entity.AnswerScoreEntity;

/**
 * The AI score of an answer from AnswerScorePresenter, or its failure.
 */
public interface AnswerScoreListener {

    void onScoreLoaded(AnswerScoreEntity entity, String answerId);

    void onScoreFailed(String answerId, boolean isProcessingError);
}
