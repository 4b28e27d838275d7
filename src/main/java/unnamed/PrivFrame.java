/*
 * Metadata frame with id PRIV that pairs an owner string with raw bytes; equality and hashing use
 * both by content.
 */
package unnamed;

import java.util.Arrays;

/**
 * Holds binary of private data.
 */
public final class PrivFrame extends MetadataFrame {

  public final String owner;
  public final byte[] data;

  public PrivFrame(String owner, byte[] data) {
    super("PRIV");
    this.owner = owner;
    this.data = data;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    PrivFrame other = (PrivFrame) o;
    // The bytes are compared element by element; a null owner makes this throw a
    // NullPointerException.
    return owner.equals(other.owner) && Arrays.equals(data, other.data);
  }

  @Override
  public int hashCode() {
    int result = HashHelper.combine(527, 31, owner);
    return Arrays.hashCode(data) + result;
  }

  @Override
  public String toString() {
    // Only the id and owner are printed, never the data bytes.
    return id + ": owner=" + owner;
  }
}
