/*
 * Callbacks to build a result for an image key, report a status and deliver a loaded bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public interface ImageRequestHandler
{
    public abstract BitmapValue createResult( ImageKey baseKey );

    public abstract void setStatus( int status );

    public abstract void onImageReady( ImageKey key, Bitmap bitmap, Map request );
}
