/*
 * Serializes boolean arrays through a base class that measures an array, wraps it in a
 * BooleanArrayBuilder and then fills that builder one decoded element at a time. The shared
 * INSTANCE uses BooleanSerializer as its element serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class BooleanArraySerializer extends BooleanArraySerializerBase {
    public static final BooleanArraySerializer INSTANCE;

    @Override
    public int sizeOf(Object obj) {
        boolean[] array = (boolean[])obj;
        return array.length;
    }

    @Override
    public Object toBuilder(Object obj) {
        boolean[] array = (boolean[])obj;
        return new BooleanArrayBuilder(array);
    }

    @Override
    public void writeElement(CompositeDecoding decoder, int index, Object obj) {
        BooleanArrayBuilder builder = (BooleanArrayBuilder)obj;
        // The index only picks which element the decoder reads; the builder appends, so each value
        // lands after the ones added before it.
        builder.append(decoder.decodeBooleanElement(this.descriptor, index));
    }

    static {
        INSTANCE = new BooleanArraySerializer(BooleanSerializer.INSTANCE);
    }

    public BooleanArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }
}
