/*
 * Stateless implementation of DefaultPolicyInterface, shared through the INSTANCE field.
 */
package unnamed;

public final class DefaultPolicy implements DefaultPolicyInterface {
    public static final DefaultPolicy INSTANCE = new DefaultPolicy();
}
