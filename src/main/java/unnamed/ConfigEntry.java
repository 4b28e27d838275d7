/*
 * Serializable configuration entry with key, value and enabled flag, all three required when built
 * from serialized data.
 */
package unnamed;

@Serializable2
public final class ConfigEntry {
    public static final ConfigEntryCompanion Companion = new ConfigEntryCompanion();
    public final String key;
    public final String value;
    public final boolean enabled;

    public ConfigEntry(int seen, String str, String str2, boolean z) {
        // Each low bit of seen marks one of the three fields as read; any missing bit throws
        // through throwMissingFields, and throw null makes sure no object is built.
        if (7 != (seen & 7)) {
            ViewEffectUtils.throwMissingFields(seen, 7, RecapBookSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.key = str;
        this.value = str2;
        this.enabled = z;
    }
}
