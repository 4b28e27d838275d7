package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel

class ComposeScreenFragment4 : BaseScreenFragment3() {

    /**
     * Koin resolves this lazily on first access, scoped to this fragment.
     */
    private val viewModel by viewModel<ComposeScreenViewModel>()

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setViewCompositionStrategy(kj3.v)
            setContent(
                    ComposableLambdaImpl(1391940002, true, ShareAppClickListener(this@ComposeScreenFragment4, 0))
            )
        }
    }

    override fun onClose() {
        // Closing is passed to the view model as its back action instead of being handled in the
        // fragment.
        viewModel.onAction(SharedHelpers.backAction)
    }

    override val screenViewModel: ScreenViewModel
        get() = viewModel

    override fun screenStyle() = ScreenStyle.copyWith(super.screenStyle(), null, 105)
}
