/*
 * Encodes and decodes NetworkAudienceKnownUserFilter as the structure "known_user", with a boolean
 * exclude at index 0 and a values list at index 1. The descriptor built once in the static block
 * is shared by every call, and the list serializer comes from slot 1 of the filter's
 * childSerializers.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class KnownUserSerializer implements jd5 {
  public static final KnownUserSerializer INSTANCE = new KnownUserSerializer();

  private static final SerialDescriptor descriptor;

  static {
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
        new PluginGeneratedSerialDescriptor("known_user", INSTANCE, 2);
    pluginGeneratedSerialDescriptor.k("exclude", false);
    pluginGeneratedSerialDescriptor.k("values", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    final ab7[] childSerializers = NetworkAudienceKnownUserFilter.childSerializers;
    // Order must match the descriptor: ps1.a for exclude first, the list serializer for values
    // second.
    return new KSerializer[] {ps1.a, (KSerializer) childSerializers[1].getValue()};
  }

  @Override
  public final Object deserialize(final Decoder decoder) {
    final SerialDescriptor descriptor = KnownUserSerializer.descriptor;
    final hr2 composite = decoder.c(descriptor);
    final ab7[] childSerializers = NetworkAudienceKnownUserFilter.childSerializers;
    boolean reading = true;
    // Bit 1 marks exclude as read and bit 2 marks values, e.g. reading both gives 3; the filter's
    // constructor receives this mask.
    int seen = 0;
    boolean exclude = false;
    List values = null;
    while (reading) {
      final int index = composite.v(descriptor);
      // Index -1 ends the loop; any index other than 0 or 1 is passed to cp4.b and null is
      // returned without building a filter.
      if (index == -1) {
        reading = false;
      } else if (index == 0) {
        exclude = composite.r(descriptor, 0);
        seen |= 1;
      } else if (index == 1) {
        values =
            (List) composite.z(descriptor, 1, (KSerializer) childSerializers[1].getValue(), values);
        seen |= 2;
      } else {
        cp4.b(index);
        return null;
      }
    }
    composite.a(descriptor);
    // The constructor order is mask, values, then exclude.
    return new NetworkAudienceKnownUserFilter(seen, values, exclude);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(final Encoder encoder, final Object object) {
    final NetworkAudienceKnownUserFilter value = (NetworkAudienceKnownUserFilter) object;
    value.getClass();
    final SerialDescriptor descriptor = KnownUserSerializer.descriptor;
    final CompositeEncoder composite = encoder.beginStructure(descriptor);
    final ab7[] childSerializers = NetworkAudienceKnownUserFilter.childSerializers;
    // Both elements are always written, in index order, whatever their values.
    composite.encodeBooleanElement(descriptor, 0, value.exclude);
    final KSerializer valuesSerializer = (KSerializer) childSerializers[1].getValue();
    composite.encodeSerializableElement(descriptor, 1, valuesSerializer, value.values);
    composite.endStructure(descriptor);
  }
}
