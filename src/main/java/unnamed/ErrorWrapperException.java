/*
 * An ApiException subtype that passes error code, cause and message unchanged to its parent.
 */
package unnamed;

public final class ErrorWrapperException extends ApiException {
  public ErrorWrapperException(int errorCode, Exception cause, String message) {
    super(errorCode, cause, message);
  }
}
