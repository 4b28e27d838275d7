/*
 * Converts Activities objects to and from kotlinx.serialization formats as a structure named
 * "activities" with two elements, state and tasks. One shared INSTANCE owns the static descriptor.
 * The element serializers come lazily from Activities.serializerLazies, slot 0 for state and slot
 * 1 for tasks, and every method uses them in that order. Decoding reads elements by index until -1
 * and records which ones arrived in a bitmask handed to the Activities constructor. Encoding
 * writes both elements.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ActivitiesSerializer implements GeneratedSerializerBase {
    public static final ActivitiesSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ActivitiesSerializer activitiesSerializer = new ActivitiesSerializer();
        INSTANCE = activitiesSerializer;
        // The count 2 and the order of the two names below fix the indexes 0 and 1 that
        // deserialize and serialize switch on.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("activities", activitiesSerializer, 2);
        pluginGeneratedSerialDescriptor.k("state", false);
        pluginGeneratedSerialDescriptor.k("tasks", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Uses the same lazy slots in the same order as the descriptor; swapping them would pair
        // the state element with the list serializer.
        AccountStateLazy[] accountStateLazyArr = Activities.serializerLazies;
        return new KSerializer[]{(KSerializer) accountStateLazyArr[0].getValue(), (KSerializer) accountStateLazyArr[1].getValue()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        SentenceDecoder sentenceDecoderC = decoder.c(serialDescriptor);
        AccountStateLazy[] accountStateLazyArr = Activities.serializerLazies;
        boolean z = true;
        ActivityState activityState = null;
        List list = null;
        // Bitmask of elements seen: bit 1 for state, bit 2 for tasks. Both present gives 3, only
        // tasks gives 2, and a missing element leaves its variable null.
        int i = 0;
        while (z) {
            int iV = sentenceDecoderC.decodeElementIndex(serialDescriptor);
            if (iV == -1) {
                z = false;
            } else if (iV == 0) {
                activityState = (ActivityState) sentenceDecoderC.decodeSerializableElement(serialDescriptor, 0, (KSerializer) accountStateLazyArr[0].getValue(), activityState);
                i |= 1;
            } else {
                if (iV != 1) {
                    // Any index other than -1, 0 or 1 goes to DecodingErrors.unknownField, and the
                    // method returns null without reaching endStructure.
                    DecodingErrors.unknownField(iV);
                    return null;
                }
                list = (List) sentenceDecoderC.decodeSerializableElement(serialDescriptor, 1, (KSerializer) accountStateLazyArr[1].getValue(), list);
                i |= 2;
            }
        }
        sentenceDecoderC.endStructure(serialDescriptor);
        return new Activities(i, activityState, list);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        Activities value = (Activities) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        SentenceEncoder sentenceEncoderC = encoder.c(serialDescriptor);
        AccountStateLazy[] accountStateLazyArr = Activities.serializerLazies;
        // Both elements are written on every call, in index order.
        sentenceEncoderC.encodeSerializableElement(serialDescriptor, 0, (KSerializer) accountStateLazyArr[0].getValue(), value.state);
        sentenceEncoderC.encodeSerializableElement(serialDescriptor, 1, (KSerializer) accountStateLazyArr[1].getValue(), value.tasks);
        sentenceEncoderC.endStructure(serialDescriptor);
    }
}
