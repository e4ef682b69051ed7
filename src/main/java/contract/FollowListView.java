package contract;

import com.rennevio.ui.follow.entity.FollowList;

/**
 * A page of shadowing questions, from FollowListPresenter.
 */
public interface FollowListView {

    void onFollowListLoaded(FollowList list);
}
