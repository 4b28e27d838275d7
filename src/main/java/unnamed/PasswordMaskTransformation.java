/*
 * Exposes one shared instance created at class load; it adds nothing to BorderStroke.
 */
package unnamed;

public final class PasswordMaskTransformation extends BorderStroke {
   public static final PasswordMaskTransformation instance;

   static {
      PasswordMaskTransformation transformation = new PasswordMaskTransformation();
      instance = transformation;
   }
}
