/*
 * Holds an optional int count and an optional long timestamp, each tracked by its own presence
 * bit, as a message type registered with the LiteMessage runtime. The runtime reaches the class
 * through dynamicMethod, which hands out the shared default instance, fresh instances, builders
 * and a lazily created parser. newBuilder also starts from that default instance.
 */
package unnamed;

public final class CountTimestampMessage extends LiteMessage {
    /**
     * Created on first request in dynamicMethod. It is volatile so that the double-checked lock
     * publishes a fully built parser.
     */
    private static volatile MessageParser PARSER;
    private static final CountTimestampMessage DEFAULT_INSTANCE = new CountTimestampMessage();
    /**
     * Bit 1 records that count was set and bit 2 that timestamp was set. Bits are only ever added,
     * never cleared.
     */
    private int bitField;
    private int count;
    private long timestamp;

    static {
        LiteMessage.registerDefaultInstance(CountTimestampMessage.class, DEFAULT_INSTANCE);
    }

    public static CountTimestampBuilder newBuilder() {
        return (CountTimestampBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Selectors are 1-based: i = 1 returns the byte 1, i = 3 the field layout, 4 a new
        // message, 5 a builder on the default instance, 6 the default instance itself and 7 the
        // parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new FieldLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new CountTimestampMessage();
            case 4:
                return new CountTimestampBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // The field is checked once without the lock and again inside it, so callers
                // racing on first use all end up sharing one parser.
                if (parser == null) {
                    synchronized (CountTimestampMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final int getCount() {
        return this.count;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Presence comes from the bit, not the value: after setCount(0), hasCount returns true while
     * getCount returns 0.
     */
    public final boolean hasCount() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 2) != 0;
    }

    public final void setCount(int i) {
        this.bitField |= 1;
        this.count = i;
    }

    public final void setTimestamp(long j) {
        this.bitField |= 2;
        this.timestamp = j;
    }
}
