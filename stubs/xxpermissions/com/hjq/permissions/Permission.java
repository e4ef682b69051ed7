// Stand-in for XXPermissions 25.x (com.hjq.permissions, not served by any registry).
// The permissions the app asks for, each named as the platform names it.
package com.hjq.permissions;

import android.Manifest;

import com.hjq.permissions.permission.base.IPermission;

public final class Permission {

    public static final IPermission CALL_PHONE = of(Manifest.permission.CALL_PHONE);
    public static final IPermission READ_PHONE_STATE = of(Manifest.permission.READ_PHONE_STATE);
    public static final IPermission READ_MEDIA_IMAGES = of(Manifest.permission.READ_MEDIA_IMAGES);
    public static final IPermission WRITE_EXTERNAL_STORAGE = of(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    public static final IPermission ACCESS_FINE_LOCATION = of(Manifest.permission.ACCESS_FINE_LOCATION);
    public static final IPermission ACCESS_COARSE_LOCATION = of(Manifest.permission.ACCESS_COARSE_LOCATION);
    public static final IPermission POST_NOTIFICATIONS = of(Manifest.permission.POST_NOTIFICATIONS);
    public static final IPermission READ_CALL_LOG = of(Manifest.permission.READ_CALL_LOG);
    public static final IPermission WRITE_CALL_LOG = of(Manifest.permission.WRITE_CALL_LOG);
    public static final IPermission RECORD_AUDIO = of(Manifest.permission.RECORD_AUDIO);
    public static final IPermission SEND_SMS = of(Manifest.permission.SEND_SMS);
    public static final IPermission RECEIVE_SMS = of(Manifest.permission.RECEIVE_SMS);

    private Permission() {
    }

    private static IPermission of(String name) {
        return () -> name;
    }
}
