/*
 * Holds two process-wide instances, each created once when the class is initialized.
 */
package unnamed;

public final class SharedInstances {
    public static final SharedInstances primary = new SharedInstances();
    public static final SharedState secondary = new SharedState();
}
