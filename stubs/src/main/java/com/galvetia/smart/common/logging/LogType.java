package com.galvetia.smart.common.logging;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Stand-in for the maker's log levels (com.galvetia.smart.common.logging.LogType).
 * Ordered from the least to the most detailed: a higher {@link #getLevel()} logs more.
 */
public enum LogType {
    OFF(Level.OFF), ERROR(Level.ERROR), WARN(Level.WARN), INFO(Level.INFO), DEBUG(Level.DEBUG), TRACE(Level.TRACE);

    private final Level level;

    LogType(Level level) {
        this.level = level;
    }

    public int getLevel() {
        return ordinal();
    }

    /**
     * @return the most detailed level that the log4j logger writes
     */
    static LogType of(Logger logger) {
        LogType type = OFF;
        for (LogType candidate : values()) {
            if (logger.isEnabledFor(candidate.level)) {
                type = candidate;
            }
        }
        return type;
    }
}
