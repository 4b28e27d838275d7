package unnamed;

/** Which payload a client event carries (its field number). */
public enum ny8 {
    EMPTY(4),
    MESSAGE_NOT_SET(0);

    public final int number;

    ny8(int number) {
        this.number = number;
    }
}
