/*
 * kotlinx.serialization serializer for RestStreakDayStats with three elements: date at index 0,
 * totalGoalUnits at 1 and progressUnits at 2. The static descriptor, childSerializers, deserialize
 * and serialize all rely on that same index order. Decoding accepts fields in any order and
 * records which ones arrived in a bitmask passed to the constructor.
 */
package unnamed;

import java.time.LocalDate;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RestStreakDayStatsSerializer implements GeneratedSerializer {
    public static final RestStreakDayStatsSerializer instance = new RestStreakDayStatsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestStreakDayStats", instance, 3);
        serialDescriptor.k("date", false);
        serialDescriptor.k("totalGoalUnits", false);
        serialDescriptor.k("progressUnits", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers()
        {
            // Array position matches element index: a LocalDate serializer for date, then two int
            // serializers.
            return new KSerializer[]{LocalDateSerializer.instance, IntSerializer.instance, IntSerializer.instance};
        }

    @Override
    public final Object deserialize(Decoder decoder)
        {
            SerialDescriptor desc = descriptor;
            StructDecoder input = decoder.c(desc);
            // Bit 1 marks date, 2 totalGoalUnits, 4 progressUnits; an input holding only date and
            // progressUnits ends with seen = 5.
            int seen = 0;
            LocalDate date = null;
            int totalGoalUnits = 0;
            int progressUnits = 0;

            boolean reading = true;
            while (reading) {
                int element = input.v(desc);
                // Index -1 means no elements remain and ends the loop; any index other than 0, 1
                // or 2 goes to UnknownFieldError.
                if (element != -1) {
                    if (element == 0) {
                        // The date read so far is passed in as the previous value for this
                        // element.
                        date = (LocalDate) input.z(desc, 0, LocalDateSerializer.instance, date);
                        seen |= 1;
                    } else if (element != 1) {
                        if (element != 2) {
                            UnknownFieldError.throwUnknown(element);
                            return null;
                        } else {
                            progressUnits = input.o(desc, 2);
                            seen |= 4;
                        }
                    } else {
                        totalGoalUnits = input.o(desc, 1);
                        seen |= 2;
                    }
                } else {
                    reading = false;
                }
            }

            input.a(desc);
            return new RestStreakDayStats(seen, date, totalGoalUnits, progressUnits);
        }

    @Override
    public final SerialDescriptor getDescriptor()
        {
            return descriptor;
        }

    @Override
    public final void serialize(Encoder encoder, Object value) {
            RestStreakDayStats stats = (RestStreakDayStats) value;
            SerialDescriptor desc = descriptor;
            StructEncoder output = encoder.c(desc);
            // Writes all three elements in index order, without checking which were present.
            output.h(desc, 0, LocalDateSerializer.instance, stats.date);
            output.l(1, stats.totalGoalUnits, desc);
            output.l(2, stats.progressUnits, desc);
            output.a(desc);
        }
}
