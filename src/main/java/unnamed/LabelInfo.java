/*
 * A deserialized label with text, a hint, and start and end positions. It is built through a
 * constructor that checks a bitmask of which fields were present.
 */
package unnamed;

@TitledObject
public final class LabelInfo {
    public static final LabelInfoCompanion Companion = new LabelInfoCompanion();
    public final int end;
    public final String hint;
    public final int start;
    public final String text;

    public LabelInfo(int i, int i2, int i3, String text, String hint) {
        // All four fields must be present in the serialized form.
        if (15 != (i & 15)) {
            PluginExceptions.throwMissingFields(i, 15, RestDailyMissionTaskSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.text = text;
        this.hint = hint;
        this.start = i2;
        this.end = i3;
    }
}
