package unnamed

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.fragment.app.Fragment
import feature.onboarding_journey.JourneyViewModel
import feature.onboarding_journey.steps.additional_setup.JourneyAdditionalSetupFragment
import org.koin.core.context.GlobalContext
import kotlin.reflect.KClass

/*
 * The onboarding journey's host (ExitToastFragment with feature.onboarding_journey.JourneyViewModel):
 * its steps, what a step tells its host, and the remote configuration of the host's screen.
 */

/** What the journey's progress bar looks like: the remote configuration's choice. */
enum class ProgressBarState { DEFAULT, NONE, SIMPLE }

/** The journey's progress bar, as remote configuration "journey_progress_bar_config_android" sets it. */
data class JourneyProgressBarConfig(val progressBar: ProgressBarState = ProgressBarState.DEFAULT)

/** Whether the journey shows the mascot's animation. */
data class MascotAnimationConfig(val enabled: Boolean? = false)

/** Whether the journey shows its third statement step. */
data class ThreeStepsConfig(val enabled: Boolean? = false)

/** Whether the device has a network connection now. */
object ConnectivityStatus {
    @JvmStatic
    fun isOnline(): Boolean {
        val app = GlobalContext.getOrNull()?.getOrNull<Application>() ?: return false
        val manager = app.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

/** What the journey's view model does when a background task of it ends. */
object JourneyCallbacks {
    /** The content of the journey's items is on the device: nothing more to do. */
    @JvmField
    val ON_CONTENT_PREFETCHED: () -> Unit = {}
}

/** The user went through every step of the journey. */
class JourneyCompleteEvent(context: AnalyticsContext, val kind: Byte) : Action(context) {
    override fun getEventName() = context.value + "_completed"
}

/** The back button on the journey's first step: kind 0 shows the exit hint, kind 1 leaves the app. */
class ExitEvent(context: AnalyticsContext, val kind: Byte) : Action(context) {
    override fun getEventName() = if (kind.toInt() == 1) context.value + "_exit" else context.value + "_back"
}

/** Sends the event to analytics. */
fun trackEvent(event: EventSpec, analytics: Analytics) = analytics.track(event)

/** What a journey step tells its host ([AbstractStatefulController.journeyHost]). */
interface ControlCommand

/** The step's control (the host's button under it) can be used (true) or not. */
data class BooleanEvent(val value: Boolean) : ControlCommand

/** The step took its answer: the host goes on to the next step. */
object ResultHandledEvent : ControlCommand

/** The step asks the host for the next step. */
val JourneyNextAction = ResultHandledEvent

/** The user pressed back on a step after the first: the host goes to the one before. */
object ExitBackEvent

/** A step that asks nothing of its host when it is shown. */
object NoOpEvent

/**
 * A step of the journey as its host shows it: the step's fragment, created anew, with [stepData]
 * (the index of the step's content, e.g. which statement) in its arguments under
 * "KEY_JOURNEY_STEP_DATA"; [key] names the step in analytics and tags its fragment.
 */
data class JourneyStepSpec(@JvmField val key: String, @JvmField val fragmentClass: KClass<out Fragment>, @JvmField val stepData: Int? = null)

/** The journey's steps as the journey's view model lists them. */
object JourneySteps {
    @JvmStatic
    fun step(key: String, screen: KClass<out Fragment>, weight: Int = 1) = JourneyStep(JourneyStepSpec(key, screen), weight)

    @JvmStatic
    fun indexedStep(weight: Int, screen: KClass<out Fragment>, index: Int, key: String) =
        JourneyStep(JourneyStepSpec(key, screen, index), weight)

    @JvmStatic
    fun toArrayList(vararg steps: JourneyStep) = arrayListOf(*steps)

    /** The journey of a new user, in order; the third statement only when [statementEnabled]. */
    @JvmStatic
    fun classicJourneySteps(statementEnabled: Boolean, questionsEnabled: Boolean = true, learningTypesEnabled: Boolean = false): ArrayList<JourneyStep> {
        val gender = step("journey_gender", GenderOnboardingFragment::class, 2)
        val age = step("journey_age", OnboardingAgeFragment::class, 2)
        val goals = step("journey_goals", LifeGoalsFragment::class, 3)
        val areas = step("journey_areas", JourneyAreasPrioritizationFragment::class, 3)
        val dailyGoal = step("journey_daily_goal", OnboardingDailyGoalFragment::class, 2)
        val timePeriod = step("journey_time_period", JourneyTimePeriodFragment2::class, 3)
        val notification = step("journey_notification", NotificationOnboardingFragment::class)
        // Notification permission is requested at runtime from API 33. Below that level the
        // step stays in the list with enabled set to false.
        notification.enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        // The three statements share one key and screen class and differ only by index 0, 1
        // and 2.
        val firstStatement = indexedStep(2, OnboardingJourneyStatementFragment::class, 0, "journey_statement")
        val secondStatement = indexedStep(2, OnboardingJourneyStatementFragment::class, 1, "journey_statement")
        val thirdStatement = indexedStep(2, OnboardingJourneyStatementFragment::class, 2, "journey_statement")
        // Only the third statement depends on the flag, and the first two keep their default.
        thirdStatement.enabled = statementEnabled
        val booksMultiselect = step("journey_books_multiselect", OnboardingBooksSelectionFragment::class, 3)
        // The setup asks its questions unless remote configuration leaves them out.
        val setup = step("journey_setup", if (questionsEnabled) AdditionalQuestionsFragment::class else JourneyAdditionalSetupFragment::class, 3)
        // The learning-types step goes right after the areas where remote configuration turns it on.
        val learningTypes = step("journey_learning_types", SubjectSelectionScreen::class)
        learningTypes.enabled = learningTypesEnabled
        return toArrayList(
            gender, age, goals, areas, learningTypes, dailyGoal, timePeriod, notification, firstStatement, secondStatement, thirdStatement,
            booksMultiselect, setup
        )
    }
}

/** The journey view model's lazy parts: kind 0 its steps, kind 1 the content its steps show. */
class JourneyInitializer(private val viewModel: JourneyViewModel, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> JourneySteps.classicJourneySteps(
            viewModel.threeStepsState.value == true,
            viewModel.remoteConfig.get(AdditionalQuestionsConfig::class).variant == AdditionalQuestionsVariant.DEFAULT,
            viewModel.remoteConfig.get(LearningTypesSettings::class).enabled
        )
        else -> JourneyContent.items.value
    }
}

/** The content (books) the journey's steps show, fetched ahead so that they show at once. */
object JourneyContent {
    class Item(val contentId: String)

    @JvmField
    val items: Lazy<List<Item>> = lazy { emptyList<Item>() }
}

/** Click listeners of the screens' views. */
object CommonExtensions {
    @JvmStatic
    fun onClick(view: android.view.View, listener: android.view.View.OnClickListener) = view.setOnClickListener(listener)
}

/** Marks the gender the journey's gender step holds. */
class GenderStateLambda(private val screen: GenderOnboardingFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val gender = value as Gender?
        (screen.maleButton.value as android.view.View).isSelected = gender == Gender.MALE
        (screen.femaleButton.value as android.view.View).isSelected = gender == Gender.FEMALE
        (screen.otherButton.value as android.view.View).isSelected = gender == Gender.OTHER
    }
}
