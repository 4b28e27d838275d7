/*
 * Serializable block of a title, an item list and a version. Its generated constructor rejects a
 * seen-field mask that lacks any field, and rejects any title for which StringsKt.N is true.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

@SerializeWith
public final class TextBlock {
    public static final TextBlockCompanion Companion = new TextBlockCompanion();
    /**
     * Only the second slot holds a child serializer, created lazily in publication mode.
     */
    public static final ab7[] $childSerializers = {null, LazyFactory.of(LazyMode.PUBLICATION, new ItemsSerializerFactory((byte) 4)), null};
    public final String title;
    public final List items;
    public final int version;

    public TextBlock(int seen, int version, String title, List items) {
        // All three low bits must be set. A mask of 5 lacks bit 1, so it goes to missingFields,
        // and throw null then ends construction.
        if (7 != (seen & 7)) {
            PluginExceptions.missingFields(seen, 7, TextBlockSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.items = items;
        this.version = version;
        if (StringsKt.N(title)) {
            CoroutineErrors.fail("Failed requirement.");
            throw null;
        }
    }
}
