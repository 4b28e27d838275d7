/*
 * Resumes AsyncOperation.run by storing the resumed value and calling run on its owner again with
 * itself.
 */
package unnamed;

public final class AsyncOperationContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public final AsyncOperation owner;
    public OperationParams savedOwner;
    public AsyncOperation savedState;

    public AsyncOperationContinuation(AsyncOperation operation, ContinuationImplBase completion) {
        super(completion);
        this.owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering run, leaving its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}
