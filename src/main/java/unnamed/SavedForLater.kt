/*
 * Serializable saved item implementing TypedItem, with lazily built child serializers in slots 2,
 * 3 and 5, matching visibilityState, metadata and highlights; the other slots stay null.
 */
package unnamed

@SerializeWith
data class SavedForLater(
    override val id: String,
    val type: String,
    val visibilityState: VisibilityState? = null,
    val metadata: Map<String, Any?>? = null,
    val title: String,
    val highlights: List<Highlight>
) : TypedItem {
    /**
     * The type name is the raw type string.
     */
    override fun typeName(): String = type

    companion object {
        @JvmField val childSerializers: Array<LazyValue?> =
            arrayOfNulls<LazyValue?>(6).apply {
                this[2] = LazyFactory.of(LazyMode.PUBLICATION, VerticalIndicator(17))
                this[3] = LazyFactory.of(LazyMode.PUBLICATION, VerticalIndicator(18))
                this[5] = LazyFactory.of(LazyMode.PUBLICATION, VerticalIndicator(19))
            }
    }
}
