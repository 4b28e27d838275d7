/*
 * Cancellation hook for a pending continuation. onCancel resumes it with a failure built from the
 * cause, and dispose drops both references so a later onCancel does nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContinuationCanceller extends CancelHandler {
    public PendingContinuation continuation;
    public Function1 onCancellation;

    @Override
    public final void dispose() {
        this.onCancellation = null;
        this.continuation = null;
    }

    @Override
    public final void onCancel(Throwable cause) {
        PendingContinuation pendingContinuation = this.continuation;
        if (pendingContinuation != null) {
            InstantParserHolder instantParserHolder = DispatcherHolder.companion;
            pendingContinuation.resumeWith(SharedHelpers.toFailure(cause));
        }
    }
}
