package unnamed;

/**
 * Immutable snapshot of configuration values, copied field by field from a ConfigSnapshotBuilder.
 * toBuilder copies every field back into a new builder, so a changed snapshot is made by editing
 * that builder and constructing again.
 */
public final class ConfigSnapshot2 {
    public final boolean enabled;
    public final long startTime;
    public final int maxSize;
    public final SnapshotClock clock;
    public final SnapshotEntry[] items;
    public final int count;
    public final EntryCollection first;
    public final EntryCollection second;
    public final int minSize;
    public final int level;
    public final boolean active;
    public final long endTime;
    public final long timeout;
    public final long duration;

    public ConfigSnapshot2(ConfigSnapshotBuilder builder) {
        this.minSize = builder.minSize;
        this.maxSize = builder.maxSize;
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.timeout = builder.timeout;
        this.duration = builder.duration;
        SnapshotClock snapshotClock = builder.clock;
        // getClass() throws NullPointerException when the builder has no clock, so a snapshot
        // never holds a null clock. The other reference fields are taken as they are, null
        // included.
        snapshotClock.getClass();
        this.clock = snapshotClock;
        this.enabled = builder.enabled;
        this.items = builder.items;
        this.count = builder.count;
        this.first = builder.first;
        this.second = builder.second;
        this.active = builder.active;
        this.level = builder.level;
    }

    public final ConfigSnapshotBuilder toBuilder() {
        ConfigSnapshotBuilder builder = new ConfigSnapshotBuilder();
        builder.minSize = minSize;
        builder.maxSize = maxSize;
        builder.startTime = startTime;
        builder.endTime = endTime;
        builder.timeout = timeout;
        builder.duration = duration;
        builder.clock = clock;
        builder.enabled = enabled;
        // The items array is handed over by reference in both directions, so a snapshot and the
        // builders made from it share one array, and element changes through either are seen by
        // both.
        builder.items = items;
        builder.count = count;
        builder.first = first;
        builder.second = second;
        builder.active = active;
        builder.level = level;
        return builder;
    }
}
