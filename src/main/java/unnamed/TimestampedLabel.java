/*
 * Protocol-buffer message holding a label string and a long timestamp, read only through getters.
 * One default instance is created and registered when the class loads.
 */
package unnamed;

public final class TimestampedLabel extends ProtoMessage {
    private static final TimestampedLabel DEFAULT_INSTANCE;
    private int bitField;
    private long updatedAt;
    private String label = "";

    static {
        TimestampedLabel instance = new TimestampedLabel();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(TimestampedLabel.class, instance);
    }

    public static TimestampedLabel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the requested operation: schema info, a new instance or a builder.
    @Override // unnamed.ProtoMessage
    public final Object dynamicMethod(int method) {
        int i = method - 1;
        if (i == 2) {
            // For example, method 3 gives i = 2 and returns schema info; method 4 returns a fresh
            // message, method 5 a builder over the default instance, and any other value returns
            // null.
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i == 3) {
            return new TimestampedLabel();
        }
        if (i != 4) {
            return null;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }
}
