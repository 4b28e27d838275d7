/*
 * Combines throw helpers, each of which builds and raises one specific exception and never returns
 * normally, with small callback implementations chosen by a kind byte. The same instances serve
 * four roles: a failure listener that ignores failures, an OkHttp event listener factory that
 * hands out the no-op listener, a transport factory that picks a TransportRegistrar method, and a
 * Play services Task continuation that turns failed tasks into CrashlyticsException. sneakyThrow
 * lets helpers raise checked exceptions such as IOException and GeneralSecurityException from
 * methods that declare none.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

import okhttp3.Call;
import okhttp3.EventListener;

public final class ExceptionHelper implements FailureListener, ResultHandler2, Continuation, EventListener.Factory {

    /**
     * Shared instances for kinds 1 to 5; kind matters only in createTransport, where all five take
     * the default branch.
     */
    public static final ExceptionHelper MODE_ONE = new ExceptionHelper((byte) 1);

    public static final ExceptionHelper MODE_TWO = new ExceptionHelper((byte) 2);

    public static final ExceptionHelper MODE_THREE = new ExceptionHelper((byte) 3);

    public static final ExceptionHelper MODE_FOUR = new ExceptionHelper((byte) 4);

    public static final ExceptionHelper MODE_FIVE = new ExceptionHelper((byte) 5);

    public final byte kind;

    public ExceptionHelper(byte kind) {
        this.kind = kind;
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    /**
     * The int is cast to char, so arguments 65 and 3 produce "Failed writing A at index 3".
     */
    public static void throwWriteFailed(int buffer, int position) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) buffer) + " at index " + position);
    }

    /**
     * The first argument is only the StringBuilder's initial capacity and does not appear in the
     * message.
     */
    public static void throwNullSubfield(int capacity, int subfield, Object value) {
        throw new IllegalStateException(new StringBuilder(capacity).append((Object) "Source subfield ").append(subfield).append((Object) " is present but null: ").append(value).toString());
    }

    public static void throwNullSourceField(int fieldIndex, Object fieldName) {
        throw new IllegalStateException("Source subfield " + fieldIndex + " is present but null: " + fieldName.toString());
    }

    public static void throwIndexOutOfBounds(int index, StringBuilder desc) {
        throw new IndexOutOfBoundsException(desc.append(index).toString());
    }

    public static void throwUtf8TooLong(long length) {
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + length);
    }

    /**
     * The message is url, then method, then length, joined with no separators.
     */
    public static void throwIllegalArgument(Object method, Object length, String url) {
        throw new IllegalArgumentException(new StringBuilder(url).append(method).append(length).toString().toString());
    }

    /**
     * Raises a checked IOException with no throws clause by going through sneakyThrow; the message
     * is prefix followed by headers.
     */
    public static void throwIoFailure(Object headers, String prefix) {
        throw sneakyThrow(new IOException(new StringBuilder(prefix).append(headers).toString()));
    }

    public static void throwNoSuchElement(String msg) {
        throw new NoSuchElementException(msg);
    }

    public static void throwIllegalArgumentWith(String c1, Object c2, Object c3, Object c4) {
        throw new IllegalArgumentException(new StringBuilder(c1).append(c2).append(c3).append(c4).toString());
    }

    public static void throwIllegalArgumentFormatted(String prefix, Object body, Object headers, Object body2, Object url) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(body).append(headers).append(body2).append(url).toString().toString());
    }

    /**
     * Any error that String.format raises surfaces before the ArrayIndexOutOfBoundsException is
     * built.
     */
    public static void throwFormattedIndexOutOfBounds(String formatString, Object[] args) {
        throw new ArrayIndexOutOfBoundsException(String.format(formatString, args));
    }

    public static void throwIllegalStateWith(StringBuilder headers, Object url) {
        throw new IllegalStateException(headers.append(url).toString());
    }

    /**
     * WrappedFailure must be unchecked, since this method declares no exceptions; the cause can be
     * any Throwable.
     */
    public static void throwWrapped(Throwable cause) {
        throw new WrappedFailure(cause);
    }

    public static void throwNoSuchElementEmpty() {
        throw new NoSuchElementException();
    }

    /**
     * As in throwNullSubfield, serializedSize sets only the builder's capacity; the message shows
     * number.
     */
    public static void throwNegativeSerializedSize(int serializedSize, int number) {
        throw new IllegalStateException(new StringBuilder(serializedSize).append((Object) "serialized size must be non-negative, was ").append(number).toString());
    }

    public static void throwGeneralSecurity(String url) {
        throw sneakyThrow(new GeneralSecurityException(url));
    }

    /**
     * Unlike the other helpers, this one declares its checked exception, so callers must catch or
     * declare CheckedFailure.
     */
    public static void throwCheckedFailure(String errorMessage) throws CheckedFailure {
        throw new CheckedFailure(errorMessage);
    }

    /**
     * Failures are ignored; nothing is logged or rethrown.
     */
    @Override
    public void onFailure(Exception failure) {
    }

    @Override
    public EventListener create(Call call) {
        return EventListener.NONE;
    }

    @Override
    public Object createTransport(j20 registry) {
        switch (this.kind) {
            case 7:
                return TransportRegistrar.c(registry);
            case 8:
                return TransportRegistrar.b(registry);
            default:
                return TransportRegistrar.a(registry);
        }
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            return (Void) task.getResult();
        }
        Exception exception = task.getException();
        if (exception instanceof TaskFailureA) {
            exception = ExceptionUnwrapper.unwrap(((TaskFailureA) exception).cause);
        } else if (exception instanceof TaskFailureB) {
            exception = ExceptionUnwrapper.unwrap(((TaskFailureB) exception).cause);
        }
        if (!(exception instanceof CrashlyticsException)) {
            throw sneakyThrow(new CrashlyticsException(exception.getMessage(), ErrorReason.UNKNOWN, exception));
        }
        throw sneakyThrow(exception);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }

}
