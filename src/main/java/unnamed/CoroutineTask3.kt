/*
 * Runs one of many suspend blocks from a single state-machine class, and the fixed taskMode picks
 * the block in both create and invokeSuspend. A call to invoke goes through create, which builds a
 * fresh instance for the given completion with the same mode, context and delegate, then starts it
 * with invokeSuspend(Unit). Every branch is a two-step machine. On first entry it checks the
 * incoming result, sets exceptionallyCompleted and calls one suspending function with this as its
 * continuation, returning COROUTINE_SUSPENDED if that call suspends. A later invokeSuspend with
 * the callee's result then takes the resume path. taskContext carries the branch's input and, in
 * several branches, the value needed after resumption.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.Job

/**
 * Coroutine body shared by several suspend blocks; [taskMode] selects the block that runs.
 */
class CoroutineTask3 : BaseSuspendLambda, Function2<Any?, Any?, Any?> {

    // Set before the block suspends, so that the next call resumes it instead of starting over.
    @JvmField
    var exceptionallyCompleted: Boolean = false

    /**
     * Set only by the constructors and never changed afterwards. Modes 0 to 28 each have their own
     * branch, and any other value falls to the change-collecting else branch.
     */
    @JvmField
    val taskMode: Byte

    /**
     * Holds the branch's receiver before the first suspension, such as a holder, source flow or
     * launch scope. Some branches overwrite it with what they need after resuming: mode 10 stores
     * the launched Job, mode 12 the initial OtpState and mode 28 the view model. Modes 11, 15 and
     * 27 clear it to null before suspending.
     */
    @JvmField
    var taskContext: Any? = null

    /**
     * The second input, cast differently per branch, for example a String, a Uri, a collector
     * target or a view model; it is never reassigned.
     */
    @JvmField
    val delegate: Any?

    constructor(owner: LifecycleOwner2?, action: RepeatedAction?, completion: CoroutineContinuation?) : super(2, completion) {
        // Fixes the mode to 2, pairing a lifecycle owner with the action that branch 2 repeats.
        taskMode = 2
        taskContext = owner
        delegate = action
    }

    /**
     * Typed form used by create for modes 16 to 26, where taskContext is the SourceFlow to collect
     * and delegate the consumer handed to FlowHolderCollector.
     */
    constructor(source: SourceFlow?, completion: CoroutineContinuation?, consumer: FlowConsumer?, mode: Byte) : super(2, completion) {
        taskMode = mode
        taskContext = source
        delegate = consumer
    }

    /**
     * Untyped form used by create for most modes; context and delegate are stored as given,
     * without casts.
     */
    constructor(mode: Byte, completion: CoroutineContinuation?, context: Any?, delegate: Any?) : super(2, completion) {
        taskMode = mode
        taskContext = context
        this.delegate = delegate
    }

    /**
     * Leaves taskContext null. Modes 7, 10, 11, 15 and 27 fill it right after construction from
     * create's value argument, while modes 12 and 28 start without it and set it themselves before
     * suspending.
     */
    constructor(delegate: Any?, completion: CoroutineContinuation?, mode: Byte) : super(2, completion) {
        taskMode = mode
        this.delegate = delegate
    }

    /**
     * Builds a new instance per start, so the template's flag and taskContext are never touched by
     * a run. Most modes copy the template's taskContext. For modes 7, 10, 11, 15 and 27 the value
     * argument, which is the first argument of invoke, becomes taskContext instead, so each call
     * can supply its own input.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return when (taskMode.toInt()) {
            0 -> CoroutineTask3(0, completion, taskContext, delegate)
            1 -> CoroutineTask3(1, completion, taskContext, delegate)
            2 -> CoroutineTask3(taskContext as LifecycleOwner2?, delegate as RepeatedAction?, completion)
            3 -> CoroutineTask3(3, completion, taskContext, delegate)
            4 -> CoroutineTask3(4, completion, taskContext, delegate)
            5 -> CoroutineTask3(5, completion, taskContext, delegate)
            6 -> CoroutineTask3(6, completion, taskContext, delegate)
            7 -> {
                val task = CoroutineTask3(delegate, completion, 7)
                // For example, invoking a mode-7 template with a FetchResponse as the first
                // argument makes that response the new task's taskContext, while delegate stays
                // the template's fetcher.
                task.taskContext = value
                task
            }
            8 -> CoroutineTask3(8, completion, taskContext, delegate)
            9 -> CoroutineTask3(9, completion, taskContext, delegate)
            10 -> {
                val task = CoroutineTask3(delegate, completion, 10)
                task.taskContext = value
                task
            }
            11 -> {
                val task = CoroutineTask3(delegate, completion, 11)
                task.taskContext = value
                task
            }
            // Modes 12 and 28 pass only delegate, because their branches read everything else from
            // the view model.
            12 -> CoroutineTask3(delegate, completion, 12)
            13 -> CoroutineTask3(13, completion, taskContext, delegate)
            14 -> CoroutineTask3(14, completion, taskContext, delegate)
            15 -> {
                val task = CoroutineTask3(delegate, completion, 15)
                task.taskContext = value
                task
            }
            16 -> CoroutineTask3(taskContext as SourceFlow?, completion, delegate as FlowConsumer?, 16)
            17 -> CoroutineTask3(taskContext as SourceFlow?, completion, delegate as FlowConsumer?, 17)
            18 -> CoroutineTask3(taskContext as SourceFlow?, completion, delegate as FlowConsumer?, 18)
            19 -> CoroutineTask3(taskContext as SourceFlow?, completion, delegate as FlowConsumer?, 19)
            20 -> CoroutineTask3(taskContext as SourceFlow?, completion, delegate as FlowConsumer?, 20)
            21 -> CoroutineTask3(taskContext as SourceFlow?, completion, delegate as FlowConsumer?, 21)
            22 -> CoroutineTask3(taskContext as SourceFlow?, completion, delegate as FlowConsumer?, 22)
            23 -> CoroutineTask3(taskContext as SourceFlow?, completion, delegate as FlowConsumer?, 23)
            24 -> CoroutineTask3(taskContext as SourceFlow?, completion, delegate as FlowConsumer?, 24)
            25 -> CoroutineTask3(taskContext as SourceFlow?, completion, delegate as FlowConsumer?, 25)
            26 -> CoroutineTask3(taskContext as SourceFlow?, completion, delegate as FlowConsumer?, 26)
            27 -> {
                val task = CoroutineTask3(delegate, completion, 27)
                task.taskContext = value
                task
            }
            28 -> CoroutineTask3(delegate, completion, 28)
            else -> CoroutineTask3(29, completion, taskContext, delegate)
        }
    }

    /**
     * Entry point as a Function2. The scope argument is forwarded to create as value, and Unit is
     * passed as the first result so that throwOnFailure has nothing to rethrow. It returns either
     * the block's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as CoroutineContinuation?) as CoroutineTask3).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // Each branch rethrows a failed result through throwOnFailure on both paths, so an
        // exception from the suspended callee propagates out of invokeSuspend to the completion.
        when (taskMode.toInt()) {

            // Hands the string over to the holder's store.
            0 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (exceptionallyCompleted) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val store = (taskContext as StringStateHolder).store
                    val state = delegate as String
                    exceptionallyCompleted = true
                    // If handle returns without suspending, the branch falls through to return
                    // Unit directly. Otherwise the branch is resumed later, and the resume path
                    // discards handle's result and also returns Unit.
                    if ((store as StringStoreImpl).handle(state, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Collects the service events.
            1 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (exceptionallyCompleted) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val events = (taskContext as ApiServiceImpl).events
                    // FlowHolderCollector receives the raw delegate and a mode number, here 2; the
                    // branches for modes 14 and 16 to 26 pass other numbers.
                    val collector = FlowHolderCollector(delegate, 2)
                    exceptionallyCompleted = true
                    if (events.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Repeats the action while the lifecycle is at least STARTED.
            2 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (exceptionallyCompleted) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val holder = taskContext as LifecycleOwner2

                    holder.prepare()

                    val lifecycle = holder.lifecycle
                    val block = RepeatBlock(delegate as RepeatedAction?, null, 4)
                    exceptionallyCompleted = true
                    // Only returns Unit once repeatOnState itself returns, and the value it
                    // returns is not inspected.
                    if (LifecycleRepeat.repeatOnState(lifecycle, LifecycleState2.STARTED, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Collects the service events into the settings collector.
            3 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (exceptionallyCompleted) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val events = (taskContext as ApiServiceImpl).events
                    val collector = SettingsFlowCollector(delegate as SettingsFlow, 0)
                    exceptionallyCompleted = true
                    if (events.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Runs the settings use case and reports success.
            4 -> {
                val holder = taskContext as SettingsFlow
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val outcome: Any?
                if (exceptionallyCompleted) {
                    ResultChecks.throwOnFailure(result)
                    // On resumption the outcome is read from the ResultBox passed in, while on the
                    // direct path it is execute's return value as is.
                    outcome = (result as ResultBox).value
                } else {
                    ResultChecks.throwOnFailure(result)
                    val useCase = holder.settingsUseCase.value as SettingsUseCase
                    val request = delegate as SettingsRequest
                    exceptionallyCompleted = true
                    outcome = useCase.execute(request, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Any outcome that is not a ResultFailure, null included, sends SuccessEvent on
                // the holder's screen context; a failure ends the block silently with Unit.
                if (outcome !is ResultFailure) {
                    holder.sendEvent(holder.screenContext, SuccessEvent)
                }
                return Unit
            }

            // Calls the suspend function with the stored argument and returns its result.
            5 -> {
                val outcome: Any?
                if (exceptionallyCompleted) {
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val call = taskContext as SuspendCall
                    exceptionallyCompleted = true
                    // Needs no suspension check: if invoke returns COROUTINE_SUSPENDED, that
                    // marker is returned unchanged, which suspends this block, and the resumed
                    // result is then returned as the block's value.
                    outcome = call.invoke(delegate, this)
                }
                return outcome
            }

            // Passes the uri to the handler.
            6 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (exceptionallyCompleted) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val handler = (taskContext as UriHandlerHost).handler
                    val uri = delegate as Uri
                    exceptionallyCompleted = true
                    if (handler.handle(uri, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Reads the response body and wraps it as a network result.
            7 -> {
                val fetcher = delegate as NetworkFetchTask
                val response = taskContext as FetchResponse
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val body: Any?
                if (exceptionallyCompleted) {
                    ResultChecks.throwOnFailure(result)
                    body = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val responseBody = response.body
                    // A response without a body goes to Failures.illegalState with that message,
                    // and the branch returns null without reading anything.
                    if (responseBody == null) {
                        Failures.illegalState("body == null")
                        return null
                    }
                    // Keeps the response in taskContext across the suspension so the resume path
                    // can still read its headers.
                    taskContext = response
                    exceptionallyCompleted = true
                    body = fetcher.readBody(responseBody, this)
                    if (body === suspended) {
                        return suspended
                    }
                }
                val source = body as BodySource
                // The MIME type is derived from the fetcher's data together with the response's
                // Content-Type header, and it is computed on both the direct and the resumed path.
                val mimeType = NetworkFetchTask.mimeTypeOf(fetcher.data, response.headers.contentType())
                return FetchResult(source, mimeType, DataOrigin.NETWORK)
            }

            // Waits for 1000 ms, then dispatches the command.
            8 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (exceptionallyCompleted) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    exceptionallyCompleted = true
                    // Suspends for one second; the command is dispatched below on both paths, so
                    // it always follows the delay.
                    if (Delays.delay(1000L, this) === suspended) {
                        return suspended
                    }
                }

                Analytics2.getInstance()
                (delegate as CommandSinkImpl).dispatch(CommandAction(7))

                return Unit
            }

            // Scrolls with user input priority.
            9 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (exceptionallyCompleted) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val target = (taskContext as ScrollHost).scrollTarget
                    val block = delegate as Function2<*, *, *>
                    exceptionallyCompleted = true
                    // The scroll block from delegate is passed through unchanged and runs under
                    // UserInput priority.
                    if (target.scroll(ScrollPriority.UserInput, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Awaits the signal while a side job runs; the job is cancelled afterwards.
            10 -> {
                // The side job stays alive only while the signal is awaited. It is cancelled when
                // await returns directly, when await or resumption throws, and after a resumed
                // await; while the branch is suspended, the job keeps running.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val job: Job
                var outcome: Any? = null
                if (exceptionallyCompleted) {
                    job = taskContext as Job
                    try {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The job is launched in the scope held by taskContext before the await
                    // starts, so it runs alongside the wait.
                    job = Launchers.launch(taskContext as LaunchScope?, null, null, LaunchedBlock(2, null, 3), 3)
                    try {
                        val signal = delegate as CompletionSignal
                        // Replaces the scope with the job, because the resume path needs the job
                        // in order to cancel it.
                        taskContext = job
                        exceptionallyCompleted = true
                        outcome = signal.await(this)
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                    // Returning here leaves the job running; on resumption it is cancelled only
                    // after the awaited result is checked.
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                job.cancel(null)
                return outcome
            }

            // Passes the received payload to the handler callback.
            11 -> {
                val envelope = taskContext as ItemEnvelope?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (exceptionallyCompleted) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val handler = delegate as PayloadHandlerImpl
                    // A null envelope fails here with a NullPointerException from the non-null
                    // assertion, before the flag is set.
                    val payload = envelope!!.payload
                    // Nothing from the envelope is needed after resumption, so taskContext is
                    // cleared before the callback may suspend.
                    taskContext = null
                    exceptionallyCompleted = true
                    val outcome = handler.callback.invoke(payload, this)
                    // The condition holds only when the callback returned COROUTINE_SUSPENDED; any
                    // other return value is replaced by Unit, so the branch's result is Unit
                    // either way.
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Verifies the e-mail OTP and updates state and analytics.
            12 -> {
                val viewModel = delegate as OtpAuthViewModel
                val email = viewModel.email
                val analytics = viewModel.analytics
                val state = viewModel.state
                val screenContext = viewModel.screenContext
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val initialState: OtpState
                val outcome: Any?
                if (exceptionallyCompleted) {
                    initialState = taskContext as OtpState
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    initialState = state.value as OtpState
                    // A state that is not ready ends the block at once, with no state change, no
                    // analytics and no verification.
                    if (!initialState.ready) {
                        return Unit
                    }
                    // Retries the compareAndSet against the value read in the same iteration, so
                    // an update made concurrently by another writer is built upon instead of
                    // overwritten.
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(current, OtpState.copyOf(current as OtpState, null, null, true, 0, false, 27)))
                    analytics.track(AuthAttemptEvent(screenContext, AuthMethod.EMAIL_OTP, email, 0))
                    val authRunner = viewModel.authRunner
                    val block = OtpVerifyBlock(5, null, viewModel, initialState)
                    // The state read before the loading update is kept in taskContext, and the
                    // error states written below are copies of it, not of the current value.
                    taskContext = initialState
                    exceptionallyCompleted = true
                    outcome = authRunner.run(this, block)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val otpResult = outcome as OtpResult
                // OtpSuccess tracks the account id and sends OtpVerifiedEvent without touching
                // state. OtpInvalid tracks "InvalidOtpCode" and OtpFailure tracks "LoginError",
                // and both write the same invalid-code message into a copy of initialState.
                if (otpResult is OtpSuccess) {
                    analytics.track(AuthSuccessEvent(screenContext, AuthMethod.EMAIL_OTP, otpResult.account.id, email))
                    viewModel.sendEvent(screenContext, OtpVerifiedEvent)
                } else if (otpResult is OtpInvalid) {
                    do {
                        val current = state.value
                        analytics.track(AuthErrorEvent(screenContext, AuthMethod.EMAIL_OTP, "InvalidOtpCode", email))
                    } while (!state.compareAndSet(current,
                            OtpState.copyOf(initialState, null, com.miretra.books.R.string.auth_otp_invalid_code, false,
                                0, false, 25)))
                } else {
                    // Any other OtpResult goes to MatchFailures.noBranchMatched, and the block
                    // returns null.
                    if (otpResult != OtpFailure) {
                        MatchFailures.noBranchMatched()
                        return null
                    }
                    do {
                        val current = state.value
                        analytics.track(AuthErrorEvent(screenContext, AuthMethod.EMAIL_OTP, "LoginError", email))
                    } while (!state.compareAndSet(current,
                            OtpState.copyOf(initialState, null, com.miretra.books.R.string.auth_otp_invalid_code, false,
                                0, false, 25)))
                }
                return Unit
            }

            // Collects the source updates into the value sink.
            13 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (exceptionallyCompleted) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The updates are wrapped by FlowOps.asFlow before collection, and each value
                    // reaches the sink through a ValueCollector.
                    val updates = FlowOps.asFlow((taskContext as FlowSource).updates)
                    val collector = ValueCollector(delegate as ValueSink, 1)
                    exceptionallyCompleted = true
                    if (updates.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Collects the shared events; this collection never completes on its own.
            14 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                var outcome: Any? = null
                if (exceptionallyCompleted) {
                    ResultChecks.throwOnFailure(result)
                    outcome = Unit
                } else {
                    ResultChecks.throwOnFailure(result)
                    val events = (taskContext as FlowSource).events
                    val collector = FlowHolderCollector(delegate, 4)
                    exceptionallyCompleted = true
                    // The value returned by collect is not checked. The first entry always returns
                    // COROUTINE_SUSPENDED, and only a later resumption yields Unit.
                    events.collect(collector, this)
                    outcome = suspended
                }
                return outcome
            }

            // Reloads the list for an active session, otherwise clears it.
            15 -> {
                val session = taskContext as SessionState?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (exceptionallyCompleted) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A null session counts as not active, so it clears the list instead of
                    // reloading.
                    val active = session is SessionActive
                    val viewModel = delegate as ListViewModel
                    if (active) {
                        taskContext = null
                        exceptionallyCompleted = true
                        if (viewModel.reload(this) === suspended) {
                            return suspended
                        }
                    } else {
                        val items = viewModel.items
                        // Replaces the list with an empty one through compareAndSet, retrying
                        // until no concurrent writer has changed it in between.
                        do {
                            val current = items.value
                        } while (!items.compareAndSet(current, emptyList<Any?>()))
                    }
                }
                return Unit
            }

            // Collect the source flow into the consumer's collector.
            16 -> return collectSource(result, 5)
            17 -> return collectSource(result, 6)
            18 -> return collectSource(result, 7)
            19 -> return collectSource(result, 8)
            20 -> return collectSource(result, 9)
            21 -> return collectSource(result, 10)
            22 -> return collectSource(result, 11)
            23 -> return collectSource(result, 12)
            24 -> return collectSource(result, 13)
            25 -> return collectSource(result, 14)
            26 -> return collectSource(result, 15)

            // Handles an incoming action: a link starts a task, a signal is forwarded.
            27 -> {
                val host = delegate as ContentViewModel
                val screenContext = host.screenContext
                val action = taskContext as IncomingAction?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (exceptionallyCompleted) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A null action, or one that is neither a link nor a signal, ends with Unit
                    // and no effect. A link starts IncomingLinkTask in the host's task scope with
                    // an API snapshot and sends LinkHandledEvent without suspending.
                    if (action != null) {
                        if (action is IncomingLink) {
                            val firstValue = action.firstValue
                            val secondValue = action.secondValue
                            TaskRunner.runIn(
                                IncomingLinkTask(screenContext, firstValue, secondValue, (host.apiService as ApiServiceImpl).snapshot(), 3),
                                host.taskScope()
                            )
                            host.sendEvent(screenContext, LinkHandledEvent)
                        } else if (action is IncomingSignal) {
                            val signals = host.signals
                            // A fresh object is sent for each signal, so no two sends carry the
                            // same instance.
                            val signal = Any()
                            taskContext = null
                            exceptionallyCompleted = true
                            // Only the signal path can suspend, and it suspends only when the send
                            // itself does.
                            if (signals.send(this, signal) === suspended) {
                                return suspended
                            }
                        }
                    }
                }
                return Unit
            }

            // Loads the text, posts it and marks the screen as loaded.
            28 -> {
                val host = delegate as ContentViewModel
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val owner: ContentViewModel
                val loaded: Any?
                if (exceptionallyCompleted) {
                    // On resumption the owner is restored from taskContext; it is the same host
                    // object that the direct path uses.
                    owner = taskContext as ContentViewModel
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val provider = host.textProvider
                    taskContext = host
                    exceptionallyCompleted = true
                    loaded = (provider as TextProviderImpl).load(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                    owner = host
                }
                val text = loaded as String
                // The loaded text is posted before the screen state changes, so receivers get the
                // text first.
                ViewModelEvents.post(owner, TextLoadedEvent(text))
                val screenState = host.screenState
                var outcome: Any? = null
                // Loops until compareAndSet installs a LoadedScreenState built from the host's
                // content, then returns Unit.
                while (true) {
                    val current = screenState.value
                    if (screenState.compareAndSet(current, LoadedScreenState(host.content))) {
                        outcome = Unit
                        break
                    }
                }
                return outcome
            }

            // Collects the host's distinct changes into the change target.
            else -> {
                val host = taskContext as ChangeHost
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (exceptionallyCompleted) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Changes are read from the host's current state and passed through
                    // FlowOps.distinctFlow before collection.
                    val changes = FlowOps.distinctFlow(host.currentState().changes)
                    // The collector receives the host as well as the target, so the target is
                    // reached together with the host it came from.
                    val collector = ChangeCollector(host, delegate as ChangeTarget, 1)
                    exceptionallyCompleted = true
                    if (changes.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Applies the same two-step logic as the other collecting branches to modes 16 to 26, and only
     * the collector mode differs between them.
     */
    private fun collectSource(result: Any?, collectorMode: Byte): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        if (exceptionallyCompleted) {
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val source = taskContext as SourceFlow
            // Wraps the raw delegate, which the typed constructor stored as a FlowConsumer,
            // together with the mode chosen by the caller.
            val collector = FlowHolderCollector(delegate, collectorMode)
            exceptionallyCompleted = true
            if (source.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
