/*
 * Dialog fragment that renders the view model's pending messages in Compose, or posts a DialogTask
 * when there are none; cancelling an unfinished dialog runs a form action.
 */
package unnamed

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

open class SurveyComposeDialog : ThemedDialogFragment(0) {
    /**
     * Once true, cancelling no longer reports a form action.
     */
    var completed: Boolean = false
    val viewModel: MainTabsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelProducer(this, ViewModelOwnerProducer(this, 0), 5)
    )

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val pendingMessages = viewModel.pendingMessages
        val composeView = ComposeView(requireContext())
        // With no messages the empty ComposeView is returned, and the posted task runs later on
        // its message queue.
        if (pendingMessages.isEmpty()) {
            composeView.post(DialogTask(this, 12))
            return composeView
        }
        composeView.setViewCompositionStrategy(kj3.v)
        composeView.setContent {
            PendingMessagesContent(pendingMessages, this)
        }
        return composeView
    }

    final override fun onCancel(dialog: DialogInterface) {
        if (!completed) {
            val model = viewModel
            // currentForm must be non-null here, or cancelling throws.
            runAction(FormAction(3, model.currentForm!!, false), model.actionScope)
        }
    }
}
