/*
 * Builds a content screen's observable state and turns user actions into screen openings plus
 * analytics events. In init, load requests and the context are combined into uiState, and
 * screenState is then derived from uiState. Each resume launches a fresh load. handleAction picks
 * a branch by actionIndex, calls onBeforeOpen, logs through eventChannel and then calls
 * openScreen. Every tracking path reads uiState.value, so nothing is logged until a state has been
 * produced.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import project.analytics.events.HeadwayContext

/**
 * Base view model for content screens: holds the content state and routes user actions
 * to the matching screen while logging them.
 */
abstract class ContentViewModel(
    context: HeadwayContext,
    savedStateHandle: StateHandle,
    val config: ConfigHolder,
    val navigator: BookRepository2,
    val eventChannel: EventChannel,
) : BaseViewModel(context, savedStateHandle) {
    var contentState: ContentState? = null

    var hasPendingLoad = false

    /**
     * Buffered so that sending an action does not suspend while no collector is running;
     * receiveAsFlow hands each action to only one collector.
     */
    val actionChannel = Channel<Action>(capacity = Channel.BUFFERED)
    val eventFlow = actionChannel.receiveAsFlow()
    /**
     * With replay 1, a collector that subscribes after a request was emitted still receives the
     * latest request.
     */
    val loadRequests = MutableSharedFlow<Unit>(replay = 1)

    val uiState: StateFlow<ContentState?>
    val screenState: StateFlow<Any?>

    /**
     * uiState must be assigned before screenState, because screenState is mapped from uiState;
     * both start as null.
     */
    init {
        val content = distinctFlow(latestFlow(loadRequests, ContentStateBlock(this, 0)))
        val contextBlock = ContextBlock(5, this, context)
        uiState = stateOf(CombinedFlow(content, contextBlock, 3), null)
        screenState = stateOf(distinctFlow(latestFlow(MappedFlow(uiState, 8), ContentStateBlock(this, 1))), null)
    }

    /**
     * Final, so subclasses cannot skip the reload; every resume, not just the first, starts
     * loadInitialData.
     */
    final override fun onResume() {
        super.onResume()
        loadInitialData()
    }

    /**
     * Requires config to be a ConfigHolderImpl whose store is a ConfigStore; any other
     * implementation makes these casts throw ClassCastException.
     */
    open fun buildContentFlow(): Flow<Any> {
        val holder = config as ConfigHolderImpl
        val state = (holder.store as ConfigStore).state
        val settings = holder.settings
        return distinctFlow(transformedFlow(SourceFlow(state, settings, 17), FlowOperators.DEFAULT))
    }

    open fun emitErrorState() {
        openScreen(screenContext, ErrorAction)
    }

    open fun emitOfflineState() {
        openScreen(screenContext, OfflineAction)
    }

    open fun onBeforeOpen() {}

    // Opens the screen that matches the action and logs the opening.
    fun handleAction(action: Action) {
        // Branch 4 never casts the action and reads only the current uiState; an index outside
        // 0..5 ends in noWhenBranchMatched.
        when (actionIndex(action)) {
            0 -> emitErrorState()
            1 -> {
                val overview = action as OverviewAction
                val chapter = overview.chapter
                val name = overview.name
                onBeforeOpen()
                // An overview's chapter may be null, so the id passed can be null and trackEvent
                // then matches by name instead.
                trackEvent(WordsType.OVERVIEW, chapter?.id, name)
                openScreen(screenContext, OverviewScreen(name))
            }
            2 -> {
                val read = action as ReadAction
                val chapter = read.chapter
                val name = read.name
                onBeforeOpen()
                trackEvent(WordsType.READ, chapter.id, name)
                openScreen(screenContext, ContentScreen(name, ContentFormat.TEXT))
            }
            3 -> {
                val listen = action as ListenAction
                val chapter = listen.chapter
                val name = listen.name
                onBeforeOpen()
                trackEvent(WordsType.LISTEN, chapter.id, name)
                openScreen(screenContext, ContentScreen(name, ContentFormat.AUDIO))
            }
            4 -> {
                // Recap opens only when a state exists and the recap has at least one item;
                // otherwise the branch returns before onBeforeOpen runs.
                val state = uiState.value ?: return
                val ids = state.recap?.items?.map { it.id }?.takeIf { it.isNotEmpty() } ?: return
                onBeforeOpen()
                track(AnalyticsContext(screenContext, state.title, state.subtitle, WordsType.RECAP), eventChannel)
                openScreen(screenContext, RecapScreen(ids))
            }
            5 -> {
                val quiz = (action as QuizAction).quiz
                // A quiz with no questions is ignored. A quiz with questions opens even when
                // uiState is null, but it is tracked only when a state exists.
                if (quiz.questions.isNotEmpty()) {
                    onBeforeOpen()
                    val state = uiState.value
                    if (state != null) {
                        // The label comes from the first section holding a QuizInfo that contains
                        // this quiz; if no section matches, the label is null.
                        val section = state.items.firstOrNull { section ->
                            section.items.any { it is QuizInfo && it.quizzes.contains(quiz) }
                        }
                        track(
                            AnalyticsContext(screenContext, state.title, state.subtitle, WordsType.QUIZ, section?.label),
                            eventChannel
                        )
                    }
                    openScreen(screenContext, QuizScreen(quiz.id, quiz.questions))
                }
            }
            else -> noWhenBranchMatched()
        }
    }

    fun loadInitialData() {
        viewModelScope.launch(block = ResumeBlock(this, 25))
    }

    fun trackEvent(
        type: WordsType,
        id: String?,
        name: String?,
    ) {
        // Returns without logging while uiState is null. In the lookup below, a non-null id
        // matches only by id; a child-name match is tried only when id is null, and if nothing
        // matches, both level and item are null.
        val state = uiState.value ?: return

        // Finds the section and item the opened entry belongs to, by id or else by child name.
        val (level, item) = state.items.firstNotNullOfOrNull { level ->
            level.items
                .filterIsInstance<ItemInfo>()
                .firstOrNull { subLevel ->
                    id?.let { it == subLevel.id }
                        ?: subLevel.children.any { child ->
                            child.name == name
                        }
                }
                ?.let { level to it }
        } ?: null to null

        // Gives the child's index within the item: children named a, b, c with name b give 1, and
        // a name not found gives -1, which becomes null.
        val position =
            item?.children?.indexOfFirst { it.name == name }?.takeIf { it != -1 }

        track(
            AnalyticsContext(
                screenContext,
                state.title,
                state.subtitle,
                type,
                level?.label,
                name,
                position
            ),
            eventChannel
        )
    }
}
