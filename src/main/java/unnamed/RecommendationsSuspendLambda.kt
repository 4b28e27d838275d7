package unnamed

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Emits the list itself when it is empty, otherwise the combined flow of every transformed element.
suspend fun FlowCollector<Any?>.emitCombined(
    bookRepository: BookRepository,
    transform: (Any?) -> Any?,
    list: List<Any?>
) {
    // An empty list is emitted as it is, so collectors get a value even when there is nothing to
    // transform.
    val flow: Flow<Any?> = if (list.isEmpty()) {
        SingleValueFlow(list, 3)
    } else {
        // One flow per element, in the same order as the list.
        val flows = list.map { transform(it) }
        val combined = bookRepository.combineAll(flows)
        CombinedListFlow(combined, list, transform, 0)
    }
    emitAll(flow)
}

// Observes the "goal_recommendations" table for the language of the given locale.
suspend fun FlowCollector<Any?>.emitGoalRecommendations(
    bookRepository: BookRepository,
    tab: ArrayList<Any?>,
    locale: Locale
) {
    // Throws ClassCastException if the repository's source is not the local implementation.
    val source = bookRepository.goalRecommendationSource as GoalRecommendationLocalSource
    val dao = source.dao
    // The locale is reduced to its language tag, e.g. Locale.US gives "en-US".
    val languageTag = locale.toLanguageTag()
    val query = QueryFlows.observe(
        dao.database,
        arrayOf("goal_recommendations"),
        GoalRecommendationQuery(languageTag, null, 11)
    )
    val flow = FlowUtils.switchMap(
        MappedQueryFlow(query, 1),
        SuspendBlock(bookRepository, locale, tab, null, 3)
    )
    emitAll(flow)
}

// Emits an empty list for no ids, otherwise the books loaded for the ids in the given locale.
suspend fun FlowCollector<Any?>.emitLoadedBooks(
    bookRepository: BookRepository,
    locale: Locale,
    list: List<Any?>
) {
    // No ids means an empty list, and the data store is never touched.
    val flow: Flow<Any?> = if (list.isEmpty()) {
        SingleValueFlow(emptyList<Any?>(), 3)
    } else {
        val dataStore = bookRepository.bookDataStore
        // Throws ClassCastException if the data store is not the default implementation.
        val books = (dataStore as DefaultBookDataStore).loadBooks(list, locale)
        CombinedListFlow(books, bookRepository, list, 1)
    }
    emitAll(flow)
}

// Emits the feed items; the special entry is only kept when the feature is enabled.
suspend fun FlowCollector<Any?>.emitFeedItems(
    homeFeedBuilder: HomeFeedBuilder,
    entries: List<FeedEntry>,
    value: Boolean
) {
    val enabled = homeFeedBuilder.featureConfig.value.isEnabled
    // If there are several special entries, only the first is singled out.
    val special = entries.firstOrNull { it is SpecialFeedEntry }
    val flow: Flow<Any?> = if (enabled && special != null) {
        val state = (homeFeedBuilder.sessionStore.value as DefaultSessionStore).state
        val stateFlow = StateFlowWrapper(state, 3)
        FeedEntryFlow(stateFlow, homeFeedBuilder, entries, special, 1)
    } else {
        // Here every special entry is dropped, not just the first, and the other entries keep
        // their order.
        val remaining = ArrayList<FeedEntry>()
        for (entry in entries) {
            if (entry !is SpecialFeedEntry) {
                remaining.add(entry)
            }
        }
        val items = homeFeedBuilder.buildItems(remaining, false)
        SingleValueFlow(items, 3)
    }
    emitAll(flow)
}

// Emits the paged data of one generation, with remote events injected when a remote source is present.
suspend fun FlowCollector<Any?>.emitPagedData(
    pageLoader: PageLoader,
    remoteSource: RemoteSource?,
    generation: PageGeneration
) {
    val snapshot = generation.snapshot
    val job = generation.job
    // Without a remote source, the snapshot's page events pass through unchanged.
    val events: Flow<Any?> = if (remoteSource == null) {
        snapshot.pageEvents
    } else {
        val holder = LoadStateHolder(4)
        val block = RemoteEventsBlock(remoteSource, snapshot, holder, null, 1)
        ChannelFlows.channelFlowOf(SuspendBlock(9, null, job, block))
    }
    val step = SuspendStep(2, null, 4)
    val transformed = TransformedFlow(events, step, 3)
    val data = PagedData(
        transformed,
        PageRetryReceiver(pageLoader, pageLoader.retryEvents),
        PageHintReceiver(generation.snapshot, 24),
        PagedDataDefaults.NO_CACHED_EVENT
    )
    // Exactly one PagedData is emitted per generation.
    emit(data)
}
