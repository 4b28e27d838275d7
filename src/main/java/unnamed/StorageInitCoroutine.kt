package unnamed

import android.content.Context

/**
 * Suspending lambda with two variants. Variant 0 loads an image for key at limit by limit pixels,
 * and variant 1 runs variant 0 under a timeout.
 */
class StorageInitCoroutine(
    private val context: Context,
    private val key: String,
    private val limit: Int,
    continuation: ContinuationRef?,
    private val variant: Byte
) : CoroutineLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * After the first step sets this flag, a resume only rethrows a failed result or passes it
     * through.
     */
    private var started = false

    override fun create(value: Any?, continuation: ContinuationRef): ContinuationRef {
        return when (variant.toInt()) {
            // Each invocation gets a fresh instance, so started begins as false.
            0 -> StorageInitCoroutine(context, key, limit, continuation, 0)
            else -> StorageInitCoroutine(context, key, limit, continuation, 1)
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as CoroutineScopeRef?, continuation as ContinuationRef) as StorageInitCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (variant.toInt()) {
            0 -> invokeVariant0(result)
            else -> invokeVariant1(result)
        }
    }

    private fun invokeVariant0(value: Any?): Any? {
        var outcome = value
        if (started) {
            if (started) {
                ResultChecks.throwIfFailure(outcome)
            } else {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        } else {
            ResultChecks.throwIfFailure(outcome)
            val imgLoader = ImageLoaderProvider.get(context)
            val builder = ImageRequestBuilder(context)
            builder.data = key
            val extras = builder.extrasBuilder()
            extras.entries.put(ImageViewBinder.optionKey, false)
            // The limit is checked before each dimension is built, so a value PixelDimension
            // rejects fails before the request exists.
            PixelDimension.check(limit)
            val width = PixelDimension(limit)
            PixelDimension.check(limit)
            val height = PixelDimension(limit)
            builder.sizeResolver = FixedSizeResolver(TargetSize(width, height))
            builder.cachePolicy = CacheMode.READ_ONLY
            val request = builder.build()
            // Set before the suspending call, so a resume enters the first branch instead of
            // rebuilding the request.
            started = true
            // A suspension marker from execute is returned unchanged to the caller.
            outcome = imgLoader.execute(request, this)
        }
        return outcome
    }

    private fun invokeVariant1(value: Any?): Any? {
        var outcome = value
        if (started) {
            if (started) {
                ResultChecks.throwIfFailure(outcome)
            } else {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        } else {
            ResultChecks.throwIfFailure(outcome)
            val timeout = LoadTimeouts.timeoutMillis
            // Built with no continuation. Only the timeout runner invokes it.
            val loadBlock = StorageInitCoroutine(context, key, limit, null, 0)
            started = true
            outcome = TimeoutRunner.runWithTimeout(timeout, loadBlock, this)
        }
        return outcome
    }
}
