/*
 * Carries one boolean setting and turns it into a BooleanFilter. Bit 0 of seen says whether the
 * value was supplied; if it is clear, enabled falls back to false.
 */
package unnamed;

@SerializeWith
public final class BooleanVariant implements ConfigSource {
   public static final BooleanVariantCompanion Companion = new BooleanVariantCompanion();
   public final boolean enabled;

   public BooleanVariant(int seen, boolean enabled) {
      if((seen & 1) == 0) {
         this.enabled = false;
         return;
      }
      this.enabled = enabled;
   }

   @Override
   public final Filter createFilter() {
      return new BooleanFilter(this.enabled);
   }

   public BooleanVariant() {
      this.enabled = false;
   }
}
