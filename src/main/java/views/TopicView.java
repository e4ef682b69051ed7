package views;

import com.rennevio.ui.practice.entity.AnswerScoreEntity;
import com.rennevio.ui.practice.entity.TopicEntity;

/**
 * Results of TopicPresenter: a score, a posted comment, and the questions of a type by content.
 */
public interface TopicView {

    void onAnswerScore(AnswerScoreEntity entity);

    void onCommentSubmitted();

    void showFibRdTopics(TopicEntity entity);

    void showFibWrTopics(TopicEntity entity);

    void showTopics(TopicEntity entity);
}
