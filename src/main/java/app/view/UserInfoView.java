package app.view;

import com.branelix.base.UserInfo;

/**
 * Single callback that hands loaded UserInfo to the view.
 */
public interface UserInfoView {

    void onUserInfoLoaded(UserInfo userInfo);

}
