/*
 * A view size resolver whose equality, hash and string form depend only on the wrapped view, with
 * padding subtraction always reported as true.
 */
package unnamed

import android.view.View

internal class RealViewSizeResolver(
    val view: View,
) : ViewSizeResolver {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealViewSizeResolver) return false
        return view == other.view
    }

    override fun hashCode(): Int {
        return view.hashCode() * 31 + true.hashCode()
    }

    override fun toString(): String {
        return "RealViewSizeResolver(view=$view, subtractPadding=true)"
    }
}
