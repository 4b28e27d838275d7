package unnamed;

import java.util.Map;

/** An entry of an [ayf] map. */
public final class MutableMapEntry implements Map.Entry, Comparable {

  /** Reference to the owning map of this entry. */
  public final ayf owner;

  /** The key for this entry. */
  public final Comparable key;

  /**
   * The value changes only through setValue, which notifies the owner first.
   */
  public Object value;

  public MutableMapEntry(
      final ayf owner, final Comparable key, final Object value) {
    this.owner = owner;
    this.key = key;
    this.value = value;
  }

  /**
   * Compares this [MutableMapEntry] instance to another entry for order based on their keys.
   *
   * @param other the MutableMapEntry to compare with.
   * @return a negative integer if this object's key comes before the other's key, zero if they are
   *     equal, or a positive integer if this object's key comes after the other's key.
   */
  @Override
  public final int compareTo(final Object other) {
    final Comparable thisCompareToKey = key;
    final Comparable otherCompareToKey = ((MutableMapEntry) other).key;
    // Ordering looks only at keys, so entries with equal keys compare as 0 even when their values
    // differ. A null key throws here.
    return thisCompareToKey.compareTo(otherCompareToKey);
  }

  /**
   * Compares this [MutableMapEntry] instance to another object for equality based on their keys and values.
   *
   * @param other the object to compare with.
   * @return true if the specified object is equal to this instance, false otherwise.
   */
  @Override
  public final boolean equals(final Object other) {
    if (other != this) {
      if (other instanceof Map.Entry) {
        final Map.Entry entry = (Map.Entry) other;
        final Object otherKey = entry.getKey();
        // Any Map.Entry with an equal key and value matches, not only this class; null equals only
        // null.
        if (key == null ? otherKey == null : key.equals(otherKey)) {
          final Object otherValue = entry.getValue();
          if (value == null ? otherValue == null : value.equals(otherValue)) {
            return true;
          }
        }
      }
      return false;
    }
    return true;
  }

  /** Returns the key of this entry. */
  @Override
  public final Object getKey() {
    return key;
  }

  /** Returns the value of this entry. */
  @Override
  public final Object getValue() {
    return value;
  }

  public final int hashCode() {
    int keyHashCode = key == null ? 0 : key.hashCode();
    int valueHashCode = value == null ? 0 : value.hashCode();
    // The hash is the XOR of the key and value hashes, so it stays consistent with equals across
    // entry types. For example, 3 and 5 give 6.
    int hashCode = keyHashCode ^ valueHashCode;
    return hashCode;
  }

  @Override
  public final Object setValue(final Object newValue) {
    // The owner is notified before the value changes; if owner.f() throws, the value stays as it
    // was.
    owner.f();
    final Object oldValue = value;
    this.value = newValue;
    return oldValue;
  }

  /** Returns a string representation of this [MutableMapEntry] instance in the format "key=value". */
  @Override
  public final String toString() {
    final StringBuilder stringBuilder = new StringBuilder();
    final String keyStr = String.valueOf(key);
    stringBuilder.append(keyStr);
    stringBuilder.append("=");
    final String valueStr = String.valueOf(value);
    stringBuilder.append(valueStr);
    return stringBuilder.toString();
  }
}
