/*
 * Sends log calls to java.util.logging. An int level is mapped to a JUL Level by LogLevels.toLevel
 * and checked against JulLogging.logger, and only then is the message written with logSource
 * attached.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class JulLogBridge extends AbstractLogger {
    public LogSource logSource;

    @Override
    public final void log(int i, String str) {
        LogSource logSource = this.logSource;
        Level levelValueOf = LogLevels.toLevel(i);
        // The isLoggable check comes first, so a disabled level skips the write and, in
        // logFormatted, also skips the MessageFormat work.
        if (JulLogging.logger.isLoggable(levelValueOf)) {
            JulLogging.log(logSource, levelValueOf, str);
        }
    }

    @Override
    public final void logFormatted(String str, int i, Object... objArr) {
        LogSource logSource = this.logSource;
        Level levelValueOf = LogLevels.toLevel(i);
        if (JulLogging.logger.isLoggable(levelValueOf)) {
            // MessageFormat fills {0}-style placeholders from objArr, so format("{0} of {1}", 3,
            // 5) gives "3 of 5".
            JulLogging.log(logSource, levelValueOf, MessageFormat.format(str, objArr));
        }
    }
}
