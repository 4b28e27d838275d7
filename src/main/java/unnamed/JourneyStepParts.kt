package unnamed

/** Whether the journey shows its summaries amount step, as remote configuration sets it. */
data class SummariesAmountConfig(val enabled: Boolean = false, val summaryAmount: Int = 0)

/** Whether the summaries amount step lists the spiritual category, as remote configuration sets it. */
data class SpiritualCategoryConfig(val enabled: Boolean = false)

/** Whether the journey shows its microlearning step, as remote configuration sets it. */
data class MicrolearningConfig(val enabled: Boolean = false)

/** The life goals step of the evaluating version: the goals are chosen first. */
enum class EvaluationMode { SELECT }

/** Whether the journey asks how the user likes to learn (after the areas), as remote configuration sets it. */
data class LearningTypesSettings(val enabled: Boolean = false)

/** The learning-types step: the ways of learning chosen. */
class SubjectSelectionViewModel(val analytics: Analytics) : project.presentation.BaseViewModel(project.analytics.events.HeadwayContext.JOURNEY_LEARNING_TYPES) {
    val source get() = headwayContext
    val selectedTypes = linkedSetOf<LearningType>()

    fun toggle(type: LearningType) {
        if (!selectedTypes.remove(type)) selectedTypes.add(type)
    }

    override fun onResume() {
        analytics.track(JourneyStepViewEvent(state, 23))
    }
}

/** The ways of learning chosen on the journey. */
class LearningTypesSelectedEvent(context: AnalyticsContext, val types: List<String>) : Action(context) {
    override fun getEventName() = context.value + "_selected"

    override fun properties(): Map<String, Any> = super.properties() + ("types" to types)
}

/** The personalization experiment's group ("CONTROL" unless remote configuration names another). */
data class PersonalizationExperiment(val group: String = "CONTROL")


