/*
 * A dialog fragment whose whole view is a ComposeView showing one RoundedTickView, with start 0,
 * duration 2500 and an end callback that does nothing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

class ComposeSampleFragment : ThemedDialogFragment(0) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it does
            // not outlive the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                RoundedTickView(start = 0f, duration = 2500L, onEnd = {})
            }
        }
}
