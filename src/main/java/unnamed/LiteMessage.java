/*
 * Single-int message type built on ProtoMessage. The static block registers the shared default
 * instance. dynamicMethod then serves the runtime's requests for a new instance, a builder,
 * message info, the default instance, the parser or a byte answer, picked by a numeric method
 * code.
 */
package unnamed;

public final class LiteMessage extends ProtoMessage {
    private static volatile Parser PARSER;
    private static final LiteMessage DEFAULT_INSTANCE = new LiteMessage();
    private int value;

    static {
        ProtoMessage.registerDefaultInstance(LiteMessage.class, DEFAULT_INSTANCE);
    }

    public static void setValue(LiteMessage message, int value) {
        message.value = value;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method codes are 1-based, hence the minus one, and are translated through
        // LiteMessageSwitchMap.methodOrdinals before the switch.
        switch (LiteMessageSwitchMap.methodOrdinals[method - 1]) {
            case 1:
                return new LiteMessage();
            case 2:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                {
                    // Double-checked locking. The volatile field is read once without the lock and
                    // rechecked under the class lock, so at most one ReflectionParser is created
                    // and every thread sees the same one.
                    Parser parser = PARSER;
                    if (parser == null) {
                        Parser created;
                        synchronized (LiteMessage.class) {
                            created = PARSER;
                            if (created == null) {
                                created = new ReflectionParser();
                                PARSER = created;
                            }
                        }
                        return created;
                    }
                    return parser;
                }
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static LiteMessageBuilder newBuilder() {
        return (LiteMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LiteMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
