/*
 * Reads and writes f6c, described as data.source.remote.network.rest.entity.RestSurveyResponse,
 * with a boolean hasSurvey at index 0 and a nullable z5c survey at index 1 read through o5c.a.
 * deserialize accepts the fields in any order and passes a bit mask of those it saw to f6c.
 * serialize skips each field that holds its default unless E returns true.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RestSurveyResponseSerializer implements lg5 {

    public static final RestSurveyResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RestSurveyResponseSerializer serializer = new RestSurveyResponseSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestSurveyResponse", serializer, 2);
        desc.k("hasSurvey", true);
        desc.k("survey", true);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer nullableSurveySerializer = a8g.o(o5c.a);
        return new KSerializer[]{eu1.a, nullableSurveySerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        ct2 compositeDecoder = decoder.c(desc);
        boolean loop = true;
        int bitMask = 0;
        boolean hasSurvey = false;
        z5c survey = null;
        while (loop) {
            // -1 ends the loop. Any index other than 0 or 1 goes to ds4.b and returns null.
            int index = compositeDecoder.v(desc);
            switch (index) {
                case -1:
                    loop = false;
                    continue;
                case 0:
                    hasSurvey = compositeDecoder.r(desc, 0);
                    // Bit 1 marks hasSurvey and bit 2 marks survey. A field that never appears
                    // keeps false or null.
                    bitMask |= 1;
                    continue;
                case 1:
                    // The survey read so far is passed back to w, so a repeated key sees the
                    // earlier value.
                    survey = (z5c) compositeDecoder.w(desc, 1, o5c.a, survey);
                    bitMask |= 2;
                    continue;
                default:
                    ds4.b(index);
                    return null;
            }
        }
        compositeDecoder.a(desc);
        return new f6c(bitMask, hasSurvey, survey);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        f6c response = (f6c) value;
        z5c survey = response.b;
        boolean hasSurvey = response.a;
        SerialDescriptor desc = descriptor;
        dt2 compositeEncoder = encoder.c(desc);
        // hasSurvey is written when true and survey when non-null, or either one whenever E
        // returns true.
        boolean encodeDefault = compositeEncoder.E(desc);
        if (encodeDefault || hasSurvey) {
            compositeEncoder.p(desc, 0, hasSurvey);
        }
        boolean encodeSurveyDefault = compositeEncoder.E(desc);
        if (encodeSurveyDefault || survey != null) {
            compositeEncoder.r(desc, 1, o5c.a, survey);
        }
        compositeEncoder.a(desc);
    }
}
