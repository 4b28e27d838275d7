/*
 * Converts the chat widget Theme to and from kotlinx.serialization formats as eleven optional,
 * nullable string fields. One shared descriptor, built once in the static block, fixes the field
 * names and their indexes 0 to 10. childSerializers, deserialize and serialize all rely on those
 * same indexes, so moving a name in the descriptor without changing the other two breaks the
 * mapping. Decoding records which fields appeared in a bit mask passed to the Theme constructor.
 * Encoding writes a field when it is non-null or when E returns true for the descriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ChatThemeSerializer implements GeneratedSerializer {

    /**
     * Single shared instance, created in the static block and passed to the descriptor that
     * describes it.
     */
    public static final ChatThemeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChatThemeSerializer chatThemeSerializer = new ChatThemeSerializer();
        INSTANCE = chatThemeSerializer;
        // The count 11 matches the eleven names below and the eleven cases in deserialize and
        // serialize. Names are listed in index order: accentColor is 0 and iconUrl is 10, matching
        // the case numbers below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("feature.home.widgets_provider.HomeWidget.AIChat.Theme", chatThemeSerializer, 11);
        pluginGeneratedSerialDescriptor.k("accentColor", true);
        pluginGeneratedSerialDescriptor.k("backgroundColor", true);
        pluginGeneratedSerialDescriptor.k("backgroundBorderColor", true);
        pluginGeneratedSerialDescriptor.k("inputBackgroundColor", true);
        pluginGeneratedSerialDescriptor.k("inputBorderColor", true);
        pluginGeneratedSerialDescriptor.k("chipBackgroundColor", true);
        pluginGeneratedSerialDescriptor.k("chipTextColor", true);
        pluginGeneratedSerialDescriptor.k("secondaryTextColor", true);
        pluginGeneratedSerialDescriptor.k("titleColor", true);
        pluginGeneratedSerialDescriptor.k("iconColor", true);
        pluginGeneratedSerialDescriptor.k("iconUrl", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.c(serialDescriptor);
        // Every field starts as null and stays null when its index never appears. A missing field
        // and an explicit null therefore both end as null, and only seenMask tells them apart.
        String iconUrl = null;
        String iconColor = null;
        // Keeps the loop running until the index -1 arrives.
        boolean z = true;
        String titleColor = null;
        // one bit per field that was present in the input
        int seenMask = 0;
        // Bit for field n is 1 << n. For example, input holding only accentColor and iconUrl gives
        // 1 | 1024 = 1025.
        String accentColor = null;
        String backgroundColor = null;
        String backgroundBorderColor = null;
        String inputBackgroundColor = null;
        String inputBorderColor = null;
        String chipBackgroundColor = null;
        String chipTextColor = null;
        String secondaryTextColor = null;
        while (z) {
            // Indexes can arrive in any order. A repeated index passes the earlier value back into
            // w, overwrites the field and sets the same bit again.
            int index = compositeDecoder.v(serialDescriptor);
            switch (index) {
                // -1 clears z, and continue goes back to the loop test, which then exits.
                case -1:
                    z = false;
                    continue;
                case 0:
                    accentColor = (String) compositeDecoder.w(serialDescriptor, 0, StringSerializer.INSTANCE, accentColor);
                    seenMask |= 1;
                    break;
                case 1:
                    backgroundColor = (String) compositeDecoder.w(serialDescriptor, 1, StringSerializer.INSTANCE, backgroundColor);
                    seenMask |= 2;
                    break;
                case 2:
                    backgroundBorderColor = (String) compositeDecoder.w(serialDescriptor, 2, StringSerializer.INSTANCE, backgroundBorderColor);
                    seenMask |= 4;
                    break;
                case 3:
                    inputBackgroundColor = (String) compositeDecoder.w(serialDescriptor, 3, StringSerializer.INSTANCE, inputBackgroundColor);
                    seenMask |= 8;
                    break;
                case 4:
                    inputBorderColor = (String) compositeDecoder.w(serialDescriptor, 4, StringSerializer.INSTANCE, inputBorderColor);
                    seenMask |= 16;
                    break;
                case 5:
                    chipBackgroundColor = (String) compositeDecoder.w(serialDescriptor, 5, StringSerializer.INSTANCE, chipBackgroundColor);
                    seenMask |= 32;
                    break;
                case 6:
                    chipTextColor = (String) compositeDecoder.w(serialDescriptor, 6, StringSerializer.INSTANCE, chipTextColor);
                    seenMask |= 64;
                    break;
                case 7:
                    secondaryTextColor = (String) compositeDecoder.w(serialDescriptor, 7, StringSerializer.INSTANCE, secondaryTextColor);
                    seenMask |= 128;
                    break;
                case 8:
                    titleColor = (String) compositeDecoder.w(serialDescriptor, 8, StringSerializer.INSTANCE, titleColor);
                    seenMask |= 256;
                    break;
                case 9:
                    iconColor = (String) compositeDecoder.w(serialDescriptor, 9, StringSerializer.INSTANCE, iconColor);
                    seenMask |= 512;
                    break;
                case 10:
                    iconUrl = (String) compositeDecoder.w(serialDescriptor, 10, StringSerializer.INSTANCE, iconUrl);
                    seenMask |= 1024;
                    break;
                // Any index outside 0..10 goes to SerializationErrors.unknownField; if that
                // returns, deserialize returns null and skips the closing call below.
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        // Runs only after the loop ends on -1. The Theme constructor receives the mask first, then
        // the eleven values in index order.
        compositeDecoder.a(serialDescriptor);
        return new Theme(seenMask, accentColor, backgroundColor, backgroundBorderColor, inputBackgroundColor, inputBorderColor, chipBackgroundColor, chipTextColor, secondaryTextColor, titleColor, iconColor, iconUrl);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Unchecked cast: passing anything other than a Theme throws ClassCastException.
        Theme theme = (Theme) value;
        String iconUrl = theme.iconUrl;
        String iconColor = theme.iconColor;
        String titleColor = theme.titleColor;
        String secondaryTextColor = theme.secondaryTextColor;
        String chipTextColor = theme.chipTextColor;
        String chipBackgroundColor = theme.chipBackgroundColor;
        String inputBorderColor = theme.inputBorderColor;
        String inputBackgroundColor = theme.inputBackgroundColor;
        String backgroundBorderColor = theme.backgroundBorderColor;
        String backgroundColor = theme.backgroundColor;
        String accentColor = theme.accentColor;
        SerialDescriptor serialDescriptor = descriptor;
        // Each block below writes field n only when E returns true for the descriptor or the value
        // is non-null. For example, a Theme with only titleColor set, and E false, writes just
        // index 8.
        CompositeEncoder compositeEncoder = encoder.c(serialDescriptor);
        if (compositeEncoder.E(serialDescriptor) || accentColor != null) {
            compositeEncoder.r(serialDescriptor, 0, StringSerializer.INSTANCE, accentColor);
        }
        if (compositeEncoder.E(serialDescriptor) || backgroundColor != null) {
            compositeEncoder.r(serialDescriptor, 1, StringSerializer.INSTANCE, backgroundColor);
        }
        if (compositeEncoder.E(serialDescriptor) || backgroundBorderColor != null) {
            compositeEncoder.r(serialDescriptor, 2, StringSerializer.INSTANCE, backgroundBorderColor);
        }
        if (compositeEncoder.E(serialDescriptor) || inputBackgroundColor != null) {
            compositeEncoder.r(serialDescriptor, 3, StringSerializer.INSTANCE, inputBackgroundColor);
        }
        if (compositeEncoder.E(serialDescriptor) || inputBorderColor != null) {
            compositeEncoder.r(serialDescriptor, 4, StringSerializer.INSTANCE, inputBorderColor);
        }
        if (compositeEncoder.E(serialDescriptor) || chipBackgroundColor != null) {
            compositeEncoder.r(serialDescriptor, 5, StringSerializer.INSTANCE, chipBackgroundColor);
        }
        if (compositeEncoder.E(serialDescriptor) || chipTextColor != null) {
            compositeEncoder.r(serialDescriptor, 6, StringSerializer.INSTANCE, chipTextColor);
        }
        if (compositeEncoder.E(serialDescriptor) || secondaryTextColor != null) {
            compositeEncoder.r(serialDescriptor, 7, StringSerializer.INSTANCE, secondaryTextColor);
        }
        if (compositeEncoder.E(serialDescriptor) || titleColor != null) {
            compositeEncoder.r(serialDescriptor, 8, StringSerializer.INSTANCE, titleColor);
        }
        if (compositeEncoder.E(serialDescriptor) || iconColor != null) {
            compositeEncoder.r(serialDescriptor, 9, StringSerializer.INSTANCE, iconColor);
        }
        if (compositeEncoder.E(serialDescriptor) || iconUrl != null) {
            compositeEncoder.r(serialDescriptor, 10, StringSerializer.INSTANCE, iconUrl);
        }
        // Called once after all eleven field checks, in the same position as the closing call at
        // the end of deserialize.
        compositeEncoder.a(serialDescriptor);
    }
}
