/*
 * Serializes and deserializes ContactAttribute objects as a three-element structure: a string
 * name, a string value and a nullable Long timestamp_ms. The static block builds one shared
 * instance and its descriptor. deserialize, serialize and childSerializers all depend on the
 * element order 0, 1, 2. Decoding loops over the element indices the decoder reports, records in a
 * bitmask which ones were read, and passes that mask to the ContactAttribute constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AttributeSerializer implements GeneratedSerializer {
    public static final AttributeSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        AttributeSerializer generatedSerializer = new AttributeSerializer();
        INSTANCE = generatedSerializer;
        // The names passed to k, in this order, are the indices 0, 1 and 2 that deserialize and
        // serialize use, so reordering them breaks both.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.talsano.surveys.entities.models.ContactAction.SetAttributes.Attribute", generatedSerializer, 3);
        serialDesc.k("name", false);
        serialDesc.k("value", false);
        serialDesc.k("timestamp_ms", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Child serializers follow the same index order. The third goes through
        // ColorResolver.nullable because timestamp_ms is read and written as a nullable Long.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, ColorResolver.nullable(LongSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        SentenceDecoder beginStructure = decoder.c(serialDesc);

        int decodeElementIndex;
        String name = null;
        String value = null;
        Long timestampMs = null;
        // Bitmask of the elements read: 1 for name, 2 for value, 4 for timestamp_ms. Input holding
        // only name and value ends with 3.
        int flag = 0;
        boolean flagEof = true;
        while (flagEof) {
            decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
            if (decodeElementIndex == -1) {
                flagEof = false;
            } else if (decodeElementIndex != 0) {
                if (decodeElementIndex == 1) {
                    value = beginStructure.decodeStringElement(serialDesc, 1);
                    flag |= 2;
                } else {
                    if (decodeElementIndex != 2) {
                        // An index outside 0 to 2 is passed to BadSerialTag.report, and no object
                        // is returned.
                        BadSerialTag.report(decodeElementIndex);
                        return null;
                    }
                    timestampMs = (Long) beginStructure.decodeNullableSerializableElement(serialDesc, 2, LongSerializer.INSTANCE, timestampMs);
                    flag |= 4;
                }
            } else {
                name = beginStructure.decodeStringElement(serialDesc, 0);
                flag |= 1;
            }
        }
        beginStructure.endStructure(serialDesc);
        return new ContactAttribute(flag, name, value, timestampMs);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ContactAttribute value = (ContactAttribute) obj;
        // getClass() makes a null argument fail with a NullPointerException before anything is
        // encoded.
        value.getClass();
        SerialDescriptor serialDesc = descriptor;
        SentenceEncoder beginStructure = encoder.c(serialDesc);
        beginStructure.encodeStringElement(serialDesc, 0, value.name);
        beginStructure.encodeStringElement(serialDesc, 1, value.value);
        beginStructure.encodeNullableSerializableElement(serialDesc, 2, LongSerializer.INSTANCE, value.timestampMs);
        beginStructure.endStructure(serialDesc);
    }
}
