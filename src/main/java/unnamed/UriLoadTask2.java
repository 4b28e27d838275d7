/*
 * A load task that opens a stream over a byte source and parses it into a result, using the
 * source's URI. Each instance wraps its source in a CountingSource and takes a unique id from a
 * shared counter. When load completes, the parsed value is stored in a volatile field, which makes
 * it visible to other threads.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class UriLoadTask2 implements LoadTask {
   public final UriParser parser;
   public final SourceSpec callback;
   public final CountingSource sourceWrapper;
   public final byte priority;
   public final long loadId;
   public volatile Object result;

   /**
    * Builds the task from a params object with priority fixed at 4. The other constructor takes
    * priority as an int and narrows it to a byte.
    */
   public UriLoadTask2(LoadParams params) {
      this.sourceWrapper = new CountingSource((ByteSource) params.source);
      this.callback = (SourceSpec) params.spec;
      this.priority = 4;
      this.parser = (UriParser) params.parser;
      this.loadId = LoadIds.NEXT.getAndIncrement();
   }

   @Override
   public final void load() throws IOException {
      CountingSource source = this.sourceWrapper;
      // Resetting the byte count makes it reflect only this load.
      source.bytesRead = 0L;
      SourceStream stream = new SourceStream(source, this.callback);

      try {
         stream.open();
         Uri uri = this.sourceWrapper.upstream.uri();
         // Throws NullPointerException if the upstream source reports no URI, before parsing
         // starts.
         uri.getClass();
         this.result = this.parser.parse(uri, stream);
      } finally {
         // The stream is closed even when open or parse throws, and in that case result keeps its
         // previous value.
         IoUtils.closeQuietly(stream);
      }

   }

   @Override
   public final void cancel() {
   }

   public UriLoadTask2(ByteSource source, SourceSpec spec, int priority, UriParser parser) {
      this.sourceWrapper = new CountingSource(source);
      this.callback = spec;
      this.priority = (byte) priority;
      this.parser = parser;
      this.loadId = LoadIds.NEXT.getAndIncrement();
   }
}
