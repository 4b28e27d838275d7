/*
 * Loads one URI and parses it. The source is wrapped in a StatsDataSource and then a
 * ProgressDataSource that reports to listener, opened, and handed to the parser with the URI. The
 * stream is then closed quietly, whatever happens.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class UriLoader extends BaseLoader {
   public final UriSource source;
   public final UriParser parser;
   public final LoaderListener listener;

   public UriLoader(UriSource source, UriParser parser, LoaderListener listener) {
      super();
      this.source = source;
      this.parser = parser;
      this.listener = listener;
   }

   @Override
   public final Object load() throws IOException {
      UriParser parser = this.parser;
      UriSource source = this.source;
      StatsDataSource statsSource = new StatsDataSource(source);
      // Each load advances a shared counter.
      LoadCounters.nextId.getAndIncrement();
      statsSource.bytesRead = 0L;
      ProgressDataSource stream = new ProgressDataSource(statsSource, this.listener);
      Object result;
      try {
         stream.open();
         Uri uri = source.uri;
         // A null URI and a null parse result both end in a NullPointerException.
         if (uri == null) {
            throw new NullPointerException();
         }

         result = parser.parse(uri, stream);
      } finally {
         // Closing quietly keeps a failure in close from hiding an exception thrown by open or
         // parse.
         ExecutorUtils.closeQuietly(stream);
      }

      if (result != null) {
         return (LoadResult)result;
      } else {
         throw new NullPointerException();
      }
   }
}
