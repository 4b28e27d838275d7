/*
 * Continuation for IndexedEmitter.emitAt. On resume it keeps the result and sets the sign bit of
 * label, then re-enters emitAt with null, index 0 and itself.
 */
package unnamed;

public final class SuspendingCollector extends ContinuationImpl {
    public Object result;
    public int label;
    public CollectorState state;
    public final IndexedEmitter this$0;

    public SuspendingCollector(IndexedEmitter sequenceBuilderIterator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = sequenceBuilderIterator;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emitAt(null, 0, this);
    }
}
