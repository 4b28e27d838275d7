/*
 * Implements four callback interfaces with fixed behaviour: then wraps a converted result in a
 * completed Task, transform returns its input, isEnabled returns false, and onResult ignores its
 * argument. The static helpers always throw. Their messages concatenate the prefix first and then
 * the values in argument order. They are declared void but never return normally.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ThrowHelper implements Toggle, DoubleTransform, SuccessContinuation, Callback {
    @Override  // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object result) {
        // The conversion runs at once and the Task is already complete. Input that is not a
        // RawResult throws ClassCastException.
        return Tasks.forResult(ResultConverter.convert(((RawResult) result)));
    }

    @Override
    public double transform(double value) {
        return value;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public static void throwIllegalArgument(Object first, Object second, String prefix) {
        // For example, prefix "bad: " with first 1 and second "x" gives "bad: 1x". A null argument
        // prints as "null".
        String message = prefix + first + second;
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(Object value, String prefix) {
        // toString on the concatenated String returns the same text: the prefix followed by the
        // value.
        throw new IllegalStateException(((Object) (prefix + value)).toString());
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIllegalStateWithInt(int number, String prefix) {
        throw new IllegalStateException((prefix + number).toString());
    }

    public static void throwIllegalArgumentAll(Object first, Object second, Object third) {
        // There is no prefix here. For example, "a", null and "c" give "anullc".
        String message = first + (String.valueOf(second) + third);
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateWithPair(Object first, Object second, String prefix) {
        throw new IllegalStateException((prefix + first + second).toString());
    }

    public static void throwIllegalStateWithValue(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalStateWithThree(String prefix, Object first, Object second, Object third) {
        throw new IllegalStateException(prefix + first + second + third);
    }

    public static void throwIllegalArgumentWithFour(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException(prefix + first + second + third + fourth);
    }

    public static void throwRuntimeWithCause(String prefix, Object value, Throwable cause) {
        // The cause is kept, and the message is the prefix followed by the value.
        throw new RuntimeException(prefix + value, cause);
    }

    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwIllegalArgumentFormatted(String format, Object[] args) {
        // A malformed format makes String.format throw IllegalFormatException, which is itself an
        // IllegalArgumentException.
        throw new IllegalArgumentException(String.format(format, args));
    }

    public static void throwIllegalStateCause(Throwable cause) {
        // The message comes from the cause's toString, or is null when the cause is null.
        throw new IllegalStateException(cause);
    }

    public static void throwAssertion() {
        // AssertionError is an Error, so a catch of Exception will not stop it.
        throw new AssertionError();
    }

    public static void throwIllegalStateWithNumber(int number, String prefix) {
        throw new IllegalStateException((prefix + number).toString());
    }

    public static void throwIllegalArgumentWithPair(Object first, Object second, String prefix) {
        throw new IllegalArgumentException(prefix + first + second);
    }

    public static void throwIllegalStateWithText(Object value, String prefix) {
        throw new IllegalStateException((prefix + value).toString());
    }

    public static void throwIllegalStateWithFour(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException((prefix + first + second + third + fourth).toString());
    }

    public static void throwIllegalArgumentDefault() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalStateWithTail(Object first, Object second, String prefix) {
        throw new IllegalStateException((prefix + first + second).toString());
    }

    public static void throwIllegalArgumentWithValue(Object value, String prefix) {
        throw new IllegalArgumentException((prefix + value).toString());
    }

    public static void throwUnsupportedDefault() {
        throw new UnsupportedOperationException();
    }

    public static void throwWrappedException(Object first, Object second, String prefix) {
        // The message is prefix, first and second concatenated, wrapped in a CodedException of
        // kind 1.
        throw new CodedException(prefix + first + second, (byte) 1);
    }

    public static void throwIllegalStateWithSuffix(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    @Override
    public void onResult(Result2 result) {
    }
}
