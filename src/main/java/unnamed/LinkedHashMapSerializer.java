/*
 * kotlinx.serialization map serializer for LinkedHashMap that plugs the key and value serializers
 * into MapSerializerBase. Decoding starts from an empty LinkedHashMap builder, so entries keep the
 * order in which they are read, and the finished builder is returned without copying.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LinkedHashMapSerializer extends MapSerializerBase {
    public final LinkedHashMapDescriptor descriptor;

    public LinkedHashMapSerializer(KSerializer kSerializer, KSerializer kSerializer2) {
        super(kSerializer, kSerializer2);
        // The descriptor's serial name is fixed, and it is built from the key and value
        // descriptors, so two instances with different element serializers describe different
        // shapes.
        this.descriptor = new LinkedHashMapDescriptor("kotlin.collections.LinkedHashMap", kSerializer.getDescriptor(), kSerializer2.getDescriptor());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Iterator entryIterator(Object o) {
        Map map = (Map) o;
        return map.entrySet().iterator();
    }

    @Override
    public final Object toResult(Object o) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) o;
        // The builder is already the final map, so this is only a cast with no copy.
        return linkedHashMap;
    }

    @Override
    public final Object toBuilder(Object o) {
        throw null;
    }

    @Override
    public final Object createBuilder() {
        return new LinkedHashMap<>();
    }

    @Override
    public final int getCapacity(Object o) {
        AbstractMap linkedHashMap = (LinkedHashMap) o;
        // Returns twice the entry count: a map with 3 entries gives 6.
        return linkedHashMap.size() * 2;
    }

    @Override
    public final int getSize(Object o) {
        Map map = (Map) o;
        return map.size();
    }
}
