/*
 * Lite message with an integer state and a sequence number. A single default instance is
 * registered with the message runtime when the class loads. The runtime then calls dispatch to
 * obtain new instances, builders, schema info, the default instance and a lazily created parser.
 */
package unnamed;

public final class StatusMessage extends ProtoLiteMessage {
    /**
     * volatile so that the parser published inside the synchronized block in dispatch is visible
     * to threads that read it without the lock.
     */
    private static volatile MessageParser PARSER;
    private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
    private int state_;
    private int sequence_;

    static {
        ProtoLiteMessage.registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE);
    }

    public static void setSequence(StatusMessage message, int value) {
        message.sequence_ = value;
    }

    public static void setState(StatusMessage message, MessageState value) {
        // Stores only the enum's wire number, so values that the enum does not define can still be
        // held and are reported as UNRECOGNIZED.
        message.state_ = value.getNumber();
    }

    public static StatusMessageBuilder newBuilder() {
        return (StatusMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Serves the message runtime: new instance, builder, field info, default instance, parser and initialization flag.
    @Override
    public final Object dispatch(int op) {
        // op is mapped through a lookup table indexed from 1, so op must be at least 1. Any mapped
        // value outside 1 to 6 ends in throw null, which raises a NullPointerException.
        switch (StatusMessageOps.ordinals[op - 1]) {
            case 1:
                return new StatusMessage();
            case 2:
                return new StatusMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] defaults = {"", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", defaults);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the class object means the parser is created once,
                // even when several threads ask for it at the same time.
                MessageParser parser = PARSER;
                if (parser == null) {
                    Class<StatusMessage> clazz = StatusMessage.class;
                    synchronized (clazz) {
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

    public final int getSequence() {
        return sequence_;
    }

    public final MessageState getState() {
        // Numbers with no matching constant come back as UNRECOGNIZED instead of null.
        MessageState resolved = MessageState.forNumber(state_);
        if (resolved == null) {
            resolved = MessageState.UNRECOGNIZED;
        }
        return resolved;
    }

}
