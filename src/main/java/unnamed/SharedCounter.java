/*
 * Process-wide singleton that holds a mutable int count next to a ja0 lock object.
 */
package unnamed;

public final class SharedCounter {
    public static final SharedCounter INSTANCE = new SharedCounter();
    public int count;
    public final ja0 lock = new ja0();
}
