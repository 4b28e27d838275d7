/*
 * Wraps a value that is present: a() always answers true, and b() and c() both return the value.
 */
package unnamed;

public final class OptionalPresent extends twg {
  public final Object value;

  public OptionalPresent(Object value) {
    this.value = value;
  }

  @Override
  public final boolean a() {
    return true;
  }

  @Override
  public final Object b() {
    return value;
  }

  @Override
  public final Object c() {
    return value;
  }

  @Override
  public final boolean equals(Object object) {
    if (object instanceof OptionalPresent) {
      OptionalPresent that = (OptionalPresent) object;
      // Equality and hashCode call the value's own methods directly, so they expect a non-null
      // value.
      return value.equals(that.value);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return 1502476572 + value.hashCode();
  }

  @Override
  public final String toString() {
    return "Optional.of(" + value + ")";
  }
}
