/*
 * A single shared Provider2, reached through INSTANCE; the class declares nothing else.
 */
package unnamed;

public final class SharedInstanceHolder2
implements Provider2 {
    public static final SharedInstanceHolder2 INSTANCE = new SharedInstanceHolder2();
}
