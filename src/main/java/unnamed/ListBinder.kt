/*
 * Routes a list of attraction channels by mode: 0 writes it to the tracker view model and the
 * journey, 1 sets the adapter's immediate items, and any other value updates the adapter's items.
 */
package unnamed

class ListBinder(
    private val owner: AttractionChannelFragment,
    private val mode: Byte
) : Function1<List<AttractionChannel>, Unit> {

    override operator fun invoke(value: List<AttractionChannel>) {
        when (mode) {
            0.toByte() -> {
                with(owner.viewModel as JourneyChannelTracker) {
                    attractionChannels.value = value
                    journey.attractionChannels = value
                }
            }
            // Submits even when the list is unchanged.
            1.toByte() -> {
                with(owner.recyclerView.adapter as AttractionChannelAdapter) {
                    immediateItems = value
                    submitList()
                }
            }
            else -> {
                with(owner.recyclerView.adapter as AttractionChannelAdapter) {
                    // Skips submitList when the new list equals the current items.
                    if (items != value) {
                        items = value
                        submitList()
                    }
                }
            }
        }
    }
}
