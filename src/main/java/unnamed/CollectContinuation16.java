/*
 * Keeps the suspended state of FlowOwner.process across resumptions, namely the collector, both
 * collections and the iterator. On resume it stores the result, sets the high bit of label and
 * re-enters process with itself.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

public final class CollectContinuation16 extends Continuation2 {
    public Object result;
    public final FlowOwner owner;
    public int label;
    public Function2 collector;
    public Collection collection;
    public Collection source;
    public Iterator iterator;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.process(this, null);
    }

    public CollectContinuation16(FlowOwner flowOwner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = flowOwner;
    }
}
