package unnamed

import android.widget.TextView
import com.miretra.books.R

class JourneyExplainSummaryScreen :
    BaseScreenFragment(R.layout.screen_onboarding_journey_explain_summary) {

    /**
     * Built on first access, which createViewModel triggers. It is cast to
     * JourneyExplainSummaryPresenter there.
     */
    val viewModelDelegate: LazyValue =
        LazyFactory.of(
            LazyMode.NONE,
            ViewModelInitializer(
                this, LibraryViewModelFactory(this, 20),
                3
            )
        )

    val tvExplainSummaryText: ViewLazy =
        ViewBindings.bindView(R.id.tv_explain_summary_text, this)

    /**
     * The summary string is applied as HTML, styled with the theme's colorPrimary attribute.
     */
    override fun bindContent() {
        UiUtils2.setHtmlText(
            tvExplainSummaryText.value as TextView, R.string.journey_explain_summary_text,
            R.attr.colorPrimary
        )

    }

    public override fun createViewModel(): ScreenViewModel =
        viewModelDelegate.value as JourneyExplainSummaryPresenter

    override fun getExpectedId(): Int = 1
}
