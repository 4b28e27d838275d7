/*
 * Converts RestBookProgressItem objects to and from a kotlinx.serialization structure of ten named
 * elements. A static descriptor fixes each element's name, its index and whether it is optional.
 * childSerializers gives one serializer per index in the same order. deserialize reads elements by
 * index into locals and builds the item along with a bit mask of the elements it saw. serialize
 * leaves the field writing to RestBookProgressItem.writeSelf.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BookProgressItemSerializer implements GeneratedSerializer {
    /**
     * Built once in the static initializer and shared by every call. Elements 0 to 2 are added
     * with isOptional false, and 3 to 9 with true.
     */
    private static final SerialDescriptor descriptor;
    public static final BookProgressItemSerializer INSTANCE = new BookProgressItemSerializer();

    static {
        // The element count 10 must match the ten addElement calls below, and their order sets
        // each element's index.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestBookProgressItem", INSTANCE, 10);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("state", false);
        pluginDescriptor.addElement("format", false);
        pluginDescriptor.addElement("pagesCount", true);
        pluginDescriptor.addElement("progressCount", true);
        pluginDescriptor.addElement("hidden", true);
        pluginDescriptor.addElement("everFinished", true);
        pluginDescriptor.addElement("rating", true);
        pluginDescriptor.addElement("added", true);
        pluginDescriptor.addElement("updated", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Slot order must match the descriptor: three strings, two ints, two booleans, an int
        // rating and two nullable Clock serializers.
        KSerializer addedSerializer = ThemeUtils.nullable(ClockSerializer.INSTANCE);

        KSerializer updatedSerializer = ThemeUtils.nullable(ClockSerializer.INSTANCE);

        KSerializer[] serializers = new KSerializer[10];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;

        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;

        IntSerializer intSerializer = IntSerializer.INSTANCE;

        serializers[3] = intSerializer;
        serializers[4] = intSerializer;

        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;

        serializers[5] = booleanSerializer;
        serializers[6] = booleanSerializer;
        serializers[7] = intSerializer;
        serializers[8] = addedSerializer;
        serializers[9] = updatedSerializer;

        return serializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        SentenceDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Each local keeps its default until its element is read, and i gains bit n when element n
        // is decoded.
        Clock updated = null;
        boolean z = true;
        Clock added = null;
        int i = 0;
        String id = null;
        String state = null;
        String format = null;
        int pagesCount = 0;
        int progressCount = 0;
        boolean hidden = false;
        boolean everFinished = false;
        int rating = 0;
        // Reads elements in whatever order the decoder reports them, until it returns -1. Example:
        // input with only id, format and rating sets bits 1, 4 and 128, so i ends as 133. A
        // repeated element overwrites the earlier value, and its bit stays set.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    id = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    state = beginStructure.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    format = beginStructure.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    pagesCount = beginStructure.decodeIntElement(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    progressCount = beginStructure.decodeIntElement(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    hidden = beginStructure.decodeBooleanElement(serialDescriptor, 5);
                    i |= 32;
                    break;
                case 6:
                    everFinished = beginStructure.decodeBooleanElement(serialDescriptor, 6);
                    i |= 64;
                    break;
                case 7:
                    rating = beginStructure.decodeIntElement(serialDescriptor, 7);
                    i |= 128;
                    break;
                case 8:
                    // The value decoded so far is passed back in as the previous value, and the
                    // nullable wrapper lets an explicit null decode.
                    added = (Clock) beginStructure.decodeSerializableElement(serialDescriptor, 8, ThemeUtils.nullable(ClockSerializer.INSTANCE), added);
                    i |= 256;
                    break;
                case 9:
                    updated = (Clock) beginStructure.decodeSerializableElement(serialDescriptor, 9, ThemeUtils.nullable(ClockSerializer.INSTANCE), updated);
                    i |= 512;
                    break;
                default:
                    // Any index outside 0 to 9 goes to BadSerialTag.throwFor, and no item is
                    // built.
                    BadSerialTag.throwFor(decodeElementIndex);
                    return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The mask is passed first, so the constructor gets which elements were present next to
        // their values.
        return new RestBookProgressItem(i, id, state, format, pagesCount, progressCount, hidden, everFinished, rating, added, updated);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        RestBookProgressItem item = (RestBookProgressItem) obj;
        SerialDescriptor serialDescriptor = descriptor;
        StructureEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        RestBookProgressItem.writeSelf(item, beginStructure, serialDescriptor);
        beginStructure.endStructure(serialDescriptor);
    }
}
