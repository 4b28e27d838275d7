/*
 * kotlinx.serialization serializer for NetworkColorScheme, which holds five int fields: question,
 * answer, button, background and progressBar. The static block builds one descriptor with these
 * five element names alongside the shared INSTANCE. serialize writes each field by index 0 to 4
 * through bn2.a. deserialize reads indexed elements in whatever order the decoder gives until it
 * reports -1, then passes the values and a presence mask to the NetworkColorScheme constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class NetworkColorSchemeSerializer implements eg5
{
    public static final NetworkColorSchemeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = getDescriptor();
        final et composite = decoder.c(descriptor);
        int reading = 1;
        // Bit i records that element i appeared; for example, input holding only question and
        // button leaves mask 0x1 | 0x4 = 0x5.
        int mask = 0;
        // Each field starts at 0 and keeps that value if its element never appears.
        int question = 0;
        int answer = 0;
        int button = 0;
        int background = 0;
        int progressBar = 0;
        while (reading != 0) {
            // The decoder yields element indices in input order, and -1 ends the loop.
            final int index = composite.v(descriptor);
            if (index == -1) {
                reading = 0;
            }
            else if (index == 0) {
                // The current value is passed in as the previous one, and the assignment means a
                // repeated element replaces the earlier value.
                question = ((Number)composite.z(descriptor, 0, bn2.a, question)).intValue();
                mask |= 0x1;
            }
            else if (index == 1) {
                answer = ((Number)composite.z(descriptor, 1, bn2.a, answer)).intValue();
                mask |= 0x2;
            }
            else if (index == 2) {
                button = ((Number)composite.z(descriptor, 2, bn2.a, button)).intValue();
                mask |= 0x4;
            }
            else if (index == 3) {
                background = ((Number)composite.z(descriptor, 3, bn2.a, background)).intValue();
                mask |= 0x8;
            }
            else if (index == 4) {
                progressBar = ((Number)composite.z(descriptor, 4, bn2.a, progressBar)).intValue();
                mask |= 0x10;
            }
            else {
                // Any index outside 0 to 4 aborts decoding through BadSerialTag.
                BadSerialTag.throwUnknownIndex(index);
                return null;
            }
        }
        // Runs only after the loop, closing the structure opened by decoder.c before the object is
        // built.
        composite.a(descriptor);
        return new NetworkColorScheme(mask, question, answer, button, background, progressBar);
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        // One int serializer per element, in the same index order as the descriptor.
        return new KSerializer[] { bn2.a, bn2.a, bn2.a, bn2.a, bn2.a };
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return NetworkColorSchemeSerializer.descriptor;
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final NetworkColorScheme scheme = (NetworkColorScheme)value;
        // Null-checks the value before anything is written.
        scheme.getClass();
        final SerialDescriptor descriptor = getDescriptor();
        final ft composite = encoder.c(descriptor);
        // All five elements are written in index order, so reading this output back sets all five
        // mask bits, 0x1F.
        composite.h(descriptor, 0, bn2.a, scheme.question);
        composite.h(descriptor, 1, bn2.a, scheme.answer);
        composite.h(descriptor, 2, bn2.a, scheme.button);
        composite.h(descriptor, 3, bn2.a, scheme.background);
        composite.h(descriptor, 4, bn2.a, scheme.progressBar);
        composite.a(descriptor);
    }
    
    static {
        PluginGeneratedSerialDescriptor obj;
        (obj = new PluginGeneratedSerialDescriptor("com.talsano.surveys.entities.survey.theme.network.NetworkColorScheme", INSTANCE = new NetworkColorSchemeSerializer(), 5)).k("question", false);
        obj.k("answer", false);
        obj.k("button", false);
        obj.k("background", false);
        obj.k("progress_bar", false);
        descriptor = obj;
    }
}
