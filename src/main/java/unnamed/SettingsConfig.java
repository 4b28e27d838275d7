/*
 * Immutable settings entry built from deserialized values, with a bit mask recording which fields
 * were present in the input.
 */
package unnamed;

import kotlin.text.StringsKt;

@SerializeWith
public final class SettingsConfig {
    public static final SettingsConfigCompanion Companion = new SettingsConfigCompanion();
    public final TextBlock action;
    public final String colorHex;
    public final String description;
    public final String hint;
    public final String iconUrl;
    public final String label;

    /**
     * Bits 1, 2, 4, 8, 16 and 32 of seenFields mark label, description, iconUrl, colorHex, hint
     * and action. For example, 47 (1+2+4+8+32) passes the check, keeps action and sets hint to
     * null.
     */
    public SettingsConfig(int seenFields, String label, String description, String iconUrl, String colorHex, String hint, TextBlock action) {
        // The first four fields are required.
        if (15 != (seenFields & 15)) {
            // This call throws for the missing fields, so the statement after it is never reached.
            SerializationExceptionsKt.throwMissingFieldException(seenFields, 15, SettingsConfigSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.label = label;
        this.description = description;
        this.iconUrl = iconUrl;
        this.colorHex = colorHex;
        if ((seenFields & 16) == 0) {
            this.hint = null;
        } else {
            this.hint = hint;
        }
        if ((seenFields & 32) == 0) {
            this.action = null;
        } else {
            this.action = action;
        }
        // The label check runs after every field has been assigned.
        if (StringsKt.N(label)) {
            CoroutineErrors.fail("Failed requirement.");
            throw null;
        }
    }
}
