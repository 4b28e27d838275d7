/*
 * Shows the long explain-summary step one section at a time: the text view follows the view
 * model's current section, the first section is requested at setup, and Continue moves on a
 * section until the last of ExplainSection.ORDER hands the result to the host.
 */
package unnamed

import android.widget.TextView
import com.miretra.books.R
import feature.onboarding_journey.steps.explain_summary_new.JourneyExplainSummaryNewLongViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The long explain-summary step: Continue shows its sections one by one, then goes on. */
class JourneyExplainSummaryNewLongScreen : AbstractStatefulController(R.layout.screen_onboarding_journey_explain_summary) {

    override val viewModel: JourneyExplainSummaryNewLongViewModel by viewModel()

    private val text: TextView by viewChild(R.id.tv_explain_summary_text, this)

    override fun setUpContent() {
        viewModel.currentSection.observe(viewLifecycleOwner) { text.setText(it.text) }
        // Only when no section is set yet, so a view recreated later does not call advance again.
        if (viewModel.currentSection.value == null) viewModel.advance()
    }

    override fun getExpectedId(): Int = 1

    override fun onContinueClicked(id: Int, value: Int) {
        if (viewModel.currentSection.value == ExplainSection.ORDER.last()) handleResult(id, value) else viewModel.advance()
    }
}
