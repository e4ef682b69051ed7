package views;

import com.rennevio.ui.practice.entity.AnswerListEntity;
import com.rennevio.ui.practice.entity.CommentOut;

/**
 * Others' answers and the discussion of a question, from AnswerCommentPresenter. A failed load
 * gives null.
 */
public interface AnswerListView {

    void showBookmark(boolean bookmarked);

    void onDeleted();

    void showAnswers(AnswerListEntity answers);

    void showComments(CommentOut comments);
}
