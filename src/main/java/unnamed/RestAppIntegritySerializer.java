/*
 * Converts RestAppIntegrity to and from kotlinx.serialization form as a structure of four nullable
 * elements, indexed 0 to 3 in the order the descriptor adds them. childSerializers, deserialize
 * and serialize all use that same index order, so adding or reordering an element means changing
 * all three together with the descriptor.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RestAppIntegritySerializer implements GeneratedSerializerBase {
    /**
     * Declared before the static block, so INSTANCE already exists when it is handed to the
     * descriptor constructor.
     */
    public static final RestAppIntegritySerializer INSTANCE = new RestAppIntegritySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The value false passed to each addElement marks that element as optional, so input may
        // leave out any of the four.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestAppIntegrity", INSTANCE, 4);
        pluginDescriptor.addElement("appRecognitionVerdict", false);
        pluginDescriptor.addElement("packageName", false);
        pluginDescriptor.addElement("certificateSha256Digest", false);
        pluginDescriptor.addElement("versionCode", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        LazyValue[] lazyArr = RestAppIntegrity.$childSerializers;
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        // Element 2, the certificate digest list, gets its serializer lazily from
        // RestAppIntegrity's own table; the other three are plain strings, and every element is
        // wrapped to accept null.
        return new KSerializer[]{BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable((KSerializer) lazyArr[2].getValue()), BuiltinSerializers.nullable(stringSerializer)};
    }

    /**
     * Reads elements in whatever order the decoder yields them until it returns -1, recording each
     * index seen as a bit in mask (index 0 to 1, 1 to 2, 2 to 4, 3 to 8). Input holding only
     * packageName and versionCode gives mask 2 | 8 = 10, which the constructor receives so it can
     * tell which fields were present.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = RestAppIntegritySerializer.descriptor;
        StructureDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        LazyValue[] lazyArr = RestAppIntegrity.$childSerializers;
        int running = 1;
        int mask = 0;
        String verdict = null;
        String packageName = null;
        String versionCode = null;
        List list = null;
        while (running != 0) {
            int v = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (v != -1) {
                if (v != 0) {
                    if (v != 1) {
                        if (v != 2) {
                            if (v == 3) {
                                versionCode = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringValueSerializer.INSTANCE, versionCode);
                                mask |= 8;
                                continue;
                            }
                            // An index outside 0 to 3 goes to unknownField, and this method then
                            // returns null without ending the structure.
                            SerializationErrors.unknownField(v);
                            return null;
                        }
                        list = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) lazyArr[2].getValue(), list);
                        mask |= 4;
                        continue;
                    }
                    packageName = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, packageName);
                    mask |= 2;
                    continue;
                }
                verdict = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringValueSerializer.INSTANCE, verdict);
                mask |= 1;
                continue;
            }
            running = 0;
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor takes versionCode before the list, unlike the element order, so the
        // arguments must stay in this order.
        return new RestAppIntegrity(mask, verdict, packageName, versionCode, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RestAppIntegrity restAppIntegrity = (RestAppIntegrity) obj;
        // Dereferences the value first, so a null object throws NullPointerException before any
        // structure is begun.
        restAppIntegrity.getClass();
        SerialDescriptor serialDescriptor = RestAppIntegritySerializer.descriptor;
        StructureEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        LazyValue[] lazyArr = RestAppIntegrity.$childSerializers;
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        // All four elements are written every time, including null ones, in index order 0 to 3.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, restAppIntegrity.appRecognitionVerdict);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, restAppIntegrity.packageName);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) lazyArr[2].getValue(), restAppIntegrity.certificateSha256Digest);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, restAppIntegrity.versionCode);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
