/*
 * Single shared Provider2 instance; the class declares no other members.
 */
package unnamed;

public final class EmptyProvider implements Provider2 {
    public static final EmptyProvider INSTANCE = new EmptyProvider();
}
