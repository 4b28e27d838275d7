/*
 * Shows one onboarding statement screen. Its arguments supply the statement text and the
 * background and quote colors. The answer the user picks is logged through the view model's
 * analytics as a StatementAnsweredEvent.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.miretra.books.R
import feature.onboarding_journey.steps.statement.JourneyStatementViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingJourneyStatementFragment : AbstractStatefulController(R.layout.screen_onboarding_journey_statement) {

    /**
     * Parsed lazily on first use and then cached for the fragment's lifetime.
     */
    private val args: StatementArgs by lazy { StatementArgs.of(this) }
    override val viewModel: JourneyStatementViewModel by viewModel()

    private val wrapperView: ViewGroup by SharedHelpers.lazyViewModelStore(R.id.wrapper_statement, this)
    private val quoteImage: ImageView by SharedHelpers.lazyViewModelStore(R.id.img_quote, this)
    private val statementText: TextView by SharedHelpers.lazyViewModelStore(R.id.tv_statement, this)
    private val statementTitle: TextView by SharedHelpers.lazyViewModelStore(R.id.tv_title, this)

    override fun setUpContent() {
        // The background color is applied as a tint, so the wrapper keeps its own background
        // drawable shape.
        wrapperView.backgroundTintList = ColorStateList.valueOf(wrapperView.resolveColor(args.backgroundColor))

        quoteImage.setColorFilter(quoteImage.resolveColor(args.quoteColor))

        statementText.text = args.statement
    }

    override fun getExpectedId(): Int = 2

    override fun onValueSelected(value: Int) {
        val model = viewModel
        // The statement is read back from the TextView, so the logged text is whatever
        // setUpContent put there.
        val statement = statementText.text.toString()
        // option 1 is the "no" answer, any other option is "yes"
        val result = if (value == 1) "no" else "yes"
        model.analytics.log(StatementAnsweredEvent(model.context, statement, result))
    }
}
