package unnamed;

public abstract class ThemeAttrs {
   public static final int[] attrs = new int[]{16843063, 2130969335, 2130970202};
}
