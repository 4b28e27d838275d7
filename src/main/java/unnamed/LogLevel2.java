/*
 * Log levels whose byte severity runs from 0 for NONE to 3 for DEBUG, rising with detail. ERROR is
 * the default.
 */
package unnamed;

public enum LogLevel2 {
    NONE(0),
    ERROR(1),
    INFO(2),
    DEBUG(3);

    public static final CompanionFactory PARSER_INSTANCE = new CompanionFactory((byte) 10);
    public static final LogLevel2 DEFAULT_INSTANCE = LogLevel2.ERROR;
    public final byte severity;

    private LogLevel2(int i) {
        this.severity = (byte) i;
    }
}
