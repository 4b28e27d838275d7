/*
 * Reads and writes DailyMissionWidget with kotlinx.serialization as a structure of four elements.
 * id and type are required strings, while visibilityState and metadata are optional and use the
 * serializers at indices 2 and 3 of DailyMissionWidget.serializers. deserialize accepts the
 * elements in any order and records each one it sees in a bitmask, which the widget constructor
 * uses to tell supplied values from defaults. serialize always writes id and type, and writes the
 * optional elements only when the check below allows it.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DailyMissionSerializer implements lg5 {
    public static final DailyMissionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    public final KSerializer[] childSerializers() {
        final te7[] e = DailyMissionWidget.serializers;
        // The order must match the descriptor: two string serializers, then the wrapped
        // serializers for elements 2 and 3.
        return new KSerializer[]{itd.a, itd.a, a8g.o((KSerializer)e[2].getValue()), a8g.o((KSerializer)e[3].getValue())};
    }

    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor desc = getDescriptor();
        final StructDecoder structure = decoder.c(desc);
        final te7[] e = DailyMissionWidget.serializers;
        int i = 1;
        int mask = 0;
        String id = null;
        String type = null;
        VisibilityState visibility = null;
        Map metadata = null;
        // Loops until the decoder returns -1 for the end of the structure. Each element index sets
        // one bit, so input holding only id and type gives mask 0x3, and input with all four
        // elements gives 0xF.
        while (i != 0) {
            final int v = structure.v(desc);
            switch (v) {
                case -1: {
                    i = 0;
                    continue;
                }
                case 0: {
                    id = structure.t(desc, 0);
                    mask |= 0x1;
                    continue;
                }
                case 1: {
                    // i is still 1 inside the loop, so this call reads element 1.
                    type = structure.t(desc, i);
                    mask |= 0x2;
                    continue;
                }
                case 2: {
                    // The earlier value is passed back in so that a repeated element can be
                    // combined with it.
                    visibility = (VisibilityState)structure.w(desc, 2, (KSerializer)e[2].getValue(), (Object)visibility);
                    mask |= 0x4;
                    continue;
                }
                case 3: {
                    metadata = (Map)structure.w(desc, 3, (KSerializer)e[3].getValue(), (Object)metadata);
                    mask |= 0x8;
                    continue;
                }
                default: {
                    // Any index outside 0 to 3 is reported through UnknownFieldError.b, and
                    // nothing is built.
                    UnknownFieldError.b(v);
                    return null;
                }
            }
        }
        // Ends the structure only after the loop has consumed every element.
        structure.a(desc);
        return new DailyMissionWidget(mask, id, type, visibility, metadata);
    }

    public final SerialDescriptor getDescriptor() {
        return DailyMissionSerializer.descriptor;
    }

    public final void serialize(final Encoder encoder, final Object o) {
        final DailyMissionWidget value = (DailyMissionWidget)o;
        value.getClass();
        final SerialDescriptor desc = getDescriptor();
        final StructEncoder structure = encoder.c(desc);
        final te7[] e = DailyMissionWidget.serializers;
        structure.q(desc, 0, value.id);
        structure.q(desc, 1, value.type);
        // An optional element is written when structure.E(desc) is true or the value is non-null;
        // otherwise a null element is left out.
        if (structure.E(desc) || value.visibilityState != null) {
            structure.r(desc, 2, (KSerializer)e[2].getValue(), (Object)value.visibilityState);
        }
        if (structure.E(desc) || value.metadata != null) {
            structure.r(desc, 3, (KSerializer)e[3].getValue(), (Object)value.metadata);
        }
        structure.a(desc);
    }
    static {
        INSTANCE = new DailyMissionSerializer();
        final PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("feature.home.widgets_provider.HomeWidget.DailyMission", DailyMissionSerializer.INSTANCE, 4);
        generated.k("id", false);
        generated.k("type", false);
        generated.k("visibilityState", true);
        generated.k("metadata", true);
        descriptor = (SerialDescriptor)generated;
    }
}
