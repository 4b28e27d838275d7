/*
 * Kotlin serialization serializer for an unsigned byte array type backed by a plain byte array,
 * with UnsignedByteSerializer as the element serializer. Encoding writes the first n stored bytes,
 * each as an inline element. Decoding goes through a builder, either seeded from an existing
 * array's storage or starting from the empty array, and appends each decoded byte. A single shared
 * INSTANCE is created at class load.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;

public final class UnsignedByteArraySerializer
        extends BooleanArraySerializerBase {
    public static final UnsignedByteArraySerializer INSTANCE;

    static {
        UnsignedByteCompanion companion = UnsignedByte.Companion;
        UnsignedByteArraySerializer serializer = new UnsignedByteArraySerializer(UnsignedByteSerializer.INSTANCE);
        INSTANCE = serializer;
    }

    public UnsignedByteArraySerializer(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public final int collectionSize(Object object) {
        UnsignedByteArray array = (UnsignedByteArray) object;
        // The size is the length of the backing byte array.
        return array.storage.length;
    }

    @Override
    public final Object empty() {
        return new UnsignedByteArray(new byte[0]);
    }

    @Override
    public final void readElement(ElementDecoder elementDecoder, int n, Object object) {
        UnsignedByteArrayBuilder builder = (UnsignedByteArrayBuilder) object;
        // Each element is decoded through an inline decoder for its index, and the resulting byte
        // is appended in arrival order.
        byte by = elementDecoder.decodeInlineElement(this.descriptor, n).A();
        UnsignedByteCompanion companion = UnsignedByte.Companion;
        builder.append(by);
    }

    @Override
    public final Object toBuilder(Object object) {
        byte[] byArray = ((UnsignedByteArray) object).storage;
        return new UnsignedByteArrayBuilder(byArray);
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object object, int n) {
        byte[] byArray = ((UnsignedByteArray) object).storage;
        // Only indices below n are written, so n must not exceed the storage length or the array
        // access throws.
        for (int n2 = 0; n2 < n; ++n2) {
            Encoder elementEncoder = encoder.encodeInlineElement(this.descriptor, n2);
            byte by = byArray[n2];
            UnsignedByteCompanion companion = UnsignedByte.Companion;
            elementEncoder.encodeByte(by);
        }
    }
}
