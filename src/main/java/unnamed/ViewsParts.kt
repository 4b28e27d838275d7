package unnamed

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflateLayout(layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layoutId, root, attachToRoot)

/** The context's configuration, made dark (true) or light (false) when asked, else as it is (null). */
fun SharedHelpers.createNightModeConfiguration(context: Context, night: Boolean?): Configuration =
    Configuration(context.resources.configuration).apply {
        if (night != null) {
            val mode = if (night) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
            uiMode = mode or (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
        }
    }
