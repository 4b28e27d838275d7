/*
 * Contract for image loading: fetch a response for a request, receive a loaded bitmap with
 * metadata, or receive an integer error code.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public interface ImageTarget2
{
    ImageResponse fetch(final ImageRequest request);
    
    void onBitmapLoaded(final ImageRequest request, final Bitmap bitmap, Map metadata);
    
    void onErrorCode(final int code);
}
