package unnamed;

/** The kind of an event the app sends to the content service. */
public enum oy8 {
    CLIENT_EVENT_TYPE_CONNECT(0),
    UNRECOGNIZED(-1);

    private final int number;

    oy8(int number) {
        this.number = number;
    }

    /** The number this value has on the wire. */
    public final int a() {
        return number;
    }

    /** The value with this wire number, or null for a number this build does not know. */
    public static oy8 b(int number) {
        for (oy8 value : values()) {
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
