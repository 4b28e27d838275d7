/*
 * Holds two strings built by a serializer that reports which fields it saw through a bit mask.
 */
package unnamed;

@SerializeWith
public final class TwoStringPayload {
    public static final TwoStringPayloadCompanion Companion = new TwoStringPayloadCompanion();
    public final String first;
    public final String second;

    public TwoStringPayload(String first, int seenMask, String second) {
        // Bits 0 and 1 mark the two fields as seen, and both are required. For example, mask 1
        // gives 1 & 3 = 1, which is not 3, so a missing-field exception is thrown.
        if (3 != (seenMask & 3)) {
            PluginExceptions.throwMissingFieldException(seenMask, 3, RestInfographicsOfferPreviewSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.first = first;
        this.second = second;
    }
}
