package unnamed

import android.view.Window
import androidx.core.view.WindowCompat

/** Window settings (androidx's WindowCompat). */
object WindowHelper {
    /** With false, the content is laid out edge to edge and handles the system bar insets itself. */
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}
