package com.branelix.util.ted;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    /**
     * Callers in TedPermissionUtils pass null here; checkRecoder passes the denied permission names.
     * Listeners that only act on a grant (as lambdas) leave it as is.
     */
    default void onPermissionDenied(ArrayList<String> deniedPermissions) {
    }
}
