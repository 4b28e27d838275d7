/*
 * Protobuf-lite style message with integer version and flags fields. A single default instance is
 * created and registered when the class loads. Parsing and builders start from that instance.
 * dynamicMethod maps the runtime's request number through ProtoRecordMethodMap to create
 * instances, builders, message info, the default instance or the shared parser.
 */
package unnamed;

public final class ProtoRecord extends BuilderOwner2 {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int version_;
    private int flags_;

    static {
        ProtoRecord defaultInstance = new ProtoRecord();
        DEFAULT_INSTANCE = defaultInstance;
        BuilderOwner2.registerDefaultInstance(ProtoRecord.class, defaultInstance);
    }

    public static ProtoRecord parseFrom(CodedInput data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ProtoRecord) BuilderOwner2.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Writes the field directly on the given instance instead of copying it first.
     */
    public static void setVersion(ProtoRecord protoRecord, int value) {
        protoRecord.version_ = value;
    }

    public static ProtoRecordBuilder newBuilder() {
        return (ProtoRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The request number is 1-based; request 1 reads methodIndices[0], and a number outside
        // the table throws ArrayIndexOutOfBoundsException.
        switch (ProtoRecordMethodMap.methodIndices[methodToInvoke - 1]) {
            case 1:
                return new ProtoRecord();
            case 2:
                return new ProtoRecordBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] fieldInfo = {"", ""};
                ProtoRecord protoRecord = DEFAULT_INSTANCE;
                return new RawMessageInfo(protoRecord, "", fieldInfo);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Double-checked locking on the volatile PARSER creates one parser per class even
                // when several threads race.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                // Returns byte 1 for this request.
                return (byte) 1;
            default:
                // throw null raises NullPointerException for any unmapped index.
                throw null;
        }
    }

    public final int getVersion() {
        return this.version_;
    }

    public final int getFlags() {
        return this.flags_;
    }
}
