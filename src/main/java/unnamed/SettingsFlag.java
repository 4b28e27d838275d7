/*
 * Serializable holder of a single boolean, enabled. The constructor requires bit 1 of flags;
 * without it, it calls nih.q0 with b7c.a's descriptor and throws.
 */
package unnamed;

@szc
public final class SettingsFlag {

    public static final c7c Companion = new c7c();
    public final boolean enabled;

    public SettingsFlag(int flags, boolean enabled) { // Used by the generated serializer; the field is required
        if (1 != (flags & 1)) {
            nih.q0(flags, 1, b7c.a.getDescriptor());
            throw null;
        }
        this.enabled = enabled;
    }
}
