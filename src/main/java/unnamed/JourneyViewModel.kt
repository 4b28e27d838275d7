/*
 * Drives a step-by-step onboarding journey. The constructor picks the list of journey items, seeds
 * a JourneyState with initial answers and starts flows that feed user data, books and header data
 * into a combined screen state. Every change to stateFlow goes through a compare-and-set retry
 * loop, so each update is rebuilt from the latest value. Navigation moves currentIndex to the
 * nearest item that isItemAvailable accepts, and selectItem then refreshes progress, button and
 * answer state. Answers arrive through handleAction, and recordSelection saves them, reports
 * analytics, marks the step completed and advances; moving past the last available item emits
 * JourneyCompleted.
 */
package unnamed

import kotlinx.coroutines.Job
import project.analytics.events.HeadwayContext
import project.journey.JourneyData

class JourneyViewModel(
    savedState: StateHandle,
    val journeyData: JourneyData,
    val userSettings: UserSettingsSource,
    val eventDispatcher: EventDispatcher,
    val analytics: AnalyticsTracker,
    val userContext: UserContextSource,
    serviceLocator: ServiceLocator,
    val bookRepository: BookRepository,
    progressSource: ProgressSource,
    lastStepListener: LastStepListener,
) : BaseViewModel(HeadwayContext.JOURNEY, savedState) {

    /**
     * Makes the coach's open event fire at most once per view model. selectItem sets it on the
     * first answer item it shows.
     */
    var isIntimacyEventSent = false
    /**
     * Holds the pending auto-advance job started from AnswerChanged. BackClicked cancels it so a
     * delayed advance cannot fire after the user has gone back.
     */
    var refreshJob: Job? = null
    val intimacyState: IntimacyState
    val coachProvider: CoachProvider
    val spiritualityEnabled: Boolean
    val progressState: ProgressState
    val journeyItems: ArrayList<JourneyItem>
    val stateFlow: StateFlowHolder<JourneyState>
    val journeyState: ReadOnlyState<JourneyState>
    /**
     * Ids of steps finished through recordSelection. isItemAvailable reads it to hold back steps
     * whose dependency has not been answered yet.
     */
    val completedKeys: LinkedHashSet<String>
    /**
     * Book ids currently selected on a step that has BookOption entries. flatMapLatest restarts
     * the goal book lookup on every change.
     */
    val goalBookIds: StateFlowHolder<List<String>>
    /**
     * Fires when advancing lands on the last available item; its distinct values are collected
     * into lastStepListener.
     */
    val refreshSignal: RefreshChannel
    val availableTypes: List<*>
    val screenState: ScreenState

    init {
        intimacyState = IntimacyState(savedState)
        // Short journeys and the intimacy coach always use DefaultCoachProvider; only other
        // journeys get one from serviceLocator.
        coachProvider = if (!intimacyState.isShortJourney && !intimacyState.isIntimacyCoach) {
            serviceLocator.get(CoachProvider::class) as CoachProvider
        } else {
            DefaultCoachProvider
        }
        spiritualityEnabled = (serviceLocator.get(SpiritualitySettings::class) as SpiritualitySettings).enabled

        // Missing saved progress counts as empty and not completed, so a first run starts at the
        // beginning.
        val savedProgress = progressSource.store.progress.value as SavedProgress?
        val progress = savedProgress ?: SavedProgress(emptyList(), false)
        progressState = ProgressMapper.toProgressState(progress) as ProgressState
        // A journey that is already completed reports completion at once, and startIndex below
        // stays null, so no item is selected.
        if (progressState.isCompleted) {
            analytics.recordEvent("journey_completed_android")
            emitEvent(navigationEvents, JourneyCompleted(intimacyState.isIntimacyCoach))
        }

        val learningTypes = serviceLocator.get(LearningTypesSettings::class) as LearningTypesSettings
        journeyData.setIntimacyCoach(intimacyState.isIntimacyCoach)
        val locale = userContext.localeProvider.currentLocale()
        val alternateLocale = AppLocales.alternate
        // Coach-supplied steps win only when some remain after removing passed steps. A null
        // result, or an empty remainder, falls back to a default journey.
        val coachSteps = EligibilityUtils.coachSteps(
            coachProvider, locale, userContext.isLocale(alternateLocale), availableCategories()
        )
        var items: ArrayList<JourneyItem>? = null
        if (coachSteps != null) {
            items = JourneyMappers.withoutPassed(coachSteps, progressState.passedSteps)
            if (items.isEmpty()) {
                items = null
            }
        }
        // Default journey choice: the short journey first, then the alternate locale's list, then
        // the standard list.
        if (items == null) {
            items = JourneyMappers.withoutPassed(
                if (intimacyState.isShortJourney) {
                    DefaultJourneys.shortJourney()
                } else if (userContext.isLocale(alternateLocale)) {
                    DefaultJourneys.localized(spiritualityEnabled)
                } else {
                    DefaultJourneys.standard(intimacyState.isIntimacyCoach)
                },
                progressState.passedSteps
            )
            // Insertion happens only when the areas item survived the passed-step filter. The list
            // is copied first, so the list returned by withoutPassed is not changed in place.
            if (learningTypes.enabled && !intimacyState.isIntimacyCoach) {
                // The learning-types screen goes right after the areas step.
                val areasIndex = items.indexOfFirst { it.key == "journey_areas" || it.key == "journey_areas" }
                val foundIndex = areasIndex.takeIf { it >= 0 }
                if (foundIndex != null) {
                    val insertAt = foundIndex + 1
                    items = ArrayList(items)
                    items.add(insertAt, JourneyScreenItem("journey_learning_types", LearningTypesScreen::class))
                }
            }
        }
        journeyItems = items

        CoroutineBuilders.launch(ViewModelScopes.of(this), block = ViewModelTask(this, null, 23))
        eventDispatcher.dispatch(JourneyEvent(1, screenContext(), intimacyState.isIntimacyCoach))

        val buttonState = JourneyDefaults.buttonState(intimacyState.isShortJourney)
        val answerSteps = ArrayList<JourneyStep>()
        // Steps that resolve to null get no entry in the answers map. isItemAvailable rejects
        // those same items, so navigation never selects them.
        for (item in journeyItems) {
            val answerItem = item as? JourneyAnswerItem
            val step = answerItem?.step
            if (step != null) {
                answerSteps.add(step)
            }
        }
        val initialAnswers = ArrayList<Pair<String, GoalState>>()
        for (step in answerSteps) {
            val resolved = EligibilityUtils.resolveStep(step, availableCategories())
            val pair = if (resolved != null) {
                Pair(step.id, UiUtils.initialState(resolved))
            } else {
                null
            }
            if (pair != null) {
                initialAnswers.add(pair)
            }
        }
        // If two items share a step id, toMap keeps the later pair.
        val answerMap = initialAnswers.toMap()
        stateFlow = StateFlows.mutable(JourneyState(buttonState, journeyItems, answerMap))
        journeyState = ReadOnlyFlows.of(stateFlow)

        // Each journeyData observable is mapped and then collected in this view model's scope, so
        // collection stops when that scope ends.
        val genderObservable = journeyData.getGenderObservable()
        FlowLaunch.launchIn(
            OnEachFlow(ObservableMapper(genderObservable, 8), JourneyCollector(4, null, this), 3),
            ViewModelScopes.of(this)
        )
        val ageObservable = journeyData.getAgeObservable()
        FlowLaunch.launchIn(
            OnEachFlow(ObservableMapper(ageObservable, 8), JourneyCollector(5, null, this), 3),
            ViewModelScopes.of(this)
        )
        val goalsObservable = journeyData.getGoalsObservable()
        FlowLaunch.launchIn(
            OnEachFlow(SelectionMapper(goalsObservable, 28), JourneyCollector(6, null, this), 3),
            ViewModelScopes.of(this)
        )
        val areasObservable = journeyData.getAreasObservable()
        FlowLaunch.launchIn(
            OnEachFlow(SelectionMapper(areasObservable, 29), JourneyCollector(7, null, this), 3),
            ViewModelScopes.of(this)
        )
        val timePeriodsObservable = journeyData.getTimePeriodsObservable()
        FlowLaunch.launchIn(
            OnEachFlow(JourneyFlowMapper(timePeriodsObservable, 0), JourneyCollector(0, null, this), 3),
            ViewModelScopes.of(this)
        )
        val dailyGoalObservable = journeyData.getDailyGoalObservable()
        FlowLaunch.launchIn(
            OnEachFlow(JourneyFlowMapper(dailyGoalObservable, 1), DailyGoalCollector(this, null, 1), 3),
            ViewModelScopes.of(this)
        )
        val selectedBookIdsObservable = journeyData.getSelectedBookIdsObservable()
        FlowLaunch.launchIn(
            OnEachFlow(JourneyFlowMapper(selectedBookIdsObservable, 2), JourneyCollector(1, null, this), 3),
            ViewModelScopes.of(this)
        )

        // completedKeys must exist before isItemAvailable runs, because dependency checks read it.
        // At startup it is empty, so every item with a dependency is skipped.
        completedKeys = LinkedHashSet()
        val firstIndex = journeyItems.indexOfFirst { isItemAvailable(it) }
        // There is no start index when nothing is available or the journey is already completed;
        // for example, firstIndex -1 leaves currentIndex unchanged.
        val startIndex = if (firstIndex < 0 || progressState.isCompleted) null else firstIndex
        if (startIndex != null) {
            // The compare-and-set loop retries with a fresh copy until no other update replaced
            // the value in between. The same pattern is used for every stateFlow change below.
            while (true) {
                val current = stateFlow.value
                val next = current.copy(currentIndex = startIndex)
                if (stateFlow.compareAndSet(current, next)) break
            }
            selectItem(startIndex)
        }

        goalBookIds = StateFlows.mutable(emptyList())
        val goalBooks = FlowSwitch.flatMapLatest(goalBookIds, JourneyFlatMapper(0, null, this))
        FlowLaunch.launchIn(
            OnEachFlow(goalBooks, JourneyCollector(2, null, this), 3),
            ViewModelScopes.of(this)
        )

        // Book ids from all steps' options are de-duplicated and observed in a single query. When
        // there are none, no query is started.
        val allSteps = ArrayList<JourneyStep>()
        for (item in journeyItems) {
            val step = item.step
            if (step != null) {
                allSteps.add(step)
            }
        }
        val bookIds = ArrayList<String>()
        for (step in allSteps) {
            bookIds.addAll(JourneyMappers.bookIdsOf(step.options))
        }
        val uniqueBookIds = bookIds.distinct().takeIf { it.isNotEmpty() }
        if (uniqueBookIds != null) {
            val books = bookRepository.observeBooks(uniqueBookIds, JourneyDefaults.bookQuery)
            FlowLaunch.launchIn(
                OnEachFlow(books, JourneyCollector(3, null, this), 3),
                ViewModelScopes.of(this)
            )
        }

        refreshSignal = Flows.mutableShared(0, 7, null)
        FlowLaunch.launchIn(
            OnEachFlow(
                Flows.distinct(SharedFlows.readOnly(refreshSignal)),
                LastStepCollector(lastStepListener, null, 2),
                3
            ),
            ViewModelScopes.of(this)
        )

        // The library and user state are combined and de-duplicated, then flat-mapped so that only
        // the latest inner flow is followed.
        val library = bookRepository.observeLibrary()
        val userState = userContext.userState
        val libraryBooks = FlowSwitch.flatMapLatest(
            Flows.distinct(CombinedFlow(library, userState, BooksCombiner(this, null, 2), 2)),
            JourneyFlatMapper(1, null, this)
        )
        availableTypes = CoachCatalog.lookup(coachProvider, userContext.localeProvider.currentLocale()).items
        val libraryState = Flows.distinct(FlowTransformer(libraryBooks, 6))
        val headerFlow = HeaderFlows.create(
            userContext,
            bookRepository,
            (serviceLocator.get(SpiritualitySettings::class) as SpiritualitySettings).enabled,
            journeyData.isIntimacyCoach()
        )
        val headerState = Flows.distinct(JourneyFlowMapper(headerFlow, 3))
        val goalCounts = GoalBooks.countsFlow(userContext, bookRepository)
        val goalCountState = Flows.distinct(FlowTransformer(goalCounts, 7))
        val journeyFlowState = Flows.distinct(JourneyFlowMapper(stateFlow, 4))
        // Combines the library, header, goal-count and journey flows. Each source passes through
        // distinct first, so an unchanged source does not re-run the combiner.
        val combined = toState(
            CombinedFlows(
                arrayOf(libraryState, headerState, goalCountState, journeyFlowState),
                ScreenStateCombiner(this, null),
                11
            ),
            emptyList()
        )
        screenState = ScreenState(combined, 4)
    }

    /**
     * Runs once an answer step becomes complete. It saves the answer when the step has a question
     * type, then sets the gender or age property or records the goals event depending on the
     * question's ordinal. Next it sends the step's analytics event with placeholder values and
     * marks the step completed before advancing, which lets dependent steps become available.
     */
    fun recordSelection(state: GoalState) {
        val item = state.step
        val metadata = item.analyticsConfig?.params ?: emptyMap()
        item.questionType?.let { q ->
            val result = state.selectedValues
            JourneyUtils.saveAnswer(journeyData, q, result, metadata)
            when (q.ordinal) {
                0 -> analytics.setUserProperty(
                    "gender" to AnswerLabels.gender(journeyData.getGender())
                )
                1 -> analytics.setUserProperty(
                    "age" to AnswerLabels.age(journeyData.getAge())
                )
                2 -> analytics.recordEvent("journey_goals_selected_android")
            }
        }
        item.analyticsConfig?.event?.let { event ->
            val placeholder = PlaceholderUtils.screenOf(item)
            val merged = state.selectedValues
            // Placeholders are added only when present. For example, number 3 with no statement
            // gives {"{number}": 3L}. {goalBooksCount} appears only when some book ids are
            // selected.
            val userProvidedMap = buildMap<String, Any> {
                state.number?.let { put("{number}", it.toLong()) }
                state.statement?.let { put("{statement}", it) }
                JourneyMappers.selectedBookIds(state.selectedValues).takeIf { it.isNotEmpty() }?.let {
                    put("{goalBooksCount}", GoalBooks.count(userContext, it))
                }
            }
            EventUtils.send(
                PlaceholderUtils.selectionEvent(event, placeholder, merged, metadata, userProvidedMap),
                eventDispatcher
            )
        }

        // This must come before advanceToNextItem, because findNextAvailableIndex checks
        // dependencies against completedKeys.
        completedKeys.add(item.id)
        advanceToNextItem()
    }

    /**
     * Categories are recomputed on every call, so a company code that is set later adds B2B at the
     * next check.
     */
    fun availableCategories(): Set<StepCategory> = buildSet {
        if (spiritualityEnabled) {
            add(StepCategory.SPIRITUALITY)
        }
        if (TextChecks.hasText(userSettings.companyCode())) {
            add(StepCategory.B2B)
        }
    }

    /**
     * Items that are not answer items pass the first check; answer items pass only if their step
     * resolves for the current categories. An item with no step is available. A dependent step
     * needs its prerequisite key completed and the required option id among that answer's selected
     * options. For example, a dependency (goals, optX) where goals is completed but optX is not
     * selected returns false.
     */
    fun isItemAvailable(fn: JourneyItem): Boolean {
        if (fn !is JourneyAnswerItem || EligibilityUtils.resolveStep(fn.step, availableCategories()) != null) {
            val step = fn.step ?: return true
            val b = step.dependency

            if (b != null) {
                if (b.key !in completedKeys) return false

                val prerequisiteState = stateFlow.value.answers[b.key]
                val selectedOptions = prerequisiteState?.selectedOptions ?: emptySet()
                if (b.optionId !in selectedOptions) return false
            }

            return true
        }
        return false
    }

    /**
     * Callers must pass a valid index into journeyItems, because selectItem indexes it directly.
     */
    fun setCurrentIndex(index: Int) {
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(current, current.copy(currentIndex = index))) break
        }
        selectItem(index)
    }

    /**
     * With no later available item, the journey is reported complete. If the item found is itself
     * the last available one, refreshSignal fires before the move. Example: items 0 to 4, item 4
     * unavailable, current index 2. The next item is 3, and nothing is available after it, so the
     * signal fires and index 3 is selected.
     */
    fun advanceToNextItem() {
        val index = findNextAvailableIndex(stateFlow.value.currentIndex)
        if (index == null) {
            analytics.recordEvent("journey_completed_android")
            emitEvent(navigationEvents, JourneyCompleted(intimacyState.isIntimacyCoach))
        } else {
            val lastIndex = findNextAvailableIndex(index)
            if (lastIndex == null) {
                refreshSignal.tryEmit(true)
            }
            setCurrentIndex(index)
        }
    }

    /**
     * Scans strictly after i. Availability depends on completedKeys and the current answers, so
     * the result can change after each selection.
     */
    fun findNextAvailableIndex(i: Int): Int? {
        for (index in i + 1 until journeyItems.size) {
            if (isItemAvailable(journeyItems[index])) return index
        }
        return null
    }

    /**
     * Branch items only update progress. Answer items reset the page, set the button from the
     * step's config and refresh their answer state.
     */
    fun selectItem(index: Int) {
        val item = journeyItems[index]

        if (item is JourneyBranchItem) {
            item.step?.let { branches ->
                while (true) {
                    val current = stateFlow.value
                    val next = current.copy(progress = JourneyMappers.toProgress(branches.progress))
                    if (stateFlow.compareAndSet(current, next)) break
                }
            }
        }

        if (item is JourneyAnswerItem) {
            val step = item.step
            val override = EligibilityUtils.resolveStep(step, availableCategories())
            while (true) {
                val current = stateFlow.value
                // A step that had no entry at construction, because it only resolves now, starts
                // from a fresh initial state.
                val goalState = current.answers[step.id] ?: UiUtils.initialState(override ?: step)
                // When the resolved step differs from the stored one, the answer is re-initialised
                // and its revision goes up by one (for example, 2 becomes 3). Otherwise the
                // existing state is copied.
                val updated = if (override != null && override != goalState.step) {
                    UiUtils.initialState(override).copy(revision = goalState.revision + 1)
                } else {
                    goalState.copyState()
                }
                val answers = current.answers + Pair(step.id, updated)
                val buttonConfig = step.buttonConfig
                val next = current.copy(
                    buttonState = if (buttonConfig != null && buttonConfig.active) ActiveButton else InactiveButton,
                    pageIndex = 0,
                    progress = JourneyMappers.toProgress(step.progress),
                    answers = answers
                )
                if (stateFlow.compareAndSet(current, next)) break
            }

            val event = PlaceholderUtils.openEvent(step)
            if (event != null) {
                EventUtils.send(event, eventDispatcher)
            }

            // Only a TrackedCoachProvider that has a non-null open event id sends the event. The
            // flag is set regardless, so later items never retry.
            if (!isIntimacyEventSent) {
                isIntimacyEventSent = true
                val coach = coachProvider as? TrackedCoachProvider
                if (coach != null) {
                    val id = coach.openEvent()
                    if (id != null) {
                        EventUtils.send(
                            PlaceholderUtils.stepEvent(
                                id, PlaceholderUtils.screenOf(step)
                            ), eventDispatcher
                        )
                    }
                }
            }
        }
    }

    fun handleAction(action: JourneyAction) {
        when (action) {
            // While an auto-advance is pending, it records the answer and advances itself.
            NextClicked -> if (refreshJob?.isActive != true) advanceToNextItem()
            // Cancels any pending auto-advance, then moves to the previous available item. If
            // there is none earlier, nothing happens.
            BackClicked -> {
                refreshJob?.cancel(null)
                findPreviousAvailableIndex()?.let {
                    setCurrentIndex(it)
                }
            }
            is ButtonStateChanged -> {
                val buttonState = if (action.active) ActiveButton else InactiveButton
                while (true) {
                    val current = stateFlow.value
                    if (stateFlow.compareAndSet(current, current.copy(buttonState = buttonState))) break
                }
            }
            is ProgressChanged -> {
                val progress = action.progress
                while (true) {
                    val current = stateFlow.value
                    if (stateFlow.compareAndSet(current, current.copy(progress = progress))) break
                }
            }
            is PageChanged -> {
                val page = action.page
                while (true) {
                    val current = stateFlow.value
                    val next = current.copy(pageIndex = page)
                    if (stateFlow.compareAndSet(current, next)) break
                }
            }
            is AnswerChanged -> {
                // Changes for unknown step ids are ignored. The updated answer is computed once
                // from the value read before the loop, and the loop only puts it into the latest
                // state's map.
                val stepId = action.stepId
                val change = action.change
                val previous = stateFlow.value.answers[stepId]
                if (previous != null) {
                    val updated = previous.withAction(change)
                    while (true) {
                        val current = stateFlow.value
                        val next = current.copy(answers = current.answers + Pair(stepId, updated))
                        if (stateFlow.compareAndSet(current, next)) break
                    }
                    // Toggling an option sends that option's own analytics event, if it has one,
                    // with the toggled value.
                    if (change is OptionToggled) {
                        val step = updated.step
                        val option = step.options.getOrNull(change.index)
                        val answerOption = option as? AnswerOption
                        if (answerOption != null) {
                            val details = answerOption.details
                            if (details != null) {
                                val config = details.analyticsConfig
                                if (config != null) {
                                    val spec = config.event
                                    if (spec != null) {
                                        EventUtils.send(
                                            PlaceholderUtils.stepEvent(
                                                spec,
                                                PlaceholderUtils.screenOf(step),
                                                listOf(change.value),
                                                config.params
                                            ),
                                            eventDispatcher
                                        )
                                    }
                                }
                            }
                        }
                    }
                    val options = updated.step.options
                    // Steps that contain book options publish their selected book ids to
                    // goalBookIds, which drives the goal book lookup.
                    if (options.any { it is BookOption }) {
                        goalBookIds.value = JourneyMappers.selectedBookIds(updated.selectedValues)
                    }
                    // Acts only on the change from incomplete to complete. A single choice with a
                    // positive autoAdvanceDelay launches AutoAdvanceTask into refreshJob and
                    // returns; otherwise the selection is recorded at once.
                    if (!previous.isComplete && updated.isComplete) {
                        val delay = updated.step.autoAdvanceDelay
                        if (change is SingleChoice && delay > 0L) {
                            refreshJob = CoroutineBuilders.launch(
                                ViewModelScopes.of(this),
                                block = AutoAdvanceTask(delay, this, updated, null)
                            )
                            return
                        }
                        recordSelection(updated)
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Scans backwards from currentIndex - 1; at index 0 the range is empty, so the result is null.
     */
    fun findPreviousAvailableIndex(): Int? {
        for (index in stateFlow.value.currentIndex - 1 downTo 0) {
            if (isItemAvailable(journeyItems[index])) return index
        }
        return null
    }
}
