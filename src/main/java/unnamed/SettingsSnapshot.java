/*
 * Immutable copy of a builder's time-to-live, storage and payload; DEFAULT is whatever a builder
 * created with flag 0 produces.
 */
package unnamed;

public final class SettingsSnapshot {
    public final long ttlMillis;
    public final SettingsStorage storage;
    public final Object payload;

    public static final SettingsSnapshot DEFAULT = new SettingsSnapshotBuilder((byte) 0).build();

    public SettingsSnapshot(SettingsSnapshotBuilder builder) {
        this.ttlMillis = builder.ttlMillis;
        // Throws ClassCastException if the builder's storage is not a SettingsStorage.
        this.storage = (SettingsStorage) builder.storage;
        this.payload = builder.payload;
    }
}
