package teamview;

import com.rennevio.ui.team.entity.TeamRecommendList;

/**
 * A page of recommended study groups, from TeamRecommendPresenter.
 */
public interface TeamRecommendView {

    void showRecommendedTeams(TeamRecommendList list);
}
