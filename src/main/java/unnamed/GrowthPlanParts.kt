package unnamed

import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import feature.challenge.growth_plan.info.GrowthPlanInfoViewModel
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.entity.system.JourneyData
import com.miretra.books.presentation.screens.challenge.growth_plan.info.GrowthPlanInfoViewModel as GrowthPlanJourneysViewModel

/** The challenges under the name the growth plan and the challenge paywall call them by. */
typealias ChallengeRepository = ChallengesManager

/** The growth plan's stages for a journey: one a life goal chosen, in order. */
fun ChallengeRepository.journeyStages(journey: JourneyData): List<JourneyData.Stage> =
    journey.lifeGoal.map { JourneyData.Stage(it) }

/** The user's journey answers, as the growth plan reads them. */
class JourneyRepository(private val journeyData: JourneyData) {
    fun journey(): Observable<JourneyData> = Observable.fromCallable { journeyData }

    /** The journeys of the growth plan: the life goals chosen. */
    fun observeJourneys(): Observable<List<JourneyData.LifeGoal>> = journey().map { it.lifeGoal }
}

class JourneysMapper {
    fun map(goals: List<JourneyData.LifeGoal>): List<JourneyData.Item> = goals.map { JourneyData.Item(it) }
}

object JourneyDefaults {
    @JvmField
    val EMPTY: List<JourneyData.Item> = emptyList()
}

/** Leave the screen, sent to the view model's [Router] with its context. */
class BackCommand(val context: AnalyticsContext)

class GrowthPlanInfoView(context: AnalyticsContext) : Action(context) {
    override fun getEventName() = "growth_plan_info_view"
}

fun growthPlanInfoScreen() = FragmentScreen("growth_plan_info") { GrowthPlanInfoFragment() }

/** The growth plan's stages, one row a life goal. */
class GrowthPlanInfoFragment : EngagementScreen(R.string.screen_growth_plan) {
    override val viewModel: GrowthPlanInfoViewModel by viewModel()

    override fun bindViewModel() {
        viewModel.labels.observe(viewLifecycleOwner) { stages ->
            items.removeAllViews()
            stages.forEach { row(getString(GoalsAdapter.titleOf(it.goal))) }
        }
    }
}

fun growthPlanJourneysScreen() = FragmentScreen("growth_plan_journeys") { GrowthPlanJourneysFragment() }

/** The growth plan's journeys, one row a life goal; back goes through the view model. */
class GrowthPlanJourneysFragment : EngagementScreen(R.string.screen_growth_plan) {
    override val viewModel: GrowthPlanJourneysViewModel by viewModel()

    override fun bindViewModel() {
        viewModel.journeys.observe(viewLifecycleOwner) { journeys ->
            items.removeAllViews()
            journeys.forEach { row(getString(GoalsAdapter.titleOf(it.goal))) }
        }
    }

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigator.collect { if (it is BackCommand) super.onBackPressed() }
        }
    }

    override fun onBackPressed() = viewModel.onBackPressed()
}
