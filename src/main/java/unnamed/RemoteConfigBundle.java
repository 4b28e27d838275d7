/*
 * Holds a remote configuration bundle built by a serializer-style constructor. The seen bitmask
 * records which fields were present: bit 0 id, bits 1 to 4 steps, tags, notes and extras, and bit
 * 5 label.
 */
package unnamed;

import java.util.List;

@SerializableClass
public final class RemoteConfigBundle {
    public static final RemoteConfigBundleCompanion Companion = new RemoteConfigBundleCompanion();
    public static final AccountStateLazy[] childSerializers;
    public final List extras;
    public final String id;
    public final String label;
    public final List notes;
    public final List steps;
    public final List tags;

    static {
        LazyMode lazyThreadMode = LazyMode.PUBLICATION;
        // Entries follow the field bit order, so the two string fields at 0 and 5 have null slots
        // and the four lists get factories run once per lazy in publication mode.
        childSerializers = new AccountStateLazy[]{null, LazyKt.lazy(lazyThreadMode, new ChildSerializerFactory((byte) 18)), LazyKt.lazy(lazyThreadMode, new ChildSerializerFactory((byte) 19)), LazyKt.lazy(lazyThreadMode, new ChildSerializerFactory((byte) 20)), LazyKt.lazy(lazyThreadMode, new ChildSerializerFactory((byte) 21)), null};
    }

    public RemoteConfigBundle(int seen, String id, String label, List steps, List tags, List notes, List extras) {
        // Bits 0 and 5 (id and label) are required.
        if ((seen & 33) == 33) {
            this.id = id;
            if ((seen & 2) == 0) {
                this.steps = ConfigHolder.EMPTY;
            } else {
                this.steps = steps;
            }
            if ((seen & 4) == 0) {
                this.tags = ConfigHolder.EMPTY;
            } else {
                this.tags = tags;
            }
            if ((seen & 8) == 0) {
                this.notes = ConfigHolder.EMPTY;
            } else {
                this.notes = notes;
            }
            if ((seen & 16) == 0) {
                this.extras = ConfigHolder.EMPTY;
            } else {
                this.extras = extras;
            }
            this.label = label;
            return;
        }
        // Reports which required bits are missing against the serializer's descriptor.
        UiUtils.throwMissingFields(seen, 33, RemoteConfigBundleSerializer.INSTANCE.getDescriptor());
        throw null;
    }
}
