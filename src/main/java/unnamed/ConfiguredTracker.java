/*
 * Pairs a key with a StateChannelHolder built from the current configuration, the previous one and
 * that same key.
 */
package unnamed;

public final class ConfiguredTracker {
    public final StateChannelHolder tracker;
    public final Object key;

    public ConfiguredTracker(StateConfig configuration, StateConfig movedFrom, Object key) {
        this.tracker = new StateChannelHolder(configuration, movedFrom, key);
        this.key = key;
    }
}
