package contract;

import com.rennevio.ui.follow.entity.FollowInfo;

/**
 * Shadowing results from FollowPresenter: the question's teacher audios, a submitted answer (false
 * on failure) and a sent comment.
 */
public interface CommentSubmitListener {

    void onFollowInfoLoaded(FollowInfo info);

    void onAnswerSubmitted(boolean success);

    void onCommentSent();
}
