/*
 * Wraps a bottom navigation view and exposes its four tab containers and four title labels. bind
 * looks each one up once below the given root and fails at once if any is absent, so code holding
 * the binding can use every field without null checks.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miretra.books.R

/** The views of layout_bottom_navigation_new. */
class LayoutBottomNavigationNewBinding private constructor(
    private val rootView: View,
    val btnForYou: View,
    val btnExplore: View,
    val btnLibrary: View,
    val btnProfile: View,
    val tvForYouTitle: TextView,
    val tvExploreTitle: TextView,
    val tvLibraryTitle: TextView,
    val tvProfileTitle: TextView,
) : ViewBinding {
    /**
     * Returns the view passed to bind, unchanged.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutBottomNavigationNewBinding = LayoutBottomNavigationNewBinding(
            view,
            required(view, R.id.btn_for_you),
            required(view, R.id.btn_explore),
            required(view, R.id.btn_library),
            required(view, R.id.btn_profile),
            required(view, R.id.tv_for_you_title),
            required(view, R.id.tv_explore_title),
            required(view, R.id.tv_library_title),
            required(view, R.id.tv_profile_title),
        )

        /**
         * Looks up id below view. When the view is absent, it throws a NullPointerException whose
         * message carries the resource name, so the error names the missing id.
         */
        private fun <T : View> required(view: View, id: Int): T =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
