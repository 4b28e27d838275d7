package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Holds a view weakly with a string tag, so holding this object does not keep the view from being
 * garbage-collected.
 */
public final class ViewHolderRef2 {
    public final WeakReference viewRef;
    public final String tag;

    public ViewHolderRef2(View view, String str) {
        if (view == null) {
            // A null view is rejected at once, so any later null from getView means the view was
            // collected.
            throw new NullPointerException();
        }
        this.viewRef = new WeakReference(view);
        this.tag = str;
    }

    public final View getView() {
        // Returns null once the view has been garbage-collected, so callers must check.
        return (View) this.viewRef.get();
    }

    public final String getTag() {
        return this.tag;
    }
}
