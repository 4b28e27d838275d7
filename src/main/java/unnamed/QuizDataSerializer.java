/*
 * kotlinx.serialization serializer for QuizData with three required elements, title, quizID and
 * bookIDs, at indexes 0, 1 and 2. The descriptor, childSerializers, deserialize and serialize all
 * rely on that same order. The list serializer for bookIDs comes lazily from
 * QuizData.childSerializers[2], while both strings use StringSerializer.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

final public class QuizDataSerializer implements GeneratedSerializer {
    public static final QuizDataSerializer INSTANCE = new QuizDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("feature.home.widgets_provider.HomeWidget.LearningPlan.Plan.Task.Activities.Activity.QuizData",
                INSTANCE, 3);
        // The false argument marks each element as not optional.
        serialDescriptor.addElement("title", false);
        serialDescriptor.addElement("quizID", false);
        serialDescriptor.addElement("bookIDs", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers()
    {
        LazyValue[] serializers = QuizData.childSerializers;
        Object[] result = new KSerializer[3];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        result[0] = stringSerializer;
        result[1] = stringSerializer;
        result[2] = serializers[2].getValue();
        return (KSerializer[]) result;
    }

    @Override
    public SerialDescriptor getDescriptor()
    {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder input)
    {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder compositeInput = input.beginStructure(serialDesc);
        LazyValue[] serializers = QuizData.childSerializers;
        boolean reading = true;
        // Each decoded element sets one bit: title 1, quizId 2, bookIds 4, so a payload with all
        // three yields 7. The mask goes to the QuizData constructor together with the fields,
        // which stay null when absent.
        int mask = 0;
        String title = null;
        String quizId = null;
        List bookIds = null;
        while (reading) {
            // Elements can arrive in any order, and -1 ends the loop. An index outside 0 to 2 goes
            // to BadSerialTag.unknownIndex, and null is returned if that call comes back.
            int index = compositeInput.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    title = compositeInput.decodeStringElement(serialDesc, 0);
                    mask |= 1;
                    break;
                case 1:
                    quizId = compositeInput.decodeStringElement(serialDesc, 1);
                    mask |= 2;
                    break;
                case 2:
                    // The bookIds read so far is passed as the previous value, so a repeated
                    // bookIDs element decodes against it.
                    bookIds = (List) compositeInput.decodeSerializableElement(serialDesc, 2, (KSerializer) serializers[2].getValue(), bookIds);
                    mask |= 4;
                    break;
                default:
                    BadSerialTag.unknownIndex(index);
                    return null;
            }
        }
        compositeInput.endStructure(serialDesc);
        return new QuizData(mask, title, quizId, bookIds);
    }

    @Override
    public void serialize(Encoder encoder, Object output) {
        QuizData value = (QuizData) output;
        value.getClass();
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeOutput = encoder.beginStructure(serialDesc);
        LazyValue[] serializers = QuizData.childSerializers;
        // All three elements are written on every call, in index order.
        compositeOutput.encodeStringElement(serialDesc, 0, value.title);
        compositeOutput.encodeStringElement(serialDesc, 1, value.quizId);
        compositeOutput.encodeSerializableElement(serialDesc, 2, (KSerializer) serializers[2].getValue(), value.bookIds);
        compositeOutput.endStructure(serialDesc);
    }
}
