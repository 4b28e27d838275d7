/*
 * Static string helpers: emptyToNull returns null for a null or empty string and returns the
 * string itself otherwise.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public abstract class StringUtils {
    public static final int ZERO = 0;

    static {
        Pattern.compile("\\$\\{(.*?)\\}");
    }

    public static String emptyToNull(String str) {
        return TextUtils.isEmpty(str) ? null : str;
    }
}
