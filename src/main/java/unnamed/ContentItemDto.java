/*
 * Immutable content item built by its serializer through the mask constructor. Title, url,
 * subtitle, width, height and index are required; the other properties get defaults when absent.
 */
package unnamed;

import java.util.List;

@alc
public final class ContentItemDto {
   public static final ContentItemDtoCompanion Companion = new ContentItemDtoCompanion();
   public static final ab7[] childSerializers;
   public final String title;
   public final String url;
   public final String subtitle;
   public final int width;
   public final int height;
   public final String type;
   public final Integer duration;
   public final String caption;
   public final int index;
   public final long timestamp;
   public final List entries;

   static {
      // Only the eleventh slot, for entries, holds a serializer, obtained through fb7.a from a
      // ListSerializerFactory; other properties use null slots.
      ab7[] serializers = new ab7[]{null, null, null, null, null, null, null, null, null, null, fb7.a(re7.PUBLICATION, new ListSerializerFactory((byte)25))};
      childSerializers = serializers;
   }

   // Deserialization constructor: each bit of seenMask marks a property that was present; 287 covers the required ones.
   public ContentItemDto(int seenMask, String title, String url, String subtitle, int width, int height, String type, Integer duration, String caption, int index, long timestamp, List entries) {
      super();
      // 287 sets bits 0 to 4 and bit 8, which are title, url, subtitle, width, height and index. A
      // mask of 31 lacks index, fails here and goes to r3e.y, with throw null after it.
      if (287 != (seenMask & 287)) {
         r3e.y(seenMask, 287, ContentItemDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.title = title;
      this.url = url;
      this.subtitle = subtitle;
      this.width = width;
      this.height = height;
      // Absent type becomes "text"; absent duration and caption become null, absent timestamp 0,
      // and absent entries gc4.a.
      if ((seenMask & 32) == 0) {
         this.type = "text";
      } else {
         this.type = type;
      }

      if ((seenMask & 64) == 0) {
         this.duration = null;
      } else {
         this.duration = duration;
      }

      if ((seenMask & 128) == 0) {
         this.caption = null;
      } else {
         this.caption = caption;
      }

      this.index = index;
      if ((seenMask & 512) == 0) {
         this.timestamp = 0L;
      } else {
         this.timestamp = timestamp;
      }

      if ((seenMask & 1024) == 0) {
         this.entries = gc4.a;
      } else {
         this.entries = entries;
      }
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getType() {
      return this.type;
   }
}
