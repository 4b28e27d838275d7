/*
 * Serializes LearningPlanActivities with kotlinx.serialization as a structure with one required
 * element, "tasks", whose list serializer is read lazily from
 * LearningPlanActivities.childSerializerLazies[0]. The static block builds the single shared
 * instance and the descriptor it is tied to. deserialize reads element indexes until the decoder
 * reports the end, then builds the object from a seen-elements mask and the list. serialize writes
 * the tasks field back inside one structure.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ActivitiesSerializer2 implements GeneratedSerializer {
    public static final ActivitiesSerializer2 instance;
    private static final SerialDescriptor descriptor;

    static {
        ActivitiesSerializer2 activitiesSerializer2 = new ActivitiesSerializer2();
        instance = activitiesSerializer2;
        // The final argument 1 is the element count and must match the single addElement call that
        // follows.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestLearningPlan.Step.Task.Activities.Activities", activitiesSerializer2, 1);
        // false marks "tasks" as not optional, so it is a required element.
        pluginGeneratedSerialDescriptor.addElement("tasks", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) LearningPlanActivities.childSerializerLazies[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        SentenceDecoder structure = decoder.beginStructure(serialDescriptor);
        LazyValue[] serializers = LearningPlanActivities.childSerializerLazies;
        // i keeps the loop running while it is 1. i2 is the mask of elements seen: it becomes 1
        // once "tasks" is read and stays 0 when the input has no tasks element.
        int i = 1;
        List list2 = null;
        int i2 = 0;
        while (i != 0) {
            int index = structure.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure index, which stops the loop.
            if (index == -1) {
                i = 0;
            } else {
                // A one-element descriptor only knows index 0. Any other index goes to
                // unknownIndex, and null is returned.
                if (index != 0) {
                    SerializationErrors.unknownIndex(index);
                    return null;
                }
                // The earlier list2 is passed as the previous value, so a repeated "tasks" key is
                // decoded with the earlier list available to the element serializer.
                list2 = (List) structure.decodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), list2);
                i2 = 1;
            }
        }
        structure.endStructure(serialDescriptor);
        return new LearningPlanActivities(i2, list2);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LearningPlanActivities value = (LearningPlanActivities) obj;
        SerialDescriptor serialDescriptor = descriptor;
        SentenceEncoder structure = encoder.beginStructure(serialDescriptor);
        // Index 0 and the lazily fetched serializer must agree with the descriptor and with
        // childSerializers.
        structure.encodeSerializableElement(serialDescriptor, 0, (KSerializer) LearningPlanActivities.childSerializerLazies[0].getValue(), value.tasks);
        structure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
