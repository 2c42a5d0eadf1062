package com.galvetia.smart.common.logging;

/**
 * Stand-in for the maker's logger interface (com.galvetia.smart.common.logging.ILogger):
 * only the members this project calls. {@link LoggerService} hands them on to log4j 1.2.
 */
public interface ILogger {
    void trace(String message);

    void debug(String message);

    void info(String message);

    void warn(String message);

    void warn(String message, Throwable cause);

    /**
     * @return the most detailed level that is logged
     */
    LogType getLoggingLevel();
}
