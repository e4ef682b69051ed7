package com.branelix.util.ted;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    /**
     * Every caller in TedPermissionUtils passes null here, never the denied permission names.
     * Listeners that only act on a grant (as lambdas) leave it as is.
     */
    default void onPermissionDenied(ArrayList<String> deniedPermissions) {
    }
}
