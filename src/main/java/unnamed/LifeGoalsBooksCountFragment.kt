/*
 * Onboarding step where the user picks life goals from a list while a books panel is shown or
 * hidden. The fragment only wires views to LifeGoalsViewModel, which handles selection, retry and
 * navigation. onViewCreated binds the adapter, four observers and the continue button.
 * onValueSelected copies the current selection into the shared JourneyData and then reports it to
 * analytics and the event tracker.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import project.entity.old.system.JourneyData
import org.koin.androidx.viewmodel.ext.android.viewModel

class LifeGoalsBooksCountFragment : AbstractStatefulController(R.layout.screen_onboarding_journey_life_goals_books_count) {
    override fun getExpectedId(): Int = 0
    override val viewModel: LifeGoalsViewModel by viewModel()

    private val rvChoice by viewChild<RecyclerView>(R.id.rv_choice, this)
    private val wrapperBooks by viewChild<View>(R.id.wrapper_books, this)
    private val booksCountText by viewChild<View>(R.id.tv_books_count, this)
    private val bookCover1Image by viewChild<View>(R.id.img_book_cover_1, this)
    private val bookCover2Image by viewChild<View>(R.id.img_book_cover_2, this)
    private val bookCover3Image by viewChild<View>(R.id.img_book_cover_3, this)
    private val continueButton by viewChild<View>(R.id.btn_continue, this)

    override fun onValueSelected(id: Int) {
        val viewModel = viewModel
        val journeyData: JourneyData = viewModel.journeyData
        // The selection is stored in journeyData first, so that the analytics keys and
        // calculateBooksCount both read the same goals list.
        journeyData.goals = viewModel.actionFlow.state.value
        val analytics = viewModel.analytics
        val screenContext = viewModel.screenContext
        val goals = journeyData.goals.map { LifeGoal.analyticsKey(it.name) }
        val booksCount = calculateBooksCount(viewModel.booksCountConfig, journeyData.goals)
        analytics.log(GoalsSelectedEvent(screenContext, goals, booksCount))
        viewModel.eventTracker.sendEvent("journey_goals_selected_android")
    }

    override fun onViewCreated() {
        val eventAdapter = GoalsAdapter(
            {
                // Adapter callbacks deliver either a UiAction or a bare Goal. Anything that is not
                // a UiAction is cast to Goal and wrapped in SelectGoal, so a value of any other
                // type fails the cast.
                when (val action = it as? UiAction ?: UiAction.SelectGoal(it as Goal)) {
                    UiAction.Retry -> viewModel.tryAgain()
                    is UiAction.SelectGoal -> viewModel.onGoalAction(action)
                }
            }
        )
        rvChoice.adapter = eventAdapter
        // The adapter gets whole lists rather than diffs, so notifyDataSetChanged rebinds every
        // row on each emission.
        observe(viewModel.eventFlow) { eventAdapter.goals = it.build(); eventAdapter.notifyDataSetChanged() }
        observe(viewModel.actionFlow) { eventAdapter.selected = it; eventAdapter.notifyDataSetChanged() }
        // The books wrapper is visible only while activeJob holds a non-null value.
        observe(viewModel.activeJob) { wrapperBooks.isVisible = it != null }
        observe(viewModel.pendingState) { handleResult(expectedId, it) }
        continueButton.setOnClickListener { viewModel.onOnboardingNavigate() }
    }
}
