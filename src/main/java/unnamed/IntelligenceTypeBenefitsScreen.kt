/*
 * Shows the benefits pages one at a time: the view model's index picks the page number in the
 * text, and Next asks the view model for the page after it.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.miretra.books.R
import feature.intelligence_type.benefit.IntelligenceTypeBenefitsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The benefits of knowing one's intelligence type, page by page: Next shows the next page. */
class IntelligenceTypeBenefitsScreen : BaseScreenFragment3(R.layout.screen_onboarding_plain) {

    override val viewModel: IntelligenceTypeBenefitsViewModel by viewModel()

    private val text: TextView by viewChild(R.id.tv_onboarding_plain_text, this)

    private val next: View by viewChild(R.id.btn_onboarding_plain_next, this)

    override fun setUpContent() {
        // The index counts from 0 and is shown from 1, e.g. index 2 reads as page 3.
        viewModel.index.observe(viewLifecycleOwner) { text.text = getString(R.string.intelligence_type_benefits_page, it + 1) }
        // A null index counts as 0, so that tap asks for page 1.
        next.setOnClickListener { viewModel.setPage((viewModel.index.value ?: 0) + 1) }
    }
}
