/*
 * Shows one onboarding step screen whose text view is filled with HTML-formatted text tinted with
 * the primary color, backed by a Koin-provided view model.
 */
package unnamed

import android.widget.TextView
import com.miretra.books.R
import feature.onboarding_journey.steps.explain_summary.JourneyExplainSummaryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The extended journey's step that tells what a summary is; Continue goes on. */
class JourneyExplainSummaryScreen :
    AbstractStatefulController(R.layout.screen_onboarding_journey_explain_summary) {

    override val viewModel: JourneyExplainSummaryViewModel by viewModel()

    val tvExplainSummaryText: TextView by viewChild(R.id.tv_explain_summary_text, this)

    override fun setUpContent() {
        tvExplainSummaryText.setHtmlText(R.string.journey_explain_summary_text, R.attr.colorPrimary)
    }

    /**
     * Returns the same lazily created view model instance as the viewModel property.
     */
    fun createViewModel() = viewModel

    override fun getExpectedId(): Int = 1
}
