package unnamed

import android.view.View
import com.miretra.books.R

class SubjectSelectionScreen : BaseScreenFragment(R.layout.screen_onboarding_journey_learning_types) {

    override fun getExpectedId(): Int = 1

    val viewModel = LazyFactory.create(LazyMode.NONE, ViewModelInitializer(this, OwnerProducer(this, 24), 7))

    val readingButton = CoreUtils.bindView(R.id.btn_screen_onboarding_journey_learning_types_reading, this)
    val listeningButton = CoreUtils.bindView(R.id.btn_screen_onboarding_journey_learning_types_listening, this)
    val videoButton = CoreUtils.bindView(R.id.btn_screen_onboarding_journey_learning_types_video, this)
    val visualButton = CoreUtils.bindView(R.id.btn_screen_onboarding_journey_learning_types_visual, this)
    val interactiveButton = CoreUtils.bindView(R.id.btn_screen_onboarding_journey_learning_types_interactive, this)

    override fun onValueSelected(i: Int) {
        with(createViewModel()) {
            // The list is presized from selectedTypes, with 10 as the fallback.
            val names = ArrayList<String>(IterableUtils.sizeOrDefault(selectedTypes, 10))
            for (type in selectedTypes) {
                names.add(type.name)
            }
            // The event carries every selected type, not just the one at index i.
            analytics.track(TrackingEvent(source, names))
        }
    }

    /**
     * Selection is recomputed from selectedTypes on every call, so a type outside the set clears
     * its button.
     */
    override fun bindSelection() = with(createViewModel()) {
        // Learning type
        (readingButton.getValue() as View).isSelected = (LearningType.READING in selectedTypes)
        (listeningButton.getValue() as View).isSelected = (LearningType.LISTENING in selectedTypes)
        (videoButton.getValue() as View).isSelected = (LearningType.VIDEO in selectedTypes)
        (visualButton.getValue() as View).isSelected = (LearningType.VISUAL in selectedTypes)
        (interactiveButton.getValue() as View).isSelected = (LearningType.INTERACTIVE in selectedTypes)

        (readingButton.getValue() as View).tag = LearningType.READING
        (listeningButton.getValue() as View).tag = LearningType.LISTENING
        (videoButton.getValue() as View).tag = LearningType.VIDEO
        (visualButton.getValue() as View).tag = LearningType.VISUAL
        (interactiveButton.getValue() as View).tag = LearningType.INTERACTIVE

        // One listener serves all five buttons and can tell them apart only by the LearningType
        // tag set above, so each tag must be assigned before clicks arrive.
        val optionClickListener = ClickAction(this@SubjectSelectionScreen, 25)
        ViewUtils.setOnClick(readingButton.getValue() as View, optionClickListener)
        ViewUtils.setOnClick(listeningButton.getValue() as View, optionClickListener)
        ViewUtils.setOnClick(videoButton.getValue() as View, optionClickListener)
        ViewUtils.setOnClick(visualButton.getValue() as View, optionClickListener)
        ViewUtils.setOnClick(interactiveButton.getValue() as View, optionClickListener)
    }

    override fun createViewModel(): SubjectSelectionViewModel = viewModel.getValue() as SubjectSelectionViewModel

}
