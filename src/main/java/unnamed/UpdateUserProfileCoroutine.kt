/*
 * Runs one profile field update as a suspend lambda: type 0 sends the age and any other type sends
 * the gender, both held as a string in value. The run first waits for the first item of the
 * readiness flow, then calls the remote profile API with a ProfileUpdate holding only that field.
 * A true result cancels any queued retry for the field; false enqueues a unique worker that
 * carries the value, uses the scheduler's constraints and retries with exponential backoff. The
 * label field records where a resume continues, so each step sets it before it can suspend.
 */
package unnamed

import data.pending_work.work_manager.worker.UpdateAgeWorker
import data.pending_work.work_manager.worker.UpdateGenderWorker

/**
 * The arity passed to the base is 2, matching invoke's scope and continuation arguments.
 */
class UpdateUserProfileCoroutine(
    @JvmField val sync: ProfileSync,
    @JvmField val value: String,
    completion: CoroutineContinuation?,
    @JvmField val type: Byte
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the readiness wait, 1 after it, 2 after the update call; any other
     * value fails.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Each start gets a new instance with label 0 and the same sync, value and type, so runs never
     * share resume state; the input is ignored.
     */
    override fun create(input: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val type = this.type
        val value = this.value
        val sync = this.sync
        when (type.toInt()) {
            0 -> return UpdateUserProfileCoroutine(sync, value, completion, 0)
            else -> return UpdateUserProfileCoroutine(sync, value, completion, 1)
        }
    }

    override fun invoke(scopeArg: Any?, continuationArg: Any?): Any? {
        val type = this.type
        val scope = scopeArg as LaunchScope
        val completion = continuationArg as CoroutineContinuation
        when (type.toInt()) {
            // Both branches run a fresh copy from its first step with a Unit result.
            0 -> return (create(scope, completion) as UpdateUserProfileCoroutine).invokeSuspend(Unit)
            else -> return (create(scope, completion) as UpdateUserProfileCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val type = this.type
        val sync = this.sync
        when (type.toInt()) {
            0 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val state = this.label
                val updatedAge = this.value
                val isSaved: Any?
                if (state.toInt() == 2) {
                    Checks.throwOnFailure(result)
                    isSaved = result
                } else {
                    if (state.toInt() == 1) {
                        Checks.throwOnFailure(result)
                    } else if (state.toInt() == 0) {
                        Checks.throwOnFailure(result)
                        val readiness = sync.readiness
                        // Set before awaiting so a resume after suspension skips the wait and goes
                        // straight to the update call.
                        this.label = 1
                        if (ChannelFactory.awaitFirst((readiness as ReadinessTracker).readyFlow, this) === suspended) {
                            return suspended
                        }
                    } else {
                        Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val api = sync.profileApi
                    // Set before the call so a resumed run treats the incoming result as the
                    // update's Boolean answer.
                    this.label = 2
                    val remote = api as RemoteProfileApi
                    isSaved = remote.updateProfile(ProfileUpdate(age = updatedAge), this)
                    if (isSaved === suspended) {
                        return suspended
                    }
                }
                // True means the server kept the age, so any pending "UpdateAge" retry is
                // cancelled and cannot send an older value later.
                if (isSaved as Boolean) {
                    val workManager = (sync.workScheduler as WorkScheduler).workQueue()
                    // With no work queue nothing is cancelled or scheduled, and the run still
                    // finishes with Unit.
                    if (workManager != null) {
                        workManager.cancelUniqueWork("UpdateAge")
                    }
                } else {
                    val scheduler = sync.workScheduler as WorkScheduler
                    val workManager = scheduler.workQueue()
                    if (workManager != null) {
                        // REPLACE under the unique name "UpdateAge" keeps a single pending retry,
                        // holding the latest failed age.
                        val policy = WorkPolicy.REPLACE
                        val pairs = arrayOf(Pair("KEY_AGE", updatedAge))
                        val dataBuilder = WorkDataBuilder(10)
                        val pair = pairs[0]
                        val key = pair.first as String
                        dataBuilder.put(pair.second, key)
                        val data = dataBuilder.build()
                        val request = WorkRequestBuilder(UpdateAgeWorker::class.java)
                        request.setConstraints(scheduler.constraints())
                        (request.spec as WorkSpec).inputData = data
                        val backoff = BackoffPolicyKind.EXPONENTIAL
                        // Retries of the worker back off exponentially.
                        request.setExponentialBackoff()
                        workManager.enqueueUniqueWork("UpdateAge", policy, request.build())
                    }
                }
                return Unit
            }

            else -> {
                // Same steps as the age branch, but with the gender field, the "UpdateGender" work
                // name and the "KEY_GENDER" input key.
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val state = this.label
                val updatedGender = this.value
                val isSaved: Any?
                if (state.toInt() == 2) {
                    Checks.throwOnFailure(result)
                    isSaved = result
                } else {
                    if (state.toInt() == 1) {
                        Checks.throwOnFailure(result)
                    } else if (state.toInt() == 0) {
                        Checks.throwOnFailure(result)
                        val readiness = sync.readiness
                        this.label = 1
                        if (ChannelFactory.awaitFirst((readiness as ReadinessTracker).readyFlow, this) === suspended) {
                            return suspended
                        }
                    } else {
                        Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val api = sync.profileApi
                    this.label = 2
                    val remote = api as RemoteProfileApi
                    isSaved = remote.updateProfile(ProfileUpdate(gender = updatedGender), this)
                    if (isSaved === suspended) {
                        return suspended
                    }
                }
                // A true result cancels any pending "UpdateGender" retry; false queues one with
                // this gender value.
                if (isSaved as Boolean) {
                    val workManager = (sync.workScheduler as WorkScheduler).workQueue()
                    if (workManager != null) {
                        workManager.cancelUniqueWork("UpdateGender")
                    }
                } else {
                    val scheduler = sync.workScheduler as WorkScheduler
                    val workManager = scheduler.workQueue()
                    if (workManager != null) {
                        val policy = WorkPolicy.REPLACE
                        val pairs = arrayOf(Pair("KEY_GENDER", updatedGender))
                        val dataBuilder = WorkDataBuilder(10)
                        val pair = pairs[0]
                        val key = pair.first as String
                        dataBuilder.put(pair.second, key)
                        val data = dataBuilder.build()
                        val request = WorkRequestBuilder(UpdateGenderWorker::class.java)
                        request.setConstraints(scheduler.constraints())
                        (request.spec as WorkSpec).inputData = data
                        val backoff = BackoffPolicyKind.EXPONENTIAL
                        request.setExponentialBackoff()
                        // Replaces any queued gender retry, so only the newest failed value is
                        // retried.
                        workManager.enqueueUniqueWork("UpdateGender", policy, request.build())
                    }
                }
                return Unit
            }
        }
    }
}
