/*
 * invoke builds a fresh instance and runs invokeSuspend with Unit. On the first pass,
 * invokeSuspend picks the target flow, takes the preference data and awaits its first value
 * through el6.o, storing the flow and setting resumed before it might suspend. When it resumes, it
 * throws on a failed result and reuses the stored flow. Either way it reads its key from the au8
 * result and publishes through flow.k.
 */
package unnamed

/**
 * Reads one value of [PaymentsSettingsRepository] from its preferences and publishes it:
 * kind 0 the personalized primary product id (blank as null), any other kind the
 * show-long-trial-paywall flag (false if not stored).
 */
class PreferencesSuspendLambda(
    @JvmField val repository: PaymentsSettingsRepository,
    completion: z33?,
    @JvmField val kind: Byte,
) : hvd(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Chosen on the first pass and kept, so the resumed pass publishes to the same flow.
     */
    @JvmField
    var targetFlow: i9d? = null

    // Set once the preferences have been requested and the coroutine may be resumed.
    @JvmField
    var resumed: Boolean = false

    /**
     * value is unused. Kind 0 stays 0 and every other kind becomes 1, which selects the same
     * branch; for example, kind 5 yields a kind 1 copy.
     */
    override fun create(value: Any?, completion: z33): z33 {
        val kind = this.kind
        val repository = this.repository
        when (kind.toInt()) {
            0 -> return PreferencesSuspendLambda(repository, completion, 0.toByte())
            else -> return PreferencesSuspendLambda(repository, completion, 1.toByte())
        }
    }

    /**
     * Both branches do the same thing, so this instance's targetFlow and resumed fields are never
     * touched; only the copy's are.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val kind = this.kind
        val coroutineScope = scope as x53
        val continuation = completion as z33
        when (kind.toInt()) {
            0 -> return (create(coroutineScope, continuation) as PreferencesSuspendLambda).invokeSuspend(Unit)
            else -> return (create(coroutineScope, continuation) as PreferencesSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val repository = this.repository
        var value = result
        when (kind.toInt()) {
            0 -> {
                val suspended = y53.COROUTINE_SUSPENDED
                val resumed = this.resumed
                val flow: i9d
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    flow = this.targetFlow!!
                    CommonKt.throwOnFailure(value)
                } else {
                    CommonKt.throwOnFailure(value)
                    flow = repository.personalizedPrimaryProductIdFlow
                    val context = repository.context
                    val data = (repository.paymentsPreference.getValue(
                        context,
                        PaymentsSettingsRepository.delegatedProperties[0]
                    ) as dg3).a()
                    // Stored before el6.o so that, if it suspends, the resumed call reads
                    // targetFlow in place of the lost local.
                    this.targetFlow = flow
                    this.resumed = true
                    val first = el6.o(data, this)
                    if (first === suspended) {
                        return suspended
                    }
                    // A direct result is used at once, and the resumed path is skipped.
                    value = first
                }
                val stored = (value as au8).c(repository.personalizedPrimaryProductIdKey) as String?
                val productId = if (stored == null || stored.isBlank()) null else stored
                flow.k(null, OptionalValue(productId))
                return Unit
            }
            else -> {
                val suspended = y53.COROUTINE_SUSPENDED
                val resumed = this.resumed
                val flow: i9d
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    flow = this.targetFlow!!
                    CommonKt.throwOnFailure(value)
                } else {
                    CommonKt.throwOnFailure(value)
                    flow = repository.showLongTrialPaywallFlow
                    val context = repository.context
                    val data = (repository.longTrialPaywallPreference.getValue(
                        context,
                        PaymentsSettingsRepository.delegatedProperties[1]
                    ) as dg3).a()
                    this.targetFlow = flow
                    this.resumed = true
                    val first = el6.o(data, this)
                    if (first === suspended) {
                        return suspended
                    }
                    value = first
                }
                // Comparing with == true makes a missing key or any value other than true publish
                // false.
                flow.k(null, (value as au8).c(repository.showLongTrialPaywallKey) == true)
                return Unit
            }
        }
    }
}
