/*
 * Collects what an image load needs (the data to load, the image view that shows it) and builds
 * the image loader's request from it.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;

public final class ImageRequestBuilder {
    public final Context context;
    /** What to load: a URL, a URI, a file or a resource. */
    public Object data;
    /** The view the loaded image goes into, or null to load without showing it. */
    public ImageView target;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    public ImageRequestBuilder target(ImageView imageView) {
        this.target = imageView;
        return this;
    }

    public ImageRequest build() {
        ImageRequest.Builder builder = new ImageRequest.Builder(context).data(data);
        if (target != null) {
            ImageRequests_androidKt.target(builder, target);
        }
        return builder.build();
    }
}
