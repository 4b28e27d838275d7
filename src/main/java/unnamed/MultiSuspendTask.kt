/*
 * Runs one of ten suspendable operations, chosen by kind, as a hand-written resumable state
 * machine. invoke builds a fresh copy bound to the caller's continuation and runs invokeSuspend on
 * it. The first pass starts the work, sets resumed, and returns COROUTINE_SUSPENDED if the callee
 * suspends. A later pass receives the callee's result and finishes the branch. The sign-in
 * branches turn the returned Outcome into analytics events, error posts and a completion call on
 * the view model.
 */
package unnamed

import java.util.Locale

/**
 * Holds several suspend blocks in one class; [kind] selects which one runs.
 */
class MultiSuspendTask(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    completion: TaskContinuation?,
    val kind: Byte
) : SuspendTask(1, completion), Function1<Any?, Any?> {
    /**
     * Starts false and is set true just before each suspending call, so that when the continuation
     * resumes, invokeSuspend treats result as that call's return value instead of starting the
     * work again.
     */
    var resumed: Boolean = false

    /**
     * Builds a new task with the same kind and captured values, casting each value to the type its
     * branch expects, so a mismatched value fails with ClassCastException here. Any kind outside 0
     * to 8 falls to the last branch, which is the same as kind 9.
     */
    override fun create(completion: TaskContinuation?): TaskContinuation {
        return when (kind.toInt()) {
            0 -> MultiSuspendTask(target as RenderView, argument, extra as SearchViewModel, completion, 0)
            1 -> MultiSuspendTask(target as PurchaseViewModel, argument as AuthRequest, extra as AuthProvider, completion, 1)
            2 -> MultiSuspendTask(target as RestoreViewModel, argument as AuthRequest, extra as AuthProvider, completion, 2)
            3 -> MultiSuspendTask(target as SignInHost, argument as SignInClient, extra as SearchBooksFunction, completion, 3)
            4 -> MultiSuspendTask(target as SettingsDao, argument as String, extra as ArrayList<*>, completion, 4)
            5 -> MultiSuspendTask(target as EmailAuthViewModel, argument as String, extra as String, completion, 5)
            6 -> MultiSuspendTask(target as ProviderAuthViewModel, argument as AuthRequest, extra as AuthProvider, completion, 6)
            7 -> MultiSuspendTask(target as EmailCredentialsViewModel, argument as String, extra as String, completion, 7)
            8 -> MultiSuspendTask(target as RecapRepository, argument as List<*>, extra as Locale, completion, 8)
            else -> MultiSuspendTask(target as ValueSource, argument as String, extra as ArrayList<*>, completion, 9)
        }
    }

    /**
     * p1 must be the TaskContinuation to resume when the work ends. Running on a copy from create
     * gives each call its own resumed flag. The first pass gets Unit as its result.
     */
    override fun invoke(p1: Any?): Any? {
        return (create(p1 as TaskContinuation) as MultiSuspendTask).invokeSuspend(Unit)
    }

    /**
     * Each branch passes result to Helpers.throwOnFailure before using it. It then either returns
     * COROUTINE_SUSPENDED to pause, or returns the branch's final value to whoever resumed it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val renderView = target as RenderView
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                // On resume there is nothing left to do, because the collection has finished, so
                // the branch falls through to Unit.
                if (resumed) {
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    // The view is updated with argument before collection starts, so the collector
                    // works from the new state.
                    renderView.update(argument)
                    val source = RenderViewLambda(renderView, 3)
                    val collector = CollectTask(5, null, extra as SearchViewModel, renderView)
                    resumed = true
                    // Collection goes through this task as continuation; if it suspends, the same
                    // branch later runs with resumed true and returns Unit.
                    if (SnapshotHelpers.collectChanges(source, collector, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            1 -> {
                val provider = extra as AuthProvider
                val viewModel = target as PurchaseViewModel
                val analytics = viewModel.analytics
                val screen = viewModel.screen
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val outcome: Any?
                if (resumed) {
                    Helpers.throwOnFailure(result)
                    // When resumed, the result arrives wrapped in an Outcome and is unwrapped. On
                    // the first pass, signIn's direct return is used as is.
                    outcome = (result as Outcome).value
                } else {
                    Helpers.throwOnFailure(result)
                    val repository = viewModel.repository
                    resumed = true
                    outcome = (repository as AuthRepository).signIn(argument as AuthRequest, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A failure is tracked with its message and no email. A success is tracked with
                // the SignInResult flag. The two checks exclude each other, so exactly one event
                // is sent.
                val failure = Outcome.exceptionOrNull(outcome)
                if (failure != null) {
                    analytics.track(AuthFailedEvent(screen, provider, failure.message, null))
                }
                val isFailure = outcome is OutcomeFailure
                if (!isFailure) {
                    analytics.track(AuthSucceededEvent(screen, provider, (outcome as SignInResult).flag, null))
                }
                val error = Outcome.exceptionOrNull(outcome)
                if (error != null) {
                    // Errors reach the screen only through authErrors; completion below runs only
                    // for a non-failure outcome.
                    viewModel.authErrors.post(AuthError(provider, error.message))
                }
                if (!isFailure) {
                    viewModel.complete(screen, PurchaseAuthCompleted.INSTANCE)
                }
                // The raw outcome is wrapped back into an Outcome so the caller sees success or
                // failure unchanged.
                Outcome(outcome)
            }
            2 -> {
                val provider = extra as AuthProvider
                val viewModel = target as RestoreViewModel
                val analytics = viewModel.analytics
                val screen = viewModel.screen
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val outcome: Any?
                if (resumed) {
                    Helpers.throwOnFailure(result)
                    outcome = (result as Outcome).value
                } else {
                    Helpers.throwOnFailure(result)
                    val repository = viewModel.repository
                    resumed = true
                    outcome = (repository as AuthRepository).signIn(argument as AuthRequest, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val failure = Outcome.exceptionOrNull(outcome)
                if (failure != null) {
                    analytics.track(AuthFailedEvent(screen, provider, failure.message, null))
                }
                val isFailure = outcome is OutcomeFailure
                if (!isFailure) {
                    analytics.track(AuthSucceededEvent(screen, provider, (outcome as SignInResult).flag, null))
                }
                val error = Outcome.exceptionOrNull(outcome)
                if (error != null) {
                    viewModel.authErrors.post(AuthScreenError(provider, error.message))
                }
                if (!isFailure) {
                    // A false flag completes with AuthCompleted and a true flag with
                    // AuthCompletedFlagged; the flag tracked above picks the route.
                    if (!(outcome as SignInResult).flag) {
                        viewModel.complete(screen, AuthCompleted.INSTANCE)
                    } else {
                        viewModel.complete(screen, AuthCompletedFlagged.INSTANCE)
                    }
                }
                Outcome(outcome)
            }
            3 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                var value = result
                if (resumed) {
                    Helpers.throwOnFailure(value)
                } else {
                    Helpers.throwOnFailure(value)
                    val client = argument as SignInClient
                    val payload = (extra as SearchBooksFunction).asString()
                    resumed = true
                    // Bridges a callback-based client into suspension: the waiter wraps the
                    // intercepted continuation, the listener completes it when the client answers,
                    // and awaitResult returns the suspended marker if no answer has arrived yet.
                    val waiter = CancellableWaiter(1, ContinuationHelpers.intercepted(this))
                    waiter.initCancellability()
                    val request = ListenBookFunction(1)
                    // The payload is the string form of the SearchBooksFunction passed as extra.
                    request.payload = payload
                    client.request(request, ContinuationListener(waiter))
                    value = waiter.awaitResult()
                    if (value === suspended) {
                        return suspended
                    }
                }
                val response = value as ClientResponse
                // Any status code in StatusCodes.failures becomes a thrown ApiError carrying that
                // code. Every other response is returned to the caller unchanged.
                if (StatusCodes.failures.contains(response.statusCode)) {
                    throw ApiError(response.statusCode, 0, false, null, 30)
                }
                response
            }
            4 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (resumed) {
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    val dao = target as SettingsDao
                    val key = argument as String
                    val items = extra as ArrayList<*>
                    resumed = true
                    // The settings write is delegated to SettingsDao.update, with this task as its
                    // continuation; the branch yields Unit when it finishes.
                    if (SettingsDao.update(dao, key, items, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            5 -> {
                val email = argument as String
                val viewModel = target as EmailAuthViewModel
                val analytics = viewModel.analytics
                val screen = viewModel.screen
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val outcome: Any?
                if (resumed) {
                    Helpers.throwOnFailure(result)
                    outcome = (result as Outcome).value
                } else {
                    Helpers.throwOnFailure(result)
                    val repository = viewModel.repository
                    // The email from argument and the password-like string from extra form the
                    // credentials. On resume only the result is used, so these are built only
                    // once.
                    val credentials = Credentials(email, extra as String)
                    resumed = true
                    outcome = (repository as FirebaseSignInSource).signIn(credentials, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Unlike the provider branches, success is tracked before failure here, and both
                // events carry the email.
                val isFailure = outcome is OutcomeFailure
                if (!isFailure) {
                    analytics.track(AuthSucceededEvent(screen, AuthProvider.EMAIL, (outcome as SignInResult).flag, email))
                }
                val failure = Outcome.exceptionOrNull(outcome)
                if (failure != null) {
                    analytics.track(AuthFailedEvent(screen, AuthProvider.EMAIL, failure.message, email))
                }
                if (!isFailure) {
                    // Completion runs before any error message is posted; for a given outcome only
                    // one of the two happens.
                    viewModel.complete(screen, EmailAuthCompleted.INSTANCE)
                }
                val error = Outcome.exceptionOrNull(outcome)
                if (error != null) {
                    // Only the error message text is posted, with no provider attached.
                    viewModel.errorMessages.post(error.message)
                }
                Outcome(outcome)
            }
            6 -> {
                val provider = extra as AuthProvider
                val viewModel = target as ProviderAuthViewModel
                val analytics = viewModel.analytics
                val screen = viewModel.screen
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val outcome: Any?
                if (resumed) {
                    Helpers.throwOnFailure(result)
                    outcome = (result as Outcome).value
                } else {
                    Helpers.throwOnFailure(result)
                    val repository = viewModel.repository
                    resumed = true
                    outcome = (repository as AuthRepository).signIn(argument as AuthRequest, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val failure = Outcome.exceptionOrNull(outcome)
                if (failure != null) {
                    analytics.track(AuthFailedEvent(screen, provider, failure.message, null))
                }
                val isFailure = outcome is OutcomeFailure
                if (!isFailure) {
                    analytics.track(AuthSucceededEvent(screen, provider, (outcome as SignInResult).flag, null))
                }
                val error = Outcome.exceptionOrNull(outcome)
                if (error != null) {
                    // Errors here are posted as ProviderAuthError, in contrast to branches 1 and
                    // 2.
                    viewModel.authErrors.post(ProviderAuthError(provider, error.message))
                }
                if (!isFailure) {
                    // A false flag completes with ReauthCompleted and a true flag with
                    // ReauthCompletedFlagged.
                    if (!(outcome as SignInResult).flag) {
                        viewModel.complete(screen, ReauthCompleted.INSTANCE)
                    } else {
                        viewModel.complete(screen, ReauthCompletedFlagged.INSTANCE)
                    }
                }
                Outcome(outcome)
            }
            7 -> {
                val email = argument as String
                val viewModel = target as EmailCredentialsViewModel
                val analytics = viewModel.analytics
                val screen = viewModel.screen
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val outcome: Any?
                if (resumed) {
                    Helpers.throwOnFailure(result)
                    outcome = (result as Outcome).value
                } else {
                    Helpers.throwOnFailure(result)
                    val repository = viewModel.repository
                    val credentials = Credentials(email, extra as String)
                    resumed = true
                    // Same flow as kind 5 but on EmailCredentialsViewModel: sign in with email and
                    // extra, track, complete, then post any error message.
                    outcome = (repository as FirebaseSignInSource).signIn(credentials, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val isFailure = outcome is OutcomeFailure
                if (!isFailure) {
                    analytics.track(AuthSucceededEvent(screen, AuthProvider.EMAIL, (outcome as SignInResult).flag, email))
                }
                val failure = Outcome.exceptionOrNull(outcome)
                if (failure != null) {
                    analytics.track(AuthFailedEvent(screen, AuthProvider.EMAIL, failure.message, email))
                }
                if (!isFailure) {
                    viewModel.complete(screen, EmailAuthCompleted.INSTANCE)
                }
                val error = Outcome.exceptionOrNull(outcome)
                if (error != null) {
                    viewModel.errorMessages.post(error.message)
                }
                Outcome(outcome)
            }
            8 -> {
                // This branch has no suspended check. Whatever load returns, including the
                // COROUTINE_SUSPENDED marker, is returned directly, so a suspension passes up
                // unchanged. On resume, the resumed value is returned as the result.
                var value = result
                if (resumed) {
                    Helpers.throwOnFailure(value)
                } else {
                    Helpers.throwOnFailure(value)
                    val source = (target as RecapRepository).source
                    val items = argument as List<*>
                    val locale = extra as Locale
                    resumed = true
                    // The repository's source must be a RecapSourceImpl. It loads for the given
                    // item list and locale.
                    value = (source as RecapSourceImpl).load(items, locale, this)
                }
                value
            }
            else -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (resumed) {
                    Helpers.throwOnFailure(result)
                } else {
                    Helpers.throwOnFailure(result)
                    val valueSource = target as ValueSource
                    val key = argument as String
                    val items = extra as ArrayList<*>
                    resumed = true
                    if (ValueSource.update(valueSource, key, items, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
        }
    }

}
