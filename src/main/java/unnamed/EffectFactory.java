/*
 * Ignores the class reference and options and returns a new LinkedMapHolder on every create call.
 */
package unnamed;

public final class EffectFactory implements FactoryContract {
   @Override
   public final Effect create(KClassRef ref, Options options) {
      return new LinkedMapHolder();
   }
}
