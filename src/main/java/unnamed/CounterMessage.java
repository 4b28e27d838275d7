/*
 * Defines a message with one int field and registers a shared default instance when the class
 * loads; builders start from that instance, and dispatch returns one of six objects chosen by an
 * integer code.
 */
package unnamed;

public final class CounterMessage extends LiteMessage {
    private static final CounterMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    private int zze;

    static {
        CounterMessage counterMessage = new CounterMessage();
        DEFAULT_INSTANCE = counterMessage;
        LiteMessage.registerDefault(CounterMessage.class, counterMessage);
    }

    public static CounterMessageBuilder newBuilder() {
        return (CounterMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int i) {
        // i is 1-based: i = 1 reads ordinals[0], and 0 or a value past the array end throws
        // ArrayIndexOutOfBoundsException.
        switch (MethodSwitch.ordinals[i - 1]) {
            case 1:
                return new CounterMessage();
            case 2:
                return new CounterMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new RawFieldInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked creation: PARSER is volatile and is checked again under the class
                // lock, so threads that race here publish a single DefaultParser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (CounterMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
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

    public static CounterMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getValue() {
        return this.zze;
    }

    /**
     * Static, and writes the field of the given instance directly, so it changes that object in
     * place; a null argument throws NullPointerException.
     */
    public static void setValue(CounterMessage counterMessage, int value) {
        counterMessage.zze = value;
    }
}
