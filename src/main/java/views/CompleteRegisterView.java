package views;

import com.branelix.base.UserInfo;

/**
 * Sign-up result: the registered user, or null when the registration failed.
 */
public interface CompleteRegisterView {

    void onRegisterComplete(UserInfo userInfo);
}
