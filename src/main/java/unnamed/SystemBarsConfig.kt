/*
 * Holds the system bar appearance for a screen. Each property is either an explicit override
 * passed in or, when that override is null, a value read from the context's theme at construction.
 * Equality, hashing and toString use only the context and the overrides, never the resolved
 * values. The companion's copy builds a new config from an existing one, choosing per bit of a
 * mask whether to keep each field.
 */
package unnamed

import android.content.Context
import android.content.res.TypedArray

public class SystemBarsConfig(
    public val context: Context,
    public val colorStatusBarOverride: Int?,
    public val lightStatusBarOverride: Boolean?,
    public val enforceStatusBarContrastOverride: Boolean?,
    public val colorNavigationBarOverride: Int?,
    public val enforceNavigationBarContrastOverride: Boolean?
) {
    /** The theme's bars, with no override. */
    public constructor(context: Context) : this(context, null, null, null, null, null)

    // Bits 2 and 16 of the mask leave the status and navigation bar colors unset instead of 0.
    public constructor(context: Context, mask: Int) : this(
        context,
        if ((mask and 2) != 0) null else 0,
        null,
        null,
        if ((mask and 0x10) != 0) null else 0,
        null
    )

    /**
     * When there is no override, falls back to the theme's statusBarColor attribute through
     * ThemeColors.getColor, with a fixed default.
     */
    public val statusBarColor: Int =
        colorStatusBarOverride ?: ThemeColors.getColor(context, android.R.attr.statusBarColor, -16777216)

    public val isLightStatusBar: Boolean =
        lightStatusBarOverride ?: readStyleBoolean(android.R.attr.windowLightStatusBar)

    public val enforceStatusBarContrast: Boolean =
        enforceStatusBarContrastOverride
            ?: readStyleBoolean(android.R.attr.enforceStatusBarContrast)

    public val navigationBarColor: Int =
        colorNavigationBarOverride ?: ThemeColors.getColor(context, android.R.attr.navigationBarColor, -16777216)

    /**
     * Always read from the theme. No override exists for it, so neither constructor can change it.
     */
    public val isLightNavigationBar: Boolean =
        readStyleBoolean(android.R.attr.windowLightNavigationBar)

    public val enforceNavigationBarContrast: Boolean =
        enforceNavigationBarContrastOverride
            ?: readStyleBoolean(android.R.attr.enforceNavigationBarContrast)

    /**
     * Resolves one boolean attribute against the context's theme. Index 0 is the only requested
     * attribute, an absent value reads as false, and the TypedArray is recycled even if reading
     * throws.
     */
    public fun readStyleBoolean(attr: Int): Boolean {
        val attribute: TypedArray = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            return attribute.getBoolean(0, false)
        } finally {
            attribute.recycle()
        }
    }

    /**
     * Compares only the context and the override fields; the resolved properties are derived from
     * them and are left out.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (
            other is SystemBarsConfig &&
                context == other.context &&
                colorStatusBarOverride == other.colorStatusBarOverride &&
                lightStatusBarOverride == other.lightStatusBarOverride &&
                enforceStatusBarContrastOverride == other.enforceStatusBarContrastOverride &&
                colorNavigationBarOverride == other.colorNavigationBarOverride &&
                enforceNavigationBarContrastOverride == other.enforceNavigationBarContrastOverride
            )

    /**
     * Combines the same fields as equals, so equal configs hash equally; a null override adds 0.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + (colorStatusBarOverride?.hashCode() ?: 0)
        result = 31 * result + (lightStatusBarOverride?.hashCode() ?: 0)
        result = 31 * result + (enforceStatusBarContrastOverride?.hashCode() ?: 0)
        result = 31 * result + (colorNavigationBarOverride?.hashCode() ?: 0)
        // Slot of the light navigation bar override, which is always null.
        result = 31 * result
        result = 31 * result + (enforceNavigationBarContrastOverride?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SystemBarsConfig(context=$context, _colorStatusBar=$colorStatusBarOverride, _isLightStatusBar=$lightStatusBarOverride, _enforceStatusBarContrast=$enforceStatusBarContrastOverride, _colorNavigationBar=$colorNavigationBarOverride, _isLightNavigationBar=null, _enforceNavigationBarContrast=$enforceNavigationBarContrastOverride)"

    public companion object {
        // A set bit in the mask keeps the value of the given config; a clear bit takes 0 or false.
        @JvmStatic
        public fun copy(config: SystemBarsConfig, context: Context?, mask: Int): SystemBarsConfig {
            val zero: Int = 0
            val no: Boolean = false
            val newContext = if ((mask and 1) != 0) config.context else context
            val statusBarColor = if ((mask and 2) != 0) config.colorStatusBarOverride else zero
            val lightStatusBar = if ((mask and 4) != 0) config.lightStatusBarOverride else no
            val enforceStatusBar = if ((mask and 8) != 0) config.enforceStatusBarContrastOverride else no
            val navigationBarColor = if ((mask and 0x10) != 0) config.colorNavigationBarOverride else zero
            val enforceNavigationBar = if ((mask and 0x40) != 0) config.enforceNavigationBarContrastOverride else no
            return SystemBarsConfig(
                newContext!!,
                statusBarColor,
                lightStatusBar,
                enforceStatusBar,
                navigationBarColor,
                enforceNavigationBar
            )
        }
    }
}
