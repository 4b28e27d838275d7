/*
 * Holds layout_streak_indicator's root, flame image and three text views. bind looks each child up
 * by ID under the given view and throws NullPointerException naming the resource when any is
 * missing.
 */
package project.widget.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miretra.books.R

/** The views of layout_streak_indicator. */
class LayoutStreakIndicatorBinding private constructor(
    private val rootView: View,
    val ivFlame: ImageView,
    val tvCount: TextView,
    val tvMessage: TextView,
    val tvHint: TextView,
) : ViewBinding {
    /**
     * The root is the view that was passed to bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutStreakIndicatorBinding = LayoutStreakIndicatorBinding(
            view,
            required(view, R.id.iv_flame),
            required(view, R.id.tv_count),
            required(view, R.id.tv_message),
            required(view, R.id.tv_hint),
        )

        /**
         * The error message takes the ID's resource name from getResourceName.
         */
        private fun <T : View> required(view: View, id: Int): T =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
