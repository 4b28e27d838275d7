/*
 * Message type holding a long value and a string label, with one shared default instance that is
 * created and registered when the class loads. dynamicMethod answers the runtime's one-based
 * operation requests by returning an initialization flag, schema info, a new instance, a builder,
 * the default instance or a lazily created parser.
 */
package unnamed;

public final class ProtoPayload extends ProtoMessage {
    private static final ProtoPayload DEFAULT_INSTANCE;
    /**
     * Volatile, so a parser built under the lock below is seen fully constructed by threads that
     * read it without locking.
     */
    private static volatile ProtoParser PARSER;
    private long value_;
    private String label_ = "";
    private int bitField0_;

    static {
        ProtoPayload protoPayload = new ProtoPayload();
        DEFAULT_INSTANCE = protoPayload;
        ProtoMessage.registerDefaultInstance(ProtoPayload.class, protoPayload);
    }

    public static ProtoPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the requested operation ordinal (one-based)
    @Override
    public final Object dynamicMethod(int i) {
        // Subtracting one maps the ordinal to a case; for example ordinal 7 becomes case 6 and
        // returns the parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                ProtoPayload protoPayload = DEFAULT_INSTANCE;
                return new RawSchemaInfo(protoPayload, "", objArr);
            case 3:
                return new ProtoPayload();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                // Double-checked locking: the second read inside the lock keeps two threads that
                // both saw null from each building a parser.
                if (parser == null) {
                    synchronized (ProtoPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final String getLabel() {
        return this.label_;
    }

    public final long getValue() {
        return this.value_;
    }
}
