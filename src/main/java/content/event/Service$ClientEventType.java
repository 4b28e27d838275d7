package content.event;

/** The kind of an event the app sends to the content service. */
public enum Service$ClientEventType {
    CLIENT_EVENT_TYPE_CONNECT(0),
    UNRECOGNIZED(-1);

    private final int number;

    Service$ClientEventType(int number) {
        this.number = number;
    }

    /** The number this value has on the wire. */
    public final int getNumber() {
        return number;
    }

    /** The value with this wire number, or null for a number this build does not know. */
    public static Service$ClientEventType forNumber(int number) {
        for (Service$ClientEventType value : values()) {
            if (value.number == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}
