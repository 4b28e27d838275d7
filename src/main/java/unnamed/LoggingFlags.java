/*
 * Holds the Boolean flag do_not_log_to_logcat, declared with both of its trailing arguments false.
 */
package unnamed;

public abstract class LoggingFlags {
    public static final FlagDefinition DO_NOT_LOG_TO_LOGCAT = new FlagDefinition("do_not_log_to_logcat", Boolean.class, false, false);
}
