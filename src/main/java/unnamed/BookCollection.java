/*
 * Message class with one shared default instance, created and handed to jjg.l when the class
 * loads. d(i) looks up MethodToKind.TABLE[i - 1] and returns the object for that kind: a new
 * message, a builder, a field table ending in BookItem.class, the default instance, a lazily built
 * parser, or the byte 1.
 */
package unnamed;

public final class BookCollection extends jjg {
    private static volatile dkg PARSER;
    private static final BookCollection defaultInstance;
    public static final int defaultValue = 0;
    private ItemList zzf = ProtoLists.EMPTY_LIST;
    private String zze = "";

    static {
        BookCollection bookCollection = new BookCollection();
        defaultInstance = bookCollection;
        jjg.l(BookCollection.class, bookCollection);
    }

    public static BookCollection getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object d(int i) {
        // i must be at least 1 or the table lookup throws; a table entry outside 1 to 6 reaches
        // throw null, which raises a NullPointerException.
        switch (MethodToKind.TABLE[i - 1]) {
            case 1:
                return new BookCollection();
            case 2:
                return new BookCollectionBuilder();
            case 3:
                return new hkg(defaultInstance, "", new Object[]{"", "", BookItem.class});
            case 4:
                return defaultInstance;
            case 5:
                // Lazily created parser, double-checked under the class lock
                dkg parser = PARSER;
                if (parser == null) {
                    synchronized (BookCollection.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ijg();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }
}
