/*
 * Wraps a Throwable together with a handled flag kept as a volatile int, 1 for handled and 0 for
 * not. The static initializer finds that field's Unsafe offset once so the flag can be changed in
 * place; if the lookup fails, the error is rethrown unwrapped and class initialization fails.
 */
package unnamed;

public class ExceptionalResult {
    public static final long HANDLED_OFFSET;
    public final Throwable exception;
    private volatile int _handled$volatile;

    static {
        try {
            HANDLED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ExceptionalResult.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ExceptionalResult(Throwable th, boolean handled) {
        this.exception = th;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        // For an IOException with message "x" this prints ExceptionalResult[java.io.IOException:
        // x]; subclasses show their own simple name.
        return getClass().getSimpleName() + '[' + this.exception + ']';
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
