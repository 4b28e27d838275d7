/*
 * kotlinx.serialization serializer for Like, whose only element is "timestamp", encoded with
 * TimestampSerializer. The static block creates the singleton and its descriptor together, so both
 * exist before any use. deserialize and serialize each work inside a beginStructure/endStructure
 * pair on that descriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LikeSerializer implements StructSerializer {
    public static final LikeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        LikeSerializer serializer = new LikeSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("like", serializer, 1);
        // The second argument is isOptional; false declares timestamp a required element.
        pluginGeneratedSerialDescriptor.addElement("timestamp", false);
        pluginGeneratedSerialDescriptor.l(new EmptyAnnotations());
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Array position matches element index, so index 0 (timestamp) uses TimestampSerializer.
        return new KSerializer[]{TimestampSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        // Bit 0 records that timestamp was read; the mask and the value both go to the Like
        // constructor.
        int seenMask = 0;
        Instant2 instant = null;
        while (decoding) {
            int elementIndex = composite.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure signal and ends the loop.
            if (elementIndex != -1) {
                if (elementIndex == 0) {
                    // The previous instant is passed as the old value, so a repeated index 0 can
                    // build on the earlier result.
                    instant = (Instant2) composite.decodeSerializableElement(serialDescriptor, 0, TimestampSerializer.INSTANCE, instant);
                    seenMask = 1;
                    continue;
                }
                // Any index but 0 is unknown for this one-element descriptor: it is reported and
                // null is returned without reaching endStructure.
                FieldErrors.reportUnknownIndex(elementIndex);
                return null;
            }
            decoding = false;
        }
        composite.endStructure(serialDescriptor);
        return new Like(seenMask, instant);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        Like like = (Like) obj;
        // getClass() throws NullPointerException on a null value before any encoding starts.
        like.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.encodeSerializableElement(serialDescriptor, 0, TimestampSerializer.INSTANCE, like.timestamp);
        composite.endStructure(serialDescriptor);
    }
}
