/*
 * Wraps a Throwable as a failure value; the static block builds one instance around a
 * PlaceholderException.
 */
package unnamed;

public final class FailureResult {

    public final Throwable cause;

    static {
        new FailureResult(new PlaceholderException());
    }

    public FailureResult(Throwable th) {
        boolean enabled = RuntimeFlags.enabled;
        this.cause = th;
    }
}
