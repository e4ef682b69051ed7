package teamview;

import com.rennevio.ui.team.entity.TeamDetails;

/**
 * A study group's detail, and the outcome of joining it or reminding a member, from
 * TeamDetailsPresenter.
 */
public interface TeamDetailView {

    void showTeamDetails(TeamDetails details);

    void onJoinSuccess();

    void onRemindSuccess();
}
