/*
 * Fills a parent view group with an icon and a label and keeps references to both. inflate adds
 * the children and then binds, while bind alone serves a parent that already holds them.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miretra.books.R

/** The views of layout_content_badge, a merge layout inflated into its badge. */
class LayoutContentBadgeBinding private constructor(
    private val rootView: View,
    @JvmField val icon: ImageView,
    @JvmField val label: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): LayoutContentBadgeBinding {
            // With a non-null parent, the inflated children are attached to it, so the lookups in
            // bind find them there.
            inflater.inflate(R.layout.layout_content_badge, parent)
            return bind(parent)
        }

        /**
         * The root is the parent itself. A missing icon or label throws NullPointerException.
         */
        @JvmStatic
        fun bind(parent: View) = LayoutContentBadgeBinding(
            parent,
            ViewBindings.findChildViewById(parent, R.id.icon)!!,
            ViewBindings.findChildViewById(parent, R.id.label)!!,
        )
    }
}
