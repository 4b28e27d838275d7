/*
 * UI state built from a SavedForLater item, exposing its id as the component id.
 */
package unnamed

data class SavedForLaterUiState internal constructor(
    override val id: String,
    val title: String,
    val highlights: ArrayList<ItemModel>,
) : LifecycleAwareComponent {

    /**
     * Drops any highlight whose variant id was already seen, keeping the first of each in the
     * original order.
     */
    internal constructor(source: SavedForLater) : this(
        id = source.id,
        title = source.title,
        highlights = source.highlights.distinctBy(
            selector = { it.variant.id },
        ) as ArrayList<ItemModel>,
    )
}
