/*
 * Serializable holder for three required strings. This constructor is the decoding one and takes a
 * bit mask of the fields that were read.
 */
package unnamed;

@SerialClass
public final class StringTriple {
    public static final StringTripleCompanion Companion = new StringTripleCompanion();
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(int seenMask, String first, String second, String third) {
        // all three fields are required when decoding
        if (7 != (seenMask & 7)) {
            // Bits 1, 2 and 4 mark first, second and third. A mask of 5 lacks second, so the
            // helper reports the missing fields against the descriptor.
            SerializationErrors.throwMissingFields(seenMask, 7, StringTripleSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
