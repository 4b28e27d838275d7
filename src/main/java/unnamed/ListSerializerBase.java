/*
 * Serializes list-like collections with one element serializer. serialize opens a collection sized
 * by elementCount and encodes items from elementIterator in index order. readElement hands the
 * value it gets from the decoder for index i to insertElement.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public abstract class ListSerializerBase extends CollectionSerializerBase {
    public final KSerializer elementSerializer;

    public ListSerializerBase(KSerializer kSerializer) {
        this.elementSerializer = kSerializer;
    }

    @Override
    public void readElement(hr2 compositeDecoder, int i, Object obj) {
        insertElement(i, obj, compositeDecoder.z(getDescriptor(), i, (KSerializer) this.elementSerializer, null));
    }

    public void insertElement(int i, Object obj, Object obj2) {
        ((ArrayList) obj).add(i, obj2);
    }

    @Override 
    public void serialize(Encoder encoder, Object obj) {
        int size = elementCount(obj);
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginCollection(descriptor, size);
        Iterator iterator = elementIterator(obj);
        // The loop is driven by size rather than hasNext, so the iterator must yield at least size
        // items.
        for (int i = 0; i < size; i++) {
            compositeEncoder.encodeSerializableElement(getDescriptor(), i, (KSerializer) this.elementSerializer, iterator.next());
        }
        compositeEncoder.endStructure(descriptor);
    }
}
