/*
 * TextSource holding a single string; the constructor rejects null.
 */
package unnamed;

public final class StringValue implements TextSource {
   public final String value;

   public StringValue(String value) {
      value.getClass();
      this.value = value;
   }
}
