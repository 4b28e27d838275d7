package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** String resources read in a composition (Compose's stringResource and pluralStringResource). */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String get(Composer composer, int id) {
        return stringResource(composer, id);
    }

    public static String string(Composer composer, int id) {
        return stringResource(composer, id);
    }

    public static String getString(Composer composer, int id) {
        return stringResource(composer, id);
    }

    public static String resolve(Composer composer, int id) {
        return stringResource(composer, id);
    }

    public static String formatString(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    public static String format(int id, Object[] args, Composer composer) {
        return formatString(id, args, composer);
    }

    public static String formatted(int id, Object[] args, Composer composer) {
        return formatString(id, args, composer);
    }

    public static String formattedStringResource(int id, Object[] args, Composer composer) {
        return formatString(id, args, composer);
    }

    public static String quantityString(int id, int count, Object[] args, Composer composer) {
        return StringResources_androidKt.pluralStringResource(id, count, args, composer, 0);
    }
}
