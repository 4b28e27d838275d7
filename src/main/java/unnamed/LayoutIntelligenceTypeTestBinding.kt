/*
 * Fills a parent view group with a title, a description and a button and keeps references to them.
 * inflate attaches the layout's children and binds, while bind alone serves a parent that is
 * already filled.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miretra.books.R

/** The views of layout_intelligence_type_test, a merge layout inflated into its card. */
class LayoutIntelligenceTypeTestBinding private constructor(
    private val rootView: View,
    @JvmField val title: TextView,
    @JvmField val description: TextView,
    @JvmField val button: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): LayoutIntelligenceTypeTestBinding {
            // Passing the parent as root attaches the inflated children to it. That is why bind is
            // given the parent rather than what inflate returns.
            inflater.inflate(R.layout.layout_intelligence_type_test, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: View): LayoutIntelligenceTypeTestBinding = LayoutIntelligenceTypeTestBinding(
            view,
            required(view, R.id.title),
            required(view, R.id.description),
            required(view, R.id.button),
        )

        /**
         * Throws a NullPointerException naming the missing resource id instead of returning null.
         */
        private fun <T : View> required(view: View, id: Int): T =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
