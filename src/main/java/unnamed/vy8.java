package unnamed;

/** Which payload a content-service event carries (its field number). */
public enum vy8 {
    EMPTY(4),
    DATA_UPDATED(5),
    MESSAGE_NOT_SET(0);

    public final int number;

    vy8(int number) {
        this.number = number;
    }
}
