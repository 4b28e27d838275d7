/*
 * Serializable pair of flags that default to true and are turned into a FeatureFlags value by
 * createFlags.
 */
package unnamed;

@Serializable2
public final class ConfigFlags implements Configurable {
    public static final ConfigFlagsCompanion Companion = new ConfigFlagsCompanion();
    public final boolean isEnabled;
    public final boolean isVisible;

    // each bit of seenMask tells whether the matching value was present; absent values default to true
    public ConfigFlags(int seenMask, boolean isEnabled, boolean isVisible) {
        // For example, ConfigFlags(1, false, false) takes only isEnabled and yields isEnabled
        // false, isVisible true.
        if ((seenMask & 1) == 0) {
           this.isEnabled = true;
        } else {
           this.isEnabled = isEnabled;
        }

        if ((seenMask & 2) == 0) {
           this.isVisible = true;
        } else {
           this.isVisible = isVisible;
        }
    }

    @Override
    public ConfigValue createFlags() {
        return new FeatureFlags(this.isEnabled, this.isVisible);
    }

    @Override
    public ConfigValue createFlags(boolean ignored) {
        // The argument is ignored, so the result matches the no-argument createFlags.
        return (FeatureFlags) this.createFlags();
     }

    public ConfigFlags() {
        isEnabled = true;
        isVisible = true;
    }
}
