package teamview;

import com.rennevio.ui.team.entity.TeamCommunity;

import java.util.List;

/**
 * The communities a study-group profile can choose from, from MyTeamListPresenter.
 */
public interface MyTeamListView {

    void showCommunities(List<TeamCommunity> list);
}
