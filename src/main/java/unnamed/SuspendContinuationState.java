/*
 * Keeps the paused state of CollectionProcessor.process between suspensions. It holds public slots
 * for collections, iterators, the current entry, indices and a callback, plus a label and the
 * value the call resumes with. On resumption, invokeSuspend stores that value, marks the label and
 * calls process again with this same object.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

public final class SuspendContinuationState extends Continuation2 {

    public Collection collected;
    public Iterator iterator;
    public ItemEntry current;
    public Iterator remainingIterator;
    public Collection remaining;
    public RefreshState collector;
    public Collection items;
    public Collection sourceCollection;
    public int[] indices;
    public Function2 block;
    public int label;
    public Object result;
    /**
     * The processor whose process call this state belongs to. It is fixed at construction and is
     * the target of every resumption.
     */
    public final CollectionProcessor outer;
    public CollectionProcessor stateMachine;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.outer.process(this, null);
    }

    public SuspendContinuationState(CollectionProcessor outer, Continuation2 continuation) {
        super(continuation);
        this.outer = outer;
    }
}
