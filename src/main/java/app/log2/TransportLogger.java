/*
 * Wraps android.util.Log so every message is logged under a tag prefixed with TransportRuntime.,
 * and the methods that take a format string run String.format on it before logging.
 */
package app.log2;

import android.util.Log;

public final class TransportLogger {
    /**
     * The private constructor stops this static-only helper from being instantiated.
     */
    private TransportLogger() {}

    public static void debug(String tag, String message) {
        Log.d(tagFor(tag), message);
    }

    /**
     * Formatting runs before the message reaches Log, and a format that does not fit its arguments
     * throws an IllegalFormatException.
     */
    public static void debugFormatted(String tag, String format, Object arg) {
        Log.d(tagFor(tag), String.format(format, arg));
    }

    public static void debugWithTwoArgs(String tag, String format, Object arg1, Object arg2) {
        Log.d(tagFor(tag), String.format(format, arg1, arg2));
    }

    public static void debugVarargs(String tag, String format, Object... args) {
        Log.d(tagFor(tag), String.format(format, args));
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tagFor(tag), message, throwable);
    }

    /**
     * Example: tag "Backend" becomes "TransportRuntime.Backend"; each public method applies the
     * prefix through this helper.
     */
    private static String tagFor(String tag) {
        return "TransportRuntime." + tag;
    }

    public static void logInfo(String tag, String message) {
        Log.i(tagFor(tag), message);
    }

    public static void logWarning(String tag, String format, Object arg) {
        Log.w(tagFor(tag), String.format(format, arg));
    }
}
