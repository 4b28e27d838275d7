/*
 * kotlinx.serialization serializer for a List of item entries that hands every call to one list
 * serializer built over ItemEntry.ITEM_SERIALIZER; the shared INSTANCE keeps that delegate.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ItemListSerializer implements KSerializer {
    public static final ItemListSerializer INSTANCE = new ItemListSerializer();
    public final ListSerializerDelegate listSerializer = new ListSerializerDelegate(ItemEntry.ITEM_SERIALIZER);

    @Override
    public final Object deserialize(Decoder decoder) {
        return listSerializer.deserialize(decoder);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The descriptor is the delegate's, so the format sees a plain list.
        return listSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        List value = (List) obj;
        // A null list throws NullPointerException here before anything is encoded.
        value.getClass();
        listSerializer.serialize(encoder, value);
    }
}
