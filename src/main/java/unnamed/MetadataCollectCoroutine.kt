/*
 * Runs collectRange over the range with a RangeCallback and a timeline read once, at the time of
 * the call.
 */
package unnamed

suspend fun CollectorScope.collectMetadata(
    viewModel: MetadataViewModel, rangeStart: Int, rangeEnd: Int
) {
    val callback = RangeCallback(this, viewModel, 0)
    val timeline = viewModel.state.value.timeline
    collectRange(callback, rangeStart, rangeEnd, 100, timeline)
}
