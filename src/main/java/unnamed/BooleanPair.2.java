package unnamed;

@SerializeWith
public final class BooleanPair {
    public static final BooleanPairCompanion Companion = new BooleanPairCompanion();
    public final String first;
    public final String second;
    public final boolean enabled;

    public BooleanPair(int i, String str, String str2, boolean z) {
        // Mask 7 means all three fields were present. If any bit is missing, the missing fields
        // are reported and construction throws.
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
