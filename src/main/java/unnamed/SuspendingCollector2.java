/*
 * Continuation state for SuspendingCollector.collect: invokeSuspend stores the resumed result,
 * sets the sign bit of label, and re-enters collect with this object.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

public final class SuspendingCollector2 extends ContinuationImpl {

    public final SuspendingCollector collector;
    public HashSet seen;
    public List collected;
    public Object result;
    public int label;

    public SuspendingCollector2(
            SuspendingCollector collector,
            ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
