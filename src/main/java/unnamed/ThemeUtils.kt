package unnamed

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** Reads colours from the current theme, and the night-mode switch. */
object ThemeUtils {
    /** The colour that theme attribute [attr] gives, or [default] where the theme has none. */
    @JvmStatic
    fun resolveColor(context: Context, @AttrRes attr: Int, default: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return default
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    @JvmStatic
    fun resolveColor(view: View, @AttrRes attr: Int): Int = resolveColor(view.context, attr, 0)

    @JvmStatic
    fun resolveColorAttr(view: View, @AttrRes attr: Int): Int = resolveColor(view.context, attr, 0)

    @JvmStatic
    fun getColor(context: Context, @AttrRes attr: Int, default: Int): Int = resolveColor(context, attr, default)

    /** Whether the context runs in night mode, where the alternate (dark) assets are shown. */
    @JvmStatic
    fun isAlternateTheme(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
