/*
 * Converts LearningPlanSnippet objects to and from a structured format through
 * kotlinx.serialization. A static descriptor defines five elements in a fixed order: three strings
 * followed by two ints. deserialize reads elements by index into locals and records a bitmask of
 * which ones arrived. serialize writes all five unconditionally, in the same index order. The
 * descriptor, childSerializers, and both read and write blocks must stay aligned on indexes 0 to
 * 4.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LearningPlanSnippetSerializer implements GeneratedSerializer {
    public static final LearningPlanSnippetSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        LearningPlanSnippetSerializer learningPlanSnippetSerializer = new LearningPlanSnippetSerializer();
        INSTANCE = learningPlanSnippetSerializer;
        // The element count of 5 matches the five k registrations below. All five use false as the
        // second argument, unlike the nullable elements in the activity serializer.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestLearningPlanSnippet", learningPlanSnippetSerializer, 5);
        pluginGeneratedSerialDescriptor.k("id", false);
        pluginGeneratedSerialDescriptor.k("title", false);
        pluginGeneratedSerialDescriptor.k("state", false);
        pluginGeneratedSerialDescriptor.k("totalSteps", false);
        pluginGeneratedSerialDescriptor.k("stepsFinished", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Serializer positions follow the descriptor indexes: id, title, state, totalSteps,
        // stepsFinished.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Each read index n sets bit 1 << n; reading all five elements gives 31. Absent int fields
        // stay 0 and absent strings stay null, and the mask tells the constructor which fields
        // were present.
        int i = 0;
        int totalSteps = 0;
        int stepsFinished = 0;
        String id = null;
        String title = null;
        String state = null;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // In kotlinx.serialization, -1 from decodeElementIndex means no elements remain and
            // ends the loop.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else if (index == 1) {
                title = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                i |= 2;
            } else if (index == 2) {
                state = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                i |= 4;
            } else if (index == 3) {
                totalSteps = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                i |= 8;
            } else if (index == 4) {
                stepsFinished = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                i |= 16;
            } else {
                // An unexpected index is reported through SerializationErrors.unknownIndex. If
                // that call returns, the method returns null and skips endStructure.
                SerializationErrors.unknownIndex(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new LearningPlanSnippet(i, id, title, state, totalSteps, stepsFinished);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LearningPlanSnippet snippet = (LearningPlanSnippet) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, snippet.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, snippet.title);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, snippet.state);
        // Int elements are written through l, which takes the index and value before the
        // descriptor. This argument order differs from encodeStringElement.
        compositeEncoder.l(3, snippet.totalSteps, serialDescriptor);
        compositeEncoder.l(4, snippet.stepsFinished, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
