/*
 * Holds two fixed boolean flags as a FlagHolder, next to a serialized pair of strings with a flag
 * whose constructor checks a field-presence mask.
 */
package unnamed;

public final class BooleanPair implements FlagHolder {
	public final boolean first;
	public final boolean second;

	public BooleanPair(boolean first, boolean second) {
		this.first = first;
		this.second = second;
	}
}

/**
 * A serialized pair of strings and a flag.
 */
@SerializeWith
final class FlaggedStringPair {
    public static final BooleanPairCompanion Companion = new BooleanPairCompanion();
    public final String first;
    public final String second;
    public final boolean enabled;

    public FlaggedStringPair(int i, String str, String str2, boolean z) {
        // Bits 0 to 2 of i mark which of the three fields arrived, and 7 means all of them. For
        // example, i = 5 lacks second, so missingFields is called and the constructor never
        // completes normally.
        if (7 == (i & 7)) {
            this.first = str;
            this.second = str2;
            this.enabled = z;
            return;
        }
        PluginExceptions.missingFields(i, 7, BooleanPairSerializer.instance.getDescriptor());
        throw null;
    }
}
