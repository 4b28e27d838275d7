/*
 * Shows a dialog that renders, in Compose, the completed test held by the parent fragment's
 * HomeViewModel. If there is no completed test, it closes at once. Each dismissal shows a long
 * toast about seeing the results.
 */
package unnamed

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.miretra.books.R
import flow.home.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class TestResultsDialogFragment : ThemedDialogFragment(0) {

    /**
     * ownerProducer scopes the view model to the parent fragment, so the dialog reads the same
     * instance the parent uses.
     */
    val baseContext: Lazy<Any?> = viewModel<HomeViewModel>(ownerProducer = { requireParentFragment() })

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

        }
        val test0 = (baseContext.value as HomeViewModel).completedTest
        // With no completed test, the dialog is dismissed and an empty ComposeView is still
        // returned, because a view is required. The dismissal still shows the toast.
        if (test0 == null) {
            dismiss()
            return view
        }
        view.setContent {
            CompletedTestContent(
                t = test0,
                baseContext = this@TestResultsDialogFragment
            )
        }
        return view
    }

    final override fun onDismiss(di: DialogInterface) {
        // Shows the toast only while a context is attached; with no context it is skipped.
        context?.apply {
            Toast.makeText(this, R.string.dialog_see_completed_test_results_on_close_msg, Toast.LENGTH_LONG)
                .show()
        }
        super.onDismiss(di)
    }
}
