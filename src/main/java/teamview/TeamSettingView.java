package teamview;

import com.rennevio.ui.team.entity.TeamSettingInfo;

/**
 * The user's study-group profile, from TeamSettingPresenter.
 */
public interface TeamSettingView {

    void showSettings(TeamSettingInfo info);

    void onSettingsSaved();
}
