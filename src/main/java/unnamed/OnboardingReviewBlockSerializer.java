/*
 * kotlinx.serialization serializer for ReviewModel with five optional elements: quote,
 * quoteHighlights, author, stars and ratingsCount. The descriptor is built once in the static
 * block and shared by every call. deserialize reads elements in any order and records which ones
 * arrived in a bitmask for ReviewModel's constructor. serialize leaves out elements that hold
 * their default unless the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OnboardingReviewBlockSerializer implements GeneratedSerializer {
    public static final OnboardingReviewBlockSerializer INSTANCE = new OnboardingReviewBlockSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name and the element count of 5 identify the structure. Each addElement
        // passes true to mark the element optional, so any key may be missing from the input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("project.remote_config.firebase_remote_config.config.OnboardingReviewBlock", INSTANCE, 5);
        pluginGeneratedSerialDescriptor.addElement("quote", true);
        pluginGeneratedSerialDescriptor.addElement("quoteHighlights", true);
        pluginGeneratedSerialDescriptor.addElement("author", true);
        pluginGeneratedSerialDescriptor.addElement("stars", true);
        pluginGeneratedSerialDescriptor.addElement("ratingsCount", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        JsonElementSerializer jsonElementSerializerInstance = JsonElementSerializer.INSTANCE;
        KSerializer[] kSerializerArr = new KSerializer[5];
        kSerializerArr[0] = ThemeUtils.nullable(jsonElementSerializerInstance);
        kSerializerArr[1] = ThemeUtils.nullable(jsonElementSerializerInstance);
        kSerializerArr[2] = ThemeUtils.nullable(jsonElementSerializerInstance);
        kSerializerArr[4] = ThemeUtils.nullable(jsonElementSerializerInstance);
        kSerializerArr[3] = IntSerializer.INSTANCE;
        return kSerializerArr;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder sentence = decoder.beginStructure(serialDescriptor);
        // i keeps the loop running until input ends. i2 collects one bit per element read, e.g. an
        // input holding only quote and stars gives 1|8 = 9.
        int i = 1;
        int i2 = 0;
        // If stars never appears this stays 0, and bit 8 stays clear in the mask passed to the
        // constructor.
        int decodeIntElement = 0;
        kotlinx.serialization.json.JsonElement quote = null;
        kotlinx.serialization.json.JsonElement isSameInstance = null;
        kotlinx.serialization.json.JsonElement toColor = null;
        kotlinx.serialization.json.JsonElement bannerView = null;
        while (i != 0) {
            int elementIndex = sentence.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain.
            if (elementIndex == -1) {
                i = 0;
            } else if (elementIndex == 0) {
                // The current value is passed back in, so a key repeated in the input is decoded
                // against the previous value rather than from scratch.
                quote = (kotlinx.serialization.json.JsonElement) sentence.decodeNullableSerializableElement(serialDescriptor, 0, JsonElementSerializer.INSTANCE, quote);
                i2 |= 1;
            } else if (elementIndex == 1) {
                isSameInstance = (kotlinx.serialization.json.JsonElement) sentence.decodeNullableSerializableElement(serialDescriptor, 1, JsonElementSerializer.INSTANCE, isSameInstance);
                i2 |= 2;
            } else if (elementIndex == 2) {
                toColor = (kotlinx.serialization.json.JsonElement) sentence.decodeNullableSerializableElement(serialDescriptor, 2, JsonElementSerializer.INSTANCE, toColor);
                i2 |= 4;
            } else if (elementIndex == 3) {
                decodeIntElement = sentence.decodeIntElement(serialDescriptor, 3);
                i2 |= 8;
            } else if (elementIndex == 4) {
                bannerView = (kotlinx.serialization.json.JsonElement) sentence.decodeNullableSerializableElement(serialDescriptor, 4, JsonElementSerializer.INSTANCE, bannerView);
                i2 |= 16;
            } else {
                // An index outside 0..4 goes to DecodingErrors.unknownField and ends decoding with
                // null, without reaching endStructure.
                DecodingErrors.unknownField(elementIndex);
                return null;
            }
        }
        sentence.endStructure(serialDescriptor);
        // The mask i2 is passed first so ReviewModel can tell which of the following values were
        // actually present.
        return new ReviewModel(i2, quote, isSameInstance, toColor, decodeIntElement, bannerView);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ReviewModel reviewModel = (ReviewModel) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder audioOutputRouteEncoder = encoder.beginStructure(serialDescriptor);
        // Each element is written when the encoder wants defaults or the value differs from its
        // default. The default is null for the four JsonElement fields and 5 for stars, so with
        // defaults off, stars = 5 is omitted.
        if (audioOutputRouteEncoder.shouldEncodeElementDefault(serialDescriptor) || reviewModel.quote != null) {
            audioOutputRouteEncoder.encodeNullableSerializableElement(serialDescriptor, 0, JsonElementSerializer.INSTANCE, reviewModel.quote);
        }
        if (audioOutputRouteEncoder.shouldEncodeElementDefault(serialDescriptor) || reviewModel.quoteHighlights != null) {
            audioOutputRouteEncoder.encodeNullableSerializableElement(serialDescriptor, 1, JsonElementSerializer.INSTANCE, reviewModel.quoteHighlights);
        }
        if (audioOutputRouteEncoder.shouldEncodeElementDefault(serialDescriptor) || reviewModel.author != null) {
            audioOutputRouteEncoder.encodeNullableSerializableElement(serialDescriptor, 2, JsonElementSerializer.INSTANCE, reviewModel.author);
        }
        if (audioOutputRouteEncoder.shouldEncodeElementDefault(serialDescriptor) || reviewModel.stars != 5) {
            audioOutputRouteEncoder.encodeIntElement(serialDescriptor, 3, reviewModel.stars);
        }
        if (audioOutputRouteEncoder.shouldEncodeElementDefault(serialDescriptor) || reviewModel.ratingsCount != null) {
            audioOutputRouteEncoder.encodeNullableSerializableElement(serialDescriptor, 4, JsonElementSerializer.INSTANCE, reviewModel.ratingsCount);
        }
        audioOutputRouteEncoder.endStructure(serialDescriptor);
    }
}
