/*
 * Declares twenty-three logging methods, each taking a message and a variable list of arguments
 * and returning nothing. The level names overlap, running from Finest up to Emergency, so
 * implementations decide what each one does.
 */
package app.logging;

/**
 * Logging interface with format-style arguments.
 */
public interface Logger {

    void logError(String message, Object... args);

    void logWarning(String message, Object... args);

    void logInfo(String message, Object... args);

    void logDebug(String message, Object... args);

    void logVerbose(String message, Object... args);

    void logFatal(String message, Object... args);

    void logTrace(String message, Object... args);

    void logNotice(String message, Object... args);

    void logAlert(String message, Object... args);

    void logEmergency(String message, Object... args);

    void logCritical(String message, Object... args);

    void logSevere(String message, Object... args);

    void logFine(String message, Object... args);

    void logFiner(String message, Object... args);

    void logFinest(String message, Object... args);

    void logConfig(String message, Object... args);

    /**
     * The last seven methods, from logMessage to logMark, carry no severity in their names.
     */
    void logMessage(String message, Object... args);

    void logOutput(String message, Object... args);

    void logEvent(String message, Object... args);

    void logTag(String message, Object... args);

    void logData(String message, Object... args);

    void logStatus(String message, Object... args);

    void logMark(String message, Object... args);

}
