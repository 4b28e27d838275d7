/*
 * A kotlinx.serialization serializer for SurveyVisitorData with two required elements: uuid, a
 * string at index 0, and attributes, a map at index 1. The map serializer is taken lazily from
 * slot 1 of SurveyVisitorData.CHILD_SERIALIZERS. The descriptor built in the static block fixes
 * the element names and their order for both reading and writing.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class VisitorDataSerializer
implements GeneratedKSerializer {
    public static final VisitorDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        LazyValue[] lazyArray = SurveyVisitorData.CHILD_SERIALIZERS;
        return new KSerializer[]{StringValueSerializer.INSTANCE, (KSerializer)lazyArray[1].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Reads elements in whatever order the decoder reports them, until it returns -1, the end
     * marker. The bitmask n records which elements were seen: bit 1 for uuid and bit 2 for
     * attributes. Both present gives 3, and uuid alone gives 1. The mask is passed to the
     * SurveyVisitorData constructor together with both values.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor object = descriptor;
        StructureDecoder structureDecoder = decoder.c(object);
        LazyValue[] lazyArray = SurveyVisitorData.CHILD_SERIALIZERS;
        Object object2 = null;
        Object object3 = null;
        int n = 0;
        boolean bl = true;
        while (bl) {
            int n2 = structureDecoder.decodeElementIndex(object);
            if (n2 != -1) {
                if (n2 != 0) {
                    if (n2 != 1) {
                        // An index other than -1, 0 or 1 is handed to throwUnknownField.
                        SerializationHelper.throwUnknownField(n2);
                        return null;
                    }
                    // The previously decoded map is passed back in, so a repeated attributes
                    // element is decoded with the earlier value at hand.
                    object2 = (Map)structureDecoder.decodeSerializableElement(object, 1, (KSerializer)lazyArray[1].getValue(), object2);
                    n |= 2;
                    continue;
                }
                object3 = structureDecoder.decodeStringElement(object, 0);
                n |= 1;
                continue;
            }
            bl = false;
        }
        structureDecoder.endStructure(object);
        return new SurveyVisitorData(n, (String)object3, (Map)object2);
    }

    /**
     * Writes uuid and then attributes, in descriptor order; both are always written.
     */
    @Override
    public final void serialize(Encoder encoder, Object object) {
        SurveyVisitorData visitorData = (SurveyVisitorData)object;
        SerialDescriptor serialDescriptor = descriptor;
        StructureEncoder structureEncoder = encoder.c(serialDescriptor);
        LazyValue[] lazyArray = SurveyVisitorData.CHILD_SERIALIZERS;
        structureEncoder.encodeStringElement(serialDescriptor, 0, visitorData.uuid);
        structureEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer)lazyArray[1].getValue(), visitorData.attributes);
        structureEncoder.endStructure(serialDescriptor);
    }

    static {
        // Both elements are added with optional set to false, so each is marked as required in the
        // descriptor.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor;
        VisitorDataSerializer visitorDataSerializer;
        INSTANCE = visitorDataSerializer = new VisitorDataSerializer();
        pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.talsano.surveys.infrastructure.network.VisitorData", visitorDataSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("uuid", false);
        pluginGeneratedSerialDescriptor.addElement("attributes", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
