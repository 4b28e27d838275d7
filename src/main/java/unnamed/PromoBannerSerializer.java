/*
 * Converts PromoBanner values to and from a kotlinx.serialization structure with thirteen
 * elements. A shared descriptor fixes each element's name and index, and childSerializers lists
 * one serializer per index in the same order. deserialize reads elements in whatever order the
 * decoder reports them and records each index it sees in a bit mask, which is passed to the
 * PromoBanner constructor. serialize writes the three required elements unconditionally, and each
 * optional element only when it is non-null or the encoder asks for defaults.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PromoBannerSerializer implements eg5 {
   /**
    * The single shared instance. It is created in the static block before the descriptor so that
    * it can be passed into the descriptor.
    */
   public static final PromoBannerSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      PromoBannerSerializer serializer = new PromoBannerSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("feature.home.widgets_provider.HomeWidget.PromoBanner", serializer, 13);
      // The boolean marks optional elements: id, type and promoType are required, and the other
      // ten may be absent.
      generated.addElement("id", false);
      generated.addElement("type", false);
      generated.addElement("visibilityState", true);
      generated.addElement("metadata", true);
      generated.addElement("promoType", false);
      generated.addElement("backgroundColor", true);
      generated.addElement("textColor", true);
      generated.addElement("title", true);
      generated.addElement("subtitle", true);
      generated.addElement("description", true);
      generated.addElement("imageUrl", true);
      generated.addElement("btnText", true);
      generated.addElement("termsUrl", true);
      descriptor = generated;
   }

   public final KSerializer[] childSerializers() {
      // Slots 2 and 3 come from PromoBanner.childSerializers through getValue. The other entries
      // use gsd.a, wrapped as nullable for the optional fields. Array positions must match the
      // descriptor indices.
      AccountStateLazy[] serializers = PromoBanner.childSerializers;
      gsd strings = gsd.a;
      return new KSerializer[]{
         strings,
         strings,
         ColorResolver.nullable((KSerializer) serializers[2].getValue()),
         ColorResolver.nullable((KSerializer) serializers[3].getValue()),
         strings,
         ColorResolver.nullable(strings),
         ColorResolver.nullable(strings),
         ColorResolver.nullable(strings),
         ColorResolver.nullable(strings),
         ColorResolver.nullable(strings),
         ColorResolver.nullable(strings),
         ColorResolver.nullable(strings),
         ColorResolver.nullable(strings)
      };
   }

   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = PromoBannerSerializer.descriptor;
      StructureDecoder input = decoder.beginStructure(descriptor);
      AccountStateLazy[] serializers = PromoBanner.childSerializers;
      // Every field starts as null, so any element the decoder never reports stays null when
      // passed to the constructor.
      String btnText = null;
      String imageUrl = null;
      String description = null;
      String subtitle = null;
      String termsUrl = null;
      String title = null;
      int mask = 0;
      String id = null;
      String type = null;
      VisibilityState visibilityState = null;
      Map metadata = null;
      String promoType = null;
      String backgroundColor = null;
      String textColor = null;
      // The loop continues until the decoder returns -1, meaning no more elements.
      boolean reading = true;
      while (reading) {
         int index = input.readIndex(descriptor);
         switch (index) {
         case -1:
            reading = false;
            break;
         case 0:
            id = input.readString(descriptor, 0);
            // Each element sets bit 1 << index. For example, reading only id, type and promoType
            // gives 1 | 2 | 0x10 = 0x13.
            mask |= 1;
            break;
         case 1:
            type = input.readString(descriptor, 1);
            mask |= 2;
            break;
         case 2:
            // Nullable reads pass the previously read value, which is null unless the same index
            // appeared earlier.
            visibilityState = (VisibilityState) input.readNullable(descriptor, 2, (KSerializer) serializers[2].getValue(), visibilityState);
            mask |= 4;
            break;
         case 3:
            metadata = (Map) input.readNullable(descriptor, 3, (KSerializer) serializers[3].getValue(), metadata);
            mask |= 8;
            break;
         case 4:
            promoType = input.readString(descriptor, 4);
            mask |= 0x10;
            break;
         case 5:
            backgroundColor = (String) input.readNullable(descriptor, 5, gsd.a, backgroundColor);
            mask |= 0x20;
            break;
         case 6:
            textColor = (String) input.readNullable(descriptor, 6, gsd.a, textColor);
            mask |= 0x40;
            break;
         case 7:
            title = (String) input.readNullable(descriptor, 7, gsd.a, title);
            mask |= 0x80;
            break;
         case 8:
            subtitle = (String) input.readNullable(descriptor, 8, gsd.a, subtitle);
            mask |= 0x100;
            break;
         case 9:
            description = (String) input.readNullable(descriptor, 9, gsd.a, description);
            mask |= 0x200;
            break;
         case 10:
            imageUrl = (String) input.readNullable(descriptor, 10, gsd.a, imageUrl);
            mask |= 0x400;
            break;
         case 11:
            btnText = (String) input.readNullable(descriptor, 11, gsd.a, btnText);
            mask |= 0x800;
            break;
         case 12:
            termsUrl = (String) input.readNullable(descriptor, 12, gsd.a, termsUrl);
            mask |= 0x1000;
            break;
         // An index outside 0 to 12 goes to SerialErrors.unknownIndex, and the method returns null
         // without calling endStructure.
         default:
            SerialErrors.unknownIndex(index);
            return null;
         }
      }

      input.endStructure(descriptor);
      // The mask is handed over together with the values read.
      return new PromoBanner(mask, id, type, visibilityState, metadata, promoType, backgroundColor, textColor, title, subtitle, description, imageUrl, btnText, termsUrl);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, Object value) {
      PromoBanner banner = (PromoBanner) value;
      SerialDescriptor descriptor = PromoBannerSerializer.descriptor;
      SentenceEncoder output = encoder.beginStructure(descriptor);
      AccountStateLazy[] serializers = PromoBanner.childSerializers;
      String id = banner.id;
      String termsUrl = banner.termsUrl;
      String btnText = banner.btnText;
      String imageUrl = banner.imageUrl;
      String description = banner.description;
      String subtitle = banner.subtitle;
      String title = banner.title;
      String textColor = banner.textColor;
      String backgroundColor = banner.backgroundColor;
      Map metadata = banner.metadata;
      VisibilityState visibilityState = banner.visibilityState;
      // Required elements 0, 1 and 4 are always written, whatever their values.
      output.writeString(descriptor, 0, id);
      output.writeString(descriptor, 1, banner.type);
      // An optional element is skipped when null, unless the encoder's shouldWriteDefaults returns
      // true for this descriptor. So a banner with no title writes no title element in that case.
      if (output.shouldWriteDefaults(descriptor) || visibilityState != null) {
         output.writeNullable(descriptor, 2, (KSerializer) serializers[2].getValue(), visibilityState);
      }

      if (output.shouldWriteDefaults(descriptor) || metadata != null) {
         output.writeNullable(descriptor, 3, (KSerializer) serializers[3].getValue(), metadata);
      }

      output.writeString(descriptor, 4, banner.promoType);
      if (output.shouldWriteDefaults(descriptor) || backgroundColor != null) {
         output.writeNullable(descriptor, 5, gsd.a, backgroundColor);
      }

      if (output.shouldWriteDefaults(descriptor) || textColor != null) {
         output.writeNullable(descriptor, 6, gsd.a, textColor);
      }

      if (output.shouldWriteDefaults(descriptor) || title != null) {
         output.writeNullable(descriptor, 7, gsd.a, title);
      }

      if (output.shouldWriteDefaults(descriptor) || subtitle != null) {
         output.writeNullable(descriptor, 8, gsd.a, subtitle);
      }

      if (output.shouldWriteDefaults(descriptor) || description != null) {
         output.writeNullable(descriptor, 9, gsd.a, description);
      }

      if (output.shouldWriteDefaults(descriptor) || imageUrl != null) {
         output.writeNullable(descriptor, 10, gsd.a, imageUrl);
      }

      if (output.shouldWriteDefaults(descriptor) || btnText != null) {
         output.writeNullable(descriptor, 11, gsd.a, btnText);
      }

      if (output.shouldWriteDefaults(descriptor) || termsUrl != null) {
         output.writeNullable(descriptor, 12, gsd.a, termsUrl);
      }

      output.endStructure(descriptor);
   }
}
