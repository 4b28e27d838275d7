/*
 * Wraps an Android DisplayCutout so that equality, hashing and the string form all delegate to
 * that cutout.
 */
package unnamed;

import android.view.DisplayCutout;

public final class DisplayCutoutWrapper {
    public final DisplayCutout cutout;

    public DisplayCutoutWrapper(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            DisplayCutoutWrapper that = (DisplayCutoutWrapper) o;
            // The cutout must be non-null, or equals and hashCode throw a NullPointerException.
            return cutout.equals(that.cutout);
        }
    }

    @Override
    public final int hashCode() {
        return cutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + cutout + "}";
    }
}
