package unnamed;

public interface ResultCallback {
    /**
     * Gets the outcome and the failure together in one call.
     */
    void onResult(RequestOutcome result, RequestFailure error);
}
