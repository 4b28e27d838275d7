/*
 * Converts SpecialPromotionsBanner to and from kotlinx.serialization formats as a six-element
 * structure: id, title, subtitle and redirectURL as strings, then type and style through
 * serializers taken from the banner's child-serializer array. The static descriptor fixes the
 * element order, and childSerializers, deserialize and serialize all rely on the same indexes 0 to
 * 5, so any field change must touch all four places together.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SpecialPromotionsBannerSerializer implements jd5 {
   public static final SpecialPromotionsBannerSerializer INSTANCE = new SpecialPromotionsBannerSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("feature.home.widgets_provider.HomeWidget.SpecialPromotions.Banner", INSTANCE, 6);
      // The false flag marks each element as not optional.
      generatedDescriptor.addElement("id", false);
      generatedDescriptor.addElement("title", false);
      generatedDescriptor.addElement("subtitle", false);
      generatedDescriptor.addElement("redirectURL", false);
      generatedDescriptor.addElement("type", false);
      generatedDescriptor.addElement("style", false);
      descriptor = (SerialDescriptor)generatedDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      ab7[] lazySerializers = SpecialPromotionsBanner.$childSerializers;
      // The four string fields share one serializer instance.
      sed stringSerializer = sed.a;
      // Only entries 4 and 5 of the banner's array are read, matching the two non-string elements.
      KSerializer typeSerializer = (KSerializer)lazySerializers[4].getValue();
      KSerializer styleSerializer = (KSerializer)lazySerializers[5].getValue();
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, typeSerializer, styleSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      hr2 input = decoder.beginStructure(serialDescriptor);
      ab7[] lazySerializers = SpecialPromotionsBanner.$childSerializers;
      boolean reading = true;
      // Each decoded element sets its own bit (1, 2, 4, 8, 16, 32); the banner constructor
      // receives 63 when all six were present, or 59 when only subtitle was missing.
      int seenMask = 0;
      String id = null;
      String title = null;
      String subtitle = null;
      String redirectUrl = null;
      BannerType type = null;
      BannerStyle style = null;

      // Elements may arrive in any order; the loop keeps reading until the index -1 comes back.
      while(reading) {
         int index = input.v(serialDescriptor);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            id = input.t(serialDescriptor, 0);
            seenMask |= 1;
            break;
         case 1:
            title = input.t(serialDescriptor, 1);
            seenMask |= 2;
            break;
         case 2:
            subtitle = input.t(serialDescriptor, 2);
            seenMask |= 4;
            break;
         case 3:
            redirectUrl = input.t(serialDescriptor, 3);
            seenMask |= 8;
            break;
         case 4:
            // The current type is passed along with the serializer, so a repeated element receives
            // the value read earlier.
            type = (BannerType)input.z(serialDescriptor, 4, (KSerializer)lazySerializers[4].getValue(), type);
            seenMask |= 16;
            break;
         case 5:
            style = (BannerStyle)input.z(serialDescriptor, 5, (KSerializer)lazySerializers[5].getValue(), style);
            seenMask |= 32;
            break;
         default:
            // An index outside 0 to 5 is handed to the helper; the null return is reached only if
            // that helper returns normally.
            SerializationHelper.throwUnknownField(index);
            return null;
         }
      }

      input.a(serialDescriptor);
      // Fields that never appeared are passed as null alongside the mask.
      return new SpecialPromotionsBanner(seenMask, id, title, subtitle, redirectUrl, type, style);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      SpecialPromotionsBanner banner = (SpecialPromotionsBanner)value;
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      ab7[] lazySerializers = SpecialPromotionsBanner.$childSerializers;
      // Every element is written, in descriptor order, with no check for default values.
      output.encodeStringElement(serialDescriptor, 0, banner.id);
      output.encodeStringElement(serialDescriptor, 1, banner.title);
      output.encodeStringElement(serialDescriptor, 2, banner.subtitle);
      output.encodeStringElement(serialDescriptor, 3, banner.redirectURL);
      output.encodeSerializableElement(serialDescriptor, 4, (KSerializer)lazySerializers[4].getValue(), banner.type);
      output.encodeSerializableElement(serialDescriptor, 5, (KSerializer)lazySerializers[5].getValue(), banner.style);
      output.endStructure(serialDescriptor);
   }
}
