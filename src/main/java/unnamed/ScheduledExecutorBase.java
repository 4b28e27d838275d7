/*
 * Declares a final, memberless subtype of ResultHandler, adding no behavior.
 */
package unnamed;

public final class ScheduledExecutorBase extends ResultHandler {
}
