package unnamed;

/**
 * Both constructors pass 0 to the superclass, and capacity is not used.
 */
public class SizedMapUtils extends MapUtilsKt {

   public SizedMapUtils() {
      super(0);
   }

   public SizedMapUtils(int capacity) {
      super(0);
   }
}
