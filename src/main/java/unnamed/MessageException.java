package unnamed;

/**
 * Exception that only passes its message to BaseException's constructor.
 */
public final class MessageException extends BaseException {

    public MessageException(String message) {
        super(message);
    }
}
