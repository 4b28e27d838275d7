/*
 * Shows the current survey as Compose content inside a dialog and records the outcome when the
 * dialog closes. The content callbacks write the selected answers, the allow-empty flag and
 * wasAnswered into fields. onDismiss reads those fields to choose between completed and dismissed
 * tracking and to decide whether to open the follow-up. The view model behind binding is created
 * lazily on first access.
 */
package unnamed

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import kotlin.collections.emptyList

/** A dialog that displays the current survey, or closes itself when there is none. */
class SurveyDialogFragment : ThemedDialogFragment(0) {

    val binding: SurveyDialogViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelBinding(this).bind(viewModelStore)
    }
    var wasAnswered: Boolean = false
    var selectedAnswers: List<OptionItem> = emptyList()
    var allowEmpty: Boolean = true
    /**
     * Whether the dismissal was already tracked, so it is tracked only once.
     */
    var dismissHandled: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val vm = (binding as SurveyDialogViewModelImpl).survey
        return ComposeView(requireContext()).apply {
            if (vm == null) {
                // Dismissal is posted rather than called directly, so it runs on a later message
                // after onCreateView has returned the view.
                post { dismiss() }
            } else {
                setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.Default)
                setContent {
                    SurveyDialogContent(vm, { selectedAnswers = it },
                        { allowEmpty = it }) {
                        // Set before dismiss() so that onDismiss already sees the survey as
                        // answered.
                        wasAnswered = true
                        dismiss()
                    }
                }
                ((binding as SurveyDialogViewModelImpl).tracker as SurveyTracker).trackShown(vm.surveyId)
            }
        }
    }

    override fun onDismiss(di: DialogInterface) {
        if (dismissHandled.not()) {
            dismissHandled = true

            // track the survey as completed or dismissed, then open the follow-up
            // when any selected answer carries an open value
            val vm = (binding as SurveyDialogViewModelImpl).survey
            if (vm != null) {
                val tracker = (binding as SurveyDialogViewModelImpl).tracker as SurveyTracker
                // A survey counts as completed even without the submit callback when any answer
                // was selected; allowEmpty is passed negated.
                if (wasAnswered || selectedAnswers.isNotEmpty()) {
                    tracker.trackCompleted(vm.surveyId, selectedAnswers, allowEmpty.not())
                } else {
                    tracker.trackDismissed(vm.surveyId)
                }

                if (selectedAnswers.any { it.openValue != null }) {
                    SurveyNavigator.open(SurveyDestinations.followUp(allowEmpty.not()), navigationHost())
                }
            }
        }

        // The parent dismissal always runs, even on repeated calls that skip tracking.
        super.onDismiss(di)
    }
}
