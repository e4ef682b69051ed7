package teamview;

import com.rennevio.ui.home.entity.HomeBanners;
import com.rennevio.ui.team.entity.TeamMyList;

/**
 * The study-group home: its banners and the user's groups, from TeamHomePresenter.
 */
public interface TeamHomeView {

    void showBanners(HomeBanners banners);

    void showMyTeamList(TeamMyList list);
}
