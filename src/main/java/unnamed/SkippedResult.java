/*
 * Wraps a skip reason as a value. Two results are equal when they are the same object or their
 * reasons are the same reference, and the hash follows the reason.
 */
package unnamed;

/**
 * Result for a skipped item, with the reason.
 */
public final class SkippedResult implements ResultMarker {
  public final SkipReason reason;

  public SkippedResult(SkipReason reason) {
    this.reason = reason;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof SkippedResult) {
        SkippedResult other = (SkippedResult) o;
        if (reason == other.reason) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Throws NullPointerException if reason is null.
    return reason.hashCode();
  }

  @Override
  public final String toString() {
    return "Skipped(reason=" + reason + ")";
  }
}
