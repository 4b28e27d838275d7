/*
 * Continuation for UploadMarkerStore.setRedownloaded: resuming stores the result, sets the top bit
 * of label, and calls setRedownloaded(false, this) again.
 */
package unnamed;

public final class QwSuspendContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final UploadMarkerStore this$0;

    public QwSuspendContinuation(UploadMarkerStore uploadMarkerStore, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = uploadMarkerStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setRedownloaded(false, this);
    }
}
