/*
 * Fixes the default corner size at zero and touches CornerFull.CornerFull when the class is
 * initialized.
 */
package unnamed;

public abstract class CornerDefaults {
   public static final int DEFAULT_CORNER_SIZE;

   static {
      DEFAULT_CORNER_SIZE = 0;
      CornerFull cornerFull = CornerFull.CornerFull;
   }
}
