/*
 * Four levels; their ordinals follow the declared order DEBUG, INFO, WARN, ERROR.
 */
package unnamed;

public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR;
}
