/*
 * Loads typefaces from a font provider and caches them by identifier. getFontSync checks the cache
 * and fetches font info. It merges the fetch status and each file's result code into one status,
 * and builds a typeface only when that status is 0. A non-null typeface is cached. Every result is
 * a FontHolder holding either the typeface or a status code.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceLoader {

   public static final ThreadPoolExecutor executor;

   public static final Object lock;
   public static final SwatchMap fontLock;
   public static final AppConfigBase typefaceCache;

   static {
      FontThreadFactory threadFactory = new FontThreadFactory((byte) 0);
      LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();
      TimeUnit unit = TimeUnit.MILLISECONDS;
      // Zero core threads, a maximum of one, and core timeout allowed: the lone worker exits after
      // 10 seconds idle, and other tasks wait in the unbounded deque.
      ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, 10000L, unit, queue, threadFactory);
      pool.allowCoreThreadTimeOut(true);
      executor = pool;
      typefaceCache = new AppConfigBase(16);
      lock = new Object();
      fontLock = new SwatchMap(0);
   }

   /**
    * Example: style 1 with identifiers "a" and "b" gives "a-1;b-1", and an empty list gives an
    * empty string.
    */
   public static String buildIdentifier(int style, List<FontRequestEntry> requests) {
      StringBuilder sb = new StringBuilder();
      
      for(int i = 0; i < requests.size(); ++i) {
         FontRequestEntry req = requests.get(i);
         sb.append(req.identifier);
         sb.append("-");
         sb.append(style);
         if (i < requests.size() - 1) {
            sb.append(";");
         }
      }

      return sb.toString();
   }

   public static FontHolder getFontSync(String identifier, Context context, List<FontRequestEntry> requests, int style) {
      AppConfigBase cache = typefaceCache;
      // The outer finally closes this trace section on every return path, including early returns.
      Trace.beginSection("getFontSync");

      try {
         Typeface cached = (Typeface) cache.get(identifier);
         if (cached != null) {
            return new FontHolder(cached);
         }

         FontFetchResult result;
         try {
            result = FontProviderHelper.fetchFonts(context, requests);
         } catch (PackageManager.NameNotFoundException e) {
            // A missing provider package gives status -1, and nothing is cached.
            return new FontHolder(-1);
         }

         int code = result.getStatusCode();
         int statusCode;
         // Fetch status 0 with no files gives 1, status 1 gives -2, and any other status gives -3.
         if (code == 0) {
            FontFileInfo[] fontFiles = result.getFonts();
            // Example: files with codes 0, 2 and 5 give 2, and codes 0 and -1 give -3.
            if (fontFiles != null && fontFiles.length != 0) {
               // The first file with a non-zero result decides; negative results are reported as -3.
               statusCode = 0;
               for (FontFileInfo fileInfo : fontFiles) {
                  int fileCode = fileInfo.getResultCode();
                  if (fileCode != 0) {
                     statusCode = fileCode < 0 ? -3 : fileCode;
                     break;
                  }
               }
            } else {
               statusCode = 1;
            }
         } else if (result.getStatusCode() == 1) {
            statusCode = -2;
         } else {
            statusCode = -3;
         }

         // A non-zero status returns before any typeface is built, so failures are never cached.
         if (statusCode != 0) {
            return new FontHolder(statusCode);
         }

         Typeface typeface;
         // With fallbacks, the typeface comes from TypefaceFactory.impl inside its own trace
         // section; otherwise createFromFonts uses the plain font list.
         if (result.hasFallbacks()) {
            List fontFileInfoList = result.getFontsWithFallbacks();
            TypefaceBuilder impl = TypefaceFactory.impl;
            Trace.beginSection("TypefaceCompat.createFromFontInfoWithFallback");

            try {
               typeface = TypefaceFactory.impl.createFromFontInfoWithFallback(context, fontFileInfoList, style);
            } finally {
               Trace.endSection();
            }
         } else {
            typeface = TypefaceFactory.createFromFonts(context, result.getFonts(), style);
         }

         // Caching here lets a later call with the same identifier return at once, without
         // fetching.
         if (typeface != null) {
            cache.put(identifier, typeface);
            return new FontHolder(typeface);
         }

         // Fonts that were fetched but produced no typeface are reported as -3.
         return new FontHolder(-3);
      } finally {
         Trace.endSection();
      }

   }
}
