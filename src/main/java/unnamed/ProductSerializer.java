/*
 * A kotlinx.serialization serializer for SubscriptionProduct, described as a three-element
 * structure: required productId and basePlanId strings and an optional, nullable offerId.
 * deserialize reads elements in whatever order the decoder reports them and records the fields it
 * has seen in a bitmask, which it passes to the SubscriptionProduct constructor. serialize always
 * writes the two required strings and writes the offer id only when needed.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ProductSerializer implements GeneratedSerializer {
    public static final ProductSerializer INSTANCE = new ProductSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name and the three element names must match the encoded data; the true flag
        // on offerId marks it optional, so input may leave it out.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("project.remote_config.firebase_remote_config.config.SubscriptionsFirebaseConfig.Product", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("productId", false);
        pluginGeneratedSerialDescriptor.addElement("basePlanId", false);
        pluginGeneratedSerialDescriptor.addElement("offerId", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Child serializers follow element index order, and the third is wrapped as nullable so
        // offerId may be null.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
        boolean z = true;
        // Despite its name, this is a bitmask of the elements read: 1 for productId, 2 for
        // basePlanId and 4 for offerId, so input with only the first two gives 3.
        int iDecodeElementIndex = 0;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        while (z) {
            int iDecodeElementIndex2 = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop once the decoder has no more
            // elements.
            if (iDecodeElementIndex2 == -1) {
                z = false;
            } else if (iDecodeElementIndex2 == 0) {
                str4 = compositeDecoderBeginStructure.decodeStringElement(descriptor2, 0);
                iDecodeElementIndex |= 1;
            } else if (iDecodeElementIndex2 == 1) {
                str5 = compositeDecoderBeginStructure.decodeStringElement(descriptor2, 1);
                iDecodeElementIndex |= 2;
            } else {
                if (iDecodeElementIndex2 != 2) {
                    // An index outside 0 to 2 goes to UnknownFieldErrors.raise; the null return
                    // runs only if that call returns.
                    UnknownFieldErrors.raise(iDecodeElementIndex2);
                    return null;
                }
                // The current value is passed as the previous one, so a repeated offerId element
                // replaces the earlier value.
                str6 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, str6);
                iDecodeElementIndex |= 4;
            }
        }
        compositeDecoderBeginStructure.endStructure(descriptor2);
        return new SubscriptionProduct(iDecodeElementIndex, str4, str5, str6);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SubscriptionProduct product = (SubscriptionProduct) value;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        String productId = product.productId;
        String offerId = product.offerId;
        compositeEncoder.encodeStringElement(descriptor2, 0, productId);
        compositeEncoder.encodeStringElement(descriptor2, 1, product.basePlanId);
        // the optional offer id is written only when it is set or defaults must be encoded
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 2) || offerId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, offerId);
        }
        compositeEncoder.endStructure(descriptor2);
    }
}
