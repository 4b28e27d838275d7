/*
 * Immutable triple whose index is narrowed to short, so an index of 40000 is stored as -25536.
 */
package unnamed;

public final class PackedFlags {
   public final short index;
   public final boolean enabled;
   public final int count;

   public PackedFlags(int index, int count, boolean enabled) {
      this.index = (short)index;
      this.enabled = enabled;
      this.count = count;
   }
}
