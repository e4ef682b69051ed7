package views;

import com.rennevio.ui.community.entity.CommunityMainEntity;

/**
 * A page of discussion threads, from CommunityMainPresenter; null when signed out or on failure.
 */
public interface CommunityMainListView {

    void showCommunityMain(CommunityMainEntity entity);
}
