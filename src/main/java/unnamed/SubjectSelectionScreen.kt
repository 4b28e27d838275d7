/*
 * Shows five learning-type buttons, marks each one selected when selectedTypes contains its type,
 * and toggles that type when the button is tapped. setUpContent runs bindSelection, which sets the
 * selection state, stores each type as its button's tag and installs one shared click listener.
 * That listener toggles the tagged type and calls bindSelection again, so every button is
 * refreshed. onValueSelected reports the names of the current selection to analytics.
 */
package unnamed

import android.view.View
import com.miretra.books.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubjectSelectionScreen : AbstractStatefulController(R.layout.screen_onboarding_journey_learning_types) {

    override fun getExpectedId(): Int = 1

    override val viewModel: SubjectSelectionViewModel by viewModel()

    val readingButton = viewChild<View>(R.id.btn_screen_onboarding_journey_learning_types_reading, this)
    val listeningButton = viewChild<View>(R.id.btn_screen_onboarding_journey_learning_types_listening, this)
    val videoButton = viewChild<View>(R.id.btn_screen_onboarding_journey_learning_types_video, this)
    val visualButton = viewChild<View>(R.id.btn_screen_onboarding_journey_learning_types_visual, this)
    val interactiveButton = viewChild<View>(R.id.btn_screen_onboarding_journey_learning_types_interactive, this)

    /**
     * Builds the name list in the iteration order of selectedTypes, so an empty selection sends an
     * empty list.
     */
    override fun onValueSelected(i: Int) {
        with(createViewModel()) {
            val names = ArrayList<String>(selectedTypes.size)
            for (type in selectedTypes) {
                names.add(type.name)
            }
            analytics.track(LearningTypesSelectedEvent(source, names))
        }
    }

    override fun setUpContent() = bindSelection()

    fun bindSelection(): Unit = with(createViewModel()) {
        // Learning type
        (readingButton.value as View).isSelected = (LearningType.READING in selectedTypes)
        (listeningButton.value as View).isSelected = (LearningType.LISTENING in selectedTypes)
        (videoButton.value as View).isSelected = (LearningType.VIDEO in selectedTypes)
        (visualButton.value as View).isSelected = (LearningType.VISUAL in selectedTypes)
        (interactiveButton.value as View).isSelected = (LearningType.INTERACTIVE in selectedTypes)

        (readingButton.value as View).tag = LearningType.READING
        (listeningButton.value as View).tag = LearningType.LISTENING
        (videoButton.value as View).tag = LearningType.VIDEO
        (visualButton.value as View).tag = LearningType.VISUAL
        (interactiveButton.value as View).tag = LearningType.INTERACTIVE

        // The type is read back from the tag, so the tags must be set before any click, and
        // rebinding after the toggle keeps all five selected states in step.
        val optionClickListener = View.OnClickListener { toggle(it.tag as LearningType); bindSelection() }
        (readingButton.value as View).setOnClickListener(optionClickListener)
        (listeningButton.value as View).setOnClickListener(optionClickListener)
        (videoButton.value as View).setOnClickListener(optionClickListener)
        (visualButton.value as View).setOnClickListener(optionClickListener)
        (interactiveButton.value as View).setOnClickListener(optionClickListener)
    }

    /**
     * Returns the view model held by the viewModel delegate, so every caller gets the same
     * instance.
     */
    fun createViewModel(): SubjectSelectionViewModel = viewModel

}
