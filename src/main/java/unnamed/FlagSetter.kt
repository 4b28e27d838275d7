/*
 * Mode 0 watches settings changes through a mapped, wrapped flow and collects it with a
 * ToggleStep, while other modes store the given Boolean into the owner's flag state.
 */
package unnamed

class FlagSetter(
    private val owner: FlagHost,
    private val mode: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(body: Any?) {
        when (mode.toInt()) {
            0 -> {
                val source = FlowSources.from(owner.settings.changes)
                val mapped = MappedFlow(source, ToggleStep(owner, null, 2), 3)
                val wrapped = WrappedFlow(mapped, 10)
                FlowCollection.collectLatest(wrapped, ToggleStep(owner, null, 3))
            }

            else -> {
                val enabled = body as Boolean
                val state = owner.flagState
                // Retries compareAndSet until it succeeds, so a concurrent change between the read
                // and the write cannot make the update fail.
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, enabled)) break
                }
            }
        }
    }
}
