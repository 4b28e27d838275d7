/*
 * Implementers supply only log; track and both static helpers end in that call.
 */
package unnamed;

/** Takes analytics events to report them. */
public interface EventLogger {
    void log(EventSpec event);

    default void track(EventSpec event) {
        log(event);
    }

    static void log(EventSpec event, EventLogger logger) {
        logger.log(event);
    }

    static void track(EventSpec event, EventLogger logger) {
        logger.log(event);
    }
}
