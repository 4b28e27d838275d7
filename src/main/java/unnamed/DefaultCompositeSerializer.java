/*
 * Provider2 with no state, shared through the static instance field.
 */
package unnamed;

public final class DefaultCompositeSerializer implements Provider2 {
    public static final DefaultCompositeSerializer instance = new DefaultCompositeSerializer();

    public DefaultCompositeSerializer() {
    }
}
