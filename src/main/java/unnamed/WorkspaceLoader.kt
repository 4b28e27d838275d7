/*
 * Downloads the workspace JSON and validates each survey's questions and theme. It turns each
 * survey into a Survey with display conditions and per-question rules. The resulting snapshot goes
 * to the in-memory cache and the persister. load runs fetchWorkspace on the background scope and
 * cancels any earlier job. A generation counter lets only the newest fetch clear the loading flag.
 * The fields are typed Any and are cast back to the first constructor's types where they are used.
 */
package unnamed

import android.content.Context
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.util.Date
import kotlin.coroutines.coroutineContext

internal class WorkspaceLoader {

    /**
     * Set by load, cleared when the latest fetch ends, and consulted only by load. While true, a
     * non-forced load call is skipped.
     */
    private var loading = false
    /**
     * Each load increments this counter, and each fetch compares it with its own captured value.
     * Example: load A gets 1, then forced load B gets 2. A's finally sees 2 ≠ 1 and leaves loading
     * true, and only B's finally clears it.
     */
    private var loadGeneration = 0
    /**
     * Holds the most recent job so the next load can cancel it; the second constructor starts it
     * at DefaultState.initial.
     */
    private var loadJob: Any? = null
    private val repository: Any
    private val storage: Any
    private val converters: Any
    private val logger: Any
    private val scope: Any

    constructor(
        repository: SurveyApiClient,
        storage: SurveyStore,
        converters: SurveyDependencies,
        logger: SurveyLogger
    ) {
        this.repository = repository
        this.storage = storage
        this.converters = converters
        this.logger = logger
        // The scope pairs the background dispatcher with a fresh job, so launched fetches run off
        // the caller's thread.
        scope = Coroutines.createScope(BackgroundDispatcher + Coroutines.newJob())
    }

    /**
     * Reuses the same untyped fields for a context, config and callbacks, and puts StateListener
     * instances (true and false) in logger and scope.
     */
    constructor(context: Context, config: ServiceConfig, callbacks: ServiceCallbacks) {
        loadJob = DefaultState.initial
        repository = context
        storage = config
        converters = callbacks
        logger = StateListener(this, true)
        scope = StateListener(this, false)
    }

    @Throws(MalformedURLException::class, URISyntaxException::class, ApiResponseException::class)
    suspend fun fetchWorkspace(): Unit? {
        val logger = this.logger as SurveyLogger
        val repository = this.repository as SurveyApiClient
        val urls = repository.config.urls
        val url = urls.buildUrl(urls.baseUrl, "workspaces/{workspaceKey}/mobile_surveys_v8_2.json")
        val request = HttpRequest(URI(url), "GET", null)
        val body = repository.transport.execute(request)
        // An empty body is reported through ApiErrors.fail; the null return is reached only if
        // that call returns.
        if (body == null) {
            ApiErrors.fail("Failed to fetch workspace: empty API response")
            return null
        }

        val response = repository.jsonProvider.json.decode(body, WorkspaceResponse.serializer())
        // Runs the guard on the current coroutine context after decoding, before any survey is
        // built or anything is cached or saved.
        CoroutineGuards.ensureActive(coroutineContext)
        val date = Date()
        val converters = this.converters as SurveyDependencies

        // The returns inside this lambda exit fetchWorkspace itself. One invalid survey aborts the
        // whole fetch, and nothing is cached, saved or sent.
        val surveys = response.surveys.map { survey ->
            val key = survey.key

            // Every question must have a known answer type with valid answer options
            for (question in survey.questions) {
                if (AnswerType.fromValue(question.answerType()) == null) {
                    SurveyTracker.failWithValue(question.answerType(), "Unknown answer type: ")
                    return null
                }

                if (question is ChoiceQuestionDto) {
                    val questionType = question.type
                    val options = question.answerOptions
                    // Choice questions of type text or date skip the option checks. Any other type
                    // needs a possibleAnswer on every option, and smiley_scale must also pass
                    // SmileyScaleValidator.
                    if (questionType != "text" && questionType != "date") {
                        for (option in options) {
                            if (option.possibleAnswer == null) {
                                Failures.invalidArgument("The possibleAnswer value is missing for answer type: $questionType")
                                return null
                            }
                        }

                        if (questionType == "smiley_scale" && !SmileyScaleValidator.isValid(options)) {
                            Failures.invalidState("Invalid Smiley Scale answer options")
                            return null
                        }
                    }
                }
            }

            // The rules are built from the response-wide question list filtered by this survey's
            // ids, while Survey receives survey.questions directly.
            val surveyQuestions =
                response.questions.filter { survey.questionIds.contains(it.questionId) }

            val theme = response.themes.find { it.id == survey.themeId }
            if (theme == null) {
                Failures.invalidState("Theme not found for survey $key")
                return null
            }

            val themeId = theme.id
            val themeType = theme.type
            // For MICRO, the main variant takes the appear colors and the disappear font. The
            // indicator variant takes the indicatorSurvey colors and the background font, but only
            // when isIndicatorTheme is set and both are present. Otherwise the main variant is
            // reused, so SurveyTheme always gets two non-null variants.
            val surveyTheme = when (themeType) {
                ThemeType.MICRO -> {
                    val appear = theme.appear
                    val colors = ThemeColors(
                        appear.primary,
                        appear.secondary,
                        appear.tertiary,
                        appear.surface,
                        appear.accent
                    )
                    val disappear = theme.disappear
                    val font = ThemeFont(disappear.family, disappear.isBold, disappear.size, disappear.color)
                    val mainVariant = ThemeVariant(themeId, colors, font)

                    val isIndicatorTheme = theme.isIndicatorTheme
                    val background = theme.background
                    val indicatorSurvey = theme.indicatorSurvey
                    val indicatorVariant =
                        if (isIndicatorTheme && indicatorSurvey != null && background != null) {
                            when (themeType) {
                                ThemeType.MICRO -> ThemeVariant(
                                    themeId,
                                    ThemeColors(
                                        indicatorSurvey.primary,
                                        indicatorSurvey.secondary,
                                        indicatorSurvey.tertiary,
                                        indicatorSurvey.surface,
                                        indicatorSurvey.accent
                                    ),
                                    ThemeFont(background.family, background.isBold, background.size, background.color)
                                )
                            }
                        } else {
                            null
                        }

                    SurveyTheme(mainVariant, indicatorVariant ?: mainVariant)
                }
            }

            val name = survey.name ?: ""
            val questions = survey.questions
            val requestConfig = survey.requestConfig

            // Builds five display conditions in a fixed order: trigger, related survey, single
            // show, targeting and sampling. A missing delay becomes 0, and singleShow counts only
            // when it is explicitly true. The targeting condition is told whether any of the
            // survey's questions is in the identified section.
            val builders = mutableListOf<Any>()
            builders.add(
                TriggerCondition(
                    survey.triggers,
                    requestConfig.delay?.toLong() ?: 0L,
                    converters.triggerState,
                    converters.tracker
                )
            )
            builders.add(
                RelatedSurveyCondition(
                    survey.key,
                    survey.relatedIndicatorSurveys,
                    converters.relatedState,
                    converters.eventLog,
                    converters.tracker
                )
            )
            builders.add(SingleShowCondition(requestConfig.singleShow == true, converters.shownSurveys))
            val hasIdentifiedQuestion = surveyQuestions.any { it.section == QuestionSection.IDENTIFIED }
            builders.add(
                TargetingCondition(
                    survey.key,
                    survey.requestConfig,
                    hasIdentifiedQuestion,
                    converters.identityProvider,
                    converters.targetingStore,
                    converters.sessionStore,
                    converters.tracker
                )
            )
            builders.add(SamplingCondition(key, requestConfig.sampleRate, converters.samplingState))
            val conditions = builders.toList()

            // Rules are added grouped by kind: property, segment, attribute, group, then URL. The
            // original order is not kept, so [Url, Property] becomes [Property, Url]. An identity
            // rule comes last, only for identified questions whose trackIdentity is true; null
            // counts as false.
            val questionRules = surveyQuestions.map { question ->
                val segmentStore = converters.segmentStore
                val rules = mutableListOf<Any>()
                val questionConditions = question.rules

                rules.addAll(
                    questionConditions.filterIsInstance<PropertyRuleDto>()
                        .map { ListRule(it.values, it.inverted, converters.propertyMatcher) }
                )
                rules.addAll(
                    questionConditions.filterIsInstance<SegmentRuleDto>()
                        .map { ListRule(it.values, it.inverted, segmentStore) }
                )
                rules.addAll(
                    questionConditions.filterIsInstance<AttributeRuleDto>()
                        .map { AttributeRule(it.values, it.inverted) }
                )
                rules.addAll(
                    questionConditions.filterIsInstance<GroupRuleDto>().map { group ->
                        val tracker = converters.tracker
                        val items = group.items.map { it.toRule(tracker) }
                        // Converts the DTO operator to the domain operator; the when lists both
                        // values and needs no else branch.
                        val operator = when (group.operator) {
                            LogicalOperatorDto.AND -> LogicalOperator.AND
                            LogicalOperatorDto.OR -> LogicalOperator.OR
                        }
                        GroupRule(items, operator, group.inverted, segmentStore)
                    }
                )
                rules.addAll(
                    questionConditions.filterIsInstance<UrlRuleDto>()
                        .map { ListRule(it.values, it.inverted, converters.urlBuilder) }
                )

                if (question.section == QuestionSection.IDENTIFIED && question.trackIdentity == true) {
                    rules.add(IdentityRule(question.questionId, converters.identityProvider))
                }

                QuestionRules(question.questionId, question.questionType, rules, question.section)
            }

            Survey(
                key,
                name,
                questions,
                conditions,
                questionRules,
                survey.requestConfig,
                surveyTheme,
            )
        }

        val contentVariations = response.contentVariations
        val mappings = response.mappings
        // Keeps only options whose typeSurvey is mobile; a missing frequency list becomes an empty
        // one.
        val paymentOptions = response.paymentOptions.filter { it.typeSurvey == "mobile" }
            .map { PaymentOption(it.type, it.frequencies ?: emptyList()) }

        // The snapshot is stamped with the date taken right after decoding, before the surveys
        // were built.
        val workspace = WorkspaceSnapshot(
            date,
            surveys,
            contentVariations,
            mappings,
            paymentOptions,
            response.paymentPolicy,
            response.appSynchronization,
            response.requestConfig,
            response.iosProductId ?: emptyList()
        )

        // The count comes from the response; it matches surveys.size, because any invalid survey
        // returned earlier.
        logger.info("Workspace", "Loaded ${response.surveys.size} surveys from api.")

        // A save failure is logged, not rethrown. The cache is set before the persister runs, so
        // if save throws, memory already holds the new snapshot.
        try {
            logger.debug("Surveys to save: $surveys")
            val storage = this.storage as SurveyStore
            storage.cache.value = workspace
            storage.persister.save(workspace)
            logger.info("Workspace", "Surveys saved")
        } catch (e: Exception) {
            logger.error("Workspace", "Failed to save workspace", e)
        }

        // A failed installed event is only logged; fetchWorkspace still returns Unit.
        if (response.needToSendInstalledRequest) {
            logger.info("Workspace", "Need to send installed request to api.")
            try {
                repository.sendEvent(InstalledEvent())
                logger.info("Workspace", "Installed event has been sent.")
            } catch (e: Exception) {
                logger.error("Workspace", "Failed to send installed event", e)
            }
        }

        return Unit
    }

    /**
     * load and the finally block in each fetch lock the same loader, so the flag and counter
     * always change together.
     */
    @Synchronized
    fun load(force: Boolean) {
        // A non-forced call is dropped while a fetch is running; a forced call goes on and
        // supersedes it.
        if (loading && !force) {
            (logger as SurveyLogger).info("Workspace", "Workspace is already loading, skipping.")
            return
        }

        loading = true
        val generation = ++loadGeneration

        // The job is created lazily and started only after the previous job has been asked to
        // cancel and this one is stored in loadJob.
        val job = Launcher.launch(
            scope as ScopeHandle,
            start = StartMode.LAZY,
            block = {
                try {
                    fetchWorkspace()
                } finally {
                    // finally runs on success, failure and cancellation, so a finished or failed
                    // fetch never leaves the flag stuck while it is still the newest.
                    synchronized(this@WorkspaceLoader) {
                        if (loadGeneration == generation) loading = false
                    }
                }
            }
        )
        val previousJob = loadJob as ScopedJob?
        loadJob = job
        previousJob?.cancel(null)
        job.start()
    }
}
