/*
 * Serializable holder for one list, with one constructor for the serializer that checks the
 * presence mask and one for direct use.
 */
package unnamed;

import java.util.List;

@Serializable
public final class ItemList {
    public final List items;
    public static final ItemListCompanion Companion = new ItemListCompanion();
    public static final KSerializer2[] CHILD_SERIALIZERS = {
            LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier((byte) 6))};

    /**
     * For example seenMask 0 means items was not read, so throwMissingFields reports it against
     * ItemListSerializer's descriptor.
     */
    public ItemList(int seenMask, List items) {
        // The single field is required
        if (1 != (seenMask & 1)) {
            SerializationErrors.throwMissingFields(seenMask, 1, ItemListSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.items = items;
    }

    public ItemList(List items) {
        this.items = items;
    }
}
