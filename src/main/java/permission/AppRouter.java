package permission;

import android.Manifest;
import android.os.Build;

import com.hjq.permissions.permission.base.IPermission;

/**
 * The permissions TedPermissionUtils asks for, one group each.
 */
public class AppRouter {

    private static IPermission of(final String name) {
        return () -> name;
    }

    public static IPermission callPermission() {
        return of(Manifest.permission.CALL_PHONE);
    }

    public static IPermission callExtraPermission() {
        return of(Manifest.permission.READ_CALL_LOG);
    }

    /**
     * Photos: the media permission from Android 13, the storage one before.
     */
    public static IPermission albumPermission() {
        return of(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static IPermission sdCardPermission() {
        return of(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static IPermission locationPermission() {
        return of(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static IPermission locationExtraPermission() {
        return of(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static IPermission notificationPermission() {
        return of(Manifest.permission.POST_NOTIFICATIONS);
    }

    public static IPermission phoneStatePermission() {
        return of(Manifest.permission.READ_PHONE_STATE);
    }

    public static IPermission phoneReadPermission() {
        return of(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static IPermission phoneWritePermission() {
        return of(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static IPermission recordPermission() {
        return of(Manifest.permission.RECORD_AUDIO);
    }

    public static IPermission smsPermission() {
        return of(Manifest.permission.SEND_SMS);
    }

    public static IPermission smsExtraPermission() {
        return of(Manifest.permission.RECEIVE_SMS);
    }
}
