/*
 * Single shared InstanceProvider instance with no state or members of its own.
 */
package unnamed;

public final class DefaultInstance2 implements InstanceProvider {
    public static final DefaultInstance2 INSTANCE = new DefaultInstance2();
}
