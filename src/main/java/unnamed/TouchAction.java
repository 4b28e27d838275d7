/*
 * Enumerates four touch actions: up, drag, timeout and cancel.
 */
package unnamed;

public enum TouchAction {
    Up, Drag, Timeout, Cancel
}
