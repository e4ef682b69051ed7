package app.view;

import com.rennevio.ui.home.entity.ActivityBean;
import com.rennevio.ui.home.entity.AppInfo;
import com.rennevio.ui.home.entity.HomeBanners;
import com.rennevio.ui.home.entity.MockAccuracy;
import com.rennevio.ui.home.entity.StudyData;
import com.branelix.base.UserInfo;

/**
 * Home page callbacks, one per loaded item; banners have two entry points, onBannersLoaded and
 * onBannersUpdated, each taking HomeBanners.
 */
public interface HomeView {

    void onBannersLoaded(HomeBanners banners);

    void onAppInfoLoaded(AppInfo appInfo);

    void onUserInfoLoaded(UserInfo userInfo);

    void onStudyDataLoaded(StudyData studyData);

    void onActivityLoaded(ActivityBean activityBean);

    void onMockAccuracyLoaded(MockAccuracy mockAccuracy);

    void onBannersUpdated(HomeBanners homeBanners);

}
