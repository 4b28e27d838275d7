/*
 * Serves square JPEG thumbnails from the app's cache directory and generates each one the first
 * time it is requested. openFile maps the URI's encoded path to a file under the cache directory
 * and refuses paths that resolve outside it. When the file is missing, openFile blocks on
 * StorageInitCoroutine using the last path segment and a variant read from the second segment. It
 * then squares the loaded bitmap with makeSquareThumbnail and publishes the result by renaming a
 * temporary file. The query, insert, update, delete and getType methods store nothing and return
 * only null or zero.
 */
package feature.books_media_library;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import coil3.BitmapImage;
import coil3.Image;
import coil3.request.ImageResult;

import unnamed.ImageVariants;
import unnamed.StorageInitCoroutine;

public final class SquareImageProvider extends ContentProvider {

   public static final int INITIAL_VALUE = 0;

   // Centres the image on a square canvas whose background is a blurred, desaturated copy of its middle.
   public static Bitmap makeSquareThumbnail(Bitmap source) {
      // The square's side is the longer edge, so the whole image fits; a 400x300 source gives a
      // 400x400 canvas.
      int size = Math.max(source.getWidth(), source.getHeight());
      Bitmap.Config config = Bitmap.Config.ARGB_8888;
      Bitmap result = Bitmap.createBitmap(size, size, config);
      Canvas canvas = new Canvas(result);
      // Picks a centred square of the shorter edge: for 400x300, dstSize is 300, dstLeft 50 and
      // dstTop 0, so srcRect is (50,0,350,300).
      int dstSize = Math.min(source.getWidth(), source.getHeight());
      int dstLeft = (source.getWidth() - dstSize) / 2;
      int dstTop = (source.getHeight() - dstSize) / 2;
      Rect srcRect = new Rect(dstLeft, dstTop, dstLeft + dstSize, dstTop + dstSize);
      // Shrinking the centre crop to 8x8 and stretching it back with filtering
      // produces the blurred background.
      Bitmap scaledRect = Bitmap.createBitmap(8, 8, config);
      (new Canvas(scaledRect)).drawBitmap(source, srcRect, new Rect(0, 0, 8, 8), new Paint(Paint.FILTER_BITMAP_FLAG));
      Bitmap scaledBlur = scaledRect;
      Rect rect = new Rect(0, 0, size, size);
      Paint blurPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
      ColorMatrix colorMatrix = new ColorMatrix();
      // A saturation of 1 leaves colours unchanged and 0 makes them grey, so 0.7 gives the
      // background muted colour.
      colorMatrix.setSaturation(0.7F);
      blurPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
      // A null source rect stretches all 8x8 pixels over the full square, and the filter flag
      // smooths them into a blur.
      canvas.drawBitmap(scaledBlur, (Rect)null, rect, blurPaint);
      // The small bitmap is only needed for that one draw, so its memory is freed straight away.
      scaledBlur.recycle();
      // These offsets centre the source at its own size: for 400x300, left is 0 and top is 50,
      // leaving blurred bands above and below.
      float left = ((float)size - (float)source.getWidth()) / (float)2;
      float top = ((float)size - (float)source.getHeight()) / (float)2;
      canvas.drawBitmap(source, left, top, (Paint)null);
      // The source bitmap is drawn but neither changed nor recycled; the caller owns both bitmaps.
      return result;
   }

   @Override
   public final int delete(Uri uri, String selection, String[] selectionArgs) {
      // Nothing is stored, so no rows are ever deleted.
      return 0;
   }

   @Override
   public final String getType(Uri uri) {
      return null;
   }

   @Override
   public final Uri insert(Uri uri, ContentValues values) {
      return null;
   }

   @Override
   public final boolean onCreate() {
      // No setup is needed, since openFile does all of its work on demand.
      return true;
   }

   @Override
   public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
      Context context = this.getContext();
      if (context != null) {
         String name = uri.getLastPathSegment();
         if (name != null) {
            String encodedPath = uri.getEncodedPath();
            if (encodedPath != null) {
               // For a path such as /a/2/name, the segments are [a, 2, name], so "2" becomes
               // variant 2; a missing or non-numeric segment passes null to ImageVariants.resolve.
               String variantSegment = CollectionsKt.getOrNull(uri.getPathSegments(), 1);
               int variant = ImageVariants.resolve(variantSegment != null ? StringsKt.toIntOrNull(variantSegment) : null);
               File cacheDir = context.getCacheDir();
               // The raw encoded path is used, so percent escapes stay in the cache file name.
               File fileName = new File(cacheDir, encodedPath);
               // Canonical paths resolve '..' segments, so a path that climbs out of the cache
               // directory fails here.
               if (!isWithin(cacheDir, fileName)) {
                  throw new FileNotFoundException(encodedPath);
               }

               // An existing file counts as a cache hit and is opened without loading anything.
               if (!fileName.exists()) {
                  StorageInitCoroutine coroutine = new StorageInitCoroutine(context, name, variant, null, (byte)1);
                  ImageResult result;
                  try {
                     // runBlocking holds the calling thread until the load finishes.
                     result = (ImageResult)BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, coroutine);
                  } catch (InterruptedException e) {
                     // An interrupted load serves nothing, as a failed one does.
                     Thread.currentThread().interrupt();
                     result = null;
                  }
                  // A null result, or an image that is not a BitmapImage, leaves success false.
                  Image loaded = result != null ? result.getImage() : null;
                  boolean success = false;
                  BitmapImage image = loaded instanceof BitmapImage ? (BitmapImage)loaded : null;
                  if (image != null) {
                     Bitmap loadedBitmap = image.getBitmap();
                     if (loadedBitmap != null) {
                        Bitmap bitmap = loadedBitmap;
                        File parentFile = fileName.getParentFile();
                        if (parentFile != null) {
                           // The mkdirs result is ignored; if it fails, opening the output stream
                           // throws and the catch below sets success to false.
                           parentFile.mkdirs();
                        }

                        // Written to a temporary file first so a partial write never becomes visible.
                        File tempFile = new File(fileName.getParentFile(), fileName.getName() + "." + UUID.randomUUID());

                        try {
                           Bitmap thumbnail = makeSquareThumbnail(bitmap);
                           FileOutputStream output = new FileOutputStream(tempFile);

                           try {
                              // If compression throws, closeFinally closes the stream while
                              // keeping that error, which is then rethrown to the outer catch.
                              thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, output);
                           } catch (Throwable e) {
                              CloseableKt.closeFinally(output, e);
                              throw e;
                           }

                           output.close();
                           thumbnail.recycle();
                           // The file becomes visible under its final name only if the rename
                           // reports success.
                           success = tempFile.renameTo(fileName);
                        } catch (Exception e) {
                           success = false;
                        } finally {
                           // After a successful rename the temporary path is gone and this does
                           // nothing; after a failure it removes the partial file.
                           tempFile.delete();
                        }
                     }
                  }

                  // A failed generation returns null instead of throwing.
                  if (!success) {
                     return null;
                  }
               }

               // The requested mode is ignored.
               return ParcelFileDescriptor.open(fileName, ParcelFileDescriptor.MODE_READ_ONLY);
            }
         }
      }

      // Reached when the context, last segment or encoded path is null.
      return null;
   }

   /**
    * Appending the separator stops a sibling such as "cache2" from matching a base of "cache"; an
    * IOException counts as outside.
    */
   private static boolean isWithin(File base, File file) {
      try {
         String basePath = base.getCanonicalPath();
         String filePath = file.getCanonicalPath();
         return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
      } catch (IOException e) {
         return false;
      }
   }

   @Override
   public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      // Queries are unsupported and return no cursor.
      return null;
   }

   @Override
   public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      // Updates change nothing and report zero rows.
      return 0;
   }
}
