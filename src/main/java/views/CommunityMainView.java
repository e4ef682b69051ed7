package views;

import com.rennevio.ui.community.entity.CommunityMainEntity;

/**
 * One discussion thread (lead comment and replies), from CommentDetailPresenter; null when the
 * request failed.
 */
public interface CommunityMainView {

    void showComment(CommunityMainEntity.CommList commList);
}
