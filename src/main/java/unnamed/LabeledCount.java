/*
 * Immutable MediaLog entry pairing a name with a count and an index.
 */
package unnamed;

public final class LabeledCount extends MediaLog {
   public final String name;
   public final int count;
   public final int index;

   public LabeledCount(String name, int count, int index) {
      this.name = name;
      this.count = count;
      this.index = index;
   }
}
