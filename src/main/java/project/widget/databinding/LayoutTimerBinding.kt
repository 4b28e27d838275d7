/*
 * Holds layout_timer's root and its hours, minutes and seconds text views. bind looks each up by
 * ID and throws NullPointerException naming the missing resource.
 */
package project.widget.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miretra.books.R

/** The views of layout_timer. */
class LayoutTimerBinding private constructor(
    private val rootView: View,
    val hours: TextView,
    val minutes: TextView,
    val seconds: TextView,
) : ViewBinding {
    /**
     * The root is the view that was passed to bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutTimerBinding = LayoutTimerBinding(
            view,
            required(view, R.id.hours),
            required(view, R.id.minutes),
            required(view, R.id.seconds),
        )

        /**
         * The error message takes the ID's resource name from getResourceName.
         */
        private fun <T : View> required(view: View, id: Int): T =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
