package unnamed

import android.widget.TextView
import com.miretra.books.R
import com.miretra.books.presentation.screens.landing.journey.books_swipeable.JourneyBooksSwipeableViewModel
import com.miretra.books.presentation.screens.landing.journey.explainer.JourneyExplainerViewModel
import feature.onboarding_journey.steps.explain_summary_new.JourneyExplainSummaryNewViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A journey step of the older tree in its plainest form: its text; the host's Continue goes on. */
abstract class JourneyPlainStep(private val text: Int) : AbstractStatefulController(R.layout.screen_onboarding_journey_explain_summary) {

    override fun setUpContent() {
        requireView().findViewById<TextView>(R.id.tv_explain_summary_text).setText(text)
    }

    override fun getExpectedId(): Int = 1
}

/** The step that explains the journey ahead. */
class JourneyExplainerScreen : JourneyPlainStep(R.string.journey_explainer_text) {
    override val viewModel: JourneyExplainerViewModel by viewModel()
}

/** The step of books to swipe through. */
class JourneyBooksSwipeableScreen : JourneyPlainStep(R.string.journey_books_swipeable_text) {
    override val viewModel: JourneyBooksSwipeableViewModel by viewModel()
}

/** The newer explain-summary step: what a summary is. */
class JourneyExplainSummaryNewScreen : JourneyPlainStep(R.string.journey_explain_summary_text) {
    override val viewModel: JourneyExplainSummaryNewViewModel by viewModel()
}
