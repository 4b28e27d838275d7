/*
 * Runs one of thirty suspend bodies in a single class, chosen by the kind byte: kinds 0 to 28 and
 * a fallback for every other value. invoke calls create to build a fresh instance for the new
 * completion, which copies the captured values and for some kinds stores invoke's first argument
 * in receiver, and then starts that instance with invokeSuspend(Unit). Every body makes at most
 * one call that gets this object as its continuation. started is set just before that call, so a
 * later resume skips straight to the tail of the body. A body that needs a value after resuming
 * parks it in receiver first, because locals do not outlive the suspension.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.appfunctions.internal.AggregatedAppFunctionInvoker
import project.widget.book_download_button.BookDownloadButton
import java.text.NumberFormat
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

/**
 * Several suspend lambda bodies sharing one class. [kind] picks the body that runs;
 * [receiver], [argument1] and [argument2] hold the values it captured.
 */
class SuspendTask3 : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Stays false until a body is about to make its suspending call. invokeSuspend reads it to
     * tell a first run, which unpacks the captured values and calls out, from a resume, which only
     * checks the result and finishes. A body that returns before that call, such as kind 21 when
     * its key or value is missing, leaves it false.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Fixed at construction and never changed. create passes the same kind to the copy it builds,
     * and invokeSuspend switches on it. A value outside 0 to 28 runs the fallback body.
     */
    @JvmField
    val kind: Byte

    /**
     * argument1 and argument2 hold the two captured values and are never reassigned. Each body
     * casts them to the types it needs, so a value of the wrong type throws ClassCastException
     * when the body runs. receiver is the one mutable slot: it holds a captured value, invoke's
     * first argument, or a value a body saves before suspending.
     */
    @JvmField
    val argument1: Any?

    @JvmField
    val argument2: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Builds a kind 25 task. The owner goes into receiver, the screen flow into argument1 and the
     * view into argument2, which is the layout the kind 25 body reads.
     */
    constructor(owner: LifecycleHolder, flow: ScreenFlow, completion: AppContinuation, view: ScreenView) : super(2, completion) {
        kind = 25
        val state = LifecycleState.DESTROYED
        receiver = owner
        argument1 = flow
        argument2 = view
    }

    /**
     * Returns a new, unstarted instance of the same kind, bound to completion, so each invoke
     * works on its own started flag and receiver. Kinds 3, 4, 5, 8, 11 to 15 and 20 store value in
     * receiver. Kinds 0, 2, 7, 9 and 21 copy receiver unchanged and ignore value. Kinds 6, 10 and
     * the fallback start with a null receiver, which their bodies fill. Any kind outside 0 to 28
     * becomes kind 29.
     */
    override fun create(value: Any?, completion: AppContinuation): AppContinuation {
        val kind = this.kind
        val argument1 = this.argument1
        val argument2 = this.argument2
        when (kind.toInt()) {
            // The receiver is carried over as is. The kind 0 body casts it to PlaybackController
            // only when it runs.
            0 -> return SuspendTask3(receiver, argument1, argument2, completion, 0.toByte())
            // For these kinds, receiver must be a Flow. A different value throws here rather
            // than inside the body.
            1 -> return SuspendTask3(receiver as Flow<Any?>, completion, argument1, argument2, 1.toByte())
            // Kind 2's receiver is the suspend block to invoke, so it is copied rather than
            // replaced by value.
            2 -> return SuspendTask3(receiver, argument1, argument2, completion, 2.toByte())
            // Here value becomes receiver, which the kind 3 body reads as the TaskScope it hands
            // to its collector.
            3 -> {
                val task = SuspendTask3(3.toByte(), completion, argument1, argument2)
                task.receiver = value
                return task
            }
            // For kind 4, value is the Item passed to the content function, so it must be an Item
            // by the time the body runs.
            4 -> {
                val task = SuspendTask3(4.toByte(), completion, argument1, argument2)
                task.receiver = value
                return task
            }
            // For kind 5, value must be a Pair whose first element is an Item. The second element
            // is passed on untyped as the payload.
            5 -> {
                val task = SuspendTask3(5.toByte(), completion, argument1, argument2)
                task.receiver = value
                return task
            }
            // The receiver starts null. The kind 6 body fills it with the Ref it needs after
            // resuming.
            6 -> return SuspendTask3(6.toByte(), completion, argument1, argument2)
            // Kind 7 keeps the holder whose invoker the body calls. value is not used.
            7 -> return SuspendTask3(receiver, argument1, argument2, completion, 7.toByte())
            // The casts on argument1 and argument2 happen here, so a wrong type fails when the
            // task is created. The dedicated constructor fixes the kind at 8, and value becomes
            // the ValueCollector.
            8 -> {
                val task = SuspendTask3(argument1 as Flow<Any?>, completion, argument2 as UiListener)
                task.receiver = value
                return task
            }
            // Kind 9 keeps the Notifier receiver. The message id and text stay in argument1 and
            // argument2.
            9 -> return SuspendTask3(receiver, argument1, argument2, completion, 9.toByte())
            // The receiver starts null. The kind 10 body stores the chosen provider there before
            // it suspends.
            10 -> return SuspendTask3(10.toByte(), completion, argument1, argument2)
            // For kinds 11 to 15 and 20, value is the scope or database connection the body reads
            // from receiver. The body accepts null for it.
            11 -> {
                val task = SuspendTask3(11.toByte(), completion, argument1, argument2)
                task.receiver = value
                return task
            }
            12 -> {
                val task = SuspendTask3(12.toByte(), completion, argument1, argument2)
                task.receiver = value
                return task
            }
            13 -> {
                val task = SuspendTask3(13.toByte(), completion, argument1, argument2)
                task.receiver = value
                return task
            }
            14 -> {
                val task = SuspendTask3(14.toByte(), completion, argument1, argument2)
                task.receiver = value
                return task
            }
            15 -> {
                val task = SuspendTask3(15.toByte(), completion, argument1, argument2)
                task.receiver = value
                return task
            }
            // The owner cast is checked here as well as in the body. The typed constructor sets
            // kind 16 itself, so it does not take this branch's number.
            16 -> {
                val owner = receiver as LifecycleHolder
                val state = LifecycleState.DESTROYED
                return SuspendTask3(owner, argument1 as Flow<Any?>, completion, argument2 as BookDownloadButton)
            }
            17 -> {
                val owner = receiver as LifecycleHolder
                val state = LifecycleState.DESTROYED
                return SuspendTask3(owner, argument1 as Flow<Any?>, completion, argument2 as View)
            }
            18 -> {
                val owner = receiver as LifecycleHolder
                val state = LifecycleState.DESTROYED
                return SuspendTask3(owner, argument1 as Flow<Any?>, completion, argument2 as ProgressBar)
            }
            // Kinds 1, 19, 22 to 24, 26 and 27 take the flow from receiver and reuse the
            // constructor that stores it back in receiver.
            19 -> return SuspendTask3(receiver as Flow<Any?>, completion, argument1, argument2, 19.toByte())
            // Kind 20 stores value as the connection, like kinds 13 to 15.
            20 -> {
                val task = SuspendTask3(20.toByte(), completion, argument1, argument2)
                task.receiver = value
                return task
            }
            // Kind 21 keeps the ReaderState receiver. The map and scroll controller stay in the
            // arguments.
            21 -> return SuspendTask3(receiver, argument1, argument2, completion, 21.toByte())
            22 -> return SuspendTask3(receiver as Flow<Any?>, completion, argument1, argument2, 22.toByte())
            23 -> return SuspendTask3(receiver as Flow<Any?>, completion, argument1, argument2, 23.toByte())
            24 -> return SuspendTask3(receiver as Flow<Any?>, completion, argument1, argument2, 24.toByte())
            // Kind 25 needs a ScreenFlow rather than a plain Flow and goes through the first
            // constructor.
            25 -> {
                val owner = receiver as LifecycleHolder
                val state = LifecycleState.DESTROYED
                return SuspendTask3(owner, argument1 as ScreenFlow, completion, argument2 as ScreenView)
            }
            26 -> return SuspendTask3(receiver as Flow<Any?>, completion, argument1, argument2, 26.toByte())
            27 -> return SuspendTask3(receiver as Flow<Any?>, completion, argument1, argument2, 27.toByte())
            // Kind 28 uses the ScreenPanel constructor. A kind outside 0 to 28 falls to the next
            // line and becomes kind 29.
            28 -> {
                val owner = receiver as LifecycleHolder
                val state = LifecycleState.DESTROYED
                return SuspendTask3(owner, argument1 as Flow<Any?>, completion, argument2 as ScreenPanel)
            }
            else -> return SuspendTask3(29.toByte(), completion, argument1, argument2)
        }
    }

    /**
     * Never runs this instance. It builds a fresh one from p1 and the completion p2, then starts
     * it with Unit, so a p2 that is not an AppContinuation throws before any body runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as AppContinuation) as SuspendTask3).invokeSuspend(Unit)

    /**
     * Runs both the first pass and every resume. input is Unit on the first pass and the resumed
     * result later. Each body calls throwOnFailure on it, so a failed resume throws before any
     * tail work runs, except in kind 12, which catches it. A return of the suspended marker tells
     * the caller the body will continue through resumeWith later.
     */
    override fun invokeSuspend(input: Any?): Any? {
        // Kinds 6, 7, 12 and the fallback overwrite result with the value of a call that finished
        // without suspending, so the tail reads the same variable whether it came from a resume or
        // from that call.
        var result = input
        val kind = this.kind
        val argument2 = this.argument2
        val argument1 = this.argument1
        when (kind.toInt()) {
            0 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val controller = receiver as PlaybackController
                    val request = argument1 as PlaybackRequest
                    // Set before play so that, if play suspends, the resume skips straight to the
                    // disposal tail.
                    started = true
                    if (controller.play(request, this) === suspended) {
                        return suspended
                    }
                }
                // Disposal happens only after play finishes normally, either at once or after a
                // resume. If play throws or the resume carries a failure, the exception passes
                // this line and argument2 is not disposed. A null argument2 is skipped.
                val disposable = argument2 as Disposable?
                disposable?.dispose()
                return Unit
            }
            1 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = receiver as Flow<Any?>
                    // The collector wraps the emitter and listener with mode byte 0. Collection
                    // ends, and Unit is returned, only when the flow completes.
                    val collector = MappingCollector(argument1 as Emitter, argument2 as Listener, 0.toByte())
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs the captured suspend block with argument1, then cancels the TaskScope in
            // argument2. The cancel is reached only after the block completes without throwing.
            2 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val block = receiver as Function2<Any?, Any?, Any?>
                    started = true
                    if (block.invoke(argument1, this) === suspended) {
                        return suspended
                    }
                }
                EntityAdapter.cancelScope(argument2 as TaskScope, Cancellable())
                return Unit
            }
            3 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = receiver as TaskScope
                    // A new Ref starting at 0 is made on each first pass and shared only with this
                    // run's collector.
                    val holder = Ref(0)
                    // The flow comes from observing the argument1 function. The collector receives
                    // the holder, the scope from receiver and the argument2 function.
                    val flow = AppHelpers.observe(argument1 as Function0<*>)
                    val collector = MappedCollector(holder, scope, argument2 as Function2<*, *, *>, 0.toByte())
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            4 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val item = receiver as Item
                    val content = argument1 as Function3<Any?, Any?, Any?, Any?>
                    // The scope is read from the ItemHost when the body runs, not when the task is
                    // created.
                    val scope = (argument2 as ItemHost).scope
                    started = true
                    if (content.invoke(scope, item, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            5 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The Pair comes from invoke's first argument. A first element that is not an
                    // Item throws here, before the reducer is called.
                    val pair = receiver as Pair<*, *>
                    val item = pair.first as Item
                    val payload = pair.second
                    val reducer = argument1 as Reducer
                    val scope = (argument2 as ItemHost).scope
                    started = true
                    if (reducer.reduce(scope, item, payload, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            6 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                val ref: Ref
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = receiver as Ref
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    ref = argument1 as Ref
                    val source: Source = argument2 as DeferredSource
                    // Saved before await so the resumed pass can write into the same Ref.
                    receiver = ref
                    started = true
                    val value = source.await(this)
                    if (value === suspended) {
                        return suspended
                    }
                    // await returned without suspending, so its value is used directly, as the
                    // resume path would use it.
                    result = value
                }
                // Both paths end here. For example, if await yields 42, ref.value becomes 42 and
                // the task returns Unit.
                ref.value = result
                return Unit
            }
            7 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    // On a resume, result is the invocation's outcome. It is checked and then
                    // returned as the task's own result.
                    if (wasStarted) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val invoker = (receiver as InvokerHolder).invoker as AggregatedAppFunctionInvoker
                    // A new DataMapper built with 24 is passed as the context argument on every
                    // call.
                    val context = DataMapper(24.toByte())
                    val functionId = (argument1 as FunctionRequest).functionId
                    val parameters = argument2 as Map<String, Any?>
                    started = true
                    // The invoker's suspend API runs with this object as its continuation.
                    val call: suspend () -> Any? = { invoker.unsafeInvoke(context, functionId, parameters) }
                    // Starts the lambda with this object as its continuation, without dispatching.
                    // It returns either the invocation's value or the suspended marker, and both
                    // are returned unchanged, so kind 7 is the one body that yields a value other
                    // than Unit or null.
                    result = call.startCoroutineUninterceptedOrReturn(this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            8 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = receiver as ValueCollector
                    val flow = argument1 as Flow<Any?>
                    // The ValueCollector came from invoke's first argument. It is wrapped with the
                    // UiListener using mode byte 1 and fed by the flow in argument1.
                    val mapping = MappingCollector(collector, argument2 as UiListener, 1.toByte())
                    started = true
                    if (flow.collect(mapping, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            9 -> {
                val text = argument2 as String
                val notifier = receiver as Notifier
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                val response: Any?
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    // A resumed result is an Outcome wrapper and is unwrapped. A direct return
                    // from updateStatus is used as is.
                    response = (result as Outcome).value
                } else {
                    ResultChecks.throwOnFailure(result)
                    val api = notifier.api
                    val messageId = argument1 as String
                    started = true
                    // Marks message argument1 as "Delivered" with the text in argument2. The
                    // response decides whether the tracker hears about it.
                    response = api.updateStatus(messageId, "Delivered", text, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                // A failure response is not thrown. The tracker is only skipped, and the task
                // still returns Unit.
                if (response !is OutcomeFailure) {
                    notifier.tracker.onDelivered(text)
                }
                return Unit
            }
            10 -> {
                val authResult = argument2 as AuthResult
                val viewModel = argument1 as AuthViewModel
                val loading = viewModel.loading
                val events = viewModel.events
                val origin = viewModel.origin
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                val provider: AuthProvider
                val outcome: Any?
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    provider = receiver as AuthProvider
                    ResultChecks.throwOnFailure(result)
                    outcome = (result as Outcome).value
                } else {
                    ResultChecks.throwOnFailure(result)
                    loading.set(true)
                    // The provider follows the runtime subtype of the auth result. Any other
                    // subtype reaches noBranchMatched and the body returns null without sending an
                    // event.
                    if (authResult is GoogleResult) {
                        provider = AuthProvider.GOOGLE
                    } else {
                        if (authResult !is AppleResult) {
                            WhenErrors.noBranchMatched()
                            return null
                        }
                        provider = AuthProvider.APPLE
                    }
                    // The start event goes out before the sign-in call, so listeners see it even
                    // if signIn suspends or fails.
                    events.send(AuthStarted(origin, provider, null, 0.toByte()))
                    val service = viewModel.signInService
                    receiver = provider
                    started = true
                    // The service is cast to its implementation class. Its result is either a
                    // session or an OutcomeFailure, and the tail branches on that.
                    outcome = (service as SignInServiceImpl).signIn(authResult, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // On failure the event carries the exception's message. For example, an
                // OutcomeFailure whose exception message is "timeout" sends AuthFailed with
                // "timeout".
                val error = Outcome.exceptionOrNull(outcome)
                if (error != null) {
                    events.send(AuthFailed(origin, provider, error.message, null))
                }
                // Success and failure are told apart by whether the outcome is an OutcomeFailure.
                // A success sends AuthSucceeded with the session token, which is read only on that
                // path.
                val failed = outcome is OutcomeFailure
                if (!failed) {
                    val session = outcome as AuthSession
                    events.send(AuthSucceeded(origin, provider, session.token, null))
                }
                // The error state is set after the events are sent. Success skips it and navigates
                // to NextScreen instead, so a successful sign-in sends one event and one
                // navigation.
                val reportedError = Outcome.exceptionOrNull(outcome)
                if (reportedError != null) {
                    viewModel.errorState.set(AuthError(provider, reportedError.message))
                }
                if (!failed) {
                    outcome as AuthSession
                    viewModel.navigate(origin, NextScreen.INSTANCE)
                }
                loading.set(false)
                return Unit
            }
            11 -> {
                val store = argument1 as SettingsStore
                val catalog = argument2 as Catalog
                val scope = receiver as TaskScope?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    var encoded: Any?
                    try {
                        // Encoding catalog.items is wrapped so that a serializer exception becomes
                        // an OutcomeFailure instead of ending the body.
                        val json = JsonConfig.json
                        val items = catalog.items
                        encoded = json.encode(SerializerHolder(StringSerializer.INSTANCE), items)
                    } catch (e: Throwable) {
                        encoded = OutcomeFailure(e)
                    }
                    // A failed encoding becomes a null text. The save still runs with that null,
                    // so the catalog is stored without encoded items rather than not stored.
                    val text = (if (encoded is OutcomeFailure) null else encoded) as String?
                    val context: Context = store.context
                    // The data store is read through the SettingsStore delegate at index 0 of its
                    // properties, using the store's context.
                    val dataStore = store.dataStore.getValue(context, SettingsStore.properties[0]) as RemoteService
                    val action = SaveCatalogAction(store, catalog, text, null, 0.toByte())
                    // Cleared before suspending because the body no longer needs the scope after
                    // this point.
                    receiver = null
                    started = true
                    if (StoreEdits.edit(dataStore, action, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            12 -> {
                val bookId = argument2 as String
                val repository = argument1 as BookRepository
                val scope = receiver as TaskScope?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                var failure: Throwable? = null
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On a resume, a failed result is caught instead of thrown, so the resumed
                    // path and the direct path both end at the check below.
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The loader is prepared before the lookup starts, and this step is outside
                    // the try, so an exception from prepare is not caught.
                    repository.loader.prepare()
                    // Exceptions from reading the source or from findBook are caught into failure.
                    // A suspended return exits before this point.
                    try {
                        val source = repository.source
                        receiver = null
                        started = true
                        result = (source as BookRepositoryImpl).findBook(bookId, this)
                        if (result === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The raw result becomes one value: an OutcomeFailure for a caught exception, an
                // OutcomeFailure for a result that is not a Book, or the Book or null itself.
                val bookResult: Any? = if (failure != null) {
                    OutcomeFailure(failure)
                } else {
                    try {
                        result as Book?
                    } catch (e: Throwable) {
                        OutcomeFailure(e)
                    }
                }
                if (bookResult == null || Outcome.exceptionOrNull(bookResult) != null) {
                    // Any captured failure, a missing book, or a result that is not a Book, ends here. For
                    // example, bookId "abc" gives the message: No Bookapp book found for id "abc".
                    throw FunctionException(Strings.concat("No Bookapp book found for id \"", bookId, "\"."), 2.toByte())
                }
                // Past the check, bookResult is a Book. The analytics event "openBook" is logged
                // before the link opens.
                val book = bookResult as Book
                AppHelpers.log(AnalyticsEvent("openBook", 0.toByte()), repository.analytics)
                // The body's result is whatever linkOpener.open returns for a link built from the
                // book id, so kind 12 does not return Unit.
                return repository.linkOpener.open("bookapp://book/" + book.id)
            }
            13 -> {
                // The connection is invoke's first argument, stored by create. A null value is
                // passed to the adapter unchanged.
                val connection = receiver as DbConnection?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val adapter = (argument1 as AudioLoader).bookAdapter
                    val entity = argument2 as RoomBook
                    // receiver is cleared before the insert, and the connection stays only in the
                    // local, because the resumed pass needs neither.
                    receiver = null
                    started = true
                    if (adapter.insert(connection, entity) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            14 -> {
                val connection = receiver as DbConnection?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val adapter = (argument1 as AudioLoader).bookAdapter
                    // The list is passed to insertAll as a whole. An empty list still makes the
                    // call.
                    val list = argument2 as List<*>
                    receiver = null
                    started = true
                    if (adapter.insertAll(connection, list) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            15 -> {
                val connection = receiver as DbConnection?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Same as kind 13, but through the release adapter with a NewReleaseEntity.
                    val adapter = (argument1 as AudioLoader).releaseAdapter
                    val entity = argument2 as NewReleaseEntity
                    receiver = null
                    started = true
                    if (adapter.insert(connection, entity) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            16 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val owner = receiver as LifecycleHolder
                    // The owner is initialized before its lifecycle is read.
                    owner.initialize()
                    val lifecycle = owner.lifecycle
                    val state = LifecycleState.STARTED
                    val block = ShowFlowBlock(argument1 as Flow<Any?>, null, argument2 as BookDownloadButton, 20.toByte())
                    started = true
                    // The block collects the flow into the button, using code 20, while the
                    // lifecycle is at least STARTED. The task returns Unit only after
                    // repeatOnLifecycle returns.
                    if (LifecycleUtils.repeatOnLifecycle(lifecycle, state, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            17 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val owner = receiver as LifecycleHolder
                    owner.initialize()
                    val lifecycle = owner.lifecycle
                    val state = LifecycleState.STARTED
                    // Same as kind 16, but the target is a plain View and the block code is 21.
                    val block = ShowFlowBlock(argument1 as Flow<Any?>, null, argument2 as View, 21.toByte())
                    started = true
                    if (LifecycleUtils.repeatOnLifecycle(lifecycle, state, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            18 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val owner = receiver as LifecycleHolder
                    owner.initialize()
                    val lifecycle = owner.lifecycle
                    val state = LifecycleState.STARTED
                    // Same as kind 16, but the target is a ProgressBar and the block code is 22.
                    val block = ShowFlowBlock(argument1 as Flow<Any?>, null, argument2 as ProgressBar, 22.toByte())
                    started = true
                    if (LifecycleUtils.repeatOnLifecycle(lifecycle, state, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            19 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = receiver as Flow<Any?>
                    // The list body provider and list state are wrapped with mode byte 2, and the
                    // flow in receiver feeds them.
                    val collector = MappingCollector(argument1 as ListBodyProvider, argument2 as ListState, 2.toByte())
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            20 -> {
                val connection = receiver as DbConnection?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The insert goes through the ReadingStatusMapper's adapter, with the
                    // connection from receiver as in kinds 13 to 15.
                    val adapter = (argument1 as ReadingStatusMapper).adapter
                    val entity = argument2 as BookProgressEntity
                    receiver = null
                    started = true
                    if (adapter.insert(connection, entity) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            21 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val key = (receiver as ReaderState).key
                    // A null key, or a map with no entry for the key, ends the body at once with
                    // Unit and no suspension.
                    if (key != null) {
                        // The stored value must be a Float or null. Any other type throws
                        // ClassCastException here.
                        val number: Number? = (argument1 as StateMap).get(key) as Float?
                        if (number != null) {
                            val controller = argument2 as ScrollController
                            // The Float is truncated toward zero. For example, 12.7 scrolls to
                            // position 12 and -0.5 to position 0.
                            val position = number.toFloat().toInt()
                            started = true
                            if (ScrollController.scrollTo(controller, position, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                }
                return Unit
            }
            22 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = receiver as Flow<Any?>
                    // The screen view and state are wrapped with mode byte 4. Kinds 23, 24, 26 and
                    // 27 follow the same pattern with bytes 5 to 8.
                    val collector = MappingCollector(argument1 as ScreenView, argument2 as ScreenState, 4.toByte())
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            23 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = receiver as Flow<Any?>
                    // The section model and view use mode byte 5. Collection returns only when the
                    // flow completes.
                    val collector = MappingCollector(argument1 as SectionModel, argument2 as ScreenView, 5.toByte())
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            24 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = receiver as Flow<Any?>
                    // The feed model and view use mode byte 6.
                    val collector = MappingCollector(argument1 as FeedModel, argument2 as ScreenView, 6.toByte())
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            25 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val owner = receiver as LifecycleHolder
                    owner.initialize()
                    val lifecycle = owner.lifecycle
                    val state = LifecycleState.STARTED
                    // Unlike kinds 16 to 18 and 28, this block gets a ScreenFlow and block code
                    // 25.
                    val block = ShowFlowBlock(argument1 as ScreenFlow, null, argument2 as ScreenView, 25.toByte())
                    started = true
                    if (LifecycleUtils.repeatOnLifecycle(lifecycle, state, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            26 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = receiver as Flow<Any?>
                    // The NumberFormat in argument2 goes into the collector with mode byte 7.
                    val collector = MappingCollector(argument1 as ScreenView, argument2 as NumberFormat, 7.toByte())
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            27 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = receiver as Flow<Any?>
                    // The stats model goes into the collector with mode byte 8.
                    val collector = MappingCollector(argument1 as ScreenView, argument2 as StatsModel, 8.toByte())
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            28 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val owner = receiver as LifecycleHolder
                    owner.initialize()
                    val lifecycle = owner.lifecycle
                    val state = LifecycleState.STARTED
                    // Same as kind 16, but the target is a ScreenPanel and the block code is 26.
                    val block = ShowFlowBlock(argument1 as Flow<Any?>, null, argument2 as ScreenPanel, 26.toByte())
                    started = true
                    if (LifecycleUtils.repeatOnLifecycle(lifecycle, state, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasStarted = started
                val panel: AudioPanel
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    panel = receiver as AudioPanel
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    panel = argument1 as AudioPanel
                    // The progress flow is built fresh from the store on each first pass. Only its
                    // first value is read.
                    val flow = (argument2 as ProgressStoreImpl).progressFlow()
                    receiver = panel
                    started = true
                    // first takes one element and stops collecting, so later progress values do
                    // not reach the panel.
                    val first = FlowOps.first(flow, this)
                    if (first === suspended) {
                        return suspended
                    }
                    result = first
                }
                // The snapshot from either path is assigned to the panel. A value that is not a
                // ProgressSnapshot throws here.
                panel.progress = result as ProgressSnapshot
                return Unit
            }
        }
    }

    /**
     * Used only by create for kind 8. receiver is left null so create can set it to invoke's first
     * argument.
     */
    constructor(flow: Flow<Any?>, completion: AppContinuation, listener: UiListener) : super(2, completion) {
        kind = 8
        argument1 = flow
        argument2 = listener
    }

    /**
     * Stores the flow in receiver. create uses this form for kinds 1, 19, 22 to 24, 26 and 27,
     * whose bodies collect that flow.
     */
    constructor(flow: Flow<Any?>, completion: AppContinuation, first: Any?, second: Any?, kind: Byte) : super(2, completion) {
        this.kind = kind
        receiver = flow
        argument1 = first
        argument2 = second
    }

    /**
     * Leaves receiver null. create either fills it with value afterward or leaves it null for
     * bodies that set it themselves, such as kinds 6, 10 and the fallback.
     */
    constructor(kind: Byte, completion: AppContinuation, first: Any?, second: Any?) : super(2, completion) {
        this.kind = kind
        argument1 = first
        argument2 = second
    }

    /**
     * Fixes kind 28. The layout matches the kind 25 constructor, but the flow is generic and the
     * target is a ScreenPanel.
     */
    constructor(owner: LifecycleHolder, flow: Flow<Any?>, completion: AppContinuation, panel: ScreenPanel) : super(2, completion) {
        kind = 28
        val state = LifecycleState.DESTROYED
        receiver = owner
        argument1 = flow
        argument2 = panel
    }

    /**
     * Fixes kind 17, which takes a plain View as its target.
     */
    constructor(owner: LifecycleHolder, flow: Flow<Any?>, completion: AppContinuation, view: View) : super(2, completion) {
        kind = 17
        val state = LifecycleState.DESTROYED
        receiver = owner
        argument1 = flow
        argument2 = view
    }

    /**
     * Fixes kind 18, which takes a ProgressBar as its target.
     */
    constructor(owner: LifecycleHolder, flow: Flow<Any?>, completion: AppContinuation, bar: ProgressBar) : super(2, completion) {
        kind = 18
        val state = LifecycleState.DESTROYED
        receiver = owner
        argument1 = flow
        argument2 = bar
    }

    /**
     * Fixes kind 16, which takes a BookDownloadButton as its target.
     */
    constructor(owner: LifecycleHolder, flow: Flow<Any?>, completion: AppContinuation, button: BookDownloadButton) : super(2, completion) {
        kind = 16
        val state = LifecycleState.DESTROYED
        receiver = owner
        argument1 = flow
        argument2 = button
    }

    /**
     * Takes the kind explicitly and stores all three values untouched. create uses it for kinds 0,
     * 2, 7, 9 and 21.
     */
    constructor(target: Any?, first: Any?, second: Any?, completion: AppContinuation, kind: Byte) : super(2, completion) {
        this.kind = kind
        receiver = target
        argument1 = first
        argument2 = second
    }
}
