/*
 * kotlinx.serialization serializer for RestWeeklyStats with four required elements: a StatsEntry,
 * then the ints keypoints, minutes and insights. serialize writes them in index order. deserialize
 * accepts them in whatever order the decoder reports and records which ones arrived in a bit mask
 * that it passes to the constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RestWeeklyStatsSerializer implements GeneratedSerializer {
    public static final RestWeeklyStatsSerializer INSTANCE;
    /**
     * Element order 0 to 3 here must match the indices used by serialize, deserialize and
     * childSerializers.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StatsEntrySerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor structDescriptor = getDescriptor();
        StructDecoder composite = decoder.beginStructure(structDescriptor);
        boolean decoding = true;
        // Bit mask of decoded elements: entry 1, keypoints 2, minutes 4, insights 8. A full input
        // yields 15, and one with only entry and minutes yields 5.
        int seen = 0;
        int insights = 0;
        int minutes = 0;
        int keypoints = 0;
        Object entry = null;

        while (decoding) {
            SerialDescriptor indexDescriptor = getDescriptor();
            int index = composite.decodeElementIndex(indexDescriptor);
            switch (index) {
                // -1 is the decoder's DECODE_DONE signal that no elements remain.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The entry decoded so far is passed back as the previous value.
                    entry = composite.decodeSerializableElement(getDescriptor(), 0, StatsEntrySerializer.INSTANCE, entry);
                    seen |= 1;
                    break;
                case 1:
                    keypoints = composite.decodeIntElement(getDescriptor(), 1);
                    seen |= 2;
                    break;
                case 2:
                    minutes = composite.decodeIntElement(getDescriptor(), 2);
                    seen |= 4;
                    break;
                case 3:
                    insights = composite.decodeIntElement(getDescriptor(), 3);
                    seen |= 8;
                    break;
                default:
                    // Indices outside 0 to 3 go to UnknownFieldError.fail; the null return is
                    // reached only if fail returns.
                    UnknownFieldError.fail(index);
                    return null;
            }
        }

        composite.endStructure(getDescriptor());
        // Elements never seen keep their local defaults: a null entry and zero ints.
        return new RestWeeklyStats(seen, (StatsEntry) entry, keypoints, minutes, insights);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        RestWeeklyStats value = (RestWeeklyStats) o;
        SerialDescriptor structDescriptor = getDescriptor();
        StructEncoder composite = encoder.beginStructure(structDescriptor);
        composite.encodeSerializableElement(structDescriptor, 0, StatsEntrySerializer.INSTANCE, value.entry);
        composite.encodeIntElement(structDescriptor, 1, value.keypoints);
        composite.encodeIntElement(structDescriptor, 2, value.minutes);
        composite.encodeIntElement(structDescriptor, 3, value.insights);
        composite.endStructure(structDescriptor);
    }

    static {
        RestWeeklyStatsSerializer instance = new RestWeeklyStatsSerializer();
        INSTANCE = instance;
        // The false argument marks each element as not optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestWeeklyStats", instance, 4);
        generatedDescriptor.addElement("entry", false);
        generatedDescriptor.addElement("keypoints", false);
        generatedDescriptor.addElement("minutes", false);
        generatedDescriptor.addElement("insights", false);
        descriptor = generatedDescriptor;
    }
}
