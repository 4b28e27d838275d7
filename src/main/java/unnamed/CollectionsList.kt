package unnamed

/**
 * Item model grouping an optional section title, a collection list and its click action.
 */
data class CollectionsList(
    override val titleData: SectionTitle?,
    val collections: List<*>,
    val collectionClickAction: Function1<*, *>
) : ItemModel(71234)
