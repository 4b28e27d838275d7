package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendLambdaTask(
    private val kind: Byte,
    private val block: suspend () -> Any?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The block always runs first, so its side effects happen whatever the kind is.
        val result = block()
        // Only kind 0 hands back the block's result; the other kinds complete with Unit.
        return if (kind == 0.toByte()) result else Unit
    }
}
