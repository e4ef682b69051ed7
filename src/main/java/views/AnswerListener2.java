package views;

import com.rennevio.ui.practice.entity.AnswerScoreEntity;
import com.rennevio.ui.practice.entity.QuestionChoice;
import com.rennevio.ui.practice.entity.QuestionDetail;

import java.util.List;

/**
 * Results of QuestionPresenter: a question's detail by its content type, a score check and a
 * posted comment.
 */
public interface AnswerListener2 {

    void onAnswerScore(AnswerScoreEntity entity, boolean isError);

    void onCommentAdded();

    void onQuestionDetailString(QuestionDetail<String> detail, boolean keepHistory);

    void onQuestionDetailList(QuestionDetail<List<String>> detail, boolean keepHistory);

    void onQuestionDetailChoice(QuestionDetail<QuestionChoice> detail, boolean keepHistory);
}
