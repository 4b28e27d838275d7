package unnamed

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import project.entity.old.system.JourneyData

class LifeGoalsBooksCountFragment : AbstractStatefulController(R.layout.screen_onboarding_journey_life_goals_books_count) {
    override val expectedId: Int
        get() = 0
    override val viewModel: LifeGoalsViewModel by viewModel()

    private val rvChoice by viewStored<RecyclerView>(R.id.rv_choice)
    private val wrapperBooks by viewStored<View>(R.id.wrapper_books)
    private val booksCountText by viewStored<View>(R.id.tv_books_count)
    private val bookCover1Image by viewStored<View>(R.id.img_book_cover_1)
    private val bookCover2Image by viewStored<View>(R.id.img_book_cover_2)
    private val bookCover3Image by viewStored<View>(R.id.img_book_cover_3)
    private val continueButton by viewStored<View>(R.id.btn_continue)

    /**
     * The current selection is copied into journeyData.goals first. The analytics keys and the
     * books count are both derived from it afterwards, so they describe the same selection.
     */
    override fun onValueSelected(id: Int) {
        val viewModel = viewModel
        val journeyData: JourneyData = viewModel.journeyData
        journeyData.goals = viewModel.actionFlow.state.value
        val analytics = viewModel.analytics
        val screenContext = viewModel.screenContext
        val goals = journeyData.goals.map { LifeGoal.analyticsKey(it.name) }
        val booksCount = calculateBooksCount(viewModel.booksCountConfig, journeyData.goals)
        analytics.log(GoalsSelectedEvent(screenContext, goals, booksCount))
        trackEvent(viewModel.eventTracker, "journey_goals_selected_android")
    }

    override fun onViewCreated() {
        val eventAdapter = GoalsAdapter(
            UiActionHandler {
                when (it) {
                    UiAction.Retry -> viewModel.tryAgain()
                    is UiAction.SelectGoal -> viewModel.onGoalAction(it)
                }
            }
        )
        rvChoice.adapter = eventAdapter
        launchWhenStarted { viewModel.eventFlow.collect { eventAdapter.submitList(it.build()) } }
        // A selection change leaves the submitted list as it is, so every row is rebound to redraw
        // its state.
        launchWhenStarted { viewModel.actionFlow.collect { eventAdapter.notifyDataSetChanged() } }
        // The books block is shown only while activeJob holds a non-null value.
        launchWhenStarted { viewModel.activeJob.collect { wrapperBooks.isVisible = it != null } }
        launchWhenStarted { viewModel.pendingState.collect(::handleState) }
        continueButton.setOnClickListener { viewModel.onOnboardingNavigate() }
    }
}
