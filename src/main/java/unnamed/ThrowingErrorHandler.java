/*
 * An error handler singleton that, on every call, throws the unexpected-value error built from its
 * first argument and ignores the second.
 */
package unnamed;

public final class ThrowingErrorHandler implements ErrorHandler {

    public static final ThrowingErrorHandler INSTANCE = new ThrowingErrorHandler();

    static {
        FieldDescriptors.of("messagingClientEventExtension");
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw EncoderErrors.unexpectedValue(obj);
    }
}
