package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/** Kotlin helpers of the screens. */
object KtHelpers {
    /** The view with this id in the fragment's view, looked up on first use of each view the fragment makes. */
    @JvmStatic
    fun bindView(id: Int, fragment: Fragment): Lazy<View> = SharedHelpers.bindView(id, fragment)
}
