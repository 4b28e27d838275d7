/*
 * Message class holding preference flags, two nested messages, bytes, text, two message lists and
 * an int list. Its default instance is registered with LiteMessage when the class loads.
 * dynamicMethod answers requests for schema info, a new instance or a builder.
 */
package unnamed;

public final class UserPreferencesMessage extends LiteMessage {
    private static final UserPreferencesMessage DEFAULT_INSTANCE = new UserPreferencesMessage();
    private int bitField0;
    private boolean primaryFlag;
    private DetailsMessage details;
    private boolean secondaryFlag;
    private boolean tertiaryFlag;
    private OptionsMessage options;
    private boolean extraFlag;
    private ByteChunk data = ByteChunk.EMPTY;
    private String text = "";
    private MessageList items = ArrayMessageList.EMPTY;
    /**
     * Starts as the same empty list instance as items.
     */
    private MessageList extraItems = items;
    private IntList values = ArrayIntList.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(UserPreferencesMessage.class, DEFAULT_INSTANCE);
    }

    public static UserPreferencesMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i2) {
        // The argument is offset by one. A value of 3 gives schema info, 4 a new empty message and
        // 5 a builder based on the default instance. Any other value returns null.
        switch (i2 - 1) {
            case 2:
                Object[] objArr = {"", "", "", "", "", "", "", EnumValidator.INSTANCE, "", "", "", "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new UserPreferencesMessage();
            case 4:
                return new UserPreferencesBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
