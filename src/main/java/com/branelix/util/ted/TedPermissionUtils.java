/*
 * Turns runtime permission requests made through XXPermissions into simple callbacks. Each check
 * method asks for the permission group or groups that AppRouter supplies for one feature and maps
 * the result onto a PermissionListener: onPermissionGranted when everything asked for was granted,
 * onPermissionDenied otherwise, and nothing when the listener is null. One checkCall overload
 * takes no listener and places a phone call itself once the permissions are granted.
 * lacksPermissions reads the current grant state synchronously and never shows a prompt.
 */
package com.branelix.util.ted;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

import com.rennevio.ui.AppRouter;

/**
 * A stateless holder of static helpers; every request is built fresh from the Context passed in,
 * so nothing is shared between calls.
 */
public class TedPermissionUtils {

    /**
     * 检查电话连接权限
     */
    public static void checkCall(final Context context, final String phoneNumber) {
        // Both call groups are chained into one request, so allGranted is true only when every
        // permission in both groups was granted; with a partial grant the call is not placed and
        // nothing is reported.
        XXPermissions.with(context)
                .permission(AppRouter.callPermission())
                .permission(AppRouter.callExtraPermission())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<IPermission> permissions, boolean allGranted) {
                        if (allGranted) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            // The number is appended as given, so "123" becomes tel:123, and
                            // ACTION_CALL dials it directly rather than opening the dialer first.
                            intent.setData(Uri.parse("tel:" + phoneNumber));
                            context.startActivity(intent);
                        }
                    }
                });
    }

    public static void checkCall(final Context context, final PermissionListener listener) {
        XXPermissions.with(context)
                .permission(AppRouter.callPermission())
                .permission(AppRouter.callExtraPermission())
                .request((permissions, allGranted) -> {
                    // These lambdas implement OnPermissionCallback.onGranted, so the denial below
                    // fires only when that callback reports allGranted as false; unlike in
                    // checkRecoder, onDenied is not overridden. With a null listener the request
                    // still runs and its outcome is dropped.
                    if (listener == null) {
                        return;
                    }
                    if (allGranted) {
                        listener.onPermissionGranted();
                        return;
                    }
                    listener.onPermissionDenied(null);
                });
    }

    public static void checkAlbums(final Context context, final PermissionListener listener) {
            // From API 33 the album request also carries the SD card group, so both must be
            // granted for onPermissionGranted; below 33 only the album group is asked for and
            // judged.
            if (Build.VERSION.SDK_INT >= 33) {
                XXPermissions.with(context)
                        .permission(AppRouter.albumPermission()).permission(AppRouter.sdCardPermission())
                        .request((permissions, allGranted) -> {
                            if (listener == null) {
                                return;
                            }
                            if (allGranted) {
                                listener.onPermissionGranted();
                                return;
                            }
                            listener.onPermissionDenied(null);
                        });
                // Returning here keeps the pre-33 request below from running as a second prompt.
                return;
            }

            XXPermissions.with(context)
                    .permission(AppRouter.albumPermission())
                    .request((permissions, allGranted) -> {
                        if (listener == null) {
                            return;
                        }
                        if (allGranted) {
                            listener.onPermissionGranted();
                            return;
                        }
                        listener.onPermissionDenied(null);
                    });

    }

    /**
     * 检测定位
     */
    public static void checkLocation(final Context context, final PermissionListener listener) {
        // Location and its extra group are requested together, so granting only one of them
        // reports a denial.
        XXPermissions.with(context)
                .permission(AppRouter.locationPermission()).permission(AppRouter.locationExtraPermission())
                .request((permissions, allGranted) -> {
                    if (listener == null) {
                        return;
                    }
                    if (allGranted) {
                        listener.onPermissionGranted();
                        return;
                    }
                    listener.onPermissionDenied(null);
                });
    }

    /**
     * Android大于等于33 checkNotification sdk权限管理
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static void checkNotification(final Context context, final PermissionListener listener) {
        // @RequiresApi only marks the method for lint; callers on older releases must check
        // Build.VERSION.SDK_INT themselves before calling it.
        XXPermissions.with(context)
                .permission(AppRouter.notificationPermission())
                .request((permissions, allGranted) -> {
                    if (listener == null) {
                        return;
                    }
                    if (allGranted) {
                        listener.onPermissionGranted();
                        return;
                    }
                    listener.onPermissionDenied(null);
                });
    }

    /**
     * 检测PHONE_STATE权限
     */
    public static void checkPhoneState(final Context context, final PermissionListener listener) {
        XXPermissions.with(context)
                .permission(AppRouter.phoneStatePermission())
                .request((permissions, allGranted) -> {
                    if (listener == null) {
                        return;
                    }
                    if (allGranted) {
                        listener.onPermissionGranted();
                        return;
                    }
                    listener.onPermissionDenied(null);
                });
    }


    public static void checkRWPhone(final Context context, final PermissionListener listener) {
        // The read and write groups are judged as one, so the listener hears onPermissionGranted
        // only if both are granted.
        XXPermissions.with(context)
                .permission(AppRouter.phoneReadPermission()).permission(AppRouter.phoneWritePermission())
                .request((permissions, allGranted) -> {
                    if (listener == null) {
                        return;
                    }
                    if (allGranted) {
                        listener.onPermissionGranted();
                        return;
                    }
                    listener.onPermissionDenied(null);
                });
    }

    /**
     * 检测录音权限
     */
    public static void checkRecoder(final Context context, final PermissionListener listener) {
        XXPermissions.with(context)
                .permission(AppRouter.recordPermission())
                .request(new OnPermissionCallback() {
                    // An anonymous class is used here instead of a lambda, so that onDenied can be
                    // overridden and the refused names passed on.
                    @Override
                    public void onGranted(List<IPermission> permissions, boolean allGranted) {
                        if (listener == null) {
                            return;
                        }
                        // There is no else branch: a result that is not fully granted is not
                        // reported here, and denial reaches the listener only through onDenied
                        // below.
                        if (allGranted) {
                            listener.onPermissionGranted();
                        }
                    }

                    @Override
                    public void onDenied(List<IPermission> permissions) {
                        if (listener == null) {
                            return;
                        }
                        // Kotlin listeners declare a non-null list, so the denied names are passed.
                        ArrayList<String> denied = new ArrayList<>();
                        // Each IPermission is reduced to its name string; an empty list from the
                        // library gives the listener an empty list, not null.
                        for (IPermission permission : permissions) {
                            denied.add(permission.getPermissionName());
                        }
                        listener.onPermissionDenied(denied);
                    }
                });
    }

    /**
     * 检测SD卡读写权限
     */
    public static void checkSDCardRW(final Context context, final PermissionListener listener) {
        // Unlike checkAlbums, this asks for the SD card group on every API level.
        XXPermissions.with(context)
                .permission(AppRouter.sdCardPermission())
                .request((permissions, allGranted) -> {
                    if (listener == null) {
                        return;
                    }
                    if (allGranted) {
                        listener.onPermissionGranted();
                        return;
                    }
                    listener.onPermissionDenied(null);
                });
    }

    /**
     * 检测SMS权限
     */
    public static void checkSMS(final Context context, final PermissionListener listener) {
        // Both SMS groups go into one request, so granting only one of them counts as a denial.
        XXPermissions.with(context)
                .permission(AppRouter.smsPermission())
                .permission(AppRouter.smsExtraPermission())
                .request((permissions, allGranted) -> {
                    if (listener == null) {
                        return;
                    }
                    if (allGranted) {
                        listener.onPermissionGranted();
                        return;
                    }
                    listener.onPermissionDenied(null);
                });
    }

    /**
     * Reads the current grant state only and shows no dialog; any result other than
     * PERMISSION_DENIED counts as held.
     */
    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Returns true as soon as one permission is missing, so with a granted and b denied,
     * lacksPermissions(ctx, a, b) gives true; with no arguments the loop never runs and the result
     * is false.
     */
    public static boolean lacksPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }
}
