/*
 * Runs one of many small suspend tasks inside a single two-argument suspend lambda class, with the
 * kind byte choosing the task. A constructor stores the kind and up to three captured values in
 * owner, param and payload. create copies these into a fresh instance bound to a new completion,
 * and sometimes puts the call's first argument into owner or param. invoke runs that copy's
 * invokeSuspend with Unit. invokeSuspend casts the captured values back to the types its branch
 * expects, starts one suspending call and uses the started flag to tell the first entry from a
 * resumption. Every branch except kinds 4, 18 and 24 ends with Unit.
 */
package unnamed

import android.view.ViewGroup
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.Flow

/**
 * Suspend block whose work is picked by [kind]; [owner], [param] and [payload] hold the values it captured.
 */
class TaskCoroutine private constructor(
    val kind: Byte,
    var owner: Any?,
    var param: Any?,
    val payload: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Stays false until a branch of invokeSuspend has started its suspending call. On re-entry
     * with that call's result, true sends the branch straight to checking the result instead of
     * starting the work again. Nothing resets it, but create builds a new instance for every run
     * through invoke, so each run starts from a fresh false flag.
     */
    var started = false

    /**
     * Kind 10 keeps the lifecycle owner in owner, the flow in param and the MainScreen in payload.
     * The overloads for kinds 10, 15, 28 and 2 differ only in the type of their last argument, so
     * the static type at the call site picks the kind.
     */
    constructor(owner: ScopedLifecycleOwner, flow: Flow<Any?>, completion: Continuation<Any?>?, screen: MainScreen) :
        this(10.toByte(), owner, flow, screen, completion)

    /**
     * Kind 1 starts with param null; create fills param with the first argument of each call.
     */
    constructor(model: StudyViewModel, item: VocabularyItem, completion: Continuation<Any?>?) :
        this(1.toByte(), model, null, item, completion)

    /**
     * Generic form that stores its first argument in owner. create uses it for kinds 16, 17, 20,
     * 21 and 22, whose branches collect whatever owner holds.
     */
    constructor(flow: Flow<Any?>, completion: Continuation<Any?>?, param: Any?, payload: Any?, kind: Byte) :
        this(kind, flow, param, payload, completion)

    /**
     * Leaves owner null. create uses this form for kinds 5, 9, 11 to 14, 18, 19 and 24 to 26, then
     * sets owner to the call's first argument, and for kind 27, which sets owner itself once
     * started.
     */
    constructor(kind: Byte, completion: Continuation<Any?>?, param: Any?, payload: Any?) :
        this(kind, null, param, payload, completion)

    /**
     * Kind 15: same layout as kind 10, with a DetailScreen as payload.
     */
    constructor(owner: ScopedLifecycleOwner, flow: Flow<Any?>, completion: Continuation<Any?>?, screen: DetailScreen) :
        this(15.toByte(), owner, flow, screen, completion)

    /**
     * Kind 28: same layout as kind 10, with a SettingsScreen as payload.
     */
    constructor(owner: ScopedLifecycleOwner, flow: Flow<Any?>, completion: Continuation<Any?>?, screen: SettingsScreen) :
        this(28.toByte(), owner, flow, screen, completion)

    /**
     * Kind 2: same layout as kind 10, with a ViewGroup as payload.
     */
    constructor(owner: ScopedLifecycleOwner, flow: Flow<Any?>, completion: Continuation<Any?>?, group: ViewGroup) :
        this(2.toByte(), owner, flow, group, completion)

    /**
     * Generic form with the kind passed last. create uses it for kinds 0, 3, 4, 6, 7, 8 and 23,
     * and for the fallback 29.
     */
    constructor(owner: Any?, param: Any?, payload: Any?, completion: Continuation<Any?>?, kind: Byte) :
        this(kind, owner, param, payload, completion)

    /**
     * Builds the instance that actually runs, bound to the new completion. It casts each captured
     * value to the class its branch reads later, so a value of the wrong class fails here with
     * ClassCastException; generic type arguments are not checked. For kind 1, value goes into
     * param. For kinds 5, 9, 11 to 14, 18, 19 and 24 to 26, value goes into owner. The remaining
     * kinds ignore value. Any kind outside 0 to 28 becomes kind 29.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        val extra = payload
        return when (kind.toInt()) {
            0 -> TaskCoroutine(owner as StudyViewModel, param as String, extra as TextMark, continuation, 0.toByte())
            // Kind 1 is the only kind that keeps the call's first argument in param rather than
            // owner.
            1 -> TaskCoroutine(owner as StudyViewModel, extra as VocabularyItem, continuation).also { it.param = value }
            2 -> TaskCoroutine(owner as ScopedLifecycleOwner, param as Flow<Any?>, continuation, extra as ViewGroup)
            3 -> TaskCoroutine(owner as LocalizedTextRepository, param as Locale, extra as ArrayList<*>, continuation, 3.toByte())
            4 -> TaskCoroutine(owner as LocalizedTextRepository, param as String, extra as Locale, continuation, 4.toByte())
            // The call's first argument becomes owner, which branch 5 reads as the EmitterScope to
            // send from.
            5 -> TaskCoroutine(5.toByte(), continuation, param as EventSource, extra as PlaybackStatus).also { it.owner = value }
            6 -> TaskCoroutine(owner as LocalizedTextLoader, param as String, extra as Locale, continuation, 6.toByte())
            7 -> TaskCoroutine(owner as MediaScreenModel, param as EventDispatcher, extra as EventListener, continuation, 7.toByte())
            8 -> TaskCoroutine(owner as ScrollItemModel, param as ChildCoordinates, extra as BoundsSource, continuation, 8.toByte())
            // Kind 9 takes its ProducerChannelScope as the first argument; payload is the block
            // later run with that scope.
            9 -> TaskCoroutine(9.toByte(), continuation, param as WorkJob, extra as Function2<*, *, *>).also { it.owner = value }
            10 -> TaskCoroutine(owner as ScopedLifecycleOwner, param as Flow<Any?>, continuation, extra as MainScreen)
            11 -> TaskCoroutine(11.toByte(), continuation, param as ReviewViewModel, extra as ReviewItem).also { it.owner = value }
            12 -> TaskCoroutine(12.toByte(), continuation, param as SyncViewModel, extra as List<*>).also { it.owner = value }
            13 -> TaskCoroutine(13.toByte(), continuation, param as SyncViewModel, extra as ArrayList<*>).also { it.owner = value }
            14 -> TaskCoroutine(14.toByte(), continuation, param as SyncViewModel, extra as SyncStatus).also { it.owner = value }
            15 -> TaskCoroutine(owner as ScopedLifecycleOwner, param as Flow<Any?>, continuation, extra as DetailScreen)
            // Kinds 16 and 21 keep a sink and a screen; kinds 17 and 22 keep the same two types in
            // swapped param and payload slots, matching the swapped collector arguments in
            // invokeSuspend.
            16 -> TaskCoroutine(owner as Flow<Any?>, continuation, param as UpdateSink, extra as DetailScreen, 16.toByte())
            17 -> TaskCoroutine(owner as StateDataFlow, continuation, param as DetailScreen, extra as UpdateSink, 17.toByte())
            18 -> TaskCoroutine(18.toByte(), continuation, param as MessageChannel, extra).also { it.owner = value }
            19 -> TaskCoroutine(19.toByte(), continuation, param as DownloadViewModel, extra as DownloadStatus).also { it.owner = value }
            20 -> TaskCoroutine(owner as Flow<Any?>, continuation, param as PlayerScreen, extra as ActionHandler, 20.toByte())
            21 -> TaskCoroutine(owner as Flow<Any?>, continuation, param as UpdateSink, extra as PlayerScreen, 21.toByte())
            22 -> TaskCoroutine(owner as StateDataFlow, continuation, param as PlayerScreen, extra as UpdateSink, 22.toByte())
            23 -> TaskCoroutine(owner as LocalizedTextCache, param as String, extra as Locale, continuation, 23.toByte())
            // Kind 24 treats the call's first argument as the TransactionRunner that branch 24
            // casts owner to.
            24 -> TaskCoroutine(24.toByte(), continuation, param as LocalStore, extra as StoreRecord).also { it.owner = value }
            25 -> TaskCoroutine(25.toByte(), continuation, param as ListViewModel, extra as List<*>).also { it.owner = value }
            26 -> TaskCoroutine(26.toByte(), continuation, param as CacheViewModel, extra as CacheBatch).also { it.owner = value }
            // Kind 27 ignores value; its holder stays in param until invokeSuspend copies it into
            // owner.
            27 -> TaskCoroutine(27.toByte(), continuation, param as ValueHolder, extra as ValueLoader)
            28 -> TaskCoroutine(owner as ScopedLifecycleOwner, param as Flow<Any?>, continuation, extra as SettingsScreen)
            else -> TaskCoroutine(owner as LocalizedTextService, param as String, extra as Locale, continuation, 29.toByte())
        }
    }

    /**
     * Entry point when the lambda is called as a function. p2 is the caller's continuation. The
     * first step runs on a new copy with Unit as the first result, so this instance's own fields
     * and started flag are not touched. The return value is either COROUTINE_SUSPENDED or the
     * branch's final result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as TaskCoroutine).invokeSuspend(Unit)
    }

    /**
     * State machine with one suspension point per branch. On first entry, started is false: the
     * branch unpacks its captured values, sets started and makes its call. If the call suspends,
     * COROUTINE_SUSPENDED goes back to the caller, and the call's result later arrives here with
     * started true. throwOnFailure rethrows a failed result on both paths.
     */
    override fun invokeSuspend(`$result`: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val repository = (owner as StudyViewModel).textMarkRepository
                    val key = param as String
                    val mark = payload as TextMark
                    // Set before the call because a resumption comes back through this same
                    // method. The started branch then only checks the result and does not save the
                    // mark a second time.
                    started = true
                    // Saves the mark's text, its start and end index and its start and end offset
                    // under the key in param. This instance is the continuation that saveMark
                    // resumes.
                    if ((repository as TextMarkRepositoryImpl).saveMark(
                            key, mark.text, mark.startIndex, mark.endIndex, mark.startOffset, mark.endOffset, this
                        ) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            1 -> {
                // Failures are swallowed.
                if (started) {
                    runCatching { throwOnFailure(`$result`) }
                } else {
                    // This check sits outside runCatching, so a failed result passed in on first
                    // entry still throws rather than being swallowed.
                    throwOnFailure(`$result`)
                    val model = owner as StudyViewModel
                    val item = payload as VocabularyItem
                    // runCatching is inline, so the return inside it leaves invokeSuspend itself.
                    // Exceptions thrown by syncSection before it suspends are caught and dropped.
                    runCatching {
                        val repository = model.contentRepository
                        param = null
                        started = true
                        // Syncs the vocabulary section, named both by string and by
                        // ContentSection.VOCABULARY, with a SectionUpdate built around the
                        // captured item.
                        if ((repository as ContentRepositoryImpl).syncSection(
                                "vocabulary", ContentSection.VOCABULARY, SectionUpdate(item, 20.toByte()), this
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                Unit
            }
            2 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val lifecycleOwner = owner as ScopedLifecycleOwner
                    // initialize is called before registry is read, on each first entry of kinds
                    // 2, 10, 15 and 28.
                    lifecycleOwner.initialize()
                    val lifecycle = lifecycleOwner.registry
                    // The block carries the flow and the view group; repeatOnLifecycle runs it for
                    // LifecycleState.STARTED.
                    val block = CollectBlock(param as Flow<Any?>, null, payload as ViewGroup, 27.toByte())
                    started = true
                    // The coroutine stays suspended for as long as repeatOnLifecycle does, so
                    // reaching Unit means repeatOnLifecycle itself has returned.
                    if (repeatOnLifecycle(lifecycle, LifecycleState.STARTED, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            3 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val repository = owner as LocalizedTextRepository
                    val locale = param as Locale
                    val list = payload as ArrayList<*>
                    started = true
                    // Hands the whole list to storeAll for the locale; the branch ends with Unit,
                    // whatever storeAll produces.
                    if (repository.storeAll(locale, list, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            4 -> {
                if (started) {
                    throwOnFailure(`$result`)
                    // Kinds 4 and 24 produce a value: on resumption the delivered result itself is
                    // returned, not Unit.
                    `$result`
                } else {
                    throwOnFailure(`$result`)
                    val repository = owner as LocalizedTextRepository
                    val key = param as String
                    val locale = payload as Locale
                    started = true
                    // The call's return value goes straight out. It is either COROUTINE_SUSPENDED,
                    // after which the text arrives as the result on resumption, or the fetched
                    // value when fetchText finishes without suspending. fetchText takes the
                    // continuation first, then the key and the locale.
                    repository.fetchText(this, key, locale)
                }
            }
            5 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val scope = owner as EmitterScope
                    val emitter = (param as EventSource).emitter
                    val status = payload as PlaybackStatus
                    // The scope is dropped from owner once it has been read. The resumed path only
                    // checks the result, so it does not need the scope again.
                    owner = null
                    started = true
                    // The scope and the status go to the event source's emitter. The coroutine
                    // completes once send completes.
                    if (emitter.send(scope, status) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            6 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    // Kinds 6, 23 and 29 share one shape: a string key in param and a Locale in
                    // payload, passed to the owner's call.
                    val loader = owner as LocalizedTextLoader
                    val key = param as String
                    val locale = payload as Locale
                    started = true
                    if (loader.load(this, key, locale) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            7 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    // The model's state must be a MediaStateHolder. Its events are wrapped in a
                    // FlowTransform, and that wrapper, not the raw events, is what gets collected.
                    val events = ((owner as MediaScreenModel).state as MediaStateHolder).events
                    val flow = FlowTransform(events, 19.toByte())
                    // Collect delivers every emitted value to this collector, built from the
                    // dispatcher and the listener. The branch ends only when the transformed flow
                    // completes.
                    val collector = CollectorBlock(param as EventDispatcher, payload as EventListener, 10.toByte())
                    started = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            8 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val model = owner as ScrollItemModel
                    val node = model.scrollNode
                    // boundsProvider is invoked several times: once for the visibility test, again
                    // after the waiter exists, and later by scans of other requests. Each call may
                    // therefore see different bounds.
                    val boundsProvider = BoundsProvider(model, param as ChildCoordinates, payload as BoundsSource)
                    started = true
                    // Null bounds, or bounds that isFullyVisible reports as visible in the node,
                    // skip the queue entirely and end the branch with Unit.
                    val targetBounds = boundsProvider.invoke() as Bounds?
                    val outcome: Any?
                    if (targetBounds != null && !ScrollIntoViewNode.isFullyVisible(node, targetBounds, 0L, 0L, 3)) {
                        // The waiter wraps this coroutine's intercepted continuation. Whether its
                        // result is COROUTINE_SUSPENDED decides whether this branch suspends.
                        val waiter = CancellableWaiter(1, interceptContinuation(this))
                        waiter.initCancellability()
                        val request = ScrollRequest(boundsProvider, waiter)
                        val queue = node.requestQueue
                        val requests = queue.requests
                        // Bounds are read again after the waiter exists. If they are now null, the
                        // waiter is resumed with success at once and no request is queued.
                        val currentBounds = boundsProvider.invoke() as Bounds?
                        if (currentBounds == null) {
                            waiter.resumeWith(Result.success(Unit))
                        } else {
                            // The cancellation handler QueueRemoval, built with the queue and this
                            // request, is attached before the request is inserted.
                            waiter.invokeOnCancellation(QueueRemoval(queue, request, 15.toByte()))
                            // The scan walks from the last index down to 0, so newer entries near
                            // the end are compared first. With 3 queued requests, index goes 2, 1,
                            // 0. With an empty queue, range.last is -1, so first is greater than
                            // index, the loop is skipped, and the request is added at position 0.
                            val range = 0 until requests.size
                            val first = range.first
                            var index = range.last
                            // Insert after the newest request that contains these bounds; cancel non-overlapping ones.
                            run insert@{
                                if (first <= index) {
                                    while (true) {
                                        val otherBounds =
                                            (requests.content[index] as ScrollRequest).boundsProvider.invoke() as Bounds?
                                        if (otherBounds != null) {
                                            // Requests whose bounds are currently null are
                                            // skipped. Otherwise the other request's bounds are
                                            // intersected with this request's bounds, and the
                                            // result is compared by equality with each of them.
                                            val intersection = currentBounds.intersect(otherBounds)
                                            if (intersection == currentBounds) {
                                                // When the intersection equals currentBounds, the
                                                // new request goes right after that request and the
                                                // scan stops through the labelled return.
                                                requests.add(index + 1, request)
                                                return@insert
                                            }
                                            // This branch runs only when the intersection equals
                                            // neither currentBounds nor otherBounds. The cause
                                            // message reports the call as interrupted by a newer,
                                            // non-overlapping one.
                                            if (intersection != otherBounds) {
                                                val cause = CancellationException(
                                                    "bringIntoView call interrupted by a newer, non-overlapping call"
                                                )
                                                var i = requests.size - 1
                                                if (i <= index) {
                                                    while (true) {
                                                        (requests.content[index] as ScrollRequest).continuation.cancel(cause)
                                                        if (i == index) {
                                                            break
                                                        }
                                                        i++
                                                    }
                                                }
                                            }
                                        }
                                        // After comparing the request at first, the scan stops;
                                        // otherwise it moves one position toward the front.
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // Reached only when the scan ends without the labelled return: no
                                // queued request's intersection equals currentBounds, or the queue
                                // was empty. The request then goes to the front.
                                requests.add(0, request)
                            }
                            // launchAnimation with 0L is called only when animationRunning is
                            // false, so an animation already in progress is not started again.
                            if (!node.animationRunning) {
                                node.launchAnimation(0L)
                            }
                        }
                        val waited = waiter.getResult()
                        // Any waiter result other than COROUTINE_SUSPENDED becomes Unit, so this
                        // branch never returns the waiter's value. COROUTINE_SUSPENDED passes
                        // through so the branch can suspend.
                        outcome = if (waited !== COROUTINE_SUSPENDED) Unit else waited
                    } else {
                        outcome = Unit
                    }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            9 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val scope = owner as ProducerChannelScope
                    (param as WorkJob).invokeOnCompletion(CompletionCallback(scope, 29.toByte()))
                    @Suppress("UNCHECKED_CAST")
                    val function = payload as Function2<Any?, Any?, Any?>
                    started = true
                    // Runs the block with the scope as its first argument and this coroutine as
                    // its continuation; the branch finishes when the block does.
                    if (function.invoke(scope, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            10 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val lifecycleOwner = owner as ScopedLifecycleOwner
                    lifecycleOwner.initialize()
                    val lifecycle = lifecycleOwner.registry
                    // Same steps as kind 2, but with a RepeatingCollectBlock and a MainScreen.
                    // Kinds 15 and 28 differ from this one only in screen type and in the byte
                    // given to the block.
                    val block = RepeatingCollectBlock(param as Flow<Any?>, null, payload as MainScreen, 10.toByte())
                    started = true
                    if (repeatOnLifecycle(lifecycle, LifecycleState.STARTED, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            11 -> {
                // Failures are swallowed.
                if (started) {
                    runCatching { throwOnFailure(`$result`) }
                } else {
                    throwOnFailure(`$result`)
                    val model = param as ReviewViewModel
                    val item = payload as ReviewItem
                    runCatching {
                        val repository = model.contentRepository
                        val sectionId = model.sectionId
                        val itemId = item.id
                        owner = null
                        started = true
                        // Removes the item's id from the view model's sectionId in the content
                        // repository. owner, which holds the call's first argument, is cleared
                        // before the call.
                        if ((repository as ContentRepositoryImpl).removeEntry(sectionId, itemId, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                Unit
            }
            12 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val scope = owner as EmitterScope
                    // Kinds 12 and 25 send a whole list, 13 sends an ArrayList to resultEmitter,
                    // and 14 sends a single SyncStatus to progressEmitter. In each case the scope
                    // comes from owner and is cleared before sending.
                    val emitter = (param as SyncViewModel).progressEmitter
                    val list = payload as List<*>
                    owner = null
                    started = true
                    if (emitter.sendAll(scope, list) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            13 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val scope = owner as EmitterScope
                    val emitter = (param as SyncViewModel).resultEmitter
                    val list = payload as ArrayList<*>
                    owner = null
                    started = true
                    if (emitter.sendAll(scope, list) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            14 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val scope = owner as EmitterScope
                    val emitter = (param as SyncViewModel).progressEmitter
                    val status = payload as SyncStatus
                    owner = null
                    started = true
                    if (emitter.send(scope, status) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            15 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val lifecycleOwner = owner as ScopedLifecycleOwner
                    lifecycleOwner.initialize()
                    val lifecycle = lifecycleOwner.registry
                    val block = RepeatingCollectBlock(param as Flow<Any?>, null, payload as DetailScreen, 12.toByte())
                    started = true
                    if (repeatOnLifecycle(lifecycle, LifecycleState.STARTED, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            16 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val flow = owner as Flow<Any?>
                    // Kind 16 builds UpdateCollector with the sink first and the screen second;
                    // kind 17 passes them the other way round. The same holds for
                    // PlayerUpdateCollector in kinds 21 and 22.
                    val collector = UpdateCollector(param as UpdateSink, payload as DetailScreen)
                    started = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            17 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val flow = owner as StateDataFlow
                    val collector = UpdateCollector(param as DetailScreen, payload as UpdateSink)
                    started = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            18 -> {
                // Unlike the other branches that catch failures, this one keeps the caught
                // outcome, and its success or failure decides the returned value.
                val outcome: Result<Unit> = if (started) {
                    runCatching { throwOnFailure(`$result`) }
                } else {
                    throwOnFailure(`$result`)
                    val channel = param as MessageChannel
                    runCatching {
                        owner = null
                        started = true
                        // payload is the message. It is sent without a cast, so a value of any
                        // type reaches the channel.
                        if (channel.send(this, payload) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // Success gives SendOutcome(Unit). A failure from send, or a failed result on
                // resumption, gives SendOutcome wrapping a ClosedSendResult with the exception. A
                // failure delivered on first entry throws before runCatching and is not wrapped.
                SendOutcome(if (outcome.isSuccess) Unit else ClosedSendResult(outcome.exceptionOrNull()))
            }
            19 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val scope = owner as EmitterScope
                    val emitter = (param as DownloadViewModel).statusEmitter
                    val status = payload as DownloadStatus
                    owner = null
                    started = true
                    if (emitter.send(scope, status) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            20 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val flow = owner as Flow<Any?>
                    val collector = CollectorBlock(param as PlayerScreen, payload as ActionHandler, 12.toByte())
                    started = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            21 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val flow = owner as Flow<Any?>
                    val collector = PlayerUpdateCollector(param as UpdateSink, payload as PlayerScreen)
                    started = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            22 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val flow = owner as StateDataFlow
                    val collector = PlayerUpdateCollector(param as PlayerScreen, payload as UpdateSink)
                    started = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            23 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val cache = owner as LocalizedTextCache
                    val key = param as String
                    val locale = payload as Locale
                    started = true
                    if (cache.refresh(this, key, locale) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            24 -> {
                if (started) {
                    throwOnFailure(`$result`)
                    `$result`
                } else {
                    throwOnFailure(`$result`)
                    val runner = owner as TransactionRunner
                    // The store and the record go into a TransactionBlock, which withTransaction
                    // runs in DEFERRED mode with this coroutine as continuation.
                    val block = TransactionBlock(6.toByte(), null, param as LocalStore, payload as StoreRecord)
                    started = true
                    // Like kind 4, the runner's return value goes straight out, and on resumption
                    // the delivered result is returned.
                    runner.withTransaction(TransactionMode.DEFERRED, block, this)
                }
            }
            25 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val scope = owner as EmitterScope
                    val emitter = (param as ListViewModel).itemsEmitter
                    val list = payload as List<*>
                    owner = null
                    started = true
                    if (emitter.sendAll(scope, list) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            26 -> {
                // Failures are swallowed.
                if (started) {
                    runCatching { throwOnFailure(`$result`) }
                } else {
                    throwOnFailure(`$result`)
                    val model = param as CacheViewModel
                    val batch = payload as CacheBatch
                    runCatching {
                        // cacheStore.value is read inside runCatching, so a failure while getting
                        // the store is swallowed along with failures from putAll.
                        val store = model.cacheStore.value as CacheStore
                        val entries = batch.entries
                        owner = null
                        started = true
                        if ((store as CacheStoreImpl).putAll(entries, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                Unit
            }
            27 -> {
                val holder: ValueHolder
                val loaded: Any?
                if (started) {
                    // On resumption the holder is read back from owner, where the first entry
                    // stored it, because locals of the first entry are gone after a suspension.
                    holder = owner as ValueHolder
                    throwOnFailure(`$result`)
                    loaded = `$result`
                } else {
                    throwOnFailure(`$result`)
                    holder = param as ValueHolder
                    val loader = payload as ValueLoader
                    // Saved before load so that it can still be reached on resumption.
                    owner = holder
                    started = true
                    loaded = loader.load(this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Runs on both paths: right away when load returns without suspending, or after
                // resumption with the delivered value. A failed result throws earlier, so
                // holder.value is not changed in that case.
                holder.value = loaded
                Unit
            }
            28 -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val lifecycleOwner = owner as ScopedLifecycleOwner
                    lifecycleOwner.initialize()
                    val lifecycle = lifecycleOwner.registry
                    // Same steps as kind 10, with a SettingsScreen in place of the MainScreen.
                    val block = RepeatingCollectBlock(param as Flow<Any?>, null, payload as SettingsScreen, 22.toByte())
                    started = true
                    if (repeatOnLifecycle(lifecycle, LifecycleState.STARTED, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            else -> {
                if (started) {
                    throwOnFailure(`$result`)
                } else {
                    throwOnFailure(`$result`)
                    val service = owner as LocalizedTextService
                    val key = param as String
                    val locale = payload as Locale
                    started = true
                    // The gate key joins the key and the locale's BCP 47 tag with a colon. For
                    // example, key title with Locale.US gives title:en-US, so calls that differ in
                    // key or locale get different gate keys.
                    val outcome = service.requestGate.runOnce(
                        "$key:${locale.toLanguageTag()}",
                        LocalizedTextRequest(service, locale, key, null, 0.toByte()),
                        this
                    )
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
        }
    }
}
