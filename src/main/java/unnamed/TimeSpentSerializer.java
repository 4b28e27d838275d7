/*
 * Reads and writes TimeSpent values as a kotlinx.serialization structure named timeSpent with two
 * required elements, timeSpentSeconds at index 0 and timestamp at index 1. The descriptor and
 * INSTANCE are built once in the static block, and childSerializers lists the element serializers
 * in the same index order. serialize writes both elements in order. deserialize accepts them in
 * any order and records which ones arrived in a bit mask passed to the TimeSpent constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TimeSpentSerializer implements jd5 {
   public static final TimeSpentSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      TimeSpentSerializer serializer = new TimeSpentSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("timeSpent", serializer, 2);
      generatedDescriptor.addElement("timeSpentSeconds", false);
      generatedDescriptor.addElement("timestamp", false);
      generatedDescriptor.l(new smb());
      descriptor = (SerialDescriptor)generatedDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[]{(KSerializer)xy4.a, (KSerializer)kl6.a};
      return serializers;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = TimeSpentSerializer.descriptor;
      hr2 composite = decoder.c(descriptor);
      boolean reading = true;
      // seconds stays 0 and timestamp stays null when their element never arrives.
      float seconds = 0.0F;
      int mask = 0;
      dl6 timestamp = null;

      while(reading) {
         int index = composite.v(descriptor);
         // Index -1 ends the loop; index 0 sets bit 1 and index 1 sets bit 2, so both fields give
         // mask 3 and only the seconds field gives mask 1.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // An unknown index goes to cp4.b, and the method returns null if that call
                  // returns.
                  cp4.b(index);
                  return null;
               }

               timestamp = (dl6)composite.z(descriptor, 1, kl6.a, timestamp);
               mask |= 2;
            } else {
               seconds = composite.D(descriptor, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.a(descriptor);
      return new TimeSpent(mask, seconds, timestamp);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      TimeSpent timeSpent = (TimeSpent) value;
      timeSpent.getClass();
      SerialDescriptor descriptor = TimeSpentSerializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      compositeEncoder.k(descriptor, 0, timeSpent.timeSpentSeconds);
      compositeEncoder.encodeSerializableElement(descriptor, 1, kl6.a, timeSpent.timestamp);
      compositeEncoder.endStructure(descriptor);
   }
}
