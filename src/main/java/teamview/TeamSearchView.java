package teamview;

import com.rennevio.ui.team.entity.TeamRecommendList;

/**
 * A page of study groups matching a search, from TeamSearchPresenter.
 */
public interface TeamSearchView {

    void showSearchResults(TeamRecommendList list);
}
