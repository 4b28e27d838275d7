/*
 * Hosts screens whose views are Compose trees. ComposeHost runs a stored composable function with
 * the current composer. BaseComposeFragment builds its view through onCreateContentView, then ties
 * the view model, back handling and system bar style to the fragment's lifecycle. ScreenNavigator,
 * made through Navigators, gives a view model a way to pop the screen off its fragment manager's
 * back stack.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.Fragment

/** A ComposeView as lowered screens fill it: its content is a lowered composable (composer, changed flags). */
class ComposeHost(context: Context) : AbstractComposeView(context) {
    /**
     * Held in snapshot state, so new content set while composed makes Content recompose with it.
     */
    private var lowered: Function2<Composer, Int, Any?>? by mutableStateOf(null)

    fun setContent(content: Function2<Composer, Int, Any?>) {
        lowered = content
        // Composes right away when already attached; otherwise nothing is started here.
        if (isAttachedToWindow) createComposition()
    }

    @Composable
    override fun Content() {
        // Passes 0 as the changed flags; with no content set, nothing is emitted.
        lowered?.invoke(currentComposer, 0)
    }
}

/** A screen whose view is a Compose tree: back presses go to [onCloseClick], its view model follows its lifecycle. */
abstract class BaseComposeFragment : Fragment() {
    abstract fun onCreateContentView(inflater: LayoutInflater, group: ViewGroup?): View

    abstract fun screenViewModel(): BaseViewModel

    open fun viewModel(): Any = screenViewModel()

    open fun onContentReady() {}

    open fun onScreenStart() {}

    open fun onCloseClick() {
        parentFragmentManager.popBackStack()
    }

    open fun systemBarsConfig(): SystemBarsConfig = SystemBarsConfig(requireContext())

    fun requireHostContext(): Context = requireContext()

    fun <I, O> registerResultLauncher(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>) =
        registerForActivityResult(contract, callback)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateContentView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model observes the fragment's own lifecycle rather than the view's.
        lifecycle.addObserver(screenViewModel())
        // Bound to the view lifecycle, so the callback goes away when the view is destroyed and
        // only handles back presses while that lifecycle is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onCloseClick() }
        onContentReady()
    }

    override fun onStart() {
        super.onStart()
        onScreenStart()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so returning to this screen restores its bar style.
        SharedHelpers.applySystemBarsStyle(requireActivity(), systemBarsConfig())
    }
}

/** A screen's way back, for its view model. */
class ScreenNavigator(private val fragment: Fragment) {
    fun close() = fragment.parentFragmentManager.popBackStack()
}

object Navigators {
    fun of(fragment: Fragment) = ScreenNavigator(fragment)
}
