/*
 * Runs one of many coroutine bodies from one suspend lambda class. The kind value picks the body
 * and also decides how create casts receiver, firstArg and secondArg. invoke copies the lambda
 * through create, binding the continuation and, for some kinds, the invoke argument as receiver,
 * then runs invokeSuspend on the copy with Unit. Each body splits at a suspending call: the first
 * pass sets suspended and returns COROUTINE_SUSPENDED if that call suspends, and a later
 * invokeSuspend with the call's result rethrows any failure and finishes the body. Within this
 * class, suspended and receiver are the only fields that change, and they carry across the
 * suspension what a body needs.
 */
package unnamed

import androidx.appfunctions.ExtensionAppFunctionService
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.function.Consumer
import kotlinx.coroutines.flow.Flow

/**
 * Suspend lambda that carries several bodies; [kind] picks the body, while [receiver],
 * [firstArg] and [secondArg] hold the values that body works on.
 */
class MultiBodySuspendLambda(
    @JvmField var receiver: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    completion: CoroutineContinuation?,
    @JvmField val kind: Byte
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * False on every instance that create builds. A body sets it to true right before its
     * suspending call, so the next invokeSuspend call takes the resumed branch, which skips the
     * setup and continues after that call instead of starting the body again.
     */
    @JvmField
    var suspended = false

    /**
     * Puts the flow in receiver and the owner and callback in firstArg and secondArg. create uses
     * it for kinds 15 and 25, whose bodies collect the receiver flow.
     */
    constructor(
        flow: Flow<Any?>,
        completion: CoroutineContinuation?,
        owner: CollectorOwner,
        callback: CollectorCallback,
        kind: Byte
    ) : this(flow, owner, callback, completion, kind)

    /**
     * Leaves receiver null so create can fill it with the invoke argument after construction. The
     * kinds built this way (1, 3, 7, 8, 9, 11, 13, 14 and 22) read that argument from receiver as
     * their scope or value. Kind 2 also uses this constructor, with a null completion, to build a
     * kind-1 template.
     */
    constructor(
        kind: Byte,
        completion: CoroutineContinuation?,
        firstArg: Any?,
        secondArg: Any?
    ) : this(null, firstArg, secondArg, completion, kind)

    /**
     * These overloads store the host as receiver, the flow as firstArg and the screen as
     * secondArg, and fix the kind from the screen type, so the lifecycle-collecting bodies can be
     * built without passing a kind.
     */
    constructor(host: ViewLifecycleHost, flow: Flow<Any?>, completion: CoroutineContinuation?, screen: ScreenKind4) :
        this(host, flow, screen, completion, 4)

    constructor(host: ViewLifecycleHost, flow: Flow<Any?>, completion: CoroutineContinuation?, screen: ScreenKind5) :
        this(host, flow, screen, completion, 5)

    constructor(host: ViewLifecycleHost, flow: Flow<Any?>, completion: CoroutineContinuation?, screen: ScreenKind16) :
        this(host, flow, screen, completion, 16)

    constructor(host: ViewLifecycleHost, flow: Flow<Any?>, completion: CoroutineContinuation?, screen: ScreenKind17) :
        this(host, flow, screen, completion, 17)

    constructor(host: ViewLifecycleHost, flow: Flow<Any?>, completion: CoroutineContinuation?, screen: ScreenKind19) :
        this(host, flow, screen, completion, 19)

    constructor(host: ViewLifecycleHost, flow: Flow<Any?>, completion: CoroutineContinuation?, screen: ScreenKind21) :
        this(host, flow, screen, completion, 21)

    /**
     * The ScreenKind25 overload selects kind 26, which is the lifecycle-collecting body. Kind 25
     * is the plain flow-collecting body, built through the Flow constructor instead.
     */
    constructor(host: ViewLifecycleHost, flow: Flow<Any?>, completion: CoroutineContinuation?, screen: ScreenKind25) :
        this(host, flow, screen, completion, 26)

    constructor(host: ViewLifecycleHost, flow: Flow<Any?>, completion: CoroutineContinuation?, screen: ScreenKind27) :
        this(host, flow, screen, completion, 27)

    constructor(host: ViewLifecycleHost, flow: Flow<Any?>, completion: CoroutineContinuation?, screen: ScreenKind28) :
        this(host, flow, screen, completion, 28)

    constructor(host: ViewLifecycleHost, flow: Flow<Any?>, completion: CoroutineContinuation?, screen: ScreenKind29) :
        this(host, flow, screen, completion, 29)

    /**
     * Builds the copy that actually runs: a fresh instance with the same kind and arguments, the
     * given completion, and suspended false. Most kinds copy this instance's receiver, while the
     * kinds built through the kind-first constructor take value, the first argument passed to
     * invoke. A stored argument that does not match the type a kind expects fails here with a
     * ClassCastException.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return when (kind.toInt()) {
            0 -> MultiBodySuspendLambda(receiver as ItemListModel, firstArg as ArrayList<*>, secondArg as ItemListTarget, completion, 0)
            1 -> {
                // Example: a kind-1 template holding a controller and a block, invoked with a
                // scroll receiver r, yields a copy whose receiver is r, and body 1 then passes r
                // to the block.
                val lambda = MultiBodySuspendLambda(1.toByte(), completion, firstArg as ScrollableController, secondArg as Function2<*, *, *>)
                lambda.receiver = value
                lambda
            }
            2 -> MultiBodySuspendLambda(receiver as ScrollableController, firstArg as MutationPriority, secondArg as Function2<*, *, *>, completion, 2)
            3 -> {
                val lambda = MultiBodySuspendLambda(3.toByte(), completion, firstArg, secondArg as CancellableChannel)
                lambda.receiver = value
                lambda
            }
            4 -> MultiBodySuspendLambda(receiver as ViewLifecycleHost, firstArg as Flow<Any?>, completion, secondArg as ScreenKind4)
            5 -> MultiBodySuspendLambda(receiver as ViewLifecycleHost, firstArg as Flow<Any?>, completion, secondArg as ScreenKind5)
            6 -> MultiBodySuspendLambda(receiver as ExtensionAppFunctionService, firstArg as AppFunctionCall, secondArg as Consumer<*>, completion, 6)
            7 -> {
                val lambda = MultiBodySuspendLambda(7.toByte(), completion, firstArg as DocumentRef, secondArg as MappingCallback)
                lambda.receiver = value
                lambda
            }
            8 -> {
                val lambda = MultiBodySuspendLambda(8.toByte(), completion, firstArg as ScopedFlowBlock, secondArg as FlowCollectorRef)
                lambda.receiver = value
                lambda
            }
            9 -> {
                val lambda = MultiBodySuspendLambda(9.toByte(), completion, firstArg as HandlerBlock, secondArg as HandlerOwner)
                lambda.receiver = value
                lambda
            }
            10 -> MultiBodySuspendLambda(receiver as RequestRunner, firstArg as RunRequest, secondArg as DisposableResource?, completion, 10)
            11 -> {
                val lambda = MultiBodySuspendLambda(11.toByte(), completion, firstArg as TickerSettings, secondArg as TickerHost)
                lambda.receiver = value
                lambda
            }
            12 -> MultiBodySuspendLambda(receiver as EntryRegistry, firstArg as String?, secondArg as RegistryEntry?, completion, 12)
            13 -> {
                val lambda = MultiBodySuspendLambda(13.toByte(), completion, firstArg as ChannelForwarder, secondArg as ForwardedValue)
                lambda.receiver = value
                lambda
            }
            14 -> {
                val lambda = MultiBodySuspendLambda(14.toByte(), completion, firstArg as ChannelForwarder, secondArg as List<*>)
                lambda.receiver = value
                lambda
            }
            15 -> MultiBodySuspendLambda(receiver as Flow<Any?>, completion, firstArg as ValueHost, secondArg as ValueCallback, 15)
            16 -> MultiBodySuspendLambda(receiver as ViewLifecycleHost, firstArg as Flow<Any?>, completion, secondArg as ScreenKind16)
            17 -> MultiBodySuspendLambda(receiver as ViewLifecycleHost, firstArg as Flow<Any?>, completion, secondArg as ScreenKind17)
            18 -> MultiBodySuspendLambda(receiver as TextLoader, firstArg as UpdatesSource, secondArg as PrimaryTextModel, completion, 18)
            19 -> MultiBodySuspendLambda(receiver as ViewLifecycleHost, firstArg as Flow<Any?>, completion, secondArg as ScreenKind19)
            20 -> MultiBodySuspendLambda(receiver as TextLoader, firstArg as UpdatesSource, secondArg as SecondaryTextModel, completion, 20)
            21 -> MultiBodySuspendLambda(receiver as ViewLifecycleHost, firstArg as Flow<Any?>, completion, secondArg as ScreenKind21)
            22 -> {
                val lambda = MultiBodySuspendLambda(22.toByte(), completion, firstArg as SubmitModel, secondArg as SubmitRequest)
                lambda.receiver = value
                lambda
            }
            23 -> MultiBodySuspendLambda(receiver as LinkModel, firstArg as String?, secondArg as LinkTarget, completion, 23)
            24 -> MultiBodySuspendLambda(receiver as IoModel, firstArg as TaskData, secondArg as Long?, completion, 24)
            25 -> MultiBodySuspendLambda(receiver as Flow<Any?>, completion, firstArg as ScreenKind25, secondArg as ValueSink, 25)
            26 -> MultiBodySuspendLambda(receiver as ViewLifecycleHost, firstArg as Flow<Any?>, completion, secondArg as ScreenKind25)
            27 -> MultiBodySuspendLambda(receiver as ViewLifecycleHost, firstArg as Flow<Any?>, completion, secondArg as ScreenKind27)
            28 -> MultiBodySuspendLambda(receiver as ViewLifecycleHost, firstArg as Flow<Any?>, completion, secondArg as ScreenKind28)
            else -> MultiBodySuspendLambda(receiver as ViewLifecycleHost, firstArg as Flow<Any?>, completion, secondArg as ScreenKind29)
        }
    }

    /**
     * p1 becomes the receiver for the value-taking kinds, and p2 must be the caller's
     * continuation. Because create builds a new instance on each call, repeated invocations of one
     * template never share the suspended flag or the receiver.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as CoroutineContinuation) as MultiBodySuspendLambda).invokeSuspend(Unit)

    /**
     * Returns COROUTINE_SUSPENDED while the selected body waits, and otherwise its final result,
     * which is Unit for most bodies. A failed result passed on resume is rethrown by
     * throwOnFailure before any later step runs; kinds 1, 3 and 10 catch it first to clean up.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (kind.toInt()) {
            // Collects the repository's observation of the item list into the target through a
            // ValueCollector. The body stays suspended for as long as collect does and ends with
            // Unit when collection completes.
            0 -> {
                val model = receiver as ItemListModel
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    // Runs before any work, so a failure handed to a fresh instance stops the body
                    // before the repository is touched.
                    ResultSupport.throwOnFailure(result)
                    val repository = model.repository()
                    val items = firstArg as ArrayList<*>
                    // The repository is cast to ItemRepositoryImpl to reach observe, and the
                    // result of observe is adapted to a flow source before collection.
                    val flow = FlowSupport.toFlowSource((repository as ItemRepositoryImpl).observe(items))
                    val collector = ValueCollector(model, secondArg as ItemListTarget, 15)
                    suspended = true
                    // Returning the marker tells the caller that this body is waiting. Completion
                    // of collect later calls invokeSuspend again, which takes the resumed branch.
                    if (flow.collect(collector, this) === marker) {
                        return marker
                    }
                }
                Unit
            }
            // Marks the controller as scrolling for exactly the time the scroll block runs. The
            // state becomes true before the block starts. It becomes false when the block returns,
            // when it throws before suspending, or when it resumes with a failure.
            1 -> {
                val isScrollingState = (firstArg as ScrollableController).isScrollingState
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    try {
                        ResultSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        isScrollingState.setValue(false)
                        throw e
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scope = receiver as ScrollReceiver?
                    isScrollingState.setValue(true)
                    try {
                        val block = secondArg as Function2<Any?, Any?, Any?>
                        suspended = true
                        // The block receives the scroll receiver that create placed in receiver,
                        // with this lambda as its continuation. When the block completes, it
                        // resumes this body, which then reaches the reset below.
                        if (block.invoke(scope, this) === marker) {
                            return marker
                        }
                    } catch (e: Throwable) {
                        isScrollingState.setValue(false)
                        throw e
                    }
                }
                // Reached both after an immediate return and after a successful resume, so the
                // flag is reset on every path that does not throw.
                isScrollingState.setValue(false)
                Unit
            }
            // Wraps the caller's scroll block in a kind-1 lambda so the scrolling flag is managed
            // around it. It then runs that lambda through MutateBlock, inside coroutineScope, with
            // the given priority and the controller's scroll mutex and scroll scope.
            2 -> {
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val controller = receiver as ScrollableController
                    val mutex = controller.scrollMutex
                    val scope = controller.scrollScope
                    val priority = firstArg as MutationPriority
                    // Built with a null completion as a template, so its receiver stays null. If
                    // it is later invoked, create takes the receiver from the invoke argument.
                    val scrollBlock = MultiBodySuspendLambda(1.toByte(), null, controller, secondArg as Function2<*, *, *>)
                    suspended = true
                    if (CoroutineSupport.coroutineScope(this, MutateBlock(priority, mutex, scrollBlock, scope, null)) === marker) {
                        return marker
                    }
                }
                Unit
            }
            // Reads the scope's source into the ReadOperation, then rethrows any failure the
            // operation recorded. Every failure cancels the channel before it propagates: a
            // CancellationException is passed to cancel as is, while any other exception is
            // wrapped with the message "Receive failed".
            3 -> {
                val channel = secondArg as CancellableChannel
                val operation = firstArg
                val scope = receiver as ReceiveScope?
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    // The same two handlers appear three times because the body runs across
                    // separate invokeSuspend calls: the setup pass, the resumed pass, and the
                    // failure check after either one.
                    try {
                        ResultSupport.throwOnFailure(result)
                    } catch (e: CancellationException) {
                        CoroutineSupport.cancel(channel, e)
                        throw e
                    } catch (e: Throwable) {
                        CoroutineSupport.cancel(channel, ExceptionSupport.wrap("Receive failed", e))
                        throw e
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    try {
                        val read = operation as ReadOperation
                        val source = scope!!.source
                        // Cleared once the source is held in a local, so this instance stops
                        // referencing the scope while suspended. The resumed pass does not need
                        // the scope.
                        receiver = null
                        suspended = true
                        if (ReadSupport.readUntil(read, source, Long.MAX_VALUE, this) === marker) {
                            return marker
                        }
                    } catch (e: CancellationException) {
                        CoroutineSupport.cancel(channel, e)
                        throw e
                    } catch (e: Throwable) {
                        CoroutineSupport.cancel(channel, ExceptionSupport.wrap("Receive failed", e))
                        throw e
                    }
                }
                // Runs after the read completes on either pass, so a failure the operation stored
                // rather than threw leads to the same channel cancellation. Example: a read that
                // finishes with a non-cancellation failureCause X cancels the channel with a
                // wrapped X and then rethrows X itself.
                try {
                    val read = operation as ReadOperation
                    val failure = read.failureCause()
                    if (failure != null) {
                        throw failure
                    }
                } catch (e: CancellationException) {
                    CoroutineSupport.cancel(channel, e)
                    throw e
                } catch (e: Throwable) {
                    CoroutineSupport.cancel(channel, ExceptionSupport.wrap("Receive failed", e))
                    throw e
                }
                Unit
            }
            // Initializes the host, then passes the host's lifecycle registry, the STARTED state
            // and a StartedCollectBlock over the flow and the screen to repeatOnLifecycle. The
            // body stays suspended for as long as that call does and ends with Unit afterwards.
            4 -> {
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val host = receiver as ViewLifecycleHost
                    host.initialize()
                    val lifecycle = host.lifecycleRegistry
                    val state = LifecycleState.STARTED
                    val block = StartedCollectBlock(firstArg as Flow<Any?>, null, secondArg as ScreenKind4, 29)
                    suspended = true
                    if (LifecycleCoroutines.repeatOnLifecycle(lifecycle, state, block, this) === marker) {
                        return marker
                    }
                }
                Unit
            }
            // Same shape as kind 4, but with a StateCollectBlock for ScreenKind5. Kinds 16, 17,
            // 19, 21 and 26 to 28, and the final else branch, repeat this shape with their own
            // screen type and block argument.
            5 -> {
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val host = receiver as ViewLifecycleHost
                    host.initialize()
                    val lifecycle = host.lifecycleRegistry
                    val state = LifecycleState.STARTED
                    val block = StateCollectBlock(firstArg as Flow<Any?>, null, secondArg as ScreenKind5, 0)
                    suspended = true
                    if (LifecycleCoroutines.repeatOnLifecycle(lifecycle, state, block, this) === marker) {
                        return marker
                    }
                }
                Unit
            }
            // Executes the app function call on the service and hands the response to the Consumer
            // in secondArg.
            6 -> {
                val marker = CoroutineState.COROUTINE_SUSPENDED
                // Starts as result so that, after a resume, the value delivered by the completed
                // execution is the one passed to the consumer. On the first pass it is overwritten
                // by the direct return.
                var value = result
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val service = receiver as ExtensionAppFunctionService
                    val call = firstArg as AppFunctionCall
                    suspended = true
                    // If execution completes without suspending, its return is used directly
                    // below. Otherwise the result arrives in the next invokeSuspend call.
                    value = ExtensionAppFunctionService.`_access$executeFunction`(service, call, this)
                    if (value === marker) {
                        return marker
                    }
                }
                // The consumer receives null as well when the execution yields null. A failed
                // execution throws before this point, so the consumer is not called.
                val response = value as AppFunctionResult?
                (secondArg as Consumer<Any?>).accept(response)
                Unit
            }
            // Registers a snapshot listener on the document path and keeps it registered while
            // awaitClose waits on the producer scope. Changes go through an AsyncEventDispatcher
            // on the default callback executor to ListenerAdapters built from the producer scope
            // and the mapping callback. When the scope closes, awaitClose runs a
            // RemoveListenerBlock holding the registration.
            7 -> {
                val scope = receiver as SnapshotProducerScope?
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val document = firstArg as DocumentRef
                    val mapper = secondArg as MappingCallback
                    val listener = ListenerAdapter(scope!!, mapper, 0)
                    val executor: Executor = CallbackExecutors.defaultExecutor
                    Checks.notNull(executor, "Provided executor must not be null.")
                    val settings = ListenSettings()
                    // Metadata-only changes are excluded for both the document and the query.
                    settings.includeDocumentMetadataChanges = false
                    settings.includeQueryMetadataChanges = false
                    if (LimitTypes.matches(1, 2) && Collections.EMPTY_LIST.isEmpty()) {
                        ErrorSupport.illegalState("limitToLast() queries require specifying at least one orderBy() clause")
                        return null
                    }
                    val documentListener = ListenerAdapter(document, listener, 1)
                    val dispatcher = AsyncEventDispatcher(executor, documentListener)
                    val provider = document.store.clientProvider
                    // Locking the provider makes ensureConfigured, the client read and the listen
                    // call one step relative to other code that locks the same provider. This way
                    // the client is configured before it is used.
                    val registration = synchronized(provider) {
                        provider.ensureConfigured()
                        val client = provider.client as QueryClient
                        val queryListener = client.listen(PathQuery(document.path), settings, dispatcher)
                        ListenerRegistrationRef(dispatcher, client, queryListener, 9)
                    }
                    val closeBlock = RemoveListenerBlock(registration, 5)
                    // Cleared once the scope has been captured into locals, so this instance does
                    // not keep the producer scope while suspended in awaitClose.
                    receiver = null
                    suspended = true
                    if (ProducerSupport.awaitClose(scope, closeBlock, this) === marker) {
                        return marker
                    }
                }
                Unit
            }
            // Invokes the scoped flow block with the scope supplied to invoke and with the
            // collector, and completes when the block does.
            8 -> {
                val scope = receiver as CoroutineScopeRef?
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val block = firstArg as ScopedFlowBlock
                    val collector = secondArg as FlowCollectorRef
                    // Cleared before suspending because the resumed pass only finishes with Unit
                    // and never reads the scope again.
                    receiver = null
                    suspended = true
                    if (block.invoke(scope, collector, this) === marker) {
                        return marker
                    }
                }
                Unit
            }
            // Passes the invoke argument, held in receiver, as the value to the handler block
            // along with the block's owner, and completes when the block does.
            9 -> {
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val value = receiver
                    val block = firstArg as HandlerBlock
                    val owner = secondArg as HandlerOwner
                    suspended = true
                    if (block.invoke(owner, value, this) === marker) {
                        return marker
                    }
                }
                Unit
            }
            // Runs the request and then disposes the optional resource, whether the run succeeds
            // or fails, on both passes; a null resource is skipped. Example: if run throws before
            // suspending, the resource is disposed and the exception is rethrown. If run suspends
            // and later resumes successfully, the dispose at the end runs instead.
            10 -> {
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    try {
                        ResultSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        (secondArg as DisposableResource?)?.dispose()
                        throw e
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val runner = receiver as RequestRunner
                    val request = firstArg as RunRequest
                    suspended = true
                    try {
                        if (runner.run(request, this) === marker) {
                            return marker
                        }
                    } catch (e: Throwable) {
                        (secondArg as DisposableResource?)?.dispose()
                        throw e
                    }
                }
                val resource = secondArg as DisposableResource?
                if (resource != null) {
                    resource.dispose()
                }
                Unit
            }
            // Sends TICK to the host's event sink and then waits intervalMillis, repeating while
            // the scope is active. The first tick goes out without any delay. Example: with an
            // interval of 500 and a scope that stays active, ticks go out at about 0, 500 and 1000
            // ms, and so on.
            11 -> {
                val interval = (firstArg as TickerSettings).intervalMillis
                val marker = CoroutineState.COROUTINE_SUSPENDED
                val scope: CoroutineScopeRef?
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    // The scope is read back from receiver on resume, because locals do not
                    // survive the suspension. The loop stores the scope there before each delay.
                    scope = receiver as CoroutineScopeRef?
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    scope = receiver as CoroutineScopeRef?
                    if (interval <= 0L) {
                        return Unit
                    }
                }
                while (CoroutineSupport.isActive(scope)) {
                    (secondArg as TickerHost).eventSink().send(TickerEvent.TICK)
                    // Saved so the resumed pass can recover the scope and keep testing isActive on
                    // it.
                    receiver = scope
                    suspended = true
                    if (DelaySupport.delay(interval, this) === marker) {
                        return marker
                    }
                }
                Unit
            }
            // Waits one second, then removes the registry's mapping for the key, but only if the
            // mapping still points to the exact entry this lambda was given. It releases that
            // entry when its state is 4 or higher. Example: if the key was remapped during the
            // wait, the identity check fails and nothing is removed. If the same entry is found
            // with state 3, it is removed but not released.
            12 -> {
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val duration = DurationSupport.toDuration(1000L, TimeUnitKind.MILLISECONDS)
                    suspended = true
                    if (DelaySupport.delayDuration(duration, this) === marker) {
                        return marker
                    }
                }
                val registry = receiver as EntryRegistry
                val lock = registry.lock
                val key = firstArg as String?
                val entry = secondArg as RegistryEntry?
                var released: RegistryEntry? = null
                var found: Any? = null
                // The lookup, identity check and removal happen under the registry's lock, so, for
                // code that uses the same lock, the mapping cannot change between these steps.
                synchronized(lock) {
                    val current = registry.entries.get(key) as RegistryEntry?
                    if (current === entry) {
                        registry.entries.remove(key)
                        if (current!!.state >= 4) {
                            released = current
                            found = released
                        }
                    }
                }
                // release is called after the synchronized block exits, so it does not run while
                // the registry lock is held.
                if (found != null) {
                    (receiver as EntryRegistry).release(released)
                }
                Unit
            }
            // Sends the single value through the forwarder's delegate within the given send scope.
            // receiver is cleared beforehand so this instance does not keep the scope while
            // suspended.
            13 -> {
                val scope = receiver as SendScope?
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val forwarder = (firstArg as ChannelForwarder).delegate
                    val value = secondArg as ForwardedValue
                    receiver = null
                    suspended = true
                    if (forwarder.sendValue(scope, value) === marker) {
                        return marker
                    }
                }
                Unit
            }
            // Same as kind 13, except that the whole list is handed to sendAll in one call.
            14 -> {
                val scope = receiver as SendScope?
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val forwarder = (firstArg as ChannelForwarder).delegate
                    val values = secondArg as List<*>
                    receiver = null
                    suspended = true
                    if (forwarder.sendAll(scope, values) === marker) {
                        return marker
                    }
                }
                Unit
            }
            // Collects the receiver flow with a ValueCollector built from the host and the
            // callback, and completes when collection does.
            15 -> {
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val flow = receiver as Flow<Any?>
                    val collector = ValueCollector(firstArg as ValueHost, secondArg as ValueCallback, 16)
                    suspended = true
                    if (flow.collect(collector, this) === marker) {
                        return marker
                    }
                }
                Unit
            }
            // Lifecycle-collecting body for ScreenKind16, following the shape of kind 5.
            16 -> {
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val host = receiver as ViewLifecycleHost
                    host.initialize()
                    val lifecycle = host.lifecycleRegistry
                    val state = LifecycleState.STARTED
                    val block = StateCollectBlock(firstArg as Flow<Any?>, null, secondArg as ScreenKind16, 3)
                    suspended = true
                    if (LifecycleCoroutines.repeatOnLifecycle(lifecycle, state, block, this) === marker) {
                        return marker
                    }
                }
                Unit
            }
            // Lifecycle-collecting body for ScreenKind17, following the shape of kind 5.
            17 -> {
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val host = receiver as ViewLifecycleHost
                    host.initialize()
                    val lifecycle = host.lifecycleRegistry
                    val state = LifecycleState.STARTED
                    val block = StateCollectBlock(firstArg as Flow<Any?>, null, secondArg as ScreenKind17, 6)
                    suspended = true
                    if (LifecycleCoroutines.repeatOnLifecycle(lifecycle, state, block, this) === marker) {
                        return marker
                    }
                }
                Unit
            }
            // Loads text and, when it is non-empty, writes it into the model's text state. When
            // the load yields null or an empty string, it instead launches a collection of the
            // update source in the model's scope, with a ScopedBlock for each update. The body
            // does not wait for those updates.
            18 -> {
                val model = secondArg as PrimaryTextModel
                val marker = CoroutineState.COROUTINE_SUSPENDED
                // Holds either the loader's direct return or, after a resume, the delivered
                // result, so the branch below sees the text either way.
                var value = result
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val loader = receiver as TextLoader
                    suspended = true
                    value = (loader as TextLoaderImpl).load(this)
                    if (value === marker) {
                        return marker
                    }
                }
                val text = value as String?
                if (text != null && text.length != 0) {
                    // Retries compareAndSet with the latest read until it succeeds, so the text is
                    // stored even if another writer changes the state between the read and the
                    // swap.
                    val state = model.textState
                    var current: Any?
                    do {
                        current = state.getValue()
                    } while (!state.compareAndSet(current, text))
                } else {
                    val updates = ((firstArg as UpdatesSource) as UpdatesSourceImpl).updates
                    val block = ScopedBlock(model, null, 16)
                    FlowSupport.launchIn(EachFlow(updates, block, 3), ModelScopes.scopeOf(model))
                }
                Unit
            }
            // Lifecycle-collecting body for ScreenKind19, following the shape of kind 5.
            19 -> {
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val host = receiver as ViewLifecycleHost
                    host.initialize()
                    val lifecycle = host.lifecycleRegistry
                    val state = LifecycleState.STARTED
                    val block = StateCollectBlock(firstArg as Flow<Any?>, null, secondArg as ScreenKind19, 7)
                    suspended = true
                    if (LifecycleCoroutines.repeatOnLifecycle(lifecycle, state, block, this) === marker) {
                        return marker
                    }
                }
                Unit
            }
            // Same as kind 18, but for SecondaryTextModel; the only other difference is the
            // ScopedBlock argument.
            20 -> {
                val model = secondArg as SecondaryTextModel
                val marker = CoroutineState.COROUTINE_SUSPENDED
                var value = result
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val loader = receiver as TextLoader
                    suspended = true
                    value = (loader as TextLoaderImpl).load(this)
                    if (value === marker) {
                        return marker
                    }
                }
                val text = value as String?
                if (text != null && text.length != 0) {
                    val state = model.textState
                    var current: Any?
                    do {
                        current = state.getValue()
                    } while (!state.compareAndSet(current, text))
                } else {
                    val updates = ((firstArg as UpdatesSource) as UpdatesSourceImpl).updates
                    val block = ScopedBlock(model, null, 17)
                    FlowSupport.launchIn(EachFlow(updates, block, 3), ModelScopes.scopeOf(model))
                }
                Unit
            }
            // Lifecycle-collecting body for ScreenKind21, following the shape of kind 5.
            21 -> {
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val host = receiver as ViewLifecycleHost
                    host.initialize()
                    val lifecycle = host.lifecycleRegistry
                    val state = LifecycleState.STARTED
                    val block = StateCollectBlock(firstArg as Flow<Any?>, null, secondArg as ScreenKind21, 8)
                    suspended = true
                    if (LifecycleCoroutines.repeatOnLifecycle(lifecycle, state, block, this) === marker) {
                        return marker
                    }
                }
                Unit
            }
            // Launches a side coroutine in the caller's scope for the model and the request, then
            // submits the request. Unless the outcome is an OutcomeFailure, it then sets the UI
            // state to submitted. The launch happens before submit is called, so it takes place
            // even when the submission fails.
            22 -> {
                val request = secondArg as SubmitRequest
                val model = firstArg as SubmitModel
                val scope = receiver as CoroutineScopeRef?
                val marker = CoroutineState.COROUTINE_SUSPENDED
                val outcome: Any?
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                    // On resume, the result is read through Outcome.value, while the first pass
                    // uses the direct return of submit. Both feed the failure check below.
                    outcome = (result as Outcome).value
                } else {
                    ResultSupport.throwOnFailure(result)
                    CoroutineSupport.launch(scope, null, null, ScopedBlock(18, null, model, request), 3)
                    val submitter = model.submitter.getValue() as Submitter
                    receiver = null
                    suspended = true
                    outcome = submitter.submit(request, this)
                    if (outcome === marker) {
                        return marker
                    }
                }
                // Any outcome other than an OutcomeFailure, null included, sets the submitted
                // state.
                if (outcome !is OutcomeFailure) {
                    val submitted = SubmitState.submitted
                    model.update(model.uiState, submitted)
                }
                Unit
            }
            // Resolves the link string through the model's resolver. When a link results, it
            // applies that link to the target through a MappingCallback; a null resolution ends
            // the body with no effect.
            23 -> {
                val model = receiver as LinkModel
                val marker = CoroutineState.COROUTINE_SUSPENDED
                var value = result
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val resolver = model.resolver as LinkResolver
                    val link = firstArg as String?
                    suspended = true
                    value = (resolver as LinkResolverImpl).resolve(link, this)
                    if (value === marker) {
                        return marker
                    }
                }
                // Holds the resolver's direct return or, after a resume, the delivered result.
                val resolved = value as ResolvedLink?
                if (resolved == null) {
                    Unit
                } else {
                    model.applyResult(secondArg as LinkTarget, MappingCallback(resolved, 29))
                    Unit
                }
            }
            // Runs the task block on the model's dispatcher context with withContext, passing the
            // task data and the optional Long.
            24 -> {
                val marker = CoroutineState.COROUTINE_SUSPENDED
                var value = result
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val context = (receiver as IoModel).dispatcherContext
                    val block = ContextBlock(4, null, firstArg as TaskData, secondArg as Long?)
                    suspended = true
                    value = ContextSupport.withContext(context, block, this)
                    if (value === marker) {
                        return marker
                    }
                }
                // The block's result becomes the lambda's result instead of Unit, both when
                // withContext returns directly and after a resume.
                value
            }
            // Collects the receiver flow into the sink through a ValueCollector built around the
            // ScreenKind25 screen, and completes when collection does.
            25 -> {
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val flow = receiver as Flow<Any?>
                    val collector = ValueCollector(firstArg as ScreenKind25, secondArg as ValueSink, 19)
                    suspended = true
                    if (flow.collect(collector, this) === marker) {
                        return marker
                    }
                }
                Unit
            }
            // Lifecycle-collecting body for ScreenKind25, as built by that screen's constructor
            // overload.
            26 -> {
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val host = receiver as ViewLifecycleHost
                    host.initialize()
                    val lifecycle = host.lifecycleRegistry
                    val state = LifecycleState.STARTED
                    val block = StateCollectBlock(firstArg as Flow<Any?>, null, secondArg as ScreenKind25, 13)
                    suspended = true
                    if (LifecycleCoroutines.repeatOnLifecycle(lifecycle, state, block, this) === marker) {
                        return marker
                    }
                }
                Unit
            }
            // Lifecycle-collecting body for ScreenKind27, following the shape of kind 5.
            27 -> {
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val host = receiver as ViewLifecycleHost
                    host.initialize()
                    val lifecycle = host.lifecycleRegistry
                    val state = LifecycleState.STARTED
                    val block = StateCollectBlock(firstArg as Flow<Any?>, null, secondArg as ScreenKind27, 14)
                    suspended = true
                    if (LifecycleCoroutines.repeatOnLifecycle(lifecycle, state, block, this) === marker) {
                        return marker
                    }
                }
                Unit
            }
            // Lifecycle-collecting body for ScreenKind28, following the shape of kind 5.
            28 -> {
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val host = receiver as ViewLifecycleHost
                    host.initialize()
                    val lifecycle = host.lifecycleRegistry
                    val state = LifecycleState.STARTED
                    val block = StateCollectBlock(firstArg as Flow<Any?>, null, secondArg as ScreenKind28, 15)
                    suspended = true
                    if (LifecycleCoroutines.repeatOnLifecycle(lifecycle, state, block, this) === marker) {
                        return marker
                    }
                }
                Unit
            }
            else -> {
                // Handles kind 29 and any kind not listed above, running the lifecycle-collecting
                // body for a ScreenKind29.
                val marker = CoroutineState.COROUTINE_SUSPENDED
                if (suspended) {
                    check(suspended) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val host = receiver as ViewLifecycleHost
                    host.initialize()
                    val lifecycle = host.lifecycleRegistry
                    val state = LifecycleState.STARTED
                    val block = StateCollectBlock(firstArg as Flow<Any?>, null, secondArg as ScreenKind29, 16)
                    suspended = true
                    if (LifecycleCoroutines.repeatOnLifecycle(lifecycle, state, block, this) === marker) {
                        return marker
                    }
                }
                Unit
            }
        }
    }
}
