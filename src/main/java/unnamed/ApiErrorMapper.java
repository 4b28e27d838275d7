/*
 * Turns an ApiFailure into a thrown ApiStatusException carrying its status code, message and the
 * failure; apply never returns.
 */
package unnamed;

public final class ApiErrorMapper implements qd0 {
    public static final ApiErrorMapper INSTANCE = new ApiErrorMapper();

    @Override
    public final ss7 apply(Object obj) {
        ApiFailure apiFailure = (ApiFailure) obj;
        throw new ApiStatusException(apiFailure.getStatusCode(), apiFailure.getMessage(), apiFailure);
    }
}
