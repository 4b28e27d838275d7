package unnamed;

import java.util.Locale;

public class AppException extends Exception {
    public final byte kind;

    @Override
    public Throwable fillInStackTrace() {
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

    // The kind is set before the super call so fillInStackTrace already sees it during construction.
    public AppException(byte kind) {
        this.kind = kind;
        super();
    }

    public AppException(byte kind, String message, boolean isClean) {
        this.kind = kind;
        super(message);
    }

    public AppException(String message, Throwable cause, byte kind) {
        this.kind = kind;
        super(message, cause);
    }

    public AppException(String message, byte kind) {
        this.kind = kind;
        super(message);
        if (kind == 6) {
            if (message != null) {
                message.toLowerCase(Locale.US).getClass();
            }
        } else {
            // Every other kind starts with an explicit null cause.
            initCause(null);
        }
    }

    public AppException() {
        this.kind = 4;
        super("A Koin Application has already been started");
    }
}
