/*
 * Converts the SpecialPromotions home widget to and from kotlinx.serialization formats. One static
 * descriptor lists seven elements in a fixed order: id, type, title and banners are marked
 * required, and the rest optional. Their indices 0 to 6 are shared by childSerializers,
 * deserialize and serialize. Serializers for elements 2, 3, 5 and 6 come from the
 * SpecialPromotions.childSerializers$delegate array at the same index, while the three strings use
 * sed.a. deserialize collects values as the decoder reports them and passes them, with a presence
 * bitmask, to the SpecialPromotions constructor; serialize writes in index order.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SpecialPromotionsSerializer implements jd5 {
   /**
    * Must be assigned before the static block, which passes it to the descriptor; textual field
    * order ensures that.
    */
   public static final SpecialPromotionsSerializer INSTANCE = new SpecialPromotionsSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
         "feature.home.widgets_provider.HomeWidget.SpecialPromotions", INSTANCE, 7
      );
      // false marks a required element and true an optional one, and the order of these calls
      // fixes each element's index.
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("type", false);
      serialDescriptor.addElement("visibilityState", true);
      serialDescriptor.addElement("metadata", true);
      serialDescriptor.addElement("title", false);
      serialDescriptor.addElement("mainBannerType", true);
      serialDescriptor.addElement("banners", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Entries 0, 1 and 4 of the delegate array are not read here. Each used entry is fetched
      // with getValue at the same index that deserialize and serialize use.
      ab7[] childSerializers = SpecialPromotions.childSerializers$delegate;
      KSerializer[] serializers = new KSerializer[]{
         sed.a,
         sed.a,
         brf.x((KSerializer) childSerializers[2].getValue()),
         brf.x((KSerializer) childSerializers[3].getValue()),
         sed.a,
         brf.x((KSerializer) childSerializers[5].getValue()),
         (KSerializer) childSerializers[6].getValue()
      };
      return serializers;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = SpecialPromotionsSerializer.descriptor;
      hr2 composite = decoder.c(descriptor);
      ab7[] childSerializers = SpecialPromotions.childSerializers$delegate;
      boolean running = true;
      // Bit 1 << index is set for each element read: a payload with only the four required
      // elements gives 1 | 2 | 16 | 64 = 83, and one with all seven gives 127.
      int bitMask = 0;
      String id = null;
      String type = null;
      // Required and optional fields alike start as null, and only bitMask tells which ones were
      // actually read.
      VisibilityState visibilityState = null;
      Map metadata = null;
      String title = null;
      MainBannerType mainBannerType = null;
      List banners = null;

      while (running) {
         int index = composite.v(descriptor);
         switch (index) {
            case -1:
               running = false;
               break;
            case 0:
               id = composite.t(descriptor, 0);
               bitMask |= 1;
               break;
            case 1:
               type = composite.t(descriptor, 1);
               bitMask |= 2;
               break;
            case 2:
               visibilityState = (VisibilityState) composite.w(descriptor, 2, (KSerializer) childSerializers[2].getValue(), visibilityState);
               bitMask |= 4;
               break;
            case 3:
               metadata = (Map) composite.w(descriptor, 3, (KSerializer) childSerializers[3].getValue(), metadata);
               bitMask |= 8;
               break;
            case 4:
               title = composite.t(descriptor, 4);
               bitMask |= 16;
               break;
            case 5:
               mainBannerType = (MainBannerType) composite.w(descriptor, 5, (KSerializer) childSerializers[5].getValue(), mainBannerType);
               bitMask |= 32;
               break;
            case 6:
               banners = (List) composite.z(descriptor, 6, (KSerializer) childSerializers[6].getValue(), banners);
               bitMask |= 64;
               break;
            // Any index outside -1 to 6 is passed to throwUnknownIndex.
            default:
               SerializationHelper.throwUnknownIndex(index);
               return null;
         }
      }

      composite.a(descriptor);
      return new SpecialPromotions(bitMask, id, type, visibilityState, metadata, title, mainBannerType, banners);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      SpecialPromotions value = (SpecialPromotions) o;
      // getClass makes a null value fail with NullPointerException before beginStructure is
      // called.
      value.getClass();
      SerialDescriptor descriptor = SpecialPromotionsSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      ab7[] childSerializers = SpecialPromotions.childSerializers$delegate;
      String id = value.id;
      MainBannerType mainBannerType = value.mainBannerType;
      Map metadata = value.metadata;
      VisibilityState visibilityState = value.visibilityState;
      composite.encodeStringElement(descriptor, 0, id);
      composite.encodeStringElement(descriptor, 1, value.type);
      // An optional element is skipped when it is null, unless shouldEncodeElementDefault returns
      // true. Required elements are always written.
      if (composite.shouldEncodeElementDefault(descriptor, 2) || visibilityState != null) {
         composite.encodeNullableSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), visibilityState);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 3) || metadata != null) {
         composite.encodeNullableSerializableElement(descriptor, 3, (KSerializer) childSerializers[3].getValue(), metadata);
      }

      composite.encodeStringElement(descriptor, 4, value.title);
      if (composite.shouldEncodeElementDefault(descriptor, 5) || mainBannerType != null) {
         composite.encodeNullableSerializableElement(descriptor, 5, (KSerializer) childSerializers[5].getValue(), mainBannerType);
      }

      // banners goes through the non-nullable encode call, unlike the optional elements above.
      composite.encodeSerializableElement(descriptor, 6, (KSerializer) childSerializers[6].getValue(), value.banners);
      composite.endStructure(descriptor);
   }
}
