package app.view;

import com.branelix.base.UserInfo;

/**
 * Callbacks for loaded user info and a finished logout.
 */
public interface MineView {
    void onUserInfoLoaded(UserInfo userInfo);

    void onLoggedOut();

}
