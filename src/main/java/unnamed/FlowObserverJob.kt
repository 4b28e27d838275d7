package unnamed

/** Collects [flow] into a collector for [source]; [mode] selects the collector's behaviour. */
class FlowObserverJob(
    val flow: cz4<*>,
    val source: HighlightsScreen,
    val mode: Byte,
) : suspend (EpubChapter2) -> Unit {

    /**
     * Builds a fresh collector on each call, so every run collects the flow independently.
     */
    override suspend fun invoke(scope: EpubChapter2) {
        val collector = FlowObserverCollector(source, mode)
        flow.collect(collector)
    }
}
