/*
 * Inclusive range of longs stepping by 1, with bounds held in the inherited a and b; a start above
 * the end, such as 1..0, makes it empty.
 */
package unnamed;

public final class by7 extends yx7 {
  public static final ay7 e;

  static {
    e = new ay7(null);
    new by7(1L, 0L);
  }

  public by7(long start, long endInclusive) {
    super(start, endInclusive, 1L);
  }

  public final boolean isEmpty() {
    return this.a > this.b;
  }

  public final boolean equals(Object obj) {
    if (obj instanceof by7) {
      // All empty ranges are equal whatever their bounds, matching the shared hash of -1.
      if (isEmpty() && ((by7) obj).isEmpty()) {
        return true;
      }
      by7 other = (by7) obj;
      if (this.a == other.a && this.b == other.b) {
        return true;
      }
      return false;
    }
    return false;
  }

  public final int hashCode() {
    if (isEmpty()) {
      return -1;
    }
    return (Long.hashCode(this.a) * 31) + Long.hashCode(this.b);
  }

  public final String toString() {
    return this.a + ".." + this.b;
  }
}
