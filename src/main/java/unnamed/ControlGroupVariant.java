/*
 * Carries an experiment group name and turns it into a ControlGroupFilter. Bit 0 of seen says
 * whether a name was supplied; if it is clear, the name falls back to "CONTROL".
 */
package unnamed;

@SerializeWith
public final class ControlGroupVariant implements ConfigSource {

   public static final ControlGroupVariantCompanion Companion = new ControlGroupVariantCompanion();
   public final String variantName;

   public ControlGroupVariant(int seen, String variantName) {
      if((seen & 1) == 0) {
         this.variantName = "CONTROL";
         return;
      }
      this.variantName = variantName;
   }

   @Override
   public final Filter createFilter() {
      // The filter's flag comes from comparing the name with "A" through kotlin.text.c.n.
      return new ControlGroupFilter(kotlin.text.c.n(this.getVariantName(), "A", true));
   }

   public final String getVariantName() {
      return this.variantName;
   }

   @Override
   public final boolean isValid() {
      // Valid only if one of the two kotlin.text.c.n checks, against "CONTROL" or against "A",
      // returns true.
      return kotlin.text.c.n(this.getVariantName(), "CONTROL", true) || kotlin.text.c.n(this.getVariantName(), "A", true);
   }

   public ControlGroupVariant() {
      this.variantName = "CONTROL";
   }
}
