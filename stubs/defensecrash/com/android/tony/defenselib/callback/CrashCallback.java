// Stand-in for Android-DefenseCrash (com.android.tony.defenselib, not served by any registry).
package com.android.tony.defenselib.callback;

public interface CrashCallback {

    void onUncaughtException(Thread thread, Throwable throwable, boolean isOnSafeMode);

    void onRelease();

    void onException(Throwable throwable);
}
