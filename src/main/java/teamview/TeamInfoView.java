package teamview;

import com.rennevio.ui.team.entity.TeamDetailInfo;

/**
 * A study group's settings page (members, joinable, leave), from TeamManagePresenter.
 */
public interface TeamInfoView {

    void showTeamDetailInfo(TeamDetailInfo info);

    void onJoinableUpdated();

    void onMemberRemoved();

    void onTeamLeft();
}
