package app.device2;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import device.DeviceUtil;

/**
 * 屏幕方向锁定工具：把 Activity 锁定在当前方向，之后可解除锁定。
 */
public final class OrientationLock {
    /**
     * 记录每个 Activity 锁定时设置的 SCREEN_ORIENTATION_* 常量，
     * 以 Activity 实例哈希码作为 key。
     */
    private static final Map<Integer, Integer> savedOrientations = new HashMap<>();

    private OrientationLock() {
        // 工具类：禁止实例化。
    }

    /**
     * 获取 Activity 的缓存 key。
     *
     * @param activity 目标 Activity
     * @return Activity 的 hash code，作为缓存 key
     */
    private static int getActivityKey(@NonNull Activity activity) {
        // Entries under this key are put on locking and removed on unlocking.
        return activity.hashCode();
    }

    /**
     * 判断当前屏幕是否处于反向旋转（ROTATION_180 或 ROTATION_270）。
     *
     * @param activity 目标 Activity
     * @return 仅当处于 ROTATION_180 / ROTATION_270 时 true；取不到 Display 时 false
     */
    private static boolean isReverseLandscape(@NonNull Activity activity) {
        final Display display;
        if (DeviceUtil.isAtLeastR()) {
            // Activity.getDisplay 自 API 30 起可用。
            display = activity.getDisplay();
        } else {
            WindowManager wm = activity.getWindowManager();
            // A null WindowManager gives a null display, which counts as not reversed.
            display = wm != null ? wm.getDefaultDisplay() : null;
        }
        if (display == null) {
            return false;
        }
        final int rotation = display.getRotation();
        return rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
    }

    /**
     * 将未指定方向的 Activity 锁定为当前方向（区分正向 / 反向），并记录所设的方向。
     * 竖屏、横屏以外的配置不做处理。
     *
     * @param activity 目标 Activity
     */
    public static synchronized void lockOrientation(@NonNull Activity activity) {
        // 已指定方向的 Activity 不做处理。
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            return;
        }

        // An IllegalStateException from setRequestedOrientation is only printed; because put
        // follows the set, nothing is recorded in that case.
        try {
            int screenOrientation = activity.getResources().getConfiguration().orientation;
            switch (screenOrientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    int landscapeOrientation = isReverseLandscape(activity)
                            ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    activity.setRequestedOrientation(landscapeOrientation);
                    // Recorded only after the request succeeds, so unlockOrientation can tell this
                    // lock from an orientation set elsewhere.
                    savedOrientations.put(getActivityKey(activity), landscapeOrientation);
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                    // The same rotation check is reused here: ROTATION_180 or ROTATION_270 while
                    // in portrait gives REVERSE_PORTRAIT.
                    int portraitOrientation = isReverseLandscape(activity)
                            ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                            : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    activity.setRequestedOrientation(portraitOrientation);
                    savedOrientations.put(getActivityKey(activity), portraitOrientation);
                    break;
                default:
                    // 其他方向保持现状，不锁定。
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 解除由 lockOrientation 设置的方向锁定，将方向恢复为 UNSPECIFIED。
     * 当前未指定方向，或没有记录过锁定方向时不做处理。
     *
     * @param activity 目标 Activity
     */
    public static synchronized void unlockOrientation(@NonNull Activity activity) {
        // 未指定方向时无需解锁。
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            return;
        }

        // Only activities with a recorded lock are unlocked; a fixed orientation set elsewhere
        // without lockOrientation is kept.
        Integer wasCaptured = savedOrientations.remove(getActivityKey(activity));
        if (wasCaptured == null || wasCaptured == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            return;
        }
        // The recorded entry is removed above, so a later unlock for the same key does not pass
        // this check again.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
