package unnamed

class SuspendWork : SuspendBlock, (Any?) -> Any? {
    var state: Byte = 0
    val arity: Byte
    var source: Any? = null
    val input: Any?

    constructor(repository: UserRepository, value: String, completion: CoroutineContinuation) : super(1, completion) {
        arity = 2
        source = repository
        input = value
    }

    constructor(input: Any?, completion: CoroutineContinuation, arity: Byte) : super(1, completion) {
        this.arity = arity
        this.input = input
    }

    override fun create(completion: CoroutineContinuation): CoroutineContinuation {
        when (arity.toInt()) {
            0 -> return SuspendWork(input as ConnectionOpener, completion, 0)
            1 -> return SuspendWork(input as SyncTask, completion, 1)
            // The arity 2 copy must carry the repository from `source`, because `input` holds the
            // string.
            2 -> return SuspendWork(source as UserRepository, input as String, completion)
            else -> return SuspendWork(input as UserRepository, completion, 3)
        }
    }

    override fun invoke(p1: Any?): Any? =
        (create(p1 as CoroutineContinuation) as SuspendWork).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val y = SuspendMarker.COROUTINE_SUSPENDED
        when (arity.toInt()) {
            0 -> {
                val connection: Any?
                when (state.toInt()) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        val opener = input as ConnectionOpener
                        // Set before the call, so a resume lands in state 1 with the connection as
                        // the result.
                        state = 1
                        connection = opener.invoke(this)
                        if (connection === y) {
                            return y
                        }
                    }
                    1 -> {
                        CoroutineSupport.throwOnFailure(result)
                        connection = result
                    }
                    2 -> {
                        val saved = source
                        CoroutineSupport.throwOnFailure(result)
                        return saved
                    }
                    else -> {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val sqlConnection = connection as SqlConnection
                source = connection
                state = 2
                if (SqlExec.execute(sqlConnection, "PRAGMA query_only = 1") !== y) {
                    return connection
                }
                return y
            }
            1 -> {
                val task = input as SyncTask
                var outcome: SyncResult? = null
                var failure: Throwable? = null
                var code: Any? = null
                var resumedWithCode = false
                when (state.toInt()) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        try {
                            state = 1
                            // An exception thrown by the task, or delivered through a resume in
                            // state 1, is caught into `failure` rather than propagated.
                            val value = task.run(true, this)
                            if (value === y) {
                                return y
                            }
                            outcome = value as SyncResult?
                        } catch (th: Throwable) {
                            failure = th
                        }
                    }
                    1 -> {
                        try {
                            CoroutineSupport.throwOnFailure(result)
                            outcome = result as SyncResult?
                        } catch (th: Throwable) {
                            failure = th
                        }
                    }
                    2 -> {
                        // Resumed from the pending count: the failure saved in `source` is
                        // restored and the resume value is the count.
                        failure = source as Throwable
                        CoroutineSupport.throwOnFailure(result)
                        code = result
                        resumedWithCode = true
                    }
                    else -> {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (failure != null) {
                    // The counter is queried only on the first pass; after a resume the code is
                    // already known.
                    if (!resumedWithCode) {
                        val counter = task.pendingCounter()
                        source = failure
                        state = 2
                        code = counter.count(this)
                        if (code === y) {
                            return y
                        }
                    }
                    val intValue = (code as Number).toInt()
                    // For example, a failure with a count of 3 becomes SyncFailure(failure, 3).
                    // Without a failure the task's own result, possibly null, is kept.
                    outcome = SyncFailure(failure, intValue)
                }
                // The second element is true on every path that reaches here.
                return Pair(outcome, true)
            }
            2 -> {
                val repository = source as UserRepository
                val outcome: Any?
                val current = state.toInt()
                // State 2 means the update call suspended and has now resumed with its result.
                if (current == 2) {
                    CoroutineSupport.throwOnFailure(result)
                    outcome = result
                } else {
                    if (current == 0) {
                        CoroutineSupport.throwOnFailure(result)
                        // Waits for the first value of the session's ready flow before updating.
                        val readyFlow = (repository.session as SessionManager).readyFlow
                        state = 1
                        if (FlowUtils.awaitFirst(readyFlow, this) === y) {
                            return y
                        }
                    } else if (current == 1) {
                        CoroutineSupport.throwOnFailure(result)
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val api = repository.api
                    val value = input as String
                    state = 2
                    outcome = (api as UserApiClient).update(value, this)
                    if (outcome === y) {
                        return y
                    }
                }
                // Only a true update invalidates the USER and HOME cache keys.
                if (outcome as Boolean) {
                    (repository.cache as CacheManager)
                        .tracker
                        .invalidate(CollectionUtils.toSet(arrayOf(CacheKey.USER, CacheKey.HOME)))
                }
                return outcome
            }
            else -> {
                val repository = input as UserRepository
                val response: Any?
                when (state.toInt()) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        val api = repository.api
                        state = 1
                        response = (api as UserApiClient).fetchProfile(this)
                        if (response === y) {
                            return y
                        }
                    }
                    1 -> {
                        CoroutineSupport.throwOnFailure(result)
                        response = result
                    }
                    2 -> {
                        val saved = source as UserProfile
                        CoroutineSupport.throwOnFailure(result)
                        // The dao write has finished; the profile saved before it is returned.
                        return saved
                    }
                    else -> {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A response with no body ends the work with null, and nothing is stored.
                val profile = (response as ApiResponse).body() as UserProfile? ?: return null
                val store = repository.store
                val preferences = profile.preferences
                // Saved before the write, so state 2 can return it after the write suspends.
                source = profile
                state = 2
                val dao = (store as UserStoreImpl).dao
                val entity = UserEntity(
                    profile.id,
                    profile.name,
                    profile.createdAt,
                    profile.email,
                    preferences.pushEnabled,
                    preferences.emailEnabled,
                    preferences.language,
                    preferences.region,
                    profile.items,
                )
                // DaoAction 25 with the new entity runs in the dao's context. The profile is
                // returned at once when that call does not suspend.
                if (CoroutineSupport.runWithContext(this, dao.context, DaoAction(25, null, dao, entity), false, true) !== y) {
                    return profile
                }
                return y
            }
        }
    }
}
