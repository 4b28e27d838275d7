/*
 * Text body whose bytes are encoded once at construction, using the media type's charset.
 * getContentLength and getBytes both come from that one array, so they stay consistent.
 */
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextContent2 extends ByteArrayContentBase {

   public final MediaType3 contentType;
   public final String text;
   public final byte[] bytes;

   public TextContent2(String text, MediaType3 contentType) {
      super();
      this.text = text;
      this.contentType = contentType;
      Charset charset = MediaTypeUtils.charset(contentType);
      Charset resolvedCharset = charset;
      // Without a charset from the media type, UTF-8 is used; for example "é" becomes 2 bytes and
      // getContentLength reports 2.
      if (charset == null) {
         resolvedCharset = Charsets.UTF_8;
      }

      this.bytes = BundleFactory.encodeString(text, resolvedCharset);
   }

   @Override
   public final Long getContentLength() {
      return (long)this.bytes.length;
   }

   @Override
   public final MediaType3 getContentType() {
      return this.contentType;
   }

   @Override
   public final byte[] getBytes() {
      return this.bytes;
   }

   @Override
   public final String toString() {
      // Only the text returned by takeChars with a count of 30 is shown, which keeps the string
      // short for long bodies.
      return "TextContent[" + this.contentType + "] \"" + StringSlicesKt.takeChars(30, this.text) + '"';
   }
}
