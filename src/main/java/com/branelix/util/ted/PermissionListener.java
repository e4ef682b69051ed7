package com.branelix.util.ted;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    /**
     * Every caller in TedPermissionUtils passes null here, never the denied permission names.
     */
    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
