/*
 * Converts a JsonArray to and from a list of JSON elements, and accepts only JSON encoders and
 * decoders. Deserialization decodes a list with ElementListSerializer and wraps it in a JsonArray.
 * Serialization writes each element as an indexed element of a list structure. INSTANCE and the
 * static descriptor are shared by all callers.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;

public final class JsonArraySerializer implements KSerializer {
    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoder is checked for JSON support before anything is read.
        JsonCodecs.requireJsonDecoder(decoder);
        ElementSerializer elementSerializer = ElementSerializer.INSTANCE;
        return new JsonArray((List) new ElementListSerializer(elementSerializer).decode(decoder));
    }

    @Override  // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return JsonArraySerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        JsonArray array = (JsonArray) value;
        JsonCodecs.requireJsonEncoder(encoder);
        KSerializer elementSerializer = ElementSerializer.INSTANCE;
        // The list descriptor is built from the element descriptor. The same descriptor object is
        // passed to beginStructure, to every encodeElement call and to endStructure.
        ListElementDescriptor listDescriptor = new ListElementDescriptor(Objects.requireNonNull(elementSerializer.getDescriptor()));
        int size = array.size();
        StructEncoder structEncoder = encoder.beginStructure(listDescriptor);
        Iterator iterator = array.iterator();
        // The size is read once, and the iterator advances in step with i, so element index 0 to
        // size-1 follows the array's iteration order.
        for (int i = 0; i < size; ++i) {
            structEncoder.encodeElement(listDescriptor, i, elementSerializer, iterator.next());
        }
        structEncoder.endStructure(listDescriptor);
    }

    public static final JsonArrayDescriptor descriptor = JsonArrayDescriptor.INSTANCE;
    public static final JsonArraySerializer INSTANCE = new JsonArraySerializer();
}
