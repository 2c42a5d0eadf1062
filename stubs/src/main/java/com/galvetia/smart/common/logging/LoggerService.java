package com.galvetia.smart.common.logging;

import org.apache.log4j.Logger;

/**
 * Stand-in for the maker's logger factory (com.galvetia.smart.common.logging.LoggerService):
 * each {@link ILogger} hands on to the log4j 1.2 logger of the class.
 */
public final class LoggerService {

    private LoggerService() {
    }

    public static ILogger getLogger(Class<?> clazz) {
        final Logger logger = Logger.getLogger(clazz);
        return new ILogger() {
            public void trace(String message) {
                logger.trace(message);
            }

            public void debug(String message) {
                logger.debug(message);
            }

            public void info(String message) {
                logger.info(message);
            }

            public void warn(String message) {
                logger.warn(message);
            }

            public void warn(String message, Throwable cause) {
                logger.warn(message, cause);
            }

            public LogType getLoggingLevel() {
                return LogType.of(logger);
            }
        };
    }
}
