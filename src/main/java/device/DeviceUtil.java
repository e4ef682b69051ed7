package device;

import android.os.Build;

/**
 * Platform version checks.
 */
public class DeviceUtil {

    /**
     * Android 11 (API 30) or later.
     */
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
