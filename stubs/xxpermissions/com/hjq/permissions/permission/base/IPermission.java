// Stand-in for XXPermissions 25.x (com.hjq.permissions, not served by any registry).
// A permission, named as the platform names it (e.g. android.permission.CAMERA).
package com.hjq.permissions.permission.base;

public interface IPermission {

    String getPermissionName();
}
