/*
 * Base for image-load targets: subclasses must handle failure, and preparing a load does nothing
 * unless overridden.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ImageTarget {

    public TargetOwner owner;

    public abstract void onLoadFailed(Drawable drawable);

    public void onPrepareLoad(Drawable drawable) {
    }
}
