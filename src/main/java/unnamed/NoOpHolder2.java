/*
 * Holds one shared INSTANCE; the class declares no state or behavior.
 */
package unnamed;

public final class NoOpHolder2 {
    public static final NoOpHolder2 INSTANCE = new NoOpHolder2();
}
