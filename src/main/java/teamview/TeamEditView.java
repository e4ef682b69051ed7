package teamview;

import com.rennevio.ui.team.entity.TeamCreatInfo;

/**
 * Creating or editing a study group, from TeamEditPresenter.
 */
public interface TeamEditView {

    void showCreateInfo(TeamCreatInfo info);

    void onTeamCreated(int studyGroupId);

    void onTeamUpdated();
}
