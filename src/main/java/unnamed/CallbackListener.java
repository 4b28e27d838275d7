/*
 * Reports errors with a ResultError and warnings with a Failure, each with a message.
 */
package unnamed;

public interface CallbackListener {
    void onError(String message, ResultError error);
    void onWarning(String message, Failure failure);
}
