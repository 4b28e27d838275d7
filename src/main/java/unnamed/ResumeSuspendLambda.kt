/*
 * Packs five three-argument suspend lambdas into one class, and the variant picks the body. invoke
 * takes the continuation from the third argument, builds a fresh instance with the inputs, and
 * runs its invokeSuspend with Unit. Variants 0 and 3 start one suspending call, either a job's
 * execute or a source's fetch, and use flag to remember that it began. Variants 1, 2 and 4 hold
 * the Boolean argument in flag and return at once: two yes-or-no tests and a list's first item.
 */
package unnamed

// One class for several three-argument suspend lambdas; variant selects the body that runs.
class ResumeSuspendLambda : SuspendFunctionBase, TripleArgFunction {

    /**
     * For variants 0 and 3, true means the suspending call has already started. For 1, 2 and 4, it
     * holds invoke's Boolean second argument.
     */
    @JvmField
    var flag: Boolean = false

    @JvmField
    val variant: Byte

    @JvmField
    var target: Any? = null

    constructor(job: SuspendingJob, continuation: CoroutineContinuation?) : super(3, continuation) {
        variant = 0
        target = job
    }

    /**
     * target stays null here; invoke sets it before running the body.
     */
    constructor(arity: Int, continuation: CoroutineContinuation?, variant: Byte) : super(arity, continuation) {
        this.variant = variant
    }

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val continuation = third as CoroutineContinuation?
        when (variant.toInt()) {
            // Variant 0 reuses the stored job and ignores the first and second arguments.
            0 -> return ResumeSuspendLambda(target as SuspendingJob, continuation).invokeSuspend(Unit)
            1 -> {
                val lambda = ResumeSuspendLambda(3, continuation, 1)
                lambda.target = first as ContentMode
                lambda.flag = second as Boolean
                return lambda.invokeSuspend(Unit)
            }
            2 -> {
                val lambda = ResumeSuspendLambda(3, continuation, 2)
                lambda.target = first as ActionState
                lambda.flag = second as Boolean
                return lambda.invokeSuspend(Unit)
            }
            3 -> {
                val lambda = ResumeSuspendLambda(3, continuation, 3)
                lambda.target = first as SuspendSource
                return lambda.invokeSuspend(Unit)
            }
            else -> {
                // Any variant above 3 builds a variant 4 instance.
                val lambda = ResumeSuspendLambda(3, continuation, 4)
                lambda.target = first as List<*>
                lambda.flag = second as Boolean
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                // On a resume after suspending, flag is already true, so only a failure is
                // rethrown and Unit is returned.
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    val job = target as SuspendingJob
                    // flag is set before execute, so a later resume rethrows a failure instead of
                    // running the job again.
                    flag = true
                    if (job.execute(this) === suspended) {
                        // Returning the marker tells the caller the job suspended, and its end
                        // arrives through a later invokeSuspend.
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val mode = target as ContentMode
                val value = flag
                ResultChecks.throwIfFailure(result)
                // DEFAULT always gives false. Any other mode gives true only when flag is false.
                return mode != ContentMode.DEFAULT && !value
            }
            2 -> {
                val state = target as ActionState
                val value = flag
                ResultChecks.throwIfFailure(result)
                // True only when flag is false and the state is both inactive and not handled.
                return !value && !state.isActive() && !state.handled
            }
            3 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val started = flag
                var value = result
                if (started) {
                    if (started) {
                        ResultChecks.throwIfFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    val source = target as SuspendSource
                    flag = true
                    // The fetch's value is returned directly, or the suspension marker. On resume,
                    // the resumed result becomes the value.
                    value = source.fetch(this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            else -> {
                val list = target as List<*>
                val value = flag
                ResultChecks.throwIfFailure(result)
                val firstItem = list.firstOrNull()
                // A true flag gives null, and so does an empty list.
                return if (!value) firstItem else null
            }
        }
    }
}
