/*
 * Converts TwoStringPayload to and from a two-element structure, goal at index 0 and image at
 * index 1, both strings, through kotlinx.serialization encoders and decoders. serialize writes
 * both in order; deserialize reads them in whatever order the decoder reports and records which
 * arrived in a bit mask passed to the payload constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RestInfographicsOfferPreviewSerializer implements GeneratedSerializer
{
    /**
     * Declared before the static block so INSTANCE is already set when the descriptor is built
     * from it.
     */
    public static final RestInfographicsOfferPreviewSerializer INSTANCE = new RestInfographicsOfferPreviewSerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers()
    {
        return new KSerializer[] {StringSerializer.INSTANCE, StringSerializer.INSTANCE };
    }

    @Override
    public final Object deserialize( Decoder decoder)
    {
        SerialDescriptor descriptor = RestInfographicsOfferPreviewSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

        // Acts as a loop flag: it drops to 0 once the decoder returns -1, meaning no elements
        // remain.
        int index = 1;
        // Bit 1 marks goal read and bit 2 image read; a decoder that supplies both yields 3, one
        // that supplies only goal yields 1.
        int flags = 0;
        String str = null;
        String s1 = null;

        while (index != 0) {
            int decodeInt = compositeDecoder.decodeElementIndex(descriptor);
            if (decodeInt == -1) {
                index = 0;
                continue;
            }
            if (decodeInt != 0) {
                if (decodeInt == 1) {
                    s1 = compositeDecoder.decodeStringElement(descriptor, 1);
                    flags |= 2;
                } else {
                    // An index other than 0 or 1 is reported as unknown, and the method returns
                    // null without ending the structure.
                    SerializationHelper.unknownField( decodeInt );

                    return null;
                }
            } else {
                str = compositeDecoder.decodeStringElement(descriptor, 0);
                flags |= 1;
            }
        }

        compositeDecoder.endStructure(descriptor);

        return new TwoStringPayload( str, flags, s1);
    }

    @Override
    public final SerialDescriptor getDescriptor()
    {
        return descriptor;
    }

    @Override
    public final void serialize( Encoder encoder, Object value)
    {
        TwoStringPayload dto = ( TwoStringPayload ) value;

        dto.getClass();

        SerialDescriptor descriptor = RestInfographicsOfferPreviewSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

        compositeEncoder.encodeStringElement(descriptor, 0, dto.first);
        compositeEncoder.encodeStringElement(descriptor, 1, dto.second);
        compositeEncoder.endStructure(descriptor);
    }

    static
    {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestInfographicsOfferPreview", INSTANCE, 2);
        // The false argument marks each element as not optional.
        pluginGeneratedSerialDescriptor.addElement("goal", false);
        pluginGeneratedSerialDescriptor.addElement("image", false);

        descriptor = pluginGeneratedSerialDescriptor;
    }

    public RestInfographicsOfferPreviewSerializer()
    {
    }
}
