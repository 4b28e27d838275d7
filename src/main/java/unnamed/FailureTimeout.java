package unnamed;

/**
 * Holds the failure cause, with Integer.MAX_VALUE passed to the parent.
 */
public final class FailureTimeout extends ConfigValue {
    public final Throwable cause;

    public FailureTimeout(Throwable cause) {
        super(Integer.MAX_VALUE);
        this.cause = cause;
    }
}
