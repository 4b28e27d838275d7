/*
 * Implements ConfigSource by holding a ConfigStore reference, stored without a null check.
 */
package unnamed;

public final class SourceWrapper implements ConfigSource {
   public final ConfigStore source;

   public SourceWrapper(ConfigStore source) {
      this.source = source;
   }
}
