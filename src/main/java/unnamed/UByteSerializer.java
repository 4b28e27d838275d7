/*
 * kotlinx.serialization support for unsigned bytes. The wrapped value is unwrapped to its raw byte
 * and written through an inline encoder under the primitive descriptor named kotlin.UByte, then
 * read back the same way.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UByteSerializer implements KSerializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final PrimitiveDescriptor descriptor;

    static {
        ByteCompanionHolder.INSTANCE.getClass();
        descriptor = DescriptorBuilders.primitiveDescriptor("kotlin.UByte", ByteKind.INSTANCE);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Reverses serialize: the raw byte, such as -56 for an unsigned 200, is wrapped again in a
        // UByteValue.
        byte value = decoder.decodeInline(UByteSerializer.descriptor).decodeByte();
        return new UByteValue(value);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return UByteSerializer.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        byte b = ((UByteValue) value).value;
        encoder.encodeInline(UByteSerializer.descriptor).encodeByte(b);
    }
}
