/*
 * Holds the state for a suspended IndexedOwner.resumeIndexed call, and its fields carry values
 * across the suspension. invokeSuspend stores the result in peekedResult, sets the sign bit of i
 * with 0x80000000 and calls resumeIndexed again with itself.
 */
package unnamed;

import kotlin.collections.IndexedValue;

public final class IndexedSuspendContinuation extends Continuation2 {

    public final IndexedOwner owner;
    public int i;
    public Object peekedResult;
    public IndexedValue step;
    public CacheLock peeked;
    public IndexedSuspendContinuation(IndexedOwner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    final public Object invokeSuspend(Object result) {
        peekedResult = result;
        this.i = this.i | 0x80000000;
        return owner.resumeIndexed(null, this);
    }
}
