/*
 * Image target that shows the loaded or error drawable in its ImageView, then reports the outcome
 * to callback as TRUE for success or FALSE for error.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageViewTarget extends DrawableTarget {
    public final ResultCallback callback;

    public ImageViewTarget(ImageView imageView, ResultCallback callback) {
        super(imageView);
        this.callback = callback;
    }

    @Override
    public final void onError(Drawable error) {
        // The drawable is set before the callback runs, so the callback sees the view already
        // updated.
        setDrawable(error);
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(Drawable result) {
        // Throws if the success drawable is null.
        result.getClass();
        setDrawable(result);
        this.callback.invoke(Boolean.TRUE);
    }
}
