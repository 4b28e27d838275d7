/*
 * Converts RestIntegrityVerdict to and from kotlinx.serialization formats by listing its five
 * nullable parts by hand. The static descriptor fixes the element names and the indices 0 to 4,
 * and childSerializers returns the matching nullable serializers in that same order. deserialize
 * and serialize both address elements by those indices, so all of these must change together.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RestIntegrityVerdictSerializer implements GeneratedSerializer {
   public static final RestIntegrityVerdictSerializer instance = new RestIntegrityVerdictSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Declares five elements in the constructor, and each element is added with isOptional set
      // to false.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestIntegrityVerdict", instance, 5);
      generatedDescriptor.addElement("requestDetails", false);
      generatedDescriptor.addElement("appIntegrity", false);
      generatedDescriptor.addElement("deviceIntegrity", false);
      generatedDescriptor.addElement("accountDetails", false);
      generatedDescriptor.addElement("environmentDetails", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{
         BuiltinSerializers.nullable(RestRequestDetailsSerializer.INSTANCE),
         BuiltinSerializers.nullable(RestAppIntegritySerializer.INSTANCE),
         BuiltinSerializers.nullable(RestDeviceIntegritySerializer.INSTANCE),
         BuiltinSerializers.nullable(RestAccountDetailsSerializer.INSTANCE),
         BuiltinSerializers.nullable(RestEnvironmentDetailsSerializer.INSTANCE)
      };
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      // Reads elements in whatever order the decoder reports them until it returns -1, recording
      // each index seen as bit 1 << index in mask. For example, input holding only appIntegrity
      // and deviceIntegrity leaves the other three fields null and gives mask 2 | 4 = 6. The mask
      // and the five values then go to the RestIntegrityVerdict constructor.
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      boolean reading = true;
      int mask = 0;
      RestRequestDetails requestDetails = null;
      RestAppIntegrity appIntegrity = null;
      RestDeviceIntegrity deviceIntegrity = null;
      RestAccountDetails accountDetails = null;
      RestEnvironmentDetails environmentDetails = null;

      while(reading) {
         int index = composite.decodeElementIndex(serialDescriptor);
         if (index == -1) {
            reading = false;
         } else if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  if (index != 3) {
                     if (index != 4) {
                        // An index outside 0 to 4 is reported through
                        // SerializationHelper.throwUnknownIndex, and the method returns null only
                        // if that call returns.
                        SerializationHelper.throwUnknownIndex(index);
                        return null;
                     }

                     // The earlier value is passed back in, so a key that appears twice hands the
                     // decoder its first result as the old value.
                     environmentDetails = (RestEnvironmentDetails) composite.decodeNullableSerializableElement(serialDescriptor, 4, RestEnvironmentDetailsSerializer.INSTANCE, environmentDetails);
                     mask |= 16;
                  } else {
                     accountDetails = (RestAccountDetails) composite.decodeNullableSerializableElement(serialDescriptor, 3, RestAccountDetailsSerializer.INSTANCE, accountDetails);
                     mask |= 8;
                  }
               } else {
                  deviceIntegrity = (RestDeviceIntegrity) composite.decodeNullableSerializableElement(serialDescriptor, 2, RestDeviceIntegritySerializer.INSTANCE, deviceIntegrity);
                  mask |= 4;
               }
            } else {
               appIntegrity = (RestAppIntegrity) composite.decodeNullableSerializableElement(serialDescriptor, 1, RestAppIntegritySerializer.INSTANCE, appIntegrity);
               mask |= 2;
            }
         } else {
            requestDetails = (RestRequestDetails) composite.decodeNullableSerializableElement(serialDescriptor, 0, RestRequestDetailsSerializer.INSTANCE, requestDetails);
            mask |= 1;
         }
      }

      composite.endStructure(serialDescriptor);
      return new RestIntegrityVerdict(mask, requestDetails, appIntegrity, deviceIntegrity, accountDetails, environmentDetails);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Calling getClass() makes a null value fail with a NullPointerException before anything is
      // written.
      RestIntegrityVerdict verdict = (RestIntegrityVerdict) value;
      verdict.getClass();
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      // All five elements are written in index order every time, null ones included, because the
      // nullable encode call accepts null.
      composite.encodeNullableSerializableElement(serialDescriptor, 0, RestRequestDetailsSerializer.INSTANCE, verdict.requestDetails);
      composite.encodeNullableSerializableElement(serialDescriptor, 1, RestAppIntegritySerializer.INSTANCE, verdict.appIntegrity);
      composite.encodeNullableSerializableElement(serialDescriptor, 2, RestDeviceIntegritySerializer.INSTANCE, verdict.deviceIntegrity);
      composite.encodeNullableSerializableElement(serialDescriptor, 3, RestAccountDetailsSerializer.INSTANCE, verdict.accountDetails);
      composite.encodeNullableSerializableElement(serialDescriptor, 4, RestEnvironmentDetailsSerializer.INSTANCE, verdict.environmentDetails);
      composite.endStructure(serialDescriptor);
   }
}
