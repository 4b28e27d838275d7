/*
 * Converts LearningPlanActivity objects to and from a structured format through
 * kotlinx.serialization. One static descriptor lists six elements in a fixed order, and all three
 * methods depend on that order: childSerializers gives one serializer per element, deserialize
 * reads elements by index into locals, and serialize writes them back by the same indexes.
 * deserialize also passes the constructor a bitmask that records which indexes were actually read.
 * serialize always writes the four string elements, but writes the two nullable ones only under a
 * condition. Reordering or adding an element means changing the descriptor, the serializer array
 * and both switch-style index blocks together.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ActivitySerializer implements GeneratedSerializer {
    public static final ActivitySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ActivitySerializer activitySerializer = new ActivitySerializer();
        INSTANCE = activitySerializer;
        // The element count of 6 must match the six k registrations below. The second argument of
        // k is false for the four string elements and true only for subtitle and quiz. Those are
        // the same two elements that serialize may leave out.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestLearningPlan.Step.Task.Activities.Activities.Activity", activitySerializer, 6);
        pluginGeneratedSerialDescriptor.k("", false);
        pluginGeneratedSerialDescriptor.k("entity", false);
        pluginGeneratedSerialDescriptor.k("state", false);
        pluginGeneratedSerialDescriptor.k("level", false);
        pluginGeneratedSerialDescriptor.k("subtitle", true);
        pluginGeneratedSerialDescriptor.k("quiz", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Array positions correspond to descriptor indexes 0 to 5. Only the last two entries are
        // wrapped as nullable, which matches the nullable subtitle and quiz fields.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(ActivityQuizSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        // beginStructure and the endStructure call after the loop bracket the whole read, so every
        // element read must happen between them.
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Each decoded index n sets bit 1 << n in i. For example, reading only id, state and quiz
        // gives 1 | 4 | 32 = 37. Fields that never arrive stay null, and their bit stays clear in
        // the mask handed to the constructor.
        int i = 0;
        String id = null;
        String entity = null;
        String state = null;
        String level = null;
        String subtitle = null;
        ActivityQuiz quiz = null;
        while (reading) {
            // Elements can arrive in any order, so the loop dispatches on the returned index. In
            // kotlinx.serialization, -1 means no elements remain.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    entity = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    state = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    level = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    // The current subtitle value is passed in as the previous value, so a repeated
                    // element is decoded with knowledge of the earlier one.
                    subtitle = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, subtitle);
                    i |= 16;
                    break;
                case 5:
                    ActivityQuiz decodedQuiz = (ActivityQuiz) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, ActivityQuizSerializer.INSTANCE, quiz);
                    i |= 32;
                    quiz = decodedQuiz;
                    break;
                default:
                    // An index outside 0 to 5 is reported through
                    // SerializationErrors.unknownIndex. If that call returns, the method returns
                    // null without calling endStructure.
                    SerializationErrors.unknownIndex(index);
                    return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new LearningPlanActivity(i, id, entity, state, level, subtitle, quiz);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LearningPlanActivity activity = (LearningPlanActivity) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, activity.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, activity.entity);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, activity.state);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, activity.level);
        // Each nullable element is written when E returns true for the descriptor or when its
        // value is non-null. A null subtitle or quiz is therefore omitted unless E returns true.
        boolean encodeSubtitle = compositeEncoder.E(serialDescriptor);
        String str = activity.subtitle;
        if (encodeSubtitle || str != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, str);
        }
        boolean encodeQuiz = compositeEncoder.E(serialDescriptor);
        ActivityQuiz quiz = activity.quiz;
        if (encodeQuiz || quiz != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, ActivityQuizSerializer.INSTANCE, quiz);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
