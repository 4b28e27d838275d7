/*
 * Lite protocol message with a flags field and two enum-valued levels, which answers the runtime's
 * numbered method requests through invokeMethod. The class creates and registers its single
 * default instance when it loads. The parser is built from that instance on first request and then
 * cached.
 */
package unnamed;

public final class ConfigMessage2 extends LiteMessage {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private int flags_;
    private int primaryLevel_;
    private int secondaryLevel_;
    private static volatile MessageParser PARSER;

    @Override
    public final Object invokeMethod(int methodToInvoke) {
        // Requests start at 1, so after subtracting one: 1 gives the initialized flag, 3 the
        // schema info, 4 a new message, 5 a builder, 6 the default instance and 7 the parser.
        // Request 2 or any other number throws a NullPointerException.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", EnumValidator.ANY, "", EnumValidator.ANY});
            }
            case 3: {
                return new ConfigMessage2();
            }
            case 4: {
                return new ConfigMessage2Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The unlocked read of the volatile field covers the usual case; the locked
                // re-read makes sure only one parser is ever stored.
                final MessageParser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                MessageParser cachedParser;
                synchronized (ConfigMessage2.class) {
                    cachedParser = PARSER;
                    if (cachedParser == null) {
                        cachedParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                        PARSER = cachedParser;
                    }
                }
                return cachedParser;
            }
            default:
                throw null;
        }
    }

    static {
        LiteMessage.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE = new ConfigMessage2());
    }

    /**
     * The stored number is mapped through EnumNumbers.forNumber, and a mapped result of 0 is
     * reported as 1.
     */
    public final int getPrimaryLevel() {
        final int forNumber = EnumNumbers.forNumber(this.primaryLevel_);
        return (forNumber != 0) ? forNumber : 1;
    }

    /**
     * Same mapping and fallback as getPrimaryLevel, applied to the secondary field.
     */
    public final int getSecondaryLevel() {
        final int forNumber = EnumNumbers.forNumber(this.secondaryLevel_);
        return (forNumber != 0) ? forNumber : 1;
    }
}
