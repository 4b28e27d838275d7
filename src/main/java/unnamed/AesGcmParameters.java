/*
 * Holds the salt size and output-prefix variant for X-AES-GCM and gives them value equality. The
 * create factory checks the salt size before building, while the public constructor stores
 * whatever it is given.
 */
package unnamed;

import java.util.Objects;

/**
 * X-AES-GCM parameters.
 */
public final class AesGcmParameters extends ParametersBase {
  public final KeyStatusType variant;
  public final int saltSizeBytes;

  public AesGcmParameters(int saltSizeBytes, KeyStatusType variant) {
    this.variant = variant;
    this.saltSizeBytes = saltSizeBytes;
  }

  public static AesGcmParameters create(int saltSizeBytes, KeyStatusType variant) {
    // Only sizes from 8 to 12 inclusive pass. For example, 8 and 12 are accepted, while 7 or 13
    // are reported through invalidArgument and null is returned.
    if (saltSizeBytes < 8 || saltSizeBytes > 12) {
      Preconditions.invalidArgument("Salt size must be between 8 and 12 bytes");
      return null;
    }
    return new AesGcmParameters(saltSizeBytes, variant);
  }

  /** @return true if we should prepend output with a prefix */
  @Override
  public final boolean hasPrefix() {
    return variant != KeyStatusType.NO_PREFIX;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof AesGcmParameters)) {
      return false;
    }
    AesGcmParameters that = (AesGcmParameters) o;
    return that.variant == variant && that.saltSizeBytes == saltSizeBytes;
  }

  @Override
  public final int hashCode() {
    // Mixing the class object into the hash separates it from other types that hash the same two
    // values.
    return Objects.hash(AesGcmParameters.class, variant, saltSizeBytes);
  }

  @Override
  public final String toString() {
    return "X-AES-GCM Parameters (variant: " + variant + "salt_size_bytes: " + saltSizeBytes + ")";
  }
}
