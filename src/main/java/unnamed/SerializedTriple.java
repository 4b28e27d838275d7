/*
 * Holds three strings that its generated serializer decodes.
 */
package unnamed;

@SerializableModel
public final class SerializedTriple {
    public static final SerializedTripleCompanion Companion = new SerializedTripleCompanion();

   public final String first;
   public final String second;
   public final String third;

   public SerializedTriple(int seenMask, String first, String second, String third) {
      // all three fields must have been present
      if(7 != (seenMask & 7)) {
         UiUtils.throwMissingFields(seenMask, 7, SerializedTripleSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.first = first;
      this.second = second;
      this.third = third;
   }
}
