/*
 * A lite protocol message holding one ByteData field. The static block builds a single default
 * instance and registers it. Builders, parsing and the parser all go through that instance, and
 * dynamicMethod answers the runtime's requests by mapping its argument through
 * DataMessageSwitchMap.
 */
package unnamed;

import java.util.Objects;

public final class DataMessage extends LiteMessage {
    private static final DataMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    /**
     * Starts as ByteData.EMPTY, so a fresh message never has a null data field.
     */
    private ByteData data = ByteData.EMPTY;

    static {
        DataMessage dataMessage = new DataMessage();
        DEFAULT_INSTANCE = dataMessage;
        LiteMessage.registerDefaultInstance(DataMessage.class, dataMessage);
    }

    public static DataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setData(DataMessage dataMessage, ByteData data) {
        // A null value throws NullPointerException before the field changes.
        Objects.requireNonNull(data);
        dataMessage.data = data;
    }

    public static DataMessageBuilder newBuilder() {
        return (DataMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DataMessage parseFrom(ByteData data, ExtensionRegistry registry) throws InvalidMessageException {
        return (DataMessage) LiteMessage.parseMessage(DEFAULT_INSTANCE, data, registry);
    }

    public static MessageParser parser() {
        return (MessageParser) DEFAULT_INSTANCE.dynamicMethod(7);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted down by one to index VALUES, so i must be at least 1 and within
        // the table.
        switch (DataMessageSwitchMap.VALUES[i - 1]) {
            case 1:
                return new DataMessage();
            case 2:
                return new DataMessageBuilder();
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 4:
                return DEFAULT_INSTANCE;
            // Lazy creation with double-checked locking on the volatile PARSER, so concurrent
            // first calls share one parser.
            case 5:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (DataMessage.class) {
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
                // Throwing null raises a NullPointerException for any other mapped value.
                throw null;
        }
    }

    public final int getBitField() {
        return this.bitField;
    }

    public final ByteData getData() {
        return this.data;
    }
}
