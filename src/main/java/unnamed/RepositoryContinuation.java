/*
 * Continuation with fields for an ApiClient, two strings, a list and the last result, which
 * resumes by calling ApiClient.load with itself.
 */
package unnamed;

import java.util.List;

public final class RepositoryContinuation extends SuspendContinuation {
    public ApiClient savedClient;
    public String firstValue;
    public String secondValue;
    public List savedList;
    public Object result;
    public int label;
    public final ApiClient owner;

    public RepositoryContinuation(ApiClient apiClient, SuspendContinuation completion) {
        super(completion);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit, leaving the low bits of label intact, then re-enters load with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return ApiClient.load(this.owner, null, null, null, this);
    }
}
