/*
 * Abstract subclass of abh whose only addition is the constant NONE, fixed at zero.
 */
package unnamed;

public abstract class AbstractFlagHolder extends abh {
   public static final int NONE;

   static {
      NONE = 0;
   }
}
