/*
 * Lite message type with a single enabled flag. A static default instance is registered with
 * LiteMessage when the class loads, and dispatchMethod serves the per-operation objects the base
 * class asks for by number.
 */
package unnamed;

public final class ConfigMessage3 extends LiteMessage {
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;
    private static volatile MessageParser PARSER = null;

    static {
        ConfigMessage3 configMessage3 = new ConfigMessage3();
        DEFAULT_INSTANCE = configMessage3;
        LiteMessage.registerDefaultInstance(ConfigMessage3.class, configMessage3);
    }

    public static ConfigMessage3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatchMethod(int i) {
        // The argument is shifted down by one, so i = 7 reaches case 6. An i of 2 gives case 1,
        // which has no branch and goes to default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ConfigMessage3();
            case 4:
                return new ConfigBuilder((byte) 21);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, so a reader sees the fully built
                // parser. The lock on the class means only one DefaultMessageParser is ever
                // stored, even when two threads race.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
