package unnamed;

/** The kind of an event the content service pushes. */
public enum wy8 {
    EVENT_TYPE_CONNECTION_ESTABLISHED(0),
    EVENT_TYPE_DATA_UPDATED(1),
    UNRECOGNIZED(-1);

    private final int number;

    wy8(int number) {
        this.number = number;
    }

    /** The number this value has on the wire. */
    public final int a() {
        return number;
    }

    /** The value with this wire number, or null for a number this build does not know. */
    public static wy8 b(int number) {
        for (wy8 value : values()) {
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
