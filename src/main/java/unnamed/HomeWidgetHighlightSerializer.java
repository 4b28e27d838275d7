/*
 * kotlinx.serialization serializer for the Highlight widget model. One static descriptor lists
 * seven elements in a fixed order, and childSerializers, deserialize and serialize all use the
 * same index for each field. Indices 0 and 1 are strings, 2 and 3 are nullable serializers taken
 * from Highlight.childSerializers, 4 and 5 are nullable strings, and 6 is the highlights list.
 * Decoding records which elements it saw in a bit mask and passes that mask to the Highlight
 * constructor along with the values.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class HomeWidgetHighlightSerializer implements GeneratedSerializer {
    public static final HomeWidgetHighlightSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        HomeWidgetHighlightSerializer homeWidgetHighlightSerializer = new HomeWidgetHighlightSerializer();
        INSTANCE = homeWidgetHighlightSerializer;
        // The last argument declares seven elements, matching the seven addElement calls. The
        // boolean on each call marks it optional, so visibilityState, metadata, title and subtitle
        // may be absent, while the other three are required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("feature.home.widgets_provider.HomeWidget.Highlight", homeWidgetHighlightSerializer, 7);
        pluginGeneratedSerialDescriptor.addElement("", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("visibilityState", true);
        pluginGeneratedSerialDescriptor.addElement("metadata", true);
        pluginGeneratedSerialDescriptor.addElement("title", true);
        pluginGeneratedSerialDescriptor.addElement("subtitle", true);
        pluginGeneratedSerialDescriptor.addElement("highlights", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only indices 2, 3 and 6 of Highlight.childSerializers are used. The string slots reuse
        // StringSerializer.INSTANCE, wrapped as nullable for indices 4 and 5.
        Lazy[] serializers = Highlight.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializers.getNullable((KSerializer) serializers[2].getValue()), BuiltinSerializers.getNullable((KSerializer) serializers[3].getValue()), BuiltinSerializers.getNullable(stringSerializer), BuiltinSerializers.getNullable(stringSerializer), (KSerializer) serializers[6].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        Lazy[] serializers = Highlight.childSerializers;
        String id = null;
        boolean reading = true;
        // Bit k of seenMask is set when element k is decoded. A payload with only the three
        // required elements gives 1 | 2 | 64 = 67.
        int seenMask = 0;
        String type = null;
        VisibilityState visibilityState = null;
        Map map = null;
        String title = null;
        String subtitle = null;
        List list = null;
        // Elements are handled in whatever order the decoder reports them, and the loop ends when
        // decodeElementIndex returns -1.
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    type = input.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    // The current value is passed as the previous one, so a repeated index decodes
                    // against what was read before.
                    visibilityState = (VisibilityState) input.decodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), visibilityState);
                    seenMask |= 4;
                    break;
                case 3:
                    map = (Map) input.decodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), map);
                    seenMask |= 8;
                    break;
                case 4:
                    title = (String) input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, title);
                    seenMask |= 16;
                    break;
                case 5:
                    subtitle = (String) input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, subtitle);
                    seenMask |= 32;
                    break;
                case 6:
                    list = (List) input.decodeSerializableElement(serialDescriptor, 6, (KSerializer) serializers[6].getValue(), list);
                    seenMask |= 64;
                    break;
                // Any index outside 0 to 6 goes to throwUnknownIndex; the null return is reached
                // only if that call comes back.
                default:
                    SerializationHelper.throwUnknownIndex(index);
                    return null;
            }
        }
        // endStructure must follow the loop so the decoder finishes the structure before the
        // object is built.
        input.endStructure(serialDescriptor);
        // Fields never seen stay null here, and the mask tells the Highlight constructor which
        // ones were present.
        return new Highlight(seenMask, id, type, visibilityState, map, title, subtitle, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Highlight highlight = (Highlight) obj;
        // getClass forces a NullPointerException for a null object before any output starts.
        highlight.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        Lazy[] serializers = Highlight.childSerializers;
        String id = highlight.id;
        String subtitle = highlight.subtitle;
        String title = highlight.title;
        Map map = highlight.metadata;
        VisibilityState visibilityState = highlight.visibilityState;
        // Elements 0, 1 and 6 are always written, since they are the required ones.
        output.encodeStringElement(serialDescriptor, 0, id);
        output.encodeStringElement(serialDescriptor, 1, highlight.type);
        // A null optional field is written only when output.E(serialDescriptor) returns true; a
        // non-null one is always written.
        if (output.E(serialDescriptor) || visibilityState != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), visibilityState);
        }
        if (output.E(serialDescriptor) || map != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), map);
        }
        if (output.E(serialDescriptor) || title != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, title);
        }
        if (output.E(serialDescriptor) || subtitle != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, subtitle);
        }
        output.encodeSerializableElement(serialDescriptor, 6, (KSerializer) serializers[6].getValue(), highlight.highlights);
        output.endStructure(serialDescriptor);
    }
}
