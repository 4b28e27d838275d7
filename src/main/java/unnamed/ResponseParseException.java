package unnamed;

/**
 * Exception for a response that can't be parsed, built from a message, a cause or both.
 */
public final class ResponseParseException extends BaseException {

   public ResponseParseException(String message) {
      super(message);
   }

   public ResponseParseException(String message, Throwable cause) {
      super(message, cause);
   }

   public ResponseParseException(Throwable cause) {
      super(cause);
   }
}
