package follow;

import com.rennevio.ui.follow.entity.FollowInfo;

/**
 * Results of a Describe-Image material's practice page, from FollowDetailPresenter: a recording
 * saved as an answer (false on failure) and a sent comment.
 */
public interface FollowView {

    void onFollowInfo(FollowInfo info);

    void onRecordCreated(boolean success);

    void onCommentSuccess();
}
