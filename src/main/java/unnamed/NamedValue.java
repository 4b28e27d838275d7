/*
 * Holds a string value that must not be null; otherwise the constructor throws
 * NullPointerException.
 */
package unnamed;

import java.util.Objects;

public final class NamedValue {

   public final String value;

   public NamedValue(String value, String defaultValue) {
      Objects.requireNonNull(value);
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
