package unnamed

// Calls [block] with the value currently held by [input].
class TransformingSuspendLambda(
    private val block: suspend (Any?) -> Any?,
    private val input: Ref,
    private val mode: Byte,
) : SuspendFunctionLambda(2) {

    override suspend fun invokeSuspend(): Any? {
        // Reads input.value when invoked rather than when constructed, so later changes are seen.
        return block(input.value)
    }
}
