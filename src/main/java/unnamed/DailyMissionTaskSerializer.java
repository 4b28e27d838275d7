/*
 * Converts DataStoreDailyMissionTask to and from kotlinx.serialization's structured form as four
 * elements: the strings title and imageUrl, then the ints target and progress. The descriptor,
 * built once in the static block, fixes those indices, and childSerializers, serialize and
 * deserialize all depend on that same order. Decoding accumulates a bitmask of the elements it has
 * seen and passes it to the task's constructor with the values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DailyMissionTaskSerializer implements GeneratedSerializer {
    public static final DailyMissionTaskSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is created before the descriptor because the descriptor takes the serializer
        // itself. All four elements are added as non-optional.
        DailyMissionTaskSerializer dailyMissionTaskSerializer = new DailyMissionTaskSerializer();
        INSTANCE = dailyMissionTaskSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("data.source.local.key_value.data_store.entity.DataStoreDailyMissionTask", dailyMissionTaskSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("imageUrl", false);
        pluginGeneratedSerialDescriptor.addElement("target", false);
        pluginGeneratedSerialDescriptor.addElement("progress", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match element indices 0 to 3 in the descriptor.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        StructDecoder structDecoder = decoder.beginStructure(serialDescriptor);
        // These defaults remain for elements absent from the input, and only seenMask records
        // which elements were actually read.
        int target = 0;
        String title = null;
        String imageUrl = null;
        int progress = 0;
        boolean reading = true;
        int seenMask = 0;
        while (reading) {
            // Elements may arrive in any order, and -1 ends the loop. Each index sets its own bit,
            // so reading only title and target yields 1 | 4 = 5.
            int index = structDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            // An index outside 0 to 3 goes to UnknownFieldError.raise, and the
                            // return after it ends the method if raise returns.
                            UnknownFieldError.raise(index);
                            return null;
                        }
                        progress = structDecoder.decodeIntElement(serialDescriptor, 3);
                        seenMask |= 8;
                    } else {
                        target = structDecoder.decodeIntElement(serialDescriptor, 2);
                        seenMask |= 4;
                    }
                } else {
                    imageUrl = structDecoder.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                }
            } else {
                title = structDecoder.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            }
        }
        structDecoder.endStructure(serialDescriptor);
        // The constructor order is mask, target, progress, title, imageUrl, which differs from the
        // element order.
        return new DataStoreDailyMissionTask(seenMask, target, progress, title, imageUrl);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DataStoreDailyMissionTask task = (DataStoreDailyMissionTask) value;
        SerialDescriptor serialDescriptor = descriptor;
        StructEncoder structEncoder = encoder.beginStructure(serialDescriptor);
        // Every element is written unconditionally in descriptor order.
        structEncoder.encodeStringElement(serialDescriptor, 0, task.title);
        structEncoder.encodeStringElement(serialDescriptor, 1, task.imageUrl);
        structEncoder.encodeIntElement(serialDescriptor, 2, task.target);
        structEncoder.encodeIntElement(serialDescriptor, 3, task.progress);
        structEncoder.endStructure(serialDescriptor);
    }
}
