/*
 * Message type with a string kind and an items list, backed by a registered default instance.
 * handleMethod answers framework requests by operation number with a new instance, a builder,
 * schema info, the default instance, a lazily created shared parser or an initialization marker.
 */
package unnamed;

public final class ItemList3 extends BuilderOwner2 {
    private static final ItemList3 DEFAULT_INSTANCE;
    public static final int DEFAULT_KIND;
    private static volatile MessageParser PARSER;
    private String kind_ = "";
    private RandomAccessList items_;

    static {
        DEFAULT_KIND = 0;
        // The static block creates and registers the default instance before getDefaultInstance
        // can return it.
        ItemList3 itemList3 = new ItemList3();
        DEFAULT_INSTANCE = itemList3;
        BuilderOwner2.registerDefaultInstance(ItemList3.class, itemList3);
    }

    public static ItemList3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ItemList3() {
        // New instances start with the shared empty list rather than null.
        ProtoList empty = ProtoList.EMPTY;
        this.items_ = empty;
    }

    @Override
    public final Object handleMethod(int i) {
        // The operation number is looked up in ORDINALS with a one-based offset, so i must be at
        // least 1. Any unmapped result reaches throw null, which raises NullPointerException.
        switch (MethodSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new ItemList3();
            case 2:
                return new ItemList3Builder();
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ItemEntry.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile read skips synchronization once PARSER is
                // set. The second check inside the lock keeps two threads from each creating a
                // parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ItemList3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Answers the initialization query with the byte 1.
                return (byte) 1;
            default:
                throw null;
        }
    }
}
