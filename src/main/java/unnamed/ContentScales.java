/*
 * Holds Compose's Crop and Fit scales as static constants for Java callers; each name past crop is
 * an alias for one of those two instances, so the aliases compare equal by reference.
 */
package unnamed;

import androidx.compose.ui.layout.ContentScale;

/** Compose's content scales; an image's default is Fit. */
public final class ContentScales {
    public static final ContentScale crop = ContentScale.Companion.getCrop();
    public static final ContentScale CROP = crop;
    public static final ContentScale Fit = ContentScale.Companion.getFit();
    public static final ContentScale FIT = Fit;
    public static final ContentScale defaultScale = Fit;
    public static final ContentScale DEFAULT_SCALE = Fit;
    public static final ContentScale imageScale = Fit;

    private ContentScales() {
    }
}
