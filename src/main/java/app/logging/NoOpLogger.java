/*
 * Implements every Logger method with an empty body, so each call returns at once and ignores both
 * message and arguments. The class has no fields, so a single instance can be shared and passed
 * wherever a Logger is required and output should be dropped.
 */
package app.logging;

public class NoOpLogger implements Logger {

    /**
     * Arguments are still evaluated by the caller, and Java builds the varargs array at the call
     * site, so only the logging itself is skipped.
     */
    @Override
    public void logError(String message, Object... args) {

    }

    @Override
    public void logWarning(String message, Object... args) {

    }

    @Override
    public void logInfo(String message, Object... args) {

    }

    @Override
    public void logDebug(String message, Object... args) {

    }

    @Override
    public void logVerbose(String message, Object... args) {

    }

    @Override
    public void logFatal(String message, Object... args) {

    }

    @Override
    public void logTrace(String message, Object... args) {

    }

    @Override
    public void logNotice(String message, Object... args) {

    }

    @Override
    public void logAlert(String message, Object... args) {

    }

    @Override
    public void logEmergency(String message, Object... args) {

    }

    @Override
    public void logCritical(String message, Object... args) {

    }

    @Override
    public void logSevere(String message, Object... args) {

    }

    @Override
    public void logFine(String message, Object... args) {

    }

    @Override
    public void logFiner(String message, Object... args) {

    }

    @Override
    public void logFinest(String message, Object... args) {

    }

    @Override
    public void logConfig(String message, Object... args) {

    }

    @Override
    public void logMessage(String message, Object... args) {

    }

    @Override
    public void logOutput(String message, Object... args) {

    }

    @Override
    public void logEvent(String message, Object... args) {

    }

    @Override
    public void logTag(String message, Object... args) {

    }

    @Override
    public void logData(String message, Object... args) {

    }

    @Override
    public void logStatus(String message, Object... args) {

    }

    /**
     * Like the rest, it returns without touching message or args, so a null message causes no
     * error here.
     */
    @Override
    public void logMark(String message, Object... args) {

    }
}
