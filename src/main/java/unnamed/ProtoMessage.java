/*
 * Protocol Buffers lite message with one int field, flags_. A single default instance is created
 * and registered with GeneratedMessageLite when the class initializes. The library calls d with a
 * method kind, which is mapped through ProtoMethodSwitch.map to one of six results: a new
 * instance, a builder, message info, the default instance, a lazily created shared parser, or the
 * byte 1. parseFrom delegates to GeneratedMessageLite.h with the default instance.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageLite {
    private static volatile Parser PARSER;
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int flags_;

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage parseFrom(rig data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ProtoMessage) GeneratedMessageLite.h(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object d(int what) {
        // The incoming value is shifted down by one before indexing the map. The map entry then
        // selects the case.
        switch (ProtoMethodSwitch.map[what - 1]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objArr = {""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER field ensures that concurrent
                // callers create and share at most one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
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
                // Throwing a null reference raises NullPointerException, so any unmapped case ends
                // the call that way.
                throw null;
        }
    }

    public final int getFlags() {
        return this.flags_;
    }
}
