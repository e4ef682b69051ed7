package teamview;

import com.rennevio.ui.team.entity.TeamMemberInfo;

/**
 * One study-group member's profile, from TeamMemberPresenter.
 */
public interface TeamMemberView {

    void showMemberInfo(TeamMemberInfo info);
}
