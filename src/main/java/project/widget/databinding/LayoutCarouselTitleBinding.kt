/*
 * Holds layout_carousel_title's root and four child views. bind looks each child up by ID under
 * the given view and throws NullPointerException naming the resource when any is missing.
 */
package project.widget.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miretra.books.R

/** The views of layout_carousel_title. */
class LayoutCarouselTitleBinding private constructor(
    private val rootView: View,
    val tvTitle: TextView,
    val tvSecondaryTitle: TextView,
    val tvSubtitle: TextView,
    val btnMain: Button,
) : ViewBinding {
    /**
     * The root is the view that was passed to bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutCarouselTitleBinding = LayoutCarouselTitleBinding(
            view,
            required(view, R.id.tv_title),
            required(view, R.id.tv_secondary_title),
            required(view, R.id.tv_subtitle),
            required(view, R.id.btn_main),
        )

        /**
         * The error message takes the ID's resource name from getResourceName.
         */
        private fun <T : View> required(view: View, id: Int): T =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
