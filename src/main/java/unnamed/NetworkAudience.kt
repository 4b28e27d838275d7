/*
 * Serializable audience description whose companion holds lazily created child serializers in
 * slots 1 to 3, lining up with relation, filters and visitorType; slots 0 and 4 stay null.
 */
package unnamed

@SerializeWith
data class NetworkAudience(
    val id: Long,
    val relation: AudienceRelation,
    val filters: List<NetworkFilter>,
    val visitorType: VisitorType,
    val hasBackendFilters: Boolean?
) {
    companion object {
        @JvmField val childSerializers: Array<LazyValue?> =
            arrayOfNulls<LazyValue?>(5).apply {
                this[1] = LazyFactory.of(LazyMode.PUBLICATION, NetworkSerializerSource(4))
                this[2] = LazyFactory.of(LazyMode.PUBLICATION, NetworkSerializerSource(5))
                this[3] = LazyFactory.of(LazyMode.PUBLICATION, NetworkSerializerSource(6))
            }
    }
}
