/*
 * Protobuf-lite style message holding a CodedInput payload and integer flags. A registered default
 * instance anchors parsing, builders and the shared parser. dynamicMethod dispatches the runtime's
 * request numbers through ProtoSettingsMethodMap. getParser fetches the parser through that same
 * dispatch instead of reading PARSER directly.
 */
package unnamed;

import java.util.Objects;

public final class ProtoSettings extends BuilderOwner2 {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private CodedInput payload_;
    private int flags_;

    static {
        ProtoSettings defaultInstance = new ProtoSettings();
        DEFAULT_INSTANCE = defaultInstance;
        BuilderOwner2.registerDefaultInstance(ProtoSettings.class, defaultInstance);
    }

    {
        // Every new instance starts with CodedInput.EMPTY, so payload_ is non-null from
        // construction.
        this.payload_ = CodedInput.EMPTY;
    }

    public static ProtoSettings parseFrom(CodedInput data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ProtoSettings) BuilderOwner2.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * requireNonNull keeps payload_ non-null; passing null throws before the field changes.
     */
    public static void setPayload(ProtoSettings protoSettings, CodedInput value) {
        Objects.requireNonNull(value);
        protoSettings.payload_ = value;
    }

    public static ProtoSettingsBuilder newBuilder() {
        return (ProtoSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser getParser() {
        // Request 7 goes through the method map, so the map entry for 7 must select the parser
        // case.
        return (Parser) DEFAULT_INSTANCE.dynamicMethod(7);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (ProtoSettingsMethodMap.methodIndices[methodToInvoke - 1]) {
            case 1:
                return new ProtoSettings();
            case 2:
                return new ProtoSettingsBuilder();
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Double-checked locking on the volatile PARSER creates one parser even under
                // concurrent first use.
                Parser parserForType = PARSER;
                if (parserForType == null) {
                    synchronized (ProtoSettings.class) {
                        parserForType = PARSER;
                        if (parserForType == null) {
                            parserForType = new GeneratedParser();
                            PARSER = parserForType;
                        }
                    }
                }
                return parserForType;
            }
            case 6:
                return (byte) 1;
            default:
                // Unmapped indices throw NullPointerException through throw null.
                throw null;
        }
    }

    public final int getFlags() {
        return this.flags_;
    }

    public final CodedInput getPayload() {
        return this.payload_;
    }
}
