package unnamed;

/**
 * Lite message with a count and four string fields, served through one dynamicMethod entry point.
 * The shared default instance is registered once, when the class loads, and the parser is built
 * lazily on first request.
 */
public final class ProfileMessage extends LiteMessage {
    /**
     * Volatile, so a parser published under the class lock is seen fully built by threads that
     * read it without locking.
     */
    private static volatile MessageParser PARSER;
    private static final ProfileMessage DEFAULT_INSTANCE = new ProfileMessage();
    private int bitField0;
    private int count;
    private String name = "";
    private String email = "";
    private String token = "";
    private String locale = "";

    static {
        LiteMessage.registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE);
    }

    public static ProfileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request code is shifted down by one. Example: 7 maps to case 6 and returns the
        // parser, and 6 returns the default instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ProfileMessage();
            case 4:
                return new ProfileMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                // Double-checked locking: a second read under the lock stops two threads from both
                // creating a parser.
                if (parser == null) {
                    synchronized (ProfileMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // Any code without a case throws a NullPointerException.
                throw null;
        }
    }

    public final int getCount() {
        return this.count;
    }

    public final String getLocale() {
        return this.locale;
    }
}
