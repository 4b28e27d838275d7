/*
 * Serializer for DateDto with three elements in this order: date as a string, then totalGoalUnits
 * and progressUnits as ints. The static block builds the descriptor once, and both directions
 * share it. Decoding accepts fields in whatever order the decoder reports them and passes a mask
 * of the fields it saw to the DateDto constructor. Encoding always writes all three fields.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class StreakDayStatsSerializer implements PluginSerializer {
    public static final StreakDayStatsSerializer INSTANCE = new StreakDayStatsSerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match descriptor indices 0, 1 and 2.
        return new KSerializer[]{StringValueSerializer.INSTANCE, IntValueSerializer.INSTANCE, IntValueSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        final SerialDescriptor descriptor = StreakDayStatsSerializer.descriptor;
        final StructureReader beginStructure = decoder.c(descriptor);
        boolean shouldDecode = true;
        String date = null;
        int totalGoalUnits = 0;
        int progressUnits = 0;
        // Bits 1, 2 and 4 record that date, totalGoalUnits and progressUnits were read; for
        // example, input holding only the date ends with mask 1.
        int mask = 0;
        while (shouldDecode) {
            // An index of -1 ends the loop, and any index other than 0, 1 or 2 goes to
            // throwUnknownField.
            final int index = beginStructure.nextIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            SerializationHelper.throwUnknownField(index);
                            // Reached only if throwUnknownField returns normally; the structure is
                            // then left without endStructure.
                            return null;
                        }
                        progressUnits = beginStructure.readInt(descriptor, 2);
                        mask |= 4;
                    } else {
                        totalGoalUnits = beginStructure.readInt(descriptor, 1);
                        mask |= 2;
                    }
                } else {
                    date = beginStructure.readString(descriptor, 0);
                    mask |= 1;
                }
            } else {
                shouldDecode = false;
            }
        }
        beginStructure.endStructure(descriptor);
        // An unread date stays null and unread ints stay 0 when they reach the constructor along
        // with the mask.
        return new DateDto(mask, totalGoalUnits, progressUnits, date);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        DateDto dto = (DateDto) o;
        // A null value fails here with a NullPointerException before anything is written.
        dto.getClass();
        final SerialDescriptor descriptor = StreakDayStatsSerializer.descriptor;
        final StructureWriter beginStructure = encoder.c(descriptor);
        beginStructure.writeString(descriptor, 0, dto.date);
        beginStructure.writeInt(1, dto.totalGoalUnits, descriptor);
        beginStructure.writeInt(2, dto.progressUnits, descriptor);

        beginStructure.endComposite(descriptor);
    }

    static {
        final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor
                ("data.source.local.key_value.data_store.entity.DataStoreStreakDayStats", INSTANCE, 3);
        pluginDescriptor.k("date", false);
        pluginDescriptor.k("totalGoalUnits", false);
        pluginDescriptor.k("progressUnits", false);
        descriptor = pluginDescriptor;
    }
}
