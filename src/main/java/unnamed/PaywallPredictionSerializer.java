/*
 * Reads and writes a one-element structure through kotlinx.serialization encoders and decoders;
 * the only element, willBuy, is a nullable Boolean. The shared descriptor and the single INSTANCE
 * are built once in the static block. deserialize walks element indexes until the decoder reports
 * the end, and serialize writes the one element between beginStructure and endStructure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PaywallPredictionSerializer implements GeneratedSerializer {
    public static final PaywallPredictionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializers.nullable(BooleanSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = PaywallPredictionSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Boolean willBuy = null;
        boolean reading = true;
        // Bit 0 is set once willBuy has been read. The mask goes to the PaywallPrediction
        // constructor, so it receives 1 when the element appeared and 0 when it did not.
        int seenMask = 0;

        while(reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's done marker, and it ends the loop.
            if (index != -1) {
                if (index == 0) {
                    willBuy = (Boolean) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, willBuy);
                    seenMask |= 1;
                } else {
                    // Any index other than 0 is passed to throwUnknownIndex.
                    SerializationHelper.throwUnknownIndex(index);
                    return null;
                }
            } else {
                reading = false;
            }
        }

        compositeDecoder.endStructure(serialDescriptor);
        return new PaywallPrediction(seenMask, willBuy);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        PaywallPrediction value = (PaywallPrediction) o;
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, value.willBuy);
        compositeEncoder.endStructure(serialDescriptor);
    }

    static {
        PaywallPredictionSerializer instance = new PaywallPredictionSerializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestPaywallPrediction", instance, 1);

        // The false argument marks willBuy as not optional in the descriptor. As the first element
        // added, it takes index 0.
        pluginDescriptor.addElement("willBuy", false);
        descriptor = pluginDescriptor;
    }
}
