/*
 * Runs a step-by-step onboarding journey: it picks a list of steps once at construction, tracks
 * the current step and per-screen answers in one state flow, and moves forward or back among the
 * steps whose conditions currently hold. The step list comes from a loaded journey config when it
 * yields steps, otherwise from built-in defaults. User input arrives through onAction, which
 * updates answers, may save them into journeyData and then advances; reaching the end calls
 * finish, which navigates away. Analytics events, user properties and screen-trace attributes are
 * sent alongside, but screen analytics only when journeyInfo is non-null. The init block's order
 * matters because later steps read fields set by earlier ones.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import project.analytics.events.HeadwayContext
import project.journey.JourneyData
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * ViewModel for the onboarding wizard. Manages navigation, validation, and analytics.
 */
internal class JourneyOnboardingViewModel(
    context: JourneyArguments,
    journeyData: JourneyData,
    userProfile: AppSettings,
    analytics: EventLogger,
    settings: AnimationUtils,
    eventLogger: LocaleManager,
    configProvider: ConfigProvider,
    repository: ContentRepository,
    tracker: ExperimentsProvider,
    sessionBinder: OnboardingSession,
    screenContext: ScreenTraceHolder,
    screenTracer: ScreenTracer,
) : BaseViewModel(HeadwayContext.JOURNEY, context) {

    private val journeyData: JourneyData = journeyData
    private val userProfile: AppSettings = userProfile
    private val analytics: EventLogger = analytics
    private val settings: AnimationUtils = settings
    private val eventLogger: LocaleManager = eventLogger
    private val repository: ContentRepository = repository
    private val screenContext: ScreenTraceHolder = screenContext
    private val screenTracer: ScreenTracer = screenTracer

    /**
     * Its isSimplified and isIntimacyCoach flags choose between the loaded config and the built-in
     * step lists below.
     */
    private val intimacyChecker: JourneyMode
    /**
     * Either the provider's config or an UnavailableJourneyConfig with reason EXCLUDED, which
     * later reports no error.
     */
    private val configState: JourneyConfig

    /**
     * Read once at construction; buildFilterSet uses it, so variant resolution stays the same for
     * the whole lifetime.
     */
    private val spiritualityEnabled: Boolean

    /**
     * When isFinished is true, init calls finish, reports no config errors and moves to no step.
     */
    private val experimentState: ExperimentState

    /**
     * Fixed for the lifetime of this object; state.currentIndex and every index passed around here
     * point into this list.
     */
    private val screens: List<JourneyStep>

    /**
     * Single source of UI state: current index, button, background, sub-step, answers keyed by
     * original screen id, and content.
     */
    private val state: MutableStateFlow<JourneyUiState>
    val stateFlow: StateFlow<JourneyUiState>

    /**
     * Set on the first shown screen that has journeyInfo; gates the started event, the completed
     * event and clearing the screen context in finish.
     */
    private var onboardingStarted: Boolean = false
    /**
     * Ids of screens answered without skipping; isScreenAvailable needs a condition's screen to be
     * here, and a skip removes it again.
     */
    private val completedScreens = LinkedHashSet<String>()
    /**
     * Caches one AnalyticsScreen per screen id so repeated events for a screen reuse the same
     * instance.
     */
    private val loggers = LinkedHashMap<String, AnalyticsScreen>()
    /**
     * Error strings already reported for failed content loads; add returns false for a repeat, so
     * each distinct string is tracked once.
     */
    private val loadedContent = LinkedHashSet<String>()

    /**
     * Non-null only for a loaded config whose steps include at least one screen; without it no
     * view events or screen attributes are sent and errors use fallback ids.
     */
    private val journeyInfo: JourneyInfo?

    private var pendingJob: Job? = null

    /**
     * Selections from text-input screens; a non-empty list enables the button and an empty one
     * disables it.
     */
    private val validationState: MutableStateFlow<List<Selection>>
    /**
     * Carries the signal that the last visible step is about to be shown.
     */
    private val idleSignal: Channel<Boolean>

    /**
     * Localized items of the config, computed once from the locale current at construction.
     */
    val configs: List<LocalizedScreen>

    /**
     * Combined library, recommended and popular content, emitted only when the list is non-empty.
     */
    val uiState: Flow<List<ContentItem>>

    init {
        intimacyChecker = JourneyMode(context)
        // The loaded config is used only when the journey is neither simplified nor intimacy
        // coach.
        configState = if (!intimacyChecker.isSimplified && !intimacyChecker.isIntimacyCoach) {
            configProvider.get(JourneyConfig::class)
        } else {
            UnavailableJourneyConfig(UnavailableReason.EXCLUDED)
        }
        val spirituality = configProvider.get(SpiritualityConfig::class).enabled
        spiritualityEnabled = spirituality
        // A missing snapshot counts as no hidden screens and not finished.
        val snapshot = tracker.store.snapshot.value ?: ExperimentSnapshot(emptyList(), false)
        experimentState = ExperimentStateMapper.map(snapshot) as ExperimentState
        // finish navigates away immediately; the checks further down keep the rest of init from
        // tracking errors or showing a step in this case.
        if (experimentState.isFinished) {
            finish()
        }
        val learningTypes = configProvider.get(LearningTypesConfig::class)
        journeyData.isIntimacyCoach = intimacyChecker.isIntimacyCoach
        val locale = eventLogger.localeSource.current()
        val primaryLocale = AppLocales.primary
        // Hidden screens are dropped, and an empty result becomes null so the built-in lists take
        // over.
        var steps: List<JourneyStep>? =
            JourneyScreens.fromConfig(configState, locale, eventLogger.isUsing(primaryLocale), buildFilterSet())
                ?.let { filterHidden(it, experimentState.hiddenScreenIds) }
                ?.takeIf { it.isNotEmpty() }
        if (steps == null) {
            // Fallback order: simplified first, then the primary-locale list, else the standard
            // list; hidden screens are filtered from it too.
            steps = filterHidden(
                when {
                    intimacyChecker.isSimplified -> DefaultJourneys.compact()
                    eventLogger.isUsing(primaryLocale) -> DefaultJourneys.forPrimaryLocale(spirituality)
                    else -> DefaultJourneys.standard(intimacyChecker.isIntimacyCoach)
                },
                experimentState.hiddenScreenIds,
            )
            // Only the fallback list gets the learning-types step, and only when an areas step
            // exists: with areas at index 3, learning types lands at 4 and later steps shift by
            // one.
            if (learningTypes.enabled && !intimacyChecker.isIntimacyCoach) {
                val areasIndex = steps.indexOfFirst { it.id == "journey_areas" || it.id == "journey_areas" }
                    .takeIf { it >= 0 }
                if (areasIndex != null) {
                    // The learning types step goes right after the areas step
                    steps = ArrayList(steps).apply {
                        add(areasIndex + 1, FixedStep("journey_learning_types", LearningTypesScreen::class))
                    }
                }
            }
        }
        screens = steps

        // Clearing runs here, before the first step sets its attributes.
        screenContext.clear()
        analytics.log(JourneyOpenedEvent(currentContext(), intimacyChecker.isIntimacyCoach))

        // Answers start only for question steps whose variant resolves with the current filters;
        // onStepShown reads them with getValue, so isScreenAvailable's same variant check keeps
        // every shown question present here.
        val initialButton = initialButtonState(intimacyChecker.isSimplified)
        val questionScreens = screens.mapNotNull { (it as? QuestionStep)?.screen }
        val initialAnswers = questionScreens.mapNotNull { screen ->
            JourneyScreens.resolveVariant(screen, buildFilterSet())?.let { variant -> screen.id to answerFor(variant) }
        }.toMap()
        state = MutableStateFlow(JourneyUiState(initialButton, screens, initialAnswers))
        stateFlow = state.asStateFlow()

        // Each non-null emission from these seven journeyData streams replaces every answer with
        // its refreshed() copy.
        journeyData.genderObservable
            .filterNotNull()
            .onEach { state.update { current -> current.copy(answers = current.answers.mapValues { (_, answer) -> answer.refreshed() }) } }
            .launchIn(viewModelScope)
        journeyData.ageObservable
            .filterNotNull()
            .onEach { state.update { current -> current.copy(answers = current.answers.mapValues { (_, answer) -> answer.refreshed() }) } }
            .launchIn(viewModelScope)
        journeyData.goalsObservable
            .filterNotNull()
            .onEach { state.update { current -> current.copy(answers = current.answers.mapValues { (_, answer) -> answer.refreshed() }) } }
            .launchIn(viewModelScope)
        journeyData.areasObservable
            .filterNotNull()
            .onEach { state.update { current -> current.copy(answers = current.answers.mapValues { (_, answer) -> answer.refreshed() }) } }
            .launchIn(viewModelScope)
        journeyData.timePeriodsObservable
            .filterNotNull()
            .onEach { state.update { current -> current.copy(answers = current.answers.mapValues { (_, answer) -> answer.refreshed() }) } }
            .launchIn(viewModelScope)
        journeyData.dailyGoalObservable
            .filterNotNull()
            .onEach { state.update { current -> current.copy(answers = current.answers.mapValues { (_, answer) -> answer.refreshed() }) } }
            .launchIn(viewModelScope)
        journeyData.selectedBookIdsObservable
            .filterNotNull()
            .onEach { state.update { current -> current.copy(answers = current.answers.mapValues { (_, answer) -> answer.refreshed() }) } }
            .launchIn(viewModelScope)

        val loadedConfig = configState as? LoadedJourneyConfig
        // Config-driven journeys that contain no screens still report as the default journey.
        journeyInfo = if (loadedConfig != null && screens.any { it.screen != null }) loadedConfig.info else null

        // Config errors are reported only while the experiment is not finished.
        if (!experimentState.isFinished) {
            when (val config = configState) {
                is LoadedJourneyConfig -> if (journeyInfo != null) {
                    // Screens whose type is not supported are reported as skipped blocks with
                    // details "custom:" plus the type, together with the config's own skipped
                    // blocks; each gives one error, carrying screen_id when the block has one.
                    val unsupported = config.screens.filter {
                        it.type != null && !JourneyScreens.supportedTypes().contains(it.type)
                    }
                    val skipped = unsupported.map { SkippedBlock(screenId(it), "custom:" + it.type) }
                    for (block in config.skippedBlocks + skipped) {
                        val params = block.screenId?.let { mapOf("screen_id" to it) } ?: emptyMap()
                        trackError(JourneyErrorType.BLOCK_SKIPPED, journeyInfo, params, block.details)
                    }
                }
                is UnavailableJourneyConfig -> when (config.reason) {
                    UnavailableReason.MISSING -> trackError(JourneyErrorType.CONFIG_MISSING, null, emptyMap(), null)
                    UnavailableReason.INVALID -> trackError(JourneyErrorType.CONFIG_INVALID, null, emptyMap(), null)
                    else -> Unit
                }
            }
        }

        // With no available step, or a finished experiment, no step is shown here and currentIndex
        // keeps its initial value.
        val firstIndex = screens.indexOfFirst { isScreenAvailable(it) }
            .takeIf { it >= 0 && !experimentState.isFinished }
        if (firstIndex != null) {
            moveToStep(firstIndex)
        }

        validationState = MutableStateFlow(emptyList())
        // mapLatest turns each selection list into a flag, so only whether something is entered
        // drives the button.
        validationState
            .drop(1)
            .mapLatest { selections -> selections.isNotEmpty() }
            .onEach { hasSelection ->
                state.update { it.copy(buttonState = if (hasSelection) EnabledButtonState else DisabledButtonState) }
            }
            .launchIn(viewModelScope)

        // Content ids from all steps are gathered and deduplicated so one observation covers the
        // whole journey; nothing is observed when there are none.
        val contentIds = screens.mapNotNull { it.screen }
            .flatMap { collectContentIds(it.items) }
            .distinct()
            .takeIf { it.isNotEmpty() }
        if (contentIds != null) {
            repository.observeContent(contentIds, defaultContentQuery)
                .onEach { content -> state.update { it.copy(content = content) } }
                .launchIn(viewModelScope)
        }

        idleSignal = Channel()
        // Only true is ever sent, so distinctUntilChanged lets onFinalStep run once at most, even
        // if the last step is reached again.
        idleSignal.receiveAsFlow()
            .distinctUntilChanged()
            .onEach { sessionBinder.onFinalStep() }
            .launchIn(viewModelScope)

        // Re-emits the library when either the library or the locale changes; the locale only
        // triggers the refresh and is then dropped.
        val libraryBooks = combine(repository.observeLibrary(), eventLogger.localeFlow) { library, currentLocale -> library to currentLocale }
            .distinctUntilChanged()
            .mapLatest { (library, _) -> library }
        configs = localizedConfig(configState, eventLogger.localeSource.current()).items
        val librarySection = libraryBooks.map { it.toList() }.distinctUntilChanged()
        val recommendedSection = recommendedContent(
            eventLogger,
            repository,
            configProvider.get(SpiritualityConfig::class).enabled,
            journeyData.isIntimacyCoach,
        ).map { it.toList() }.distinctUntilChanged()
        val popularSection = popularContent(eventLogger, repository).map { it.toList() }.distinctUntilChanged()
        val currentIndex = state.map { it.currentIndex }.distinctUntilChanged()
        // currentIndex is combined in so the sections are recomputed on every step change; the
        // lists are joined in library, recommended, popular order and distinct keeps the first
        // copy of each item.
        val content = toStateFlow(
            combine(librarySection, recommendedSection, popularSection, currentIndex) { library, recommended, popular, _ ->
                (library + recommended + popular).distinct()
            },
            emptyList(),
        )
        uiState = content.filter { it.isNotEmpty() }
    }

    /**
     * Moves past the current step. An areas_prioritization screen with a property key first stores
     * the non-empty journeyData.areas as a user property. With no later visible step it finishes;
     * otherwise, if the next step is the last visible one, the final-step signal goes out before
     * moving.
     */
    private fun advance() {
        val current = screens.getOrNull(state.value.currentIndex)
        if (current != null) {
            val screen = current.screen
            if (screen != null) {
                val propertyKey = screen.userPropertyKey
                if (propertyKey != null) {
                    var areas: List<String>? = null
                    if (screen.type == "areas_prioritization") {
                        val selectedAreas = journeyData.areas
                        if (selectedAreas.isNotEmpty()) {
                            areas = selectedAreas
                        }
                    }
                    if (areas != null) {
                        analytics.setUserProperties(mapOf(propertyKey to areas))
                    }
                }
            }
        }
        val nextIndex = findNextVisible(state.value.currentIndex)
        if (nextIndex == null) {
            finish()
            return
        }
        // Example: visible steps at 2 and 5 only; from 2 the next is 5, findNextVisible(5) is
        // null, so the signal is sent before step 5 is shown.
        if (findNextVisible(nextIndex) == null) {
            idleSignal.trySend(true)
        }
        moveToStep(nextIndex)
    }

    /**
     * Searches strictly after index and returns null past the end; visibility uses the answers and
     * completed screens as they are now.
     */
    private fun findNextVisible(index: Int): Int? {
        for (i in index + 1 until screens.size) {
            if (isScreenAvailable(screens[i])) return i
        }
        return null
    }

    private fun findPreviousIndex(): Int? {
        // Walks back from the step before the current one and skips steps that are no longer
        // available.
        for (i in state.value.currentIndex - 1 downTo 0) {
            if (isScreenAvailable(screens[i])) return i
        }
        return null
    }

    // A step is shown only if its variant resolves and the option it depends on was chosen
    private fun isScreenAvailable(step: JourneyStep): Boolean {
        // Example: a screen with condition screenId "a", optionId "x" shows only after "a" was
        // completed unskipped and its answer has "x" selected.
        if (step is QuestionStep && JourneyScreens.resolveVariant(step.screen, buildFilterSet()) == null) {
            return false
        }
        val condition = step.screen?.condition
        if (condition != null) {
            if (!completedScreens.contains(condition.screenId)) {
                return false
            }
            val answer = state.value.answers[condition.screenId]
            if (!(answer?.selectedOptionIds ?: emptySet()).contains(condition.optionId)) {
                return false
            }
        }
        return true
    }

    // ───── Navigation ─────

    private fun moveToStep(index: Int) {
        // The index is stored first because onStepShown reads state and replaces the current
        // answer.
        state.update { it.copy(currentIndex = index) }
        onStepShown(index)
    }

    /**
     * Prepares a step that has become current. With journeyInfo, it sets screen-trace attributes,
     * sends the started event once, reports question screens to the tracer and logs a view. Info
     * steps set the background from their style. Question steps reset the button from the original
     * screen's default, reset subStep to 0, and reset the answer when a different variant
     * resolves.
     */
    private fun onStepShown(index: Int) {
        val step = screens[index]
        val shownScreen = step.screen
        if (shownScreen != null) {
            val isQuestion = step is QuestionStep
            val info = journeyInfo
            if (info != null) {
                val screen = JourneyScreens.resolveVariant(shownScreen, buildFilterSet()) ?: shownScreen
                // Screen params come after the journey keys, so they override them on a shared
                // key.
                val params = mapOf("journey_id" to info.id, "journey_group" to info.group) + buildScreenParams(index, screen)
                screenContext.setAttributes(params)
                if (!onboardingStarted) {
                    onboardingStarted = true
                    analytics.setUserProperties(mapOf("journey_id" to info.id, "journey_group" to info.group))
                    analytics.log(AnalyticsEvent(analyticsScreen, "journey_onboarding_started"))
                }
                if (isQuestion) {
                    screenTracer.onScreenShown(getLogger(screenId(screen)))
                }
                trackEvent(screen, ScreenAction.VIEW, emptyMap())
            }
        }
        if (step is InfoStep) {
            val infoScreen = step.screen
            if (infoScreen != null) {
                state.update { it.copy(background = toBackground(infoScreen.style)) }
            }
        }
        val question = step as? QuestionStep
        if (question != null) {
            val original = question.screen
            val variant = JourneyScreens.resolveVariant(original, buildFilterSet())
            state.update { current ->
                val answer = current.answers.getValue(original.id)
                // A different variant starts a fresh answer and counts the switch
                val updated = if (variant != null && variant != answer.screen) {
                    answerFor(variant).copy(revision = answer.revision + 1)
                } else {
                    answer.refreshed()
                }
                current.copy(
                    buttonState = if (original.button?.isEnabledByDefault == true) EnabledButtonState else DisabledButtonState,
                    subStep = 0,
                    background = toBackground(original.style),
                    answers = current.answers + (original.id to updated),
                )
            }
        }
    }

    /**
     * Also reached from init, before any step is shown; then onboardingStarted is false and only
     * the tracking call and navigation run.
     */
    private fun finish() {
        val screen = analyticsScreen
        if (onboardingStarted) {
            sendEvent(AnalyticsEvent(screen, "journey_onboarding_completed"), analytics)
            screenContext.clear()
        }
        settings.trackEvent("journey_completed_android")
        navigate(screen, JourneyCompletedResult(intimacyChecker.isIntimacyCoach))
    }

    // ───── User Actions ─────

    fun onAction(action: JourneyAction) {
        val steps = screens
        when (action) {
            ContinueAction -> if (pendingJob?.isActive != true) advance()
            BackAction -> {
                // Cancels a scheduled auto-advance so a delayed handleSelection does not move
                // forward after going back.
                pendingJob?.cancel()
                val previousIndex = findPreviousIndex()
                if (previousIndex != null) {
                    // The back event is logged for the screen being left, before the index
                    // changes; at the first visible step nothing happens.
                    val current = steps[state.value.currentIndex].screen
                    if (current != null) {
                        trackEvent(current, ScreenAction.BACK, emptyMap())
                    }
                    moveToStep(previousIndex)
                }
            }
            is ButtonStateAction -> {
                val buttonState = if (action.enabled) EnabledButtonState else DisabledButtonState
                state.update { it.copy(buttonState = buttonState) }
            }
            is BackgroundAction -> {
                val background = action.background
                state.update { it.copy(background = background) }
            }
            is SubStepAction -> {
                val subStep = action.value
                state.update { it.copy(subStep = subStep) }
            }
            is AnswerInputAction -> {
                val screenId = action.screenId
                val input = action.input
                val answer = state.value.answers[screenId]
                // Input for a screen without an answer entry is ignored.
                if (answer != null) {
                    val updated = answer.applied(input)
                    state.update { it.copy(answers = it.answers + (screenId to updated)) }
                    if (input is OptionAnswerInput) {
                        val updatedScreen = updated.screen
                        // The option's linked screen id names the event and the screen_id
                        // parameter, but the event is logged under the answered screen's logger.
                        val linkedScreenId = linkedScreenIds(updatedScreen)[input.optionId]
                        if (linkedScreenId != null) {
                            val logger = getLogger(screenId(updatedScreen))
                            val eventName = ScreenAction.SELECTED.eventName(linkedScreenId)
                            val params = mapOf("answer" to input.answer, "screen_id" to linkedScreenId)
                            sendEvent(AnalyticsEvent(logger, eventName, params), analytics)
                        }
                    }
                    if (input is ToggleAnswerInput) {
                        val updatedScreen = updated.screen
                        val items = updatedScreen.items
                        val item = items.getOrNull(input.itemIndex) as? ChoiceItem
                        // Toggles are tracked only for multi-select choice items on screens with
                        // trackToggles, and only when that item's selection set changed;
                        // is_selected tells whether the option is now selected.
                        if (item != null && updatedScreen.tracking.trackToggles && item.selectionMode == SelectionMode.MULTI) {
                            val selected = updated.selectionsByItem[input.itemIndex] ?: emptySet()
                            val previous = answer.selectionsByItem[input.itemIndex]
                            if (selected != (previous ?: emptySet())) {
                                trackEvent(
                                    updatedScreen,
                                    ScreenAction.TOGGLED,
                                    mapOf("option_id" to input.optionId, "is_selected" to selected.contains(input.optionId)),
                                )
                            }
                        }
                    }
                    // Only screens with a text input feed the validation flow that drives the
                    // button.
                    if (updated.screen.items.any { it is TextInputItem }) {
                        validationState.value = toSelections(updated.values)
                    }
                    // Only the change from incomplete to complete moves on, so further input on a
                    // complete answer does not advance again.
                    if (!answer.isComplete && updated.isComplete) {
                        val autoAdvanceDelay = updated.screen.autoAdvanceDelay
                        if (input is InstantAnswerInput && autoAdvanceDelay > 0L) {
                            // Instant inputs with a positive delay advance later; the return ends
                            // onAction so handleSelection does not also run now.
                            pendingJob = viewModelScope.launch {
                                delay(autoAdvanceDelay)
                                handleSelection(updated)
                            }
                            return
                        }
                        handleSelection(updated)
                    }
                }
            }
            is ContentLoadFailedAction -> {
                val stepId = action.stepId
                val error = action.error
                // Steps are matched by step id; with no match the index is -1, and
                // buildScreenParams then counts no steps, giving screen_index 0.
                val index = steps.indexOfFirst { it.id == stepId }
                val answer = state.value.answers[stepId]
                // Prefers the answer's screen (the resolved variant) over the step's screen; with
                // neither there is nothing to report.
                val failedScreen = if (answer != null) answer.screen else steps.getOrNull(index)?.screen ?: return
                if (loadedContent.add(error)) {
                    trackError(JourneyErrorType.CONTENT_LOAD, journeyInfo, buildScreenParams(index, failedScreen), error)
                }
            }
            is ScrollAction -> {
                val answer = state.value.answers[action.screenId]
                if (answer != null) {
                    val answeredScreen = answer.screen
                    // Scroll depth is reported only for screens whose tracking enables scroll.
                    val scrolledScreen = if (answeredScreen.tracking.trackScroll) answeredScreen else null
                    if (scrolledScreen != null) {
                        trackEvent(scrolledScreen, ScreenAction.SCROLLED, mapOf("scroll_depth" to analyticsValue(action.depth)))
                    }
                }
            }
        }
    }

    /**
     * Records an answer and always advances afterwards. A skip removes the screen from
     * completedScreens and logs a skip, so steps conditioned on it are hidden. Otherwise the
     * values are saved into journeyData by answer kind, kind-specific properties or events are
     * sent, selection params and the user property are logged, and the screen is marked completed
     * before advancing so dependent steps become visible.
     */
    private fun handleSelection(answer: ScreenAnswer) {
        if (answer.isSkipped) {
            completedScreens.remove(answer.screen.id)
            trackEvent(answer.screen, ScreenAction.SKIP, emptyMap())
        } else {
            val screen = answer.screen
            val kind = screen.answerKind
            if (kind != null) {
                val values = answer.values
                saveAnswer(journeyData, kind, values)
                when (kind) {
                    AnswerKind.GENDER -> settings.setUserProperty("gender" to genderAnalyticsValue(journeyData.gender))
                    AnswerKind.AGE -> settings.setUserProperty("age" to ageAnalyticsValue(journeyData.age))
                    AnswerKind.GOALS -> settings.trackEvent("journey_goals_selected_android")
                    else -> Unit
                }
            }
            val params = selectionParams(answer)
            if (params != null) {
                trackEvent(screen, ScreenAction.SELECTED, params)
            }
            val propertyKey = screen.userPropertyKey
            if (propertyKey != null) {
                val value = userPropertyValue(answer)
                if (value != null) {
                    analytics.setUserProperties(mapOf(propertyKey to value))
                }
            }
            completedScreens.add(answer.screen.id)
        }
        advance()
    }

    /**
     * screen_index is the position among visible steps, counting from 1: with step 0 hidden and
     * steps 1 and 2 visible, index 2 gives 2.
     */
    private fun buildScreenParams(index: Int, screen: JourneyScreen): Map<String, Any> {
        return mapOf(
            "screen_id" to screenId(screen),
            "screen_type" to analyticsValue(screenType(screen)),
            "screen_index" to screens.take(index + 1).count { isScreenAvailable(it) },
        )
    }

    private fun trackEvent(
        screen: JourneyScreen,
        event: ScreenAction,
        extra: Map<String, Any?>,
    ) {
        // The event name is built from the action and the screen id, and logged under that
        // screen's cached logger.
        sendEvent(AnalyticsEvent(getLogger(screenId(screen)), event.eventName(screenId(screen)), extra), analytics)
    }

    private fun trackError(
        errorType: JourneyErrorType,
        journeyInfo: JourneyInfo?,
        extra: Map<String, Any?>,
        error: String?,
    ) {
        // Without journey info the error carries the fallback id "hardcoded/default" and group
        // "none".
        val params = mutableMapOf<String, Any?>(
            "error_type" to analyticsValue(errorType),
            "journey_id" to (journeyInfo?.id ?: "hardcoded/default"),
            "journey_group" to (journeyInfo?.group ?: "none"),
        )
        // Extra params are added after the base keys, so they override them on a shared key.
        params.putAll(extra)
        if (error != null) {
            params["error_details"] = error
        }
        sendEvent(AnalyticsEvent(analyticsScreen, "journey_onboarding_error", params), analytics)
    }

    private fun getLogger(screenId: String): AnalyticsScreen {
        // Loggers are named "journey_" followed by the screen id.
        return loggers.getOrPut(screenId) { NamedAnalyticsScreen("journey_$screenId") }
    }

    // Screen variants are resolved against these audience filters
    private fun buildFilterSet(): Set<ScreenFilter> = buildSet {
        // The filters depend only on the spirituality flag and the account type, so repeated calls
        // give the same set.
        if (spiritualityEnabled) {
            add(ScreenFilter.SPIRITUALITY)
        }
        if (isBusinessAccount(userProfile.accountType)) {
            add(ScreenFilter.B2B)
        }
    }

    override fun onCleared() {
        // Clears the attributes onStepShown stored in the screen context when this object is
        // discarded.
        screenContext.clear()
    }
}
