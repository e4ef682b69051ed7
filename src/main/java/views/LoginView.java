package views;

import com.branelix.base.UserInfo;

/**
 * Login callbacks: the signed-in user, then the user's full info once it is refreshed.
 */
public interface LoginView {

    void onLoginSuccess(UserInfo userInfo);

    void onUserInfoLoaded(UserInfo userInfo);
}
