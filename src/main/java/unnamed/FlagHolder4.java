/*
 * A FeatureFlag whose on or off value is fixed at construction.
 */
package unnamed;

public final class FlagHolder4 implements FeatureFlag {
    public final boolean enabled;

    public FlagHolder4(boolean enabled) {
        this.enabled = enabled;
    }
}
