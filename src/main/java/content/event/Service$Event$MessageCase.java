package content.event;

/** Which payload a content-service event carries (its field number). */
public enum Service$Event$MessageCase {
    EMPTY(4),
    DATA_UPDATED(5),
    MESSAGE_NOT_SET(0);

    public final int number;

    Service$Event$MessageCase(int number) {
        this.number = number;
    }
}
