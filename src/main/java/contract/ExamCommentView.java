package contract;

import com.rennevio.ui.practice.entity.CommentSucc;

/**
 * Results of ExamCommentPresenter: an exam report submitted, or deleted.
 */
public interface ExamCommentView {

    void onCommentSubmitted(CommentSucc succ);

    void onCommentDeleted();
}
