/*
 * Holds one float constant, DISABLED_ALPHA, set to 0.38 in the static initializer.
 */
package unnamed;

public abstract class UiDefaults {
   public static final float DISABLED_ALPHA;

   static {
      Severity severity = Severity.Error;
      DISABLED_ALPHA = 0.38F;
   }
}
