/*
 * Shared single instance of a ModifierFactory with no added behaviour.
 */
package unnamed;

public final class DefaultModifierFactory extends ModifierFactory {

   public static final DefaultModifierFactory INSTANCE = new DefaultModifierFactory();
}
