/*
 * Wraps one error value as the failure case of the response type, and toString shows that error.
 */
package unnamed;

/** Error variant of an app function response. */
public final class AppFunctionErrorResponse implements AppFunctionResponse {
    public final AppFunctionError error;

    public AppFunctionErrorResponse(AppFunctionError error) {
        this.error = error;
    }

    @Override
    public final String toString() {
        return "AppFunctionResponse.Error(error=" + this.error + ")";
    }
}
