package teamview;

import com.rennevio.ui.community.entity.CommunityMainEntity;

/**
 * A page of a study group's wall posts, from the team CommentListPresenter.
 */
public interface CommentListView {

    void showComments(CommunityMainEntity entity);
}
