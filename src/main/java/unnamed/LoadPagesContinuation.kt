package unnamed

class LoadPagesContinuation(
    private val source: ListSource,
    private val items: List<*>,
    private val kind: Byte
) : suspend (ListReceiver) -> Unit {

    // Kind 0 goes to the primary handler, any other kind to the secondary one.
    override suspend fun invoke(receiver: ListReceiver) {
        // Any byte other than 0, negative values included, takes the secondary path.
        when (kind.toInt()) {
            0 -> source.primary.handle(receiver, items)
            else -> source.secondary.handle(receiver, items)
        }
    }
}
