/*
 * Converts TaskSummary objects to and from kotlinx.serialization encoders as a seven-element
 * structure: text, state, image, duration, author, totalPages and finishedPages. A descriptor
 * built once in the static block names these elements in index order. serialize, deserialize and
 * childSerializers all follow that same order. The shared INSTANCE keeps no per-call state.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TaskSummarySerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so INSTANCE is already set when the descriptor is built
     * with it.
     */
    public static final TaskSummarySerializer INSTANCE = new TaskSummarySerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Gives one serializer per element at descriptor indices 0 to 6: strings for text, state,
        // image and author, and ints for duration, totalPages and finishedPages.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = TaskSummarySerializer.descriptor;
        CompositeDecoder composite = decoder.c(descriptor);
        // Serves only as a loop flag: it stays nonzero while reading and is set to 0 when the
        // decoder returns -1, meaning no more elements.
        int index = 1;
        // Records which elements appeared, with bit i for element i. For example, reading only
        // text and duration leaves 1|8 = 9. TaskSummary receives this mask together with 0 or null
        // for unread fields.
        int mask = 0;
        int duration = 0;
        int totalPages = 0;
        int finishedPages = 0;
        String text = null;
        String state = null;
        String image = null;
        String author = null;
        // Elements are handled in whatever order the decoder yields them, and each case stores its
        // value and sets its bit.
        while (index != 0) {
            int field = composite.decodeElementIndex(descriptor);
            switch (field) {
                case -1:
                    index = 0;
                    break;
                case 0:
                    text = composite.decodeStringElement(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    state = composite.decodeStringElement(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    image = composite.decodeStringElement(descriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    duration = composite.decodeIntElement(descriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    author = composite.decodeStringElement(descriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    totalPages = composite.decodeIntElement(descriptor, 5);
                    mask |= 32;
                    break;
                case 6:
                    finishedPages = composite.decodeIntElement(descriptor, 6);
                    mask |= 64;
                    break;
                default:
                    // Any index outside 0..6 is passed to throwUnknownField.
                    SerializationHelper.throwUnknownField(field);
                    return null;
            }
        }
        // Closes the structure opened by beginStructure once the decoder signals the end.
        composite.endStructure(descriptor);
        return new TaskSummary(mask, text, state, image, duration, author, totalPages, finishedPages);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object input) {
        TaskSummary summary = (TaskSummary) input;
        SerialDescriptor descriptor = TaskSummarySerializer.descriptor;
        CompositeEncoder composite = encoder.c(descriptor);
        // Every element is written in index order, with none skipped.
        composite.encodeStringElement(descriptor, 0, summary.text);
        composite.encodeStringElement(descriptor, 1, summary.state);
        composite.encodeStringElement(descriptor, 2, summary.image);
        composite.encodeIntElement(descriptor, 3, summary.duration);
        composite.encodeStringElement(descriptor, 4, summary.author);
        composite.encodeIntElement(descriptor, 5, summary.totalPages);
        composite.encodeIntElement(descriptor, 6, summary.finishedPages);
        composite.endStructure(descriptor);
    }

    static {
        // The element count of 7 must match the addElement calls and the indices used above. The
        // false flag marks each element as not optional.
        PluginGeneratedSerialDescriptor repeat = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestLearningPlan.Step.Task.Summary.Summary.Summary", INSTANCE, 7);
        repeat.addElement("text", false);
        repeat.addElement("state", false);
        repeat.addElement("image", false);
        repeat.addElement("duration", false);
        repeat.addElement("author", false);
        repeat.addElement("totalPages", false);
        repeat.addElement("finishedPages", false);
        descriptor = repeat;
    }
}
