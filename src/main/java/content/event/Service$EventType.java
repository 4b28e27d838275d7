package content.event;

/** The kind of an event the content service pushes. */
public enum Service$EventType {
    EVENT_TYPE_CONNECTION_ESTABLISHED(0),
    EVENT_TYPE_DATA_UPDATED(1),
    UNRECOGNIZED(-1);

    private final int number;

    Service$EventType(int number) {
        this.number = number;
    }

    /** The number this value has on the wire. */
    public final int getNumber() {
        return number;
    }

    /** The value with this wire number, or null for a number this build does not know. */
    public static Service$EventType forNumber(int number) {
        for (Service$EventType value : values()) {
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
