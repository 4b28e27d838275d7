/*
 * Exposes ConfigDefaults.INSTANCE as an implicitly static constant to every implementing type.
 */
package unnamed;

public interface ConfigHolder5 {
    ConfigDefaults defaults = ConfigDefaults.INSTANCE;
}
