/*
 * Exception tagged with a one-byte kind that decides how its stack trace is recorded. Kind 10 ends
 * up with an empty trace and every other kind keeps the usual one. Each constructor except the
 * no-argument one stores the kind and then refills the trace.
 */
package unnamed;

import java.util.Locale;

public class AppException extends Exception {
    public final byte kind;

    @Override
    public Throwable fillInStackTrace() {
        // Kind still reads zero while the superclass constructor runs, so that first call always
        // takes the default branch.
        switch (kind) {
            case 10: {
                synchronized (this) {
                    setStackTrace(new StackTraceElement[0]);
                }
                return this;
            }
            default: {
                return super.fillInStackTrace();
            }
        }
    }

    // The super call fills in the stack trace before the kind is set, so kind 10 clears it again.
    public AppException(byte kind) {
        super();
        this.kind = kind;
        fillInStackTrace();
    }

    public AppException(byte kind, String message, boolean isClean) {
        super(message);
        this.kind = kind;
        fillInStackTrace();
    }

    public AppException(String message, Throwable cause, byte kind) {
        super(message, cause);
        this.kind = kind;
        fillInStackTrace();
    }

    public AppException(String message, byte kind) {
        super(message);
        this.kind = kind;
        fillInStackTrace();
        // Kind 6 leaves the cause uninitialized, so initCause can still be called on it later; the
        // other kinds fix it to null, after which initCause throws IllegalStateException.
        if (kind == 6) {
            if (message != null) {
                message.toLowerCase(Locale.US).getClass();
            }
        } else {
            // Every other kind starts with an explicit null cause.
            initCause(null);
        }
    }

    /**
     * Fixed message with kind 4; the trace stays the one recorded by the superclass constructor.
     */
    public AppException() {
        super("A Koin Application has already been started");
        this.kind = 4;
    }
}
