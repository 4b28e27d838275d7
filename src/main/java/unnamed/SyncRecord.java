/*
 * Protocol-buffer-style message holding a title, cover bytes, an author, a timestamp and a
 * repeated list of SyncItem values. One default instance is created and registered when the class
 * loads, and the message runtime reaches it, fresh instances, builders and a parser through
 * dynamicMethod. Each setter rejects null and sets its own presence bit in bitField0: 1 for title,
 * 2 for cover, 4 for author and 8 for timestamp.
 */
package unnamed;

public final class SyncRecord extends ProtoMessageBase {
    private static final SyncRecord DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER = null;
    /**
     * Presence bits for the singular fields; the repeated items list has no bit.
     */
    private int bitField0;
    private String title_ = "";
    private ProtoBytes cover_ = ProtoBytes.EMPTY;
    private String author_ = "";
    private long timestamp_;
    /**
     * Starts as the shared empty list; addItems replaces it before the first write.
     */
    private ProtoList items_ = ProtoArrayList.EMPTY;

    static {
        SyncRecord vanillaItem = new SyncRecord();
        DEFAULT_INSTANCE = vanillaItem;
        ProtoMessageBase.registerDefault(SyncRecord.class, vanillaItem);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method values are shifted down by one, so 1 returns the byte 1, 3 the message info, 4 a
        // new instance, 5 a builder, 6 the default and 7 the parser; 2 and every other value reach
        // throw null, which raises a NullPointerException.
        switch (method - 1) {
            case 0:
                break;
            case 2:
                return new ProtoMessageInfo(SyncRecord.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", SyncItem.class});
            case 3:
                return new SyncRecord();
            case 4:
                return new SyncRecordBuilder();
            case 5:
                return SyncRecord.DEFAULT_INSTANCE;
            case 6:
                Object parser = SyncRecord.PARSER;
                // Double-checked locking: the volatile field is read again under the class lock,
                // so concurrent first calls still create one parser and then share it.
                if(parser == null) {
                    synchronized(SyncRecord.class) {
                        parser = SyncRecord.PARSER;
                        if(parser == null) {
                            parser = new ProtoDefaultParser(SyncRecord.DEFAULT_INSTANCE);
                            SyncRecord.PARSER = ((ProtoParser)parser);
                        }
                    }
                }

                return parser;
            default:
                throw null;
        }

        return (byte)1;
    }

    public static SyncRecord getDefaultInstance() {
        return SyncRecord.DEFAULT_INSTANCE;
    }

    public static SyncRecordBuilder newBuilder() {
        // Builders come from the default instance, so every new builder starts from empty fields.
        return (SyncRecordBuilder)SyncRecord.DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Returns the same instance as getDefaultInstance.
     */
    public static SyncRecord defaultInstance() {
        return SyncRecord.DEFAULT_INSTANCE;
    }

    public final void setCover(ProtoBytes cover) {
        // A null argument fails here with a NullPointerException before the field or presence bit
        // changes; the other object setters follow the same rule.
        cover.getClass();
        this.bitField0 |= 2;
        this.cover_ = cover;
    }

    public final void setAuthor(String author) {
        author.getClass();
        this.bitField0 |= 4;
        this.author_ = author;
    }

    public final void setTimestamp(long timestamp) {
        this.bitField0 |= 8;
        this.timestamp_ = timestamp;
    }

    public final void addItems(SyncItem value) {
        ProtoList items = this.items_;
        // A list that is not mutable is replaced by a mutable copy that is stored back, so later
        // adds go straight into that copy.
        if(!((ProtoListBase)items).isMutable) {
            items = ProtoLists.mutableCopy(items);
            this.items_ = items;
        }

        items.add(value);
    }

    public final String getTitle() {
        return this.title_;
    }

    public final ProtoBytes getCover() {
        return this.cover_;
    }

    public final String getAuthor() {
        return this.author_;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final ProtoList getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final void setTitle(String value) {
        value.getClass();
        this.bitField0 |= 1;
        this.title_ = value;
    }
}
