// Stand-in for Android-DefenseCrash (com.android.tony.defenselib, not served by any registry).
// install() puts a handler in front of the uncaught-exception handler: it tells the callback of
// the crash, then hands it on to the handler it replaced (the stand-in has no safe mode that keeps
// the app alive). release() puts the replaced handler back and tells the callback.
package com.android.tony.defenselib;

import com.android.tony.defenselib.callback.CrashCallback;

public final class DefenseManager {

    private static boolean installed;
    private static Thread.UncaughtExceptionHandler replaced;
    private static CrashCallback callback;

    private DefenseManager() {
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        replaced = previous;
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            CrashCallback current = callback;
            if (current != null) {
                current.onUncaughtException(thread, throwable, false);
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    public static synchronized void install(CrashCallback crashCallback) {
        callback = crashCallback;
        install();
    }

    public static synchronized void release() {
        if (!installed) {
            return;
        }
        installed = false;
        Thread.setDefaultUncaughtExceptionHandler(replaced);
        replaced = null;
        if (callback != null) {
            callback.onRelease();
        }
        callback = null;
    }
}
