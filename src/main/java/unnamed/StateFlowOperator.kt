/*
 * Implements one flow collector that behaves as many small operators, choosing the behaviour per
 * emit from a byte code set at construction. The three untyped slots hold each operator's
 * collaborators, such as the downstream collector, shared Ref holders, repositories or views, and
 * are cast back in the matching branch. Branches that keep state between emits, like the previous
 * job, the accumulator, the counter or the loading flag, keep it in Ref objects created by the
 * caller. The caller therefore owns that state, and the Ref objects survive across every value
 * passed to the same instance.
 */
package unnamed

import android.view.View
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several operators; [kind] selects what [emit] does
 * with [first], [second] and [third].
 */
class StateFlowOperator : FlowCollector<Any?> {
  /**
   * Codes 0 to 15 select a branch of emit, and any other code falls through to the
   * context-switching branch; the two-argument constructor uses 16 for that.
   */
  @JvmField val kind: Byte
  @JvmField val first: Any?
  @JvmField val second: Any?
  @JvmField val third: Any?

  constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) {
    kind = 16
    first = emitContext
    // Computed once here, so each emit reuses the same value instead of deriving it again from the
    // context.
    second = threadContextElements(emitContext)
    val emitToDownstream: suspend (Any?) -> Unit = { downstream.emit(it) }
    third = emitToDownstream
  }

  /**
   * Every branch casts the slots back to the types its operator stored, so a slot of the wrong
   * type fails with ClassCastException only when a value arrives.
   */
  override suspend fun emit(value: Any?) {
    when (kind.toInt()) {
      // Cancels the job started for the previous value before launching a new one.
      0 -> {
        val jobRef = first as Ref.ObjectRef<Job?>
        val previous = jobRef.element
        if (previous != null) {
          // Joining after the cancel makes the old action finish before the new one starts, so two
          // actions never run side by side.
          previous.cancel(ChildCancelledException())
          previous.join()
        }
        val scope = second as CoroutineScope
        val action = third as Function2<Any?, CoroutineScope, Unit>
        // UNDISPATCHED runs the action in the caller's thread up to its first suspension, before
        // emit returns.
        jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
          action.invoke(value, scope)
        }
      }
      // Drops the entries whose key belongs to a completed record.
      1 -> {
        val collector = first as FlowCollector<Any?>
        val completedIds = (value as List<BookRecord>)
          .filter { it.isCompleted() }
          .mapTo(HashSet()) { it.id }
        // Third maps each entry to its key. For example, entries keyed x and y with record x
        // completed leave only the y entry.
        val remaining = (second as List<Any?>)
          .filter { !completedIds.contains((third as Function1<Any?, Any?>).invoke(it)) }
        collector.emit(remaining)
      }
      2 -> {
        val collector = first as FlowCollector<Any?>
        collector.emit(
          ListCombiner.combine(value as List<*>, second as List<*>, third as CombineRule)
        )
      }
      // Puts the shop banner in front of the items on the explore tab.
      3 -> {
        var items = third as List<Any?>
        val collector = first as FlowCollector<Any?>
        val tab = value as FeedTab
        if (tab is ExploreTab) {
          val homeFeed = second as HomeFeedBuilder
          val configs = (homeFeed.configStore.value as ConfigRepository)
            .get(BannerConfigs::class) as BannerConfigs
          // Throws IllegalArgumentException when the explore placement has no banner or the banner
          // is not a ShopBannerConfig.
          val banner = requireNotNull(
            configs.banners[BannerPlacement.EXPLORE] as? ShopBannerConfig
          ) { "Explore shop banner config is null" }
          items = listOf(
            ShopBannerItem(
              banner.title,
              banner.buttonText,
              banner.imageRes,
              banner.backgroundColor,
              homeFeed::onBannerHeadwayShopClickAction,
            )
          ) + items
        }
        collector.emit(items)
      }
      4 -> {
        val note = third as NoteKey
        val collector = first as FlowCollector<Any?>
        val flag = value as Boolean
        val homeFeed = second as HomeFeedBuilder
        // A closed feed stores a hidden hint built from the note's title and subtitle and
        // refreshes; an open feed clears the note's action instead.
        if (homeFeed.isClosed) {
          val title = note.title?.let { TextSpec(null, RawText(it), 1) }
          val subtitle = note.subtitle?.let { TextSpec(null, RawText(it), 1) }
          val hint = BannersHiddenHint(title, subtitle)
          val states = homeFeed.bannerStates
          // An existing hidden hint is kept, any other state is replaced.
          states[note] = (states[note] ?: hint) as? BannersHiddenHint ?: hint
          homeFeed.refreshState()
        } else {
          homeFeed.clearAction(note)
        }
        // Only false values go downstream; true values are consumed here.
        if (!flag) {
          collector.emit(value)
        }
      }
      5 -> {
        val collector = first as FlowCollector<Any?>
        val flag = value as Boolean
        // False values clear the item's action and are dropped, and true values pass through
        // unchanged.
        if (!flag) {
          (second as HomeFeedBuilder).clearAction(third as NoteItem)
        }
        if (flag) {
          collector.emit(value)
        }
      }
      // Running reduce: the first value becomes the accumulator.
      6 -> {
        val accumulatorRef = first as Ref.ObjectRef<Any?>
        val accumulator = accumulatorRef.element
        // The accumulator starts as the NULL marker, so the first value is taken as is. With an
        // adding operation, values 1, 2, 3 emit 1, 3, 6.
        accumulatorRef.element = if (accumulator === FlowSymbols.NULL) {
          value
        } else {
          (second as ReduceOperation).invoke(accumulator, value)
        }
        (third as FlowCollector<Any?>).emit(accumulatorRef.element)
      }
      // Running fold from the initial accumulator.
      7 -> {
        val accumulatorRef = first as Ref.ObjectRef<Any?>
        // With an adding operation and an initial value of 10, values 1 and 2 emit 11 and then 13.
        accumulatorRef.element = (second as FoldOperation).invoke(accumulatorRef.element, value)
        (third as FlowCollector<Any?>).emit(accumulatorRef.element)
      }
      // Emits the first value and aborts the flow.
      8 -> {
        // The count lives in the shared IntRef, so it grows across emits, and the incremented
        // count picks the branch.
        val consumed = ++(first as Ref.IntRef).element
        val collector = second as FlowCollector<Any?>
        if (consumed >= 1) {
          emitAbort(collector, value, third)
        } else {
          collector.emit(value)
        }
      }
      9 -> {
        val collector = first as FlowCollector<Any?>
        collector.emit(loadTags(second as TagRepository, true, third as TagKey))
      }
      // Takes the first item of each category, then the rest in category order.
      10 -> {
        val collector = first as FlowCollector<Any?>
        val itemsById = (value as List<BookItem>).associateBy { it.id }
        // Categories with no id list, or with no ids found among the items, are skipped. For
        // example, A with a1, a2 and B with b1 give a1, b1, a2.
        val groups = (second as List<Category>).mapNotNull { category ->
          (third as Map<Category, List<String>>)[category]
            ?.mapNotNull { itemsById[it] }
            ?.ifEmpty { null }
        }
        val ordered = if (groups.isEmpty()) {
          emptyList()
        } else {
          buildList {
            for (group in groups) {
              add(group.first())
            }
            for (group in groups) {
              addAll(group.drop(1))
            }
          }
        }
        collector.emit(ordered)
      }
      11 -> {
        val collector = first as FlowCollector<Any?>
        val locale = value as Locale
        val repository = (second as TextLookup).repository
        collector.emit((repository as DefaultTextRepository).getText(third as String, locale))
      }
      12 -> {
        val ids = third as List<String>
        val repository = second as BookRepository
        val collector = first as FlowCollector<Any?>
        val locale = value as Locale
        val cache = repository.cache
        // Sorting the ids makes the key independent of their order: ids b, a with English give
        // "[a, b]:en".
        val key = "${ids.sorted()}:${locale.language}"
        collector.emit(
          cache.getOrLoad(key, BookRepositoryBlock(repository, ids, locale, null, 8))
        )
      }
      13 -> {
        val collector = first as FlowCollector<Any?>
        // Falls back to the default choice in second when no choice has the wanted id.
        val selected = (value as List<Choice>).firstOrNull { it.id == third as String }
          ?: second as Choice
        collector.emit(selected)
      }
      14 -> {
        val wasLoading = third as Ref.BooleanRef
        val adapter = second as ListAdapter2
        val state = value as PageLoadState
        val isLoading = state is PageLoading
        val view = first as TextChapterBodyView
        // A positive delay cancels any pending show and schedules a new one, so repeated loading
        // states postpone the spinner instead of stacking posts.
        if (isLoading) {
          val progress = view.progressView
          val showDelay = progress.showDelay
          val delayedShow = progress.delayedShow
          if (showDelay > 0) {
            progress.removeCallbacks(delayedShow)
            progress.postDelayed(delayedShow, showDelay.toLong())
          } else {
            delayedShow.run()
          }
        } else {
          view.progressView.hide()
        }
        val isLoaded = state is PageLoaded
        view.emptyView.visibility =
          if (isLoaded && adapter.itemCount() == 0 && !view.bookModel().query.value.isBlank()) {
            View.VISIBLE
          } else {
            View.GONE
          }
        // Tracks an empty result once per query.
        if (isLoaded && adapter.itemCount() == 0) {
          val model = view.bookModel()
          val query = model.query.value
          if (query != model.lastTrackedQuery) {
            model.lastTrackedQuery = query
            model.analytics.track(EmptySearchEvent(model.currentContext(), query, 0))
          }
        }
        val isError = state is PageLoadError
        view.offlineView.visibility =
          if (isError && (state as PageLoadError).error is IOException) View.VISIBLE else View.GONE
        view.errorView.visibility =
          if (isError && (state as PageLoadError).error !is IOException) View.VISIBLE else View.GONE
        if (isError) {
          val model = view.bookModel()
          val error = (state as PageLoadError).error
          model.analytics.track(SearchErrorEvent(model.baseContext, error is IOException, false))
        }
        // Scrolls to the top only on the step from loading to loaded, which the flag stored by the
        // previous emit detects.
        if (wasLoading.element && isLoaded) {
          view.resultsList().scrollToPosition(0)
        }
        wasLoading.element = isLoading
      }
      15 -> {
        val collector = first as FlowCollector<Any?>
        val result = value as QueryResult
        val model = second as BookModel
        val textPath = third as String
        val hc = SearchItemMapper(12, null, model, textPath)
        // Wraps the events with the search item mapper, keeps both receivers and replaces the
        // cached event provider with NONE.
        collector.emit(
          QueryResult(
            DispatchingFlow(result.events, hc, 19),
            result.uiReceiver,
            result.hintReceiver,
            CachedEventProvider.NONE,
          )
        )
      }
      else -> withContextUndispatched(
        first as CoroutineContext,
        value,
        second,
        third as suspend (Any?) -> Unit,
      )
    }
  }

  /**
   * General form, used for every code: the caller must fill the slots in the order and with the
   * types the chosen branch casts.
   */
  constructor(first: Any?, second: Any?, third: Any?, kind: Byte) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
  }

  /**
   * Fills the slots in the layout branch 2 reads: the collector, then the second list, then the
   * rule.
   */
  constructor(
    collector: FlowCollector<Any?>,
    combiner: ListCombiner,
    items: List<*>,
    rule: CombineRule,
  ) {
    kind = 2
    first = collector
    second = items
    third = rule
  }
}
