package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps a view clear of the system bars; the kind tells how: 18 moves it below the status bar
 * (top margin), 19 pads its content above the navigation bar (bottom padding). The insets pass on
 * to the view's children unchanged.
 */
class WindowInsetsHandler(private val kind: Int) : OnApplyWindowInsetsListener {
    private var baseMargin = -1
    private var basePadding = -1

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        when (kind) {
            18 -> (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                if (baseMargin < 0) baseMargin = params.topMargin
                params.topMargin = baseMargin + bars.top
                view.layoutParams = params
            }
            19 -> {
                if (basePadding < 0) basePadding = view.paddingBottom
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, basePadding + bars.bottom)
            }
        }
        return insets
    }
}
