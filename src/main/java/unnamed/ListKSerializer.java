/*
 * Serializer for lists of SurveyPayload that hands every operation to one ListDelegateSerializer
 * built around the SurveyPayload companion serializer. serialize, deserialize and getDescriptor
 * all forward to that delegate, so its descriptor is the one reported. The static block creates
 * the single shared INSTANCE when the class loads.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ListKSerializer implements KSerializer {
   public static final ListKSerializer INSTANCE;
   public final ListDelegateSerializer delegate = new ListDelegateSerializer(SurveyPayload.Companion.serializer());

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // The value must be a List, or the cast throws ClassCastException.
      List list = (List)value;
      delegate.serializeList(encoder, list);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      return delegate.deserialize(decoder);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return delegate.descriptor;
   }

   static {
      ListKSerializer instance = new ListKSerializer();
      INSTANCE = instance;
   }
}
