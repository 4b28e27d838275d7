/*
 * Converts RestSurveyStatusRequest objects to and from kotlinx.serialization formats, using a
 * four-element descriptor: status, answers, supportOptOut and updatedAt. deserialize accepts
 * elements in whatever order the decoder reports them and records each one it sees as a bit in a
 * mask. The mask goes to the RestSurveyStatusRequest constructor together with the values.
 * serialize always writes status and updatedAt, and writes the two optional elements only under
 * their own conditions. The shared INSTANCE and the descriptor are built once.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RestSurveyStatusRequestSerializer implements GeneratedSerializer {
  public static final RestSurveyStatusRequestSerializer INSTANCE = new RestSurveyStatusRequestSerializer();

  private static final SerialDescriptor descriptor;

  static {
    final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestSurveyStatusRequest", INSTANCE, 4);
    // The second argument marks an element optional: answers and supportOptOut are optional,
    // status and updatedAt are required.
    pluginDescriptor.addElement("status", false);
    pluginDescriptor.addElement("answers", true);
    pluginDescriptor.addElement("supportOptOut", true);
    pluginDescriptor.addElement("updatedAt", false);
    descriptor = pluginDescriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    // Array position must match the element index. Answers uses the serializer lazily held at
    // SERIALIZERS index 1, wrapped as nullable, and supportOptOut uses a nullable boolean.
    return new KSerializer[] { StringSerializer.INSTANCE, ColorResolver.nullable((KSerializer) RestSurveyStatusRequest.SERIALIZERS[1].getValue()), ColorResolver.nullable(BooleanSerializer.INSTANCE), DataSourceSerializer.INSTANCE };
  }

  @Override
  public final Object deserialize(final Decoder decoder) {
    final SerialDescriptor descriptor = RestSurveyStatusRequestSerializer.descriptor;
    final SentenceDecoder c = decoder.c(descriptor);
    final AccountStateLazy[] e = RestSurveyStatusRequest.SERIALIZERS;
    // Bit k is set once element k has been read. For example, input holding only status and
    // updatedAt gives 0x1 | 0x8 = 9.
    int n = 0;
    int n2 = 1;
    String t = null;
    List list = null;
    Boolean b = null;
    DataSource dataSource = null;
    // The loop runs until decodeElementIndex returns -1. An index above 3 goes to
    // BadSerialTag.fail, and null is returned without calling endStructure.
    while (n2 != 0) {
      final int v = c.decodeElementIndex(descriptor);
      if (v == -1) {
        n2 = 0;
      }
      else if (v != 0) {
        if (v != 1) {
          if (v != 2) {
            if (v != 3) {
              BadSerialTag.fail(v);
              return null;
            }
            // The earlier value is passed back in, so a repeated element is decoded with the
            // previous result available to it.
            dataSource = (DataSource)c.decodeElement(descriptor, 3, DataSourceSerializer.INSTANCE, dataSource);
            n |= 0x8;
          }
          else {
            b = (Boolean)c.decodeNullableElement(descriptor, 2, BooleanSerializer.INSTANCE, b);
            n |= 0x4;
          }
        }
        else {
          list = (List)c.decodeNullableElement(descriptor, 1, (KSerializer)e[1].getValue(), list);
          n |= 0x2;
        }
      }
      else {
        t = c.decodeStringElement(descriptor, 0);
        n |= 0x1;
      }
    }
    // The structure is closed before the object is built, so the decoder is done with it before
    // the constructor runs.
    c.endStructure(descriptor);
    return new RestSurveyStatusRequest(n, t, list, b, dataSource);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return RestSurveyStatusRequestSerializer.descriptor;
  }

  @Override
  public final void serialize(final Encoder encoder, final Object o) {
    final RestSurveyStatusRequest request = (RestSurveyStatusRequest)o;
    final SerialDescriptor descriptor = RestSurveyStatusRequestSerializer.descriptor;
    final SentenceEncoder c = encoder.c(descriptor);
    final AccountStateLazy[] e = RestSurveyStatusRequest.SERIALIZERS;
    c.encodeStringElement(descriptor, 0, request.status);
    // Optional element: written when defaults are encoded or when it is set
    if (c.shouldEncodeDefaults(descriptor) || request.answers != null) {
      c.encodeNullableElement(descriptor, 1, (KSerializer)e[1].getValue(), request.answers);
    }
    // supportOptOut is left out whenever it is null, even when defaults should be encoded.
    // Answers, by contrast, is also written when shouldEncodeDefaults is true.
    if (request.supportOptOut != null) {
      c.encodeNullableElement(descriptor, 2, BooleanSerializer.INSTANCE, request.supportOptOut);
    }
    c.encodeElement(descriptor, 3, DataSourceSerializer.INSTANCE, request.updatedAt);
    c.endStructure(descriptor);
  }
}
