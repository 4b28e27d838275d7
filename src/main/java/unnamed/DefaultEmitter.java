/*
 * Stateless gw8 implementation with no members, shared through the single INSTANCE field.
 */
package unnamed;

public final class DefaultEmitter implements gw8 {
   public static final DefaultEmitter INSTANCE = new DefaultEmitter();
}
