/*
 * Coroutine continuation for ResourceProcessor.withResource. It keeps two values and an open
 * AutoCloseable across a suspension and, on resume, stores the result and calls withResource again
 * with itself.
 */
package unnamed;

public final class CloseableContinuation extends BaseContinuation {
    public Object first;
    public Object second;
    public AutoCloseable resource;
    public Object result;
    public int label;
    public final ResourceProcessor owner;

    public CloseableContinuation(ResourceProcessor resourceProcessor, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = resourceProcessor;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object responseParts) {
        this.result = responseParts;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, so after a suspension the resource to use and close must
        // come from the resource field, not from the argument.
        return this.owner.withResource(null, this);
    }
}
