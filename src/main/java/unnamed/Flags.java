package unnamed;

import android.content.res.Resources;

import java.util.Locale;

/** Facts about the device that screens choose by. */
public abstract class Flags {
    /** The locale the app started in. */
    public static final Locale locale = Locale.getDefault();

    /** A tablet: the device's smallest width is 600 dp or more. */
    public static boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
