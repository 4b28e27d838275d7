/*
 * Value snapshot of eleven settings, copied one field at a time from a ConfigSnapshot3Builder.
 * toBuilder copies them back, so snapshot to builder to new snapshot round-trips every field, and
 * the builder can be changed without touching this snapshot. equals and hashCode cover the same
 * eleven fields, so equal snapshots hash equally.
 */
package unnamed;

import java.util.Objects;

public final class ConfigSnapshot3 {
    public final int limit;
    public final int offset;
    public final int maxItems;
    public final boolean enabled;
    public final boolean visible;
    public final int priority;
    public final TrackSelectionParams strategy;
    public final int minWidth;
    public final int maxWidth;
    public final boolean pinned;
    public final boolean locked;

    /**
     * Reads the builder once. Later changes to the builder do not affect this snapshot, although
     * strategy is shared by reference.
     */
    public ConfigSnapshot3(final ConfigSnapshot3Builder builder) {
        this.limit = builder.limit;
        this.offset = builder.offset;
        this.maxItems = builder.maxItems;
        this.enabled = builder.enabled;
        this.visible = builder.visible;
        this.priority = builder.priority;
        this.strategy = builder.strategy;
        this.minWidth = builder.minWidth;
        this.maxWidth = builder.maxWidth;
        this.pinned = builder.pinned;
        this.locked = builder.locked;
    }

    /**
     * Returns a fresh builder on each call. Editing it and building again yields a new snapshot
     * while this one stays unchanged.
     */
    public final ConfigSnapshot3Builder toBuilder() {
        final ConfigSnapshot3Builder builder = new ConfigSnapshot3Builder();
        builder.limit = this.limit;
        builder.offset = this.offset;
        builder.maxItems = this.maxItems;
        builder.enabled = this.enabled;
        builder.visible = this.visible;
        builder.priority = this.priority;
        builder.strategy = this.strategy;
        builder.minWidth = this.minWidth;
        builder.maxWidth = this.maxWidth;
        builder.pinned = this.pinned;
        builder.locked = this.locked;
        return builder;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean equals = true;
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so null or any other type compares unequal.
        if (o == null || ConfigSnapshot3.class != o.getClass()) {
            equals = false;
        }
        else {
            final ConfigSnapshot3 configSnapshot3 = (ConfigSnapshot3)o;
            // Comparison short-circuits, so strategy.equals runs only when all ten primitive
            // fields match. At that point strategy must be non-null or a NullPointerException is
            // thrown.
            if (this.limit != configSnapshot3.limit || this.offset != configSnapshot3.offset || this.maxItems != configSnapshot3.maxItems || this.enabled != configSnapshot3.enabled || this.visible != configSnapshot3.visible || this.priority != configSnapshot3.priority || this.minWidth != configSnapshot3.minWidth || this.maxWidth != configSnapshot3.maxWidth || this.pinned != configSnapshot3.pinned || this.locked != configSnapshot3.locked || !this.strategy.equals(configSnapshot3.strategy)) {
                equals = false;
            }
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes each value and accepts a null strategy. The array holds the same
        // fields equals compares, which keeps hashCode consistent with it.
        return Objects.hash(new Object[] { this.limit, this.offset, this.maxItems, this.enabled, this.visible, this.priority, this.strategy, this.minWidth, this.maxWidth, this.locked, this.pinned });
    }
}
