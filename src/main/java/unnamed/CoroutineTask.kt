/*
 * Runs one of many suspending bodies picked by the byte tag, taking its operands from receiver,
 * first, second and the call's input, with casts that fix each slot's type for that tag. The
 * bodies submit converted key/value pairs, run and await a content load, collect flows while a
 * lifecycle is STARTED, upload repetition decks on the io dispatcher, forward flow values to
 * collectors, and complete a slot from a block's outcome. Tag 7 builds a tag 6 task and tag 10
 * builds a tag 9 task, so those tags depend on each other's slot layout. Tags 2, 9, 10 and 25
 * return the value of the call they make, and the other shown bodies return Unit. A tag given
 * operands of the wrong type fails with ClassCastException at the first cast.
 */
package unnamed

import data.source.transit.firestore.entity.FirestoreRepetitionDeck
import project.analytics.events.HeadwayContext
import kotlin.coroutines.CoroutineContext

/**
 * Runs one of several suspending bodies, chosen by [kind].
 * [input] is the argument the body is invoked with.
 */
class CoroutineTask(
  private val kind: Byte,
  private val receiver: Any?,
  private val first: Any?,
  private val second: Any?,
  private val flag: Boolean = false,
) {
  /**
   * The meaning of input depends on kind: tags 2, 11, 17 and 25 treat it as the task scope, 6 as a
   * deck, 7 as a user id and 9 as the executor scope, while tags 0, 1, 3 and 5 ignore it.
   */
  suspend fun run(input: Any?): Any? {
    when (kind) {
      0.toByte() -> {
        val owner = (receiver as SubmissionInteractor)
        val repository = owner.repository
        val name = first as String
        val items = second as ArrayList<*>
        val pairs = ArrayList<KeyValue>()
        // Elements that are not SubmissionItem throw inside the try and are dropped, while order
        // and duplicates are kept, so [item, "x", item] yields two pairs.
        for (element in items) {
          // Items that cannot be converted are skipped.
          val pair = try {
            val item = element as SubmissionItem
            KeyValue(item.key, item.value)
          } catch (e: Exception) {
            null
          }
          if (pair != null) {
            pairs.add(pair)
          }
        }
        // The locale is read after all items are converted, so the submission carries the locale
        // current at that moment.
        val locale = (owner.localeSource as LocaleProvider).source.currentLocale()
        (repository as SubmissionRepositoryImpl).submit(name, pairs, locale)
        return Unit
      }
      1.toByte() -> {
        val visible: ValueState<*> = second as MutableValueState<*>
        // The state value must be a Boolean; when it is false neither callback runs, and when it
        // is true receiver runs, then 1500 ms pass, then first runs.
        if (visible.value as Boolean) {
          (receiver as () -> Any?).invoke()
          Delays.delayMillis(1500L)
          (first as () -> Any?).invoke()
        }
        return Unit
      }
      2.toByte() -> {
        val request = second as LoadRequest
        val coordinator = first as LoadCoordinator
        val scope = input as TaskScope
        // The load runs as an async child of the input scope, using the context held by the
        // coordinator's dependencies.
        val deferred = Coroutines.async(
          scope,
          coordinator.dependencies.context.value as CoroutineContext,
          LoadContentTask(coordinator, request, null, 1),
          2,
        )
        val host = request.host
        // A ViewHost attaches the deferred to its view's scope, and any other host wraps it in a
        // plain handle; either way await returns the loaded result.
        val awaitable = (if (host is ViewHost) ViewScopes.of(host.view).attach(deferred) else DeferredHandle(deferred)).asAwaitable()
        return awaitable.await()
      }
      3.toByte() -> {
        val host = receiver as LifecycleHost
        // ensureInitialized is called before the lifecycle is read; tags 5, 16, 20, 21 and 23
        // repeat this step, differing only in the model type and the task they build.
        host.ensureInitialized()
        val lifecycle = host.lifecycle
        val flow = first as ValueFlow<Any?>
        val model = second as ListScreenModel
        val task = LifecycleCollectTask(flow, null, model, 12)
        // The collecting task is handed to repeatOnState with STARTED as the target state, and
        // this body returns Unit.
        LifecycleRepeats.repeatOnState(lifecycle, LifecycleState.STARTED, task)
        return Unit
      }
      4.toByte() -> {
        val producer = input as ProducerHandle
        val channel = (first as Sender).channel
        val list = second as List<*>
        // The list is sent through the sender's channel together with the producer handle taken
        // from input.
        channel.send(producer, list)
        return Unit
      }
      5.toByte() -> {
        val host = receiver as LifecycleHost
        host.ensureInitialized()
        val lifecycle = host.lifecycle
        val flow = first as ValueFlow<Any?>
        val model = second as CardScreenModel
        val task = LifecycleCollectTask(flow, null, model, 19)
        LifecycleRepeats.repeatOnState(lifecycle, LifecycleState.STARTED, task)
        return Unit
      }
      6.toByte() -> {
        val deck = input as RepetitionDeck
        val gateway = (second as RepetitionSyncService).gateway
        // For a first value of "u1" the path becomes "users/u1/repetition".
        val path = Texts.concat("users/", first as String, "/repetition")
        val id = deck.id
        // The stored type comes from the enum ordinal, so 0 maps to INSIGHTS and 1 to VOCABULARY;
        // reordering that enum's constants would change the strings written.
        val type = when (deck.type.ordinal) {
          0 -> "INSIGHTS"
          1 -> "VOCABULARY"
          else -> {
            UnmatchedBranch.fail()
            return null
          }
        }
        val updatedAt = deck.updatedAt.millis()
        val active = deck.active
        // Every card goes through the shared item mapper before the entity is built.
        val cards = Lists.mapAll(deck.cards, DeckMappers.itemMapper)
        val entity = FirestoreRepetitionDeck(id, type, updatedAt, active, cards)
        // The write runs on the io dispatcher, with the deck id as the document id under the
        // user's path.
        Coroutines.withContext(DispatcherPool.io, DocumentWriteTask(gateway, path, id, entity, null, 8))
        return Unit
      }
      7.toByte() -> {
        val userId = input as String
        val decks = first as List<*>
        val service = second as RepetitionSyncService
        // A single tag 6 task is shared by all decks, and each deck reaches it as the input of
        // upload::run.
        val upload = CoroutineTask(6, null, userId, service)
        Coroutines.scoped(ListForEachTask(7, null, decks, upload::run))
        return Unit
      }
      8.toByte() -> {
        val flow = receiver as ValueFlow<Any?>
        val sink = first as ValueSink
        val handler = second as EventHandler
        flow.collect(ForwardingCollector(sink, handler, 6))
        return Unit
      }
      9.toByte() -> {
        val executor: KeyedExecutor = input as KeyedExecutorScope
        val key = first as String
        val change = second as PendingChange
        // The executor comes from input, and its result for this key is returned unchanged.
        return executor.execute(key, KeyedAction(change, null, 1))
      }
      10.toByte() -> {
        val runner = receiver as ExclusiveRunner
        val key = first as String
        val change = second as PendingChange
        val action = CoroutineTask(9, null, key, change)
        // The tag 9 task runs through runExclusive with true as its first argument, and that
        // call's result is returned.
        return runner.runExclusive(true, action::run)
      }
      11.toByte() -> {
        val scope = input as TaskScope
        val slot = first as CompletableSlot
        val block = second as suspend (Any?) -> Any?
        val result = runCatching { block(scope) }
        val error = result.exceptionOrNull()
        if (error == null) {
          slot.complete(result.getOrNull())
        } else {
          slot.completeExceptionally(error)
        }
        return Unit
      }
      12.toByte() -> {
        val child = input as ChildScope
        val action = first as ScopedAction
        val holder = second as ScopeHolder
        action.invoke(BoundCallback(child, holder, 18))
        return Unit
      }
      13.toByte() -> {
        val event = input as ScopeEvent
        val holder = first as ScopeHolder
        // current is set before the block runs, so the block reads the new event through the
        // holder.
        holder.current = event
        val block = second as suspend (Any?) -> Any?
        block(holder.scope)
        return Unit
      }
      14.toByte() -> {
        val flow = receiver as ValueFlow<Any?>
        val source = first as ChannelSource
        val target = second as EventTarget
        flow.collect(ForwardingCollector(source, target, 7))
        return Unit
      }
      15.toByte() -> {
        val flow = receiver as ValueFlow<Any?>
        val source = first as ListenerSource
        val target = second as EventTarget
        flow.collect(ForwardingCollector(source, target, 8))
        return Unit
      }
      16.toByte() -> {
        val host = receiver as LifecycleHost
        host.ensureInitialized()
        val lifecycle = host.lifecycle
        val flow = first as ValueFlow<Any?>
        val model = second as PageScreenModel
        val task = LifecycleCollectTask(flow, null, model, 23)
        LifecycleRepeats.repeatOnState(lifecycle, LifecycleState.STARTED, task)
        return Unit
      }
      17.toByte() -> {
        val scope = input as TaskScope
        val state = first as ValueState<*>
        val changes = StateFlows.observe(StateReader(state, 2))
        val dispatcher = second as EventDispatcher
        // Each change observed on the state is passed to the dispatcher along with the input
        // scope.
        changes.collect(ForwardingCollector(dispatcher, scope, 11))
        return Unit
      }
      18.toByte() -> {
        val target = input as ValueTarget
        val owner = second as StoreOwner
        // The value loaded from the owner's store is written to the target.
        val value = owner.store.load()
        (target as ValueTargetImpl).value = value
        return Unit
      }
      19.toByte() -> {
        val scope = input as TaskScope
        val channel = first as EventChannel
        // The block receives the input scope paired with the event channel, not the bare scope.
        val context = ScopeWithChannel(scope, channel)
        val block = second as suspend (Any?) -> Any?
        block(context)
        return Unit
      }
      20.toByte() -> {
        val host = receiver as LifecycleHost
        host.ensureInitialized()
        val lifecycle = host.lifecycle
        val flow = first as ValueFlow<Any?>
        val model = second as PanelScreenModel
        val task = LifecycleObserveTask(flow, null, model, 5)
        LifecycleRepeats.repeatOnState(lifecycle, LifecycleState.STARTED, task)
        return Unit
      }
      21.toByte() -> {
        val host = receiver as LifecycleHost
        host.ensureInitialized()
        val lifecycle = host.lifecycle
        val flow = first as ValueFlow<Any?>
        val model = second as SheetScreenModel
        val task = LifecycleObserveTask(flow, null, model, 8)
        LifecycleRepeats.repeatOnState(lifecycle, LifecycleState.STARTED, task)
        return Unit
      }
      22.toByte() -> {
        val tracker = second as ContextTracker
        // Failures and timeouts are ignored.
        runCatching {
          val provider = tracker.idProvider as IdProviderImpl
          val id = Timeouts.runWithTimeout(
            DurationFactory.of(5, TimeUnitKind.SECONDS),
            FetchIdTask(provider, null, 0),
          ) as String?
          if (id != null) {
            tracker.setContext(HeadwayContext.RANDOM, TrackedValue(id))
          }
        }
        return Unit
      }
      23.toByte() -> {
        val host = receiver as LifecycleHost
        host.ensureInitialized()
        val lifecycle = host.lifecycle
        val events = first as EventSource
        val model = second as DialogScreenModel
        val task = LifecycleObserveTask(events, null, model, 11)
        LifecycleRepeats.repeatOnState(lifecycle, LifecycleState.STARTED, task)
        return Unit
      }
      24.toByte() -> {
        val controller = receiver as SyncController
        val source = first as SyncFlow
        val options = second as SyncOptions
        // Both handlers share the same controller and options while the source is collected.
        FlowSplitter.collectSplit(source, PrimaryHandler(controller, options), SecondaryHandler(controller, options))
        return Unit
      }
      25.toByte() -> {
        val scope = input as TaskScope
        // With UNDISPATCHED start, each launched coroutine begins in the calling thread until its
        // first suspension, so the three bodies start in the order written.
        val start = StartMode.UNDISPATCHED
        val controller = first as SyncController
        val source = second as SyncFlow
        Coroutines.launch(scope, null, start, SyncLaunchTask(controller, source, null, 4), 1)
        // Only this second job gets the completion callback, and flag is passed to both watch
        // tasks.
        Coroutines.launch(scope, null, start, SyncWatchTask(source, controller, flag, null), 1)
          .invokeOnCompletion(ControllerCallback(controller, 2))
        // The third job is returned as the result.
        return Coroutines.launch(scope, null, start, SyncWatchTask(controller, source, flag, null), 1)
      }
      26.toByte() -> {
        val model = first as WordDetailsModel
        val item = second as WordItem
        // Failures are ignored.
        runCatching {
          val store = model.contentStore
          val id = item.id
          (store as ContentStoreImpl).update("vocabulary", id)
        }
        return Unit
      }
      else -> {
        // Any kind not matched above lands here; each registered source that supports the subject
        // is kept.
        val subject = first as Subject
        val registry = receiver as SourceRegistry
        val sources = registry.sources
        val matching = ArrayList<Any?>()
        for (source in sources) {
          if ((source as DataSource).supports(subject)) {
            matching.add(source)
          }
        }
        val flows = ArrayList<ValueFlow<Any?>>(Iterables.sizeOrDefault(matching, 10))
        for (source in matching as ArrayList<DataSource>) {
          // Each kept source is observed by the subject's key, and the flows keep the order of the
          // registry.
          flows.add(source.observe(subject.key))
        }
        val flowArray = flows.k0().toTypedArray()
        val combined = Flows.from(ArrayFlowOps(flowArray, 17))
        val sink = second as ResultSink
        // The combined flow of all matching sources is collected into the sink, with the subject
        // passed to the collector.
        combined.collect(ForwardingCollector(sink, subject, 18))
        return Unit
      }
    }
  }
}
