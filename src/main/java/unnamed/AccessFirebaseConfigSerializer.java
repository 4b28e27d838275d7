/*
 * Serializes and deserializes the AccessFirebaseConfig model as a structure with one optional
 * boolean element, "freeApp", using a descriptor built once in the static block. Decoding loops
 * over element indices until the decoder reports the end and records each element it sees in a bit
 * mask. The constructor receives that mask together with the value. Encoding writes the flag only
 * when it is true or the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AccessFirebaseConfigSerializer implements GeneratedSerializer {
    public static final AccessFirebaseConfigSerializer INSTANCE = new AccessFirebaseConfigSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor descriptor1 = new PluginGeneratedSerialDescriptor("project.remote_config.firebase_remote_config.config.AccessFirebaseConfig", INSTANCE, 1);
        // The true argument marks the element as optional, so input that omits it still decodes.
        descriptor1.addElement("freeApp", true);
        descriptor = descriptor1;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BoolSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        SentenceDecoder c = decoder.c(serialDescriptor);
        int i = 0;
        boolean z = false;
        boolean z2 = true;
        while (z2) {
            int v = c.decodeElementIndex(serialDescriptor);
            // An index of -1 ends the loop, index 0 is freeApp, and any other index fails through
            // BadSerialTag.
            if (v == -1) {
                z2 = false;
            } else if (v == 0) {
                z = c.decodeBoolean(serialDescriptor, 0);
                // Bit 0 records that freeApp was present. For example, empty input ends with i = 0
                // and z = false, and both are passed to the constructor.
                i |= 1;
            } else {
                BadSerialTag.fail(v);
                return null;
            }
        }
        // Reached only after the loop sees -1; the failure path returns before it.
        c.endStructure(serialDescriptor);
        return new AccessFirebaseConfig(i, z);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AccessFirebaseConfig config = (AccessFirebaseConfig) obj;
        config.getClass();
        boolean z = config.freeApp;
        SerialDescriptor serialDescriptor = descriptor;
        SentenceEncoder c = encoder.c(serialDescriptor);
        // A false flag is omitted unless the encoder requests defaults.
        if (c.shouldEncodeDefaults(serialDescriptor) || z) {
            c.encodeBoolean(serialDescriptor, 0, z);
        }
        c.endStructure(serialDescriptor);
    }
}
