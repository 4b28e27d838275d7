/*
 * Points an image request at the image view that shows its result.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageViewBinder {
    private ImageViewBinder() {
    }

    public static void bind(ImageRequestBuilder request, ImageView imageView) {
        request.target(imageView);
    }

    public static void bindTarget(ImageRequestBuilder request, ImageView imageView) {
        request.target(imageView);
    }

    public static void target(ImageRequestBuilder request, ImageView imageView) {
        request.target(imageView);
    }
}
