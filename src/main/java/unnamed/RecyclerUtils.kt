package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

/** View helpers of the screens. */
object RecyclerUtils {
    /** Lets [handler] fit the view to the system bars each time the window's insets change. */
    @JvmStatic
    fun applyInsets(view: View, handler: OnApplyWindowInsetsListener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, handler)
        ViewCompat.requestApplyInsets(view)
    }
}
