// Stand-in for XXPermissions 25.x (com.hjq.permissions, not served by any registry).
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<IPermission> permissions, boolean allGranted);

    default void onDenied(List<IPermission> permissions) {
    }
}
