/*
 * Serializable wrapper around one non-null string value.
 */
package unnamed;

@SerialModel
public final class NamedValue4 {
    public final String value;
    public static final NamedValueCompanion Companion = new NamedValueCompanion();

    public NamedValue4(String value) {
        value.getClass();
        this.value = value;
    }

    public NamedValue4(int seenFields, String value) {
        // Bit 0 of seenFields marks value as present: 1 or 3 pass, while 0 or 2 report the missing
        // field and throw.
        if (1 == (seenFields & 1)) {
            this.value = value;
        } else {
            PluginExceptions.throwMissingFields(seenFields, 1, NamedValueSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
