package unnamed;

/**
 * A Provider2 holding one string, which getValue returns as is.
 */
public final class ValueHolder4 implements Provider2 {
    public final String value;

    public ValueHolder4(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
