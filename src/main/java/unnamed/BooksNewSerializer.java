/*
 * Converts the remote-config Books.New section between the BooksNew class and
 * kotlinx.serialization formats. The static block builds one descriptor with five optional
 * elements, and their order fixes the indices 0 to 4 that childSerializers, deserialize and
 * serialize all share. deserialize reads elements in whatever order the decoder reports them and
 * overwrites the local for each index it is given. It then passes the collected values, plus a
 * bitmask of the indices it read, to the BooksNew constructor. serialize writes the elements in
 * index order and leaves out any that hold their default unless the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BooksNewSerializer implements jd5 {
   /**
    * The descriptor refers back to this instance, so INSTANCE must be assigned before the static
    * block runs. Textual field order guarantees this.
    */
   public static final BooksNewSerializer INSTANCE = new BooksNewSerializer();

   private static final SerialDescriptor descriptor;

   static {
      // The true passed to each addElement marks that element optional, so a payload may omit any
      // of them; the count 5 equals the five addElement calls below.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("project.remote_config.firebase_remote_config.config.TabFirebaseConfig.Section.Books.New", INSTANCE, 5);
      serialDescriptor.addElement("waitForLoading", true);
      serialDescriptor.addElement("titleText", true);
      serialDescriptor.addElement("subtitleText", true);
      serialDescriptor.addElement("excludeFinished", true);
      serialDescriptor.addElement("maxItems", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Array order follows the element indices: positions 0 and 3 are the booleans, 1 and 2 are
      // the titles, and 4 is maxItems.
      KSerializer[] serializers = new KSerializer[]{ps1.a, brf.x(sed.a), brf.x(sed.a), ps1.a, jm6.a};
      return serializers;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      hr2 composite = decoder.c(descriptor);
      boolean running = true;
      // bitMask gets bit 1 << index for each element read; for example, a payload holding only
      // titleText and maxItems yields 2 | 16 = 18.
      int bitMask = 0;
      boolean waitForLoading = false;
      boolean excludeFinished = false;
      // An element absent from the input reaches the constructor with the starting value set here,
      // and its bit stays clear.
      int maxItems = 0;
      String titleText = null;
      String subtitleText = null;

      while (running) {
         int index = composite.v(descriptor);
         // -1 ends the loop, and any index above 4 is passed to throwUnknownIndex.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 4) {
                           SerializationHelper.throwUnknownIndex(index);
                           return null;
                        }

                        maxItems = composite.o(descriptor, 4);
                        bitMask |= 16;
                     } else {
                        excludeFinished = composite.r(descriptor, 3);
                        bitMask |= 8;
                     }
                  } else {
                     subtitleText = (String) composite.w(descriptor, 2, sed.a, subtitleText);
                     bitMask |= 4;
                  }
               } else {
                  titleText = (String) composite.w(descriptor, 1, sed.a, titleText);
                  bitMask |= 2;
               }
            } else {
               waitForLoading = composite.r(descriptor, 0);
               bitMask |= 1;
            }
         } else {
            running = false;
         }
      }

      composite.a(descriptor);
      return new BooksNew(bitMask, waitForLoading, titleText, subtitleText, excludeFinished, maxItems);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      BooksNew value = (BooksNew) o;
      // getClass throws NullPointerException when o is null, before anything is written.
      value.getClass();

      // All fields are read into locals first and then written in index order 0 to 4.
      int maxItems = value.maxItems;
      boolean excludeFinished = value.excludeFinished;
      String subtitleText = value.subtitleText;
      String titleText = value.titleText;
      boolean waitForLoading = value.waitForLoading;
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      boolean shouldEncode;
      // A true waitForLoading is omitted unless shouldEncodeElementDefault returns true. A false
      // value is always written.
      if (!composite.shouldEncodeElementDefault(descriptor, 0) && waitForLoading) {
         shouldEncode = false;
      } else {
         shouldEncode = true;
      }

      if (shouldEncode) {
         composite.encodeBooleanElement(descriptor, 0, waitForLoading);
      }

      // The titles are written when non-null, or when shouldEncodeElementDefault returns true.
      if (!composite.shouldEncodeElementDefault(descriptor, 1) && titleText == null) {
         shouldEncode = false;
      } else {
         shouldEncode = true;
      }

      if (shouldEncode) {
         composite.encodeNullableSerializableElement(descriptor, 1, sed.a, titleText);
      }

      if (!composite.shouldEncodeElementDefault(descriptor, 2) && subtitleText == null) {
         shouldEncode = false;
      } else {
         shouldEncode = true;
      }

      if (shouldEncode) {
         composite.encodeNullableSerializableElement(descriptor, 2, sed.a, subtitleText);
      }

      // excludeFinished is omitted when false, and maxItems is omitted when it equals 10, unless
      // shouldEncodeElementDefault returns true.
      if (composite.shouldEncodeElementDefault(descriptor, 3) || excludeFinished) {
         composite.encodeBooleanElement(descriptor, 3, excludeFinished);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 4) || maxItems != 10) {
         composite.l(4, maxItems, descriptor);
      }

      composite.endStructure(descriptor);
   }
}
