/*
 * Converts a two-string recap record, title and body, to and from any kotlinx.serialization
 * format. One shared INSTANCE owns a single descriptor, and serialize, deserialize and
 * childSerializers all depend on its index order: index 0 is title and index 1 is body. Decoding
 * accepts the elements in whatever order the format yields them. It records which ones arrived in
 * a bit mask that is passed to the AiRecap constructor along with the two values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AiRecapSerializer implements GeneratedSerializer {
    public static final AiRecapSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AiRecapSerializer serializer = new AiRecapSerializer();
        INSTANCE = serializer;
        // The descriptor names this serializer as its owner and holds 2 elements. They must be
        // added in the same order that the index checks in deserialize and the encode calls in
        // serialize use.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestRecap.AiRecap", serializer, 2);
        // The false argument marks the element as not optional, so the descriptor lists both title
        // and body as required.
        generatedDescriptor.addElement("title", false);
        generatedDescriptor.addElement("body", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Holds one serializer per element, in descriptor index order; both elements are plain
        // strings.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        boolean reading = true;
        String body = null;
        // Bit 1 is set once title is read and bit 2 once body is read. For input holding only body
        // the mask ends at 2; with both fields it ends at 3.
        int mask = 0;
        String title = null;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            // -1 means the decoder has reached the end of the structure. An element seen twice
            // overwrites the earlier value and sets the same bit again.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                title = composite.decodeStringElement(desc, 0);
                mask |= 1;
            } else if (index == 1) {
                body = composite.decodeStringElement(desc, 1);
                mask |= 2;
            } else {
                // An index outside 0..1 is reported through SerializerErrors, and no object is
                // built.
                SerializerErrors.unknownIndex(index);
                return null;
            }
        }
        // endStructure is called only after the loop has consumed every element, so the decoder
        // closes the object before the result is made.
        composite.endStructure(desc);
        // The arguments go in the order title, mask, body. A field that never arrived stays null
        // and its bit stays clear.
        return new AiRecap(title, mask, body);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AiRecap recap = (AiRecap) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Both elements are always written, title before body, matching descriptor indices 0 and
        // 1.
        composite.encodeStringElement(desc, 0, recap.title);
        composite.encodeStringElement(desc, 1, recap.body);
        composite.endStructure(desc);
    }
}
