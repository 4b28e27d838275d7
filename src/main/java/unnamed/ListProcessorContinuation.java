/*
 * Coroutine continuation for ListProcessor.process. It keeps two lists across a suspension and, on
 * resume, stores the result and calls process again with itself.
 */
package unnamed;

import java.util.List;

public final class ListProcessorContinuation extends BaseContinuation {
    public List firstList;
    public List secondList;
    public Object result;
    public int label;
    public final ListProcessor owner;

    public ListProcessorContinuation(ListProcessor listProcessor, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = listProcessor;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object responseParts) {
        this.result = responseParts;
        this.label |= Integer.MIN_VALUE;
        // Both list arguments are null here, so anything process needs after a suspension must
        // come from firstList and secondList on this object.
        return this.owner.process(null, null, this);
    }
}
