/*
 * Message class with an int version and an optional ConfigPayload, whose presence is tracked in
 * bit 1 of bitField0. A single default instance is created and registered when the class loads,
 * and parsing and builders start from it. dynamicMethod maps a method id through
 * LiteMethodMap.ordinals to produce a new instance, a builder, schema info, the default instance
 * or the lazily created parser.
 */
package unnamed;

public final class ConfigMessage4 extends BuilderOwner2 {
    private static volatile LiteParser parser;
    private static final ConfigMessage4 DEFAULT_INSTANCE;
    private int bitField0;
    private int version;
    private ConfigPayload config;

    static {
        ConfigMessage4 defaultInstance = new ConfigMessage4();
        DEFAULT_INSTANCE = defaultInstance;
        BuilderOwner2.registerDefaultInstance(ConfigMessage4.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The id is one-based and is mapped through ordinals to a case below. Any other case ends
        // in throw null, which raises a NullPointerException.
        switch (LiteMethodMap.ordinals[i - 1]) {
            case 1:
                return new ConfigMessage4();
            case 2:
                return new ConfigMessage4Builder();
            case 3:
                Object[] objArr = {"", "", ""};
                ConfigMessage4 defaultInstance = DEFAULT_INSTANCE;
                return new LiteSchemaInfo(defaultInstance, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile parser field creates the parser only
                // once, even under concurrent calls.
                LiteParser liteParser = parser;
                if (liteParser == null) {
                    synchronized (ConfigMessage4.class) {
                        liteParser = parser;
                        if (liteParser == null) {
                            liteParser = new DefaultLiteParser();
                            parser = liteParser;
                        }
                    }
                }
                return liteParser;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final int getVersion() {
        return this.version;
    }

    public final ConfigPayload getConfig() {
        ConfigPayload configPayload = this.config;
        // Never returns null: an unset config reads as the payload's default instance.
        return configPayload == null ? ConfigPayload.getDefaultInstance() : configPayload;
    }

    public static ConfigMessage4 parseFrom(LiteInput input, LiteExtensions extensions) throws LiteParseException {
        return (ConfigMessage4) BuilderOwner2.parseWith(DEFAULT_INSTANCE, input, extensions);
    }

    public static void setConfig(ConfigMessage4 configMessage4, ConfigPayload configPayload) {
        configMessage4.config = configPayload;
        // Sets bit 1 so that a config which was set can be told apart from an absent one.
        configMessage4.bitField0 |= 1;
    }

    public static ConfigMessage4Builder newBuilder() {
        return (ConfigMessage4Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LiteParser parser() {
        return (LiteParser) DEFAULT_INSTANCE.dynamicMethod(7);
    }
}
