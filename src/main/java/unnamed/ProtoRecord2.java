/*
 * Protobuf lite message with scalar, bytes, string, list, map-valued and nested message fields,
 * whose shared default instance is registered in a static block and backs builders and the parser.
 * dynamicMethod is the single dispatch point the runtime uses to ask for initialization state,
 * schema info, new instances, builders, the default instance or the parser. Presence of some
 * fields is tracked in bitField0, and the nested message getters fall back to their type's default
 * instance when unset.
 */
package unnamed;

import java.util.List;

public final class ProtoRecord2 extends LiteMessageBase {
    private static volatile ProtoParser PARSER;
    private static final ListConverter MAP_FACTORY = new ProtoConverter((byte) 8);
    private static final ProtoRecord2 DEFAULT_INSTANCE = new ProtoRecord2();
    /**
     * Presence bits: 0x1 answers hasField0, 0x8 is set by setTimestamp and 0x10 answers hasField4.
     */
    private int bitField0;
    private boolean enabled;
    private ByteData payload = ByteData.EMPTY;
    private String label = "";
    private long timestamp;
    private ProtoList listA = ProtoArrayList.EMPTY;
    /**
     * Starts as the same empty list object as listA.
     */
    private ProtoList listB = listA;
    private IntValueList mapValues = IntValueArrayList.EMPTY;
    private ProtoPayload subMessage;
    private boolean flagOne;
    private boolean flagTwo;
    private ConfigMessage3 extraMessage;

    static {
        // Registered here so the default instance is known before any builder or parser is
        // requested.
        LiteMessageBase.registerDefaultInstance(ProtoRecord2.class, DEFAULT_INSTANCE);
    }

    public static ProtoRecord2Builder newBuilder() {
        return (ProtoRecord2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoRecord2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoRecord2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ProtoPayload subMessage() {
        ProtoPayload protoPayload = this.subMessage;
        // An unset nested message reads as the default instance, never null.
        return protoPayload == null ? ProtoPayload.getDefaultInstance() : protoPayload;
    }

    public final boolean flagOne() {
        return this.flagOne;
    }

    public final boolean flagTwo() {
        return this.flagTwo;
    }

    public final ConfigMessage3 extraMessage() {
        ConfigMessage3 configMessage3 = this.extraMessage;
        return configMessage3 == null ? ConfigMessage3.defaultInstance() : configMessage3;
    }

    public final void setTimestamp(long timestamp) {
        this.bitField0 |= 8;
        this.timestamp = timestamp;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Ordinals are shifted by one: i=1 returns byte 1, while i=2 and any unlisted value reach
        // the default branch.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", ValueVerifier.INSTANCE, "", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoRecord2();
            case 4:
                return new ProtoRecord2Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile read skips the lock once a parser
                // exists, and the second read under the class lock keeps two threads from each
                // creating and publishing one.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoRecord2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultProtoParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Throwing null raises a NullPointerException for unsupported ordinals.
                throw null;
        }
    }

    public final boolean hasField0() {
        if ((this.bitField0 & 1) != 0) {
            return true;
        }
        return false;
    }

    public final ByteData getPayload() {
        return this.payload;
    }

    public final boolean enabled() {
        return this.enabled;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final ProtoList getListA() {
        return this.listA;
    }

    public final ProtoList getListB() {
        return this.listB;
    }

    public final List getMapValues() {
        // A new wrapper pairing the stored int values with the converter is built on every call.
        return new ConvertedList(mapValues, MAP_FACTORY);
    }

    public final boolean hasField4() {
        if ((this.bitField0 & 0x10) != 0) {
            return true;
        }
        return false;
    }
}
