/*
 * Continuation state for the suspending ResponseProcessor.process; besides label and result it
 * holds the ApiResponse2 source, an iterator and an index that process saves across suspensions.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation3 extends Continuation2 {
    public int index;
    public Iterator iterator;
    public int label;
    public Object result;
    public ApiResponse2 source;

    public IteratorContinuation3(Continuation3 continuation3) {
        super(continuation3);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; process gets null arguments and restores its state from
        // this object.
        this.label |= Integer.MIN_VALUE;
        return ResponseProcessor.process(null, null, this);
    }
}
