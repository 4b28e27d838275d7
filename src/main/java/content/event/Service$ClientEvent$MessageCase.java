package content.event;

/** Which payload a client event carries (its field number). */
public enum Service$ClientEvent$MessageCase {
    EMPTY(4),
    MESSAGE_NOT_SET(0);

    public final int number;

    Service$ClientEvent$MessageCase(int number) {
        this.number = number;
    }
}
