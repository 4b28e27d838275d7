/*
 * Holds a string-keyed boolean flag whose effective value is an optional override, falling back to
 * the default given at construction.
 */
package unnamed;

public final class CachedFlag {
   public final boolean defaultValue;
   public final String key;
   public Boolean overrideValue;
   public long timestamp;

   public CachedFlag(String key, boolean defaultValue) {
      this.defaultValue = defaultValue;
      this.key = key;
   }

   public final boolean resolve() {
      Boolean override = this.overrideValue;
      boolean value = false;
      // A null override means none is set, so the default is used.
      if (override != null) {
         value = override;
      } else {
         value = this.defaultValue;
      }

      return value;
   }
}
