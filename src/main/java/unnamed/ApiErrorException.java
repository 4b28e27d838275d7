/*
 * Carries an API error code and reason up to ApiException.
 */
package unnamed;

public final class ApiErrorException extends ApiException {

   public ApiErrorException(String ErrorCode, String ErrorReason) {
      super(ErrorCode, ErrorReason);
   }
}
