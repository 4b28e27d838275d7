/*
 * Holds four views found once below the given root: a circular progress indicator, a full-progress
 * view, a text view and a day indicator.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.miretra.books.R

/** The views of layout_day_goal_view. */
class LayoutDayGoalViewBinding private constructor(
    private val rootView: View,
    @JvmField val progressView: CircularProgressIndicator,
    @JvmField val fullProgressView: View,
    @JvmField val textView: TextView,
    @JvmField val dayIndicatorView: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each lookup ends in !!, so a root lacking any of the four ids throws
         * NullPointerException before a binding exists. The root is kept as given and returned by
         * getRoot.
         */
        @JvmStatic
        fun bind(view: View): LayoutDayGoalViewBinding = LayoutDayGoalViewBinding(
            view,
            ViewBindings.findChildViewById(view, R.id.progress_view)!!,
            ViewBindings.findChildViewById(view, R.id.full_progress_view)!!,
            ViewBindings.findChildViewById(view, R.id.text_view)!!,
            ViewBindings.findChildViewById(view, R.id.day_indicator_view)!!,
        )
    }
}
